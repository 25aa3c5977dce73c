/*
 * Card that shows a paged banner carousel, the current banner's title and subtitle, and a tab
 * indicator when there is more than one banner. Setting banners builds a new pager adapter and
 * registers this view as the page listener. Selecting a page updates the caption and logs an
 * analytics event. The click listener is kept in this view and copied to each adapter, so banners
 * and onBannerClickListener can be set in either order.
 */
package com.elrebex.eatathome.ui.main.recipes

import android.content.Context
import android.support.design.card.MaterialCardView
import android.support.design.widget.TabLayout
import android.support.v4.view.ViewPager
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.TextView
import com.elrebex.eatathome.R
import com.elrebex.eatathome.core.di.AppDependencies
import space.jalrinex.kex.text.hide
import space.jalrinex.kex.text.show

class BannersView : MaterialCardView, ViewPager.OnPageChangeListener {

    private val analytics by lazy { AppDependencies().analytics }

    /**
     * Looked up on each access instead of cached; the views exist after initView has inflated the
     * layout in a constructor.
     */
    private val vpBanners: ViewPager get() = findViewById(R.id.vpBanners)
    private val tlBannerIndicator: TabLayout get() = findViewById(R.id.tlBannerIndicator)
    private val tvBannerTitle: TextView get() = findViewById(R.id.tvBannerTitle)
    private val tvBannerSubTitle: TextView get() = findViewById(R.id.tvBannerSubTitle)

    var banners: List<BannerWrapper>? = null
        set(value) {
            // A null assignment is ignored and leaves the current pages in place.
            if (value == null) return
            bindBanners(value)
        }

    /**
     * Every call installs a new adapter with the current click listener; this view stays a single
     * page listener.
     */
    private fun bindBanners(banners: List<BannerWrapper>) {
        vpBanners.adapter = BannersAdapter(banners)
        updateClickListener()
        vpBanners.removeOnPageChangeListener(this)
        vpBanners.addOnPageChangeListener(this)

        // The first banner's caption is shown before any page change fires.
        banners.firstOrNull()?.let {
            tvBannerTitle.text = it.title
            tvBannerSubTitle.text = it.subTitle
        }
        // One banner hides the indicator, while two or more tie its tabs to the pager pages.
        if (banners.size > 1) {
            tlBannerIndicator.setupWithViewPager(vpBanners)
            tlBannerIndicator.show()

        } else {
            tlBannerIndicator.hide()
        }
    }

    /**
     * Set before or after banners; each new adapter gets it from bindBanners.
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

        if (isInEditMode) return

    }

    /**
     * Does nothing until bindBanners has installed a BannersAdapter.
     */
    private fun updateClickListener() {
        (vpBanners.adapter as? BannersAdapter)?.onItemClickListener = onBannerClickListener
    }

    override fun onPageScrollStateChanged(state: Int) {

    }

    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {

    }

    override fun onPageSelected(position: Int) {
        // The unchecked cast relies on bindBanners having installed a BannersAdapter before any
        // page is selected.
        val banner = (vpBanners.adapter as BannersAdapter).getItem(position)

        tvBannerTitle.text = banner.title
        tvBannerSubTitle.text = banner.subTitle

        // Logged once for each page selection.
        analytics.logEvent("promo_scroll")

    }
}
