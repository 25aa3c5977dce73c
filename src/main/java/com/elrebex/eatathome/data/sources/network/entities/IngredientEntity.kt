/*
 * Ingredient filter item parsed by Gson; JSON keys oid, use_for_search and ingridient_category_id
 * fill id, isUsedForSearch and categoryId.
 */
package com.elrebex.eatathome.data.sources.network.entities

import com.google.gson.annotations.SerializedName

data class IngredientEntity(
    @SerializedName("oid") override val id: Int,
    override val title: String,
    @SerializedName("use_for_search") val isUsedForSearch: Boolean,
    @SerializedName("ingridient_category_id") val categoryId: Int
) : FilterItemEntity
