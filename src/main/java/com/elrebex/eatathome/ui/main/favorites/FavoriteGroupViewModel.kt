/*
 * Loads the recipes of one favorite group into recipeItems as card wrappers and reloads them
 * whenever favoritesSubjects.recipeIdsSubject emits. loadFavorites stores the group id that the
 * subscription in init reuses, so it must be called once before those emissions have any effect.
 */
package com.elrebex.eatathome.ui.main.favorites

import android.arch.lifecycle.MutableLiveData
import com.elrebex.eatathome.core.di.AppDependencies
import com.elrebex.eatathome.model.FavoritesModel
import com.elrebex.eatathome.model.FavoritesSubjects
import com.elrebex.eatathome.model.RecipesModel
import com.elrebex.eatathome.ui.common.BaseViewModel
import com.elrebex.eatathome.ui.common.EmptyState
import com.elrebex.eatathome.ui.common.MessageState
import com.elrebex.eatathome.ui.theme.RecipeCardWrapper
import io.reactivex.rxkotlin.addTo
import space.jalrinex.kex.lifecycle.liveData

class FavoriteGroupViewModel : BaseViewModel() {

    /**
     * Null until loadFavorites runs; while it is null, emissions from recipeIdsSubject are
     * ignored.
     */
    private var selectedGroupId: String? = null

    val recipeItems: MutableLiveData<List<RecipeCardWrapper>> = liveData()

    private val favoritesSubjects: FavoritesSubjects by lazy { AppDependencies().favoritesSubjects }
    private val favModel: FavoritesModel by lazy { AppDependencies().favoriteModel }
    private val recipesModel: RecipesModel by lazy { AppDependencies().recipesModel }

    init {
        favoritesSubjects.recipeIdsSubject.subscribe {
            selectedGroupId?.let { loadFavorites(it) }
        }.addTo(disposables)
    }

    fun loadFavorites(groupId: String) {
        selectedGroupId = groupId
        // A groupId that matches no group yields an empty id list rather than an error.
        recipesModel.loadRecipes(favModel.getFavoriteGroups().find{ it.id == groupId }?.recipeIds ?: emptyList())
            .map { it.map {
                // Each card's favorite flag checks its id against favModel.getAllRecipeIds(),
                // which is fetched again for every recipe.
                RecipeCardWrapper.fromEntity(it, favModel.getAllRecipeIds().contains(it.id), isPremium)
            } }
            .subscribe({
                recipeItems.value = it
                // Results arrive here; a failure replaces the state with a message and
                // leaves recipeItems unchanged.
                state.value = EmptyState()
            }, {
                state.value = MessageState(it)
            })
            .addTo(disposables)
    }

}
