/*
 * Wraps a failed HTTP response's status code and body, and parses that body into ErrorDataResponse
 * with the app's Gson as soon as it is constructed.
 */
package com.elrebex.eatathome.data.sources.network.exception

import com.google.gson.Gson
import com.elrebex.eatathome.core.di.AppDependencies
import okhttp3.ResponseBody

class ApiException(val code: Int, val response: ResponseBody?) : Exception() {

    private val gson: Gson by lazy { AppDependencies().gson }
    val error: ErrorDataResponse? = gson.fromJson(response?.string(), ErrorDataResponse::class.java)
}
