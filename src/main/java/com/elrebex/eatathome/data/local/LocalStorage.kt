/*
 * Exposes typed app settings backed by one SharedPreferences object. Each property is delegated to
 * a preference class keyed by its string name, and favorites and oldSearchRequests are kept as
 * JSON with empty fallbacks.
 */
package com.elrebex.eatathome.data.local

import android.content.Context
import android.content.SharedPreferences
import com.elrebex.eatathome.data.local.common.JsonPreference
import com.elrebex.eatathome.data.local.common.StringPreference
import com.elrebex.eatathome.data.local.entity.FavoriteGroup
import com.elrebex.eatathome.data.local.entity.OldSearchRequests

class LocalStorage(
    val context: Context,
    val prefs: SharedPreferences
) {

    var analyticsId by StringPreference("analyticsId")

    var favorites by JsonPreference(
        "favorites",
        Array<FavoriteGroup>::class,
        emptyArray()
    )

    var oldSearchRequests by JsonPreference(
        "oldSearchRequests",
        OldSearchRequests::class,
        OldSearchRequests.empty()
    )
}
