/*
 * A non-cancelable dialog for a timer whose time is up. newInstance stores the name, hours and
 * minutes as arguments, and the dialog binds itself into its layout so the layout can call its two
 * actions. Restarting converts the stored time to milliseconds, opens NewTimerDialog with that
 * duration and the same name, and then dismisses this dialog.
 */
package com.elrebex.eatathome.ui.main.timers

import android.os.Bundle
import android.view.View
import com.elrebex.eatathome.R
import com.elrebex.eatathome.databinding.DialogExpiredTimerBinding
import com.elrebex.eatathome.ui.common.BaseDialogFragment

class ExpiredTimerDialogFragment : BaseDialogFragment<DialogExpiredTimerBinding>() {

    companion object {

        fun newInstance(name: String, hours: Int, minutes: Int): ExpiredTimerDialogFragment {
            val fragment = ExpiredTimerDialogFragment()
            val bundle = Bundle()
            bundle.putString("extraTimerName", name)
            bundle.putInt("extraTimerHours", hours)
            bundle.putInt("extraTimerMinutes", minutes)
            fragment.arguments = bundle
            return fragment
        }
    }

    override val layoutId: Int = R.layout.dialog_expired_timer

    /**
     * Read lazily from the arguments that newInstance set, so the dialog must be created through
     * newInstance.
     */
    private val name: String by lazy { arguments!!.get("extraTimerName") as String }
    private val hours: Int by lazy { arguments!!.get("extraTimerHours") as Int }
    private val minutes: Int by lazy { arguments!!.get("extraTimerMinutes") as Int }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The dialog can only be closed through the two actions.
        setCancelable(false)
        binding.setTimerName(name)
        binding.setTimer(this)
    }

    fun showNewTimerDialog() {
        // Example: 1 hour 30 minutes gives (3600 + 1800) * 1000L = 5,400,000 ms, and the 1000L
        // makes the final product a Long.
        val newTimerDialog = NewTimerDialog.newInstance((hours * 60 * 60 + minutes * 60) * 1000L, name)
        newTimerDialog.show(fragmentManager, "NewTimerDialog")
        dismiss()
    }

    fun closeDialog() {
        dismiss()
    }
}
