/*
 * Delegates a nullable String property to LocalStorage's preferences under name. An unset key
 * reads as null, and SharedPreferences treats writing null as removing the key.
 */
package com.elrebex.eatathome.data.local.common

import com.elrebex.eatathome.data.local.LocalStorage
import kotlin.reflect.KProperty

class StringPreference(val name: String) {

    operator fun getValue(thisRef: LocalStorage, property: KProperty<*>): String? =
        thisRef.prefs.getString(name, null)

    operator fun setValue(thisRef: LocalStorage, property: KProperty<*>, value: String?) {
        thisRef.prefs.edit().putString(name, value).apply()
    }
}
