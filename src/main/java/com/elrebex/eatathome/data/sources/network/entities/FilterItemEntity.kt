/*
 * Id-and-title contract that each filter entity implements, so all can be handled through one
 * type.
 */
package com.elrebex.eatathome.data.sources.network.entities

interface FilterItemEntity {
    val id: Int
    val title: String
}
