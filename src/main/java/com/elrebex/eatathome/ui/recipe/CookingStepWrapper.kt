/*
 * Carries one cooking step's text, optional image and timers.
 */
package com.elrebex.eatathome.ui.recipe

data class CookingStepWrapper(
        val order: Int,
        val text: String,
        val imageUrl: String?,
        val isLast: Boolean,
        val timersInText: List<TextTimerData>
) {
    /**
     * Order 0 gives the label "1".
     */
    fun getOrderLabel(): String {
        return (order + 1).toString()
    }
}
