package com.elrebex.eatathome.model

/**
 * Any value the callback returns is discarded.
 */
private class CallbackRunnable(private val callback: () -> Any) : Runnable {
  override fun run() {
    callback.invoke()
  }
}
