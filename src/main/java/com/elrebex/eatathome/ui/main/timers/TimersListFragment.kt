/*
 * Lists the timers in a RecyclerView and lets each row open pause, rewind and stop actions, which
 * are sent to TimersService as intents. Each list from the view model switches between an
 * empty-state stub and the list, then is diffed into an ObservableList that LastAdapter binds to
 * item rows. The fragment keeps the ids of rows whose actions are open, so that state survives
 * rows being rebound. The fragment itself is handed to the layout binding, which gives the layout
 * access to public methods such as showNewTimerDialog.
 */
package com.elrebex.eatathome.ui.main.timers

import android.os.Bundle
import android.view.View
import com.github.nitrico.lastadapter.LastAdapter
import com.github.nitrico.lastadapter.Type
import com.elrebex.eatathome.R
import com.elrebex.eatathome.databinding.BaseTimerItemBinding
import com.elrebex.eatathome.databinding.TimersLayoutBinding
import com.elrebex.eatathome.model.TimersService
import com.elrebex.eatathome.ui.common.BaseFragment
import com.elrebex.eatathome.diff.ObservableList
import com.elrebex.eatathome.core.diff.createDiffCallback
import com.elrebex.eatathome.utils.extensions.ActivityLauncher
import com.elrebex.eatathome.utils.extensions.setVisible
import space.jalrinex.kex.lifecycle.viewModel
import space.jalrinex.kex.ui.setStatusBarColor

class TimersListFragment : BaseFragment<TimersLayoutBinding>() {
    override val layoutId: Int = R.layout.fragment_timers_list

    private val viewModel by viewModel(TimersListViewModel::class)
    /**
     * Ids of rows whose action panel is open; an id leaves the set only when its row is toggled,
     * not when a list update drops the timer.
     */
    private val selectedIds = mutableSetOf<Int>()
    /**
     * Rows are the same item when ids match and unchanged only when every field is equal, so a new
     * time string or percent rebinds the row in place.
     */
    private val rows: ObservableList<TimerWrapper> =
        createDiffCallback(
            { old: TimerWrapper, new: TimerWrapper -> old.id == new.id },
            { old: TimerWrapper, new: TimerWrapper -> old == new }
        )

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        activity?.setStatusBarColor(R.color.colorPrimaryDark17)
        binding.setTimers(this)

        // Without an item animator, content changes rebind rows with no change animation.
        binding.timersList.setItemAnimator(null)

        observeTimers()
        setupRecycler()
    }

    override fun initViews() {
        actionBar?.setTitle(null)
    }

    private fun observeTimers() =
        observeSafely(viewModel.timers) { timers ->
            if (timers.isEmpty()) binding.timersStub.bind(EmptyTimersStub())
            else binding.timersStub.showFirstChild()
            // The diff is computed against the rows currently held and then applied to them.
            rows.applyDiff(timers, rows.computeDiff(timers))
        }

    private fun setupRecycler() {
        LastAdapter(rows, 2)
            .map(TimerWrapper::class.java, Type<BaseTimerItemBinding>(R.layout.item_timer_2, null).apply {
                onBind { holder ->
                    val timer = holder.binding.timer!!

                    // The button label is set from the entity's paused state each time the row is
                    // bound.
                    if (timer.entity.isPaused)
                        holder.binding.btnPause.setText("Продолжить")
                    else
                        holder.binding.btnPause.setText("Пауза")
                    // Holders are reused, so the panel's visibility must be restored from
                    // selectedIds on every bind.
                    holder.binding.actions.setVisible(selectedIds.contains(timer.id))

                    // Changes set membership and visibility together, so the two never disagree.
                    fun toggleActions() {
                        if (selectedIds.contains(timer.id)) {
                            holder.binding.actions.setVisible(false)
                            selectedIds.remove(timer.id)
                        }
                        else {
                            selectedIds.add(timer.id)
                            holder.binding.actions.setVisible(true)
                        }
                    }

                    holder.binding.ivIcon.setOnClickListener {
                        toggleActions()
                    }

                    holder.binding.btnPause.setOnClickListener {
                        ActivityLauncher.launch(
                            context!!,
                            TimersService.createPauseIntent(context!!, timer.id)
                        )

                        // The actions are visible while this button is reachable, so toggling here
                        // closes them.
                        toggleActions()
                        // The label is flipped locally without waiting for new data; the
                        // comparison works only while these literals match the ones set at bind.
                        if (holder.binding.btnPause.text == "Продолжить")
                            holder.binding.btnPause.setText("Пауза")
                        else
                            holder.binding.btnPause.setText("Продолжить")
                    }

                    holder.binding.btnRewind.setOnClickListener {
                        ActivityLauncher.launch(
                            context!!,
                            TimersService.createRewindIntent(context!!, timer.id)
                        )

                        toggleActions()
                    }

                    holder.binding.btnStop.setOnClickListener {
                        ActivityLauncher.launch(
                            context!!,
                            TimersService.createRemoveIntent(context!!, timer.id)
                        )

                        toggleActions()
                    }
                }
                // The panel is closed only by the icon or the action buttons.
                onClick {
                    // a click on the item only opens its actions
                    val timer = it.binding.timer!!
                    if (!selectedIds.contains(timer.id)) {
                        selectedIds.add(timer.id)
                        it.binding.actions.setVisible(true)
                    }
                }
            })
            .into(binding.timersList)
    }

    fun showNewTimerDialog() {
        analytics.logEvent("timers_add_click")
        // Opens with 0 ms and no name, so the pickers start at 0 hours and the minute picker's
        // minimum is raised to 1.
        NewTimerDialog.newInstance(0, null).show(childFragmentManager, "NewTimerDialog")
    }

    companion object {
        fun newInstance() = TimersListFragment()
    }
}
