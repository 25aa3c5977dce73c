package com.elrebex.eatathome.common.duration

import com.elrebex.eatathome.ui.recipe.TextTimerData
import kotlin.text.RegexOption.IGNORE_CASE

object DurationParser {

    /**
     * Either a number before "час" or "час" followed by a number; the first matching number in the
     * fragment becomes the amount.
     */
    private val hoursPattern = "((\\d)*(.|,)?(\\d)*([^а-яА-Я])*час)|(([^а-яА-Я])*час(.)*(\\d)*(.|,)?(\\d)*)".toRegex(IGNORE_CASE)
    private val minutesPattern = "((\\d)*(.|,)?(\\d)*([^а-яА-Я])*мин)|(([^а-яА-Я])*мин(.)*(\\d)*(.|,)?(\\d)*)".toRegex(IGNORE_CASE)
    private val nightPattern = "ночь".toRegex(IGNORE_CASE)
    private val halfHourPattern = "(пол([а-яА-Я])*часа)".toRegex(IGNORE_CASE)
    private val halfMinutePattern = "полминуты".toRegex(IGNORE_CASE)

    // число, дробь или два числа через разделитель
    private var numberPattern = "((\\d+((.|,)\\d+)?)((\\s)*(.)(\\s)*(\\d+((.|,)\\d+)?))?)"

    private var countPattern = "((нескольк([а-яА-Я]){1,2})|((?<=[^а-яА-Я])пар(а|у))|(полтора)|($numberPattern))"

    private var hourWordPattern = "((час(а|ов)?)(?=[^а-яА-Я]))"

    private var minuteWordPattern = "((минут(у|ы|а)?)(?=[^а-яА-Я]))"

    private var hourAfterCountPattern = "((($countPattern))(\\s)*)($hourWordPattern)"

    private var minuteAfterCountPattern = "((($countPattern))(\\s)*)($minuteWordPattern)"

    private var countAfterHourPattern = "(($hourWordPattern)(\\s)*)($countPattern)"

    private var countAfterMinutePattern = "(($minuteWordPattern)(\\s)*)($countPattern)"

    // Hours followed by minutes come before hours alone, so that they form one timer.
    private var durationRegex = "(на(\\s)*ночь)|(пол([а-яА-Я])*часа)|полминуты|" +
            "(($hourAfterCountPattern)(\\s)*и?(\\s)*($minuteAfterCountPattern))|($hourAfterCountPattern)|" +
            "($minuteAfterCountPattern)|" +
            "($countAfterMinutePattern)|($countAfterHourPattern)|" +
            "час(а)?(?=[^а-яА-Я])|минут(а|ы)?(?=[^а-яА-Я])"

    private var numberOnlyRegex = "((\\d)+([^а-яА-Я]|,)?(\\d)*)|(пар(?=.))|полутора|полтор(а|ы)|(нескольк(?=((.){1,2})))"

    private val tokenPattern = numberOnlyRegex.toRegex()

    //По этому regex`у ищется длительность времени в тексте
    private val durationPattern = durationRegex.toRegex(IGNORE_CASE)

    //это небольшой хак на поиск некоторых типов диапазонов
    private val rangePattern = "(\\d+)[^\\d.]+(\\d+)".toRegex(IGNORE_CASE)

    fun parse(raw: String): List<TextTimerData> {
        // Lowercasing keeps begin and end aligned with raw only while each character keeps its
        // length.
        val text = raw.toLowerCase()
        val timers = mutableListOf<TextTimerData>()
        durationPattern.findAll(text).forEach { result ->
            val begin = result.range.first
            // The end index is inclusive: the last character of the match, not one past it.
            val end = result.range.last
            val timeInMs = result.value.toMillis()
            timers.add(TextTimerData(begin, end, timeInMs))
        }

        return timers
    }

    private fun String.toMillis(): Long {
        val durationString = this
        val hours = hoursPattern.parseAmount(durationString)
        val minutes = minutesPattern.parseAmount(durationString)
        val night = nightPattern.parseAmount(durationString)
        val halfHour = halfHourPattern.parseAmount(durationString)
        val halfMinute = halfMinutePattern.parseAmount(durationString)

        return when {
            // Order matters: "полчаса" also matches the hour pattern, so the half forms and "ночь"
            // are checked before plain hours and minutes. For example, "полчаса" gives 0.5 *
            // 3600000 = 1800000 ms.
            halfMinute != 0.0f -> (halfMinute * 60 * 1000).toLong()
            halfHour != 0.0f -> (halfHour * 60 * 60 * 1000).toLong()
            night != 0.0f -> (night * 60 * 60 * 1000).toLong()
            // Hours and minutes add up: "1 час 30 минут" gives 3600000 + 1800000 = 5400000 ms.
            hours != 0.0f || minutes != 0.0f -> (hours * 60 * 60 * 1000 + minutes * 60 * 1000).toLong()
            else -> 0L
        }
    }

    private fun Regex.parseAmount(string: String): Float {
        findAll(string).forEach {
            // Fixed amounts are picked by comparing this regex's source text, so these literals
            // must stay identical to the patterns above.
            when (pattern) {
                "(пол([а-яА-Я])*часа)" -> return 0.5f
                "полминуты" -> return 0.5f // половина минуты
                "ночь" -> return 8.0f //Ночь
            }
            // A bare "час", "часа" or "минута" has no number in it, so it counts as one.
            val fragmentToken = tokenPattern.find(string) ?: return 1f // просто "час"
            // The first number-like token in this pattern's own match is used, so hours and
            // minutes each read their own number; a count written after the word lies outside the
            // match, and then the fragment's first token is used.
            (tokenPattern.find(it.value) ?: fragmentToken).value.let { token ->
                return when {
                    token.contains("пар") -> 2f
                    token.contains("нескольк") -> 3f
                    token.contains("полтора") || token.contains("полутора") || token.contains("полторы") -> 1.5f
                    else -> token.replace(" ", "").replace(",", ".").run {
                        // у диапазона берётся второе число; "1.5" - дробь, а не диапазон
                        rangePattern.findAll(this).firstOrNull()?.let { range ->
                            return range.groupValues[2].toFloat()
                        }
                        toFloat()
                    }
                }
            }
        }
        return 0f
    }
}
