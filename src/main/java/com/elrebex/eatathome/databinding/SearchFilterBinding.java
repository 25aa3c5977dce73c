/*
 * Binds the search filter layout to two variables. The query becomes the text of queryText, and
 * the presenter is called when the apply container or the drop button is clicked. Each setter sets
 * one dirty bit (presenter 0x1, query 0x2) and requests a rebind. executeBindings takes the bits,
 * updates the text on a query change or a full pass, and attaches listeners only on the full pass
 * (0x4) that invalidateAll starts from the constructor. Clicks read the presenter when pressed, so
 * a presenter change alone alters no view.
 */
package com.elrebex.eatathome.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.support.v4.widget.ContentLoadingProgressBar;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.elrebex.eatathome.R;
import com.elrebex.eatathome.callback.ClickListener;
import com.elrebex.eatathome.ui.filter.CheckableFilterFragment;
import com.elrebex.eatathome.ui.main.search.SearchView;

/**
 * Binds the search filter screen. It sets the query text, and clicks on the apply container and
 * the drop button reach the presenter.
 */
public class SearchFilterBinding extends SearchFilterBaseBinding implements ClickListener.ClickCallback {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // The toolbar, SearchView, filter list and loading bar are found by view id in slots 4 to
        // 7. Slots 1 to 3 hold the views this class binds.
        sViewsWithIds.put(R.id.toolbar, 4);
        sViewsWithIds.put(R.id.searchView, 5);
        sViewsWithIds.put(R.id.filterGroups, 6);
        sViewsWithIds.put(R.id.loading, 7);
    }

    // views
    @NonNull
    private final ConstraintLayout rootLayout;
    @NonNull
    private final Button dropButton;
    // listeners
    @Nullable
    private final View.OnClickListener callback1;
    @Nullable
    private final View.OnClickListener callback2;

    /**
     * All bits are set until invalidateAll in the constructor leaves only 0x4.
     */
    private long mDirtyFlags = -1L;

    public SearchFilterBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // There are eight slots: 0 is the root, 1 the drop button, 2 the query text, 3 the apply
        // container, 4 the toolbar, 5 the SearchView, 6 the filter list and 7 the loading bar.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    private SearchFilterBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The order must match the base constructor. applyButton is slot 3 and queryText is slot
        // 2.
        super(bindingComponent, root, 0
                , (FrameLayout) bindings[3]
                , (RecyclerView) bindings[6]
                , (TextView) bindings[2]
                , (ContentLoadingProgressBar) bindings[7]
                , (SearchView) bindings[5]
                , (Toolbar) bindings[4]
        );
        // Tags are reset only on the bound views in slots 0 to 3, not on the id-mapped ones.
        this.applyButton.setTag(null);
        this.queryText.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        // dropButton is kept only in this class, in slot 1, because it is not part of the base
        // class.
        this.dropButton = (Button) bindings[1];
        this.dropButton.setTag(null);
        setRootTag(root);
        // listeners
        this.callback1 = new ClickListener(this, 1);
        // The ids 1 and 2 match the cases in onItemClick.
        this.callback2 = new ClickListener(this, 2);
        // This comes last, so both listener fields exist when the full pass attaches them.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x4L;
        }
        requestRebind();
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
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        switch (variableId) {
            // Id 3 maps to setPresenter and id 9 maps to setQuery, matching what each setter
            // reports through notifyPropertyChanged. Other ids return false, and a value of the
            // wrong type fails the cast.
            case 3:
                setPresenter((CheckableFilterFragment) variable);
                break;
            case 9:
                setQuery((String) variable);
                break;
            default:
                variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setPresenter(@Nullable CheckableFilterFragment Presenter) {
        this.presenter = Presenter;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    public void setQuery(@Nullable String Query) {
        this.query = Query;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            // The bits are swapped out under the lock, so a setter running during this pass marks
            // the next one.
            mDirtyFlags = 0;
        }
        CheckableFilterFragment presenter = this.presenter;
        java.lang.String queryText = query;

        // 0x6 covers a query change (0x2) or a full pass (0x4). For example, setQuery alone leaves
        // 0x2, so only the text is set. setPresenter alone leaves 0x1, and both this block and the
        // next are skipped. A null query is passed on as it is.
        if ((dirtyFlags & 0x6L) != 0) {
            TextViewBindingAdapter.setText(this.queryText, queryText);
        }
        if ((dirtyFlags & 0x4L) != 0) {
            // The applyButton gets callback2, which calls applyFilter. The dropButton gets
            // callback1, which calls dropFilter.
            this.applyButton.setOnClickListener(callback2);
            this.dropButton.setOnClickListener(callback1);
        }
    }

    // callback impls
    @Override
    public final void onItemClick(int sourceId, View callbackArg_0) {
        boolean presenterNotNull = false;
        // With no presenter set, the click is ignored. Ids other than 1 and 2 are ignored too.
        switch (sourceId) {
            case 1: {
                presenterNotNull = (presenter) != null;
                if (presenterNotNull) {

                    presenter.dropFilter();
                }
                break;
            }
            case 2: {
                presenterNotNull = (presenter) != null;
                if (presenterNotNull) {

                    presenter.applyFilter();
                }
                break;
            }
        }
    }

    // dirty flag
    /* flag mapping
        flag 0 (0x1L): presenter
        flag 1 (0x2L): query
        flag 2 (0x4L): all bindings
    flag mapping end*/
}
