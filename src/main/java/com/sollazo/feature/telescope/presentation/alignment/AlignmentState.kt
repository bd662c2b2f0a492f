/*
 * Models each alignment step as a closed set, so an exhaustive when over it must cover every case.
 */
package com.sollazo.feature.telescope.presentation.alignment

sealed interface AlignmentState {
    data object SelectMode : AlignmentState
    data class PickStar(val starNumber: Int) : AlignmentState
    data class CenterStar(
        val starNumber: Int,
        val starName: String,
        val raHours: Double,
        val decDegrees: Double
    ) : AlignmentState
    data class Syncing(val starNumber: Int) : AlignmentState
    /**
     * message defaults to null, so a result can be built from starNumber and success alone.
     */
    data class SyncResult(
        val starNumber: Int,
        val success: Boolean,
        val message: String? = null
    ) : AlignmentState
    data object Complete : AlignmentState
    data class Error(val message: String) : AlignmentState
}
