/*
 * Implements a card-shaped search bar that turns editor actions, sort choices and taps on recent
 * searches into onSearch calls carrying the current query text. applyState is the central switch:
 * each SearchState sets the title hint, the suggestions list and the filters container together,
 * and may fire onSearchOpen or onSearchClose. Visibility changes go through animateVisibility, and
 * each panel is shown or hidden only in its end action. The filter and recipe models are shared
 * with the rest of the app: this view reads the sort list and selected filters, writes the chosen
 * sort and stores recent searches.
 */
package com.elrebex.eatathome.ui.main.search

import android.content.Context
import android.databinding.DataBindingUtil
import android.util.AttributeSet
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.animation.AccelerateDecelerateInterpolator
import android.view.inputmethod.EditorInfo
import android.support.design.card.MaterialCardView
import android.widget.AdapterView
import android.widget.TextView
import com.github.nitrico.lastadapter.LastAdapter
import com.elrebex.eatathome.R
import com.elrebex.eatathome.core.di.AppDependencies
import com.elrebex.eatathome.databinding.ViewSearchBinding
import com.elrebex.eatathome.databinding.TextValueBinding
import com.elrebex.eatathome.model.FiltersModel
import com.elrebex.eatathome.model.RecipesModel
import com.elrebex.eatathome.ui.theme.SortAdapter
import space.jalrinex.kex.text.hide
import space.jalrinex.kex.text.show
import space.jalrinex.kex.ui.hideKeyboard
import space.jalrinex.kex.ui.showKeyboard

/**
 * Also serves as the editor-action listener of its own text field.
 */
class SearchView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : MaterialCardView(context, attrs, defStyleAttr), TextView.OnEditorActionListener {

    var onSearch: ((String) -> Unit)? = null
    var onSearchOpen: (() -> Unit)? = null
    var onSearchClose: (() -> Unit)? = null
    var onOpenFilters: (() -> Unit)? = null
    /**
     * Non-null with no initializer, so init must assign it before the view is used. When false,
     * openSearch skips the suggestions panel and submitted queries are not saved as recent
     * searches.
     */
    var suggestsEnabled: Boolean

    var binding: ViewSearchBinding

    private val filterModel: FiltersModel by lazy { AppDependencies().filterModel }
    private val recipesModel: RecipesModel by lazy { AppDependencies().recipesModel }
    private val analytics by lazy { AppDependencies().analytics }

    init {
        binding = DataBindingUtil.inflate(
            LayoutInflater.from(context),
            R.layout.view_search,
            this,
            true
        )

        suggestsEnabled = true

        binding.setSearchView(this)
        // The filters indicator reflects whether any filter is selected when the view is built;
        // refresh updates it later.
        binding.setFiltersEnabled(filterModel.selectedFilters.isNotEmpty())
        binding.recipeNameInput.setOnEditorActionListener(this)

        // Keeps the spinner in step with the model's sort, the first sort until one is chosen.
        // first() throws if sorts is empty, so at least one sort must exist.
        filterModel.sort = filterModel.sort ?: filterModel.sorts.first()
        with(binding.filtersSpinner) {
            adapter = SortAdapter(
                filterModel.sorts.map { it.title }
            )

            // Passing false selects the current sort without animation, and the listener is attached
            // only afterwards, so building the view does not fire onItemSelected or start a
            // search.
            setSelection(filterModel.sorts.indexOf(filterModel.sort), false)
            onItemSelectedListener = object : AdapterView.OnItemSelectedListener {

                override fun onItemSelected(
                    parent: AdapterView<*>?,
                    view: View?,
                    position: Int,
                    id: Long
                ) {
                    // Spinner positions index sorts directly, because the adapter was built from
                    // the same list in the same order.
                    val sort = filterModel.sorts[position]

                    analytics.logEvent("perform_sort", mapOf("name" to sort.title))
                    filterModel.sort = sort

                    notifySearch()
                }

                override fun onNothingSelected(parent: AdapterView<*>?) {}

            }
        }
    }

    /**
     * Call after filters change outside this view: it updates the indicator, then searches again
     * with whatever text is in the field.
     */
    fun refresh() {
        binding.setFiltersEnabled(filterModel.selectedFilters.isNotEmpty())
        notifySearch()
    }

    /**
     * Returning true consumes the search action; every other action returns false so default
     * handling still runs.
     */
    override fun onEditorAction(view: TextView?, actionId: Int, event: KeyEvent?): Boolean {
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            // Input() with null text leaves the field and keyboard untouched, shows the container
            // and collapses suggestions and filters. With false, onSearchOpen is not fired.
            applyState(SearchState.Input(), false)
            val query = view!!.text.toString()
            onSearch?.invoke(query)

            // Only queries submitted while suggestions are enabled are saved for the recent-search
            // list.
            if (suggestsEnabled)
                recipesModel.addRecentSearch(query)
            analytics.trackSearch(query)

            return true
        }

        return false
    }

    /**
     * invokeCallback decides whether Cleared and Input fire onSearchClose or onSearchOpen, and
     * InputWithFilters fires onSearchOpen only when it is true. The sealed SearchState makes this
     * when exhaustive, so a new state must be handled here.
     */
    fun applyState(searchState: SearchState, invokeCallback: Boolean) {
        when (searchState) {
            is SearchState.Cleared -> {
                // clear all search panels and reset search text
                setHintVisible(true)
                // With value false, setPanelsVisible hides the suggestions and filters and ignores
                // the other two flags.
                setPanelsVisible(value = false, suggestions = false, filters = false)
                binding.recipeNameInput.apply {
                    setText("")
                }

                if (invokeCallback)
                    onSearchClose?.invoke()
            }

            is SearchState.Input -> {
                setHintVisible(false)
                setPanelsVisible(value = true, suggestions = false, filters = false)
                // Setting a query replaces the text and puts the cursor after it. For example,
                // "soup" gives selection 4. The keyboard then closes because the search is already
                // chosen.
                searchState.text?.let { query ->
                    binding.recipeNameInput.apply {
                        setText(query)
                        setSelection(query.length)
                        this@SearchView.context.hideKeyboard(this)
                    }
                }

                if (invokeCallback)
                    onSearchOpen?.invoke()
            }

            is SearchState.InputWithSuggests -> {
                // disable filters
                // initialize suggestions list
                setHintVisible(false)
                setPanelsVisible(value = true, suggestions = true, filters = false)
                onSearchOpen?.invoke()

                if (searchState.showKeyboard)
                    context.showKeyboard(binding.recipeNameInput)
                else {
                    context.hideKeyboard(binding.recipeNameInput)
                }
            }

            is SearchState.InputWithFilters -> {
                setHintVisible(false)
                setPanelsVisible(value = true, suggestions = false, filters = true)
                if (invokeCallback)
                    onSearchOpen?.invoke()

                if (searchState.showKeyboard)
                    context.showKeyboard(binding.recipeNameInput)
                else {
                    context.hideKeyboard(binding.recipeNameInput)
                }
            }
        }
    }

    /**
     * Opening the search always shows the keyboard when suggestions are used. Otherwise it goes to
     * the plain input state, and both paths fire onSearchOpen.
     */
    fun openSearch() {
        if (suggestsEnabled) {
            applyState(SearchState.InputWithSuggests(true), true)
        } else
            applyState(SearchState.Input(), true)
    }

    fun clearSearch() {
        binding.recipeNameInput.setText("")
        applyState(SearchState.Cleared, true)
    }

    fun notifyOpenFilters() {
        onOpenFilters?.invoke()
    }

    private fun notifySearch() {
        onSearch?.invoke(binding.recipeNameInput.text.toString())
    }

    /**
     * The guards skip show or hide when the title already has the requested visibility, so
     * repeated state changes do not restart it.
     */
    private fun setHintVisible(value: Boolean) {
        if (value) {
            if (binding.titleView.visibility == View.VISIBLE) return
            binding.titleView.show()
        } else {
            if (binding.titleView.visibility != View.VISIBLE) return
            binding.titleView.hide()
        }
    }

    /**
     * No SearchState asks for suggestions and filters together, so the delimiter they share
     * follows whichever panel is shown. Focus moves to the text field whenever the panels open.
     */
    private fun setPanelsVisible(value: Boolean, suggestions: Boolean, filters: Boolean) {
        if (value) {
            binding.searchPhraseSuggestionsContainer.show()
            if (suggestions)
                showSuggestions()
            else
                hideSuggestionList()

            if (filters)
                showFilters()
            else
                hideFilters()

            binding.recipeNameInput.requestFocus()
        } else {
            // hideSuggestions also hides the outer container, so the closed state hides
            // everything.
            hideSuggestions()
            hideFilters()
        }
    }

    private fun showSuggestions() {
        // With no recent searches, no adapter is bound and the list keeps whatever visibility it
        // had.
        val suggestions = recipesModel.getRecentSearches()
        if (suggestions.isNotEmpty()) {
            // 2 is the data binding variable id of the item layout
            LastAdapter(suggestions, 2)
                .map<String, TextValueBinding>(R.layout.item_old_search) {
                    onClick {
                        // A tapped suggestion is handled like a submitted query: the field shows
                        // it, onSearchOpen fires, then the search runs and is tracked. It is not
                        // added to recent searches again.
                        val query = it.binding.value!!
                        applyState(SearchState.Input(query), true)
                        onSearch?.invoke(query)
                        analytics.trackSearch(query)
                    }
                }
                .into(binding.suggestionsList)

            showSuggestionList()
        }
    }

    /**
     * Show suggestions list. Does nothing if the list is already visible.
     */
    private fun showSuggestionList() {
        val suggestions = binding.suggestionsList
        if (suggestions.visibility == View.VISIBLE) return

        animateVisibility(suggestions, true) {
            binding.suggestionsList.show()
            binding.delimiter.show()
        }
    }

    /**
     * Hide suggestions list. Does nothing if the list is already invisible.
     */
    private fun hideSuggestionList() {
        val suggestions = binding.suggestionsList
        if (suggestions.visibility != View.VISIBLE) return

        animateVisibility(suggestions, false) {
            binding.suggestionsList.hide()
            binding.delimiter.hide()
        }
    }

    /**
     * Hide search panels with animation.
     */
    private fun hideSuggestions() {
        // Unlike the other hide helpers, this one has no visibility check, so it animates even
        // when the list is already hidden.
        val listView = binding.suggestionsList
        animateVisibility(listView, false) {
            binding.suggestionsList.hide()
            binding.delimiter.hide()
            binding.searchPhraseSuggestionsContainer.hide()
        }
    }

    /**
     * Show filters container. Does nothing if the container is already visible.
     */
    private fun showFilters() {
        val filtersContainer = binding.filtersAndSortsContainer
        if (filtersContainer.visibility == View.VISIBLE) return

        animateVisibility(filtersContainer, true) {
            binding.filtersAndSortsContainer.show()
            binding.delimiter.show()
        }
    }

    /**
     * Hide filters container. Does nothing if the container is already invisible.
     */
    private fun hideFilters() {
        val filtersContainer = binding.filtersAndSortsContainer
        if (filtersContainer.visibility != View.VISIBLE) return

        animateVisibility(filtersContainer, false) {
            binding.filtersAndSortsContainer.hide()
            binding.delimiter.hide()
        }
    }

    /**
     * Animates the vertical scale and alpha together to the target over 300 ms. The show or hide
     * calls in onEnd run only when the animation finishes.
     */
    private fun animateVisibility(
        view: View,
        visibilityState: Boolean,
        onEnd: (() -> Unit)? = null
    ) {
        // true maps to 1F, which is full size and opaque. false maps to 0F, which collapses the
        // view to zero height scale and transparency.
        val value = if (visibilityState) 1F else 0F
        view.animate()
            .scaleY(value)
            .alpha(value)
            .setInterpolator(AccelerateDecelerateInterpolator())
            .setDuration(300L)
            .withEndAction(onEnd?.let { FunctionRunnable(it) })
            .start()
    }

    /**
     * Input carries optional text to place in the field. The two other Input states carry whether
     * to show or hide the keyboard. Cleared holds no data, so one object serves every use.
     */
    sealed class SearchState {
        data class Input(val text: String? = null) : SearchState()
        data class InputWithSuggests(val showKeyboard: Boolean) : SearchState()
        data class InputWithFilters(val showKeyboard: Boolean) : SearchState()
        object Cleared : SearchState()
    }
}
