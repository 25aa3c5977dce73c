/*
 * Abstract base for a delimiter item that stores a FeedHeader as its view model and exposes no
 * named views.
 */
package com.elrebex.eatathome.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.view.View;

import com.elrebex.eatathome.ui.main.recipes.FeedHeader;

public abstract class ItemDelimiterBinding extends ViewDataBinding {

    protected FeedHeader viewModel;

    protected ItemDelimiterBinding(DataBindingComponent component, View view, int fieldCount) {
        super(component, view, fieldCount);
    }

}
