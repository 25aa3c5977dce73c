/*
 * Checks the recent-search list: newest first, a repeat moves to the front instead of appearing
 * twice, at most four kept, and a fresh AppDependencies reads the same list.
 */
package com.elrebex.eatathome.model

import com.elrebex.eatathome.core.di.AppDependencies
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class RecipesModelTest {

    @Test
    fun recentSearchesKeepFourNewestFirstAndMoveARepeatToTheFront() {
        val recipes = AppDependencies().recipesModel
        listOf("борщ", "плов", "салат", "плов").forEach(recipes::addRecentSearch)
        // Four adds with one repeat leave three entries.
        assertEquals(listOf("плов", "салат", "борщ"), recipes.getRecentSearches())
        listOf("суп", "пирог").forEach(recipes::addRecentSearch)
        // Six distinct adds in all, so the oldest, борщ, has dropped out.
        assertEquals(listOf("пирог", "суп", "плов", "салат"), AppDependencies().recipesModel.getRecentSearches())
    }
}
