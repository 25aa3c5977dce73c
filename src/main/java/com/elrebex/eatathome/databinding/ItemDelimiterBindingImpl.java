/*
 * Maps a single root view for a delimiter item and accepts a FeedHeader under variable id 2.
 * setViewModel only stores the header, and executeBindings merely clears the dirty flags, so no
 * view changes after inflation.
 */
package com.elrebex.eatathome.databinding;

import android.databinding.DataBindingComponent;
import android.util.SparseIntArray;
import android.view.View;

import com.elrebex.eatathome.ui.main.recipes.FeedHeader;

public class ItemDelimiterBindingImpl extends ItemDelimiterBinding {
    private static final IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;

    /**
     * hasPendingBindings stays true from construction until the first executeBindings pass resets
     * this to 0.
     */
    private long mDirtyFlags = -1;

    private final View view;

    public ItemDelimiterBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }

    private ItemDelimiterBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
        );
        // Slot 0 is the root view itself; its mapping tag is cleared here.
        this.view = (View) bindings[0];
        this.view.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // The initial bit is set, but executeBindings() consumes it without touching any view.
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
            setViewModel((FeedHeader) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(FeedHeader viewModel) {
        // No dirty bit is set and no rebind is requested, so this call never affects
        // hasPendingBindings.
        this.viewModel = viewModel;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

    }

}
