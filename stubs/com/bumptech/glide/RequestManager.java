// Stand-in for com.bumptech.glide.RequestManager (Glide 4.8): a request for a URL or a drawable
// resource id.
package com.bumptech.glide;

import android.graphics.drawable.Drawable;

public class RequestManager {
    public RequestBuilder<Drawable> load(Object model) {
        return new RequestBuilder<>(model);
    }
}
