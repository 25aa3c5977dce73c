package com.elrebex.eatathome.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.elrebex.eatathome.R;

public class HintBinding extends BaseHintBinding {

	private static final ViewDataBinding.IncludedLayouts sIncludes = null;
	private static final SparseIntArray sViewsWithIds = new SparseIntArray();
	static {
		// Both child views are bound by id only, so neither one's tag is cleared.
		sViewsWithIds.put(R.id.ivHint, 1);
		sViewsWithIds.put(R.id.tvHint, 2);
	}

	// Views
	private final LinearLayout layoutRoot;

	// Non-observable fields
	private long dirtyFlags = -1L;

	public HintBinding (DataBindingComponent bindingComponent, View root) {
		this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
	}

	private HintBinding (DataBindingComponent bindingComponent, View view, Object[] bindings) {
		super(bindingComponent, view, 0, (ImageView) bindings[1], (TextView) bindings[2]);

		// initialize and reference views
		this.layoutRoot = (LinearLayout) bindings[0];

		// setup Views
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
			// Bit 1 is the only flag, because this layout has no variables.
			dirtyFlags = 1;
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

		// Every variable id reports true here, even though none is stored.
		return variableSet;
	}

	/**
	 * Call diff variables on current data
	 */
	@Override
	protected void executeBindings () {
		// copy dirty bits; this layout has no variables to bind
		synchronized (this) {
			long dirtyFlags = this.dirtyFlags;
			this.dirtyFlags = 0;
		}
	}
}
