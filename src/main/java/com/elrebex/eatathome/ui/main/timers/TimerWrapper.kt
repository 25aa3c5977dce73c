/*
 * Row model for the timers list that copies display fields from a Timer; as a data class, its
 * equality also decides whether a row's content changed.
 */
package com.elrebex.eatathome.ui.main.timers

import com.elrebex.eatathome.model.filter.Timer

data class TimerWrapper(
    val id: Int,
    val name: String,
    val timeString: String,
    val percent: Int,
    private val isPaused: Boolean,
    val entity: Timer
) {

    companion object Factory {
        fun create(entity: Timer): TimerWrapper {
            return TimerWrapper(
                entity.id, entity.name, entity.formattedTime, entity.progressPercent, entity.isPaused, entity)
        }
    }
}
