package com.elrebex.eatathome.ui.main.recipes

import android.content.Context
import android.support.design.card.MaterialCardView
import android.support.v4.view.ViewPager
import android.util.AttributeSet
import android.view.LayoutInflater
import com.elrebex.eatathome.R
import com.elrebex.eatathome.core.di.AppDependencies
import kotlinx.android.synthetic.main.view_banners.view.*
import space.jalrinex.kex.extensions.view.hide
import space.jalrinex.kex.extensions.view.show

class BannersView : MaterialCardView, ViewPager.OnPageChangeListener {

    private val analytics by lazy { AppDependencies().analytics }

    /**
     * Null is ignored, so assigning null keeps the current pages; the backing field is never
     * written, so reading this property always returns null.
     */
    var banners: List<BannerWrapper>? = null
        set(value) {
            if (value == null) return
            bindBanners(value)
        }

    /**
     * Every call installs a new adapter and adds this view as a page listener again, so repeated
     * assignments stack duplicate listeners.
     */
    private fun bindBanners(banners: List<BannerWrapper>) {
        vpBanners.adapter = BannersAdapter(banners)
        vpBanners.addOnPageChangeListener(this)

        // Title and subtitle are only filled here for two or more banners; with one banner they
        // stay empty because no page change fires.
        if (banners.size > 1) {
            tlBannerIndicator.setupWithViewPager(vpBanners)
            tlBannerIndicator.show()

            tvBannerTitle.text = banners[0].title
            tvBannerSubTitle.text = banners[0].subTitle

        } else {
            tlBannerIndicator.hide()
        }
    }

    /**
     * Setting this before banners has no effect until updateClickListener runs again, since the
     * new adapter starts without a listener.
     */
    var onBannerClickListener: ((BannerWrapper) -> Unit)? = null
        set(value) {
            field = value
            updateClickListener()
        }

    constructor(context: Context?) : super(context) {
        initView()
    }

    constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs) {
        initView()
    }

    constructor(context: Context?, attrs: AttributeSet?, defStyle: Int) : super(context, attrs, defStyle) {
        initView()
    }

    private fun initView() {
        LayoutInflater.from(context).inflate(R.layout.view_banners, this, true)

        // Layout preview stops here after inflating the layout.
        if (isInEditMode) return

    }

    private fun updateClickListener() {
        (vpBanners.adapter as? BannersAdapter)?.onItemClickListener = onBannerClickListener
    }

    override fun onPageScrollStateChanged(state: Int) {

    }

    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {

    }

    override fun onPageSelected(position: Int) {
        // The cast throws if a different adapter is attached; this callback only runs after
        // bindBanners has installed a BannersAdapter.
        val banner = (vpBanners.adapter as BannersAdapter).getItem(position)

        tvBannerTitle.text = banner.title
        tvBannerSubTitle.text = banner.subTitle

        // Logged on every page selection, including programmatic ones from the indicator.
        analytics.logEvent("promo_scroll")

    }
}
