/*
 * Describes a recipe theme from network JSON; recipeIds refers to recipes by the id that
 * RecipeEntity reads from oid.
 */
package com.elrebex.eatathome.data.sources.network.entities

import com.google.gson.annotations.SerializedName

/**
 * The free and paid display flags are read as two independent booleans, separate from isPaid.
 */
data class ThemeEntity(
        @SerializedName("oid")
        val id: Int,
        val title: String,
        val position: Int,
        @SerializedName("show_in_free")
        val shouldBeShownInFree: Boolean,
        @SerializedName("show_in_paid")
        val shouldBeShownInPaid: Boolean,
        @SerializedName("is_paid")
        val isPaid: Boolean,
        @SerializedName("image_phone_v2_b")
        val imageUrl: String,
        @SerializedName("image_pad_v2_r_s")
        val thumbImageUrl: String,
        @SerializedName("recipe_ids")
        val recipeIds: List<Int>
)
