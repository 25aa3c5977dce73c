/*
 * Follows one timer on Robolectric's shadow clock: its hours-and-minutes split and text, the
 * countdown after time passes, pause freezing it, and finishing at full progress.
 */
package com.elrebex.eatathome.model

import com.elrebex.eatathome.model.filter.Timer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowSystem
import org.robolectric.shadows.ShadowSystemClock
import java.time.Duration

// Instrumented, so that the timers read the test clock.
@RunWith(RobolectricTestRunner::class)
@Config(instrumentedPackages = ["com.elrebex.eatathome.model"])
class TimerTest {

    @Test
    fun remainingTimeTextAndPause() {
        // Started 5 s ago and 90 minutes long: 31 minutes later 90:00 − 31:00 − 0:05 = 58:55
        // remains.
        val timer = Timer(1, "Плов", 90 * 60_000L, ShadowSystem.currentTimeMillis() - 5_000)
        assertEquals(1L to 30L, timer.durationParts)
        // At an hour or more the text is hours and minutes; under an hour it is minutes and
        // seconds, as 58:55 shows.
        assertEquals("1:30", timer.formattedTime)

        ShadowSystemClock.advanceBy(Duration.ofMinutes(31))
        assertEquals("58:55", timer.formattedTime)
        timer.togglePause()
        ShadowSystemClock.advanceBy(Duration.ofMinutes(10))
        // Ten paused minutes do not count.
        assertEquals("58:55", timer.formattedTime)
        timer.togglePause()
        ShadowSystemClock.advanceBy(Duration.ofMinutes(58))
        assertFalse(timer.isFinished)
        // After 58 more minutes 0:55 was left; 55 more seconds reach zero.
        ShadowSystemClock.advanceBy(Duration.ofSeconds(55))
        assertTrue(timer.isFinished)
        assertEquals(100, timer.progressPercent)
    }
}
