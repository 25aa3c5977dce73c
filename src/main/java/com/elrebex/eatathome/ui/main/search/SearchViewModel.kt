/*
 * Backs the recipe search screen with LiveData for UI state, paged results and filter badges.
 * search stores the phrase, takes a paged LiveData from the recipes model, and turns its error or
 * first response into a message, empty or results state. Badges mirror the filter model's selected
 * filters, and removing one updates both. Each emission of favorite recipe ids posts a like-update
 * state, and onCleared clears the model's search.
 */
package com.elrebex.eatathome.ui.main.search

import android.arch.lifecycle.LiveData
import android.arch.lifecycle.MutableLiveData
import android.arch.paging.PagedList
import com.elrebex.eatathome.core.di.AppDependencies
import com.elrebex.eatathome.data.sources.network.response.SearchRecipesResponse
import com.elrebex.eatathome.model.FavoritesSubjects
import com.elrebex.eatathome.model.FiltersModel
import com.elrebex.eatathome.model.RecipesModel
import com.elrebex.eatathome.model.filter.FilterCategory
import com.elrebex.eatathome.model.filter.FilterSelection
import com.elrebex.eatathome.model.filter.OptionRangeFilterCategory
import com.elrebex.eatathome.ui.common.BaseViewModel
import com.elrebex.eatathome.ui.common.MessageState
import com.elrebex.eatathome.ui.common.UiState
import com.elrebex.eatathome.ui.filter.ItemFilterBadgeWrapper
import com.elrebex.eatathome.ui.theme.RecipeCardWrapper
import io.reactivex.rxkotlin.addTo
import space.jalrinex.kex.lifecycle.liveData

class SearchViewModel : BaseViewModel() {

    override val state: MutableLiveData<UiState> = liveData(StateInitial())

    private val filterModel: FiltersModel by lazy { AppDependencies().filterModel }
    private val recipesModel: RecipesModel by lazy { AppDependencies().recipesModel }
    private val favoritesSubjects: FavoritesSubjects by lazy { AppDependencies().favoritesSubjects }

    fun loadFilters() {
        val badges = arrayListOf<ItemFilterBadgeWrapper>()
        // A selection filter gives one badge per selected item, keeping its title and id. The
        // cooking time filter gives a single badge built from its label. Any other category
        // throws, so a new filter type needs its own branch here.
        for (filter: FilterCategory in filterModel.selectedFilters) {
            when (filter) {
                is FilterSelection -> badges.addAll(filter.selected.map { ItemFilterBadgeWrapper(filter, it.title, it.id) })
                is OptionRangeFilterCategory.CookingTimeFilter -> badges.add(ItemFilterBadgeWrapper(filter, filter.label))
                else -> throw IllegalStateException("Invalid filter type")
            }
        }
        filterBadges.postValue(badges)
    }

    fun removeFilter(badge: ItemFilterBadgeWrapper) {
        val badges = filterBadges.value
        // The current list is changed in place. If nothing has been posted yet, the value is null
        // and only the filter model is updated.
        badges?.remove(badge)
        val activeFilter = badge.activeFilter
        if (activeFilter is FilterSelection)
            // Badges built in loadFilters for a selection carry the item id, which is needed to
            // drop that one item rather than the whole filter.
            filterModel.removeFilterItem(activeFilter, badge.id!!)
        else
            filterModel.removeFilter(activeFilter)
    }

    fun search(searchPhrase: String, doAfterInit: () -> Unit) {
        this.searchPhrase = searchPhrase
        searchResults = recipesModel.searchRecipes(
            searchPhrase,
            ::onError,
            ::onSuccessInit
        )
        // Runs right after searchResults is replaced, so the caller can start observing the new
        // LiveData.
        doAfterInit()
    }

    private fun onSuccessInit(response: SearchRecipesResponse) {
        // An empty first response posts StateEmpty, and any results post StateResults.
        if (response.searchResults.isEmpty())
            state.postValue(StateEmpty())
        else
            state.postValue(StateResults())
    }

    private fun onError(message: String) {
        state.postValue(MessageState(message))
    }

    var searchPhrase: String? = null
        private set

    var searchResults: LiveData<PagedList<RecipeCardWrapper>>? = null
        private set

    var filterBadges = liveData<MutableList<ItemFilterBadgeWrapper>>()
        private set

    /**
     * Initializers and init blocks run in declaration order, so state is already set by the time
     * this subscription can post to it.
     */
    init {
        // Refresh the screen whenever a recipe's like state changes
        favoritesSubjects.recipeIdsSubject
            .subscribe { state.postValue(StateLikeUpdate()) }
            .addTo(disposables)
    }

    override fun onCleared() {
        super.onCleared()
        recipesModel.clearSearch()
    }

    /**
     * These states carry no data, so observers tell them apart by type.
     */
    class StateInitial : UiState()
    class StateResults : UiState()
    class StateEmpty : UiState()
    class StateLikeUpdate: UiState()
}
