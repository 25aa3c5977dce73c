/*
 * Builds the favorites overview, where each group becomes an ItemFavoriteGroupWrapper with preview
 * image URLs from its recipes. loadFavGroups loads the first three recipe ids of every group and
 * maps the loaded recipes to image URLs keyed by id. It then pairs those URLs back with the
 * groups. It reruns without the loading state whenever recipeIdsSubject or groupsSubject emits.
 */
package com.elrebex.eatathome.ui.main.favorites

import android.arch.lifecycle.MutableLiveData
import com.elrebex.eatathome.core.di.AppDependencies
import com.elrebex.eatathome.model.FavoritesModel
import com.elrebex.eatathome.model.FavoritesSubjects
import com.elrebex.eatathome.model.RecipesModel
import com.elrebex.eatathome.ui.common.BaseViewModel
import com.elrebex.eatathome.ui.common.EmptyState
import com.elrebex.eatathome.ui.common.LoadingState
import com.elrebex.eatathome.ui.common.MessageState
import io.reactivex.rxkotlin.addTo
import space.jalrinex.kex.lifecycle.liveData

class FavoritesViewModel : BaseViewModel() {

    val favoriteGroups: MutableLiveData<List<ItemFavoriteGroupWrapper>> = liveData()

    private val favoritesSubjects: FavoritesSubjects by lazy { AppDependencies().favoritesSubjects }
    private val recipesModel: RecipesModel by lazy { AppDependencies().recipesModel }
    private val favoriteModel: FavoritesModel by lazy { AppDependencies().favoriteModel }

    init {
        // Reloads from either subject pass false, so state goes straight to EmptyState or
        // MessageState without LoadingState.
        favoritesSubjects.recipeIdsSubject.subscribe { loadFavGroups(false) }.addTo(disposables)
        favoritesSubjects.groupsSubject.subscribe { loadFavGroups(false) }.addTo(disposables)
    }

    fun loadFavGroups(showLoading : Boolean = true) {
        if (showLoading)
            state.value = LoadingState()
        // up to three preview recipes per group
        val favRecipesIds = favoriteModel.getFavoriteGroups().flatMap { it.recipeIds.take(3) }
        recipesModel.loadRecipes(favRecipesIds)
            .map { it.map { (it.id to "https://www.recipes.example/" + it.imageUrlCard) }.toMap() }
            .map { images -> favoriteModel.getFavoriteGroups().map { ItemFavoriteGroupWrapper.fromGroup(it, imageUrls = it.recipeIds.mapNotNull { id -> images[id] }) } }
            .subscribe({
                favoriteGroups.value = it
                state.value = EmptyState()
            }, {
                state.value = MessageState(it)
            })
            .addTo(disposables)
    }
}
