/*
 * Base for a filter badge row. It exposes the drop icon and stores the ItemFilterBadgeWrapper and
 * SearchFragment that a subclass binds. setFilter is abstract so callers can set the filter
 * through this type; the fragment has no setter here.
 */
package com.elrebex.eatathome.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.view.View;
import android.widget.ImageView;

import com.elrebex.eatathome.ui.filter.ItemFilterBadgeWrapper;
import com.elrebex.eatathome.ui.main.search.SearchFragment;

public abstract class FilterItemBinding extends ViewDataBinding {

    protected ItemFilterBadgeWrapper filter;

    protected SearchFragment search;

    public final ImageView drop;

    protected FilterItemBinding(DataBindingComponent component, View view, int fieldCount, ImageView drop) {
        super(component, view, fieldCount);
        this.drop = drop;
    }

    public abstract void setFilter(ItemFilterBadgeWrapper filter);

}
