/*
 * Shows the recipes feed screen. On view creation it sets the status bar color, subscribes to the
 * view model's UI state, feed data and, for non-premium users, purchase state, and only then asks
 * the view model to load. Feed data is flattened into items that LastAdapter binds to the recycler
 * by item class: banners, a Boolean buy row, headers and themes, each with click handlers that log
 * analytics and then navigate or start a purchase. A successful purchase reloads the feed and
 * stops watching purchase state.
 */
package com.elrebex.eatathome.ui.main.recipes

import android.databinding.ViewDataBinding
import android.os.Bundle
import android.view.View
import com.github.nitrico.lastadapter.LastAdapter
import com.github.nitrico.lastadapter.Type
import com.elrebex.eatathome.R
import com.elrebex.eatathome.databinding.ItemThemeBinding
import com.elrebex.eatathome.databinding.BannersLayoutBinding
import com.elrebex.eatathome.databinding.DataListBinding
import com.elrebex.eatathome.databinding.ToggleLayoutBinding
import com.elrebex.eatathome.model.PurchaseStateHolder
import com.elrebex.eatathome.ui.common.BaseBillingActivity
import com.elrebex.eatathome.ui.common.BaseFragment
import com.elrebex.eatathome.ui.common.EmptyState
import com.elrebex.eatathome.ui.common.LoadingState
import com.elrebex.eatathome.ui.common.MessageState
import com.elrebex.eatathome.ui.common.RetryState
import com.elrebex.eatathome.ui.common.UiState
import com.elrebex.eatathome.ui.common.stubs.LoadingViewStub
import com.elrebex.eatathome.ui.theme.ThemeFragment
import space.jalrinex.kex.intent.openUrl
import space.jalrinex.kex.lifecycle.viewModel
import space.jalrinex.kex.ui.setStatusBarColor
import space.jalrinex.kex.ui.toast

class RecipesFeedFragment : BaseFragment<DataListBinding>() {

    override val layoutId: Int = R.layout.fragment_recipes_feed

    private val vm by viewModel(RecipesFeedViewModel::class)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        activity?.setStatusBarColor(R.color.colorPrimaryDark17)
        bindViewModel()
        // The load is requested after the observers are attached, so its state and data changes
        // reach renderUIState and showData.
        vm.loadData()
    }

    override fun initViews() {
        actionBar?.title = null
    }

    private fun bindViewModel() {
        vm.state observeSafely ::renderUIState
        vm.feedLiveData observeSafely ::showData
        // Purchase state is only watched when the view model reports the user as non-premium at
        // bind time.
        if (!vm.isPremium) vm.user observeSafely ::handlePurchaseState
    }

    private fun renderUIState(state: UiState) {
        // EmptyState shows the stub's first child, the same call showData makes after binding the
        // list. MessageState is dropped when the fragment has no context.
        when (state) {
            is LoadingState -> binding.rootStub.bind(LoadingViewStub())
            is EmptyState -> binding.rootStub.showFirstChild()
            is MessageState -> context?.let { ctx -> ctx.toast(state.message) }
            is RetryState -> baseActivity.showRetrySnackbar(binding.root, state.retryAction)
        }
    }

    private fun showData(data: RecipesFeedDataWrapper) {
        LastAdapter(data.toFeedItems(), 2)
            .map(BannersWrapper::class.java, Type<BannersLayoutBinding>(R.layout.item_banners, null).apply {
                onBind { holder ->
                    holder.binding.banners.onBannerClickListener = {
                        analytics.logBannerClick(it.id, it.title, it.urlLink)
                        when {
                            // The checks run in order and the first match wins. A banner that
                            // matches none of them is still logged, but the click does nothing
                            // else.
                            it.isHttpLink() -> context?.openUrl(it.urlLink)
                            it.isThemeLink() -> navigation.move(ThemeFragment.newInstance(it.themeId, it.title, it.imageUrl))
                            it.isPurchaseLink() -> (activity as? BaseBillingActivity<*>)?.purchase()
                        }
                    }
                }
            })
            .map(Boolean::class.javaObjectType, Type<ToggleLayoutBinding>(R.layout.item_buy_products, null).apply {
                // Boolean items are keyed by the boxed java.lang.Boolean class, since list entries
                // are objects rather than primitives. Any Boolean item renders the buy row.
                onClick {
                    analytics.logEvent("buy_main_click")
                    startPurchase()
                }
            })
            .map(FeedHeader::class.java, Type<ViewDataBinding>(R.layout.item_delimiter, null))
            .map(ThemeWrapper::class.java, Type<ItemThemeBinding>(R.layout.item_theme, null).apply {
                onClick { holder ->
                    holder.binding.item!!.let {
                        analytics.logEvent("theme_click", it.id, it.title)
                        navigation.move(ThemeFragment.newInstance(it.id, it.title, it.imageUrl))
                    }
                }
            })
            .into(binding.rvData)
        // Replaces whatever the stub was showing, such as the loading view, with the list.
        binding.rootStub.showFirstChild()
    }

    private fun handlePurchaseState(state: PurchaseStateHolder.PurchaseState) {
        if (state is PurchaseStateHolder.PurchaseState.Success) {
            vm.loadData()
            // Observers are removed after the first Success, so a later Success cannot trigger
            // another reload.
            vm.user.removeObservers(viewLifecycleOwner)
        }
    }

    /**
     * Starts a purchase when the host is a billing activity.
     */
    private fun startPurchase() {
        (activity as? BaseBillingActivity<*>)?.purchase()
    }

    companion object {
        fun newInstance() =
            RecipesFeedFragment()
    }
}
