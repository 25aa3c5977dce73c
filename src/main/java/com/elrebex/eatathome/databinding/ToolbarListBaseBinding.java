/*
 * Holds the list and toolbar views of a toolbar-with-list layout, with no bindable variables. The
 * constructor stores both after passing localFieldCount to ViewDataBinding.
 */
package com.elrebex.eatathome.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;

public abstract class ToolbarListBaseBinding extends ViewDataBinding {
    // views
    @NonNull
    public final RecyclerView list;
    @NonNull
    public final Toolbar toolbar;

    /**
     * The list comes first and the toolbar second, so subclasses must pass their slots in this
     * order.
     */
    protected ToolbarListBaseBinding(DataBindingComponent bindingComponent, View root, int localFieldCount
            , RecyclerView list
            , Toolbar toolbar) {
        super(bindingComponent, root, localFieldCount);
        this.list = list;
        this.toolbar = toolbar;
    }

}
