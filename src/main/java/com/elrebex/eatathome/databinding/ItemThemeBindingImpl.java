/*
 * Fills a theme row from a ThemeWrapper: setItem stores the item, sets bit 1 and requests a
 * rebind, and executeBindings copies and clears the bits under the lock before loading the
 * thumbnail and writing the title and recipe count. Bit 2 is the all-views bit from invalidateAll,
 * so mask 3 covers both a new item and a full refresh.
 */
package com.elrebex.eatathome.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.constraint.Barrier;
import android.support.constraint.ConstraintLayout;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.elrebex.eatathome.R;
import com.elrebex.eatathome.common.binding.BindingAdapters;
import com.elrebex.eatathome.util.image.ImageData;
import com.elrebex.eatathome.ui.main.recipes.ThemeWrapper;

public class ItemThemeBindingImpl extends ItemThemeBinding {

	private static final ViewDataBinding.IncludedLayouts sIncludes = null;
	private static final SparseIntArray sViewsWithIds = new SparseIntArray();
	static {
		// Only the barrier is found by id, into slot 4; slots 0 to 3 hold the other bound views
		// and have their tags cleared in the constructor.
		sViewsWithIds.put(R.id.barrier, 4);
	}

	// Views
	private final ConstraintLayout layoutRoot;

	// Non-observable fields
	private long dirtyFlags = -1L;

	public ItemThemeBindingImpl (DataBindingComponent bindingComponent, View root) {
		// 5 is the size of the bindings array: slots 0 to 3 plus the barrier's slot 4.
		this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
	}

	private ItemThemeBindingImpl (DataBindingComponent bindingComponent, View view, Object[] bindings) {
		super(bindingComponent, view, 0, (Barrier) bindings[4], (ImageView) bindings[1], (TextView) bindings[2], (TextView) bindings[3]);

		// initialize and reference views
		this.layoutRoot = (ConstraintLayout) bindings[0];

		// setup Views
		this.ivIcon.setTag(null);
		this.layoutRoot.setTag(null);
		this.tvTitle.setTag(null);
		this.tvCount.setTag(null);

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
			// Bit 2 lies inside mask 3, so a pass after this refreshes all three views even when
			// no item was set.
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

		// Id 2 is the one setItem passes to notifyPropertyChanged; other ids return false.
		if (2 == variableId) {
			setItem((ThemeWrapper) variable);
		}
		else {
			variableSet = false;
		}
		return variableSet;
	}

	/**
	 * item
	 */
	public void setItem(ThemeWrapper item) {
		this.item = item;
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
		ImageData _itemThumbImage;
		String _itemTitle;
		String tvCountResourcesGetQuantityStringRecipesItemRecipesCountItemRecipesCount;
		ThemeWrapper item = this.item;

		if ((dirtyFlags & 3) != 0) {
			int _themeWrapperGetRecipesCount;

			// Fetch data
			if (item != null) {
				_itemThumbImage = item.getThumbImage();
				_itemTitle = item.getTitle();
				_themeWrapperGetRecipesCount = item.getRecipesCount();
			}
			else {
				_itemThumbImage = null;
				_itemTitle = null;
				// A null item gives count 0, so the count text is the plurals entry chosen for
				// zero rather than an empty string.
				_themeWrapperGetRecipesCount = 0;
			}

			// getQuantityString picks the plural form for the count and also passes it as the
			// format argument; e.g. counts 1 and 5 can select different forms of
			// R.plurals.recipes.
			tvCountResourcesGetQuantityStringRecipesItemRecipesCountItemRecipesCount = tvCount.getResources().getQuantityString(R.plurals.recipes, _themeWrapperGetRecipesCount, _themeWrapperGetRecipesCount);
		}
		else {
			// These nulls are never applied, since the update block below tests the same mask.
			tvCountResourcesGetQuantityStringRecipesItemRecipesCountItemRecipesCount = null;
			_itemThumbImage = null;
			_itemTitle = null;
		}

		// Update individual items
		if ((dirtyFlags & 3) != 0) {
			BindingAdapters.loadImage(ivIcon, _itemThumbImage, null);
			TextViewBindingAdapter.setText(tvCount, tvCountResourcesGetQuantityStringRecipesItemRecipesCountItemRecipesCount);
			TextViewBindingAdapter.setText(tvTitle, _itemTitle);
		}
	}
}
