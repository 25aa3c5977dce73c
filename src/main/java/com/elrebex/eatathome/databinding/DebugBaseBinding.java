/*
 * Abstract binding for the debug screen's layout. It holds the toolbar view passed in by the
 * subclass constructor, plus a protected activity reference that the subclass's setActivity fills
 * and its click handler reads.
 */
package com.elrebex.eatathome.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.Toolbar;
import android.view.View;

import com.elrebex.eatathome.ui.debug.DebugActivity;

public abstract class DebugBaseBinding extends ViewDataBinding {
    protected DebugActivity activity;
    public final Toolbar toolbar;

    protected DebugBaseBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount
        , Toolbar toolbar
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.toolbar = toolbar;
    }
    public abstract void setActivity(DebugActivity activity);

}
