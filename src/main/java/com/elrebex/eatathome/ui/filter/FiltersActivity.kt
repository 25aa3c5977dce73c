/*
 * Hosts the filter screens in one activity. It starts on the category list and, acting as
 * FilterSelectionListener, swaps in the checklist for whichever category is picked.
 */
package com.elrebex.eatathome.ui.filter

import android.os.Bundle
import android.view.MenuItem
import com.elrebex.eatathome.R
import com.elrebex.eatathome.databinding.FrameLayoutBaseBinding
import com.elrebex.eatathome.model.filter.FilterCategory
import com.elrebex.eatathome.ui.common.BaseActivity

class FiltersActivity : BaseActivity<FrameLayoutBaseBinding>(),
    FilterSelectionListener {

    override val layoutId = R.layout.activity_filters

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // This runs on every creation, including recreation with a saved state.
        replaceFragment(FiltersFragment.newInstance())
    }

    override fun onOptionsItemSelected(item: MenuItem) =
        when (item.itemId) {
            android.R.id.home -> {
                // The toolbar home arrow acts like back and returns true to mark the item handled.
                onBackPressed(); true
            }
            else -> super.onOptionsItemSelected(item)
        }

    override fun onFilterSelected(type: FilterCategory) {
        replaceFragment(CheckableFilterFragment.newInstance(type), true, true)
    }
}
