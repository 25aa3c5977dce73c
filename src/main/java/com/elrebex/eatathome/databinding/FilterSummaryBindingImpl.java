/*
 * Fills the filter summary row from an ItemFilterTypePlainWrapper: the title shows the title of
 * the wrapper's type, and the subtitle shows the wrapper's checked-items title. setViewModel
 * stores the wrapper and sets dirty bit 0x1, and invalidateAll sets bit 0x2. Either bit makes
 * executeBindings reread the wrapper and write both TextViews. The flags are shared between the
 * setters and the rebind pass and are guarded by the binding's own lock.
 */
package com.elrebex.eatathome.databinding;

import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;

import com.elrebex.eatathome.ui.filter.ItemFilterTypePlainWrapper;

/**
 * Binds a filter summary layout. The root is at index 0, the title at 1 and the subtitle at 2.
 */
public class FilterSummaryBindingImpl extends FilterSummaryBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * No view here is found by id alone; all three slots come from binding tags.
     */
    private static final SparseIntArray sViewsWithIds = null;
    // views
    private final android.widget.LinearLayout mRoot;

    public FilterSummaryBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private FilterSummaryBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        this.mRoot = (android.widget.LinearLayout) bindings[0];
        // The binding tags on the root, title and subtitle were needed only by mapBindings and are
        // cleared once the views are captured.
        this.mRoot.setTag(null);
        this.title.setTag(null);
        this.subtitle.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, so any pending 0x1 merges into the full-rebind bit 0x2,
                // which executeBindings treats the same way.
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
        // Only variable id 2 is accepted; any other id returns false and leaves the view model
        // unchanged.
        if (2 == variableId) {
            setViewModel((ItemFilterTypePlainWrapper) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(ItemFilterTypePlainWrapper ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // The bit is set before requestRebind, so the scheduled pass sees the change;
            // notifyPropertyChanged(2) then tells observers of this binding that variable 2
            // changed.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.elrebex.eatathome.ui.filter.ItemFilterTypePlainWrapper viewModel = mViewModel;
        java.lang.String viewModelCheckedItemsTitle = null;
        java.lang.String viewModelTypeTitle = null;
        com.elrebex.eatathome.model.filter.FilterCategory viewModelType = null;

        if ((dirtyFlags & 0x3L) != 0) {

                if (viewModel != null) {
                    // read viewModel.type
                    viewModelType = viewModel.getType();
                    // read viewModel.checkedItemsTitle
                    viewModelCheckedItemsTitle = viewModel.getCheckedItemsTitle();
                }
                // A null wrapper, or a wrapper with a null type, leaves the title null; a null
                // wrapper also leaves the subtitle null, and both TextViews then receive null.
                if (viewModelType != null) {
                    // read viewModel.type.title
                    viewModelTypeTitle = viewModelType.getTitle();
                }
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.title, viewModelTypeTitle);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.subtitle, viewModelCheckedItemsTitle);
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): null
    flag mapping end*/
}
