/*
 * Holds the views of the ingredients calculator layout as final fields, so screens reach them
 * without findViewById, and declares setCalculator for the concrete binding to implement. The
 * constructor passes the component, the root and the count of observed locals to ViewDataBinding
 * before it stores the views.
 */
package com.elrebex.eatathome.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.elrebex.eatathome.ui.recipe.IngredientsCalculatorView;

/**
 * Base for the ingredients calculator binding: the ingredient list, the servings count with its
 * minus and plus buttons, and the calculator variable.
 */
public abstract class IngredientsCalculatorBaseBinding extends ViewDataBinding {
    public final RecyclerView ingredients;
    public final TextView ingredientsTitle;
    public final ImageView minusButton;
    public final ImageView plusButton;
    public final TextView servingsCount;
    public final TextView title;
    protected IngredientsCalculatorView calculator;

    /**
     * The view arguments come in the same order as the fields, alphabetical by id; swapping two
     * arguments of the same type would bind the wrong view.
     */
    protected IngredientsCalculatorBaseBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount
        , RecyclerView ingredients
        , TextView ingredientsTitle
        , ImageView minusButton
        , ImageView plusButton
        , TextView servingsCount
        , TextView title
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ingredients = ingredients;
        this.ingredientsTitle = ingredientsTitle;
        this.minusButton = minusButton;
        this.plusButton = plusButton;
        this.servingsCount = servingsCount;
        this.title = title;
    }

    public abstract void setCalculator(IngredientsCalculatorView calculator);
}
