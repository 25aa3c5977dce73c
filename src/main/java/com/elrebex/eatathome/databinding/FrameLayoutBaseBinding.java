/*
 * Abstract binding that only exposes the layout's FrameLayout root, given by the subclass
 * constructor, as the public final field root.
 */
package com.elrebex.eatathome.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.view.View;
import android.widget.FrameLayout;

public abstract class FrameLayoutBaseBinding extends ViewDataBinding {
    public final FrameLayout root;

    protected FrameLayoutBaseBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount
        , FrameLayout root
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.root = root;
    }

}
