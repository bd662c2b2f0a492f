package com.sollazo.feature.telescope.data.protocol

import com.sollazo.core.telescope.model.AlignmentMode
import com.sollazo.core.telescope.model.Direction
import com.sollazo.core.telescope.model.FocusDirection
import com.sollazo.core.telescope.model.SlewRate
import com.sollazo.core.telescope.model.SlewResult
import com.sollazo.core.telescope.model.TelescopePosition
import com.sollazo.core.telescope.model.TrackingMode

/**
 * Protocol handler interface for telescope communication.
 *
 * Each telescope brand implements this to handle brand-specific command encoding
 * and response parsing.
 */
interface TelescopeProtocolHandler {

    /** Whether this protocol supports mount alignment commands. */
    val supportsAlignment: Boolean get() = false

    // Connection test
    val emptyCommand: ByteArray

    // Idle status
    val idleCommand: ByteArray

    // Firmware version
    val versionCommand: ByteArray

    // Real-time position
    fun getStatusList(): List<ByteArray>

    // Stop slewing
    val stopCommand: ByteArray

    // Stop focuser movement
    fun buildFocusStop(): ByteArray

    // Directional slew (null = stop all motion)
    fun slewCommand(direction: Direction?): ByteArray

    // Set slew speed/rate
    fun setSlewRate(rate: SlewRate): ByteArray

    // Directional guide movement
    fun guideCommand(direction: Direction): ByteArray

    // Directional focus movement
    fun focusCommand(direction: FocusDirection): ByteArray

    // Tracking mode
    fun trackingCommand(mode: TrackingMode): ByteArray

    // Check if the mount is aligned
    val alignmentCommandV5: ByteArray? get() = null

    // Alignment mode command
    fun alignmentCommand(mode: AlignmentMode): ByteArray? = null

    // Goto
    fun encodeGoto(raHours: Double, decDegrees: Double): List<ByteArray>

    // Sync
    fun encodeSync(raHours: Double, decDegrees: Double): List<ByteArray>

    // Position
    fun parsePosition(chunks: List<ByteArray>): TelescopePosition?

    // Slew
    fun parseSlewResult(bytes: ByteArray): SlewResult

    // Split response if two responses arrive in the same packet
    fun splitResponse(bytes: ByteArray): Pair<ByteArray, ByteArray>

    // Split pair if two responses arrive in the same packet
    fun splitPair(first: ByteArray, second: ByteArray): Pair<ByteArray, ByteArray> {
        return splitResponse(first)
    }

    // Check if complete response
    fun isComplete(bytes: ByteArray): Boolean

    // Check if the first response is complete
    fun isTerminated(
        first: ByteArray,
        second: ByteArray,
    ): Boolean = isComplete(first)

    // Parse a boolean response
    fun parseBoolean(bytes: ByteArray): Boolean? = null

    // Park the mount (empty: the protocol has none, nothing is sent)
    fun parkCommand(): ByteArray = ByteArray(0)
}
