/*
 * Delegates an Int property to LocalStorage's preferences under name. An unset key reads as
 * default (0 unless given), and writes use apply().
 */
package com.elrebex.eatathome.data.local.common

import com.elrebex.eatathome.data.local.LocalStorage
import kotlin.reflect.KProperty

class IntPreference(val name: String, val default: Int = 0) {

    operator fun getValue(thisRef: LocalStorage, property: KProperty<*>): Int =
        thisRef.prefs.getInt(name, default)

    operator fun setValue(thisRef: LocalStorage, property: KProperty<*>, value: Int) {
        thisRef.prefs.edit().putInt(name, value).apply()
    }
}
