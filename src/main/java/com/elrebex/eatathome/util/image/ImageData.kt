package com.elrebex.eatathome.util.image

import android.graphics.Bitmap
import com.bumptech.glide.load.Transformation

/**
 * An image to bind: a URL String or a drawable resource id, and how to transform it.
 */
data class ImageData(val imageUrl: Any?, val options: Transformation<Bitmap>)
