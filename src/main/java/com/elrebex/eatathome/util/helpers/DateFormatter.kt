/*
 * Formats a temporal with a pattern under the Russian locale and builds a new formatter on each
 * call.
 */
package com.elrebex.eatathome.util.helpers

import org.threeten.bp.format.DateTimeFormatter
import org.threeten.bp.temporal.TemporalAccessor
import java.util.Locale

object DateFormatter {

    fun format(temporal: TemporalAccessor, pattern: String): String =
        DateTimeFormatter.ofPattern(pattern, Locale("ru")).format(temporal)
}
