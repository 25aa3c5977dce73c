/*
 * Yields true unless some element is false; an empty array yields true.
 */
package space.jalrinex.kex.validation

import io.reactivex.functions.Function

internal object AllTrueMapper : Function<Array<out Any>, Boolean> {
    override fun apply(value: Array<out Any>): Boolean = !value.contains(false)
}
