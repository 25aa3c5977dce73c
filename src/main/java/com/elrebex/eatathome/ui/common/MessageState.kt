/*
 * A UiState holding one text; the Throwable constructor keeps only ErrorWrapper's message.
 */
package com.elrebex.eatathome.ui.common

open class MessageState(val message: String) : UiState() {

    constructor(t: Throwable) : this(ErrorWrapper.fromThrowable(t).message)

}
