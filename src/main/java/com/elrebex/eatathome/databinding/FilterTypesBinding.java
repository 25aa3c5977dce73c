/*
 * Binds the filter types layout to a FiltersFragment presenter through two buttons. The reset
 * button calls onClearClicked and the floating apply button calls onApplyClicked. Listeners are
 * attached only on the full pass (bit 0x2) that invalidateAll sets from the constructor.
 * setPresenter marks bit 0x1 and requests a rebind, but that pass changes no view, since clicks
 * look up the presenter when they happen. The dirty bits are read and written under this object's
 * lock.
 */
package com.elrebex.eatathome.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.CoordinatorLayout;
import android.support.design.widget.FloatingActionButton;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;

import com.elrebex.eatathome.R;
import com.elrebex.eatathome.callback.ClickListener;
import com.elrebex.eatathome.ui.filter.FiltersFragment;

public class FilterTypesBinding extends FilterTypesBaseBinding implements ClickListener.ClickCallback {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // The toolbar and the list are in slots 3 and 4 by view id. Slots 1 and 2 hold the reset
        // and apply buttons.
        sViewsWithIds.put(R.id.toolbar, 3);
        sViewsWithIds.put(R.id.filterTypes, 4);
    }

    // views
    @NonNull
    private final CoordinatorLayout rootLayout;
    @NonNull
    private final Button resetButton;
    @NonNull
    private final FloatingActionButton applyButton;
    // listeners
    @Nullable
    private final View.OnClickListener callback2;
    @Nullable
    private final View.OnClickListener callback1;

    private long mDirtyFlags = -1L;

    public FilterTypesBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // There are five slots: 0 is the root, 1 reset, 2 apply, 3 toolbar and 4 list.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private FilterTypesBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (RecyclerView) bindings[4]
                , (Toolbar) bindings[3]
        );
        this.rootLayout = (CoordinatorLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.resetButton = (Button) bindings[1];
        this.resetButton.setTag(null);
        this.applyButton = (FloatingActionButton) bindings[2];
        this.applyButton.setTag(null);
        setRootTag(root);
        // listeners
        this.callback2 = new ClickListener(this, 2);
        this.callback1 = new ClickListener(this, 1);
        // This is the last step, so both listener fields are set before the full pass attaches
        // them.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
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
        boolean variableSet = true;
        switch (variableId) {
            // Id 3 is the id that setPresenter reports. Any other id is rejected with false.
            case 3:
                setPresenter((FiltersFragment) variable);
                break;
            default:
                variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setPresenter(@Nullable FiltersFragment Presenter) {
        this.presenter = Presenter;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        FiltersFragment presenter = this.presenter;

        // Reset gets callback1, so a reset click reaches case 1 and onClearClicked. Apply gets
        // callback2 and reaches onApplyClicked. Flags of 0x1 alone skip this block.
        if ((dirtyFlags & 0x2L) != 0) {
            this.resetButton.setOnClickListener(callback1);
            this.applyButton.setOnClickListener(callback2);
        }
    }

    // callback impls
    @Override
    public final void onItemClick(int sourceId, View callbackArg_0) {
        boolean presenterNotNull = false;
        // With no presenter set, clicks are dropped. Unknown ids fall through the switch.
        switch (sourceId) {
            case 1: {
                presenterNotNull = (presenter) != null;
                if (presenterNotNull) {

                    presenter.onClearClicked();
                }
                break;
            }
            case 2: {
                presenterNotNull = (presenter) != null;
                if (presenterNotNull) {

                    presenter.onApplyClicked();
                }
                break;
            }
        }
    }

    // dirty flag
    /* flag mapping
        flag 0 (0x1L): presenter
        flag 1 (0x2L): all bindings
    flag mapping end*/
}
