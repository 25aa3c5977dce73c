/*
 * Binds a single CheckBox, which is also the layout root, to an ItemCheckableFilterWrapper in both
 * directions. executeBindings writes the wrapper's checked state and the title of its data entity
 * into the CheckBox. A CheckedChangeListener built in the constructor routes user toggles back
 * through onItemChecked into the wrapper's setChecked. The listener is attached only on passes
 * that carry the full-rebind bit 0x2, while bit 0x1 from setViewModel only refreshes the displayed
 * values.
 */
package com.elrebex.eatathome.databinding;

import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.CompoundButton;

import com.elrebex.eatathome.callback.CheckedChangeListener;
import com.elrebex.eatathome.ui.filter.ItemCheckableFilterWrapper;

public class ItemFilterCheckableBindingImpl extends ItemFilterCheckableBinding implements CheckedChangeListener.CheckedChangeCallback {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;

    // listeners
    private final CompoundButton.OnCheckedChangeListener mCallback;

    public ItemFilterCheckableBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root) {
        // One slot: the CheckBox is both the root and the only bound view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    private ItemFilterCheckableBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.CheckBox) bindings[0]
            );
        this.checkBox.setTag(null);
        setRootTag(root);
        // listeners
        mCallback = new CheckedChangeListener(this, 1);
        // The listener is created just above, so the first pass carrying bit 0x2, scheduled here,
        // has it to attach.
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
            setViewModel((ItemCheckableFilterWrapper) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(ItemCheckableFilterWrapper ViewModel) {
        // Stored in the base class's viewModel field, which onItemChecked also reads at toggle
        // time.
        this.viewModel = ViewModel;
        synchronized(this) {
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
            // The flags are copied and cleared under the lock, so a setViewModel call during the rebind
            // marks a new pass rather than being lost.
            mDirtyFlags = 0;
        }
        java.lang.String viewModelTitle = null;
        com.elrebex.eatathome.ui.filter.ItemCheckableFilterWrapper viewModel = this.viewModel;
        boolean viewModelIsChecked = false;
        com.elrebex.eatathome.data.sources.network.entities.FilterItemEntity viewModelData = null;

        if ((dirtyFlags & 0x3L) != 0) {



                // With a null wrapper the box is unchecked and its text is null. A wrapper whose
                // data entity is null leaves only the text null.
                if (viewModel != null) {
                    // read viewModel.data
                    viewModelData = viewModel.getData();
                    // read viewModel.isChecked
                    viewModelIsChecked = viewModel.getChecked();
                }


                if (viewModelData != null) {
                    // read viewModel.data.title
                    viewModelTitle = viewModelData.getTitle();
                }
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {

            android.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.checkBox, viewModelIsChecked);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.checkBox, viewModelTitle);
        }
        // Only invalidateAll sets 0x2, so the listener is attached at construction and on each
        // full rebind, not on each setViewModel. The inverse-binding listener is passed as null.
        if ((dirtyFlags & 0x2L) != 0) {

            android.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.checkBox, mCallback, (android.databinding.InverseBindingListener)null);
        }
    }
    // callback impls
    @Override
    public final void onItemChecked(int sourceId, android.widget.CompoundButton callbackArg_0, boolean callbackArg_1) {
        // viewModel
        com.elrebex.eatathome.ui.filter.ItemCheckableFilterWrapper viewModel = this.viewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        // The wrapper is read at toggle time rather than captured, so a later setViewModel
        // redirects toggles, and with no wrapper the toggle is dropped. Example: ticking the box
        // while a wrapper is set calls setChecked(true) on it.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {




            viewModel.setChecked(callbackArg_1);
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): null
    flag mapping end*/
}
