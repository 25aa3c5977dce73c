package com.elrebex.eatathome.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

/**
 * Base type for a spinner row that has a drop-down icon and a text.
 */
public abstract class BaseSpinnerItemBinding extends ViewDataBinding {

	// Views
	public final ImageView ivDropDown;
	protected String text;
	public final TextView tvText;

	protected BaseSpinnerItemBinding(DataBindingComponent bindingComponent, View root, int localFieldCount, ImageView ivDropDown, TextView tvText) {
		super(bindingComponent, root, localFieldCount);

		// initialize and reference views
		this.ivDropDown = ivDropDown;
		this.tvText = tvText;

	}

	/**
	 * text
	 */
	public abstract void setText(String text);
}
