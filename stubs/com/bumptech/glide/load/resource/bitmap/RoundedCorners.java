// Stand-in for com.bumptech.glide.load.resource.bitmap.RoundedCorners (Glide 4.8): rounds the image's
// corners by the given radius in pixels (here by clipping the target to a rounded outline).
package com.bumptech.glide.load.resource.bitmap;

import android.graphics.Bitmap;
import android.graphics.Outline;
import android.view.View;
import android.view.ViewOutlineProvider;
import android.widget.ImageView;

import com.bumptech.glide.load.Transformation;

public class RoundedCorners implements Transformation<Bitmap> {
    private final int roundingRadius;

    public RoundedCorners(int roundingRadius) {
        this.roundingRadius = roundingRadius;
    }

    @Override
    public void transform(ImageView target) {
        target.setOutlineProvider(new ViewOutlineProvider() {
            @Override
            public void getOutline(View view, Outline outline) {
                // This uses the view's bounds; Glide rounds the image's own bitmap.
                outline.setRoundRect(0, 0, view.getWidth(), view.getHeight(), roundingRadius);
            }
        });
        target.setClipToOutline(true);
    }
}
