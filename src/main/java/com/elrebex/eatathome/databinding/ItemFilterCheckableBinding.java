/*
 * Abstract base for a checkable filter item that exposes its CheckBox and stores an
 * ItemCheckableFilterWrapper for a subclass to bind; this type sets no values on the box itself.
 */
package com.elrebex.eatathome.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.view.View;
import android.widget.CheckBox;

import com.elrebex.eatathome.ui.filter.ItemCheckableFilterWrapper;

public abstract class ItemFilterCheckableBinding extends ViewDataBinding {

    public final CheckBox checkBox;

    protected ItemCheckableFilterWrapper viewModel;

    protected ItemFilterCheckableBinding(DataBindingComponent component, View view, int fieldCount, CheckBox checkBox) {
        super(component, view, fieldCount);
        this.checkBox = checkBox;
    }

}
