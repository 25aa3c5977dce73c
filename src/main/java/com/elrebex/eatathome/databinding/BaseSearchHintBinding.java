package com.elrebex.eatathome.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

/**
 * Base type for the search hint row that shows a message built from the query.
 */
public abstract class BaseSearchHintBinding extends ViewDataBinding {

	// Views
	public final ImageView ivHint;
	protected String query;
	public final TextView tvHint;

	protected BaseSearchHintBinding(DataBindingComponent bindingComponent, View root, int localFieldCount, ImageView ivHint, TextView tvHint) {
		super(bindingComponent, root, localFieldCount);

		// initialize and reference views
		this.ivHint = ivHint;
		this.tvHint = tvHint;

	}

	/**
	 * query
	 */
	public abstract void setQuery(String query);
}
