/*
 * Holds the views of a favorite-group card and the ItemFavoriteGroupWrapper bound to them, and
 * getViewModel returns whatever model was last stored, or null before any. The concrete subclass
 * passes each view in from its mapped bindings array, so this constructor's parameter order must
 * match the slots it reads.
 */
package com.elrebex.eatathome.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.constraint.Guideline;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.elrebex.eatathome.ui.main.favorites.ItemFavoriteGroupWrapper;

/**
 * Base binding for a favorite-group card: a title, three images, a guideline and the more button.
 */
public abstract class FavoriteCardBinding extends ViewDataBinding {

    public final TextView title;

    public final ImageView image1;

    public final ImageView image2;

    public final ImageView image3;

    public final Guideline guideline;

    public final ImageView moreButton;

    protected ItemFavoriteGroupWrapper viewModel;

    /**
     * fieldCount goes straight to ViewDataBinding; the subclass passes 0, so no observable fields
     * are tracked.
     */
    protected FavoriteCardBinding(DataBindingComponent component, View view, int fieldCount, TextView title, ImageView image1, ImageView image2, ImageView image3, Guideline guideline, ImageView moreButton) {
        super(component, view, fieldCount);
        this.title = title;
        this.image1 = image1;
        this.image2 = image2;
        this.image3 = image3;
        this.guideline = guideline;
        this.moreButton = moreButton;
    }

    public ItemFavoriteGroupWrapper getViewModel() { return viewModel; }

}
