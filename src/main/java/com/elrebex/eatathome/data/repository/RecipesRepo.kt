package com.elrebex.eatathome.data.repository

import android.arch.b.e
import android.arch.b.g
import android.arch.lifecycle.LiveData
import com.elrebex.eatathome.data.sources.network.api.Api
import com.elrebex.eatathome.data.sources.network.entities.RecipeEntity
import com.elrebex.eatathome.data.sources.network.paging.SearchRecipesSourceFactory
import com.elrebex.eatathome.data.sources.network.response.SearchRecipesResponse
import com.elrebex.eatathome.ui.theme.RecipeCardWrapper
import com.elrebex.eatathome.utils.extensions.unwrapResponse
import io.b.m

class RecipesRepo(val api: Api) {

    private var searchRecipesSourceFactory: SearchRecipesSourceFactory? = null
    /**
     * Built once and shared by every paged list this repo creates.
     */
    private val pagedListConfig = g.d_2.a_2()
            .a(true)
            .a(10)
            .b(10)
            .c(20)
            .a()

    fun loadRecipe(recipeId: Int): m<RecipeEntity> = api.getRecipe(recipeId).unwrapResponse()


    fun searchRecipes(
            searchPhrase: String,
            onError: (String) -> Unit,
            onInitResponse: (SearchRecipesResponse) -> Unit
    ): LiveData<g<RecipeCardWrapper>> {
        // Only the newest search's factory is held; clearSearchSource acts on that one alone.
        searchRecipesSourceFactory = SearchRecipesSourceFactory(
                api,
                searchPhrase,
                onError,
                onInitResponse
        )

        // Non-null here, since it was assigned just above.
        return e<Int, RecipeCardWrapper>(searchRecipesSourceFactory!!,
                pagedListConfig
        )
                .a(0)
                .a()
    }

    /**
     * Clears the current factory before dropping it; with no active search this does nothing.
     */
    fun clearSearchSource() {
        searchRecipesSourceFactory?.clear()
        searchRecipesSourceFactory = null
    }

}
