/*
 * Turns theme and banner entities into feed data and flattens that data into a mixed list of feed
 * items.
 */
package com.elrebex.eatathome.ui.main.recipes

import com.elrebex.eatathome.data.sources.network.entities.BannerEntity
import com.elrebex.eatathome.data.sources.network.entities.ThemeEntity

data class RecipesFeedDataWrapper(
        val themes: List<ThemeWrapper>,
        val banners: List<BannerWrapper>,
        val isAllProductPurchased: Boolean
) {

    fun toFeedItems(): List<Any> {
        val items = mutableListOf<Any>(BannersWrapper(banners), FeedHeader())
        if (!isAllProductPurchased) {
            // Index 1 puts false between banners and header: not purchased gives [banners, false,
            // header, themes…], purchased gives [banners, header, themes…].
            items.add(1, false)
        }
        items.addAll(themes)
        return items
    }

    companion object {
        fun create(
            themes: List<ThemeEntity>,
            banners: List<BannerEntity>,
            isAllProductPurchased: Boolean?
        ): RecipesFeedDataWrapper {
            return RecipesFeedDataWrapper(
                themes.map { ThemeWrapper.fromEntity(it, isAllProductPurchased) },
                banners.map { BannerWrapper.fromEntity(it) }
                    .filter { !(it.isPurchaseLink() && isAllProductPurchased == true) },
                isAllProductPurchased == true
            )
        }
    }
}
