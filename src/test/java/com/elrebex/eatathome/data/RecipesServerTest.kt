/*
 * Runs the app's models and repository against the local recipes server and checks what comes
 * back: feed themes, banners and theme recipes, a full recipe, a 404 carrying the server's
 * message, paged search with filters and sort, and the cuisine and ingredient lists. Each Single
 * is awaited by pumping the main looper until it emits a value or an error.
 */
package com.elrebex.eatathome.data

import com.elrebex.eatathome.TestServer
import com.elrebex.eatathome.await
import com.elrebex.eatathome.core.di.AppDependencies
import com.elrebex.eatathome.data.sources.network.exception.ApiException
import com.elrebex.eatathome.model.filter.OptionRangeFilterCategory.CookingTimeFilter
import com.elrebex.eatathome.model.filter.SortOption
import com.elrebex.eatathome.waitFor
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class RecipesServerTest {
    /**
     * Kotlin runs init blocks and property initializers in source order, so the server and its
     * base-URL property exist before deps below is created.
     */
    init {
        TestServer.start()
    }

    private val deps = AppDependencies()

    @Test
    fun feedThemesAndRecipes() {
        assertEquals(listOf(1, 2, 3, 4), deps.themesModel.loadThemes().await().values().single().map { it.position })
        assertEquals(3, deps.bannersModel.observeBanners().await().values().single().size)
        val theme = deps.themesModel.loadRecipesForTheme(1).await().values().single()
        assertEquals(listOf(1, 2, 3), theme.map { it.id })
        val recipe = deps.recipesModel.loadRecipe(4).await().values().single()
        assertTrue(recipe.cookingSteps.isNotEmpty() && recipe.amountIngredients.isNotEmpty())
    }

    @Test
    fun anUnknownRecipeFailsWithTheServersText() {
        val error = deps.recipesModel.loadRecipe(999).await().errors().single() as ApiException
        assertEquals(404, error.code)
        assertEquals("Рецепт не найден", error.error?.errorText)
    }

    @Test
    fun searchPagesFiltersAndSorts() {
        // value!! is read at once; the paged list fills later, so the test waits until it has
        // items.
        val results = deps.recipesRepo.searchRecipes("вкусн", {}, {}).value!!
        waitFor { results.isNotEmpty() }
        // The list reports 12 items but only the first 10 are loaded; index 10 stays null until
        // loadAround(9) near the end asks for the next page.
        assertEquals(12, results.size)
        assertNull(results[10])
        results.loadAround(9)
        waitFor { results[10] != null }
        // The second page brings recipes 12 and 13 into positions 10 and 11.
        assertEquals(listOf(12, 13), results.subList(10, 12).map { it!!.recipeId })

        // A cooking-time range of 0 to 0 with an empty query leaves only recipes 1 and 3.
        deps.filterModel.addFilter(CookingTimeFilter(selectedStart = 0, selectedEnd = 0))
        val quick = deps.recipesRepo.searchRecipes("", {}, {}).value!!
        waitFor { quick.isNotEmpty() }
        assertEquals(listOf(1, 3), quick.map { it.recipeId })

        // Filters are cleared first so only the sort differs from the first search.
        deps.filterModel.clearFilters()
        deps.filterModel.sort = SortOption.PopularitySort
        val popular = deps.recipesRepo.searchRecipes("вкусн", {}, {}).value!!
        waitFor { popular.isNotEmpty() }
        assertEquals(listOf(4, 8, 2), popular.take(3).map { it.recipeId })
    }

    @Test
    fun filterListsFromTheServer() {
        assertEquals(listOf("Грузинская", "Европейская", "Русская", "Украинская"),
            deps.filterModel.loadCuisines().await().values().single().map { it.title })
        assertEquals(listOf("Молоко"), deps.filterModel.loadIngredients("мол").await().values().single().map { it.title })
    }
}
