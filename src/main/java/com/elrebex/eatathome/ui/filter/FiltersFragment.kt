/*
 * Shows the filter screen as one list of rows taken from a view model shared with the host
 * activity, and refreshes it on every start. Range rows bind a slider. Moving the slider writes
 * the new bounds into the row item and sends them to the view model as a cooking-time filter.
 * Plain rows pass their category to the host context when it is a FilterSelectionListener. Apply
 * closes the activity. Clear resets the view model.
 */
package com.elrebex.eatathome.ui.filter

import android.arch.lifecycle.ViewModelProviders
import android.os.Bundle
import android.view.View
import com.github.nitrico.lastadapter.LastAdapter
import com.github.nitrico.lastadapter.Type
import com.elrebex.eatathome.R
import com.elrebex.eatathome.databinding.FilterSummaryBinding
import com.elrebex.eatathome.databinding.FilterTypesBaseBinding
import com.elrebex.eatathome.databinding.RangeFilterBinding
import com.elrebex.eatathome.core.diff.createDiffCallback
import com.elrebex.eatathome.model.filter.OptionRangeFilterCategory
import com.elrebex.eatathome.ui.common.BaseFragment
import com.elrebex.eatathome.view.CustomRangeBar

class FiltersFragment : BaseFragment<FilterTypesBaseBinding>() {

    override val layoutId: Int = R.layout.fragment_filters

    /**
     * Scoped to the activity, so other fragments of that activity share the same instance.
     * activity!! throws if this is read before the fragment is attached; the first read happens in
     * onViewCreated.
     */
    private val viewModel: FiltersViewModel by lazy {
        ViewModelProviders.of(activity!!).get(FiltersViewModel::class.java)
    }

    /**
     * Rows of different wrapper classes never match. Two rows are the same item when they have the
     * same wrapper class and type. Range rows count as unchanged while left and right are equal,
     * and plain rows while their checked-items title is equal.
     */
    private val rows = createDiffCallback<Any>(
        { oldItem, newItem ->
            (oldItem is ItemFilterTypeRangeWrapper && newItem is ItemFilterTypeRangeWrapper && oldItem.type == newItem.type) ||
                    (oldItem is ItemFilterTypePlainWrapper && newItem is ItemFilterTypePlainWrapper && oldItem.type == newItem.type)
        },
        { oldItem, newItem ->
            (oldItem is ItemFilterTypeRangeWrapper && newItem is ItemFilterTypeRangeWrapper &&
                    oldItem.left == newItem.left && oldItem.right == newItem.right) ||
                    (oldItem is ItemFilterTypePlainWrapper && newItem is ItemFilterTypePlainWrapper &&
                            oldItem.checkedItemsTitle == newItem.checkedItemsTitle)
        }
    )

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.setPresenter(this)
        setupFilterTypes()
        // Each list the view model emits is submitted to rows, which the adapter below uses as its
        // data.
        observeSafely(viewModel.items, rows::submitList)
    }

    override fun initViews() {
        actionBar?.setDisplayHomeAsUpEnabled(true)
        toolbar?.setNavigationIcon(R.drawable.ic_close_white_24_px)
    }

    override fun onStart() {
        super.onStart()
        // Runs on each start, so the row summaries refresh after returning from a sub-screen.
        viewModel.loadItems()
    }

    fun onApplyClicked() {
        analytics.logEvent("filters_apply")
        // Nothing is returned here; slider changes already reached the view model through
        // selectFilter.
        activity?.finish()
    }

    fun onClearClicked() {
        analytics.logEvent("filters_drop")
        viewModel.reset()
    }

    private fun setupFilterTypes() {
        // Maps each wrapper class to its own row layout and binding; the bound item is read back
        // as viewModel.
        LastAdapter(rows, 2)
                .map(
                        ItemFilterTypeRangeWrapper::class.java,
                        Type<RangeFilterBinding>(R.layout.item_filter_type_range, null).apply {
                            onBind { holder ->
                                val binding = holder.binding
                                binding.rangeBar.setLegend(binding.viewModel!!.type.legend)
                                // Set from the item on every bind, so a recycled row shows that
                                // item's bounds rather than the previous row's.
                                binding.rangeBar.setRange(binding.viewModel!!.left, binding.viewModel!!.right)
                                binding.rangeBar.setOnRangeBarChangeListener(
                                        object : CustomRangeBar.OnRangeBarChangeListener {
                                            override fun onRangeChanged(bar: CustomRangeBar?,
                                                                        left: Int, right: Int,
                                                                        lText: String?, rText: String?) {
                                                val item = binding.viewModel!!
                                                // Storing the bounds in the item keeps later rebinds
                                                // and the left/right diff in step with the slider.
                                                item.left = left
                                                item.right = right
                                                viewModel.selectFilter(OptionRangeFilterCategory.CookingTimeFilter(
                                                        selectedStart = left, selectedEnd = right))
                                            }
                                        })
                            }
                        })
                .map(
                        ItemFilterTypePlainWrapper::class.java,
                        Type<FilterSummaryBinding>(R.layout.item_filter_type_plain, null).apply {
                            onClick { holder ->
                                val binding = holder.binding
                                val type = binding.viewModel!!.type
                                // The title is logged first; if the context is not a
                                // FilterSelectionListener, the click does nothing more.
                                analytics.logEvent("filter_click", mapOf("name" to type.title))
                                (context as? FilterSelectionListener)?.onFilterSelected(type)
                            }
                        })
                .into(binding.list)
    }

    companion object {

        fun newInstance() = FiltersFragment()
    }
}
