/*
 * Loads one recipe and publishes it with its favorite flag and a screen state, then keeps the flag
 * in step with favorites changes. loadRecipe first posts a loading state. On success it sets title
 * and isPaid, then posts the recipe, its favorite status and an empty state. On failure it posts a
 * retry state for connection errors and a message state otherwise. Every subscription is added to
 * the base class's disposables.
 */
package com.elrebex.eatathome.ui.recipe

import com.elrebex.eatathome.core.di.AppDependencies
import com.elrebex.eatathome.model.FavoritesModel
import com.elrebex.eatathome.model.FavoritesSubjects
import com.elrebex.eatathome.model.RecipesModel
import com.elrebex.eatathome.ui.common.BaseViewModel
import com.elrebex.eatathome.ui.common.EmptyState
import com.elrebex.eatathome.ui.common.ErrorWrapper
import com.elrebex.eatathome.ui.common.LoadingState
import com.elrebex.eatathome.ui.common.MessageState
import com.elrebex.eatathome.ui.common.RetryState
import io.reactivex.rxkotlin.addTo
import space.jalrinex.kex.lifecycle.liveData

class RecipeViewModel : BaseViewModel() {

    lateinit var title: String

    var isPaid: Boolean = false

    val recipe = liveData<RecipeWrapper>()
    val favoriteState = liveData<Boolean>()
    /**
     * These dependencies resolve on first use, and the init block resolves favoritesSubjects
     * during construction.
     */
    private val favoritesSubjects: FavoritesSubjects by lazy { AppDependencies().favoritesSubjects }
    private val favModel: FavoritesModel by lazy { AppDependencies().favoriteModel }
    private val recipesModel: RecipesModel by lazy { AppDependencies().recipesModel }

    /**
     * A like event that arrives before loadRecipe has published a recipe, or after it failed,
     * changes nothing.
     */
    init {
        favoritesSubjects.recipeIdsSubject
                .subscribe { ids -> recipe.value?.let { favoriteState.postValue(ids.contains(it.id)) } }
                .addTo(disposables)
    }

    fun loadRecipe(id: Int) {
        state.postValue(LoadingState())

        recipesModel.loadRecipe(id)
                .map { RecipeWrapper.fromEntity(it) }
                .subscribe({ recipe ->
                    title = recipe.title
                    // The favorites dialog gets isPaid, while favoriteState is filled from the
                    // favorites lookup below.
                    isPaid = recipe.isPaid

                    this.recipe.postValue(recipe)
                    // The initial flag comes from the favorites model, because the subject
                    // listener does nothing until recipe has a value.
                    favoriteState.postValue(favModel.getAllRecipeIds().contains(recipe.id))
                    state.postValue(EmptyState())
                },
                        { error ->
                            val errorWrapper = ErrorWrapper.fromThrowable(error)
                            // The retry action calls loadRecipe again with the same id, which
                            // posts a new loading state.
                            val errorState = if (errorWrapper.isConnectionError) RetryState { loadRecipe(id) }
                            else MessageState(errorWrapper.message)
                            state.postValue(errorState)
                        })
                .addTo(disposables)
    }
}
