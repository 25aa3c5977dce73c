// Stand-in for com.bumptech.glide.Glide (Glide 4.8): starts an image request; the request loads into
// the target view itself, so no context or lifecycle is kept.
package com.bumptech.glide;

import android.content.Context;
import android.support.v4.app.Fragment;

public class Glide {
    public static RequestManager with(Context context) {
        return new RequestManager();
    }

    /**
     * The fragment is ignored here; Glide ties the request to its lifecycle.
     */
    public static RequestManager with(Fragment fragment) {
        return new RequestManager();
    }
}
