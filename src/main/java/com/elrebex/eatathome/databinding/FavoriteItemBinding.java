/*
 * Holds the check icon, title and subtitle of a row for choosing a favorite group, together with
 * the ItemChooseFavoriteGroupWrapper bound to them. The concrete subclass supplies the three views
 * from its mapped slots; getViewModel returns the last model stored, or null before any.
 */
package com.elrebex.eatathome.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.elrebex.eatathome.ui.main.favorites.ItemChooseFavoriteGroupWrapper;

public abstract class FavoriteItemBinding extends ViewDataBinding {

    public final ImageView checkIcon;

    public final TextView title;

    public final TextView subtitle;

    protected ItemChooseFavoriteGroupWrapper viewModel;

    protected FavoriteItemBinding(DataBindingComponent component, View view, int fieldCount, ImageView checkIcon, TextView title, TextView subtitle) {
        super(component, view, fieldCount);
        this.checkIcon = checkIcon;
        this.title = title;
        this.subtitle = subtitle;
    }

    public ItemChooseFavoriteGroupWrapper getViewModel() { return viewModel; }

}
