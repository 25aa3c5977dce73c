/*
 * Base binding for a recipe card. It exposes the favorite icon and main image ImageViews and holds
 * the RecipeCardWrapper view model that a subclass setter fills and its rebind reads.
 */
package com.elrebex.eatathome.databinding;

import android.databinding.ViewDataBinding;
import android.view.View;
import android.widget.ImageView;

import com.elrebex.eatathome.ui.theme.RecipeCardWrapper;

abstract public class ItemRecipeBinding extends ViewDataBinding {
    public final ImageView favoriteIcon;
    public final ImageView image;
    /**
     * Null until a subclass setter stores a wrapper.
     */
    protected RecipeCardWrapper mViewModel;

    protected ItemRecipeBinding(android.databinding.DataBindingComponent bindingComponent, View root, int localFieldCount
        , ImageView favoriteIcon
        , ImageView image
    ) {
        super(bindingComponent, root, localFieldCount);
        this.favoriteIcon = favoriteIcon;
        this.image = image;
    }
    public RecipeCardWrapper getViewModel() {
        return mViewModel;
    }
}
