/*
 * Groups a recipe's ingredients with its starting and current servings counts.
 */
package com.elrebex.eatathome.ui.recipe

data class IngredientsCalcWrapper(val initialServings: Int, var currentServings: Int,
                                  val ingredients: List<IngredientWrapper>)
