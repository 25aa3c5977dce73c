package com.elrebex.eatathome.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.view.View;
import android.widget.TextView;

/**
 * Base type for a single-text list row.
 */
public abstract class BaseTextItemBinding extends ViewDataBinding {

	// Views
	protected String text;
	public final TextView tvText;

	protected BaseTextItemBinding(DataBindingComponent bindingComponent, View root, int localFieldCount, TextView tvText) {
		super(bindingComponent, root, localFieldCount);

		// initialize and reference views
		this.tvText = tvText;

	}

	/**
	 * text
	 */
	public abstract void setText(String text);
}
