/*
 * Delegates a Long property to LocalStorage's preferences under name, reading 0 when the key is
 * unset and writing through apply().
 */
package com.elrebex.eatathome.data.local.common

import com.elrebex.eatathome.data.local.LocalStorage
import kotlin.reflect.KProperty

class LongPreference(val name: String) {

    operator fun getValue(thisRef: LocalStorage, property: KProperty<*>): Long {
        return thisRef.prefs.getLong(name, 0L)
    }

    operator fun setValue(thisRef: LocalStorage, property: KProperty<*>, value: Long) {
        thisRef.prefs.edit().putLong(name, value).apply()
    }
}
