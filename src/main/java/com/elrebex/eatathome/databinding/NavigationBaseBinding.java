/*
 * Abstract binding for the navigation layout. It keeps the FrameLayout container and
 * BottomNavigationView passed in by the subclass as public final fields, and it declares no
 * variables.
 */
package com.elrebex.eatathome.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.design.widget.BottomNavigationView;
import android.view.View;
import android.widget.FrameLayout;

public abstract class NavigationBaseBinding extends ViewDataBinding {
    public final FrameLayout container;
    public final BottomNavigationView navigationView;

    protected NavigationBaseBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount
        , FrameLayout container
        , BottomNavigationView navigationView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.container = container;
        this.navigationView = navigationView;
    }

}
