/*
 * Wraps the whole banner list as a single feed item.
 */
package com.elrebex.eatathome.ui.main.recipes

data class BannersWrapper(val banners: List<BannerWrapper>)
