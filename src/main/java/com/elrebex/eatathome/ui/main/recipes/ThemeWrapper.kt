package com.elrebex.eatathome.ui.main.recipes

import com.b.a.c.d.a.t
import com.b.a.c.i
import com.elrebex.eatathome.data.sources.network.entities.ThemeEntity
import com.elrebex.eatathome.utils.image.ImageBindingAdapters
import space.jalrinex.kex.extensions.dimens.dpToPx

data class ThemeWrapper(
    val id: Int,
    val title: String,
    val imageUrl: String,
    val thumbImage: ImageBindingAdapters,
    val recipesCount: Int,
    val needToBePaid: Boolean
) {
    companion object {
        /**
         * A null isPremium counts as not premium. A paid theme gives needToBePaid = true for
         * isPremium null or false, and false only for true.
         */
        fun fromEntity(entity: ThemeEntity, isPremium: Boolean?) =
            ThemeWrapper(
                id = entity.id,
                title = entity.title,
                imageUrl = "https://www.cookbook.example/" + entity.imageUrl,
                thumbImage =
                    ImageBindingAdapters(
                        imageUrl = "https://www.cookbook.example/" + entity.thumbImageUrl,
                        options =
                            i(t(dpToPx(2).toInt()))
                    ),
                recipesCount = entity.recipeIds.size,
                needToBePaid = entity.isPaid && isPremium != true
            )
    }
}
