package space.jalrinex.kex.validation

import io.b.d.e

internal object AllTrueMapper : e<Array<out Any>, Boolean> {
    /**
     * Empty input arrays yield true.
     */
    override fun apply(value: Array<out Any>): Boolean = !value.contains(false)
}
