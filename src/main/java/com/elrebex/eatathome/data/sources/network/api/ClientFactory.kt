/*
 * Builds an OkHttp interceptor that adds a basic authentication header and a User-Agent header to
 * each request it handles.
 */
package com.elrebex.eatathome.data.sources.network.api

import android.os.Build
import android.util.Base64
import okhttp3.Interceptor
import java.io.UnsupportedEncodingException
import java.nio.charset.Charset

// Basic auth credentials for the API
private val authToken: String = try {
    // Encoded once when this file's properties are initialized; NO_WRAP keeps the Base64 text on
    // one line so it forms a valid header value.
    Base64.encodeToString("api:YOUR_API_PASSWORD".toByteArray(Charset.forName("UTF-8")),
            Base64.NO_WRAP)
} catch (e: UnsupportedEncodingException) {
    throw RuntimeException(e)
}

fun createHeadersInterceptor(): Interceptor {

    return Interceptor {
        val request = it.request().newBuilder()
        request.addHeader("Authorization", "Basic $authToken")
        request.addHeader("User-Agent", "Android/${Build.VERSION.RELEASE} Recipes/3.0.7")
        it.proceed(request.build())
    }
}
