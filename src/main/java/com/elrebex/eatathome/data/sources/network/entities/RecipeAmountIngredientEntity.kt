/*
 * Recipe ingredient line parsed by Gson, pairing an amount with nested ingredient and unit
 * entities.
 */
package com.elrebex.eatathome.data.sources.network.entities

import com.google.gson.annotations.SerializedName

/**
 * JSON keys oid, element, title_show and ingridient map to id, subCategory, title and ingredient.
 */
data class RecipeAmountIngredientEntity(
    @SerializedName("oid") val id: Int,
    val amount: Float,
    val units: String,
    @SerializedName("element") val subCategory: String,
    @SerializedName("title_show") val title: String,
    @SerializedName("ingridient") val ingredient: IngredientEntity,
    val unit: UnitEntity
)
