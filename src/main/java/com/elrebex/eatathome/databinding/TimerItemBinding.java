/*
 * Fills a timer row from a TimerWrapper: setTimer stores it, sets bit 1 and requests a rebind, and
 * executeBindings copies and clears the bits under the lock, then writes the timer's percent to
 * the progress bar and its name and time string to the two text views. Bit 2 from invalidateAll
 * forces the same update.
 */
package com.elrebex.eatathome.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.constraint.ConstraintLayout;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.elrebex.eatathome.R;
import com.elrebex.eatathome.ui.main.timers.TimerWrapper;

public class TimerItemBinding extends BaseTimerItemBinding {

	private static final ViewDataBinding.IncludedLayouts sIncludes = null;
	private static final SparseIntArray sViewsWithIds = new SparseIntArray();
	static {
		sViewsWithIds.put(R.id.actions, 4);
		sViewsWithIds.put(R.id.close, 5);
		sViewsWithIds.put(R.id.rewind, 6);
		sViewsWithIds.put(R.id.pause, 7);
		// Slots 4 to 8 are found by id; slots 0 to 3 (root, title, time, progress bar) come from
		// mapBindings and have their tags cleared in the constructor.
		sViewsWithIds.put(R.id.stop, 8);
	}

	// Views
	private final ConstraintLayout layoutRoot;
	private final ProgressBar progressBar;

	// Non-observable fields
	private long dirtyFlags = -1L;

	public TimerItemBinding (DataBindingComponent bindingComponent, View root) {
		this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
	}

	private TimerItemBinding (DataBindingComponent bindingComponent, View view, Object[] bindings) {
		// Arguments go by position, so slot 5 (R.id.close) becomes ivIcon, slot 7 (R.id.pause)
		// btnPause and slot 6 (R.id.rewind) btnRewind.
		super(bindingComponent, view, 0, (ConstraintLayout) bindings[4], (ImageView) bindings[5], (TextView) bindings[1], (TextView) bindings[7], (TextView) bindings[2], (TextView) bindings[6], (TextView) bindings[8]);

		// initialize and reference views
		this.layoutRoot = (ConstraintLayout) bindings[0];
		this.progressBar = (ProgressBar) bindings[3];

		// setup Views
		this.layoutRoot.setTag(null);
		this.progressBar.setTag(null);
		this.tvTitle.setTag(null);
		this.tvTime.setTag(null);

		// setup View references
		setRootTag(view);

		// mark
		invalidateAll();
	}

	/**
	 * Marks all <b>@var</b> as dirty
	 */
	@Override
	public void invalidateAll() {
		synchronized(this) {
			// Bit 2 is inside mask 3, so the first pass resets the bar and texts even before a
			// timer is set.
			dirtyFlags = 2;
		}
		requestRebind();
	}

	/**
	 * @return whether there are any pending bindings
	 */
	@Override
	public boolean hasPendingBindings () {
		synchronized(this) {
			return (dirtyFlags != 0);
		}
	}

	@Override
	public boolean setVariable (int variableId, Object variable) {
		boolean variableSet = true;

		if (2 == variableId) {
			setTimer((TimerWrapper) variable);
		}
		else {
			variableSet = false;
		}
		return variableSet;
	}

	/**
	 * timer
	 */
	public void setTimer(TimerWrapper timer) {
		this.timer = timer;
		synchronized (this) {
			dirtyFlags |= 1;
		}
		notifyPropertyChanged(2);
		super.requestRebind();
	}

	/**
	 * Call diff variables on current data
	 */
	@Override
	protected void executeBindings () {
		// copy dirty bits
		long dirtyFlags;
		synchronized (this) {
			dirtyFlags = this.dirtyFlags;
			this.dirtyFlags = 0;
		}

		// store data
		String _timerName;
		TimerWrapper timer = this.timer;
		String _timerTimeString = null;
		// These defaults stand when no bit is set or the timer is null; on a dirty pass with a
		// null timer they are applied, so the bar goes to 0 and both texts get null.
		int _timerPercent = 0;

		// Fetch data
		if ((dirtyFlags & 3) != 0 && timer != null) {
			_timerPercent = timer.getPercent();
			_timerTimeString = timer.getTimeString();
			_timerName = timer.getName();
		}
		else {
			_timerName = null;
		}

		// Update individual items
		if ((dirtyFlags & 3) != 0) {
			// getPercent() goes straight to setProgress, so it is read on the bar's own scale;
			// ProgressBar clamps values outside 0 to its max.
			progressBar.setProgress(_timerPercent);
			TextViewBindingAdapter.setText(tvTitle, _timerName);
			TextViewBindingAdapter.setText(tvTime, _timerTimeString);
		}
	}
}
