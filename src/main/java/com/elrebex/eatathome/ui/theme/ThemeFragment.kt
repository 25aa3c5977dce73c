/*
 * Shows the recipes of one theme in a list under a collapsing toolbar, with a buy button for users
 * without premium. newInstance packs the theme id, title and image url into arguments, which are
 * read lazily once the view exists. onViewCreated wires the binding, the adapter and the
 * observers, then asks the view model to load that theme's recipes. List updates arrive through
 * vm.recipes and are diffed before being applied, while UI states and purchase states go to their
 * own handlers. A successful purchase hides the button, reloads the recipes and stops observing
 * purchase state.
 */
package com.elrebex.eatathome.ui.theme

import android.os.Bundle
import android.support.v4.content.res.ResourcesCompat
import android.view.MenuItem
import com.github.nitrico.lastadapter.LastAdapter
import com.github.nitrico.lastadapter.Type
import com.elrebex.eatathome.R
import com.elrebex.eatathome.core.diff.createDiffCallback
import com.elrebex.eatathome.databinding.ThemeBinding
import com.elrebex.eatathome.databinding.ItemRecipeBinding
import com.elrebex.eatathome.model.PurchaseStateHolder.PurchaseState
import com.elrebex.eatathome.ui.common.BaseBillingActivity
import com.elrebex.eatathome.ui.common.BaseFragment
import com.elrebex.eatathome.ui.common.EmptyState
import com.elrebex.eatathome.ui.common.LoadingState
import com.elrebex.eatathome.ui.common.MessageState
import com.elrebex.eatathome.ui.common.RetryState
import com.elrebex.eatathome.ui.common.UiState
import com.elrebex.eatathome.ui.common.stubs.LoadingViewStub
import com.elrebex.eatathome.ui.main.favorites.dialog.FavoriteDeleteConfirmationDialog
import com.elrebex.eatathome.ui.main.favorites.dialog.FavoriteDialogPresenter
import com.elrebex.eatathome.ui.recipe.RecipeFragment
import com.elrebex.eatathome.utils.extensions.show
import space.jalrinex.kex.dimens.dpToPx
import space.jalrinex.kex.lifecycle.viewModel
import space.jalrinex.kex.text.hide
import space.jalrinex.kex.text.show
import space.jalrinex.kex.ui.setStatusBarColor
import space.jalrinex.kex.ui.toast

class ThemeFragment : BaseFragment<ThemeBinding>() {

    companion object {
        fun newInstance(themeId: Int, title: String, imageUrl: String): ThemeFragment {
            return ThemeFragment().apply {
                arguments = Bundle().apply {
                    putInt("THEME_ID", themeId)
                    putString("TITLE", title)
                    putString("IMAGE_URL", imageUrl)
                }
            }
        }
    }

    override val layoutId = R.layout.fragment_theme

    /**
     * The !! and hard cast throw on first access if the arguments lack THEME_ID, while title and
     * image fall back to null instead.
     */
    private val themeId: Int by lazy { arguments!!["THEME_ID"] as Int }
    private val title: String? by lazy { arguments?.get("TITLE") as? String }
    private val image: String? by lazy { arguments?.get("IMAGE_URL") as? String }

    private val vm by viewModel(ThemeViewModel::class)
    /**
     * The first lambda matches items by recipeId. The second compares only the favorite, locked
     * and paid flags, so a change to any other field of a card with the same id is not rebound.
     */
    private val cards = createDiffCallback(
        { old: RecipeCardWrapper, new: RecipeCardWrapper -> old.recipeId == new.recipeId },
        { old: RecipeCardWrapper, new: RecipeCardWrapper ->
            old.isInFavorites == new.isInFavorites && new.isLocked == old.isLocked && new.isPaid == old.isPaid
        })

    override fun onViewCreated(view: android.view.View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setHasOptionsMenu(true)
        binding.setViewModel(this)
        // The binding's title variable receives the image url, and the visible title is set on the
        // collapsing toolbar on the next line.
        binding.setTitle(image)
        binding.collapsingToolbar.setTitle(title)
        // With no item animator, applied diffs change rows without animation.
        binding.list.itemAnimator = null
        setupRecipeAdapter()
        observeSafely(vm.state, ::handleUiEvent)
        observeSafely(vm.recipes) {
            cards.applyDiff(it, cards.computeDiff(it))
        }
        // Loading starts only after the observers are registered, so the states it emits reach the
        // handlers.
        vm.loadRecipes(themeId)

        // isPremium is read once, at view creation. Only non-premium users get the purchase
        // observer.
        if (!vm.isPremium) {
            showBuyButton()
            observeSafely(vm.user, ::handlePurchaseState)
        } else {
            hideBuyButton()
        }
    }

    override fun onResume() {
        super.onResume()

        // This is reapplied on every resume, not only when the view is first created.
        activity?.setStatusBarColor(android.R.color.transparent)
    }

    override fun initViews() {
        actionBar?.setDisplayHomeAsUpEnabled(true)

        // context!! throws if the fragment is not attached when this runs.
        binding.collapsingToolbar.setExpandedTitleTypeface(
            ResourcesCompat.getFont(context!!, R.font.noto_serif_bold))
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            android.R.id.home -> {
                navigation.back()
                true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }

    private fun handleUiEvent(state: UiState) {
        // UiState subtypes not listed here are ignored.
        when (state) {
            is LoadingState -> binding.rootStub.bind(LoadingViewStub())
            is EmptyState -> binding.rootStub.showFirstChild()
            is MessageState -> context?.toast(state.message)
            is RetryState -> baseActivity.showRetrySnackbar(binding.root, state.retryAction)
        }
    }

    private fun handlePurchaseState(state: PurchaseState) {
        // Idle and PurchaseError both leave the buy button visible, so the user can try again.
        when (state) {
            is PurchaseState.Idle -> showBuyButton()
            is PurchaseState.Success -> {
                hideBuyButton()
                // The reload refreshes the locked and paid flags, which the diff callback
                // compares, so the affected cards rebind.
                vm.loadRecipes(themeId)
                // the purchase went through, further state changes are not needed
                vm.user.removeObservers(viewLifecycleOwner)
            }
            is PurchaseState.PurchaseError -> showBuyButton()
        }
    }

    private fun setupRecipeAdapter() {
        val recipeAdapter = LastAdapter(cards, 2)
        val recipeType = Type<ItemRecipeBinding>(R.layout.item_recipe, null)
        recipeType.onBind { holder ->
            holder.binding.favoriteIcon.setOnClickListener {
                with(holder.binding.viewModel!!) {
                    // is_like logs the state after the toggle, which is the opposite of the
                    // current isInFavorites.
                    analytics.logEvent("theme_recipe_like", recipeId, title, mapOf("is_like" to !isInFavorites))

                    // A card not yet in favorites opens the add dialog with its paid flag. A card
                    // already in favorites opens a delete confirmation for its id.
                    if (!isInFavorites) {
                        val fragment = FavoriteDialogPresenter.newInstance(recipeId, title, isPaid)

                        fragment.show(childFragmentManager)
                    } else {
                        val dialog = FavoriteDeleteConfirmationDialog.newInstance(
                            FavoriteDeleteConfirmationDialog.Companion.ConfirmationType.DeleteRecipe(recipeId))

                        dialog.show(childFragmentManager)
                    }
                }
            }
        }
        recipeType.onClick { holder ->
            val card = holder.binding.viewModel!!
            // A locked card starts a purchase if the host is a billing activity, and does nothing
            // otherwise. An unlocked card opens that recipe.
            if (card.isLocked) {
                analytics.logEvent("buy_recipe_click", card.recipeId, card.title)
                (activity as? BaseBillingActivity<*>)?.purchase()
            } else {
                analytics.logEvent("theme_recipe_click", card.recipeId, card.title)
                navigation.move(RecipeFragment.newInstance(card.recipeId))
            }
        }
        recipeAdapter.map(RecipeCardWrapper::class.java, recipeType).into(binding.list)
    }

    private fun showBuyButton() = with(binding) {
        container.show()
        // Each call replaces the click listener, so repeated Idle or error states do not stack
        // listeners.
        actions.setOnClickListener {
            analytics.logEvent("buy_theme_click")
            startPurchase()
        }
    }

    private fun hideBuyButton() = with(binding) {
        container.hide()
        // Sets the list padding to 4dp on the sides, 8dp on top and 0 at the bottom.
        list.setPadding(4.dpToPx().toInt(), 8.dpToPx().toInt(), 4.dpToPx().toInt(), 0)
    }

    private fun startPurchase() {
        // If the host is not a BaseBillingActivity, the click does nothing.
        activity?.apply {
            (this as? BaseBillingActivity<*>)?.purchase()
        }
    }
}
