package com.elrebex.eatathome.utils.extensions

import com.elrebex.eatathome.data.sources.network.exception.ApiException
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import retrofit2.Response

/**
 * Runs the call off the main thread and delivers the body on it; an unsuccessful response or an
 * empty body fails with ApiException.
 */
fun <T> Single<Response<T>>.unwrapResponse(): Single<T> =
    subscribeOn(Schedulers.io())
        .flatMap { response ->
            val body = response.body()
            // A success with no body, such as 204, also fails, with ApiException carrying that
            // success code.
            if (response.isSuccessful && body != null) Single.just(body)
            else Single.error(ApiException(response.code(), response.errorBody()))
        }
        .observeOn(AndroidSchedulers.mainThread())
