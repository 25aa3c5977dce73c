/*
 * Pairs a filter entity with a mutable checked flag; create simply calls the constructor with both
 * values.
 */
package com.elrebex.eatathome.ui.filter

import com.elrebex.eatathome.data.sources.network.entities.FilterItemEntity

data class ItemCheckableFilterWrapper(
    val data: FilterItemEntity,
    var checked: Boolean
) {

    companion object {

        fun create(data: FilterItemEntity, checked: Boolean) =
                ItemCheckableFilterWrapper(data, checked)
    }
}
