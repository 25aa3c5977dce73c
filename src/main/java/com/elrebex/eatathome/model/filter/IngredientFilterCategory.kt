/*
 * Include and exclude ingredient filters, each titled from string resources and holding its own
 * selected items, which start empty and are replaced as a whole set.
 */
package com.elrebex.eatathome.model.filter

import com.elrebex.eatathome.R
import com.elrebex.eatathome.data.sources.network.entities.FilterItemEntity

sealed class IngredientFilterCategory(title: String) : FilterCategory(title),
    FilterSelection {
    class IncludeFilter : IngredientFilterCategory(resources.getString(R.string.filter_ingredients_include_title))
    class ExcludeFilter : IngredientFilterCategory(resources.getString(R.string.filter_ingredients_exclude_title))

    override var selected: Set<FilterItemEntity> = emptySet()
}
