/*
 * Turns the model's current filter state into rows for the filter overview, and forwards reset and
 * range selections to the filter model.
 */
package com.elrebex.eatathome.ui.filter

import com.elrebex.eatathome.R
import com.elrebex.eatathome.core.di.AppDependencies
import com.elrebex.eatathome.model.filter.FilterSelection
import com.elrebex.eatathome.model.filter.IngredientFilterCategory
import com.elrebex.eatathome.model.filter.OptionRangeFilterCategory
import com.elrebex.eatathome.model.filter.SelectableFilterCategory
import com.elrebex.eatathome.ui.common.BaseViewModel
import space.jalrinex.kex.lifecycle.liveData

/**
 * Builds the filter overview list: one row wrapper per category in filterModel.filters, in that
 * order.
 */
class FiltersViewModel : BaseViewModel() {
    private val res by lazy { AppDependencies().resources }
    private val filterModel by lazy { AppDependencies().filterModel}

    val items = liveData<List<Any>>()

    fun loadItems() {
        // Cooking time rows take the stored range when filterModel has one, and otherwise fall
        // back, separately for each end, to the category's selectedStart and selectedEnd; all
        // other kinds show a text summary of their selection.
        items.value = filterModel.filters.map {
            when (it) {
                is OptionRangeFilterCategory.CookingTimeFilter ->
                    ItemFilterTypeRangeWrapper(
                        it,
                        filterModel.getFilterRange(it)?.first ?: it.selectedStart,
                        filterModel.getFilterRange(it)?.second ?: it.selectedEnd
                    )
                is SelectableFilterCategory ->
                    ItemFilterTypePlainWrapper(it, describeSelection(it))
                is IngredientFilterCategory.IncludeFilter ->
                    ItemFilterTypePlainWrapper(it, describeSelection(it))
                is IngredientFilterCategory.ExcludeFilter ->
                    ItemFilterTypePlainWrapper(it, describeSelection(it))
            }
        }
    }

    /**
     * Only updates the model; items is not rebuilt until loadItems runs again.
     */
    fun selectFilter(filter: OptionRangeFilterCategory) {
        filterModel.addFilter(filter)
    }

    fun reset() {
        filterModel.clearFilters()
        loadItems()
    }

    /**
     * With items titled Salt and Basil this yields "Salt, Basil"; a null selection shows the
     * not_chosen string.
     */
    private fun describeSelection(filter: FilterSelection): String =
        filterModel.getSelectedItems(filter)?.joinToString(separator = ", ") { it.title }
                ?: res.getString(R.string.not_chosen)
}
