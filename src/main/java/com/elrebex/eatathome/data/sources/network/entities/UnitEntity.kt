/*
 * Holds a measurement unit's title together with its genitive and plural genitive forms, each read
 * from JSON by Gson.
 */
package com.elrebex.eatathome.data.sources.network.entities

import com.google.gson.annotations.SerializedName

data class UnitEntity(
        @SerializedName("title")
        val title: String,
        @SerializedName("genitive")
        val genitive: String,
        @SerializedName("plural_genitive")
        val pluralGenitive: String
)
