/*
 * Abstract base that holds the BannersView found by the concrete binding and the BannersWrapper it
 * binds; the subclass supplies the view from its mapped bindings and owns all dirty tracking.
 */
package com.elrebex.eatathome.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.view.View;

import com.elrebex.eatathome.ui.main.recipes.BannersView;
import com.elrebex.eatathome.ui.main.recipes.BannersWrapper;

public abstract class BannersLayoutBinding extends ViewDataBinding {

    public final BannersView banners;

    protected BannersWrapper viewModel;

    protected BannersLayoutBinding(DataBindingComponent component, View view, int fieldCount, BannersView banners) {
        super(component, view, fieldCount);
        this.banners = banners;
    }

}
