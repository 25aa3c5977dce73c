/*
 * Wraps a Kotlin lambda as a Runnable and throws away whatever value the lambda returns.
 */
package com.elrebex.eatathome.ui.main.search

class FunctionRunnable(private val function: () -> Any) : Runnable {
    override fun run() {
        function.invoke()
    }
}
