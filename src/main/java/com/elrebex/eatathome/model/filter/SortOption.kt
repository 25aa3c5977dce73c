/*
 * Sort choices pairing a resource-based display title with a fixed key string, as singletons
 * sharing lazily obtained resources.
 */
package com.elrebex.eatathome.model.filter

import com.elrebex.eatathome.R
import com.elrebex.eatathome.core.di.AppDependencies
import java.io.Serializable

sealed class SortOption(val title: String, val key: String) : Serializable {
    object PopularitySort : SortOption(resources.getString(R.string.sort_popularity), "popular")
    object PublishedAtSort : SortOption(resources.getString(R.string.sort_published_at), "published_at")

    companion object {
        /**
         * Lazy, so resources are looked up only when a sort option is first initialised.
         */
        val resources by lazy { AppDependencies().resources }
    }
}
