package com.elrebex.eatathome.ui.theme

import android.content.Context
import com.elrebex.eatathome.R
import com.elrebex.eatathome.data.sources.network.entities.RecipeEntity

/**
 * Card row for a theme's recipe list. isLocked means paid content the user has not bought; isPaid is
 * kept separately so paid recipes can be marked even when unlocked.
 */
data class RecipeCardWrapper(
        val recipeId: Int,
        val title: String,
        val imageUrl: String,
        val cookingTimeMinutes: Int,
        val isInFavorites: Boolean,
        val isLocked: Boolean,
        val isPaid: Boolean
) {

    companion object {
        /**
         * A paid entity with isPremium false gives isLocked = true; with isPremium true, isLocked =
         * false and isPaid stays true.
         */
        fun fromEntity(entity: RecipeEntity,
                       inFavorites: Boolean,
                       isPremium: Boolean) = RecipeCardWrapper(
                recipeId = entity.id,
                title = entity.title,
                imageUrl = "https://www.recipes.example/${entity.imageUrlCard}",
                cookingTimeMinutes = entity.cookingTimeMinutes,
                isInFavorites = inFavorites,
                isLocked = entity.isPaid && !isPremium,
                isPaid = entity.isPaid
        )
    }

    fun formatCookingTime(context: Context) =
            context.getString(R.string.cooking_time_min, cookingTimeMinutes)
}
