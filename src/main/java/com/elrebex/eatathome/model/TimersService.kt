/*
 * Runs countdown timers in a foreground service driven by intents built in the companion object.
 * Each intent adds, removes, pauses or rewinds a timer in an in-memory list. A once-per-second
 * loop on the main looper then drops finished timers, alerts for each with a notification, an
 * activity launch and a local broadcast, and pushes the remaining list to timersModel.timers. The
 * service stops itself when the list empties, and its id counter restarts at 1 whenever the
 * service is created again.
 */
package com.elrebex.eatathome.model

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.app.Service
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Build
import android.os.Handler
import android.os.IBinder
import android.os.Looper
import android.support.v4.app.NotificationCompat
import android.support.v4.content.LocalBroadcastManager

import com.elrebex.eatathome.R
import com.elrebex.eatathome.core.di.AppDependencies
import com.elrebex.eatathome.model.filter.Timer
import com.elrebex.eatathome.ui.main.MainActivity

class TimersService : Service() {

    /**
     * The intents target this service; the action string picks the branch in onStartCommand, and
     * the extras carry its arguments.
     */
    companion object TimerIntents {

        // Actions
        private const val ACTION_REMOVE_TIMER =
            "com.elrebex.eatathome.ui.main.timers.REMOVE_TIMER"
        private const val ACTION_ADD_TIMER =
            "com.elrebex.eatathome.ui.main.timers.ADD_TIMER"
        private const val ACTION_PAUSE_TIMER =
            "com.elrebex.eatathome.ui.main.timers.PAUSE_TIMER"
        private const val ACTION_REWIND_TIMER =
            "com.elrebex.eatathome.ui.main.timers.REWIND_TIMER"

        // Intent extras
        private const val EXTRA_TIMER_ID = "com.elrebex.eatathome.ui.main.timers.TIMER_ID"
        private const val EXTRA_TIMER_NAME = "com.elrebex.eatathome.ui.main.timers.TIMER_NAME"
        private const val EXTRA_TIMER_DURATION = "com.elrebex.eatathome.ui.main.timers.TIMER_DURATION"

        /**
         * The new timer's id is not returned here; it is assigned only when the service handles
         * the intent.
         */
        fun createAddIntent(context: Context, timerName: String, duration: Long) =
            createTimerIntent(context, ACTION_ADD_TIMER).apply {
                putExtra(EXTRA_TIMER_NAME, timerName)
                putExtra(EXTRA_TIMER_DURATION, duration)
            }

        fun createPauseIntent(context: Context, timerId: Int) =
            createTimerIntent(context, ACTION_PAUSE_TIMER).apply {
                putExtra(EXTRA_TIMER_ID, timerId)
            }

        fun createRewindIntent(context: Context, timerId: Int) =
            createTimerIntent(context, ACTION_REWIND_TIMER).apply {
                putExtra(EXTRA_TIMER_ID, timerId)
            }

        fun createRemoveIntent(context: Context, timerId: Int) =
            createTimerIntent(context, ACTION_REMOVE_TIMER).apply {
                putExtra(EXTRA_TIMER_ID, timerId)
            }

        private fun createTimerIntent(context: Context, action: String) =
            Intent(context, TimersService::class.java).apply {
                this.action = action
            }
    }

    private val timersModel: TimersModel by lazy {
        AppDependencies().timersModel
    }

    /**
     * Ticks and cleanup all run on this handler, and service callbacks also run on the main
     * thread, so timers is only touched there.
     */
    private val mainHandler = Handler(Looper.getMainLooper())
    private val timers: MutableList<Timer> = mutableListOf()
    private lateinit var channelId: String
    /**
     * Grows by one per add and is never decremented, so ids are not reused within one service
     * instance.
     */
    private var nextTimerId: Int = 1

    override fun onCreate() {
        super.onCreate()
        // Must run before any notification is built, since every builder reads channelId.
        channelId = createNotificationChannel()
    }

    override fun onBind(intent: Intent?): IBinder? = null

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        intent?.let {
            // Defaults to 0 when absent; ids start at 1, so 0 matches no timer, and remove, pause
            // and rewind then do nothing.
            val timerId = it.getIntExtra(EXTRA_TIMER_ID, 0)
            val currentTime = System.currentTimeMillis()

            when (it.action) {
                ACTION_ADD_TIMER -> {
                    // A missing name becomes empty and a missing duration 0.
                    val timerName = it.getStringExtra(EXTRA_TIMER_NAME).orEmpty()
                    val duration = it.getLongExtra(EXTRA_TIMER_DURATION, 0)
                    // The start time is the moment the intent is handled, not when it was created.
                    timers.add(Timer(nextTimerId, timerName, duration, currentTime))
                    nextTimerId++
                }
                ACTION_REMOVE_TIMER -> {
                    timers.removeAll { timer -> timer.id == timerId }
                }
                ACTION_PAUSE_TIMER -> {
                    timers.find { timer -> timer.id == timerId }?.togglePause()
                }
                ACTION_REWIND_TIMER -> {
                    timers.find { timer -> timer.id == timerId }?.let { timer ->
                        timer.setStartTime(currentTime)
                        timer.setCurrentPauseStart(currentTime)
                    }
                }
            }

            // Removing the last timer stops the service here, yet updateTimers below still runs
            // once and emits the empty list.
            if (timers.isEmpty()) {
                mainHandler.removeCallbacksAndMessages(null)
                stopForeground(true)
                stopSelf()
            } else {
                showForegroundNotification()
            }
            // Clears the pending tick before starting the loop again, so each command leaves one
            // scheduled tick instead of stacking a second one-second chain.
            mainHandler.removeCallbacksAndMessages(null)
            updateTimers()
        }
        // Если сервис будет уничтожен системой - перезапустить его
        return Service.START_STICKY
    }

    override fun onDestroy() {
        // Drops the pending tick so the loop does not run after destruction.
        mainHandler.removeCallbacksAndMessages(null)
        super.onDestroy()
    }

    private fun updateTimers() {
        // Finished timers leave the list before it is published, and the foreground text is
        // refreshed with the new count; each finished timer then triggers its alerts.
        timers.filter { it.isFinished }
            .also { finishedTimers ->
                if (finishedTimers.isNotEmpty()) {
                    timers.removeAll(finishedTimers)
                    showForegroundNotification()
                }
            }
            .forEach { timer ->
                showTimerNotification(timer)
            }

        // Publishes a copy, so subscribers don't see later changes to the mutable list.
        timersModel.timers.onNext(timers.toList())

        if (timers.isEmpty()) {
            mainHandler.removeCallbacksAndMessages(null)
            stopForeground(true)
            stopSelf()
        } else {
            // The delay is counted from now, so ticks drift by however long each pass takes.
            mainHandler.postDelayed({ updateTimers() }, 1000)
        }
    }

    private fun showTimerNotification(timer: Timer) {
        postFinishedNotification(timer)
        launchTimerActivity(timer.name, timer.duration)
        broadcastTimerState(timer)
    }

    private fun postFinishedNotification(timer: Timer) {
        val notificationManager = getSystemService(NOTIFICATION_SERVICE) as NotificationManager

        val builder = NotificationCompat.Builder(this, channelId)
            .setContentIntent(createActivityIntent(timer.id, timer.name, timer.duration))
            .setSmallIcon(R.drawable.ic_notification)
            .setContentTitle(timer.name)
            .setContentText("Таймер истек")
            .setAutoCancel(true)
            .setDefaults(Notification.DEFAULT_SOUND or Notification.DEFAULT_VIBRATE)

        // Offset by 17 so no timer collides with foreground notification id 17; ids start at 1,
        // giving 18 upward, and a repeated id replaces its notification.
        notificationManager.notify(timer.id + 17, builder.build())
    }

    private fun launchTimerActivity(timerName: String, duration: Long) {
        // Starting an activity from a service context works here because createMainIntent adds
        // FLAG_ACTIVITY_NEW_TASK.
        startActivity(createMainIntent(timerName, duration))
    }

    private fun broadcastTimerState(timer: Timer) {
        val timerEventIntent = Intent("timer_action").apply {
            putExtra("timerId", timer.id)
            putExtra("timerName", timer.name)
            // Only the first two components of durationParts are sent, as hours and minutes.
            val (hours, minutes) = timer.durationParts
            putExtra("timerHours", hours)
            putExtra("timerMinutes", minutes)
        }
        // A local broadcast reaches only receivers inside this app registered for the timer_action
        // action.
        LocalBroadcastManager.getInstance(this).sendBroadcast(timerEventIntent)
    }

    private fun showForegroundNotification() {
        val builder = NotificationCompat.Builder(this, channelId)
            .setContentIntent(createLaunchIntent())
            .setSmallIcon(R.drawable.ic_notification)
            .setContentTitle("Таймеры")
            .setOngoing(true)
            .setContentText("${timers.size} запущено")

        // The fixed id 17 means each call updates the one ongoing notification in place; e.g. the
        // text goes from 3 to 2 instead of a second notification appearing.
        startForeground(17, builder.build())
    }

    /**
     * Returns the channel id, or an empty string before Android O, where channels don't exist;
     * creating an existing channel again doesn't add a second one.
     */
    private fun createNotificationChannel(suffix: String = "") =
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val notificationManager = getSystemService(NOTIFICATION_SERVICE) as NotificationManager
            val channelId = resources.getString(R.string.notification_timers_channel_id) + suffix
            NotificationChannel(
                channelId,
                resources.getString(R.string.notification_timers_channel_name),
                NotificationManager.IMPORTANCE_HIGH
            ).apply {
                lightColor = Color.GREEN
                lockscreenVisibility = Notification.VISIBILITY_PUBLIC
                notificationManager.createNotificationChannel(this)
            }.id
        } else {
            ""
        }

    /**
     * CLEAR_TOP with SINGLE_TOP reuses a MainActivity already on top and delivers the intent to it
     * instead of stacking a new one.
     */
    private fun createMainIntent(timerName: String, duration: Long) =
        Intent(this, MainActivity::class.java).apply {
            putExtra("timerName", timerName)
            putExtra("timerDuration", duration)
            action = Intent.ACTION_MAIN
            flags = Intent.FLAG_ACTIVITY_NEW_TASK or
                    Intent.FLAG_ACTIVITY_CLEAR_TOP or
                    Intent.FLAG_ACTIVITY_SINGLE_TOP
        }

    /**
     * The timer id is the request code, so each timer has its own PendingIntent slot; its extras
     * are replaced, since ids restart at 1 after the service is recreated.
     */
    private fun createActivityIntent(timerId: Int, timerName: String, duration: Long) =
        PendingIntent.getActivity(
            this, timerId, createMainIntent(timerName, duration), PendingIntent.FLAG_UPDATE_CURRENT
        )

    /**
     * Request code 0 gives the ongoing notification one fixed PendingIntent; timer ids used as
     * request codes start at 1, so they never share its slot.
     */
    private fun createLaunchIntent(): PendingIntent {
        val launchIntent = Intent(this, MainActivity::class.java).apply {
            action = Intent.ACTION_MAIN
            flags = Intent.FLAG_ACTIVITY_NEW_TASK or
                    Intent.FLAG_ACTIVITY_CLEAR_TOP or
                    Intent.FLAG_ACTIVITY_SINGLE_TOP
            // With ACTION_MAIN and the launcher category, this matches a launcher-style start of
            // MainActivity.
            addCategory(Intent.CATEGORY_LAUNCHER)
        }
        return PendingIntent.getActivity(
            applicationContext, 0, launchIntent, PendingIntent.FLAG_UPDATE_CURRENT
        )
    }
}
