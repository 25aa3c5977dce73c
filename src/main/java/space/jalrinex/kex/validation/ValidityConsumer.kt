package space.jalrinex.kex.validation

import io.b.d.d_2

internal class ValidityConsumer(private val callback: (Boolean) -> Unit) : d_2<Any> {

    override fun accept(value: Any) {
        // Assumes the stream emits Booleans only.
        onValid(value as Boolean)
    }

    fun onValid(valid: Boolean) {
        callback(valid)
    }
}
