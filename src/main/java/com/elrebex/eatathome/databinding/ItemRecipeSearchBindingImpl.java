/*
 * Fills a recipe search card from a RecipeCardWrapper and a selected flag. Each setter stores its
 * value, sets a dirty bit and requests a rebind; executeBindings reads and clears the bits under
 * the lock and updates only the views tied to the changed input. Bit 1 is the view model, bit 2
 * the selected flag and bit 4 means everything, so the view-model views run under mask 5 and the
 * favourite icon under mask 6. The lock state decides which of the check icon, title, lock image
 * and divider background show.
 */
package com.elrebex.eatathome.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.ImageViewBindingAdapter;
import android.databinding.adapters.TextViewBindingAdapter;
import android.databinding.adapters.ViewBindingAdapter;
import android.graphics.drawable.Drawable;
import android.support.design.card.MaterialCardView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.elrebex.eatathome.R;
import com.elrebex.eatathome.common.binding.BindingAdapters;
import com.elrebex.eatathome.ui.theme.RecipeCardWrapper;
import space.jalrinex.kex.databinding.ViewBindings;

public class ItemRecipeSearchBindingImpl extends ItemRecipeSearchBinding {

	private static final ViewDataBinding.IncludedLayouts sIncludes = null;
	/**
	 * No view is mapped by id, so mapBindings fills all eight slots of the bindings array without
	 * this table.
	 */
	private static final SparseIntArray sViewsWithIds = null;

	// Views
	private final MaterialCardView cardView;
	private final FrameLayout	flContainer;
	private final View	viewDivider;
	private final ImageView	ivImage;
	private final TextView	tvTitle;
	private final TextView	tvSubtitle;

	// Non-observable fields
	private long dirtyFlags = -1L;

	public ItemRecipeSearchBindingImpl (DataBindingComponent bindingComponent, View root) {
		this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
	}

	private ItemRecipeSearchBindingImpl (DataBindingComponent bindingComponent, View view, Object[] bindings) {
		// The ImageViews in slots 5 and 2 go to the superclass constructor in that order; the
		// other six slots are kept in this class.
		super(bindingComponent, view, 0, (ImageView) bindings[5], (ImageView) bindings[2]);

		// initialize and reference views
		this.flContainer = (FrameLayout) bindings[1];
		this.viewDivider = (View) bindings[3];
		this.ivImage = (ImageView) bindings[4];
		this.tvTitle = (TextView) bindings[6];
		this.tvSubtitle = (TextView) bindings[7];
		this.cardView = (MaterialCardView) bindings[0];

		// setup Views
		this.checkIcon.setTag(null);
		// These clears, with the one above, cover every mapped view: none was found by id, so each
		// one's tag is reset once the bindings array is filled.
		this.image.setTag(null);
		this.cardView.setTag(null);
		this.flContainer.setTag(null);
		this.viewDivider.setTag(null);
		this.ivImage.setTag(null);
		this.tvTitle.setTag(null);
		this.tvSubtitle.setTag(null);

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
			// 4 is the all-variables bit: it falls in both mask 5 and mask 6, so the next pass
			// refreshes every view even if neither setter has run.
			dirtyFlags = 4;
		}
		requestRebind();
	}

	/**
	 * @return whether there are any pending bindings
	 */
	@Override
	public boolean hasPendingBindings () {
		synchronized(this) {
			// True from construction until the first executeBindings, and again after any setter
			// or invalidateAll.
			return (dirtyFlags != 0);
		}
	}
	@Override
	public boolean setVariable (int variableId, Object variable) {
		boolean variableSet = true;
		// Ids 2 and 6 match the ids each setter passes to notifyPropertyChanged; any other id
		// returns false, and a value of the wrong type throws ClassCastException at the cast.
		if (2 == variableId) {
			setViewModel((RecipeCardWrapper) variable);
		}
		else if (6 == variableId) {
			setSelected((Boolean) variable);
		}
		else {
			variableSet = false;
		}
		return variableSet;
	}

	/**
	 * viewModel
	 */
	@Override
	public void setViewModel(RecipeCardWrapper viewModel) {
		this.mViewModel = viewModel;
		synchronized (this) {
			// Bit 1 marks the view model; listeners registered for id 2 are then notified.
			dirtyFlags |= 1;
		}
		notifyPropertyChanged(2);
		super.requestRebind();
	}

	/**
	 * selected
	 */
	@Override
	public void setSelected(Boolean selected) {
		this.selected = selected;
		synchronized (this) {
			// Bit 2 marks the selected flag, which only the favourite icon drawable depends on.
			dirtyFlags |= 2;
		}
		notifyPropertyChanged(6);
		super.requestRebind();
	}

	/**
	 * Call diff variables on current data
	 */
	@Override
	protected void executeBindings () {
		// copy dirty bits
		long dirtyFlags;
		// Reading and clearing under the lock means a setter that runs during this pass sets a
		// fresh bit that is left for the following pass rather than lost.
		synchronized (this) {
			dirtyFlags = this.dirtyFlags;
			this.dirtyFlags = 0;
		}

		// store data
		RecipeCardWrapper viewModel = mViewModel;
		Boolean selected = this.selected;
		String _viewModelImageUrl;
		String _viewModelTitle;
		String _viewModelCookingTimeStringResourcesGetStringViewModelCookingTimeTvCookingTimeGetContext;
		boolean _viewModelIsLocked;
		boolean _viewModelIsNull;
		boolean _viewModelIsUnlocked;
		Drawable viewDividerBackground;

		// check dirty flags
		if ((dirtyFlags & 5) != 0) {

			// Fetch data
			if (viewModel != null) {
				_viewModelImageUrl = viewModel.getImageUrl();
				_viewModelTitle = viewModel.getTitle();
				_viewModelIsLocked = viewModel.isLocked();
				_viewModelCookingTimeStringResourcesGetStringViewModelCookingTimeTvCookingTimeGetContext = viewModel.formatCookingTime(getRoot().getContext());
			}
			else {
				// With no view model, locked is false, so the card takes the unlocked look: check
				// icon and title shown, lock image hidden, tint background, and flContainer shown
				// because _viewModelIsNull is true.
				_viewModelIsLocked = false;
				_viewModelImageUrl = null;
				_viewModelTitle = null;
				_viewModelCookingTimeStringResourcesGetStringViewModelCookingTimeTvCookingTimeGetContext = null;
			}

			// flag bits for the locked / unlocked background
			if ((dirtyFlags & 5) != 0) {
				if (_viewModelIsLocked) {
					dirtyFlags |= 64;
				}
				else {
					dirtyFlags |= 32;
				}
			}
			_viewModelIsNull = (viewModel == null);
			_viewModelIsUnlocked = !_viewModelIsLocked;
			// Locked cards get bg_recipe_locked behind the divider, others bg_recipe_image_tint;
			// e.g. isLocked() true also hides the check icon and title and shows ivImage.
			if (_viewModelIsLocked) {
				viewDividerBackground = getDrawableFromResource(viewDivider, R.drawable.bg_recipe_locked);
			}
			else {
				viewDividerBackground = getDrawableFromResource(viewDivider, R.drawable.bg_recipe_image_tint);
			}
		}
		else {
			// Reached when mask 5 is clear, e.g. flags 2 after only setSelected; these defaults
			// are never written to views, since the update block below tests the same mask.
			_viewModelIsNull = false;
			_viewModelIsUnlocked = false;
			viewDividerBackground = null;
			_viewModelIsLocked = false;
			_viewModelImageUrl = null;
			_viewModelTitle = null;
			_viewModelCookingTimeStringResourcesGetStringViewModelCookingTimeTvCookingTimeGetContext = null;
		}

		// Resolve selected
		Drawable selectedCheckIconGetDrawableSelectedCheckIconGetDrawableAddToFav24PxCheckIconGetDrawableInFav24Px;
		// Mask 6 holds the selected bit and the all bit; e.g. flags 1 after only setViewModel
		// skips this block and leaves the icon as it was. safeUnbox turns a null flag into false,
		// which gives the add-to-favourites icon.
		if ((dirtyFlags & 6) != 0) {

			// Fetch data
			boolean _selected = safeUnbox(selected);

			// flag bits for the selected / unselected icon
			if ((dirtyFlags & 6) != 0) {
				if (_selected) {
					dirtyFlags |= 16;
				}
				else {
					dirtyFlags |= 8;
				}
			}
			if (_selected) {
				selectedCheckIconGetDrawableSelectedCheckIconGetDrawableAddToFav24PxCheckIconGetDrawableInFav24Px = getDrawableFromResource(checkIcon, R.drawable.ic_in_fav_24_px);
			}
			else {
				selectedCheckIconGetDrawableSelectedCheckIconGetDrawableAddToFav24PxCheckIconGetDrawableInFav24Px = getDrawableFromResource(checkIcon, R.drawable.ic_add_to_fav_24_px);
			}
		}
		else {
			selectedCheckIconGetDrawableSelectedCheckIconGetDrawableAddToFav24PxCheckIconGetDrawableInFav24Px = null;
		}

		// Update individual items
		if ((dirtyFlags & 5) != 0) {
			// The check icon and the title text follow the unlocked state, the lock image ivImage
			// follows the locked state, and flContainer shows only when there is no view model.
			ViewBindings.setVisible(checkIcon, _viewModelIsUnlocked);
			ViewBindings.loadImage(image, _viewModelImageUrl, null, null, null);
			ViewBindings.setVisible(flContainer, _viewModelIsNull);
			ViewBindingAdapter.setBackground(viewDivider, viewDividerBackground);
			ViewBindings.setVisible(ivImage, _viewModelIsLocked);
			ViewBindings.setVisible(tvTitle, _viewModelIsUnlocked);
			// tvTitle shows the formatted cooking time and tvSubtitle the recipe title.
			TextViewBindingAdapter.setText(tvTitle, _viewModelCookingTimeStringResourcesGetStringViewModelCookingTimeTvCookingTimeGetContext);
			TextViewBindingAdapter.setText(tvSubtitle, _viewModelTitle);
		}
		if ((dirtyFlags & 6) != 0) {
			// Only the icon drawable depends on selected; the icon's visibility is set in the
			// view-model block above.
			ImageViewBindingAdapter.setImageDrawable(checkIcon, selectedCheckIconGetDrawableSelectedCheckIconGetDrawableAddToFav24PxCheckIconGetDrawableInFav24Px);
		}
	}
}
