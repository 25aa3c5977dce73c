/*
 * Holds one cooking step from a recipe's JSON, with stepPosition taken from the server's
 * sort_order value.
 */
package com.elrebex.eatathome.data.sources.network.entities

import com.google.gson.annotations.SerializedName

/**
 * imageUrl is the only nullable field here.
 */
data class RecipeStepEntity(
        @SerializedName("oid")
        val id: Int,
        val text: String,
        @SerializedName("sort_order")
        val stepPosition: Int,
        @SerializedName("image_phone_v2")
        val imageUrl: String?
)
