/*
 * Drives a checklist screen for one filter category. It loads the category's options, marks the
 * ones already saved in the shared filter model, merges ingredient search results with items that
 * are already checked, and writes the checked set back to the model. The list goes out through
 * items, while state carries loading, error, empty and one-off applied or cleared events.
 * applyFilter reads the current items, so a load or search must come before it.
 */
package com.elrebex.eatathome.ui.filter

import com.elrebex.eatathome.core.di.AppDependencies
import com.elrebex.eatathome.data.sources.network.entities.FilterItemEntity
import com.elrebex.eatathome.model.filter.FilterCategory
import com.elrebex.eatathome.model.filter.FilterSelection
import com.elrebex.eatathome.model.filter.IngredientFilterCategory
import com.elrebex.eatathome.model.filter.SelectableFilterCategory
import com.elrebex.eatathome.ui.common.BaseViewModel
import com.elrebex.eatathome.ui.common.EmptyState
import com.elrebex.eatathome.ui.common.LoadingState
import com.elrebex.eatathome.ui.common.MessageState
import space.jalrinex.kex.lifecycle.liveData

class CheckableFilterViewModel : BaseViewModel() {

    /**
     * These are posted to state by applyFilter and removeFilter so the view can react once to each
     * action.
     */
    class FilterAppliedEvent : EmptyState()
    class FilterClearedEvent : EmptyState()

    val items = liveData<List<ItemCheckableFilterWrapper>>()
    /**
     * Resolved on first use, so AppDependencies is only created when a method first needs the
     * model.
     */
    private val filterModel by lazy { AppDependencies().filterModel }

    fun updateFilter(filter: FilterSelection) {
        // Selectable categories are fetched through filterModel. Ingredient categories only show
        // what is already saved until the user searches.
        when (filter) {
            is SelectableFilterCategory -> loadFilteredItems(filter)
            is IngredientFilterCategory -> {
                // A null selection gives an empty list. Every item shown here is checked because
                // it comes from the saved selection.
                items.value = filterModel.getSelectedItems(filter)?.map { ItemCheckableFilterWrapper.create(it, true) } ?: emptyList()
                state.value = EmptyState()
            }
        }
    }

    fun searchIngredients(filter: IngredientFilterCategory, query: String) {
        state.value =
            LoadingState()
        // Each result is checked if its id is in the saved filter of the same kind, include or
        // exclude. For example, saved exclude ids {3, 7} make result 7 checked and result 4
        // unchecked.
        val itemsSource = filterModel.loadIngredients(query)
            .map { ingredients ->
                when (filter) {
                    is IngredientFilterCategory.ExcludeFilter ->
                        ingredients.map {
                            val selected = (filterModel.selectedFilters.find { it is IngredientFilterCategory.ExcludeFilter } as? FilterSelection)
                                ?.selected?.map { it.id }?.contains(it.id) ?: false
                            ItemCheckableFilterWrapper.create(it, selected)
                        }
                    is IngredientFilterCategory.IncludeFilter ->
                        ingredients.map {
                            val selected = (filterModel.selectedFilters.find { it is IngredientFilterCategory.IncludeFilter } as? FilterSelection)
                                ?.selected?.map { it.id }?.contains(it.id) ?: false
                            ItemCheckableFilterWrapper.create(it, selected)
                        }

                }
            }
            .map {
                // Already checked items come first, search results follow without duplicates
                (items.value?.filter(ItemCheckableFilterWrapper::checked).orEmpty().asSequence() + it).distinctBy { it.data.id }.toList()
            }

        // On success, state becomes empty before the new list is published. On failure, the
        // previous items stay and only the error is shown.
        bindSingle(itemsSource,
            {
                state.value = EmptyState()
                items.value = it
            },
            {
                state.value =
                    MessageState(
                        it
                    )
            })
    }

    fun applyFilter(filter: FilterSelection) {
        // If no items were ever loaded, nothing is saved and no event fires.
        items.value?.run {
            // This replaces the selection with only the checked entries, so unchecked ones are
            // dropped. The set prevents duplicates.
            filter.selected = asSequence().filter { it.checked }.map { it.data }.toSet()
            // The selection object must also be a FilterCategory, or this cast throws.
            filterModel.addFilter(filter as FilterCategory)
            state.value =
                FilterAppliedEvent()
        }
    }

    fun removeFilter(filter: FilterSelection) {
        filterModel.removeFilter(filter as FilterCategory)
        state.value =
            FilterClearedEvent()
    }

    /**
     * This follows the same pattern as searchIngredients, but each category has its own loader and
     * the result is not merged with earlier items.
     */
    private fun loadFilteredItems(filter: SelectableFilterCategory) {
        state.value =
            LoadingState()
        val itemsSource =
            when (filter) {
                is SelectableFilterCategory.HolidaysFilter -> filterModel.loadHolidays().map { mapSelectable<SelectableFilterCategory.HolidaysFilter>(it) }
                is SelectableFilterCategory.CookingMethodFilter -> filterModel.loadCookingMethods().map { mapSelectable<SelectableFilterCategory.CookingMethodFilter>(it) }
                is SelectableFilterCategory.CategoriesFilter -> filterModel.loadCategories().map { mapSelectable<SelectableFilterCategory.CategoriesFilter>(it) }
                is SelectableFilterCategory.CuisinesFilter -> filterModel.loadCuisines().map { mapSelectable<SelectableFilterCategory.CuisinesFilter>(it) }
                is SelectableFilterCategory.IngredientCategoriesFilter -> filterModel.loadIngredientCategories().map { mapSelectable<SelectableFilterCategory.IngredientCategoriesFilter>(it) }
            }
        bindSingle(itemsSource,
            {
                state.value = EmptyState()
                items.value = it
            },
            {
                state.value =
                    MessageState(
                        it
                    )
            })
    }

    // Marks the items that are already selected in the active filter of type T
    private inline fun <reified T : FilterCategory> mapSelectable(list: List<FilterItemEntity>) =
        list.map {
            // The saved filter is matched by class alone, so the first selected filter of type T
            // is used. If none is saved, every item starts unchecked.
            val selected = (filterModel.selectedFilters.find { it is T } as? FilterSelection)
                ?.selected?.map { it.id }?.contains(it.id) ?: false
            ItemCheckableFilterWrapper.create(it, selected)
        }
}
