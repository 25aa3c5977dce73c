/*
 * Binds the navigation layout, which has no variables or listeners. The constructor maps three
 * slots and passes the container (slot 1) and the navigation view (slot 2) to the base. It keeps
 * the ConstraintLayout root from slot 0 and clears its tag. invalidateAll sets the single dirty
 * bit and executeBindings only clears it, so a rebind changes no view.
 */
package com.elrebex.eatathome.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.constraint.ConstraintLayout;
import android.support.design.widget.BottomNavigationView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import com.elrebex.eatathome.R;

public class NavigationBinding extends NavigationBaseBinding  {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    // Maps view ids to their index in the bindings array
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.container, 1);
        // Both named views are located by id; only the root at slot 0 comes from its binding tag.
        sViewsWithIds.put(R.id.navMain, 2);
    }
    private long mDirtyFlags = -1L;
    private final ConstraintLayout mRoot;
    public NavigationBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private NavigationBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (FrameLayout) bindings[1]
            , (BottomNavigationView) bindings[2]
            );
        this.mRoot = (ConstraintLayout) bindings[0];
        this.mRoot.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        // Returns true for any id without storing a value, since this layout declares none.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Resetting the flags to zero is what lets hasPendingBindings report false after a rebind.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
}
