/*
 * Keeps the filter categories the app offers, the user's current filter selection and sort, and
 * loads filter option lists from the API. Every add, lookup and removal matches stored filters by
 * concrete class, so the selection holds at most one filter per category. Each load method unwraps
 * the API response into a Single; cuisines and ingredient categories are also sorted by title.
 */
package com.elrebex.eatathome.model

import com.elrebex.eatathome.data.sources.network.api.Api
import com.elrebex.eatathome.data.sources.network.entities.CategoryEntity
import com.elrebex.eatathome.data.sources.network.entities.CookingMethodEntity
import com.elrebex.eatathome.data.sources.network.entities.CuisineEntity
import com.elrebex.eatathome.data.sources.network.entities.FilterItemEntity
import com.elrebex.eatathome.data.sources.network.entities.HolidayEntity
import com.elrebex.eatathome.data.sources.network.entities.IngredientCategoryEntity
import com.elrebex.eatathome.data.sources.network.entities.IngredientEntity
import com.elrebex.eatathome.model.filter.FilterCategory
import com.elrebex.eatathome.model.filter.FilterSelection
import com.elrebex.eatathome.model.filter.IngredientFilterCategory.ExcludeFilter
import com.elrebex.eatathome.model.filter.IngredientFilterCategory.IncludeFilter
import com.elrebex.eatathome.model.filter.OptionRangeFilterCategory
import com.elrebex.eatathome.model.filter.OptionRangeFilterCategory.CookingTimeFilter
import com.elrebex.eatathome.model.filter.SelectableFilterCategory.CategoriesFilter
import com.elrebex.eatathome.model.filter.SelectableFilterCategory.CookingMethodFilter
import com.elrebex.eatathome.model.filter.SelectableFilterCategory.CuisinesFilter
import com.elrebex.eatathome.model.filter.SelectableFilterCategory.IngredientCategoriesFilter
import com.elrebex.eatathome.model.filter.SortOption
import com.elrebex.eatathome.utils.extensions.unwrapResponse
import io.reactivex.Single

class FiltersModel(private val api: Api) {

  /**
   * Built once, on first access, with a fresh instance of each category.
   */
  val filters by lazy {
    setOf<FilterCategory>(
      CookingTimeFilter(),
      CookingMethodFilter(),
      CategoriesFilter(),
      CuisinesFilter(),
      IngredientCategoriesFilter(),
      IncludeFilter(),
      ExcludeFilter()
    )
  }

  val sorts by lazy {
    listOf(
      SortOption.PublishedAtSort,
      SortOption.PopularitySort
    )
  }

  /**
   * Filters are compared by their runtime class rather than by equality, so a filter with a
   * different selection still replaces the one already stored.
   */
  val selectedFilters: MutableSet<FilterCategory> = mutableSetOf()
  var sort: SortOption? = null

  fun addFilter(filter: FilterCategory) {
    // The old entry is always dropped first, so passing an empty selection or a full range clears
    // that category.
    selectedFilters.removeAll { it::class == filter::class }

    // Filters without a selection or covering the whole range are not stored
    if (filter is FilterSelection && filter.selected.isEmpty()) return

    // Example: with a legend of five entries, selecting 0 to 4 covers every option and stores
    // nothing, while 1 to 4 is kept.
    if (filter is CookingTimeFilter && filter.selectedStart == 0 && filter.selectedEnd == filter.legend.lastIndex) return

    selectedFilters.add(filter)
  }

  /**
   * Returns null when no filter of this class is selected, meaning no range restriction.
   */
  fun getFilterRange(filter: OptionRangeFilterCategory): Pair<Int, Int>? = (selectedFilters.find { it::class == filter::class }
      as? OptionRangeFilterCategory)?.run { selectedStart to selectedEnd }

  /**
   * Returns null when the category has no stored selection.
   */
  fun getSelectedItems(filter: FilterSelection): Set<FilterItemEntity>? = (selectedFilters.find { it::class == filter::class } as? FilterSelection)?.selected

  fun clearFilters() {
    selectedFilters.clear()
  }

  fun removeFilter(filter: FilterCategory) {
    selectedFilters.removeAll { it::class == filter::class }
  }

  /**
   * Removes one item by id from the stored category and drops the whole category if nothing is
   * left, keeping the rule that empty selections are not stored.
   */
  fun removeFilterItem(filter: FilterSelection, id: Int) {
    (selectedFilters.find { it::class == filter::class } as FilterSelection?)?.run {
      // Assigns a new set instead of changing the existing one.
      selected = selected.asSequence().filter { it.id != id }.toSet()
      if (selected.isEmpty()) removeFilter(this as FilterCategory)
    }
  }

  fun loadHolidays(): Single<List<HolidayEntity>> = api.getHolidays().unwrapResponse()

  fun loadCookingMethods(): Single<List<CookingMethodEntity>> = api.getCookingMethods().unwrapResponse()

  fun loadCategories(): Single<List<CategoryEntity>> = api.getCategories().unwrapResponse()

  /**
   * Sorted by title on the client after the response is unwrapped.
   */
  fun loadCuisines(): Single<List<CuisineEntity>> = api.getCuisines().unwrapResponse().map { it.sortedBy { it.title } }

  fun loadIngredientCategories(): Single<List<IngredientCategoryEntity>> = api.getIngredientCategories().unwrapResponse().map { it.sortedBy { it.title } }

  fun loadIngredients(query: String): Single<List<IngredientEntity>> = api.getIngredients(query).unwrapResponse()

}
