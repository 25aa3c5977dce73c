/*
 * Declares the views of the search filter layout and two variables that a subclass binds: a
 * CheckableFilterFragment presenter and a query string. The constructor stores the views it is
 * handed and passes localFieldCount to ViewDataBinding. Setting either variable is left to the
 * subclass through the abstract setters.
 */
package com.elrebex.eatathome.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.widget.ContentLoadingProgressBar;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.elrebex.eatathome.ui.filter.CheckableFilterFragment;
import com.elrebex.eatathome.ui.main.search.SearchView;

public abstract class SearchFilterBaseBinding extends ViewDataBinding {
    // views
    @NonNull
    public final FrameLayout applyButton;
    @NonNull
    public final RecyclerView filterList;
    @NonNull
    public final TextView queryText;
    @NonNull
    public final ContentLoadingProgressBar loadingIndicator;
    @NonNull
    public final SearchView searchView;
    @NonNull
    public final Toolbar toolbar;
    // variables
    @Bindable
    protected CheckableFilterFragment presenter;
    @Bindable
    protected String query;

    /**
     * The views arrive in this parameter order, and subclasses must cast their binding slots to
     * match. Note that applyButton is a FrameLayout, not a Button.
     */
    protected SearchFilterBaseBinding(DataBindingComponent bindingComponent, View root, int localFieldCount
            , FrameLayout applyButton
            , RecyclerView filterList
            , TextView queryText
            , ContentLoadingProgressBar loadingIndicator
            , SearchView searchView
            , Toolbar toolbar) {
        super(bindingComponent, root, localFieldCount);
        this.applyButton = applyButton;
        this.filterList = filterList;
        this.queryText = queryText;
        this.loadingIndicator = loadingIndicator;
        this.searchView = searchView;
        this.toolbar = toolbar;
    }

    public abstract void setPresenter(@Nullable CheckableFilterFragment Presenter);

    /**
     * The query may be null. In the subclass, it becomes the text shown in queryText.
     */
    public abstract void setQuery(@Nullable String Query);

}
