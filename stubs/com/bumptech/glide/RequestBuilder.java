// Stand-in for com.bumptech.glide.RequestBuilder (Glide 4.8): shows the placeholder, then the image
// of a drawable resource; URLs are not fetched (the app's image hosts don't exist), so their
// targets keep the placeholder. The options' scale type and transformation shape the target.
package com.bumptech.glide;

import android.widget.ImageView;

import com.bumptech.glide.request.RequestOptions;

public class RequestBuilder<T> {
    private final Object model;
    private RequestOptions options = new RequestOptions();

    RequestBuilder(Object model) {
        this.model = model;
    }

    public RequestBuilder<T> apply(RequestOptions options) {
        this.options = options;
        return this;
    }

    public void into(ImageView view) {
        int placeholder = options.getPlaceholderId();
        view.setImageDrawable(placeholder != 0 ? view.getContext().getDrawable(placeholder) : null);
        // Only resource ids load here, and at once; Glide also fetches URLs and loads off the main
        // thread.
        if (model instanceof Integer) view.setImageResource((Integer) model);
        if (options.isCenterCrop()) view.setScaleType(ImageView.ScaleType.CENTER_CROP);
        if (options.getTransformation() != null) options.getTransformation().transform(view);
    }
}
