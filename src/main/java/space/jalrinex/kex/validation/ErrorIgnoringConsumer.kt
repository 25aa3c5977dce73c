/*
 * Receives errors from the stream, casts each one to Throwable and drops it in an empty onError.
 */
package space.jalrinex.kex.validation

import io.reactivex.functions.Consumer

internal object ErrorIgnoringConsumer : Consumer<Any> {

    override fun accept(value: Any) {
        onError(value as Throwable)
    }

    @Suppress("UNUSED_PARAMETER")
    fun onError(throwable: Throwable) {}
}
