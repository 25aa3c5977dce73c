package com.elrebex.eatathome.ui.filter

import android.os.Bundle
import android.view.View
import com.d.a.a.e
import com.elrebex.eatathome.R
import com.elrebex.eatathome.databinding.SearchFilterBaseBinding
import com.elrebex.eatathome.model.data.CheckableFilterType
import com.elrebex.eatathome.model.data.FilterType
import com.elrebex.eatathome.model.filter.IngredientFilterCategory
import com.elrebex.eatathome.ui.common.BaseFragment
import com.elrebex.eatathome.ui.common.EmptyState
import com.elrebex.eatathome.ui.common.LoadingState
import com.elrebex.eatathome.ui.common.MessageState
import com.elrebex.eatathome.ui.main.search.SearchView
import com.elrebex.eatathome.util.extensions.visible
import space.jalrinex.kex.lifecycle.viewModel
import space.jalrinex.kex.ui.hideKeyboard
import space.jalrinex.kex.ui.toast
import java.io.Serializable

/**
 * Screen for editing one checkable filter, which is passed in through the arguments.
 */
class CheckableFilterFragment : BaseFragment<SearchFilterBaseBinding>() {

    companion object {
        private const val FILTER = "FILTER"

        /**
         * The filter is stored as Serializable, so a FilterType that is not Serializable fails
         * here with a cast exception.
         */
        fun newInstance(filter: FilterType) = CheckableFilterFragment().apply {
            arguments = Bundle().apply { putSerializable(FILTER, filter as Serializable) }
        }
    }

    override val layoutId: Int
        get() = layoutResId

    private val layoutResId = R.layout.fragment_checkable_filter
    private val viewModel by viewModel<CheckableFilterViewModel>()
    /**
     * Requires the arguments set by newInstance. Without them, the first access throws.
     */
    private val filter by lazy {
        arguments!!.get(FILTER) as CheckableFilterType
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.presenter = this
        binding.query = (filter as FilterType).title

        binding.searchView.run {
            // Only ingredient categories can be searched. For other filters the search view stays
            // hidden.
            visible = filter is IngredientFilterCategory

            setSuggestsEnabled(false)
            applyState(SearchView.SearchState.InputState(), false)

            // Queries from a filter that is not an ingredient category are ignored.
            onSearch = { query ->
                (filter as? IngredientFilterCategory)?.let { ingredientFilter ->
                    viewModel.searchIngredients(ingredientFilter, query)
                    context?.let { hideKeyboard(it, binding.etRecipeName) }
                }
            }
        }

        // Applying or clearing the filter closes the screen. Loading disables the controls until
        // the next EmptyState.
        observeSafely(viewModel.state) { state ->
            when(state) {
                is CheckableFilterViewModel.FilterAppliedEvent,
                is CheckableFilterViewModel.FilterClearedEvent ->
                    activity?.onBackPressed()
                is EmptyState -> setControlsEnabled(true)
                is LoadingState -> setControlsEnabled(false)
                is MessageState -> context?.let { toast(it, state.message) }
            }
        }
        observeSafely(viewModel.items, ::showItems)
        // Called after both observers are registered, so the first state and items it emits reach
        // this screen.
        viewModel.updateFilter(filter)
    }

    override fun initViews() {
        actionBar?.a(true)
    }

    fun applyFilter() {
        analytics.logEvent("filter_apply", mapOf("name" to (filter as FilterType).title))
        viewModel.applyFilter(filter)
    }

    fun dropFilter() {
        analytics.logEvent("filter_drop", mapOf("name" to (filter as FilterType).title))
        viewModel.removeFilter(filter)
    }

    /**
     * While loading, the apply button does not respond and the filter groups are hidden behind the
     * loading view.
     */
    private fun setControlsEnabled(enabled: Boolean) {
        binding.apply.isClickable = enabled
        binding.filterGroups.visible = enabled
        binding.loading.visible = !enabled

        with(binding.loading) {
            if (enabled) a() else b()
        }
    }

    /**
     * Each update builds a new adapter over the list and attaches it to filterGroups.
     */
    private fun showItems(items: List<ItemCheckableFilterWrapper>) {
        // adapter over the items, bound through binding variable 2
        e(items, 2).apply {
            a(ItemCheckableFilterWrapper::class.java, R.layout.item_filter_checkable, null)
        }.c(binding.filterGroups)
    }
}
