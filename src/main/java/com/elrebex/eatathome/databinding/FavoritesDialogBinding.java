/*
 * Wires the favorites dialog layout to an AddFavoriteGroupDialog. The public constructor maps
 * eight view slots, and the private one hands them to the base, clears the binding tags and
 * creates two ClickListeners. invalidateAll sets dirty bit 2, so the next executeBindings attaches
 * both listeners; setFavoritesDialog only sets bit 1, which executeBindings does not read.
 * onItemClick reads the dialog field when a click arrives and calls cancel or submit, skipping the
 * call while the dialog is null.
 */
package com.elrebex.eatathome.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.constraint.ConstraintLayout;
import android.support.design.widget.TextInputLayout;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.elrebex.eatathome.R;
import com.elrebex.eatathome.callback.ClickListener;
import com.elrebex.eatathome.ui.main.favorites.dialog.AddFavoriteGroupDialog;

/**
 * Binds the favorites dialog layout. Cancel and save clicks go to the dialog variable through ids 1
 * and 2.
 */
public class FavoritesDialogBinding extends FavoritesDialogBaseBinding implements ClickListener.ClickCallback {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    // Maps view ids to their index in the bindings array
    static {
        sViewsWithIds = new SparseIntArray();
        // Slots 3 to 7 are looked up by id. Slots 0 to 2, the root and the two buttons, are found
        // from their binding tags.
        sViewsWithIds.put(R.id.title, 3);
        sViewsWithIds.put(R.id.subtitle, 4);
        sViewsWithIds.put(R.id.inputLayout, 5);
        sViewsWithIds.put(R.id.input, 6);
        sViewsWithIds.put(R.id.symbolsCount, 7);
    }
    /**
     * All bits are set until the constructor's invalidateAll overwrites this with 2.
     */
    private long mDirtyFlags = -1L;
    private final ConstraintLayout mRoot;
    private final View.OnClickListener mCallback1;
    private final View.OnClickListener mCallback2;
    public FavoritesDialogBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private FavoritesDialogBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot order differs from the field order. cancelButton and saveButton are the tagged
        // slots 1 and 2, symbolsCountView is slot 7.
        super(bindingComponent, root, 0
            , (TextView) bindings[3]
            , (TextView) bindings[4]
            , (EditText) bindings[6]
            , (TextInputLayout) bindings[5]
            , (TextView) bindings[7]
            , (TextView) bindings[1]
            , (TextView) bindings[2]
            );
        // The tags used to find these views during mapping are cleared once the views are stored.
        this.cancelButton.setTag(null);
        this.saveButton.setTag(null);
        this.mRoot = (ConstraintLayout) bindings[0];
        this.mRoot.setTag(null);
        setRootTag(root);
        // These ids are the sourceId values in onItemClick. 1 is cancel and 2 is save.
        mCallback1 = new ClickListener(this, 1);
        mCallback2 = new ClickListener(this, 2);
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This overwrites any pending bit 1. That loses nothing, because only bit 2 drives
                // work in executeBindings.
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
            setFavoritesDialog((AddFavoriteGroupDialog) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setFavoritesDialog(AddFavoriteGroupDialog favoritesDialog) {
        this.favoritesDialog = favoritesDialog;
        synchronized(this) {
            mDirtyFlags |= 1;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are taken and cleared under the lock, so a setter running during the rebind
        // sets fresh bits for the next pass instead of having them lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        AddFavoriteGroupDialog favoritesDialog = this.favoritesDialog;

        if ((dirtyFlags & 0x2L) != 0) {
            this.cancelButton.setOnClickListener(mCallback1);
            this.saveButton.setOnClickListener(mCallback2);
        }
    }
    @Override
    public final void onItemClick(int sourceId , View callbackArg_0) {
        AddFavoriteGroupDialog favoritesDialog = this.favoritesDialog;
        boolean favoritesDialogJavaLangObjectNull = false;


        // Ids other than 1 and 2 match no case and do nothing.
        switch(sourceId) {
            case 1: {
                favoritesDialogJavaLangObjectNull = (favoritesDialog) != (null);
                if (favoritesDialogJavaLangObjectNull) {
                    favoritesDialog.cancel();
                }
                break;
            }
            case 2: {
                favoritesDialogJavaLangObjectNull = (favoritesDialog) != (null);
                if (favoritesDialogJavaLangObjectNull) {
                    favoritesDialog.submit();
                }
                break;
            }
        }
    }
}
