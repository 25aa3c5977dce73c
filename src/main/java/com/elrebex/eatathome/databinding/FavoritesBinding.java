/*
 * Binds the favorites screen layout, where the only bound behavior is the floating add button
 * calling addGroup on the FavoritesFragment presenter. The listener is attached on the full pass
 * (bit 0x2) that the constructor's invalidateAll requests. setPresenter only sets bit 0x1, which
 * the binding pass clears without touching any view, because the click handler reads the presenter
 * when the button is pressed.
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

import com.elrebex.eatathome.R;
import com.elrebex.eatathome.callback.ClickListener;
import com.elrebex.eatathome.ui.main.favorites.FavoritesFragment;

public class FavoritesBinding extends FavoritesBaseBinding implements ClickListener.ClickCallback {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // The toolbar and the list are found by view id in slots 2 and 3. Slot 1 is the add
        // button.
        sViewsWithIds.put(R.id.toolbar, 2);
        sViewsWithIds.put(R.id.favorites, 3);
    }

    // views
    @NonNull
    private final CoordinatorLayout rootLayout;
    @NonNull
    private final FloatingActionButton addButton;
    // listeners
    @Nullable
    private final View.OnClickListener callback1;

    /**
     * Every bit is set until the constructor's invalidateAll replaces the value with 0x2.
     */
    private long mDirtyFlags = -1L;

    public FavoritesBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // There are four slots: 0 is the root layout, 1 the add button, 2 the toolbar and 3 the
        // list.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private FavoritesBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The list is slot 3 and the toolbar is slot 2, passed in the base constructor's order.
        super(bindingComponent, root, 0
                , (RecyclerView) bindings[3]
                , (Toolbar) bindings[2]
        );
        this.rootLayout = (CoordinatorLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.addButton = (FloatingActionButton) bindings[1];
        this.addButton.setTag(null);
        setRootTag(root);
        // listeners
        this.callback1 = new ClickListener(this, 1);
        // This is called after callback1 exists, because the full pass it requests attaches that
        // listener.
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
        // Id 3 is the id that setPresenter reports. Anything else returns false.
        boolean variableSet = true;
        switch (variableId) {
            case 3:
                setPresenter((FavoritesFragment) variable);
                break;
            default:
                variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setPresenter(@Nullable FavoritesFragment Presenter) {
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
        FavoritesFragment presenter = this.presenter;

        // Only the full-pass bit attaches the listener. A presenter change alone needs no view
        // work.
        if ((dirtyFlags & 0x2L) != 0) {
            this.addButton.setOnClickListener(callback1);
        }
    }

    // callback impls
    @Override
    public final void onItemClick(int sourceId, View callbackArg_0) {
        // only one callback exists, so the source id is not checked
        boolean presenterNotNull = (presenter) != null;
        // A click with no presenter set does nothing.
        if (presenterNotNull) {

            presenter.addGroup();
        }
    }

    // dirty flag
    /* flag mapping
        flag 0 (0x1L): presenter
        flag 1 (0x2L): all bindings
    flag mapping end*/
}
