/*
 * Holds the list and toolbar views of the favorites screen and declares the FavoritesFragment
 * presenter variable that a subclass binds. The constructor just stores the two views after
 * passing localFieldCount to ViewDataBinding.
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

import com.elrebex.eatathome.ui.main.favorites.FavoritesFragment;

public abstract class FavoritesBaseBinding extends ViewDataBinding {
    // views
    @NonNull
    public final RecyclerView list;
    @NonNull
    public final Toolbar toolbar;
    // variables
    @Bindable
    protected FavoritesFragment presenter;

    /**
     * The list comes before the toolbar here, so subclasses must pass their slots in that order.
     */
    protected FavoritesBaseBinding(DataBindingComponent bindingComponent, View root, int localFieldCount
            , RecyclerView list
            , Toolbar toolbar) {
        super(bindingComponent, root, localFieldCount);
        this.list = list;
        this.toolbar = toolbar;
    }

    public abstract void setPresenter(@Nullable FavoritesFragment Presenter);

}
