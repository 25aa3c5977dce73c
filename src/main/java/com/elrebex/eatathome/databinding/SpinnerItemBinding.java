/*
 * Puts one string into a spinner row label: setText stores it, sets bit 1 and requests a rebind,
 * and executeBindings copies and clears the bits under the lock, then writes the text to tvText
 * whenever bit 1 or the invalidateAll bit 2 is set.
 */
package com.elrebex.eatathome.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.elrebex.eatathome.R;

public class SpinnerItemBinding extends BaseSpinnerItemBinding {

	private static final ViewDataBinding.IncludedLayouts sIncludes = null;
	private static final SparseIntArray sViewsWithIds = new SparseIntArray();
	static {
		// The drop-down icon is found by its id into slot 2, while the root and the label fill
		// slots 0 and 1.
		sViewsWithIds.put(R.id.ivSpinnerDropDown, 2);
	}

	// Views
	private final LinearLayout layoutRoot;

	// Non-observable fields
	private long dirtyFlags = -1L;

	public SpinnerItemBinding (DataBindingComponent bindingComponent, View root) {
		this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
	}

	private SpinnerItemBinding (DataBindingComponent bindingComponent, View view, Object[] bindings) {
		// Slot 2 becomes ivDropDown and slot 1 becomes tvText, following the base constructor's
		// parameter order.
		super(bindingComponent, view, 0, (ImageView) bindings[2], (TextView) bindings[1]);

		// initialize and reference views
		this.layoutRoot = (LinearLayout) bindings[0];

		// setup Views
		this.layoutRoot.setTag(null);
		this.tvText.setTag(null);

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
			// Bit 2 is inside mask 3, so the first pass writes the current text, null if setText
			// never ran.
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

		// Id 9 is the one setText reports; any other id leaves the row unchanged and returns
		// false.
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
			// Bit 1 alone is enough to trigger the label update in executeBindings.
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
