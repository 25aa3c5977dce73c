/*
 * Declares the views of the favorite dialog layout and the presenter variable that a subclass
 * binds them to. The constructor only stores the views it receives, after passing localFieldCount
 * to ViewDataBinding.
 */
package com.elrebex.eatathome.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.elrebex.eatathome.ui.main.favorites.dialog.FavoriteDialogPresenter;

public abstract class FavoriteDialogBaseBinding extends ViewDataBinding {
    // views
    @NonNull
    public final TextView cancelButton;
    @NonNull
    public final RecyclerView groupsList;
    @NonNull
    public final TextView addButton;
    @NonNull
    public final TextView okButton;
    @NonNull
    public final TextView titleView;
    // variables
    @Bindable
    protected FavoriteDialogPresenter presenter;

    /**
     * Subclasses pass the views in this order, cast from their own binding slots. Four of the
     * parameters share the TextView type, so a swapped pair binds the wrong view without any cast
     * error.
     */
    protected FavoriteDialogBaseBinding(DataBindingComponent bindingComponent, View root, int localFieldCount
            , TextView cancelButton
            , RecyclerView groupsList
            , TextView addButton
            , TextView okButton
            , TextView titleView) {
        super(bindingComponent, root, localFieldCount);
        this.cancelButton = cancelButton;
        this.groupsList = groupsList;
        this.addButton = addButton;
        this.okButton = okButton;
        this.titleView = titleView;
    }

    /**
     * The parameter is Nullable, so an implementation must accept a cleared presenter.
     */
    public abstract void setPresenter(@Nullable FavoriteDialogPresenter Presenter);

}
