package com.elrebex.eatathome.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.constraint.ConstraintLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.elrebex.eatathome.ui.main.timers.TimerWrapper;

public abstract class BaseTimerItemBinding extends ViewDataBinding {

	// Views
	public final ConstraintLayout actions;
	public final TextView btnPause;
	public final ImageView ivIcon;
	protected TimerWrapper timer;
	public final TextView tvTitle;
	public final TextView btnRewind;
	public final TextView btnStop;
	public final TextView tvTime;

	/**
	 * Parameters run in a different order from the fields (ivIcon before tvTitle, btnPause before
	 * tvTime), so a subclass must pass its array slots in this parameter order, not the field
	 * order.
	 */
	protected BaseTimerItemBinding(DataBindingComponent bindingComponent, View root, int localFieldCount, ConstraintLayout actions, ImageView ivIcon, TextView tvTitle, TextView btnPause, TextView tvTime, TextView btnRewind, TextView btnStop) {
		super(bindingComponent, root, localFieldCount);

		// initialize and reference views
		this.actions = actions;
		this.btnPause = btnPause;
		this.ivIcon = ivIcon;
		this.tvTitle = tvTitle;
		this.btnRewind = btnRewind;
		this.btnStop = btnStop;
		this.tvTime = tvTime;

	}

	/**
	 * timer getter
	 */
	public TimerWrapper getTimer() {
		return timer;
	}
}
