/*
 * Finds the timer dialog views by id and hands them to the base class. With no variables and no
 * expressions, its binding pass only clears the dirty flags. Construction calls invalidateAll,
 * which sets the single full-pass bit and requests a rebind, and hasPendingBindings reports true
 * until that pass has run.
 */
package com.elrebex.eatathome.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.elrebex.eatathome.R;
import com.shawnlin.numberpicker.NumberPicker;

public class TimerDialogBinding extends TimerDialogBaseBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // All ten child views come from view ids, in slots 1 to 10. Slot 0 is the root layout.
        sViewsWithIds.put(R.id.etTimerName, 1);
        sViewsWithIds.put(R.id.delimiterTop, 2);
        sViewsWithIds.put(R.id.npHour, 3);
        sViewsWithIds.put(R.id.tvTimerDelimiter, 4);
        sViewsWithIds.put(R.id.npMinute, 5);
        sViewsWithIds.put(R.id.tvHourHint, 6);
        sViewsWithIds.put(R.id.tvMinuteHint, 7);
        sViewsWithIds.put(R.id.delimiterBottom, 8);
        sViewsWithIds.put(R.id.tvCancel, 9);
        sViewsWithIds.put(R.id.tvStartTimer, 10);
    }

    // views
    @NonNull
    private final RelativeLayout rootLayout;

    private long mDirtyFlags = -1L;

    public TimerDialogBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // There are eleven slots: the root plus the ten id-mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }

    private TimerDialogBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The base order differs from the slot order. delimiterBottom is slot 8, timerName slot 1,
        // the pickers slots 3 and 5, cancel slot 9, the hints slots 6 and 7, start slot 10 and the
        // timer delimiter slot 4.
        super(bindingComponent, root, 0
                , (View) bindings[8]
                , (View) bindings[2]
                , (EditText) bindings[1]
                , (NumberPicker) bindings[3]
                , (NumberPicker) bindings[5]
                , (TextView) bindings[9]
                , (TextView) bindings[6]
                , (TextView) bindings[7]
                , (TextView) bindings[10]
                , (TextView) bindings[4]
        );
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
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
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Accepts any id and value and returns true without storing anything, because the layout
        // has no variables.
        return true;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Clearing the bits is the whole pass. Once it is done, hasPendingBindings returns
            // false.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    // dirty flag
    /* flag mapping
        flag 0 (0x1L): all bindings
    flag mapping end*/
}
