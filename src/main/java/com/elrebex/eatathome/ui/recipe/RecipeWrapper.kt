/*
 * Turns a network RecipeEntity into the display model the recipe screen binds. Relative image and
 * video paths get a fixed base URL, the description is passed through formatHtml, and steps are
 * numbered and scanned for timer phrases. Ingredients are wrapped for the servings calculator.
 */
package com.elrebex.eatathome.ui.recipe

import android.content.Context
import com.elrebex.eatathome.R
import com.elrebex.eatathome.data.sources.network.entities.RecipeEntity
import com.elrebex.eatathome.utils.extensions.formatHtml
import com.elrebex.eatathome.common.duration.DurationParser

/**
 * Fields are ready for the layout as they are, and cookingSteps keeps the entity's step order.
 */
data class RecipeWrapper(
    val id: Int,
    val title: String,
    val cookingTimeInMinutes: Int,
    val description: String?,
    val imageUrl: String,
    val videoUrl: String?,
    val cookingSteps: List<CookingStepWrapper>,

    val ingredientsData: IngredientsCalcWrapper,

    val isPaid: Boolean
) {

    companion object {
        /**
         * Steps are indexed from 0 and isLast marks only the final index, so three steps get
         * orders 0, 1 and 2, with isLast true only on 2. Each step's timers come from
         * DurationParser.parse of its text. An empty or missing video path becomes null, which
         * makes hasVideo return false.
         */
        fun fromEntity(recipeEntity: RecipeEntity): RecipeWrapper {
            return recipeEntity.run {
                // servingsCount is passed as the first two calculator arguments and to every
                // IngredientWrapper.fromEntity call.
                RecipeWrapper(
                    id,
                    title,
                    cookingTimeMinutes,
                    description.formatHtml(),
                    "https://www.recipes.example/${imageUrlBig}",
                    if (videoUrl.isNullOrEmpty()) null else "https://www.recipes.example/${videoUrl}",
                    cookingSteps.mapIndexed { index, it ->
                        CookingStepWrapper(
                            order = index,
                            text = it.text,
                            imageUrl = it.imageUrl?.let { url -> "https://www.recipes.example/$url" },
                            isLast = index == cookingSteps.size -1,
                            timersInText = DurationParser.parse(it.text)
                        )
                    },
                    IngredientsCalcWrapper(
                        servingsCount,
                        servingsCount,
                        amountIngredients.map { IngredientWrapper.fromEntity(it, servingsCount) }
                    ),
                    isPaid = isPaid
                )
            }
        }

    }

    fun hasVideo(): Boolean {
        return videoUrl != null
    }

    /**
     * Formats the minutes into the cooking_time string resource.
     */
    fun getCookingTimeText(context: Context): String {
        return context.getString(R.string.cooking_time, cookingTimeInMinutes)
    }
}
