/*
 * Holds the image and text views of a hint layout for subclasses that fill them from the inflated
 * view tree; it declares no bindable variable, so subclasses only keep these views.
 */
package com.elrebex.eatathome.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

public abstract class BaseHintBinding extends ViewDataBinding {

	// Views
	public final ImageView ivHint;
	public final TextView tvHint;

	protected BaseHintBinding(DataBindingComponent bindingComponent, View root, int localFieldCount, ImageView ivHint, TextView tvHint) {
		super(bindingComponent, root, localFieldCount);

		// initialize and reference views
		this.ivHint = ivHint;
		this.tvHint = tvHint;

	}
}
