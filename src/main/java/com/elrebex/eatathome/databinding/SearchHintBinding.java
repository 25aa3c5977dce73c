/*
 * Formats a search query into the hint text: setQuery stores the string, sets bit 1 and requests a
 * rebind, and executeBindings copies and clears the bits under the lock, formats
 * R.string.search_empty with the query and writes the result to tvHint. Bit 2, set by
 * invalidateAll, forces the same work, so mask 3 covers both.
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

public class SearchHintBinding extends BaseSearchHintBinding {

	private static final ViewDataBinding.IncludedLayouts sIncludes = null;
	private static final SparseIntArray sViewsWithIds = new SparseIntArray();
	static {
		// ivHint is the only view found by id, into slot 2; the root and tvHint fill slots 0 and 1
		// and have their tags cleared in the constructor.
		sViewsWithIds.put(R.id.ivHint, 2);
	}

	// Views
	private final LinearLayout layoutRoot;

	// Non-observable fields
	private long dirtyFlags = -1L;

	public SearchHintBinding (DataBindingComponent bindingComponent, View root) {
		this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
	}

	private SearchHintBinding (DataBindingComponent bindingComponent, View view, Object[] bindings) {
		// Slot 2 goes in as the image view and slot 1 as the text view, following the base
		// constructor's order.
		super(bindingComponent, view, 0, (ImageView) bindings[2], (TextView) bindings[1]);

		// initialize and reference views
		this.layoutRoot = (LinearLayout) bindings[0];

		// setup Views
		this.layoutRoot.setTag(null);
		this.tvHint.setTag(null);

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

		// Id 4 is the one setQuery reports through notifyPropertyChanged; other ids return false,
		// and a non-String value throws ClassCastException.
		if (4 == variableId) {
			setQuery((String) variable);
		}
		else {
			variableSet = false;
		}
		return variableSet;
	}

	/**
	 * query
	 */
	@Override
	public void setQuery(String query) {
		this.query = query;
		synchronized (this) {
			dirtyFlags |= 1;
		}
		notifyPropertyChanged(4);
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
		String _query = this.query;
		// Stays null on a pass with neither bit set, but the update below is skipped then too.
		String tvHintResourcesGetStringSearchEmptyQuery = null;

		// Update individual items
		if ((dirtyFlags & 3) != 0) {
			// The query is the format argument of R.string.search_empty and is formatted again
			// each time bit 1 or 2 is set, even when the query has not changed.
			tvHintResourcesGetStringSearchEmptyQuery = tvHint.getResources().getString(R.string.search_empty, _query);
		}
		if ((dirtyFlags & 3) != 0) {
			TextViewBindingAdapter.setText(tvHint, tvHintResourcesGetStringSearchEmptyQuery);
		}
	}
}
