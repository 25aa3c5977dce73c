/*
 * A UiState holding a no-argument callback that its consumer invokes to retry.
 */
package com.elrebex.eatathome.ui.common

open class RetryState(val retryAction: () -> Unit) : UiState()
