package com.elrebex.eatathome.util.analytics

import android.content.Context
import android.util.Log
import com.elrebex.eatathome.data.local.LocalStorage
import java.util.UUID

/**
 * Usage events, tagged with an install id that is made once and kept in LocalStorage.
 */
class Analytics(private val context: Context, private val storage: LocalStorage) {

    private val installId: String by lazy {
        storage.analyticsId ?: UUID.randomUUID().toString().also { storage.analyticsId = it }
    }

    private fun log(eventName: String, params: Map<String, Any>) {
        Log.i(TAG, "$installId $eventName $params")
    }

    companion object {
        private const val TAG = "Analytics"
    }
}
