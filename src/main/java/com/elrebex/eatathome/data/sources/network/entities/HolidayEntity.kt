/*
 * Holiday filter item from JSON, with its id read from oid, a position and Joda DateTime bounds.
 */
package com.elrebex.eatathome.data.sources.network.entities

import com.google.gson.annotations.SerializedName
import org.joda.time.DateTime

/**
 * Both startAt and endAt may be null.
 */
data class HolidayEntity(
        @SerializedName("oid") override val id: Int,
        override val title: String,
        val startAt: DateTime?,
        val endAt: DateTime?,
        val position: Int
) : FilterItemEntity
