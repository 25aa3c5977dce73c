/*
 * Serializable sealed base for titled filter groups, sharing lazily obtained resources for title
 * lookup.
 */
package com.elrebex.eatathome.model.filter

import com.elrebex.eatathome.core.di.AppDependencies
import java.io.Serializable

sealed class FilterCategory(val title: String) : Serializable {
    companion object {
        val resources by lazy { AppDependencies().resources }
    }
}
