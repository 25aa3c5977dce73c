/*
 * Keeps favorite recipe groups in local storage and announces changes through shared subjects.
 * Each change reads the stored array as a list, builds a new list, writes it back as an array,
 * then re-reads storage to emit fresh data. Creating, deleting and renaming groups emit the full
 * group list on groupsSubject. Adding and removing recipes emit the flattened recipe ids on
 * recipeIdsSubject.
 */
package com.elrebex.eatathome.model

import com.elrebex.eatathome.data.local.LocalStorage
import com.elrebex.eatathome.data.local.entity.FavoriteGroup
import com.elrebex.eatathome.data.sources.network.api.Api

import java.util.UUID

class FavoritesModel(
    private val api: Api,
    private val storage: LocalStorage,
    private val subjects: FavoritesSubjects
) {

    /**
     * Flattens every group's ids in group order, so an id kept in two groups appears twice; e.g.
     * groups [1,2] and [2] give [1,2,2].
     */
    fun getAllRecipeIds(): List<Int> =
        storage.favorites.flatMap { it.recipeIds }.toMutableList()

    fun getFavoriteGroups(): List<FavoriteGroup> {
        return storage.favorites.toList()
    }

    fun saveFavoriteGroups(value: List<FavoriteGroup>) {
        storage.favorites = value.toTypedArray()
    }

    /**
     * The new group gets a random UUID string as id and starts with no recipes; titles are not
     * checked for duplicates.
     */
    fun createGroup(title: String) {
        saveFavoriteGroups(
            getFavoriteGroups() + FavoriteGroup(
                id = UUID.randomUUID().toString(),
                title = title,
                recipeIds = emptyList()
            )
        )
        // Emits the list read back from storage after the write, not the list built above.
        subjects.groupsSubject.onNext(getFavoriteGroups())
    }

    fun deleteGroup(id: String) {
        // An unknown id skips the save but still emits the current, unchanged groups.
        getFavoriteGroups().find { it.id == id }?.let { deletedGroup ->
            saveFavoriteGroups(getFavoriteGroups() - deletedGroup)
        }
        subjects.groupsSubject.onNext(getFavoriteGroups())
    }

    fun renameGroup(id: String, title: String) {
        // An unknown id changes nothing; indexOfFirst returns -1 when no group has it.
        val updatedGroupIndex = getFavoriteGroups().indexOfFirst { it.id == id }
        if (updatedGroupIndex == -1) return
        val updatedGroups = getFavoriteGroups().toMutableList()
        // copy keeps the group's id and recipe ids and swaps only the title.
        updatedGroups[updatedGroupIndex] = updatedGroups[updatedGroupIndex].copy(
            title = title
        )
        saveFavoriteGroups(updatedGroups)
        subjects.groupsSubject.onNext(getFavoriteGroups())
    }

    fun addRecipeToGroup(recipeId: Int, groupId: String) {
        val updatedGroupIndex = getFavoriteGroups().indexOfFirst { it.id == groupId }
        if (updatedGroupIndex == -1) return
        val updatedGroups = getFavoriteGroups().toMutableList()
        // Appends the id as given, so a recipe already in the group is added again; e.g. [5] plus
        // 5 gives [5,5].
        updatedGroups[updatedGroupIndex] = updatedGroups[updatedGroupIndex].copy(
            recipeIds = updatedGroups[updatedGroupIndex].recipeIds + recipeId
        )
        saveFavoriteGroups(updatedGroups)
        // Emits recipe ids, not groups, so groupsSubject observers see nothing for this change.
        subjects.recipeIdsSubject.onNext(getAllRecipeIds())
    }

    /**
     * A null groupId falls back to the first group that holds the recipe; a recipe in no group or
     * an unknown group changes nothing.
     */
    fun removeRecipeFromGroup(recipeId: Int, groupId: String?) {
        // Если не знаем группу - определим ее по рецепту
        (groupId?.let { id ->
            getFavoriteGroups().indexOfFirst { it.id == id }
        } ?: getFavoriteGroups().indexOfFirst { it.recipeIds.contains(recipeId) })
            .takeIf { it != -1 }?.let { index ->
                val updatedGroups = getFavoriteGroups().toMutableList()
                // Subtracting an element removes only its first occurrence, so [5,5] minus 5
                // leaves [5].
                updatedGroups[index] = updatedGroups[index].copy(
                    recipeIds = updatedGroups[index].recipeIds - recipeId
                )
                saveFavoriteGroups(updatedGroups)
                subjects.recipeIdsSubject.onNext(getAllRecipeIds())
            }
    }
}
