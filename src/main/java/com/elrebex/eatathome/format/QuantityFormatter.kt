package com.elrebex.eatathome.format

import com.elrebex.eatathome.data.sources.network.entities.UnitEntity
import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.util.Locale

object QuantityFormatter {

    private val number = DecimalFormat("#.##", DecimalFormatSymbols(Locale("ru")))

    /**
     * Russian agreement: 1 and 21 take the title, 2–4 and 22–24 and fractions the genitive, the rest
     * the plural genitive ("1 стакан", "2 стакана", "1,5 стакана", "5 стаканов").
     */
    fun formatQuantity(amount: Float, unit: UnitEntity): String {
        // The "ru" symbols make the decimal separator a comma, so 1.5 prints as "1,5" and 2.001
        // rounds to "2".
        val text = number.format(amount.toDouble())
        // A fraction such as "1,5" is not a Long, so it falls to the genitive.
        val whole = text.toLongOrNull()
        val form = when {
            whole == null -> unit.genitive
            whole % 10 == 1L && whole % 100 != 11L -> unit.title
            whole % 10 in 2..4 && whole % 100 !in 12..14 -> unit.genitive
            else -> unit.pluralGenitive
        }
        return "$text $form"
    }
}
