/*
 * Encodes telescope commands as LX200-style text frames and decodes the mount's replies. Each
 * command string goes through toCommandBytes, which wraps it with a leading colon and a trailing
 * '#'. Goto and sync build an ordered list of an RA frame, a Dec frame and a closing command from
 * the formatting helpers. isComplete, splitResponse, splitPair and isTerminated frame incoming
 * bytes: they normally cut at the first '#', but some replies are treated as a single byte.
 * parseSlewResult and parsePosition turn replies into model values, and the private sexagesimal
 * parsers return null instead of throwing on bad numbers.
 */
package com.sollazo.feature.telescope.data.protocol

import com.sollazo.core.telescope.model.AlignmentMode
import com.sollazo.core.telescope.model.Direction
import com.sollazo.core.telescope.model.FocusDirection
import com.sollazo.core.telescope.model.SlewRate
import com.sollazo.core.telescope.model.SlewResult
import com.sollazo.core.telescope.model.TelescopePosition
import com.sollazo.core.telescope.model.TrackingMode

import java.util.Locale

import javax.inject.Inject

import kotlin.math.abs
import kotlin.math.roundToInt

import timber.log.Timber

/**
 * LX200 protocol handler.
 */
class Lx200ProtocolHandler @Inject constructor() : TelescopeProtocolHandler {
    /**
     * Each getter builds a new array on every access, so a caller that changes the returned bytes
     * does not affect later commands.
     */
    override val versionCommand: ByteArray get() = "".toCommandBytes()

    override val stopCommand: ByteArray get() = "".toCommandBytes()

    override val idleCommand: ByteArray get() = "".toCommandBytes()

    override val emptyCommand: ByteArray get() = "FF".toCommandBytes()

    override val supportsAlignment: Boolean get() = true

    /**
     * A null direction has its own branch rather than being rejected.
     */
    override fun slewCommand(direction: Direction?): ByteArray = when (direction) {
        Direction.NORTH -> "".toCommandBytes()
        Direction.SOUTH -> "".toCommandBytes()
        Direction.EAST -> "".toCommandBytes()
        Direction.WEST -> "".toCommandBytes()
        null -> "".toCommandBytes()
    }

    override fun trackingCommand(mode: TrackingMode): ByteArray = when (mode) {
        TrackingMode.OFF -> "".toCommandBytes()
        TrackingMode.SIDEREAL -> "".toCommandBytes()
        TrackingMode.SOLAR -> "".toCommandBytes()
        TrackingMode.LUNAR -> "".toCommandBytes()
    }

    override fun focusCommand(direction: FocusDirection): ByteArray = when (direction) {
        FocusDirection.IN -> "".toCommandBytes()
        FocusDirection.OUT -> "".toCommandBytes()
    }

    override fun setSlewRate(rate: SlewRate): ByteArray = when (rate) {
        SlewRate.GUIDE -> "".toCommandBytes()
        SlewRate.CENTER -> "".toCommandBytes()
        SlewRate.FIND -> "".toCommandBytes()
        SlewRate.MAX -> "".toCommandBytes()
    }

    override fun guideCommand(direction: Direction): ByteArray = when (direction) {
        Direction.NORTH -> "".toCommandBytes()
        Direction.SOUTH -> "".toCommandBytes()
        Direction.EAST -> "".toCommandBytes()
        Direction.WEST -> "".toCommandBytes()
    }

    override fun getStatusList(): List<ByteArray> = listOf(
        "".toCommandBytes(),
        "".toCommandBytes(),
        "".toCommandBytes(),
        "".toCommandBytes(),
    )

    override fun buildFocusStop(): ByteArray = "".toCommandBytes()

    /**
     * The list order is RA, then Dec, then the closing command.
     */
    override fun encodeSync(ra: Double, dec: Double): List<ByteArray> = listOf(
        formatRightAscension(ra).toCommandBytes(),
        formatDeclination(dec).toCommandBytes(),
        "".toCommandBytes(),
    )

    override fun encodeGoto(ra: Double, dec: Double): List<ByteArray> = listOf(
        formatRightAscension(ra).toCommandBytes(),
        formatDeclination(dec).toCommandBytes(),
        "".toCommandBytes(),
    )

    /**
     * A '#' anywhere counts, so a buffer holding one full reply plus the start of the next is
     * complete; splitResponse then separates them.
     */
    override fun isComplete(data: ByteArray): Boolean = data.contains('#'.code.toByte())

    /**
     * Cuts just after the first '#': "AB#CD" gives "AB#" and "CD". With '#' as the last byte the
     * remainder is empty, and with no '#' the whole buffer comes back with an empty remainder.
     */
    override fun splitResponse(buffer: ByteArray): Pair<ByteArray, ByteArray> {
        val terminatorIndex = buffer.indexOf('#'.code.toByte())
        return if (terminatorIndex >= 0) {
            buffer.copyOfRange(0, terminatorIndex + 1) to
                if (terminatorIndex + 1 < buffer.size) {
                    buffer.copyOfRange(terminatorIndex + 1, buffer.size)
                } else {
                    ByteArray(0)
                }
        } else {
            buffer to byteArrayOf()
        }
    }

    /**
     * An empty first is returned unchanged with an empty remainder, so first[0] is never read on
     * empty input.
     */
    override fun splitPair(first: ByteArray, remaining: ByteArray): Pair<ByteArray, ByteArray> {
        if (first.isEmpty()) return first to byteArrayOf()

        // Some commands are answered with a single byte
        val isSingleCharKey = remaining.size == 1 && remaining[0] == LX200_ACK

        val remainingStr = remaining.toString(Charsets.US_ASCII)
        val isSetCommand = "" in remainingStr || "" in remainingStr

        val isAltAz = "" in remainingStr

        // When any check holds, the reply is only the first byte: "1AB" gives "1" and "AB". The
        // AltAz case also needs that byte to be the digit '0'. Otherwise the cut falls at the
        // first '#'.
        return if (isSingleCharKey || isSetCommand || (isAltAz && first[0] == DIGIT_ZERO)) {
            byteArrayOf(first[0]) to if (first.size > 1) first.copyOfRange(1, first.size) else byteArrayOf()
        } else {
            splitResponse(first)
        }
    }

    /**
     * Uses the same checks as splitPair so that framing and splitting agree. Empty data is never
     * terminated, and otherwise the reply waits for a '#'.
     */
    override fun isTerminated(data: ByteArray, remaining: ByteArray): Boolean {
        if (data.isEmpty()) return false

        val isSingleCharKey = remaining.size == 1 && remaining[0] == LX200_ACK

        val remainingStr = remaining.toString(Charsets.US_ASCII)
        val isSetCommand = "" in remainingStr || "" in remainingStr
        val isAltAz = "" in remainingStr

        return when {
            isSingleCharKey -> true
            isSetCommand -> true
            isAltAz && data[0] == DIGIT_ZERO -> true
            else -> data.contains('#'.code.toByte())
        }
    }

    override fun alignmentCommand(mode: AlignmentMode): ByteArray = when (mode) {
        AlignmentMode.ALT_AZ -> "AA".toCommandBytes()
        AlignmentMode.POLAR -> "".toCommandBytes()
        AlignmentMode.GERMAN_POLAR -> "".toCommandBytes()
    }

    override fun parseSlewResult(data: ByteArray): SlewResult {
        // trim removes surrounding whitespace before matching.
        val response = data.toString(Charsets.US_ASCII).trimEnd(*charArrayOf()).trim()
        // Only exactly "0" is success. "1" is tested before "2", so "12" gives BelowHorizon. Any
        // other text, including empty, becomes an Error that carries it.
        return when {
            response == "0" -> SlewResult.Success
            "1" in response -> SlewResult.BelowHorizon
            "2" in response -> SlewResult.BelowLimit
            else -> SlewResult.Error("Unexpected slew response: $response")
        }
    }

    /**
     * Replies are read by position: index 0 RA, 1 Dec, 2 optional azimuth, 3 optional altitude;
     * fewer than two gives null.
     */
    override fun parsePosition(resp: List<ByteArray>): TelescopePosition? {
        if (resp.size < 2) return null
        return try {
            val raStr = resp[0].toString(Charsets.US_ASCII).trimEnd(*charArrayOf())
            val decStr = resp[1].toString(Charsets.US_ASCII).trimEnd(*charArrayOf())

            val ra = parseHours(raStr)
            val dec = parseDegrees(decStr)

            // Azimuth is parsed unsigned, so a minus sign is ignored. The wrap turns 370.5 into
            // 10.5 and exactly 360 into 0.
            val az = resp.getOrNull(2)?.let { parseAngle(it.toString(Charsets.US_ASCII).trimEnd(*charArrayOf()), false) }
                ?.let { if (it >= DEGREES_FULL) it % DEGREES_FULL else it } // Wrap azimuth at 360 degrees
            // Altitude is parsed signed, so values below the horizon stay negative.
            val alt = resp.getOrNull(3)?.let { parseAngle(it.toString(Charsets.US_ASCII).trimEnd(*charArrayOf()), true) }

            // RA and Dec are both required, while a failed azimuth or altitude only leaves that
            // field null.
            if (ra != null && dec != null) {
                TelescopePosition(raHours = ra, decDegrees = dec, azDegrees = az, altDegrees = alt)
            } else {
                Timber.tag("Lx200Protocol").e("Failed to parse position: RA='%s' Dec='%s'", raStr, decStr)
                null
            }
        } catch (e: Exception) {
            // Any other exception, such as a missing field index, is logged and gives null instead
            // of propagating.
            Timber.tag("Lx200Protocol").e(e, "Error parsing position response")
            null
        }
    }

    /**
     * Returns null for text in neither accepted form or with a non-numeric field.
     */
    private fun parseHours(value: String): Double? = try {
        when {
            Regex("").matches(value) -> {
                val (h, m, s) = value.split(":").let { parts ->
                    Triple(parts[0].toDouble(), parts[1].toDouble(), parts[2].toDouble())
                }
                // Hours, minutes and seconds 12, 30, 36 give 12 + 0.5 + 0.01 = 12.51.
                h + m / SUB_UNITS_PER_UNIT + s / SECONDS_PER_HOUR
            }
            Regex("").matches(value) -> {
                val (h, m, _) = value.split(":").let { parts ->
                    Triple(parts[0].toDouble(), parts[1].toDouble(), 0.0)
                }
                // With only hours and minutes, 12 and 30 give 12.5.
                h + m / SUB_UNITS_PER_UNIT
            }
            else -> null
        }
    } catch (e: NumberFormatException) {
        null
    }

    /**
     * A '-' anywhere makes the result negative. Only the first three fields are used, and a
     * non-numeric field gives null.
     */
    private fun parseDegrees(value: String): Double? = try {
        val normalized = Regex("").replace(value, " ")
        val isNeg = '-' in normalized
        val clean = normalized.removePrefix("+").removePrefix("-").trim()
        val parts = Regex("").split(clean)
        val d = parts[0].toDouble()
        val m = if (parts.size > 1) parts[1].toDouble() else 0.0
        val s = if (parts.size > 2) parts[2].toDouble() else 0.0
        // Fields 45, 30 and 0 give 45.5, or -45.5 when negative.
        val result = d + m / SUB_UNITS_PER_UNIT + s / SECONDS_PER_HOUR
        if (isNeg) -result else result
    } catch (e: NumberFormatException) {
        null
    }

    /**
     * Like parseDegrees, but blank input returns null before any number is parsed, and the sign
     * applies only when signed is true: "-10" unsigned gives 10.
     */
    private fun parseAngle(value: String, signed: Boolean): Double? = try {
        // The return inside ifEmpty leaves parseAngle itself, not just the lambda.
        val normalized = Regex("").replace(value, " ").trim().ifEmpty { return null }
        val isNeg = '-' in normalized
        val clean = normalized.removePrefix("+").removePrefix("-").trim().ifEmpty { return null }
        val parts = Regex("").split(clean)
        val d = parts[0].toDouble()
        val m = if (parts.size > 1) parts[1].toDouble() else 0.0
        val s = if (parts.size > 2) parts[2].toDouble() else 0.0
        val result = d + m / SUB_UNITS_PER_UNIT + s / SECONDS_PER_HOUR
        if (signed && isNeg) -result else result
    } catch (e: NumberFormatException) {
        null
    }

    /**
     * Text T becomes the bytes of ":T#".
     */
    private fun String.toCommandBytes(): ByteArray = ":${this}#".toByteArray(Charsets.UTF_8)

    private fun formatRightAscension(ra: Double): String {
        // Kotlin's % keeps the sign, so negative input is shifted up: -1 h becomes 23 h, and 25.5
        // h becomes 1.5 h.
        val value = ra % RA_CIRCLE_HOURS
        val normalizeHours = if (value < 0) value + RA_CIRCLE_HOURS else value
        // Rounding can reach a full day (23.99999 h rounds to 86400 s), and the modulo turns that
        // into 0 rather than 24:00:00. For 1.5 h: 5400 s gives 1, 30, 0.
        val totalSeconds = (normalizeHours * SECONDS_PER_HOUR).roundToInt() % SECONDS_PER_DAY
        val hh = totalSeconds / SECONDS_PER_HOUR
        val mm = (totalSeconds % SECONDS_PER_HOUR) / SECONDS_PER_MINUTE
        val ss = totalSeconds % SECONDS_PER_MINUTE
        return String.format(Locale.US, "", hh, mm, ss)
    }

    private fun formatDeclination(dec: Double): String {
        // Out-of-range input is clamped first, so 120 is sent as 90.
        val clampedDec = dec.coerceIn(DEC_MIN, DEC_MAX)
        val sign = if (clampedDec < 0) "-" else "+"
        // Degrees use 3600 arcseconds each: -45.5 gives sign "-", 163800 s, and 45, 30, 0.
        val totalSeconds = (abs(clampedDec) * SECONDS_PER_HOUR).roundToInt().coerceAtMost(DEC_MAX_SECONDS)
        val dd = totalSeconds / SECONDS_PER_HOUR
        val mm = (totalSeconds % SECONDS_PER_HOUR) / SECONDS_PER_MINUTE
        val ss = totalSeconds % SECONDS_PER_MINUTE
        return String.format(Locale.US, "", sign, dd, mm, ss)
    }

    companion object {
        private const val RA_CIRCLE_HOURS = 24.0
        /**
         * Also used as arcseconds per degree for declination and angles.
         */
        private const val SECONDS_PER_HOUR = 3600
        private const val SECONDS_PER_MINUTE = 60
        private const val SECONDS_PER_DAY = 86400

        /**
         * Sixty minutes per hour or per degree, used by the parsers.
         */
        private const val SUB_UNITS_PER_UNIT = SECONDS_PER_MINUTE
        private const val DIGIT_ZERO: Byte = '0'.code.toByte()
        private const val LX200_ACK: Byte = 6 // ASCII ACK

        /**
         * Decodes the data as US-ASCII and tests the whole string against a pattern.
         */
        fun isValidResponse(data: ByteArray): Boolean =
            Regex("").matches(String(data, Charsets.US_ASCII).trimEnd(*charArrayOf()))

        private const val DEC_MAX = 90.0
        private const val DEC_MIN = -90.0
        /**
         * 90 × 3600, the limit of 90 degrees in arcseconds.
         */
        private const val DEC_MAX_SECONDS = 324000

        private const val DEGREES_FULL = 360.0
    }
}
