@file:JvmName("a_2")

package io.b.g

import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable

/**
 * Hands the receiver to the container and returns it, so the call can end a chain.
 */
fun Disposable.a(compositeDisposable: CompositeDisposable): Disposable {
  compositeDisposable.add(this)
  return this
}
