package com.elrebex.eatathome

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import io.reactivex.Single
import io.reactivex.observers.TestObserver
import org.robolectric.Shadows.shadowOf
import recipes.server.RecipesServer

/**
 * The recipes server stand-in, started once per test JVM; the recipes.baseUrl setting points the app
 * at it.
 */
object TestServer {
    private val server: RecipesServer by lazy {
        // Port 0 lets the system pick a free port; the property is set before the app reads it.
        RecipesServer.start(0).also { System.setProperty("recipes.baseUrl", it.baseUrl()) }
    }

    fun start() {
        // Reading the property starts the server on first use only.
        server
    }
}

/** Runs the main looper until the network answer has arrived there. */
fun waitFor(done: () -> Boolean) {
    // After 10 s it returns without failing; the caller's own check must catch a timeout.
    val deadline = System.currentTimeMillis() + 10_000
    while (!done() && System.currentTimeMillis() < deadline) {
        Thread.sleep(5)
        // Runs queued main-thread tasks, which is where observeOn results arrive.
        shadowOf(Looper.getMainLooper()).idle()
    }
}

/** The texts of the shown text views under this view, in layout order. */
fun View.texts(): List<String> = when {
    // A hidden view contributes nothing, not even its children.
    visibility != View.VISIBLE -> emptyList()
    this is TextView -> listOf(text.toString())
    this is ViewGroup -> (0 until childCount).flatMap { getChildAt(it).texts() }
    else -> emptyList()
}

/**
 * Returns after the first value or error, or after the 10 s wait.
 */
fun <T> Single<T>.await(): TestObserver<T> = test().also { observer -> waitFor { observer.valueCount() + observer.errorCount() > 0 } }
