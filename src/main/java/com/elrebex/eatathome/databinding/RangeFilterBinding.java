/*
 * Base binding for a range filter row. It exposes the CustomRangeBar as a public final field and
 * holds the ItemFilterTypeRangeWrapper view model, which is read through getViewModel.
 */
package com.elrebex.eatathome.databinding;

import android.databinding.ViewDataBinding;
import android.view.View;

import com.elrebex.eatathome.ui.filter.ItemFilterTypeRangeWrapper;

abstract public class RangeFilterBinding extends ViewDataBinding {
    public final com.elrebex.eatathome.view.CustomRangeBar rangeBar;
    /**
     * Null until a subclass setter stores a wrapper.
     */
    protected ItemFilterTypeRangeWrapper mViewModel;

    protected RangeFilterBinding(android.databinding.DataBindingComponent bindingComponent, View root, int localFieldCount
        , com.elrebex.eatathome.view.CustomRangeBar rangeBar
    ) {
        super(bindingComponent, root, localFieldCount);
        this.rangeBar = rangeBar;
    }
    public ItemFilterTypeRangeWrapper getViewModel() {
        return mViewModel;
    }
}
