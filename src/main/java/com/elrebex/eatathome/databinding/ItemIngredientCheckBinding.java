/*
 * Declares the fields a generated subclass fills. The two views are fixed at construction, while
 * the view model stays null until a subclass setter stores it; it is read back through
 * getViewModel.
 */
package com.elrebex.eatathome.databinding;

import android.databinding.ViewDataBinding;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import com.elrebex.eatathome.ui.recipe.IngredientWrapper;

/**
 * Base binding for an ingredient row with a CheckBox and an amount TextView, driven by an
 * IngredientWrapper.
 */
abstract public class ItemIngredientCheckBinding extends ViewDataBinding {
    public final CheckBox checkBox;
    public final TextView amount;
    protected IngredientWrapper mViewModel;

    protected ItemIngredientCheckBinding(android.databinding.DataBindingComponent bindingComponent, View root, int localFieldCount
        , CheckBox checkBox
        , TextView amount
    ) {
        super(bindingComponent, root, localFieldCount);
        this.checkBox = checkBox;
        this.amount = amount;
    }
    public IngredientWrapper getViewModel() {
        return mViewModel;
    }
}
