/*
 * Drives TimersService with its own intents and reads the timers model: adding, pausing, rewinding
 * and removing a timer, the service stopping itself once the list is empty, and a finished timer
 * leaving the list, posting a notification and starting an activity with its name and duration.
 * Time passes by idling the main looper, whose clock the instrumented timers read.
 */
package com.elrebex.eatathome.model

import android.app.Notification
import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.os.Looper
import com.elrebex.eatathome.core.di.AppDependencies
import com.elrebex.eatathome.model.TimersService.TimerIntents.createAddIntent
import com.elrebex.eatathome.model.TimersService.TimerIntents.createPauseIntent
import com.elrebex.eatathome.model.TimersService.TimerIntents.createRemoveIntent
import com.elrebex.eatathome.model.TimersService.TimerIntents.createRewindIntent
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.time.Duration

// Instrumented, so that the timers read the test clock.
@RunWith(RobolectricTestRunner::class)
@Config(instrumentedPackages = ["com.elrebex.eatathome.model"])
class TimersServiceTest {
    private val app = RuntimeEnvironment.getApplication()
    private val timers = AppDependencies().timersModel.timers
    /**
     * Only created here; each command then arrives through send.
     */
    private val service = Robolectric.buildService(TimersService::class.java).create()

    /**
     * Every command goes in with flags 0 and start id 1.
     */
    private fun send(intent: Intent) = service.withIntent(intent).startCommand(0, 1)

    /**
     * Moves the main looper's clock forward and runs the tasks due within that span.
     */
    private fun pass(seconds: Long) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds))

    /**
     * Fails unless exactly one timer exists.
     */
    private fun timer() = timers.value!!.single()

    @Test
    fun addPauseRewindAndRemove() {
        send(createAddIntent(app, "Борщ", 60_000))
        assertEquals("Борщ", timer().name)
        pass(10)
        // 60 s less the 10 s passed leaves 0:50.
        assertEquals("0:50", timer().formattedTime)

        send(createPauseIntent(app, timer().id))
        pass(10)
        // Ten paused seconds leave the time at 0:50.
        assertTrue(timer().isPaused)
        assertEquals("0:50", timer().formattedTime)

        send(createRewindIntent(app, timer().id))
        // Rewind sets the timer back to its full minute.
        assertEquals("1:00", timer().formattedTime)

        send(createRemoveIntent(app, timer().id))
        assertTrue(timers.value!!.isEmpty())
        // Removing the last timer makes the service stop itself.
        assertTrue(shadowOf(service.get()).isStoppedBySelf)
    }

    @Test
    fun aFinishedTimerLeavesTheListAndIsReported() {
        send(createAddIntent(app, "Яйца", 5_000))
        send(createAddIntent(app, "Рис", 60_000))
        // After 6 s the 5 s timer has finished and left the list; the 60 s one still runs.
        pass(6)

        assertEquals(listOf("Рис"), timers.value!!.map { it.name })
        // A timer still runs, so the service has not stopped.
        assertFalse(shadowOf(service.get()).isStoppedBySelf)
        val manager = app.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        val titles = shadowOf(manager).allNotifications.map { it.extras.getString(Notification.EXTRA_TITLE) }
        assertTrue("Яйца" in titles)
        // The activity started for the finished timer carries its name and its full duration in
        // milliseconds.
        val started = shadowOf(app).nextStartedActivity
        assertEquals("Яйца", started.getStringExtra("timerName"))
        assertEquals(5_000L, started.getLongExtra("timerDuration", 0))

        // Sixty more seconds finish the second timer too, emptying the list.
        pass(60)
        assertTrue(timers.value!!.isEmpty())
        assertTrue(shadowOf(service.get()).isStoppedBySelf)
        // Each finished timer's notification opens the app with that timer's own name.
        val opened = listOf(18, 19).map { shadowOf(shadowOf(manager).getNotification(it).contentIntent).savedIntent }
        assertEquals(listOf("Яйца", "Рис"), opened.map { it.getStringExtra("timerName") })
    }
}
