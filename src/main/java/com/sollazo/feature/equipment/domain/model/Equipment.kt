/*
 * Models observing and imaging gear as immutable value types under one sealed root, each with an
 * id, a sort order and a short display string built from its numbers. Cameras do the most work.
 * They estimate pixel size when none is stored and find an integrated imaging mode by id or by
 * focal length. They also derive an effective sensor size from a mode's focal length and field of
 * view, falling back to the physical sensor when any input is missing or unusable. Mode
 * descriptions share the file's number formatter, and every format call uses Locale.US so decimals
 * always print with a dot.
 */
package com.sollazo.feature.equipment.domain.model

import java.util.Locale
import kotlin.math.tan

/**
 * Being sealed, a when over Equipment can list the seven subtypes exhaustively; id is the only
 * member they must all share.
 */
sealed class Equipment {
    abstract val id: Long

    data class Telescope(
        override val id: Long,
        val name: String,
        val brand: String?,
        val apertureMm: Double,
        val focalLengthMm: Double,
        val opticalDesign: String?,
        val mountType: String?,
        val isGoTo: Boolean,
        val notes: String?,
        val sortOrder: Int
    ) : Equipment() {
        fun describe(): String {
            // A zero or negative aperture gives a ratio of 0.0 instead of an infinite or NaN
            // value, so the text reads f/0.0; for 200 mm aperture and 1000 mm focal length it
            // reads "200mm f/5.0".
            val focalRatio = if (apertureMm > 0.0) focalLengthMm / apertureMm else 0.0
            val sb = StringBuilder("${apertureMm.toInt()}mm")
            if (opticalDesign != null) sb.append(" $opticalDesign")
            sb.append(" f/${"%.1f".format(Locale.US, focalRatio)}")
            return sb.toString()
        }
    }

    data class Mount(
        override val id: Long,
        val name: String,
        val brand: String?,
        val mountType: String,
        val maxPayloadKg: Double?,
        val hasTracking: Boolean,
        val hasGoTo: Boolean,
        val notes: String?,
        val sortOrder: Int
    ) : Equipment() {
        fun describe(): String {
            val sb = StringBuilder(mountType)
            // GoTo wins over tracking, so a mount with both shows only " / GoTo".
            if (hasGoTo) sb.append(" / GoTo")
            else if (hasTracking) sb.append(" / Tracking")
            // Payload is rounded to whole kilograms, so 13.6 prints as " / 14kg".
            if (maxPayloadKg != null) sb.append(" / ${"%.0f".format(Locale.US, maxPayloadKg)}kg")
            return sb.toString()
        }
    }

    data class Camera(
        override val id: Long,
        val name: String,
        val brand: String?,
        val sensorWidthMm: Double,
        val sensorHeightMm: Double,
        val resolutionMpx: Double,
        val pixelSizeMicrons: Double?,
        val sensorType: String?,
        val isCooled: Boolean,
        val builtInFocalLengthMm: Double? = null,
        val integratedImagingModes: List<IntegratedImagingMode> = emptyList(),
        val notes: String?,
        val sortOrder: Int
    ) : Equipment() {
        // Falls back to an estimate from sensor width, resolution and aspect ratio
        val computedPixelSizeMicrons: Double
            get() {
                // A stored pixel size is returned as is, even zero; the estimate below runs only
                // when it is null.
                pixelSizeMicrons?.let { return it }
                // Any non-positive sensor dimension or resolution yields 0.0, which also keeps the
                // divisions below away from zero.
                if (sensorWidthMm <= 0.0 || sensorHeightMm <= 0.0 || resolutionMpx <= 0.0) return 0.0
                // The square root gives the pixel count across the width: a 36 x 24 mm, 24 MP
                // sensor has aspect 1.5, 24e6 x 1.5 = 36e6, root 6000 pixels, and 36000 µm / 6000
                // = 6.0 µm.
                val aspectRatio = sensorWidthMm / sensorHeightMm
                val sensorAreaMmSq = resolutionMpx * 1_000_000 * aspectRatio
                return (sensorWidthMm * 1000.0) / kotlin.math.sqrt(sensorAreaMmSq)
            }

        /**
         * True when the built-in focal length is positive or at least one mode has a positive
         * focal length; null values count as absent.
         */
        val hasFocalLength: Boolean get() = builtInFocalLengthMm?.let { it > 0.0 } == true || integratedImagingModes.any { it.focalLengthMm?.let { length -> length > 0.0 } == true }
        val primaryImagingMode: IntegratedImagingMode? get() = integratedImagingModes.firstOrNull()
        /**
         * Returns the first mode whose focal length is within 0.01 mm of the argument; modes
         * without a focal length never match.
         */
        fun findModeByFocalLength(modeFocalLengthMm: Double): IntegratedImagingMode? {return integratedImagingModes.find { mode -> mode.focalLengthMm?.let { kotlin.math.abs(it - modeFocalLengthMm) <= 0.01 } == true}}
        /**
         * In the else branch the mode list is empty, so hasFocalLength can only be true through
         * builtInFocalLengthMm, which is then non-null and positive; only the stored pixel size is
         * shown, never the estimate.
         */
        fun describe(): String { var desc = "${"%.1f".format(Locale.US, resolutionMpx)} MP"; if (sensorType != null) desc += " $sensorType"; if (pixelSizeMicrons != null) desc += " / ${"%.2f".format(Locale.US, pixelSizeMicrons)}\u03bcm"; if (isCooled) desc += " (cooled)"; if (integratedImagingModes.isNotEmpty()) { desc += " / ${integratedImagingModes.joinToString(" • ") { it.describe() }}" } else if (hasFocalLength) { desc += " / ${builtInFocalLengthMm!!.toInt()}mm" }; return desc
        }

        fun findMode(modeId: String?): IntegratedImagingMode? {
            // Null or blank ids return null without scanning; with duplicate ids the first mode
            // wins.
            if (modeId.isNullOrBlank()) return null
            return integratedImagingModes.firstOrNull { it.id == modeId }
        }

        // Focal length of the selected mode, else the built-in one
        fun focalLengthMmForMode(modeId: String?): Double? {
            // Falls back to the built-in focal length both when no mode matches and when the
            // matched mode has no focal length, and may return null.
            return findMode(modeId)?.focalLengthMm ?: builtInFocalLengthMm
        }

        // Derives the effective sensor size from the mode's focal length and field of view
        fun computeSensorGeometry(modeId: String?): ImagingSensorGeometry {
            val selectedMode = findMode(modeId)
            val focalLengthMm = selectedMode?.focalLengthMm
            val horizontalFovDegrees = selectedMode?.fieldOfViewDegrees

            // Focal length, field of view and both physical dimensions must all be positive, else
            // the physical sensor size is returned unchanged.
            if (!(focalLengthMm != null && focalLengthMm > 0.0 &&
                horizontalFovDegrees != null && horizontalFovDegrees > 0.0 &&
                sensorWidthMm > 0.0 && sensorHeightMm > 0.0)
            ) {
                return ImagingSensorGeometry(
                    sensorWidthMm = sensorWidthMm,
                    sensorHeightMm = sensorHeightMm
                )
            }

            // Width = 2 · f · tan(FOV / 2); for f = 24 mm and FOV = 84° this is 2 x 24 x 0.9004 ≈
            // 43.2 mm.
            val horizontalSizeMm = 2.0 * focalLengthMm * tan(Math.toRadians(horizontalFovDegrees) / 2.0)
            // A field of view of 180° or more makes the tangent huge or negative, so such widths
            // fall back to the physical sensor.
            if (!horizontalSizeMm.isFinite() || horizontalSizeMm <= 0.0) {
                return ImagingSensorGeometry(
                    sensorWidthMm = sensorWidthMm,
                    sensorHeightMm = sensorHeightMm
                )
            }
            // Height keeps the physical aspect ratio: 43.2 x 24 / 36 ≈ 28.8 mm for a 36 x 24 mm
            // sensor.
            val verticalSizeMm = horizontalSizeMm * (sensorHeightMm / sensorWidthMm)

            return if (
                verticalSizeMm.isFinite() &&
                verticalSizeMm > 0.0
            ) {
                ImagingSensorGeometry(
                    sensorWidthMm = horizontalSizeMm,
                    sensorHeightMm = verticalSizeMm
                )
            } else {
                ImagingSensorGeometry(
                    sensorWidthMm = sensorWidthMm,
                    sensorHeightMm = sensorHeightMm
                )
            }
        }
    }

    /**
     * Not an Equipment subtype; it is identified by a string id within its camera's list, and
     * every measurement is optional.
     */
    data class IntegratedImagingMode(
        val id: String,
        val name: String,
        val focalLengthMm: Double? = null,
        val equivalentFocalLengthMm: Double? = null,
        val fieldOfViewDegrees: Double? = null,
        val resolutionMpx: Double? = null,
        val focalRatio: Double? = null,
        val apertureMm: Double? = null
    ) {
        fun describe(): String {
            // Only non-null fields appear, in this fixed order, so focal length 24 and FOV 84 give
            // "24mm • 84°", and a mode with no values gives an empty string.
            return listOfNotNull(
                focalLengthMm?.let { "${formatNumber(it)}mm" },
                equivalentFocalLengthMm?.let { "${formatNumber(it)}mm eq" },
                fieldOfViewDegrees?.let { "${formatNumber(it)}°" },
                resolutionMpx?.let { "${formatNumber(it)} MP" },
                focalRatio?.let { "f/${formatNumber(it)}" },
                apertureMm?.let { "${formatNumber(it)}mm aperture" }
            ).joinToString(" • ")
        }
    }

    data class Filter(
        override val id: Long,
        val name: String,
        val brand: String?,
        val filterType: String,
        val bandpassNm: Double?,
        val bandwidthNm: Double?,
        val sizeInch: Double?,
        val notes: String?,
        val sortOrder: Int
    ) : Equipment() {
        fun describe(): String {
            val sb = StringBuilder(filterType)
            // Wavelengths are truncated, so 656.3 shows as 656nm.
            if (bandpassNm != null) sb.append(" / ${bandpassNm.toInt()}nm")
            if (bandwidthNm != null) sb.append(" / ${bandwidthNm.toInt()}nm bandwidth")
            if (sizeInch != null) sb.append(" / ${"%.2f".format(Locale.US, sizeInch)}\"")
            return sb.toString()
        }
    }

    data class Lens(
        override val id: Long,
        val name: String,
        val brand: String?,
        val focalLengthMinMm: Double,
        val focalLengthMaxMm: Double,
        val apertureMin: Double?,
        val apertureMax: Double?,
        val mountType: String?,
        val notes: String?,
        val sortOrder: Int
    ) : Equipment() {
        fun describeFocalRange(): String {
            // Equal limits print as a single focal length; otherwise a range such as "18-55mm",
            // with decimals truncated.
            return if (focalLengthMinMm == focalLengthMaxMm) "${focalLengthMinMm.toInt()}mm"
            else "${focalLengthMinMm.toInt()}-${focalLengthMaxMm.toInt()}mm"
        }
    }

    data class Binoculars(
        override val id: Long,
        val name: String,
        val brand: String?,
        val magnification: Double,
        val objectiveDiameterMm: Double,
        val apparentFovDegrees: Double?,
        val trueFovDegrees: Double?,
        val isImageStabilized: Boolean,
        val notes: String?,
        val sortOrder: Int
    ) : Equipment() {
        fun describeSize(): String {
            // Both parts are truncated, so 10.5 x 50 prints as "10x50".
            return "${magnification.toInt()}x${objectiveDiameterMm.toInt()}"
        }
        fun describeWithFov(): String {
            val sb = StringBuilder(describeSize())
            if (trueFovDegrees != null) sb.append(" / ${"%.1f".format(Locale.US, trueFovDegrees)}° FOV")
            return sb.toString()
        }
    }

    data class Eyepiece(
        override val id: Long,
        val name: String,
        val brand: String?,
        val focalLengthMm: Double,
        val apparentFovDegrees: Double,
        val designType: String?,
        val barrelSizeInch: Double,
        val eyeReliefMm: Double?,
        val notes: String?,
        val sortOrder: Int
    ) : Equipment() {
        fun describe(): String {
            // The focal length uses Double's own text, so 25.0 prints "25.0mm", while the apparent
            // field is truncated, giving "25.0mm / 82°".
            val sb = StringBuilder("${focalLengthMm}mm")
            sb.append(" / ${apparentFovDegrees.toInt()}°")
            if (designType != null) sb.append(" $designType")
            return sb.toString()
        }
    }
}

/** A number for a mode description: whole values without decimals (24), others with up to two (3.5). */
private fun formatNumber(value: Double): String =
    if (value == Math.floor(value)) "%.0f".format(Locale.US, value)
    else "%.2f".format(Locale.US, value).trimEnd('0').trimEnd('.')
