/*
 * Category filter item parsed by Gson, its id read from JSON key oid.
 */
package com.elrebex.eatathome.data.sources.network.entities

import com.google.gson.annotations.SerializedName

data class CategoryEntity(
	@SerializedName("oid") override val id: Int,
	override val title: String
) : FilterItemEntity
