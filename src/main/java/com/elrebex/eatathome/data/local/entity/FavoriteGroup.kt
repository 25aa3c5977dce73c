/*
 * Immutable named group of recipes, holding an id, title and recipe ids.
 */
package com.elrebex.eatathome.data.local.entity

data class FavoriteGroup(val id: String, val title: String, val recipeIds: List<Int>)
