/*
 * Records a timer phrase's inclusive character range in step text and its duration in
 * milliseconds.
 */
package com.elrebex.eatathome.ui.recipe

data class TextTimerData(
    val startPositionInText: Int,
    val endPositionInText: Int,
    val timeInMs: Long
)
