/*
 * Binds the debug layout to a DebugActivity. The constructor maps three view slots, passes the
 * toolbar to the base and keeps the root and the logout button. The button gets a ClickListener
 * with id 1 on the first rebind after invalidateAll. Its clicks call createBilling on the activity
 * set through setActivity or setVariable id 3.
 */
package com.elrebex.eatathome.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.Toolbar;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;

import com.elrebex.eatathome.R;
import com.elrebex.eatathome.ui.debug.DebugActivity;
import com.elrebex.eatathome.callback.ClickListener;

public class DebugBinding extends DebugBaseBinding implements ClickListener.ClickCallback {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    // Maps view ids to their index in the bindings array
    static {
        sViewsWithIds = new SparseIntArray();
        // Only the toolbar is found by id. Slots 0 and 1, the root and the button, come from their
        // binding tags, which the constructor then clears with setTag(null).
        sViewsWithIds.put(R.id.toolbar, 2);
    }
    private long mDirtyFlags = -1L;
    private final FrameLayout mRoot;
    private final Button mLogoutButton;
    private final View.OnClickListener mCallback1;
    public DebugBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private DebugBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (Toolbar) bindings[2]
            );
        this.mRoot = (FrameLayout) bindings[0];
        this.mRoot.setTag(null);
        this.mLogoutButton = (Button) bindings[1];
        this.mLogoutButton.setTag(null);
        setRootTag(root);
        mCallback1 = new ClickListener(this, 1);
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs. Bit 2 is the only bit executeBindings reads, so
                // setting it makes the next rebind attach the click listener.
                mDirtyFlags = 2;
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
        boolean variableSet = true;
        if (3 == variableId) {
            setActivity((DebugActivity) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setActivity(DebugActivity activity) {
        this.activity = activity;
        synchronized(this) {
            // Bit 1 marks the activity as changed, but executeBindings does not act on it. The
            // click handler reads the activity field at click time instead.
            mDirtyFlags |= 1;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        DebugActivity activity = this.activity;

        // Only a full invalidation (bit 2) attaches the listener, so later setActivity calls leave
        // it as it is.
        if ((dirtyFlags & 0x2L) != 0) {
            this.mLogoutButton.setOnClickListener(mCallback1);
        }
    }
    @Override
    public final void onItemClick(int sourceId , View callbackArg_0) {
        DebugActivity activity = this.activity;
        boolean activityJavaLangObjectNull = false;

        // A click before setActivity, or after the activity is set to null, is ignored.
        activityJavaLangObjectNull = (activity) != (null);
        if (activityJavaLangObjectNull) {
            activity.createBilling();
        }
    }
}
