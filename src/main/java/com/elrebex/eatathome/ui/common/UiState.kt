/*
 * An open root type with no members, extended by the other states in this package.
 */
package com.elrebex.eatathome.ui.common

open class UiState
