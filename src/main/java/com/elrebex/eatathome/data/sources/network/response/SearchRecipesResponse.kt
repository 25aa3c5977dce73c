/*
 * Holds one page of a recipe search reply; Gson fills each field from the JSON key named in its
 * SerializedName annotation.
 */
package com.elrebex.eatathome.data.sources.network.response

import com.google.gson.annotations.SerializedName
import com.elrebex.eatathome.data.sources.network.entities.RecipeEntity

data class SearchRecipesResponse(
    @SerializedName("totalRecipes") val totalRecipes: Int,
    @SerializedName("totalPages") val totalPages: Int,
    @SerializedName("currentPage") val currentPage: Int,
    @SerializedName("searchResults") val searchResults: List<RecipeEntity>
)
