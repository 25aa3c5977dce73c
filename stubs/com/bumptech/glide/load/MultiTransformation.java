// Stand-in for com.bumptech.glide.load.MultiTransformation (Glide 4.8): several transformations in
// order.
package com.bumptech.glide.load;

import android.widget.ImageView;

/**
 * Glide throws IllegalArgumentException on empty input; this doesn't.
 */
public class MultiTransformation<T> implements Transformation<T> {
    private final Transformation<T>[] transformations;

    @SafeVarargs
    public MultiTransformation(Transformation<T>... transformations) {
        this.transformations = transformations;
    }

    @Override
    public void transform(ImageView target) {
        for (Transformation<T> transformation : transformations) transformation.transform(target);
    }
}
