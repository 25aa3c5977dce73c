/*
 * Holds an active filter category, its display title and an optional id.
 */
package com.elrebex.eatathome.ui.filter

import com.elrebex.eatathome.model.filter.FilterCategory

data class ItemFilterBadgeWrapper(
    val activeFilter: FilterCategory,
    val title: String,
    val id: Int? = null
)
