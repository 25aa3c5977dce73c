/*
 * Multi-select filter groups for holidays, cooking methods, categories, cuisines and ingredient
 * categories, each titled from string resources. Each group keeps its chosen items in a set that
 * starts empty.
 */
package com.elrebex.eatathome.model.filter

import com.elrebex.eatathome.R
import com.elrebex.eatathome.data.sources.network.entities.FilterItemEntity

sealed class SelectableFilterCategory(title: String) : FilterCategory(title),
    FilterSelection {
    class HolidaysFilter : SelectableFilterCategory(resources.getString(R.string.filter_holidays_title))
    class CookingMethodFilter : SelectableFilterCategory(resources.getString(R.string.filter_cooking_method_title))
    class CategoriesFilter : SelectableFilterCategory(resources.getString(R.string.filter_categories_title))
    class CuisinesFilter : SelectableFilterCategory(resources.getString(R.string.filter_cuisines_title))
    class IngredientCategoriesFilter : SelectableFilterCategory(resources.getString(R.string.filter_ingredient_categories_title))

    /**
     * Per instance, so two filters of the same kind keep separate selections.
     */
    override var selected: Set<FilterItemEntity> = emptySet()
}
