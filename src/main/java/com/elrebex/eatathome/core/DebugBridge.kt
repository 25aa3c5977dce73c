package com.elrebex.eatathome.core

import android.content.Context
import com.elrebex.eatathome.BuildConfig
import com.elrebex.eatathome.data.sources.network.api.LOG_LEVEL
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor

/**
 * Debug tooling: network logging is added only when debug is enabled, so release builds log neither
 * bodies nor the Authorization header.
 */
class DebugBridge(private val context: Context) {

    /**
     * The same builder comes back either way, so the caller still calls build(). The logging
     * interceptor is added after the headers interceptor, so logged requests include those
     * headers.
     */
    fun configure(builder: OkHttpClient.Builder): OkHttpClient.Builder =
        if (BuildConfig.DEBUG_ENABLED) builder.addInterceptor(HttpLoggingInterceptor().setLevel(LOG_LEVEL)) else builder
}
