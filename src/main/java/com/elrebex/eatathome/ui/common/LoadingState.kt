/*
 * UiState subtype without members, for loading in progress.
 */
package com.elrebex.eatathome.ui.common

open class LoadingState : UiState()
