/*
 * Binds a recipe header screen's image through ThemeBinding. ThemeBinding receives the coordinator
 * root, app bar, toolbar, stub, recipe list and buy-products views from nine mapped slots. Id 3
 * stores a ThemeFragment without marking anything dirty. Id 1 stores the title, sets bit 0x2 and
 * requests a rebind. executeBindings passes the title string to ViewBindings.loadImage for the
 * image whenever bit 0x2 or the all bit 0x4 is set.
 */
package com.elrebex.eatathome.databinding;

import android.databinding.DataBindingComponent;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.elrebex.eatathome.R;
import com.elrebex.eatathome.ui.theme.ThemeFragment;

import space.jalrinex.kex.databinding.ViewBindings;
import space.jalrinex.kex.stubs.StubLayout;

public class RecipeHeaderBinding extends ThemeBinding {
    private static final IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    private long mDirtyFlags = -1;

    static {
        // Slots 2 to 8 are filled by id, while slots 0 and 1, the root and the image, come from
        // tags.
        sViewsWithIds.put(R.id.appBar, 2);
        sViewsWithIds.put(R.id.collapsingToolbar, 3);
        sViewsWithIds.put(R.id.toolbar, 4);
        sViewsWithIds.put(R.id.rootStub, 5);
        sViewsWithIds.put(R.id.rvRecipes, 6);
        sViewsWithIds.put(R.id.flBuyProductsContainer, 7);
        sViewsWithIds.put(R.id.llBuyProducts, 8);
    }

    public RecipeHeaderBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }

    private RecipeHeaderBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (AppBarLayout) bindings[2]
                , (CollapsingToolbarLayout) bindings[3]
                , (CoordinatorLayout) bindings[0]
                , (FrameLayout) bindings[7]
                , (ImageView) bindings[1]
                , (LinearLayout) bindings[8]
                , (StubLayout) bindings[5]
                , (RecyclerView) bindings[6]
                , (Toolbar) bindings[4]
        );
        this.root.setTag(null);
        this.image.setTag(null);
        setRootTag(root);
        // Starts with the initial bit set so the first executeBindings() pass loads the image even if
        // no title was ever set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x4L;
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
            setViewModel((com.elrebex.eatathome.ui.theme.ThemeFragment) variable);
        } else if (1 == variableId) {
            setTitle((String) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Only stores the fragment; no dirty bit is set, so changing it alone never triggers
     * executeBindings.
     */
    @Override
    public void setViewModel(ThemeFragment viewModel) {
        this.mViewModel = viewModel;
    }

    @Override
    public void setTitle(String title) {
        this.mTitle = title;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String title = this.mTitle;
        // Mask 6 covers 0x2 and 0x4, and bit 0x1 is not used by this class. Example: a title set
        // right after construction leaves 0x6, so the image loads with that string and null for
        // the three remaining arguments.
        long dirtyFlagsMask = dirtyFlags & 6;
        if (dirtyFlagsMask != 0) {
            ViewBindings.loadImage(this.image, title, (Integer) null, (Integer) null, (Boolean) null);
        }

    }

}
