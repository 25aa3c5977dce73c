package com.elrebex.eatathome.core.diff

import android.support.v7.util.DiffUtil
import com.elrebex.eatathome.diff.ObservableList

/**
 * An empty ObservableList whose updates are diffed with these two comparisons.
 */
fun <T> createDiffCallback(sameItem: (T, T) -> Boolean, sameContent: (T, T) -> Boolean): ObservableList<T> =
    ObservableList(object : DiffUtil.ItemCallback<T>() {
        // This is the identity check. DiffUtil compares contents only for pairs where it returns
        // true, so it must not depend on changing fields.
        override fun areItemsTheSame(oldItem: T, newItem: T) = sameItem(oldItem, newItem)
        override fun areContentsTheSame(oldItem: T, newItem: T) = sameContent(oldItem, newItem)
    })
