/*
 * Range row item; left and right are mutable, so slider edits persist.
 */
package com.elrebex.eatathome.ui.filter

import com.elrebex.eatathome.model.filter.OptionRangeFilterCategory

data class ItemFilterTypeRangeWrapper(
    val type: OptionRangeFilterCategory,
    var left: Int,
    var right: Int
)
