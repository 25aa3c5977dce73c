/*
 * Supplies banner pages to a ViewPager. Each page is inflated, added to the container, filled with
 * the banner image through Glide, and reports taps on that image to onItemClickListener. The page
 * view itself is the key object, so isViewFromObject compares the view with the key and
 * destroyItem removes that same view.
 */
package com.elrebex.eatathome.ui.main.recipes

import android.support.v4.view.PagerAdapter
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.elrebex.eatathome.R

class BannersAdapter(
        private val items: List<BannerWrapper>
) : PagerAdapter() {

    /**
     * Read when a tap happens, so a listener set after pages exist still gets clicks.
     */
    var onItemClickListener: ((BannerWrapper) -> Unit)? = null

    override fun instantiateItem(collection: ViewGroup, position: Int): Any {
        return createItemView(collection, position)
    }

    override fun destroyItem(container: ViewGroup, position: Int, view: Any) {
        container.removeView(view as View)
    }

    override fun getCount(): Int {

        return items.size
    }

    override fun isViewFromObject(view: View, key: Any): Boolean {
        return view == key
    }

    fun getItem(position: Int): BannerWrapper {
        return items[position]
    }

    fun createItemView(container: ViewGroup, position: Int): ViewGroup {
        // Inflated with attachToRoot false and then added once by hand, as instantiateItem must
        // add its own page.
        val layout = LayoutInflater.from(container.context).inflate(R.layout.item_banner, container, false) as ViewGroup
        container.addView(layout)

        Glide.with(container.context).load(items[position].imageUrl).into(layout.findViewById<ImageView>(R.id.ivPhoto))
        layout.findViewById<ImageView>(R.id.ivPhoto).setOnClickListener {
            // Uses the position captured when the page was created.
            onItemClickListener?.invoke(items[position])
        }

        return layout
    }
}
