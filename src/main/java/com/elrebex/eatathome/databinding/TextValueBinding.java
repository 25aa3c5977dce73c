/*
 * Base binding that holds a single String value for a subclass to store and bind, read back
 * through getValue.
 */
package com.elrebex.eatathome.databinding;

import android.databinding.ViewDataBinding;
import android.view.View;

abstract public class TextValueBinding extends ViewDataBinding {
    protected String value;

    protected TextValueBinding(android.databinding.DataBindingComponent bindingComponent, View root, int localFieldCount
    ) {
        super(bindingComponent, root, localFieldCount);
    }
    public String getValue() {
        return value;
    }
}
