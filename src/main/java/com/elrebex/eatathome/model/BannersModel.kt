/*
 * Exposes banner loading as a Single by passing the call straight to a repository.
 */
package com.elrebex.eatathome.model

import com.elrebex.eatathome.core.di.AppDependencies
import com.elrebex.eatathome.data.repository.BannersRepo
import com.elrebex.eatathome.data.sources.network.entities.BannerEntity

import io.reactivex.Single

class BannersModel {

    /**
     * Built on the first observeBanners call from a fresh AppDependencies instance, not when the
     * model is constructed.
     */
    private val bannersRepo: BannersRepo by lazy {
        AppDependencies().bannersRepo
    }

    fun observeBanners(): Single<List<BannerEntity>> {
        return bannersRepo.loadBanners()
    }
}
