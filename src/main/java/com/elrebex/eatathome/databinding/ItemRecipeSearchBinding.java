/*
 * Base binding for a recipe search result, holding a check icon, an image, a RecipeCardWrapper
 * view model and a selected flag. Both setters are abstract, so a subclass decides how each value
 * is stored and rebound.
 */
package com.elrebex.eatathome.databinding;

import android.databinding.ViewDataBinding;
import android.view.View;
import android.widget.ImageView;

import com.elrebex.eatathome.ui.theme.RecipeCardWrapper;

abstract public class ItemRecipeSearchBinding extends ViewDataBinding {
    public final ImageView checkIcon;
    public final ImageView image;
    protected RecipeCardWrapper mViewModel;
    /**
     * A boxed Boolean, so it can hold null as well as true or false.
     */
    protected Boolean selected;

    protected ItemRecipeSearchBinding(android.databinding.DataBindingComponent bindingComponent, View root, int localFieldCount
        , ImageView checkIcon
        , ImageView image
    ) {
        super(bindingComponent, root, localFieldCount);
        this.checkIcon = checkIcon;
        this.image = image;
    }
    public RecipeCardWrapper getViewModel() {
        return mViewModel;
    }
    public abstract void setViewModel(RecipeCardWrapper viewModel);

    public abstract void setSelected(Boolean selected);
}
