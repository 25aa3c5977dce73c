/*
 * Fetches plain and plural strings by resource id from the resources of the Context given at
 * construction.
 */
package com.elrebex.eatathome.common.resources

import android.content.Context

class StringResources(context: Context) {
    private val resources = context.resources

    fun getString(id: Int) : String {
        return resources.getString(id)
    }

    fun getQuantityString(id: Int, count: Int) : String {
        // The count both picks the plural form and fills the string's format argument.
        return resources.getQuantityString(id, count, count)
    }
}
