/*
 * Checks that DurationParser finds durations in cooking-step texts, gives each in milliseconds,
 * and marks its span with an inclusive end index.
 */
package com.elrebex.eatathome.common.duration

import org.junit.Assert.assertEquals
import org.junit.Test

class DurationParserTest {
    private val minute = 60_000L
    private val hour = 60 * minute

    private fun durations(text: String) = DurationParser.parse(text).map { it.timeInMs }

    @Test
    fun findsDurationsInStepTexts() {
        assertEquals(listOf(20 * minute), durations("Варить 20 минут на слабом огне."))
        assertEquals(listOf(2 * hour), durations("Запекать 2 часа при 180 градусах."))
        assertEquals(listOf(30 * minute), durations("Тушите полчаса, помешивая."))
        // A range such as 5-7 counts as its upper bound, 7 minutes.
        assertEquals(listOf(7 * minute), durations("Обжарить 5-7 минут до румяности."))
        // Comma and dot both work as decimal separators: 1,5 hours gives 90 minutes.
        assertEquals(listOf(90 * minute, 90 * minute), durations("Тушить 1,5 часа, затем ещё 1.5 часа."))
        // Hours and minutes together form one duration: 60 + 30 = 90 minutes.
        assertEquals(listOf(90 * minute), durations("Варить 1 час 30 минут."))
        assertEquals(listOf(hour), durations("Тесто подходит около часа."))
        assertEquals(listOf(5 * minute), durations("Варите кашу 5минут."))
    }

    @Test
    fun marksWhereTheDurationStandsInTheText() {
        val text = "Варить 20 минут."
        val found = DurationParser.parse(text).single()
        // endPositionInText is inclusive, hence the +1 for the exclusive end of substring.
        assertEquals("20 минут", text.substring(found.startPositionInText, found.endPositionInText + 1))
    }
}
