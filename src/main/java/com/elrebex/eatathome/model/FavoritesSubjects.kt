package com.elrebex.eatathome.model

import com.elrebex.eatathome.data.local.entity.FavoriteGroup

import io.b.i.b_2

/**
 * Streams that FavoritesModel pushes fresh favorites state into after each change.
 */
class FavoritesSubjects {
    val recipeIdsSubject: b_2<List<Int>> = b_2.e<List<Int>>()
    val groupsSubject: b_2<List<FavoriteGroup>> = b_2.e<List<FavoriteGroup>>()
}
