/*
 * Turns a network theme entity into a display model. It prefixes both image paths with the site
 * base URL, gives the thumbnail a 2dp rounded-corner transformation, and takes the recipe count
 * from the entity's id list.
 */
package com.elrebex.eatathome.ui.main.recipes

import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.load.MultiTransformation
import com.elrebex.eatathome.data.sources.network.entities.ThemeEntity
import com.elrebex.eatathome.util.image.ImageData
import space.jalrinex.kex.dimens.dpToPx

data class ThemeWrapper(
    val id: Int,
    val title: String,
    val imageUrl: String,
    val thumbImage: ImageData,
    val recipesCount: Int,
    val needToBePaid: Boolean
) {
    companion object {
        /**
         * A null isPremium counts as not premium, so isPaid=true with isPremium=null gives
         * needToBePaid=true.
         */
        fun fromEntity(entity: ThemeEntity, isPremium: Boolean?) =
            ThemeWrapper(
                id = entity.id,
                title = entity.title,
                imageUrl = "https://www.cookbook.example/" + entity.imageUrl,
                thumbImage =
                    ImageData(
                        imageUrl = "https://www.cookbook.example/" + entity.thumbImageUrl,
                        options =
                            MultiTransformation(RoundedCorners(2.dpToPx().toInt()))
                    ),
                recipesCount = entity.recipeIds.size,
                needToBePaid = entity.isPaid && isPremium != true
            )
    }
}
