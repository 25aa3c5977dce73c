/*
 * Base binding for a filter summary row: it exposes the title and subtitle TextViews as final
 * fields and holds the ItemFilterTypePlainWrapper view model, which a subclass sets and binds.
 */
package com.elrebex.eatathome.databinding;

import android.databinding.ViewDataBinding;
import android.view.View;

import com.elrebex.eatathome.ui.filter.ItemFilterTypePlainWrapper;

abstract public class FilterSummaryBinding extends ViewDataBinding {
    /**
     * Null until a subclass setter stores a view model.
     */
    protected ItemFilterTypePlainWrapper mViewModel;
    public final android.widget.TextView title;
    public final android.widget.TextView subtitle;

    protected FilterSummaryBinding(android.databinding.DataBindingComponent bindingComponent, View root, int localFieldCount
        , android.widget.TextView title
        , android.widget.TextView subtitle
    ) {
        super(bindingComponent, root, localFieldCount);
        this.title = title;
        this.subtitle = subtitle;
    }
    public ItemFilterTypePlainWrapper getViewModel() {
        return mViewModel;
    }
}
