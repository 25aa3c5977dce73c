/*
 * Abstract binding that keeps ten views of the search layout, passed in by the subclass
 * constructor, as public final fields. It declares the searchView and filtersEnabled fields whose
 * setters the subclass implements. ViewSearchBindingImpl reads searchView when a click arrives and
 * reads filtersEnabled when it chooses the filter icon.
 */
package com.elrebex.eatathome.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.AppCompatSpinner;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.elrebex.eatathome.ui.main.search.SearchView;

/**
 * Base for the search view's binding. It exposes the named views and the two variables, searchView
 * and filtersEnabled.
 */
public abstract class ViewSearchBinding extends ViewDataBinding {
    protected SearchView searchView;
    /**
     * This is a boxed Boolean, so it can be null. The subclass treats null like false and shows
     * the off icon.
     */
    protected Boolean filtersEnabled;
    public final ConstraintLayout openFiltersButton;
    public final View delimiter;
    public final EditText recipeNameInput;
    public final ImageView filterButton;
    public final LinearLayout filtersAndSortsContainer;
    public final LinearLayout searchPhraseInputContainer;
    public final LinearLayout searchPhraseSuggestionsContainer;
    public final RecyclerView suggestionsList;
    public final AppCompatSpinner filtersSpinner;
    public final TextView titleView;

    /**
     * The subclass passes slots 3, 8, 7, 4, 10, 6, 5, 9, 11 and 1 in this order. Reordering
     * same-typed parameters, such as the three LinearLayouts, would swap views without any compile
     * error.
     */
    protected ViewSearchBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount
        , ConstraintLayout openFiltersButton
        , View delimiter
        , EditText recipeNameInput
        , ImageView filterButton
        , LinearLayout filtersAndSortsContainer
        , LinearLayout searchPhraseInputContainer
        , LinearLayout searchPhraseSuggestionsContainer
        , RecyclerView suggestionsList
        , AppCompatSpinner filtersSpinner
        , TextView titleView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.openFiltersButton = openFiltersButton;
        this.delimiter = delimiter;
        this.recipeNameInput = recipeNameInput;
        this.filterButton = filterButton;
        this.filtersAndSortsContainer = filtersAndSortsContainer;
        this.searchPhraseInputContainer = searchPhraseInputContainer;
        this.searchPhraseSuggestionsContainer = searchPhraseSuggestionsContainer;
        this.suggestionsList = suggestionsList;
        this.filtersSpinner = filtersSpinner;
        this.titleView = titleView;
    }
    public abstract void setSearchView(SearchView searchView);
    public abstract void setFiltersEnabled(Boolean filtersEnabled);

}
