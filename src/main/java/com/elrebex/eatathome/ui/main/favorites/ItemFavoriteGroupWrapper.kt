/*
 * Builds the display model for a favorite group card: its id, title, a plural recipe-count string
 * and three preview images. fromGroup takes up to three image URLs in order and wraps each one in
 * ImageData with rounded corners.
 */
package com.elrebex.eatathome.ui.main.favorites

import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.load.MultiTransformation
import com.elrebex.eatathome.R
import com.elrebex.eatathome.util.image.ImageData
import com.elrebex.eatathome.core.di.AppDependencies
import com.elrebex.eatathome.data.local.entity.FavoriteGroup
import space.jalrinex.kex.dimens.dpToPx

data class ItemFavoriteGroupWrapper(
        val id: String,
        val title: String,
        val recipesCount: String,
        val image1: ImageData,
        val image2: ImageData,
        val image3: ImageData
) {
    companion object {
        private val res by lazy {
            AppDependencies().resources
        }

        fun fromGroup(data: FavoriteGroup, imageUrls: List<String>): ItemFavoriteGroupWrapper {

            // Only the first slot falls back to the bg_fav_empty drawable. With one URL, image1
            // uses it and image2 and image3 get a null path.
            return ItemFavoriteGroupWrapper(
                    data.id,
                    data.title,
                    res.getQuantityString(R.plurals.recipes, data.recipeIds.size),
                    createImage(imageUrls.getOrNull(0) ?: R.drawable.bg_fav_empty),
                    createImage(imageUrls.getOrNull(1)),
                    createImage(imageUrls.getOrNull(2))
            )
        }

        /**
         * The path is Any? so it can hold a URL string, a drawable resource id or null. The corner
         * radius is 2 dp converted to pixels.
         */
        private fun createImage(path: Any?): ImageData = ImageData(path,
                MultiTransformation(RoundedCorners(2.dpToPx().toInt()))
        )

    }
}
