/*
 * Drives a LinearLayout's visibility from a Boolean flag. setEnabled, reached through variable id
 * 2, stores the value, sets dirty bit 0x1 and requests a rebind. executeBindings then negates the
 * flag and passes the result to ViewBindings.setVisible for the container.
 */
package com.elrebex.eatathome.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import space.jalrinex.kex.databinding.ViewBindings;

public class ToggleBinding extends ToggleLayoutBinding {
    private static final IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;

    private long mDirtyFlags = -1;

    public ToggleBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }

    private ToggleBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (LinearLayout) bindings[0]
        );
        this.container.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
        }requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (2 == variableId) {
            // A non-Boolean argument throws ClassCastException; null is accepted and later treated
            // as false.
            setEnabled((Boolean) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setEnabled(Boolean enabled) {
        this.enabled = enabled;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Boolean enabled = this.enabled;
        boolean viewModelEnabledNot = false;
        long dirtyFlagsMask = dirtyFlags & 3;
        if (dirtyFlagsMask != 0) {
            // safeUnbox turns a null Boolean into false, so null and false both give true here and
            // only TRUE gives false; the outer call boxes and unboxes the same value.
            viewModelEnabledNot = ViewDataBinding.safeUnbox(!ViewDataBinding.safeUnbox(enabled));
        }
        if (dirtyFlagsMask != 0) {
            ViewBindings.setVisible(this.container, viewModelEnabledNot);
        }

    }

}
