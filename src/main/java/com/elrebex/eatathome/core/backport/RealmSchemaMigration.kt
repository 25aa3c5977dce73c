/*
 * Shrinks an old Realm schema to the fields listed in keptFieldsByClass. First each class loses
 * every field not listed for it, then every class with no entry is removed. Nothing changes unless
 * the stored version is below the new one.
 */
package com.elrebex.eatathome.core.backport

import android.util.Log
import io.realm.DynamicRealm
import io.realm.RealmMigration

class RealmSchemaMigration : RealmMigration {
    override fun migrate(realm: DynamicRealm, oldVersion: Long, newVersion: Long) {
        Log.v(TAG, "migrate(old = $oldVersion, new = $newVersion)")
        if (oldVersion >= newVersion) return
        Log.v(TAG, "migrate(): performing migration")
        realm.schema.all.forEach { realmObjectSchema ->
            realmObjectSchema.fieldNames.filter {
                // A class missing from the map gives null, and null != true, so all its fields are
                // dropped before the class itself is removed in the second pass.
                keptFieldsByClass[realmObjectSchema.className]?.contains(it) != true
            }.forEach {
                realmObjectSchema.removeField(it)
            }
        }
        realm.schema.all.map { it.className }.filter { !keptFieldsByClass.containsKey(it) }.forEach {
            realm.schema.remove(it)
        }
        Log.v(TAG, "migrate(): schema = ${realm.schema.all.joinToString { "${it.className}(${it.fieldNames.joinToString()})" }}")
    }

    companion object {
        private const val TAG = "BackportFromV1"

        /**
         * Keeps exactly the fields seed reads; a field added there must also be added here.
         */
        private val keptFieldsByClass = hashMapOf(
            "User" to listOf("favorites"),
            "Recipe" to listOf("oid"),
            "FavoriteCategory" to listOf("id", "title", "recipes")
        )
    }
}
