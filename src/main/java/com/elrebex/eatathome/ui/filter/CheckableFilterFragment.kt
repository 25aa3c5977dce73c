/*
 * Shows one filter category as a checkable list and lets the user apply or drop it. The category
 * arrives through the fragment arguments and is read once by the lazy filter property. It is
 * handed to CheckableFilterViewModel, whose state and items LiveData drive the screen: loading
 * toggles the controls, messages become toasts, and an applied or cleared event closes the screen
 * by going back. A search box is shown only for ingredient categories, where it forwards queries
 * to the view model.
 */
package com.elrebex.eatathome.ui.filter

import android.os.Bundle
import android.view.View
import com.github.nitrico.lastadapter.LastAdapter
import com.elrebex.eatathome.R
import com.elrebex.eatathome.databinding.SearchFilterBaseBinding
import com.elrebex.eatathome.model.filter.FilterCategory
import com.elrebex.eatathome.model.filter.FilterSelection
import com.elrebex.eatathome.model.filter.IngredientFilterCategory
import com.elrebex.eatathome.ui.common.BaseFragment
import com.elrebex.eatathome.ui.common.EmptyState
import com.elrebex.eatathome.ui.common.LoadingState
import com.elrebex.eatathome.ui.common.MessageState
import com.elrebex.eatathome.ui.main.search.SearchView
import com.elrebex.eatathome.utils.extensions.setVisible
import space.jalrinex.kex.lifecycle.viewModel
import space.jalrinex.kex.ui.hideKeyboard
import space.jalrinex.kex.ui.toast

class CheckableFilterFragment : BaseFragment<SearchFilterBaseBinding>() {

    companion object {
        private const val FILTER = "FILTER"

        /**
         * Stores the category as a Serializable argument so the lazy filter property can read it
         * back under the same key.
         */
        fun newInstance(filter: FilterCategory) = CheckableFilterFragment().apply {
            arguments = Bundle().apply { putSerializable(FILTER, filter) }
        }
    }

    override val layoutId: Int = R.layout.fragment_checkable_filter

    private val viewModel by viewModel(CheckableFilterViewModel::class)
    private val filter by lazy {
        // Requires the fragment to have been built by newInstance; without arguments the !! throws
        // on first access.
        arguments!!.get(FILTER) as FilterSelection
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.setPresenter(this)
        binding.setQuery((filter as FilterCategory).title)

        binding.searchView.run {
            setVisible(filter is IngredientFilterCategory)

            suggestsEnabled = false
            applyState(SearchView.SearchState.Input(), false)

            // Does nothing for categories that are not ingredient filters; for those it starts a
            // search and then hides the keyboard.
            onSearch = { query ->
                (filter as? IngredientFilterCategory)?.let { ingredientFilter ->
                    viewModel.searchIngredients(ingredientFilter, query)
                    context?.let { it.hideKeyboard(binding.recipeNameInput) }
                }
            }
        }

        observeSafely(viewModel.state) { state ->
            when(state) {
                is CheckableFilterViewModel.FilterAppliedEvent,
                is CheckableFilterViewModel.FilterClearedEvent ->
                    activity?.onBackPressed()
                is EmptyState -> setControlsEnabled(true)
                is LoadingState -> setControlsEnabled(false)
                is MessageState -> context?.let { it.toast(state.message) }
            }
        }
        observeSafely(viewModel.items, ::showItems)
        // Starts loading for this category; results come back through the two observers above.
        viewModel.updateFilter(filter)
    }

    override fun initViews() {
        actionBar?.setDisplayHomeAsUpEnabled(true)
    }

    fun applyFilter() {
        analytics.logEvent("filter_apply", mapOf("name" to (filter as FilterCategory).title))
        viewModel.applyFilter(filter)
    }

    fun dropFilter() {
        analytics.logEvent("filter_drop", mapOf("name" to (filter as FilterCategory).title))
        viewModel.removeFilter(filter)
    }

    /**
     * true makes the button clickable, shows the list and hides the spinner; false does the
     * reverse while loading runs.
     */
    private fun setControlsEnabled(enabled: Boolean) {
        binding.applyButton.isClickable = enabled
        binding.filterList.setVisible(enabled)
        binding.loadingIndicator.setVisible(!enabled)

        with(binding.loadingIndicator) {
            if (enabled) hide() else show()
        }
    }

    /**
     * Each update builds a new adapter over the list and attaches it to filterList.
     */
    private fun showItems(items: List<ItemCheckableFilterWrapper>) {
        // adapter over the items, bound through binding variable 2
        LastAdapter(items, 2).apply {
            // Only one row type is mapped, so every wrapper uses item_filter_checkable.
            map(ItemCheckableFilterWrapper::class.java, R.layout.item_filter_checkable, null)
        }.into(binding.filterList)
    }
}
