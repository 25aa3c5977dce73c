/*
 * Moves favorite groups from a legacy Realm database into the preference-backed local storage.
 * Construction initializes Realm. migrate() installs a version 6 default configuration and then
 * runs seed(). seed() converts the first User's categories to FavoriteGroup, merges them into
 * storage and clears the old classes through RealmCleanup.
 */
package com.elrebex.eatathome.core.backport

import android.content.Context
import android.util.Log
import com.elrebex.eatathome.core.di.AppDependencies
import com.elrebex.eatathome.data.local.entity.FavoriteGroup
import io.realm.Realm
import io.realm.RealmConfiguration
import io.realm.exceptions.RealmMigrationNeededException

class BackportMigrator(private val context: Context) {

    init {
        // Realm.init must precede building any RealmConfiguration, so it runs at construction,
        // before migrate().
        Realm.init(context)
    }

    fun migrate() {
        Log.v(TAG, "migrate()")
        // Schema version 6 makes Realm run RealmSchemaMigration on older files, stripping them
        // down to the fields read in seed.
        Realm.setDefaultConfiguration(RealmConfiguration.Builder().schemaVersion(6).migration(
            RealmSchemaMigration()
        ).build())
        seed()
    }

    // Copies the favorites kept in the old Realm classes into local storage, then clears those classes
    private fun seed() {
        val realm: Realm = try {
            Realm.getDefaultInstance()
        } catch (e: RealmMigrationNeededException) {
            // If migration is still reported as needed, this fallback deletes the file and opens
            // it empty, so no User is found and nothing is copied.
            Realm.getInstance(RealmConfiguration.Builder().schemaVersion(6).deleteRealmIfMigrationNeeded().build())
        }
        Log.v(TAG, "seed()")
        var oldFavorites = emptyList<FavoriteGroup>()
        realm.where(User::class.java).findFirst()?.let { user ->
            oldFavorites = user.favorites?.map { oldCategory ->
                FavoriteGroup(oldCategory.id.toString(), oldCategory.title, oldCategory.recipes.map { it.oid })
            } ?: emptyList()
        }
        // Old groups come first and stored ones are appended without removing duplicates, so 2 old
        // plus 3 stored gives 5. Storage is written and the old classes are cleared only when at
        // least one old group exists.
        val newFavorites = oldFavorites.toMutableList()
        if (newFavorites.isNotEmpty()) {
            val storage by lazy { AppDependencies().localStorage }
            newFavorites.addAll(storage.favorites)
            Log.v(TAG, "seed(): groups = $newFavorites")
            storage.favorites = newFavorites.toTypedArray()
            realm.executeTransaction(RealmCleanup)
        }
        realm.close()
    }

    companion object {
        private const val TAG = "BackportFromV1"
    }
}
