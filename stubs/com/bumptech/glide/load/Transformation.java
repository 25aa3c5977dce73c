// Stand-in for com.bumptech.glide.load.Transformation (Glide 4.8): changes how a loaded image looks;
// here it shapes the view the image goes into, since no bitmap is decoded.
package com.bumptech.glide.load;

import android.widget.ImageView;

public interface Transformation<T> {
    void transform(ImageView target);
}
