/*
 * Robolectric UI tests for the main activity's timers tab. They open the tab, start timers through
 * the new-timer dialog and tap rows and their actions, then check the shown texts, the tab's count
 * badge and the dialogs. Service starts the app makes are only recorded, so a test calls serve
 * after each action meant to reach TimersService and before it checks the screen. Time moves only
 * through pass. The last two tests follow an expired timer's broadcast report into the activity
 * and its repeat dialog.
 */
package com.elrebex.eatathome.ui.main.timers

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Looper
import android.support.v4.content.LocalBroadcastManager
import android.view.View
import android.widget.EditText
import android.widget.NumberPicker
import android.widget.TextView
import com.elrebex.eatathome.R
import com.elrebex.eatathome.TestServer
import com.elrebex.eatathome.model.TimersService
import com.elrebex.eatathome.texts
import com.elrebex.eatathome.ui.common.descendants
import com.elrebex.eatathome.ui.common.idle
import com.elrebex.eatathome.ui.main.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowChoreographer
import org.robolectric.shadows.ShadowDialog
import java.time.Duration

/** The timers tab with the timers service behind it; the model package reads the test clock. */
@RunWith(RobolectricTestRunner::class)
@Config(instrumentedPackages = ["com.elrebex.eatathome.model"])
class TimersTabTest {
    /**
     * Kotlin runs this block before the property initializers below because it comes first, so the
     * server and frame delay are set before the service is created.
     */
    init {
        TestServer.start()
        // Frames take no time, so the list shows whole seconds.
        ShadowChoreographer.setFrameDelay(Duration.ZERO)
    }

    private val app = RuntimeEnvironment.getApplication()
    /**
     * Lazy, so an activity is set up only when a test first uses the screen; the restart test
     * builds its own activity from an intent and never touches this one.
     */
    private val controller by lazy { Robolectric.buildActivity(MainActivity::class.java).setup() }
    private val screen get() = controller.get().window.decorView
    private val service = Robolectric.buildService(TimersService::class.java).create()

    /** Hands the commands the app sent to the service, then lets the screen catch up. */
    private fun serve() {
        // Each nextStartedService call takes one recorded start off the queue, and the loop ends
        // at the first null.
        while (true) service.withIntent(shadowOf(app).nextStartedService ?: break).startCommand(0, 1)
        idle()
    }

    /**
     * Moves the paused main looper's clock forward and runs every task due by then; for example,
     * pass(30) turns a 2:00 timer into 1:30.
     */
    private fun pass(seconds: Long) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds))

    /** Clicks the shown text, or the row or button that holds it. */
    private fun View.tap(text: String) {
        var view: View = descendants<TextView>().first { it.isShown && it.text.toString() == text }
        // Climbs from the text to the nearest ancestor with a click listener, such as a list row;
        // if no ancestor below the window root has one, the cast throws.
        while (!view.hasOnClickListeners()) view = view.parent as View
        view.performClick()
        idle()
    }

    /**
     * Matches minutes and seconds such as 1:30; single() fails if no timer or several timers are
     * shown.
     */
    private fun time() = screen.texts().single { it.matches(Regex("\\d+:\\d\\d")) }

    private fun dialog() = ShadowDialog.getLatestDialog().also { assertTrue(it.isShowing) }.window!!.decorView

    private fun nameField() = dialog().findViewById<EditText>(R.id.etTimerName)!!

    private fun minutePicker() = dialog().findViewById<NumberPicker>(R.id.npMinute)!!

    private fun badge() = screen.findViewById<View>(R.id.itemTimers)!!.descendants<CountBadgeView>().single()

    private fun openTimersTab() = screen.findViewById<View>(R.id.itemTimers)!!.performClick().also { idle() }

    private fun startTimer(name: String, minutes: Int) {
        screen.descendants<View>().first { it.contentDescription == "Новый таймер" }.performClick()
        idle()
        nameField().setText(name)
        minutePicker().value = minutes
        dialog().tap("Запустить")
        serve()
    }

    @Test
    fun aTimerStartedFromPlusIsListedCountedPausedRewoundAndStopped() {
        openTimersTab()
        assertTrue("Нет запущенных таймеров" in screen.texts())

        startTimer("Яйца", 2)
        assertTrue(screen.texts().containsAll(listOf("Яйца", "2:00")))
        assertEquals(listOf("1"), badge().texts())
        pass(30)
        assertEquals("1:30", time())

        screen.tap("Яйца")
        screen.tap("Пауза")
        serve()
        // While paused, the timer keeps 1:30 even though 30 more seconds pass.
        pass(30)
        assertEquals("1:30", time())
        screen.tap("Яйца")
        screen.tap("Сначала")
        serve()
        assertEquals("2:00", time())

        screen.tap("Яйца")
        screen.tap("Стоп")
        serve()
        assertTrue("Нет запущенных таймеров" in screen.texts())
        assertEquals(View.GONE, badge().visibility)

        // Started as it opens, at no hours, a timer runs for the least of one minute.
        screen.descendants<View>().first { it.contentDescription == "Новый таймер" }.performClick()
        idle()
        assertEquals("минута", dialog().findViewById<TextView>(R.id.tvMinuteHint)!!.text.toString())
        // The hour picker shows: it is not laid out 0 px wide.
        assertTrue(dialog().findViewById<View>(R.id.npHour)!!.width > 0)
        dialog().tap("Запустить")
        serve()
        assertEquals("1:00", time())
    }

    @Test
    fun anExpiredTimerIsReportedAndItsDialogStartsItAgain() {
        val reports = mutableListOf<Intent>()
        LocalBroadcastManager.getInstance(app).registerReceiver(object : BroadcastReceiver() {
            override fun onReceive(context: Context, intent: Intent) {
                reports += intent
            }
        }, IntentFilter("timer_action"))
        openTimersTab()
        startTimer("Рис", 1)
        // One second past the one-minute timer's end, so its report has been broadcast.
        pass(61)

        val report = reports.single()
        assertEquals("Рис", report.getStringExtra("timerName"))
        // The -1 defaults make a missing extra fail the comparison instead of reading as zero.
        assertEquals(0L to 1L, report.getLongExtra("timerHours", -1) to report.getLongExtra("timerMinutes", -1))
        // Delivers the activity start that the report caused to the running activity as a new
        // intent.
        controller.newIntent(shadowOf(app).nextStartedActivity)
        idle()
        assertTrue(dialog().texts().containsAll(listOf("Время вышло!", "Рис")))
        assertEquals(1, ShadowDialog.getShownDialogs().count { it.isShowing })

        dialog().tap("Повторить")
        assertEquals("Рис", nameField().text.toString())
        assertEquals(1, minutePicker().value)
        dialog().tap("Запустить")
        serve()
        assertTrue(screen.texts().containsAll(listOf("Рис", "1:00")))
    }

    @Test
    fun startedByTheReportItShowsTheDialogOnceAcrossARestart() {
        // 5,400,000 ms is 90 minutes, which the repeat dialog must show as 1 hour and 30 minutes.
        val report = Intent(app, MainActivity::class.java).putExtra("timerName", "Суп").putExtra("timerDuration", 5_400_000L)
        Robolectric.buildActivity(MainActivity::class.java, report).setup().recreate()
        idle()
        // distinct() counts each dialog once however often it is listed, so this checks that the
        // restart did not open a second one.
        assertEquals(1, ShadowDialog.getShownDialogs().filter { it.isShowing }.distinct().size)

        dialog().tap("Повторить")
        assertEquals("Суп", nameField().text.toString())
        assertEquals(1 to 30, dialog().findViewById<NumberPicker>(R.id.npHour)!!.value to minutePicker().value)
    }
}
