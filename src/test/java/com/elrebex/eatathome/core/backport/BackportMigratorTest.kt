/*
 * Checks that start-up moves favorite groups from old Realm User records into the new local
 * storage, ahead of a group already there, keeping the id and recipe ids, and that a second
 * onCreate does not copy them again.
 */
package com.elrebex.eatathome.core.backport

import com.elrebex.eatathome.App
import com.elrebex.eatathome.core.di.AppDependencies
import io.realm.Realm
import io.realm.RealmList
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class BackportMigratorTest {

    @Test
    fun startUpMovesOldFavoritesOnce() {
        // A group already in the new storage before start-up, so the test shows the moved group
        // lands before it.
        AppDependencies().favoriteModel.createGroup("Новая")
        val oldGroup = FavoriteCategory().apply {
            id = 3
            title = "Старая"
            recipes = RealmList<Recipe>().apply { add(Recipe().apply { oid = 42 }) }
        }
        Realm.getDefaultInstance().executeTransaction {
            it.copyToRealm(User().apply { favorites = RealmList<FavoriteCategory>().apply { add(oldGroup) } })
        }

        val app = RuntimeEnvironment.getApplication() as App
        // Running onCreate twice shows the move happens once; a repeat would list "Старая" a
        // second time.
        app.onCreate()
        app.onCreate()

        val groups = AppDependencies().localStorage.favorites.toList()
        assertEquals(listOf("Старая", "Новая"), groups.map { it.title })
        assertEquals("3" to listOf(42), groups[0].id to groups[0].recipeIds)
    }
}
