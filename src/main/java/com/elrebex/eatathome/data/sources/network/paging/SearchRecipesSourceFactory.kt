/*
 * Supplies the paging library with a fresh SearchRecipesSource built from the same api, phrase and
 * callbacks on each create(). Only the most recent source is kept, so clear() disposes of that
 * source's requests alone.
 */
package com.elrebex.eatathome.data.sources.network.paging

import android.arch.paging.DataSource
import com.elrebex.eatathome.data.sources.network.api.Api
import com.elrebex.eatathome.data.sources.network.response.SearchRecipesResponse
import com.elrebex.eatathome.ui.theme.RecipeCardWrapper

class SearchRecipesSourceFactory(
    private val api: Api,
    private val searchPhrase: String,
    private val onError: (String) -> Unit,
    private val onInitResponse: (response: SearchRecipesResponse) -> Unit
) : DataSource.Factory<Int, RecipeCardWrapper>() {

    private var source: SearchRecipesSource? = null

    override fun create(): DataSource<Int, RecipeCardWrapper> {
        source = SearchRecipesSource(api, searchPhrase, onError, onInitResponse)
        return source!!
    }

    fun clear() {
        source?.clear()
    }
}
