/*
 * Binds the expired-timer dialog layout to two variables: timerName, which fills the name text
 * view, and timer, whose methods the repeat and close buttons call. Each setter records its
 * variable as a bit in mDirtyFlags and asks for a rebind. executeBindings later takes and clears
 * those bits and updates only the views they touch. The button listeners are attached once, on the
 * full pass that the constructor's invalidateAll requests, and they read timer at click time, so
 * changing timer needs no view update.
 */
package com.elrebex.eatathome.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import com.elrebex.eatathome.R;
import com.elrebex.eatathome.callback.ClickListener;
import com.elrebex.eatathome.ui.main.timers.ExpiredTimerDialogFragment;

/**
 * Binds the expired-timer dialog. Clicks on the close and repeat buttons go to the timer's methods,
 * and the timer name text comes from timerName.
 */
public class DialogExpiredTimerBindingImpl extends DialogExpiredTimerBinding implements ClickListener.ClickCallback {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Slots 4 and 5 are looked up by view id, while slots 1 to 3 hold the views this class
        // binds.
        sViewsWithIds.put(R.id.tvHeader, 4);
        sViewsWithIds.put(R.id.tbHint, 5);
    }

    // views
    @NonNull
    private final ConstraintLayout rootLayout;
    // listeners
    @Nullable
    private final View.OnClickListener callback1;
    @Nullable
    private final View.OnClickListener callback2;

    /**
     * Starts with every bit set, and the constructor's invalidateAll narrows it to the 0x4
     * full-pass bit.
     */
    private long mDirtyFlags = -1L;

    public DialogExpiredTimerBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The array has 6 slots: 0 is the root layout, 4 and 5 come from sViewsWithIds, and 1 to 3
        // hold the bound views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private DialogExpiredTimerBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (TextView) bindings[5]
                , (TextView) bindings[4]
                , (TextView) bindings[1]
                , (TextView) bindings[3]
                , (TextView) bindings[2]
        );
        this.rootLayout = (ConstraintLayout) bindings[0];
        // Tags are reset to null only on the root and the bound views. The id-mapped views in
        // slots 4 and 5 are left as they are.
        this.rootLayout.setTag(null);
        this.timerNameView.setTag(null);
        this.closeButton.setTag(null);
        this.repeatButton.setTag(null);
        setRootTag(root);
        // listeners
        this.callback1 = new ClickListener(this, 1);
        // The ids 1 and 2 given here are the source ids that onItemClick switches on.
        this.callback2 = new ClickListener(this, 2);
        // This must come after the listeners are built, because the full pass it requests attaches
        // them.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any set bit means a binding pass is still owed. There are no child bindings to ask.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Id 3 is the id that setTimer reports through notifyPropertyChanged, and id 8 is the one
        // setTimerName reports. Any other id returns false, and a value of the wrong type fails
        // the cast with ClassCastException.
        switch (variableId) {
            case 3: {
                setTimer((ExpiredTimerDialogFragment) variable);
                return true;
            }
            case 8: {
                setTimerName((String) variable);
                return true;
            }
            default:
                return false;
        }
    }

    @Override
    public void setTimer(@Nullable ExpiredTimerDialogFragment Timer) {
        this.timer = Timer;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    public void setTimerName(@Nullable String TimerName) {
        this.timerName = TimerName;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(8);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // The bits are taken and cleared under the lock. A setter that runs during this pass
            // sets a bit for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.elrebex.eatathome.ui.main.timers.ExpiredTimerDialogFragment Timer = timer;
        java.lang.String timerName = this.timerName;

        // 0x6 covers a timerName change (0x2) or a full pass (0x4). For example, after
        // setTimerName alone the flags are 0x2, and 0x2 & 0x6 is 0x2, so the text is set while the
        // listener branch is skipped. After setTimer alone the flags are 0x1, and neither branch
        // runs.
        if ((dirtyFlags & 0x6L) != 0) {
            TextViewBindingAdapter.setText(this.timerNameView, timerName);
        }
        if ((dirtyFlags & 0x4L) != 0) {
            // The close button gets callback2 and the repeat button gets callback1. So in
            // onItemClick, id 2 closes the dialog and id 1 shows a new timer dialog.
            this.closeButton.setOnClickListener(callback2);
            this.repeatButton.setOnClickListener(callback1);
        }
    }

    // callback impls
    @Override
    public final void onItemClick(int sourceId, View callbackArg_0) {
        boolean timerNotNull = false;
        // timer is read when the click happens, and while it is null a click does nothing. An id
        // other than 1 or 2 is ignored.
        switch (sourceId) {
            case 1: {
                timerNotNull = (timer) != null;
                if (timerNotNull) {

                    timer.showNewTimerDialog();
                }
                break;
            }
            case 2: {
                timerNotNull = (timer) != null;
                if (timerNotNull) {

                    timer.closeDialog();
                }
                break;
            }
        }
    }

    // dirty flag
    /* flag mapping
        flag 0 (0x1L): timer
        flag 1 (0x2L): timerName
        flag 2 (0x4L): all bindings
    flag mapping end*/
}
