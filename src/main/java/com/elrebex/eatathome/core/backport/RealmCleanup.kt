package com.elrebex.eatathome.core.backport

import io.realm.Realm

/**
 * As a Realm.Transaction the three deletions run inside one transaction and commit together.
 */
internal object RealmCleanup : Realm.Transaction {

    // Removes the old objects once their favorites have been copied
    override fun execute(realm: Realm) {
        // Order matches the references: User holds categories, categories hold recipes.
        realm.delete(User::class.java)
        realm.delete(FavoriteCategory::class.java)
        realm.delete(Recipe::class.java)
    }
}
