/*
 * Binds one ItemChooseFavoriteGroupWrapper into a row: the checked state of its icon, its title
 * and its recipe-count subtitle. Four views are mapped, all by tag, and the root ConstraintLayout
 * in slot 0 is kept privately. setViewModel sets dirty bit 0x1 and requests a rebind.
 * executeBindings takes and clears the flags under the lock, then writes all three views together.
 */
package com.elrebex.eatathome.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.constraint.ConstraintLayout;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.elrebex.eatathome.ui.main.favorites.ItemChooseFavoriteGroupWrapper;
import com.elrebex.eatathome.common.binding.BindingAdapters;

public class FavoriteItemRowBinding extends FavoriteItemBinding {
    private static final IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;

    private long mDirtyFlags = -1;

    private final ConstraintLayout rootLayout;

    public FavoriteItemRowBinding(DataBindingComponent bindingComponent, View root) {
        // sViewsWithIds is null, so each of the four slots is filled from a tag only.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private FavoriteItemRowBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 3 is the check icon, slot 2 the title and slot 1 the subtitle, passed in the order
        // the base constructor expects.
        super(bindingComponent, root, 0
                , (ImageView) bindings[3]
                , (TextView) bindings[2]
                , (TextView) bindings[1]
        );
        this.checkIcon.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.title.setTag(null);
        this.subtitle.setTag(null);
        setRootTag(root);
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
        // Id 2 is the only accepted variable; passing an object of another type to it throws
        // ClassCastException at the cast.
        if (2 == variableId) {
            setViewModel((ItemChooseFavoriteGroupWrapper) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(ItemChooseFavoriteGroupWrapper viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ItemChooseFavoriteGroupWrapper viewModel = this.viewModel;
        java.lang.String subtitle = null;
        java.lang.String title = null;
        // With a null model the icon is set unchecked and both texts get null, because these
        // defaults are written whenever either dirty bit is set.
        boolean viewModelChecked = false;
        long dirtyFlagsMask = dirtyFlags & 3;
        if (dirtyFlagsMask != 0) {
            if (viewModel != null) {
                subtitle = viewModel.getRecipesCount();
                viewModelChecked = viewModel.getChecked();
                title = viewModel.getTitle();
            }
        }
        if (dirtyFlagsMask != 0) {
            BindingAdapters.setChecked(this.checkIcon, viewModelChecked);
            TextViewBindingAdapter.setText(this.title, title);
            TextViewBindingAdapter.setText(this.subtitle, subtitle);
        }

    }

}
