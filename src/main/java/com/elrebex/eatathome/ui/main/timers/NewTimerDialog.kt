/*
 * Dialog that collects a name and an hours-and-minutes duration, then asks TimersService to start
 * a timer with them. Its starting name and time come from the arguments bundle that newInstance
 * writes, under the same keys the lazy properties read back. onViewCreated fills the text field
 * and both pickers. The start button then reads the pickers, falls back to a default name, logs an
 * analytics event, launches the add intent and dismisses the dialog.
 */
package com.elrebex.eatathome.ui.main.timers

import android.os.Bundle
import android.view.View
import com.elrebex.eatathome.R
import com.elrebex.eatathome.databinding.TimerDialogBaseBinding
import com.elrebex.eatathome.model.TimersService
import com.elrebex.eatathome.ui.common.BaseDialogFragment
import com.elrebex.eatathome.utils.extensions.ActivityLauncher
import org.threeten.bp.LocalTime

class NewTimerDialog : BaseDialogFragment<TimerDialogBaseBinding>() {
    /**
     * A missing or non-Long argument falls back to 0.
     */
    private val timeInMs: Long by lazy { arguments?.get("extraTimeInMs") as? Long ?: 0L }
    private val timerName: String? by lazy { arguments?.get("extraTimerName") as? String }

    override val layoutId: Int = R.layout.dialog_new_timer

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.timerName.setText(timerName)
        // Puts the cursor after the prefilled name; with no name the cursor goes to 0.
        binding.timerName.setSelection(timerName?.length ?: 0)

        // time of day built from whole seconds
        val time = LocalTime.ofSecondOfDay(timeInMs / 1000)
        // Example: 5_400_000 ms gives 5400 s, which is 01:30, so the pickers start at 1 hour and
        // 30 minutes. ofSecondOfDay throws for 24 hours or more, or for a negative time.
        val renderedHours = time.hour
        val renderedMinutes = time.minute

        renderHourHint(renderedHours)
        renderMinuteHint(renderedMinutes)
        setupPickers(renderedHours, renderedMinutes)

        binding.cancelButton.setOnClickListener {
            dismiss()
        }

        binding.startButton.setOnClickListener {
            var name = binding.timerName.text.toString()
            // Example: 1 hour and 30 minutes gives (3600 + 1800) * 1000 = 5_400_000 ms; the 1000L
            // makes the product a Long.
            val timerDurationMs = (binding.hourPicker.value * 60 * 60 + binding.minutePicker.value * 60) * 1000L

            // Only an empty name is replaced, so a name of spaces is kept as typed.
            if (name.isEmpty())
                name = context!!.getString(R.string.timer_default_name)

            analytics.logEvent(
                "timer_start",
                mapOf("name" to name, "duration" to timerDurationMs / 1000)
            )

            ActivityLauncher.launch(
                activity!!,
                TimersService.createAddIntent(
                    activity!!,
                    name,
                    timerDurationMs
                )
            )

            dismiss()
        }
    }

    private fun renderHourHint(hours: Int) {
        // The plural rules pick the word form for the count, so the hint agrees with the number
        // shown.
        binding.hourHint.setText(resources.getQuantityString(R.plurals.plural_hours, hours))
    }

    private fun renderMinuteHint(minutes: Int) {
        binding.minuteHint.setText(resources.getQuantityString(R.plurals.plural_minutes, minutes))
    }

    private fun setupPickers(hours: Int, minutes: Int) {
        binding.hourPicker.minValue = 0
        // Setting the value does not fire the change listener, so the minute minimum for the
        // initial hours is set below.
        binding.hourPicker.value = hours
        binding.hourPicker.setOnValueChangedListener { _, _, newVal ->
            renderHourHint(newVal)
            // without hours the timer needs at least one minute
            binding.minutePicker.minValue = if (newVal == 0) 1 else 0
            renderMinuteHint(binding.minutePicker.value)
        }

        // With the minimum at 0 the stored minutes are taken as they are, e.g. 0 minutes at 2
        // hours.
        binding.minutePicker.minValue = 0
        binding.minutePicker.value = minutes
        // The same minimum holds for the initial hours; a raised minute gets its hint.
        binding.minutePicker.minValue = if (hours == 0) 1 else 0
        renderMinuteHint(binding.minutePicker.value)
        binding.minutePicker.setOnValueChangedListener { _, _, newVal ->
            renderMinuteHint(newVal)
        }
    }

    companion object {
        fun newInstance(
            timeInMs: Long,
            timerName: String?
        ) = NewTimerDialog().apply {
            // The keys must match the ones the lazy properties read; newInstance(0, null) opens at
            // 0 hours, and the pickers then raise the minutes to 1.
            arguments = Bundle().apply {
                putLong("extraTimeInMs", timeInMs)
                putString("extraTimerName", timerName)
            }
        }
    }
}
