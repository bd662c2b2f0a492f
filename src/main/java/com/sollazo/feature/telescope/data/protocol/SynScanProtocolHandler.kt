package com.sollazo.feature.telescope.data.protocol

import com.sollazo.core.telescope.model.Direction
import com.sollazo.core.telescope.model.FocusDirection
import com.sollazo.core.telescope.model.SlewRate
import com.sollazo.core.telescope.model.SlewResult
import com.sollazo.core.telescope.model.TelescopePosition
import com.sollazo.core.telescope.model.TrackingMode

import javax.inject.Inject
import kotlin.math.floor

import timber.log.Timber

/**
 * Sky-Watcher SynScan protocol handler.
 *
 * Protocol details:
 * - Terminated by '#'
 * - Version: "V"
 * - Get Position: "e"
 * - Coordinates: 32-bit fixed-point hexadecimal (4294967296 = full circle)
 */
class SynScanProtocolHandler @Inject constructor() : TelescopeProtocolHandler {

    private var slewSpeed = 7


    // Connection test
    override val emptyCommand = ByteArray(0)

    // Firmware version
    override val versionCommand = byteArrayOf('V'.code.toByte())

    // Real-time position
    override fun getStatusList(): List<ByteArray> {
        return listOf(
            byteArrayOf('e'.code.toByte()),
        )
    }

    // Idle status
    override val idleCommand = ByteArray(0)

    // Stop all motion
    override val stopCommand = ByteArray(0)

    // Stop focuser
    override fun buildFocusStop() = buildCommand(DEVICE_FOCUS, true, 0x00)

    override fun slewCommand(direction: Direction?): ByteArray {
        if (direction == null) {
            // Stop all motion
            return buildCommand(DEVICE_AZM, true, 0x00) +
                buildCommand(DEVICE_ALT, true, 0x00)
        }
        return when (direction) {
            Direction.NORTH -> buildCommand(DEVICE_ALT, true, 0x00)
            Direction.SOUTH -> buildCommand(DEVICE_ALT, false, 0x00)
            Direction.EAST -> buildCommand(DEVICE_AZM, true, 0x00)
            Direction.WEST -> buildCommand(DEVICE_AZM, false, 0x00)
        }
    }

    override fun setSlewRate(rate: SlewRate): ByteArray {
        slewSpeed = when (rate) {
            SlewRate.GUIDE -> 1
            SlewRate.CENTER -> 5
            SlewRate.FIND -> 7
            SlewRate.MAX -> 9
        }
        return ByteArray(0) // No protocol command needed; slewSpeed is embedded in each motion command
    }

    override fun guideCommand(direction: Direction): ByteArray {
        val (device, positive) = when (direction) {
            Direction.NORTH -> DEVICE_ALT to true
            Direction.SOUTH -> DEVICE_ALT to false
            Direction.EAST -> DEVICE_AZM to true
            Direction.WEST -> DEVICE_AZM to false
        }
        // Guide commands use the same slew commands as regular motion
        return buildCommand(device, positive, slewSpeed)
    }

    override fun focusCommand(direction: FocusDirection): ByteArray {
        val (device, positive) = when (direction) {
            FocusDirection.IN -> DEVICE_FOCUS to true
            FocusDirection.OUT -> DEVICE_FOCUS to false
        }
        // Focus commands use the same slew commands as regular motion
        return buildCommand(device, positive, slewSpeed)
    }

    override fun trackingCommand(mode: TrackingMode): ByteArray {
        // Tracking off is mode 0; the sidereal, lunar and solar rates all send mode 2,
        // as the command takes no rate
        return byteArrayOf(
            'T'.code.toByte(),
            (if (mode == TrackingMode.OFF) 0x00 else 0x02).toByte(),
        )
    }

    override fun encodeGoto(raHours: Double, decDegrees: Double): List<ByteArray> {
        val raNorm = raHours % 24.0
        val raFixed = toFixedPoint((if (raNorm < 0.0) raNorm + 24.0 else raNorm) / 24.0)
        // Clamp DEC to [-90, +90]
        val decClamped = decDegrees.coerceIn(-90.0, 90.0)
        // Normalize Dec to 0-360 range
        val decNorm = if (decClamped < 0) decClamped + 360.0 else decClamped
        val decFixed = toFixedPoint(decNorm / 360.0)
        return listOf("".format(raFixed, decFixed).toByteArray())
    }

    override fun encodeSync(raHours: Double, decDegrees: Double): List<ByteArray> {
        val raNorm = raHours % 24.0
        val raFixed = toFixedPoint((if (raNorm < 0.0) raNorm + 24.0 else raNorm) / 24.0)
        val decClamped = decDegrees.coerceIn(-90.0, 90.0)
        val decNorm = if (decClamped < 0) decClamped + 360.0 else decClamped
        val decFixed = toFixedPoint(decNorm / 360.0)
        return listOf("".format(raFixed, decFixed).toByteArray())
    }

    override fun parsePosition(chunks: List<ByteArray>): TelescopePosition? {
        try {
            val response = chunks.firstOrNull()?.decodeToString() ?: return null
            val clean = response.trim(*charArrayOf())

            val parts = clean.split(",")
            if (parts.size < 2) return null

            val raFixed = parts[0].trim().toLong(16)   // RA: 32-bit hex
            val decFixed = parts[1].trim().toLong(16)   // DEC: 32-bit hex

            // Convert to hours (0-24)
            val raHours = (raFixed.toDouble() / FULL_CIRCLE) * 24.0

            // Convert to degrees (-180 to +180)
            var decDegrees = (decFixed.toDouble() / FULL_CIRCLE) * 360.0
            if (decDegrees > 180.0) decDegrees -= 360.0

            return TelescopePosition(
                raHours = raHours,
                decDegrees = decDegrees
            )
        } catch (e: Exception) {
            Timber.Forest.tag("SynScanProtocol").e(e, "Error parsing SynScan position")
            return null
        }
    }

    override fun parseSlewResult(bytes: ByteArray): SlewResult {
        val text = bytes.decodeToString().trim()
        return if (text.contains("#")) SlewResult.Success
        else SlewResult.Error("Unexpected SynScan response: $text")
    }

    override fun isComplete(bytes: ByteArray): Boolean = bytes.contains('#'.code.toByte())

    /**
     * Split a single response into two parts, starting with the part that needs more data.
     */
    override fun splitResponse(bytes: ByteArray): Pair<ByteArray, ByteArray> {
        val hashIndex = bytes.indexOf('#'.code.toByte())
        return if (hashIndex >= 0) {
            val first = bytes.copyOfRange(0, hashIndex + 1)
            val second = if (hashIndex + 1 < bytes.size) {
                bytes.copyOfRange(hashIndex + 1, bytes.size)
            } else {
                ByteArray(0)
            }
            first to second
        } else {
            bytes to ByteArray(0)
        }
    }


    companion object {
        private const val FULL_CIRCLE = 4294967296.0 // 2^32

        // Device constants
        private const val DEVICE_AZM: Byte = 16    // Azimuth/RA axis (16 == 0x10)
        private const val DEVICE_ALT: Byte = 17    // Altitude/DEC axis (17 == 0x11)
        private const val DEVICE_FOCUS: Byte = 18   // Focus (18 == 0x12)

        private fun buildCommand(
            commandCode: Byte,
            positive: Boolean,
            speed: Int,
        ): ByteArray {
            val speedByte = speed.toByte()
            return byteArrayOf()
        }

        private fun toFixedPoint(fraction: Double): Long {
            // Normalize to [0, 1)
            val wrapped = fraction % 1.0
            return floor((if (wrapped < 0.0) wrapped + 1.0 else wrapped) * FULL_CIRCLE).toLong()
        }
    }
}
