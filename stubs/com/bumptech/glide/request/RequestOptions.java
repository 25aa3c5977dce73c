// Stand-in for com.bumptech.glide.request.RequestOptions (Glide 4.8): each setter changes these
// options and returns them.
package com.bumptech.glide.request;

import android.graphics.Bitmap;

import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

public class RequestOptions {
    private int placeholderId;
    private Transformation<Bitmap> transformation;
    private boolean centerCrop;

    // Nothing is fetched, so nothing is cached either way.
    public RequestOptions diskCacheStrategy(DiskCacheStrategy strategy) {
        return this;
    }

    public RequestOptions placeholder(int resourceId) {
        placeholderId = resourceId;
        return this;
    }

    public RequestOptions transform(Transformation<Bitmap> transformation) {
        this.transformation = transformation;
        return this;
    }

    /**
     * Only a flag here, kept apart from the transformation; Glide instead adds a CenterCrop bitmap
     * transformation.
     */
    public RequestOptions centerCrop() {
        centerCrop = true;
        return this;
    }

    public int getPlaceholderId() {
        return placeholderId;
    }

    public Transformation<Bitmap> getTransformation() {
        return transformation;
    }

    public boolean isCenterCrop() {
        return centerCrop;
    }
}
