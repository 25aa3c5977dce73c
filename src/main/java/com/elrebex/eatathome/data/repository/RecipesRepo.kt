/*
 * Loads single recipes and builds paged search results from the API. searchRecipes creates a
 * source factory, keeps it in a field and wraps it in a LiveData paged list. clearSearchSource
 * later clears that same factory and drops the reference, so it should come after the search it
 * ends.
 */
package com.elrebex.eatathome.data.repository

import android.arch.paging.LivePagedListBuilder
import android.arch.paging.PagedList
import android.arch.lifecycle.LiveData
import com.elrebex.eatathome.data.sources.network.api.Api
import com.elrebex.eatathome.data.sources.network.entities.RecipeEntity
import com.elrebex.eatathome.data.sources.network.paging.SearchRecipesSource
import com.elrebex.eatathome.data.sources.network.paging.SearchRecipesSourceFactory
import com.elrebex.eatathome.data.sources.network.response.SearchRecipesResponse
import com.elrebex.eatathome.ui.theme.RecipeCardWrapper
import com.elrebex.eatathome.utils.extensions.unwrapResponse
import io.reactivex.Single

class RecipesRepo(val api: Api) {

    /**
     * Set by each searchRecipes call and read only by clearSearchSource; null before any search
     * and after clearing.
     */
    private var searchRecipesSourceFactory: SearchRecipesSourceFactory? = null
    /**
     * Shared by every search: placeholders on, pages of the source's size, prefetch 10 items
     * before the end, and an initial load hint of 20.
     */
    private val pagedListConfig = PagedList.Config.Builder()
            .setEnablePlaceholders(true)
            .setPageSize(SearchRecipesSource.PAGE_SIZE)
            .setPrefetchDistance(10)
            .setInitialLoadSizeHint(20)
            .build()

    fun loadRecipe(recipeId: Int): Single<RecipeEntity> = api.getRecipe(recipeId).unwrapResponse()


    fun searchRecipes(
            searchPhrase: String,
            onError: (String) -> Unit,
            onInitResponse: (SearchRecipesResponse) -> Unit
    ): LiveData<PagedList<RecipeCardWrapper>> {
        searchRecipesSourceFactory = SearchRecipesSourceFactory(
                api,
                searchPhrase,
                onError,
                onInitResponse
        )

        // The !! cannot fail here because the field was assigned just above; the first page is
        // requested with key 0.
        return LivePagedListBuilder<Int, RecipeCardWrapper>(searchRecipesSourceFactory!!,
                pagedListConfig
        )
                .setInitialLoadKey(0)
                .build()
    }

    fun clearSearchSource() {
        searchRecipesSourceFactory?.clear()
        searchRecipesSourceFactory = null
    }

}
