/*
 * Binds the search layout to a SearchView and a filtersEnabled flag using three dirty bits: 1 for
 * searchView, 2 for filtersEnabled and 4 for a full invalidation. The constructor maps twelve
 * slots, passes ten views to the base, keeps the root and a close button, and creates three
 * ClickListeners. executeBindings sets the filter icon when bit 2 or 4 is pending and attaches the
 * click listeners only when bit 4 is. onItemClick forwards each click to whatever searchView is
 * set at that moment.
 */
package com.elrebex.eatathome.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.graphics.drawable.Drawable;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.AppCompatSpinner;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.elrebex.eatathome.R;
import com.elrebex.eatathome.callback.ClickListener;
import com.elrebex.eatathome.ui.main.search.SearchView;

/**
 * Binds the search layout. Title, close button and filters button clicks go to the searchView
 * variable through ClickListener ids 1 to 3.
 */
public class ViewSearchBindingImpl extends ViewSearchBinding implements ClickListener.ClickCallback {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    // Maps view ids to their index in the bindings array
    static {
        sViewsWithIds = new SparseIntArray();
        // Slots 5 to 11 are found by id. Slots 0 to 4, the root, title, close button, filters
        // button and filter icon, come from binding tags that the constructor clears.
        sViewsWithIds.put(R.id.llSearchPhraseSuggestionsContainer, 5);
        sViewsWithIds.put(R.id.llSearchPhraseInput, 6);
        sViewsWithIds.put(R.id.etRecipeName, 7);
        sViewsWithIds.put(R.id.delimiter, 8);
        sViewsWithIds.put(R.id.rvSuggestions, 9);
        sViewsWithIds.put(R.id.llFiltersAndSortsContainer, 10);
        sViewsWithIds.put(R.id.spinnerFilters, 11);
    }
    /**
     * Starts with every bit set; the constructor's invalidateAll then replaces it with 4.
     */
    private long mDirtyFlags = -1L;
    private final ConstraintLayout mRoot;
    private final ImageView mCloseButton;
    private final View.OnClickListener mCallback1;
    private final View.OnClickListener mCallback2;
    private final View.OnClickListener mCallback3;
    public ViewSearchBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private ViewSearchBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (ConstraintLayout) bindings[3]
            , (View) bindings[8]
            , (EditText) bindings[7]
            , (ImageView) bindings[4]
            , (LinearLayout) bindings[10]
            , (LinearLayout) bindings[6]
            , (LinearLayout) bindings[5]
            , (RecyclerView) bindings[9]
            , (AppCompatSpinner) bindings[11]
            , (TextView) bindings[1]
            );
        this.openFiltersButton.setTag(null);
        this.filterButton.setTag(null);
        this.mRoot = (ConstraintLayout) bindings[0];
        this.mRoot.setTag(null);
        this.mCloseButton = (ImageView) bindings[2];
        this.mCloseButton.setTag(null);
        this.titleView.setTag(null);
        setRootTag(root);
        // These ids are the sourceId values in onItemClick. 1 is the title, 2 is the close button
        // and 3 is the filters button.
        mCallback1 = new ClickListener(this, 1);
        mCallback2 = new ClickListener(this, 2);
        mCallback3 = new ClickListener(this, 3);
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning 4 drops any pending 1 or 2. Bit 4 alone still passes both the 0x6 and
                // the 0x4 checks, so the icon and all the listeners are redone.
                mDirtyFlags = 4;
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
        // Ids 3 and 5 are the only variables, and any other id returns false. Values are cast, so
        // a wrong type throws ClassCastException.
        if (3 == variableId) {
            setSearchView((SearchView) variable);
        }
        else if (5 == variableId) {
            setFiltersEnabled((Boolean) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setSearchView(SearchView searchView) {
        this.searchView = searchView;
        synchronized(this) {
            // Bit 1 is not tested in executeBindings. The new searchView takes effect through
            // onItemClick, which reads the field at click time.
            mDirtyFlags |= 1;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }
    @Override
    public void setFiltersEnabled(Boolean filtersEnabled) {
        this.filtersEnabled = filtersEnabled;
        synchronized(this) {
            // Bit 2 falls inside the 0x6 mask, so the next rebind recomputes the filter icon
            // without reattaching listeners.
            mDirtyFlags |= 0x2;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and zeroed under the lock, so a setter running during this pass
        // queues its bit for the next one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int filtersEnabledViewFilterListOffDrawableViewFilterListOnDrawable = 0;
        SearchView searchView = this.searchView;
        java.lang.Boolean filtersEnabled = this.filtersEnabled;
        Drawable filtersEnabledViewFilterListOffDrawableViewFilterListOn = null;
        boolean filtersEnabledJavaLangObjectNull = false;
        boolean filtersEnabledBooleanTrue = false;

        if ((dirtyFlags & 0x6L) != 0) {
            // A null filtersEnabled leaves the local flag false, so null and false both give the
            // off icon. For example, setFiltersEnabled(true) sets bit 2, and this block then picks
            // ic_filter_list_on_24_px.
            filtersEnabledJavaLangObjectNull = (filtersEnabled) != (null);
            if(filtersEnabledJavaLangObjectNull) {
                filtersEnabledBooleanTrue = filtersEnabled;
            }
            if ((dirtyFlags & 0x6L) != 0) {
                if(filtersEnabledBooleanTrue) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }
            if(filtersEnabledBooleanTrue) {
                    filtersEnabledViewFilterListOffDrawableViewFilterListOnDrawable = R.drawable.ic_filter_list_on_24_px;
            }
            else {
                    filtersEnabledViewFilterListOffDrawableViewFilterListOnDrawable = R.drawable.ic_filter_list_off_24_px;
            }
            // The chosen drawable id is loaded using the filter button view to reach the
            // resources.
            filtersEnabledViewFilterListOffDrawableViewFilterListOn = getDrawableFromResource(this.filterButton, filtersEnabledViewFilterListOffDrawableViewFilterListOnDrawable);
        }

        // Only a full invalidation reaches this block, so listeners are attached once after
        // construction and not again when either variable changes.
        if ((dirtyFlags & 0x4L) != 0) {
            this.openFiltersButton.setOnClickListener(mCallback3);
            // The filters click listener goes on the view in slot 3, not on the filterButton field
            // in slot 4, which only gets the icon.
            this.mCloseButton.setOnClickListener(mCallback2);
            this.titleView.setOnClickListener(mCallback1);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            // This uses the same 0x6 test as the computation above, so the drawable is never set
            // from the initial null.
            android.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.filterButton, filtersEnabledViewFilterListOffDrawableViewFilterListOn);
        }
    }
    @Override
    public final void onItemClick(int sourceId , View callbackArg_0) {
        SearchView searchView = this.searchView;
        boolean searchViewJavaLangObjectNull = false;


        // Each case checks searchView for null first, so clicks before setSearchView do nothing.
        // An id outside 1 to 3 matches no case.
        switch(sourceId) {
            case 1: {
                searchViewJavaLangObjectNull = (searchView) != (null);
                if (searchViewJavaLangObjectNull) {
                    searchView.openSearch();
                }
                break;
            }
            case 2: {
                searchViewJavaLangObjectNull = (searchView) != (null);
                if (searchViewJavaLangObjectNull) {
                    searchView.clearSearch();
                }
                break;
            }
            case 3: {
                searchViewJavaLangObjectNull = (searchView) != (null);
                if (searchViewJavaLangObjectNull) {
                    searchView.notifyOpenFilters();
                }
                break;
            }
        }
    }
}
