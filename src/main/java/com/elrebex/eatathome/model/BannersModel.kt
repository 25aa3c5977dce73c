package com.elrebex.eatathome.model

import com.elrebex.eatathome.core.di.AppDependencies
import com.elrebex.eatathome.data.repository.BannersRepo
import com.elrebex.eatathome.data.sources.network.entities.BannerEntity

import io.b.m

/**
 * Thin wrapper that gives access to the banner stream from the repository.
 */
class BannersModel {

    private val bannersRepo: BannersRepo by lazy {
        AppDependencies().getBannersRepo()
    }

    fun observeBanners(): m<List<BannerEntity>> {
        return bannersRepo.loadBanners()
    }
}
