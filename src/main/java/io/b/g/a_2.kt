@file:JvmName("a_2")

package io.b.g

import io.b.b.a_2
import io.b.b.b_2

/**
 * Hands the receiver to the container and returns it, so the call can end a chain.
 */
fun b_2.a(compositeDisposable: a_2): b_2 {
  compositeDisposable.a(this)
  return this
}
