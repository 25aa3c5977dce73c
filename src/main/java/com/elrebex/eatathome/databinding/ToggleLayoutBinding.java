/*
 * Abstract base holding the LinearLayout container and the nullable Boolean that a subclass turns
 * into the container's visibility.
 */
package com.elrebex.eatathome.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.view.View;
import android.widget.LinearLayout;

public abstract class ToggleLayoutBinding extends ViewDataBinding {

    public final LinearLayout container;

    protected Boolean enabled;

    protected ToggleLayoutBinding(DataBindingComponent component, View view, int fieldCount, LinearLayout container) {
        super(component, view, fieldCount);
        this.container = container;
    }

}
