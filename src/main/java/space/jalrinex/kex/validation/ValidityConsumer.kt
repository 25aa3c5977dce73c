/*
 * Casts each emitted value to Boolean and passes it unchanged to the callback.
 */
package space.jalrinex.kex.validation

import io.reactivex.functions.Consumer

internal class ValidityConsumer(private val callback: (Boolean) -> Unit) : Consumer<Any> {

    override fun accept(value: Any) {
        onValid(value as Boolean)
    }

    fun onValid(valid: Boolean) {
        callback(valid)
    }
}
