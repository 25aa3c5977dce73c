/*
 * Loads recipe search results page by page for the Android paging library. Each result entity
 * becomes a RecipeCardWrapper, marked with whether it is a favorite and whether the purchase state
 * is Success. loadInitial fetches the first page, records its size in pageSize, reports the
 * server's total count, and then passes the raw response to onInitResponse; loadRange later uses
 * that size to turn list positions into page numbers. Every request rebuilds its query from the
 * filters and sort held in FiltersModel at that moment. Subscriptions are collected so clear() can
 * dispose of them, and failures reach onError as a message string.
 */
package com.elrebex.eatathome.data.sources.network.paging

import android.arch.paging.PositionalDataSource
import com.elrebex.eatathome.core.di.AppDependencies
import com.elrebex.eatathome.data.sources.network.api.Api
import com.elrebex.eatathome.data.sources.network.response.SearchRecipesResponse
import com.elrebex.eatathome.model.FavoritesModel
import com.elrebex.eatathome.model.FiltersModel
import com.elrebex.eatathome.model.PurchaseStateHolder
import com.elrebex.eatathome.model.filter.IngredientFilterCategory
import com.elrebex.eatathome.model.filter.OptionRangeFilterCategory
import com.elrebex.eatathome.model.filter.SelectableFilterCategory
import com.elrebex.eatathome.ui.theme.RecipeCardWrapper
import com.elrebex.eatathome.utils.extensions.unwrapResponse
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo

class SearchRecipesSource(
    private val api: Api,
    private val searchPhrase: String,
    private val onError: (String) -> Unit,
    private val onInitResponse: (response: SearchRecipesResponse) -> Unit
) : PositionalDataSource<RecipeCardWrapper>() {

    companion object {
        const val PAGE_SIZE = 10
    }

    private val compositeDisposable = CompositeDisposable()
    private val favModel: FavoritesModel by lazy { AppDependencies().favoriteModel }
    private val filterModel: FiltersModel by lazy { AppDependencies().filterModel }
    private val inAppBillingModel: PurchaseStateHolder by lazy { AppDependencies().inAppBillingModel }

    /**
     * Stays zero until loadInitial gets a non-empty page; loadRange divides by it to find the page
     * index.
     */
    private var pageSize: Int = 0

    override fun loadInitial(
        params: LoadInitialParams,
        callback: LoadInitialCallback<RecipeCardWrapper>
    ) {
        // The requested start position is passed as a page index, so a start of 0 asks the server
        // for page 1.
        provideRequest(params.requestedStartPosition)
            .unwrapResponse()
            .subscribe(
                {
                    val searchResults = it.searchResults
                    // A null or empty result yields an empty list and leaves pageSize unchanged.
                    val list = if (searchResults.isNullOrEmpty()) emptyList()
                    else {
                        pageSize = searchResults.size
                        searchResults?.map {
                            RecipeCardWrapper.fromEntity(
                                it,
                                favModel.getAllRecipeIds().contains(it.id),
                                inAppBillingModel.state.value == PurchaseStateHolder.PurchaseState.Success
                            )
                        } ?: emptyList()
                    }
                    // Passing totalRecipes as the total count lets the paging library know how far
                    // later loadRange calls can reach.
                    callback.onResult(list, params.requestedStartPosition, it.totalRecipes)
                    onInitResponse(it)
                },
                { onError(it.message ?: "") }
            ).addTo(compositeDisposable)
    }

    /**
     * With pageSize 10 and startPosition 20, integer division gives index 2, which provideRequest
     * sends as page 3.
     */
    override fun loadRange(params: LoadRangeParams, callback: LoadRangeCallback<RecipeCardWrapper>) {
        // The page index is derived from the size of the first loaded page
        provideRequest(params.startPosition / pageSize)
            .unwrapResponse()
            .subscribe(
                {
                    val searchResults = it.searchResults
                    val list = if (searchResults.isNullOrEmpty()) emptyList()
                    else searchResults?.map {
                        RecipeCardWrapper.fromEntity(
                            it,
                            favModel.getAllRecipeIds().contains(it.id),
                            inAppBillingModel.state.value == PurchaseStateHolder.PurchaseState.Success
                        )
                    } ?: emptyList()
                    callback.onResult(list)
                },
                { onError(it.message ?: "") }
            ).addTo(compositeDisposable)
    }

    /**
     * Builds the search call from the current filter state, and an unselected category stays null
     * through the safe calls. Holidays and ingredients are sent by id, the other categories by
     * title, and duration uses the first selected cooking-time filter's label. The zero-based page
     * index is sent one-based.
     */
    private fun provideRequest(page: Int) = api.searchRecipesBy(
        keyphrase = searchPhrase,
        duration = filterModel.selectedFilters.firstOrNull { it is OptionRangeFilterCategory.CookingTimeFilter }
            ?.let { (it as OptionRangeFilterCategory.CookingTimeFilter).rangeLabel },
        holidays = filterModel.getSelectedItems(SelectableFilterCategory.HolidaysFilter())?.map { it.id },
        cookingMethods = filterModel.getSelectedItems(SelectableFilterCategory.CookingMethodFilter())?.map { it.title },
        categories = filterModel.getSelectedItems(SelectableFilterCategory.CategoriesFilter())?.map { it.title },
        ingredientCategories = filterModel.getSelectedItems(SelectableFilterCategory.IngredientCategoriesFilter())?.map { it.title },
        ingredients = filterModel.getSelectedItems(IngredientFilterCategory.IncludeFilter())?.map { it.id },
        withoutIngredients = filterModel.getSelectedItems(IngredientFilterCategory.ExcludeFilter())?.map { it.id },
        cuisines = filterModel.getSelectedItems(SelectableFilterCategory.CuisinesFilter())?.map { it.title },
        field = filterModel.sort?.key,
        page = page + 1
    )

    /**
     * Disposes of every request still in flight; CompositeDisposable.clear leaves the container
     * usable for later loads.
     */
    fun clear() {
        compositeDisposable.clear()
    }
}
