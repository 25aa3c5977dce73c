/*
 * Wraps a mutable list of past search strings; empty() starts with none.
 */
package com.elrebex.eatathome.data.local.entity

data class OldSearchRequests(val list: MutableList<String>) {
    companion object {
        fun empty() = OldSearchRequests(mutableListOf())
    }
}
