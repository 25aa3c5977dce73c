/*
 * Delegates a property of any type to a JSON string in LocalStorage's preferences. One shared Gson
 * serializes values on write and parses them on read.
 */
package com.elrebex.eatathome.data.local.common

import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.elrebex.eatathome.data.local.LocalStorage
import kotlin.reflect.KClass
import kotlin.reflect.KProperty

class JsonPreference<T : Any>(
    val name: String,
    private val clazz: KClass<T>,
    private val default: T
) {

    operator fun getValue(thisRef: LocalStorage, property: KProperty<*>): T = get(thisRef)

    operator fun setValue(thisRef: LocalStorage, property: KProperty<*>, value: T) {
        thisRef.prefs.edit().putString(name, gson.toJson(value)).apply()
    }

    private fun get(storage: LocalStorage) = try {
        // An absent key parses the serialized default, and any exception while parsing also yields
        // default, so unparsable stored JSON reads as default instead of throwing.
        gson.fromJson(storage.prefs.getString(name, gson.toJson(default)), clazz.java)
    } catch (e: Exception) {
        default
    }

    companion object {
        val gson: Gson = GsonBuilder().create()
    }
}
