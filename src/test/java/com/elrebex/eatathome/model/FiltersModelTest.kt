/*
 * Checks that the filter model keeps at most one filter per kind, a later one replacing the
 * earlier, drops filters that select nothing, answers per-kind queries, and removes a filter once
 * its last item is taken out.
 */
package com.elrebex.eatathome.model

import com.elrebex.eatathome.core.di.AppDependencies
import com.elrebex.eatathome.data.sources.network.entities.CuisineEntity
import com.elrebex.eatathome.model.filter.IngredientFilterCategory.ExcludeFilter
import com.elrebex.eatathome.model.filter.OptionRangeFilterCategory.CookingTimeFilter
import com.elrebex.eatathome.model.filter.SelectableFilterCategory.CuisinesFilter
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class FiltersModelTest {
    private val filters = AppDependencies().filterModel
    private val russian = CuisineEntity(1, "Русская", emptyList())
    private val italian = CuisineEntity(2, "Итальянская", emptyList())

    @Test
    fun keepsOneFilterPerKindAndNoEmptyOnes() {
        filters.addFilter(CuisinesFilter().apply { selected = setOf(russian) })
        // The second cuisines filter replaces the first rather than adding a second.
        filters.addFilter(CuisinesFilter().apply { selected = setOf(russian, italian) })
        // An ExcludeFilter with nothing selected is not kept.
        filters.addFilter(ExcludeFilter())
        filters.addFilter(CookingTimeFilter(selectedStart = 0, selectedEnd = 6))
        // The later range 1 to 2 replaces 0 to 6.
        filters.addFilter(CookingTimeFilter(selectedStart = 1, selectedEnd = 2))

        // Two kinds remain: cuisines and cooking time.
        assertEquals(2, filters.selectedFilters.size)
        // Queries take a fresh instance of the kind as the key, so only the filter's type matters.
        assertEquals(setOf(russian, italian), filters.getSelectedItems(CuisinesFilter()))
        assertEquals(1 to 2, filters.getFilterRange(CookingTimeFilter()))
        // A kind never stored yields null, not an empty set.
        assertNull(filters.getSelectedItems(ExcludeFilter()))
        filters.clearFilters()
        assertTrue(filters.selectedFilters.isEmpty())
    }

    @Test
    fun removingTheLastItemDropsTheFilter() {
        filters.addFilter(CuisinesFilter().apply { selected = setOf(russian, italian) })
        // Items are removed by id; the filter stays while any item is left.
        filters.removeFilterItem(CuisinesFilter(), russian.id)
        assertEquals(setOf(italian), filters.getSelectedItems(CuisinesFilter()))
        filters.removeFilterItem(CuisinesFilter(), italian.id)
        assertTrue(filters.selectedFilters.isEmpty())
    }
}
