/*
 * Loads and searches recipes through a repository, and keeps a short list of recent searches in
 * local storage. Both dependencies are created from AppDependencies on first use.
 */
package com.elrebex.eatathome.model

import com.elrebex.eatathome.core.di.AppDependencies
import com.elrebex.eatathome.data.local.LocalStorage
import com.elrebex.eatathome.data.repository.RecipesRepo
import com.elrebex.eatathome.data.sources.network.entities.RecipeEntity
import com.elrebex.eatathome.data.sources.network.response.SearchRecipesResponse
import io.reactivex.Single

class RecipesModel {

  private val recipesRepo: RecipesRepo by lazy { AppDependencies().recipesRepo }
  private val localStorage: LocalStorage by lazy { AppDependencies().localStorage }

  fun loadRecipe(id: Int): Single<RecipeEntity> = recipesRepo.loadRecipe(id)

  /**
   * Loads every id in parallel and keeps input order. An empty list returns an empty result
   * without zipping, and any failed load fails the whole result.
   */
  fun loadRecipes(recipeIds: List<Int>): Single<List<RecipeEntity>> = Single.just(Unit).flatMap {
    if (recipeIds.isEmpty()) Single.just(arrayOf<RecipeEntity>())
    else Single.zip(recipeIds.map(::loadRecipe)) { it }
  }.map { it.map { it as RecipeEntity } }

  fun searchRecipes(searchPhrase: String, onError: (String) -> Unit, onInitResponse: (SearchRecipesResponse) -> Unit) =
    recipesRepo.searchRecipes(searchPhrase, onError, onInitResponse)

  fun clearSearch() {
    recipesRepo.clearSearchSource()
  }

  fun getRecentSearches(): List<String> = localStorage.oldSearchRequests.list

  /**
   * Example: [a,b,c,d] plus e trims d, giving [e,a,b,c]. Adding b to [a,b,c] moves it to the
   * front, giving [b,a,c].
   */
  fun addRecentSearch(request: String) {
    localStorage.oldSearchRequests.apply {
      while (list.size > 3) {
        list.removeAt(list.lastIndex)
      }
      if (list.contains(request)) list.remove(request)
      list.add(0, request)
    }.also {
      // The list is written back through the property.
      localStorage.oldSearchRequests = it
    }
  }

}
