/*
 * Binds a range filter row whose LinearLayout root holds a text label and the range bar. Only the
 * label is data-bound: executeBindings writes the title of the wrapper's type into it whenever
 * setViewModel (bit 0x1) or invalidateAll (bit 0x2) has marked the binding dirty. The range bar is
 * only located and passed to the base class, and nothing here writes to it.
 */
package com.elrebex.eatathome.databinding;

import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;

import com.elrebex.eatathome.R;
import com.elrebex.eatathome.ui.filter.ItemFilterTypeRangeWrapper;

public class RangeFilterBindingImpl extends RangeFilterBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * The range bar is found by its id into slot 2 rather than by a binding tag; the root and
     * label take slots 0 and 1.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.rangeBar, 2);
    }
    // views
    private final android.widget.LinearLayout mRoot;
    private final android.widget.TextView rangeText;

    public RangeFilterBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private RangeFilterBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.elrebex.eatathome.view.CustomRangeBar) bindings[2]
            );
        this.mRoot = (android.widget.LinearLayout) bindings[0];
        this.mRoot.setTag(null);
        this.rangeText = (android.widget.TextView) bindings[1];
        // Only the tagged views have their tags cleared; the range bar was found by id and keeps
        // its own tag.
        this.rangeText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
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
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (2 == variableId) {
            // Any id other than 2 returns false and stores nothing.
            setViewModel((ItemFilterTypeRangeWrapper) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(ItemFilterTypeRangeWrapper ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and zeroed under the lock, so a setViewModel call arriving during
        // the pass sets a fresh bit for the next pass instead of being wiped.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelTypeTitle = null;
        com.elrebex.eatathome.model.filter.OptionRangeFilterCategory viewModelType = null;
        com.elrebex.eatathome.ui.filter.ItemFilterTypeRangeWrapper viewModel = mViewModel;

        if ((dirtyFlags & 0x3L) != 0) {

                // A null wrapper or a null type leaves the label text null.
                if (viewModel != null) {
                    // read viewModel.type
                    viewModelType = viewModel.getType();
                }
                if (viewModelType != null) {
                    // read viewModel.type.title
                    viewModelTypeTitle = viewModelType.getTitle();
                }
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.rangeText, viewModelTypeTitle);
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): null
    flag mapping end*/
}
