/*
 * Ingredient-category filter item from JSON, id from oid, holding an ingredient count and a list
 * of ingredient ids.
 */
package com.elrebex.eatathome.data.sources.network.entities

import com.google.gson.annotations.SerializedName

class IngredientCategoryEntity(
    @SerializedName("oid") override val id: Int,
    override val title: String,
    val ingridientsCount: Int,
    val ingridientIds: List<Int>
) : FilterItemEntity
