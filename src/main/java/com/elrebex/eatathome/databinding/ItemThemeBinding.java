/*
 * Base for a theme row binding: it keeps the barrier, icon, title and count views plus the theme
 * being shown, which the subclass's setItem writes and getItem returns (null before any set).
 */
package com.elrebex.eatathome.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.constraint.Barrier;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.elrebex.eatathome.ui.main.recipes.ThemeWrapper;

public abstract class ItemThemeBinding extends ViewDataBinding {

	// Views
	public final Barrier barrier;
	public final ImageView ivIcon;
	protected ThemeWrapper item;
	public final TextView tvTitle;
	public final TextView tvCount;

	/**
	 * Subclasses must pass views in this parameter order; ItemThemeBindingImpl sends slot 4,
	 * mapped from R.id.barrier, first.
	 */
	protected ItemThemeBinding(DataBindingComponent bindingComponent, View root, int localFieldCount, Barrier barrier, ImageView ivIcon, TextView tvTitle, TextView tvCount) {
		super(bindingComponent, root, localFieldCount);

		// initialize and reference views
		this.barrier = barrier;
		this.ivIcon = ivIcon;
		this.tvTitle = tvTitle;
		this.tvCount = tvCount;

	}

	/**
	 * item getter
	 */
	public ThemeWrapper getItem() {
		return item;
	}
}
