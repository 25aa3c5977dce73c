package com.elrebex.eatathome.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.constraint.Barrier;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.elrebex.eatathome.ui.recipe.CookingStepWrapper;

public abstract class BaseRecipeDetailBinding extends ViewDataBinding {

	// Views
	public final Barrier barrier;
	public final LinearLayout llTimersContainer;
	/**
	 * Set by the subclass setter; null until a step has been set.
	 */
	protected CookingStepWrapper	recipe;
	public final TextView	tvTitle;
	public final TextView	tvSubtitle;

	/**
	 * Views arrive already resolved, in the order of these parameters, so a subclass must pass its
	 * bindings-array slots in this same order.
	 */
	protected BaseRecipeDetailBinding(DataBindingComponent bindingComponent, View root, int localFieldCount, Barrier barrier, LinearLayout llTimersContainer, TextView tvTitle, TextView tvSubtitle) {
		super(bindingComponent, root, localFieldCount);

		// initialize and reference views
		this.barrier = barrier;
		this.llTimersContainer = llTimersContainer;
		this.tvTitle = tvTitle;
		this.tvSubtitle = tvSubtitle;

	}

	/**
	 * recipe getter
	 */
	public CookingStepWrapper getRecipe() {
		return recipe;
	}
}
