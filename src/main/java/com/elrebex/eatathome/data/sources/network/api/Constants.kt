/*
 * Network client settings: base address, connect and response timeouts, logging level.
 */
package com.elrebex.eatathome.data.sources.network.api

import okhttp3.logging.HttpLoggingInterceptor

const val BASE_URL = "https://www.recipes.example/"
const val CONNECT_TIMEOUT = 10000L
const val RESPONSE_TIMEOUT = 10000L
val LOG_LEVEL = HttpLoggingInterceptor.Level.BODY
