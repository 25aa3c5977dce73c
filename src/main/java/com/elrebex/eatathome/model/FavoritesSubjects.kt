/*
 * Holds two hot streams for favorite changes, one for recipe ids and one for groups; subscribers
 * get only values emitted after they subscribe.
 */
package com.elrebex.eatathome.model

import com.elrebex.eatathome.data.local.entity.FavoriteGroup

import io.reactivex.subjects.PublishSubject

class FavoritesSubjects {
    val recipeIdsSubject: PublishSubject<List<Int>> = PublishSubject.create<List<Int>>()
    val groupsSubject: PublishSubject<List<FavoriteGroup>> = PublishSubject.create<List<FavoriteGroup>>()
}
