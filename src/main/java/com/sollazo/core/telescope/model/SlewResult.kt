/*
 * Lists slew outcomes as a sealed class, so a when over them can be exhaustive.
 */
package com.sollazo.core.telescope.model

sealed class SlewResult {
    data object Success : SlewResult()
    data object NotConnected : SlewResult()
    data object BelowLimit : SlewResult()
    data object BelowHorizon : SlewResult()
    data object AlignmentRequired : SlewResult()
    data object DidNotStart : SlewResult()
    /**
     * The only outcome that carries data, a message string.
     */
    data class Error(val message: String) : SlewResult()
}
