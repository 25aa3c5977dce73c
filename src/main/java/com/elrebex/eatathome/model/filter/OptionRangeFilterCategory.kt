/*
 * Range filters defined by a legend of option labels plus a chosen start and end index. The
 * cooking-time variant defaults to seven options covering the whole range. It turns the two
 * indices into a display label and a numeric range string by reading bound lists that hold one
 * more entry than the legend.
 */
package com.elrebex.eatathome.model.filter

import com.elrebex.eatathome.R

sealed class OptionRangeFilterCategory(
    title: String,
    val legend: Array<String>,
    val selectedStart: Int,
    val selectedEnd: Int
) : FilterCategory(title) {
    class CookingTimeFilter(
        legend: Array<String> = arrayOf("15м", "30м", "1ч", "1,5ч", "3ч", "5ч", "5ч+"),
        selectedStart: Int = 0,
        selectedEnd: Int = legend.size - 1
    ) : OptionRangeFilterCategory(resources.getString(R.string.filter_cooking_time_title), legend, selectedStart, selectedEnd) {
        /**
         * Equal start and end pick a single interval from bounds[i] to bounds[i+1], and a wider
         * range uses the upper bound of each end. Choosing only the last option returns the final
         * bound alone.
         */
        val label: String
            get() {
                val bounds = listOf("0м", "15м", "30м", "1ч", "1,5ч", "3ч", "5ч", "5ч+")
                val start: String
                val end: String
                if (selectedStart == selectedEnd) {
                    if (selectedStart == legend.lastIndex) return bounds.last()
                    start = bounds[selectedStart]
                    end = bounds[selectedStart + 1]
                } else {
                    start = bounds[selectedStart + 1]
                    end = bounds[selectedEnd + 1]
                }
                return start + "-" + end
            }

        val rangeLabel: String
            get() {
                // Uses the same index rules as label but with minute values. For example, start =
                // end = 2 gives "30-60", and start 1 with end 3 gives "30-90".
                val bounds = listOf(0, 15, 30, 60, 90, 180, 300, 1585).map { it.toString() }
                val start: String
                val end: String
                if (selectedStart == selectedEnd) {
                    start = bounds[selectedStart]
                    end = bounds[selectedStart + 1]
                } else {
                    start = bounds[selectedStart + 1]
                    end = bounds[selectedEnd + 1]
                }
                return start + "-" + end
            }

        companion object
    }
}
