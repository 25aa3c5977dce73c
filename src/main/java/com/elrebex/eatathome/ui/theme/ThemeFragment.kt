package com.elrebex.eatathome.ui.theme

import android.os.Bundle
import android.support.v4.content.res.ResourcesCompat
import android.view.MenuItem
import com.d.a.a.e
import com.d.a.a.i
import com.elrebex.eatathome.R
import com.elrebex.eatathome.core.diff.diffCallbackOf
import com.elrebex.eatathome.core.extensions.dip
import com.elrebex.eatathome.core.extensions.showDialog
import com.elrebex.eatathome.databinding.ThemeBinding
import com.elrebex.eatathome.databinding.ThemeBinding2
import com.elrebex.eatathome.model.InAppBillingModel.PurchaseState
import com.elrebex.eatathome.ui.common.BaseBillingActivity
import com.elrebex.eatathome.ui.common.BaseFragment
import com.elrebex.eatathome.ui.common.EmptyState
import com.elrebex.eatathome.ui.common.LoadingState
import com.elrebex.eatathome.ui.common.MessageState
import com.elrebex.eatathome.ui.common.UiState
import com.elrebex.eatathome.ui.common.stubs.LoadingViewStub
import com.elrebex.eatathome.ui.main.favorites.dialog.FavoriteDeleteConfirmationDialog
import com.elrebex.eatathome.ui.main.favorites.dialog.FavoriteDialogPresenter
import com.elrebex.eatathome.ui.recipe.RecipeFragment
import space.jalrinex.kex.ext.lifecycle.viewModel
import space.jalrinex.kex.ext.text.hide
import space.jalrinex.kex.ext.text.show
import space.jalrinex.kex.ext.ui.setStatusBarColor
import space.jalrinex.kex.ext.ui.toast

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
     * Throws if arguments are missing or THEME_ID is not an Int. newInstance always sets it, so
     * create this fragment only through newInstance.
     */
    private val themeId: Int by lazy { arguments!!["THEME_ID"] as Int }
    /**
     * Safe casts leave the title and image null instead of throwing when the arguments are absent.
     */
    private val title: String? by lazy { arguments?.get("TITLE") as? String }
    private val image: String? by lazy { arguments?.get("IMAGE_URL") as? String }

    private val vm by viewModel<ThemeViewModel>()
    /**
     * Rows are the same item when recipeId matches. Content counts as unchanged unless the
     * favorite, locked or paid flag differs, so changes to other fields are not redrawn.
     */
    private val adapter = diffCallbackOf(
        { old: RecipeCardWrapper, new: RecipeCardWrapper -> old.recipeId == new.recipeId },
        { old: RecipeCardWrapper, new: RecipeCardWrapper ->
            old.isInFavorites == new.isInFavorites && new.isLocked == old.isLocked && new.isPaid == old.isPaid
        })

    override fun onViewCreated(view: android.view.View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setHasOptionsMenu(true)
        binding.viewModel = this
        binding.title = image
        binding.collapsingToolbar.setTitle(title)
        // With no item animator, diff updates such as toggling a favorite are applied without
        // change animations.
        binding.rvRecipes.itemAnimator = null
        setupRecipeAdapter()
        observeLiveData(vm.state(), ::handleUiEvent)
        observeSafely(vm.recipes) {
            adapter.calculateDiff(it, adapter.computeDiff(it))
        }
        // Loading starts right after the observers are attached, so the first state and result are
        // delivered to them.
        vm.loadRecipes(themeId)

        // Premium users never see the buy button, and their purchase state is not observed.
        if (!vm.isPremium) {
            showBuyButton()
            observeSafely(vm.user, ::handlePurchaseState)
        } else {
            hideBuyButton()
        }
    }

    override fun onResume() {
        super.onResume()

        // Reapplied on every resume, so the transparent status bar is restored after returning
        // from another screen.
        activity?.setStatusBarColor(android.R.color.transparent)
    }

    override fun initViews() {
        actionBar?.a(true)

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
        when (state) {
            is LoadingState -> binding.rootStub.bind(LoadingViewStub())
            is EmptyState -> binding.rootStub.change()
            is MessageState -> context?.toast(state.message)
        }
    }

    private fun handlePurchaseState(state: PurchaseState) {
        when (state) {
            is PurchaseState.Idle -> showBuyButton()
            is PurchaseState.Success -> {
                hideBuyButton()
                // Reload so the cards pick up their new locked and paid flags after the purchase.
                vm.loadRecipes(themeId)
                // the purchase went through, further state changes are not needed
                vm.user.removeObservers(this)
            }
            is PurchaseState.Failure -> showBuyButton()
        }
    }

    private fun setupRecipeAdapter() {
        val recipeAdapter = e(adapter as List<Any>, 2)
        val recipeType = i<ThemeBinding2>(R.layout.item_recipe, null)
        recipeType.a { holder ->
            holder.B().favoriteIcon.setOnClickListener {
                with(holder.B().viewModel!!) {
                    // is_like records the state the tap leads to, which is the opposite of the
                    // current isInFavorites.
                    analytics.logRecipeEvent("theme_recipe_like", recipeId, title, mapOf("is_like" to !isInFavorites))

                    // A recipe not yet in favorites opens the add dialog. One already there asks
                    // to confirm deletion first.
                    if (!isInFavorites) {
                        val fragment = FavoriteDialogPresenter.newInstance(recipeId, title, isPaid)

                        fragment.showDialog(childFragmentManager)
                    } else {
                        val dialog = FavoriteDeleteConfirmationDialog.newInstance(
                            FavoriteDeleteConfirmationDialog.Confirmation.ConfirmationType.DeleteRecipe(recipeId))

                        dialog.showDialog(childFragmentManager)
                    }
                }
            }
        }
        recipeType.b { holder ->
            val card = holder.B().viewModel!!
            // Tapping a locked card starts a purchase instead of opening the recipe. Nothing
            // happens if the host is not a BaseBillingActivity.
            if (card.isLocked) {
                analytics.logRecipeEvent("buy_recipe_click", card.recipeId, card.title)
                (activity as? BaseBillingActivity)?.purchase()
            } else {
                analytics.logRecipeEvent("theme_recipe_click", card.recipeId, card.title)
                navigation.navigateTo(RecipeFragment.newInstance(card.recipeId))
            }
        }
        recipeAdapter.a(RecipeCardWrapper::class.java, recipeType).c(binding.rvRecipes)
    }

    private fun showBuyButton() = with(binding) {
        flBuyProductsContainer.show()
        actions.setOnClickListener {
            analytics.logEvent("buy_theme_click")
            closeHost()
        }
    }

    private fun hideBuyButton() = with(binding) {
        flBuyProductsContainer.hide()
        // The buy container is gone, so the list gets its own padding with no bottom inset.
        rvRecipes.setPadding(dip(4), dip(8), dip(4), 0)
    }

    /**
     * Starts a purchase only when the host activity is a BaseBillingActivity. Otherwise the click
     * does nothing.
     */
    private fun closeHost() {
        activity?.apply {
            (this as? BaseBillingActivity)?.purchase()
        }
    }
}
