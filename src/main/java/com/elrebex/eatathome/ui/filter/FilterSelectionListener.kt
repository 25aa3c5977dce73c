package com.elrebex.eatathome.ui.filter

import com.elrebex.eatathome.model.filter.FilterCategory

/**
 * Notifies that one filter type was selected.
 */
interface FilterSelectionListener {

    /**
     * Called with the category whose row was tapped, so its options can be shown.
     */
    fun onFilterSelected(category: FilterCategory)
}
