/*
 * Abstract binding for the add-favorite-group dialog layout. It keeps seven views passed in by
 * FavoritesDialogBinding's constructor as public final fields. It also holds the dialog in a
 * protected field that setFavoritesDialog sets and the subclass's click handler reads when a
 * button is pressed.
 */
package com.elrebex.eatathome.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.design.widget.TextInputLayout;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.elrebex.eatathome.ui.main.favorites.dialog.AddFavoriteGroupDialog;

public abstract class FavoritesDialogBaseBinding extends ViewDataBinding {
    public final TextView titleView;
    public final TextView subtitleView;
    public final EditText nameInput;
    public final TextInputLayout inputLayout;
    public final TextView symbolsCountView;
    public final TextView cancelButton;
    public final TextView saveButton;
    /**
     * Null until setFavoritesDialog runs. The subclass drops clicks that arrive while it is null
     * instead of failing.
     */
    protected AddFavoriteGroupDialog favoritesDialog;

    /**
     * The parameter order is fixed. The subclass passes bindings slots 3, 4, 6, 5, 7, 1, 2 in this
     * order.
     */
    protected FavoritesDialogBaseBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount
        , TextView titleView
        , TextView subtitleView
        , EditText nameInput
        , TextInputLayout inputLayout
        , TextView symbolsCountView
        , TextView cancelButton
        , TextView saveButton
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleView = titleView;
        this.subtitleView = subtitleView;
        this.nameInput = nameInput;
        this.inputLayout = inputLayout;
        this.symbolsCountView = symbolsCountView;
        this.cancelButton = cancelButton;
        this.saveButton = saveButton;
    }
    /**
     * Implemented in the subclass, which also routes setVariable id 3 here.
     */
    public abstract void setFavoritesDialog(AddFavoriteGroupDialog favoritesDialog);

}
