/*
 * Wraps a recipe ingredient so its amount scales linearly with the servings count and is formatted
 * with its unit. It also carries a mutable checked flag.
 */
package com.elrebex.eatathome.ui.recipe

import com.elrebex.eatathome.data.sources.network.entities.RecipeAmountIngredientEntity
import com.elrebex.eatathome.data.sources.network.entities.UnitEntity
import com.elrebex.eatathome.format.QuantityFormatter

data class IngredientWrapper(
        val id: Int,
        val title: String,
        private val initialAmount: Float,
        private val initialServingsCount: Int,
        val unit: UnitEntity,
        var currentAmount: Float,
        var isChecked: Boolean
) {
    val amountText: String
        get() = QuantityFormatter.formatQuantity(currentAmount, unit)

    fun updateAmount(servingsCount: Int) {
        // Scales from the fixed starting pair, so 200 for 4 servings becomes 300 for 6, and
        // repeated calls never drift.
        currentAmount = initialAmount / initialServingsCount * servingsCount
    }

    companion object {
        /**
         * The entity amount counts as the amount for servingsCount, and each item starts
         * unchecked.
         */
        fun fromEntity(entity: RecipeAmountIngredientEntity,
                       servingsCount: Int) = IngredientWrapper(
                entity.id,
                entity.ingredient.title,
                entity.amount,
                servingsCount,
                entity.unit,
                entity.amount,
                false
        )
    }
}
