/*
 * Binds an ingredient row whose ConstraintLayout root holds a CheckBox and an amount TextView,
 * using the title, checked state and amount text of an IngredientWrapper. setViewModel sets dirty
 * bit 0x1 and invalidateAll sets bit 0x2, and either makes executeBindings read all three values
 * and write them to the views. The binding runs one way only: no listener is attached here, so
 * toggling the CheckBox does not reach the wrapper through this code.
 */
package com.elrebex.eatathome.databinding;

import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;

import com.elrebex.eatathome.ui.recipe.IngredientWrapper;

public class ItemIngredientCheckBindingImpl extends ItemIngredientCheckBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    // views
    private final android.support.constraint.ConstraintLayout mRoot;

    public ItemIngredientCheckBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root) {
        // Three slots, all found by binding tag: the root at 0, the CheckBox at 1 and the amount
        // at 2.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ItemIngredientCheckBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.CheckBox) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        this.checkBox.setTag(null);
        this.mRoot = (android.support.constraint.ConstraintLayout) bindings[0];
        this.mRoot.setTag(null);
        this.amount.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites any pending bits with the full-rebind bit, which executeBindings
                // treats the same as a new view model.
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
        // Any id other than 2 returns false without touching the view model.
        if (2 == variableId) {
            setViewModel((IngredientWrapper) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(IngredientWrapper ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Observers of this binding learn that variable 2 changed, and requestRebind then
        // schedules executeBindings to apply it.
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
        java.lang.String viewModelAmountText = null;
        java.lang.String viewModelTitle = null;
        com.elrebex.eatathome.ui.recipe.IngredientWrapper viewModel = mViewModel;
        boolean viewModelChecked = false;

        if ((dirtyFlags & 0x3L) != 0) {



                // A null wrapper yields a null title, a null amount text and an unchecked box.
                if (viewModel != null) {
                    // read viewModel.amountText
                    viewModelAmountText = viewModel.getAmountText();
                    // read viewModel.title
                    viewModelTitle = viewModel.getTitle();
                    // read viewModel.checked
                    viewModelChecked = viewModel.isChecked();
                }
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {

            // The ingredient title is shown as the CheckBox label.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.checkBox, viewModelTitle);
            // The data binding adapter calls setChecked only when the box's current state differs,
            // so an unchanged value does not fire a checked-change event.
            android.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.checkBox, viewModelChecked);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.amount, viewModelAmountText);
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): null
    flag mapping end*/
}
