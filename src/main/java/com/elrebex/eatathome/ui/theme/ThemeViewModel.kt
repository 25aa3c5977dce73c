/*
 * Holds the card list for one theme's recipes and keeps its favorite flags and screen state in
 * step. loadRecipes shows loading, fetches the theme's recipes and wraps each with favorite and
 * lock flags. It then publishes the list, or a retry or message state on failure. A subscription
 * made at construction rewrites the current list whenever the set of favorite ids changes.
 */
package com.elrebex.eatathome.ui.theme

import com.elrebex.eatathome.core.di.AppDependencies
import com.elrebex.eatathome.model.FavoritesModel
import com.elrebex.eatathome.model.FavoritesSubjects
import com.elrebex.eatathome.model.ThemesModel
import com.elrebex.eatathome.model.PurchaseStateHolder.PurchaseState
import com.elrebex.eatathome.ui.common.BaseViewModel
import com.elrebex.eatathome.ui.common.EmptyState
import com.elrebex.eatathome.ui.common.ErrorWrapper
import com.elrebex.eatathome.ui.common.LoadingState
import com.elrebex.eatathome.ui.common.MessageState
import com.elrebex.eatathome.ui.common.RetryState
import io.reactivex.rxkotlin.addTo

class ThemeViewModel : BaseViewModel() {

    val recipes = space.jalrinex.kex.lifecycle.liveData<List<RecipeCardWrapper>>()

    /**
     * AppDependencies() is constructed on first access. init reads favoritesSubjects at once, so
     * that access happens when the view model is created.
     */
    private val favoritesSubjects: FavoritesSubjects by lazy { AppDependencies().favoritesSubjects }
    private val favModel: FavoritesModel by lazy { AppDependencies().favoriteModel }
    private val themesModel: ThemesModel by lazy{ AppDependencies().themesModel }

    /**
     * Before the first load recipes.value is null, and ?.map leaves it null. Otherwise only
     * isInFavorites changes: with ids {3}, recipe 3 becomes true and every other recipe becomes
     * false.
     */
    init {
        favoritesSubjects.recipeIdsSubject
                .subscribe { recipeIds ->
                    recipes.value = recipes.value?.map { wrapper ->
                        wrapper.copy(isInFavorites = recipeIds.contains(wrapper.recipeId))
                    }
                }
                .addTo(disposables)
    }

    fun loadRecipes(id: Int){
        state.value = LoadingState()

        themesModel
                .loadRecipesForTheme(id)
                .map { list ->
                    list.map {
                        // Favorite ids are fetched again for each entity. isPremium is true only
                        // when user.value equals PurchaseState.Success, so any other state, null
                        // included, locks paid recipes.
                        RecipeCardWrapper.fromEntity(
                                it,
                                favModel.getAllRecipeIds().contains(it.id),
                                user.value == PurchaseState.Success
                        )
                    }
                }
                .subscribe({ recipeCards ->
                    recipes.value = recipeCards
                    state.value = EmptyState()
                }, {
                    val error = ErrorWrapper.fromThrowable(it)
                    // A connection error offers retry by rerunning loadRecipes with the same theme
                    // id. Any other error shows its message.
                    state.value =
                            if (error.isConnectionError) RetryState { loadRecipes(id) }
                            else MessageState(error.message)
                })
                .addTo(disposables)

    }
}
