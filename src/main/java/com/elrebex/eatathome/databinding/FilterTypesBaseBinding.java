/*
 * Holds the filter-types list and toolbar views and declares the FiltersFragment presenter
 * variable that a subclass binds. The constructor stores both views after passing localFieldCount
 * to ViewDataBinding.
 */
package com.elrebex.eatathome.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;

import com.elrebex.eatathome.ui.filter.FiltersFragment;

public abstract class FilterTypesBaseBinding extends ViewDataBinding {
    // views
    @NonNull
    public final RecyclerView list;
    @NonNull
    public final Toolbar toolbar;
    // variables
    @Bindable
    protected FiltersFragment presenter;

    /**
     * Subclasses pass the list first and the toolbar second. Both fields are final and set only
     * here.
     */
    protected FilterTypesBaseBinding(DataBindingComponent bindingComponent, View root, int localFieldCount
            , RecyclerView list
            , Toolbar toolbar) {
        super(bindingComponent, root, localFieldCount);
        this.list = list;
        this.toolbar = toolbar;
    }

    public abstract void setPresenter(@Nullable FiltersFragment Presenter);

}
