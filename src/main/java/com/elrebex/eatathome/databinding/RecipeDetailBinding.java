/*
 * Shows one cooking step from a CookingStepWrapper: setRecipe stores it, sets bit 1 and asks for a
 * rebind, and executeBindings copies and clears the bits under the lock, then loads the step
 * image, sets its order label and text and shows the divider unless the step is last. Bit 2 is the
 * full-refresh bit from invalidateAll, and mask 3 covers both. The barrier and timers container
 * are mapped by id and kept in the base class, but no binding in this class writes to them.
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
import android.widget.LinearLayout;
import android.widget.TextView;

import com.elrebex.eatathome.R;
import com.elrebex.eatathome.ui.recipe.CookingStepWrapper;
import space.jalrinex.kex.databinding.ViewBindings;

public class RecipeDetailBinding extends BaseRecipeDetailBinding {

	private static final ViewDataBinding.IncludedLayouts sIncludes = null;
	private static final SparseIntArray sViewsWithIds = new SparseIntArray();
	static {
		// Only these two views are located by id, into slots 5 and 6; slots 0 to 4 have their tags
		// cleared in the constructor.
		sViewsWithIds.put(R.id.barrier, 5);
		sViewsWithIds.put(R.id.llTimersContainer, 6);
	}

	// Views
	private final ConstraintLayout layoutRoot;
	private final View	viewDivider;
	private final ImageView	ivIcon;

	// Non-observable fields
	private long dirtyFlags = -1L;

	public RecipeDetailBinding (DataBindingComponent bindingComponent, View root) {
		// 7 slots: root, title, subtitle, icon and divider in 0 to 4, then the two id-mapped
		// views.
		this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
	}

	private RecipeDetailBinding (DataBindingComponent bindingComponent, View view, Object[] bindings) {
		super(bindingComponent, view, 0, (Barrier) bindings[5], (LinearLayout) bindings[6], (TextView) bindings[1], (TextView) bindings[2]);

		// initialize and reference views
		this.layoutRoot = (ConstraintLayout) bindings[0];
		this.viewDivider = (View) bindings[4];
		this.ivIcon = (ImageView) bindings[3];

		// setup Views
		this.layoutRoot.setTag(null);
		this.ivIcon.setTag(null);
		this.viewDivider.setTag(null);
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
			// Bit 2 falls inside mask 3, so the next pass refreshes every view even with no step
			// set.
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
			setRecipe((CookingStepWrapper) variable);
		}
		else {
			variableSet = false;
		}
		return variableSet;
	}

	/**
	 * recipe
	 */
	public void setRecipe(CookingStepWrapper recipe) {
		this.recipe = recipe;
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
		String _recipeText;
		// Starts false and becomes true only on a dirty pass with a step that is not last, or with
		// no step at all.
		boolean _recipeNotIsLast = false;
		String _recipeOrderLabel;
		String _recipeImageUrl;
		CookingStepWrapper recipe = this.recipe;

		if ((dirtyFlags & 3) != 0) {
			boolean _recipeIsLast;

			// Fetch data
			if (recipe != null) {
				_recipeImageUrl = recipe.getImageUrl();
				_recipeOrderLabel = recipe.getOrderLabel();
				_recipeText = recipe.getText();
				_recipeIsLast = recipe.isLast();
			}
			else {
				_recipeImageUrl = null;
				_recipeOrderLabel = null;
				_recipeText = null;
				// A null step counts as not last, so its divider stays visible; e.g. isLast() true
				// on the final step hides it, while any earlier step shows it.
				_recipeIsLast = false;
			}
			if (!_recipeIsLast) {
				_recipeNotIsLast = true;
			}
		}
		else {
			_recipeImageUrl = null;
			_recipeOrderLabel = null;
			_recipeText = null;
		}

		// Update individual items
		if ((dirtyFlags & 3) != 0) {
			// ViewBindings.loadImage gets the URL with three null extra arguments; a null step
			// passes a null URL.
			ViewBindings.loadImage(ivIcon, _recipeImageUrl, null, null, null);
			ViewBindings.setVisible(viewDivider, _recipeNotIsLast);
			TextViewBindingAdapter.setText(tvTitle, _recipeOrderLabel);
			TextViewBindingAdapter.setText(tvSubtitle, _recipeText);
		}
	}
}
