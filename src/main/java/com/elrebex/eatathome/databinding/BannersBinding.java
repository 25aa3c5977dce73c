/*
 * Binds a BannersWrapper's banner list into the single BannersView that is the layout's root. The
 * constructor maps one view, clears its tag and calls invalidateAll, so the first pass always
 * runs. setViewModel sets bit 0x1 and asks for a rebind. executeBindings later reads and clears
 * the dirty bits under the lock and pushes getBanners() into the view. A null view model makes it
 * pass a null list to setBanners.
 */
package com.elrebex.eatathome.databinding;

import android.databinding.DataBindingComponent;
import android.util.SparseIntArray;
import android.view.View;

import com.elrebex.eatathome.ui.main.recipes.BannerWrapper;
import com.elrebex.eatathome.ui.main.recipes.BannersView;
import com.elrebex.eatathome.ui.main.recipes.BannersWrapper;

import java.util.List;

public class BannersBinding extends BannersLayoutBinding {
    private static final IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;

    /**
     * Bit 0x1 means the view model changed and bit 0x2 means everything must be rebound; the
     * constructor's invalidateAll replaces this starting -1 with 0x2.
     */
    private long mDirtyFlags = -1;

    public BannersBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }

    private BannersBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (BannersView) bindings[0]
        );
        this.banners.setTag(null);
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
        // Id 2 is the only variable this layout accepts; any other id returns false and changes
        // nothing.
        if (2 == variableId) {
            setViewModel((BannersWrapper) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(BannersWrapper viewModel) {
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
        BannersWrapper viewModel = this.viewModel;
        List<BannerWrapper> viewModelBanners = null;
        // Example: a fresh binding holds 0x2, setViewModel makes it 0x3, and 0x3 & 3 is nonzero,
        // so the list is pushed; a later pass that finds 0 leaves the view alone.
        long dirtyFlagsMask = dirtyFlags & 3;
        if (dirtyFlagsMask != 0) {
            if (viewModel != null) {
                viewModelBanners = viewModel.getBanners();
            }
        }
        if (dirtyFlagsMask != 0) {
            banners.setBanners(viewModelBanners);
        }

    }

}
