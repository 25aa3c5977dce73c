/*
 * Contract for filters holding a replaceable set of chosen filter items.
 */
package com.elrebex.eatathome.model.filter

import com.elrebex.eatathome.data.sources.network.entities.FilterItemEntity

interface FilterSelection {
    var selected: Set<FilterItemEntity>
}
