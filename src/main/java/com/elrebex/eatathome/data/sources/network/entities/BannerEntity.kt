/*
 * Gson-parsed banner record; JSON keys oid and image_ipad fill id and imageUrl.
 */
package com.elrebex.eatathome.data.sources.network.entities

import com.google.gson.annotations.SerializedName

data class BannerEntity(
		@SerializedName("oid") val id: Int,
		val link: String,
		val subtitle: String,
		val title: String,
		@SerializedName("image_ipad") val imageUrl: String
)
