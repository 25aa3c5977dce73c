/*
 * Holds one process-wide Kex, built by configure, whose context other helpers read before any use.
 */
package space.jalrinex.kex

import android.annotation.SuppressLint
import android.content.Context

class Kex private constructor() {

  companion object {
    @SuppressLint("StaticFieldLeak")
    lateinit var instance: Kex
      private set

    /**
     * Each call builds a fresh Kex, runs the block on it and replaces instance.
     */
    fun configure(block: Kex.() -> Unit) {
      instance = Kex().apply(block)
    }
  }

  lateinit var context: Context
}
