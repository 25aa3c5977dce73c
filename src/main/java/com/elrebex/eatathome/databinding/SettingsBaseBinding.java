/*
 * Abstract binding for the settings layout that stores five TextViews and a Toolbar as public
 * final fields, with no variables. SettingsBinding passes them from its binding slots in the order
 * 3, 4, 5, 2, 6 and 1. The five TextView parameters share a type, so reordering them here without
 * changing that call would still compile but attach the wrong views.
 */
package com.elrebex.eatathome.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

public abstract class SettingsBaseBinding extends ViewDataBinding {
    public final TextView accessConditionsView;
    public final TextView devicesAccessView;
    public final TextView privacyPolicyView;
    public final TextView supportView;
    public final TextView termsOfUseView;
    public final Toolbar toolbar;

    protected SettingsBaseBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount
        , TextView accessConditionsView
        , TextView devicesAccessView
        , TextView privacyPolicyView
        , TextView supportView
        , TextView termsOfUseView
        , Toolbar toolbar
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.accessConditionsView = accessConditionsView;
        this.devicesAccessView = devicesAccessView;
        this.privacyPolicyView = privacyPolicyView;
        this.supportView = supportView;
        this.termsOfUseView = termsOfUseView;
        this.toolbar = toolbar;
    }

}
