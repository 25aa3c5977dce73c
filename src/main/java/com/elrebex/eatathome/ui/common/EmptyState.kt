/*
 * UiState subtype without members, for an empty screen.
 */
package com.elrebex.eatathome.ui.common

open class EmptyState : UiState()
