/*
 * Plain row item: a filter category and its checked-items summary text.
 */
package com.elrebex.eatathome.ui.filter

import com.elrebex.eatathome.model.filter.FilterCategory

data class ItemFilterTypePlainWrapper(
    val type: FilterCategory,
    val checkedItemsTitle: String
)
