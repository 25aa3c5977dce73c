/*
 * Countdown timer measured against the wall clock rather than ticks. It stores a start time, total
 * paused milliseconds and the start of any current pause. Remaining time, progress, finish state
 * and the formatted text are all recomputed from System.currentTimeMillis on each read. Pausing
 * and resuming go through togglePause, which keeps the pause bookkeeping consistent.
 */
package com.elrebex.eatathome.model.filter

class Timer(
    private val timerId: Int,
    val name: String,
    val duration: Long,
    private var startTime: Long,
    private var pausedTime: Long = 0,
    private var currentPauseStart: Long = 0,
    private var paused: Boolean = false
) {
    val id: Int
        get() = timerId

    val isPaused: Boolean
        get() = paused

    val isFinished: Boolean
        get() = remainingMillis <= 0

    /**
     * Duration is the divisor, so it must be non-zero. The value goes past 100 once the timer has
     * overrun.
     */
    val progressPercent: Int
        get() {
            val remaining = remainingMillis
            return ((duration - remaining) * 100 / duration).toInt()
        }

    /**
     * Elapsed time excludes both finished pauses and the running one. For example, with a 60000 ms
     * duration, a start 10000 ms ago and 4000 ms of past pauses, the remaining time is 54000. The
     * result turns negative after the timer finishes.
     */
    val remainingMillis: Long
        get() {
            val currentTime = System.currentTimeMillis()
            val pauseTime = if (paused) currentTime - currentPauseStart else 0
            val elapsed = currentTime - startTime - pausedTime - pauseTime
            return duration - elapsed
        }

    val formattedTime: String
        get() {
            val remainingSeconds = remainingMillis / 1000
            val secondsPerHour = 60 * 60
            return if (remainingSeconds >= secondsPerHour) {
                // Minutes round up on any leftover seconds, e.g. 3661 s shows "1:02" and 7199 s
                // "2:00"; 3599 s shows "59:59" instead.
                val roundedSeconds = (remainingSeconds + 59) / 60 * 60
                val minutes = roundedSeconds % secondsPerHour / 60
                val minutesText = if (minutes < 10) {
                    "0$minutes"
                } else minutes.toString()
                (roundedSeconds / secondsPerHour).toString() + ":" + minutesText
            } else {
                val seconds = remainingSeconds % 60
                val secondsText = if (seconds < 10) {
                    "0$seconds"
                } else seconds.toString()
                (remainingSeconds / 60).toString() + ":" + secondsText
            }
        }

    /**
     * Whole hours and leftover minutes of the full duration, e.g. 5400000 ms gives (1, 30).
     */
    val durationParts: Pair<Long, Long>
        get() {
            val seconds = duration / 1000
            return seconds / 3600 to seconds % 3600 / 60
        }

    /**
     * Only moves the reference point for elapsed time; pause totals are left as they are.
     */
    fun setStartTime(startTime: Long) {
        this.startTime = startTime
    }

    fun setCurrentPauseStart(currentPauseStart: Long) {
        this.currentPauseStart = currentPauseStart
    }

    /**
     * Resuming adds the finished pause to pausedTime and clears its start. Pausing records the
     * current time. Calls must alternate through this method, or the paused total drifts.
     */
    fun togglePause() {
        val currentTime = System.currentTimeMillis()
        if (paused) {
            pausedTime += currentTime - currentPauseStart
            currentPauseStart = 0
        } else {
            currentPauseStart = currentTime
        }
        paused = !paused
    }

    /**
     * Compares every field, including the mutable pause state. Pausing or resuming therefore
     * changes both equality and hashCode.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Timer) return false

        return timerId == other.timerId &&
                name == other.name &&
                duration == other.duration &&
                startTime == other.startTime &&
                pausedTime == other.pausedTime &&
                currentPauseStart == other.currentPauseStart &&
                paused == other.paused
    }

    override fun hashCode(): Int {
        var result = timerId
        result = 31 * result + name.hashCode()
        result = 31 * result + duration.hashCode()
        result = 31 * result + startTime.hashCode()
        result = 31 * result + pausedTime.hashCode()
        result = 31 * result + currentPauseStart.hashCode()
        result = 31 * result + (if (paused) 1 else 0)
        return result
    }

    override fun toString(): String {
        return "Timer(id=$timerId, name=$name, duration=$duration, startTime=$startTime, " +
                "pausedTime=$pausedTime, currentPauseStart=$currentPauseStart, isPaused=$paused)"
    }
}
