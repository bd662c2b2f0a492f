/*
 * One X-ray flux reading that Gson maps from snake_case JSON, with derived values for its
 * timestamp, log scale and wavelength band.
 */
package com.sollazo.mobileobservatorypro.feature.sun.data

import com.google.gson.annotations.SerializedName
import java.time.Instant
import kotlin.math.log10

data class XrayFluxMeasurement(
    @SerializedName("time_tag") val timeTag: String,
    @SerializedName("satellite") val satellite: Int,
    @SerializedName("flux") val flux: Double,
    @SerializedName("observed_flux") val observedFlux: Double? = null,
    @SerializedName("electron_correction") val electronCorrection: Double? = null,
    @SerializedName("electron_contaminaton") val electronContamination: Boolean? = null,
    @SerializedName("energy") val energy: String
) {
    /**
     * Parsed on every access, and null when timeTag is not an instant that Instant.parse accepts.
     */
    val parseTimeTagMillis: Long?
        get() = try {
            Instant.parse(timeTag).toEpochMilli()
        } catch (e: Exception) {
            null
        }

    /**
     * Null for zero or negative flux, where log10 is undefined; for example, 1e-5 gives -5.0.
     */
    val logFlux: Double? get() = if (flux > 0.0) log10(flux) else null

    /**
     * Bands match exact energy strings, so any other spelling counts as neither band.
     */
    val isLongWavelength: Boolean get() = energy == "0.1-0.8nm"
    val isShortWavelength: Boolean get() = energy == "0.05-0.4nm"
}
