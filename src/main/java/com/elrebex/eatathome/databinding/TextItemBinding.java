/*
 * Shows one string in a single-label row: setText stores it, sets bit 1 and asks for a rebind, and
 * executeBindings copies and clears the bits under the lock before copying the text to tvText.
 */
package com.elrebex.eatathome.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

public class TextItemBinding extends BaseTextItemBinding {

	private static final ViewDataBinding.IncludedLayouts sIncludes = null;
	/**
	 * No view is found by id; both slots, root and label, come from mapBindings and have their
	 * tags cleared in the constructor.
	 */
	private static final SparseIntArray sViewsWithIds = null;

	// Views
	private final LinearLayout layoutRoot;

	// Non-observable fields
	private long dirtyFlags = -1L;

	public TextItemBinding (DataBindingComponent bindingComponent, View root) {
		this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
	}

	private TextItemBinding (DataBindingComponent bindingComponent, View view, Object[] bindings) {
		super(bindingComponent, view, 0, (TextView) bindings[1]);

		// initialize and reference views
		this.layoutRoot = (LinearLayout) bindings[0];

		// setup Views
		this.tvText.setTag(null);
		this.layoutRoot.setTag(null);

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
			// Bit 2 falls in mask 3, so the first pass writes the label even before any setText
			// call.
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

		// Id 9 matches the id setText passes to notifyPropertyChanged; other ids return false.
		if (9 == variableId) {
			setText((String) variable);
		}
		else {
			variableSet = false;
		}
		return variableSet;
	}

	/**
	 * text
	 */
	@Override
	public void setText(String text) {
		this.text = text;
		synchronized (this) {
			dirtyFlags |= 1;
		}
		notifyPropertyChanged(9);
		super.requestRebind();
	}

	/**
	 * Call diff variables on current data
	 */
	@Override
	protected void executeBindings () {
		// copy dirty bits
		long dirtyFlags;
		// Copying then clearing under the lock keeps a setText that arrives during the pass for
		// the next pass.
		synchronized (this) {
			dirtyFlags = this.dirtyFlags;
			this.dirtyFlags = 0;
		}

		// store data
		String _text = this.text;

		// Update individual items
		if ((dirtyFlags & 3) != 0) {
			TextViewBindingAdapter.setText(tvText, _text);
		}
	}
}
