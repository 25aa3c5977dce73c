/*
 * Writes each event to Logcat with Log.i as the install id, the event name and the parameters. The
 * recipe overloads and setRecipe build parameter maps. setRecipe also keeps its map, so a later
 * purchaseSuccess reports that recipe.
 */
package com.elrebex.eatathome.util.analytics

import android.content.Context
import android.util.Log
import com.elrebex.eatathome.data.local.LocalStorage
import java.util.UUID

/**
 * Usage events, tagged with an install id that is made once and kept in LocalStorage, and with the
 * recipe open last, to which a purchase is attributed.
 */
class Analytics(private val context: Context, private val storage: LocalStorage) {

    private val installId: String by lazy {
        // The first access reads LocalStorage. When nothing is stored there, it makes a random
        // UUID and saves it, so later launches log the same id.
        storage.analyticsId ?: UUID.randomUUID().toString().also { storage.analyticsId = it }
    }

    /**
     * Empty until setRecipe runs, so a purchase made before any recipe is opened logs no recipe.
     */
    private var recipe: Map<String, Any> = emptyMap()

    fun logEvent(eventName: String, params: Map<String, Any> = emptyMap()) {
        Log.i(TAG, "$installId $eventName $params")
    }

    fun logEvent(eventName: String, recipeId: Int, recipeName: String, params: Map<String, Any> = emptyMap()) =
        logEvent(eventName, mapOf("recipe_id" to recipeId, "recipe_name" to recipeName) + params)

    fun logBannerClick(bannerId: Int, title: String, link: String) =
        logEvent("banner_click", mapOf("banner_id" to bannerId, "title" to title, "link" to link))

    fun logFavoriteAdded(recipeId: Int, recipeName: String, isPaid: Boolean) =
        logEvent("favorite_add", recipeId, recipeName, mapOf("is_paid" to isPaid))

    fun setRecipe(recipeId: Int, recipeName: String, isPaid: Boolean) {
        recipe = mapOf("recipe_id" to recipeId, "recipe_name" to recipeName, "is_paid" to isPaid)
        logEvent("recipe_open", recipe)
    }

    fun purchaseSuccess() = logEvent("purchase_success", recipe)

    fun trackSearch(query: String) = logEvent("search", mapOf("query" to query))

    companion object {
        private const val TAG = "Analytics"
    }
}
