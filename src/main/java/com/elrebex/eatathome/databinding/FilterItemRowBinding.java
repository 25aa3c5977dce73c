/*
 * Shows a filter badge's title in a label inside a LinearLayout, with the drop icon mapped by id
 * into slot 2. Two variables are accepted: id 2 sets the filter and flags bit 0x1 for a rebind,
 * and id 3 only stores the SearchFragment. executeBindings copies the filter title into the label
 * when bit 0x1 or the all bit 0x4 is set.
 */
package com.elrebex.eatathome.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.adapters.TextViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.elrebex.eatathome.R;
import com.elrebex.eatathome.ui.filter.ItemFilterBadgeWrapper;
import com.elrebex.eatathome.ui.main.search.SearchFragment;

public class FilterItemRowBinding extends FilterItemBinding {
    private static final IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    private long mDirtyFlags = -1;

    private final LinearLayout container;

    private final TextView label;

    static {
        sViewsWithIds.put(R.id.drop, 2);
    }

    public FilterItemRowBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private FilterItemRowBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (ImageView) bindings[2]
        );
        this.container = (LinearLayout) bindings[0];
        this.container.setTag(null);
        this.label = (TextView) bindings[1];
        this.label.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Here the all bit is 0x4. Bit 0x2 is never set in this class, and the mask 5 in
            // executeBindings covers only 0x1 and 0x4.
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
        if (2 == variableId) {
            setFilter((ItemFilterBadgeWrapper) variable);
        } else if (3 == variableId) {
            setSearchViewModel((SearchFragment) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setFilter(ItemFilterBadgeWrapper filter) {
        this.filter = filter;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }
    /**
     * Stores the fragment without touching the dirty flags or requesting a rebind, and
     * executeBindings never reads it.
     */
    public void setSearchViewModel(SearchFragment search) {
        this.search = search;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ItemFilterBadgeWrapper filter = this.filter;
        java.lang.String label = null;
        // Example: after construction the flags are 0x4, setFilter makes them 0x5, and 0x5 & 5 is
        // 5, so the label is set; a null filter writes null into it.
        long dirtyFlagsMask = dirtyFlags & 5;
        if (dirtyFlagsMask != 0) {
            if (filter != null) {
                label = filter.getTitle();
            }
        }
        if (dirtyFlagsMask != 0) {
            TextViewBindingAdapter.setText(this.label, label);
        }

    }

}
