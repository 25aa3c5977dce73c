/*
 * Property delegate that reads a Boolean from LocalStorage's preferences under name, returning
 * default when the key is unset, and writes it back asynchronously with apply().
 */
package com.elrebex.eatathome.data.local.common

import com.elrebex.eatathome.data.local.LocalStorage
import kotlin.reflect.KProperty

class BooleanPreference(val name: String, val default: Boolean = false) {

    operator fun getValue(thisRef: LocalStorage, property: KProperty<*>): Boolean =
        thisRef.prefs.getBoolean(name, default)

    operator fun setValue(thisRef: LocalStorage, property: KProperty<*>, value: Boolean) {
        thisRef.prefs.edit().putBoolean(name, value).apply()
    }
}
