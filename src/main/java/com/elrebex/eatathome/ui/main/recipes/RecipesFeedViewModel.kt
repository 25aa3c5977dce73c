/*
 * Loads themes and banners together and publishes the combined feed, reporting progress and
 * failures through the inherited state. loadData posts a loading state and zips both Singles, so
 * the feed is built only when both succeed. It then posts the feed followed by an empty state. An
 * error from either source ends the zip and posts a retry or message state instead.
 */
package com.elrebex.eatathome.ui.main.recipes

import com.elrebex.eatathome.core.di.AppDependencies
import com.elrebex.eatathome.data.sources.network.entities.BannerEntity
import com.elrebex.eatathome.data.sources.network.entities.ThemeEntity
import com.elrebex.eatathome.model.BannersModel
import com.elrebex.eatathome.model.ThemesModel
import com.elrebex.eatathome.ui.common.BaseViewModel
import com.elrebex.eatathome.ui.common.EmptyState
import com.elrebex.eatathome.ui.common.ErrorWrapper
import com.elrebex.eatathome.ui.common.LoadingState
import com.elrebex.eatathome.ui.common.MessageState
import com.elrebex.eatathome.ui.common.RetryState
import io.reactivex.Single
import io.reactivex.functions.BiFunction
import io.reactivex.rxkotlin.addTo
import space.jalrinex.kex.lifecycle.liveData

class RecipesFeedViewModel : BaseViewModel() {

    private val bannersModel: BannersModel by lazy { AppDependencies().bannersModel }
    private val themesModel: ThemesModel by lazy { AppDependencies().themesModel }

    val feedLiveData = liveData<RecipesFeedDataWrapper>()

    /**
     * A getter, so each loadData call gets a fresh Single from the model.
     */
    private val themesObservable: Single<List<ThemeEntity>>
        get() = themesModel.loadThemes()

    private val bannersObservable: Single<List<BannerEntity>>
        get() = bannersModel.observeBanners()

    fun loadData() {
        state.postValue(LoadingState())

        Single.zip(themesObservable, bannersObservable, BiFunction { themes: List<ThemeEntity>, banners: List<BannerEntity> ->
            RecipesFeedDataWrapper.create(themes, banners, isPremium)
        }).subscribe({ feed ->
            feedLiveData.postValue(feed)

            // Posted after the feed, once loading is over.
            state.postValue(EmptyState())
        }, {
            val errorWrapper = ErrorWrapper.fromThrowable(it)
            // Connection errors offer a retry that reruns loadData; any other error shows its
            // message.
            state.postValue(if (errorWrapper.isConnectionError) RetryState(::loadData) else MessageState(errorWrapper.message))

        }).addTo(disposables)
    }
}
