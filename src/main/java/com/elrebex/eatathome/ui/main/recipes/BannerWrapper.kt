/*
 * Holds one promo banner for display and classifies its link; fromEntity builds it from a network
 * entity and prepends a fixed host to the image path.
 */
package com.elrebex.eatathome.ui.main.recipes

import com.elrebex.eatathome.data.sources.network.entities.BannerEntity

data class BannerWrapper(
    val id: Int,
    val title: String,
    val subTitle: String,
    val urlLink: String,
    val imageUrl: String
) {
    val themeId: Int
        get() = urlLink.replace("jv://themes/", "").toInt()

    fun isPurchaseLink() = urlLink.contains("jv://account/purchase")

    fun isHttpLink(): Boolean = urlLink.contains("http")

    fun isThemeLink(): Boolean = urlLink.startsWith("jv://themes/")

    companion object {
        fun fromEntity(entity: BannerEntity): BannerWrapper {
            return BannerWrapper(
                entity.id,
                entity.title,
                entity.subtitle,
                entity.link,
                "https://www.images-host.example/" + entity.imageUrl
            )
        }
    }
}
