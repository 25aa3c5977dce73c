/*
 * Describes one recipe as Gson reads it from network JSON, with the steps and ingredient amounts
 * parsed into their own nested entity types.
 */
package com.elrebex.eatathome.data.sources.network.entities

import com.google.gson.annotations.SerializedName

/**
 * The SerializedName keys, not the property names, have to match the JSON, so properties can be
 * renamed freely; rating stays a String, and videoUrl is the only nullable field.
 */
data class RecipeEntity(
        @SerializedName("oid")
        val id: Int,
        @SerializedName("servings")
        val servingsCount: Int,
        @SerializedName("cuisine_id")
        val themeId: Int,
        val rating: String,
        @SerializedName("is_paid")
        val isPaid: Boolean,
        val title: String,
        val description: String,
        @SerializedName("video")
        val videoUrl: String?,
        @SerializedName("cooking_time")
        val cookingTimeMinutes: Int,
        @SerializedName("recipe_steps")
        val cookingSteps: List<RecipeStepEntity>,
        @SerializedName("image_pad_v2_l")
        val imageUrlCard: String,
        @SerializedName("image_phone_v2_s")
        val imageUrlBig: String,
        @SerializedName("recipe_ingridients")
        val amountIngredients: List<RecipeAmountIngredientEntity>
)
