/*
 * Runs recipe searches and shows their paged results, with the filter badges and a stub container
 * for the loading and empty states. The search view's callbacks call into the fragment, which
 * starts work on SearchViewModel. The view model's state LiveData comes back through
 * renderUIState, which switches the background, stub, badges and search view mode. The adapter is
 * held in a field so a recreated view can reattach it and resubscribe to existing results. Likes
 * record the tapped card so a later like-update state can redraw just that row.
 */
package com.elrebex.eatathome.ui.main.search

import android.arch.paging.PagedList
import android.content.Intent
import android.os.Bundle
import android.view.View
import com.bumptech.glide.Glide
import com.elrebex.eatathome.R
import com.elrebex.eatathome.databinding.FilterItemBinding
import com.elrebex.eatathome.databinding.SearchBinding
import com.elrebex.eatathome.model.PurchaseStateHolder
import com.elrebex.eatathome.ui.common.BaseBillingActivity
import com.elrebex.eatathome.ui.common.BaseFragment
import com.elrebex.eatathome.ui.common.LoadingState
import com.elrebex.eatathome.ui.common.MessageState
import com.elrebex.eatathome.ui.common.UiState
import com.elrebex.eatathome.ui.common.stubs.LoadingViewStub
import com.elrebex.eatathome.ui.filter.FiltersActivity
import com.elrebex.eatathome.ui.main.favorites.dialog.FavoriteDeleteConfirmationDialog
import com.elrebex.eatathome.ui.main.favorites.dialog.FavoriteDeleteConfirmationDialog.Companion.ConfirmationType
import com.elrebex.eatathome.ui.main.favorites.dialog.FavoriteDialogPresenter
import com.elrebex.eatathome.ui.recipe.RecipeFragment
import com.elrebex.eatathome.ui.theme.RecipeCardWrapper
import com.elrebex.eatathome.utils.extensions.setVisible
import com.elrebex.eatathome.utils.extensions.show
import com.elrebex.eatathome.utils.extensions.startForResult
import space.jalrinex.kex.databinding.inflate
import space.jalrinex.kex.lifecycle.viewModel
import space.jalrinex.kex.text.hide
import space.jalrinex.kex.text.show
import space.jalrinex.kex.ui.hideKeyboard
import space.jalrinex.kex.ui.setStatusBarColor
import space.jalrinex.kex.ui.toast

class SearchFragment : BaseFragment<SearchBinding>() {

    companion object {

        fun newInstance() = SearchFragment()
    }

    /**
     * Outlives the view: set once on the first setupRecipeList and reused by each later view of
     * this fragment, so it keeps its submitted list between them.
     */
    private var recipesAdapter: RecipeSearchAdapter? = null

    /**
     * Set by onRecipeLiked and read when StateLikeUpdate arrives, to find the row to redraw by
     * equality in the adapter's current list.
     */
    private var lastRecipe: RecipeCardWrapper? = null

    override val layoutId: Int = R.layout.fragment_search

    private val vm: SearchViewModel by viewModel(SearchViewModel::class)

    /**
     * The recipe list is set up before the view model is observed, so state rendering that touches
     * recipesAdapter finds it in place.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setupBackground()
        setupRecipeList()
        observeViewModel()
        bindSearchView()
    }

    override fun onResume() {
        super.onResume()
        activity?.setStatusBarColor(R.color.colorPrimaryDark)
    }

    private fun bindSearchView() {
        with(binding.vSearch) {
            // Method references bound to this fragment instance; the search view calls them on its
            // own events.
            onSearch = this@SearchFragment::onSearch
            onSearchOpen = this@SearchFragment::onSearchOpen
            onSearchClose = this@SearchFragment::onSearchClose
            onOpenFilters = this@SearchFragment::onOpenFilters
        }
    }

    private fun setupBackground() {
        Glide.with(this)
            .load(R.drawable.bitmap)
            .into(binding.ivBg)
    }

    private fun setupRecipeList() {
        // Reuse the adapter from a previous view and resubscribe to the recipes.
        if (recipesAdapter != null) {
            binding.rvResults.adapter = recipesAdapter
            // The subscription is bound to the new view; when no search has run yet,
            // searchResults is null and nothing is observed.
            vm.searchResults?.observeSafely { showRecipes(it) }
            return
        }

        val adapter = RecipeSearchAdapter().apply {
            onItemClickListener = ::onRecipeClicked
            onLikeClicked = ::onRecipeLiked
        }

        recipesAdapter = adapter
        binding.rvResults.adapter = adapter
        // With no item animator, notifyItemChanged from a like update rebinds the row without a
        // change animation.
        binding.rvResults.itemAnimator = null
        binding.rvResults.setHasFixedSize(true)
    }

    private fun observeViewModel() {
        // Handling model and view state here
        vm.state.observeSafely(::renderUIState)

        // Each emission rebuilds every badge from scratch, so the container mirrors the latest
        // filter list exactly.
        vm.filterBadges.observeSafely { badges ->
            binding.badges.removeAllViews()

            badges.map { filter ->
                binding.badges.inflate<FilterItemBinding>(R.layout.item_filter_badge).apply {
                    this.setFilter(filter)
                    // The tag lets the drop click find this badge again by its filter, through
                    // findViewWithTag.
                    this.root.tag = filter
                    this.drop.setOnClickListener {
                        // The badge view goes first and visibility is updated before the view
                        // model hears of the removal, so the row reacts at once.
                        binding.badges.removeView(binding.badges.findViewWithTag(filter))
                        updateBadgesVisibility()
                        vm.removeFilter(filter)
                        binding.vSearch.refresh()
                    }
                }
            }

            updateBadgesVisibility()
        }

        vm.user.observeSafely { user ->
            if (user is PurchaseStateHolder.PurchaseState.Success) {
                binding.vSearch.refresh()
                vm.user.removeObservers(viewLifecycleOwner)
            }
        }
    }

    private fun renderUIState(state: UiState) {
        when (state) {
            // Loading
            is LoadingState -> {
                setStubVisible(true)
                updateBadgesVisibility()
            }
            // Initial search state
            is SearchViewModel.StateInitial -> {
                // Does nothing once the fragment has no context.
                context?.let {
                    val search = binding.vSearch.binding.recipeNameInput
                    it.hideKeyboard(search)
                }
                setStubVisible(false)
                setBackgroundVisible(true)

                // Resets the search screen: the stub container and the badges are hidden, even if
                // badges are still attached.
                binding.rootStub.hide()
                binding.badges.hide()
            }
            // Got results
            is SearchViewModel.StateResults -> {
                context?.let {
                    val search = binding.vSearch.binding.recipeNameInput
                    it.hideKeyboard(search)
                }

                // Switches the search view to input mode with filters, without opening the
                // keyboard, and passes false as its second flag.
                binding.vSearch.applyState(SearchView.SearchState.InputWithFilters(showKeyboard = false), false)
                setBackgroundVisible(false)
                setStubVisible(false)
                updateBadgesVisibility()
            }
            // Got no results
            is SearchViewModel.StateEmpty -> {
                context?.let {
                    val search = binding.vSearch.binding.recipeNameInput
                    it.hideKeyboard(search)
                }
                // Puts the phrase back into the input; the empty stub gets an empty string when
                // the view model's phrase is null.
                binding.vSearch.applyState(SearchView.SearchState.Input(vm.searchPhrase), false)
                binding.rootStub.bind(SearchRecipesEmptyStub(vm.searchPhrase ?: ""))
                updateBadgesVisibility()
            }
            // A failed search: its message replaces the loading stub
            is MessageState -> {
                context?.toast(state.message)
                setStubVisible(false)
            }
            // Updating a single search result
            is SearchViewModel.StateLikeUpdate -> recipesAdapter?.currentList?.apply {
                val position = indexOf(lastRecipe)
                if (position >= 0) {
                    recipesAdapter?.notifyItemChanged(position)
                }
            }
        }
    }

    private fun updateBadgesVisibility() {
        // Badges are shown only while the container holds at least one badge view, so removing the
        // last badge hides the row.
        binding.badges.setVisible(binding.badges.childCount != 0)
    }

    /**
     * Shows a list with given recipes.
     *
     * @param recipes Recipes to show to the user.
     */
    private fun showRecipes(recipes: PagedList<RecipeCardWrapper>) {
        recipesAdapter?.submitList(recipes)
    }

    private fun onSearchOpen() {
        setBackgroundVisible(false)
    }

    private fun onSearchClose() {
        // Posted, not set, so the initial state reaches renderUIState on a later main-thread pass
        // like any other state.
        vm.state.postValue(SearchViewModel.StateInitial())
    }

    private fun onSearch(phrase: String) {
        // Show the loading stub right away
        setStubVisible(true)
        // The callback subscribes to searchResults only after the view model has prepared it,
        // since that property can be null before a search.
        vm.search(phrase) { doAfterSearchInit() }
    }

    private fun onOpenFilters() {
        analytics.logEvent("search_filters_click")
        // The same request code 52 is matched in onActivityResult.
        activity?.startForResult(FiltersActivity::class, 52)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        if (requestCode == 52) {
            // Filters are reloaded in the view model and the search view refreshed, whatever the
            // result code was.
            vm.loadFilters()
            binding.vSearch.refresh()
        }
    }

    private fun setBackgroundVisible(visible: Boolean) {
        if (visible) {
            binding.ivBg.show()
        } else {
            binding.ivBg.hide()
        }
    }

    /**
     * Both branches keep the container visible: true binds a loading stub, false switches back to
     * its first child instead of hiding it.
     */
    private fun setStubVisible(visible: Boolean) {
        if (visible) {
            binding.rootStub.show()
            binding.rootStub.bind(LoadingViewStub())
        } else {
            binding.rootStub.show()
            binding.rootStub.showFirstChild()
        }
    }

    private fun doAfterSearchInit() {
        vm.searchResults?.observeSafely {
            showRecipes(it)
        }
    }

    /**
     * Opens clicked recipe, or starts a purchase for a locked one
     */
    private fun onRecipeClicked(recipe: RecipeCardWrapper) {
        // A locked recipe starts a purchase through the host activity; if that activity is not a
        // BaseBillingActivity, the click only logs the event.
        if (recipe.isLocked) {
            analytics.logEvent(
                    eventName = "buy_recipe_click",
                    recipeId = recipe.recipeId,
                    recipeName = recipe.title
            )
            (activity as? BaseBillingActivity<*>)?.purchase()
        } else {
            analytics.logEvent(
                    eventName = "search_recipe_click",
                    recipeId = recipe.recipeId,
                    recipeName = recipe.title
            )
            // An unlocked recipe opens its detail screen by id.
            navigation.move(RecipeFragment.newInstance(recipe.recipeId))
        }
    }

    /**
     * Tracks a like/dislike and shows the matching dialog
     */
    private fun onRecipeLiked(recipe: RecipeCardWrapper, liked: Boolean) {
        // Stored before the dialogs open, so the like-update state that follows can find this
        // card's row.
        lastRecipe = recipe

        // is_like logs the opposite of liked: liked is the card's current state, so a click on a
        // liked card is recorded as an unlike.
        analytics.logEvent(
                eventName = "search_recipe_like",
                recipeId = recipe.recipeId,
                recipeName = recipe.title,
                params = mapOf(
                        "is_like" to !liked
                )
        )
        if (liked) {
            // A liked card asks for confirmation before it is removed from favorites; an unliked
            // one opens the add dialog with id, title and paid flag.
            FavoriteDeleteConfirmationDialog.newInstance(ConfirmationType.DeleteRecipe(recipe.recipeId))
                    .show(childFragmentManager)
        } else {
            FavoriteDialogPresenter.newInstance(recipe.recipeId, recipe.title, recipe.isPaid)
                    .show(childFragmentManager)
        }
    }

    override fun onDestroyView() {
        // The retained adapter lets go of this view's list, which it would otherwise keep.
        binding.rvResults.adapter = null
        super.onDestroyView()
    }
}
