/*
 * Fetches banners from the API, turning its Single of a wrapped Response into a Single of the
 * banner list.
 */
package com.elrebex.eatathome.data.repository

import com.elrebex.eatathome.data.sources.network.api.Api
import com.elrebex.eatathome.data.sources.network.entities.BannerEntity
import com.elrebex.eatathome.utils.extensions.unwrapResponse
import io.reactivex.Single

class BannersRepo(private val api: Api) {

    fun loadBanners(): Single<List<BannerEntity>> =
            api.getBanners().unwrapResponse()

}
