/*
 * Binds the favorite dialog layout to a FavoriteDialogPresenter that is read only when a button is
 * clicked. setPresenter sets bit 0x1 and requests a rebind, but no view shows the presenter, so
 * executeBindings acts only on the full-pass bit 0x2. That bit is set by invalidateAll in the
 * constructor, and its pass attaches the three button listeners. The dirty bits are guarded by
 * this object's lock, so setters and the binding pass can interleave.
 */
package com.elrebex.eatathome.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ScrollView;
import android.widget.TextView;

import com.elrebex.eatathome.R;
import com.elrebex.eatathome.callback.ClickListener;
import com.elrebex.eatathome.ui.main.favorites.dialog.FavoriteDialogPresenter;

/**
 * Binds the favorite dialog. The add, cancel and OK clicks are forwarded to the presenter.
 */
public class FavoriteDialogBinding extends FavoriteDialogBaseBinding implements ClickListener.ClickCallback {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // The title and the list sit in slots 4 and 5 by view id. Slots 1 to 3 hold the buttons.
        sViewsWithIds.put(R.id.title, 4);
        sViewsWithIds.put(R.id.groupsList, 5);
    }

    // views
    @NonNull
    private final ScrollView scrollView;
    // listeners
    @Nullable
    private final View.OnClickListener callback1;
    @Nullable
    private final View.OnClickListener callback2;
    @Nullable
    private final View.OnClickListener callback3;

    /**
     * Starts with every bit set, and the constructor's invalidateAll narrows it to 0x2.
     */
    private long mDirtyFlags = -1L;

    public FavoriteDialogBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // There are six slots: 0 is the ScrollView root, 1 to 3 are the add, cancel and OK
        // buttons, 4 is the title and 5 is the list.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private FavoriteDialogBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The arguments follow the base constructor's order, not the slot order: cancel is slot 2,
        // add is slot 1 and OK is slot 3.
        super(bindingComponent, root, 0
                , (TextView) bindings[2]
                , (RecyclerView) bindings[5]
                , (TextView) bindings[1]
                , (TextView) bindings[3]
                , (TextView) bindings[4]
        );
        this.cancelButton.setTag(null);
        this.scrollView = (ScrollView) bindings[0];
        this.scrollView.setTag(null);
        this.addButton.setTag(null);
        this.okButton.setTag(null);
        setRootTag(root);
        // listeners
        this.callback2 = new ClickListener(this, 2);
        this.callback1 = new ClickListener(this, 1);
        this.callback3 = new ClickListener(this, 3);
        // This runs last, so the listener fields exist when the full pass attaches them.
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
        // Only id 3, the id that setPresenter reports, is accepted. Any other id leaves the
        // binding unchanged and returns false.
        boolean variableSet = true;
        switch (variableId) {
            case 3:
                setPresenter((FavoriteDialogPresenter) variable);
                break;
            default:
                variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setPresenter(@Nullable FavoriteDialogPresenter Presenter) {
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
        FavoriteDialogPresenter presenter = this.presenter;

        // Only a full pass touches views here. A presenter change alone (flags 0x1) clears the bit
        // and changes nothing, because clicks read the presenter when they happen.
        if ((dirtyFlags & 0x2L) != 0) {
            this.cancelButton.setOnClickListener(callback2);
            this.addButton.setOnClickListener(callback1);
            this.okButton.setOnClickListener(callback3);
        }
    }

    // callback impls
    @Override
    public final void onItemClick(int sourceId, View callbackArg_0) {
        boolean presenterNotNull = false;
        // While the presenter is null a click does nothing. Following the listeners attached in
        // executeBindings, id 1 is add, 2 is cancel and 3 is OK.
        switch (sourceId) {
            case 1: {
                presenterNotNull = (presenter) != null;
                if (presenterNotNull) {

                    presenter.openAddGroup();
                }
                break;
            }
            case 2: {
                presenterNotNull = (presenter) != null;
                if (presenterNotNull) {

                    presenter.cancel();
                }
                break;
            }
            case 3: {
                presenterNotNull = (presenter) != null;
                if (presenterNotNull) {

                    presenter.submit();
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
