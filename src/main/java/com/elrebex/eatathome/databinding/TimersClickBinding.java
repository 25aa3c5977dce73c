/*
 * Wires the timers screen's image to open a new-timer dialog on the TimersListFragment set under
 * variable id 3. The constructor maps five views and passes the list, stub and toolbar to
 * TimersLayoutBinding, keeping the coordinator and image itself. It then builds one ClickListener
 * with this binding as its ClickListener.ClickCallback. executeBindings attaches that listener
 * when the all bit 0x2 is set. onItemClick reads the current fragment at click time, so the
 * fragment can be set or replaced after the listener is attached.
 */
package com.elrebex.eatathome.databinding;

import android.databinding.DataBindingComponent;
import android.support.design.widget.CoordinatorLayout;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import com.elrebex.eatathome.R;
import com.elrebex.eatathome.callback.ClickListener;
import com.elrebex.eatathome.ui.main.timers.TimersListFragment;

import space.jalrinex.kex.stubs.StubLayout;

public class TimersClickBinding extends TimersLayoutBinding implements ClickListener.ClickCallback {
    private static final IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    private long mDirtyFlags = -1;

    private final CoordinatorLayout coordinatorLayout;

    private final ImageView image;

    private final android.view.View.OnClickListener clickListener;

    static {
        sViewsWithIds.put(R.id.toolbar, 2);
        sViewsWithIds.put(R.id.timersStub, 3);
        sViewsWithIds.put(R.id.timers, 4);
    }

    public TimersClickBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private TimersClickBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (RecyclerView) bindings[4]
                , (StubLayout) bindings[3]
                , (Toolbar) bindings[2]
        );
        this.coordinatorLayout = (CoordinatorLayout) bindings[0];
        this.coordinatorLayout.setTag(null);
        this.image = (ImageView) bindings[1];
        this.image.setTag(null);
        setRootTag(root);
        // Created once with callback id 1; it is only attached to the image in executeBindings().
        this.clickListener = new ClickListener(this, 1);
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
        if (3 == variableId) {
            setTimers((TimersListFragment) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setTimers(TimersListFragment timers) {
        this.timers = timers;
        // Bit 0x1 is set, but executeBindings masks only 0x2, so this rebind changes no view; the
        // new fragment is picked up by onItemClick instead.
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        TimersListFragment timers = this.timers;
        // Only invalidateAll's bit 0x2 passes this mask, so the listener is attached on the first
        // pass and again after any later invalidateAll.
        long dirtyFlagsMask = dirtyFlags & 2;
        if (dirtyFlagsMask != 0) {
            this.image.setOnClickListener(this.clickListener);
        }
    }

    @Override
    public final void onItemClick(int sourceId, View callbackArg_0) {
        final TimersListFragment timers = this.timers;
        boolean timersNotNull = (timers != null);
        if (timersNotNull) {
            timers.showNewTimerDialog();
        }
    }
}
