/*
 * Drives the favorites model through create, rename, add, remove and delete, checking the stored
 * groups, what its Rx subjects publish, and which group loses a recipe when no group is named.
 */
package com.elrebex.eatathome.model

import com.elrebex.eatathome.core.di.AppDependencies
import com.elrebex.eatathome.data.local.entity.FavoriteGroup
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class FavoritesModelTest {
    private val deps = AppDependencies()
    private val favorites = deps.favoriteModel

    @Test
    fun groupsAndRecipesAreStoredAndPublished() {
        // Subscribing before any change records every emission from both subjects.
        val groups = deps.favoritesSubjects.groupsSubject.test()
        val ids = deps.favoritesSubjects.recipeIdsSubject.test()
        favorites.createGroup("Супы")
        favorites.createGroup("Десерты")
        // Groups come back in creation order, so soups is the first one made.
        val (soups, desserts) = favorites.getFavoriteGroups()
        favorites.renameGroup(soups.id, "Первое")
        favorites.addRecipeToGroup(5, soups.id)
        favorites.addRecipeToGroup(7, desserts.id)
        // Ids come in group order: 5 from the first group, 7 from the second.
        assertEquals(listOf(5, 7), favorites.getAllRecipeIds())
        favorites.removeRecipeFromGroup(5, soups.id)
        favorites.deleteGroup(desserts.id)

        val left = listOf(FavoriteGroup(soups.id, "Первое", emptyList()))
        // A fresh AppDependencies reads the same storage, so the result was stored, not only held
        // in this model.
        assertEquals(left, AppDependencies().localStorage.favorites.toList())
        // The third groups emission holds the renamed group with Десерты still present.
        assertEquals(listOf("Первое", "Десерты"), groups.values()[2].map { it.title })
        assertEquals(left, groups.values().last())
        // The list is exact: the two adds and the removal emit, and nothing else does, not the
        // rename nor the group deletion.
        assertEquals(listOf(listOf(5), listOf(5, 7), listOf(7)), ids.values())
    }

    @Test
    fun removingWithoutGroupTakesTheFirstGroupHoldingTheRecipe() {
        favorites.createGroup("А")
        favorites.createGroup("Б")
        val (a, b) = favorites.getFavoriteGroups()
        favorites.addRecipeToGroup(1, a.id)
        favorites.addRecipeToGroup(2, b.id)
        favorites.addRecipeToGroup(2, a.id)
        // With no group named, recipe 2 leaves group A, the first holding it, and stays in B.
        favorites.removeRecipeFromGroup(2, null)
        // A recipe in no group, or a group that is gone, changes nothing.
        favorites.removeRecipeFromGroup(3, null)
        favorites.removeRecipeFromGroup(1, "удалена")
        assertEquals(listOf(listOf(1), listOf(2)), favorites.getFavoriteGroups().map { it.recipeIds })
    }
}
