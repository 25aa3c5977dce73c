/*
 * Cooking-method filter item from JSON, id taken from oid, carrying a list of recipe ids.
 */
package com.elrebex.eatathome.data.sources.network.entities

import com.google.gson.annotations.SerializedName

data class CookingMethodEntity(
	@SerializedName("oid") override val id: Int,
	override val title: String,
	val recipeIds: List<Int>
) : FilterItemEntity
