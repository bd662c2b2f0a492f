package com.sollazo.mobileobservatorypro.feature.skyviewscenes.domain.share

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Compact shareable scene format.
 * Field names use very short keys for compact serialized output.
 */
@Serializable
data class ShareableScene(
    @SerialName("v") val version: Int = 1,
    @SerialName("t") val title: String,
    @SerialName("d") val description: String = "",
    @SerialName("jd") val julianDate: Double,
    @SerialName("dt") val dateTime: String,
    @SerialName("az") val azimuth: Float,
    @SerialName("alt") val altitude: Float,
    @SerialName("fov") val fieldOfView: Float,
    @SerialName("rx") val rotationX: Float,
    @SerialName("ry") val rotationY: Float,
    @SerialName("fh") val fieldHorizontal: Float = 0f,
    @SerialName("fv") val fieldVertical: Float = 0f,
    @SerialName("lat") val latitude: Float,
    @SerialName("lon") val longitude: Float,
    @SerialName("elev") val elevation: Float = 0f,
    @SerialName("loc") val location: String,
    @SerialName("tz") val timeZone: String,
    @SerialName("objId") val objectId: String? = null,
    @SerialName("objN") val objectName: String? = null,
    @SerialName("ol") val overlay: Boolean? = null,
    @SerialName("sp") val showPlanets: Boolean? = null,
    @SerialName("spt") val spectrumType: String? = null,
    @SerialName("atm") val atmosphere: Boolean? = null,
    @SerialName("lnd") val landscape: Boolean? = null,
    @SerialName("brt") val brightness: Int? = null,
    @SerialName("lni") val lightIntensity: Int? = null,
    @SerialName("tph") val timePhase: Boolean? = null,
    @SerialName("cla") val cameraLatitude: Float? = null,
    @SerialName("cab") val cameraAzimuth: Float? = null,
    @SerialName("cba") val cameraBearing: Float? = null,
    @SerialName("dsb") val deepSkyBrightness: Float? = null,
) {
    // The string form lists fields under their short keys.
    override fun toString(): String =
        "ShareableScene(v=$version, t=$title, d=$description, jd=$julianDate, dt=$dateTime, az=$azimuth, " +
            "alt=$altitude, fov=$fieldOfView, rx=$rotationX, ry=$rotationY, fh=$fieldHorizontal, " +
            "fv=$fieldVertical, lat=$latitude, lon=$longitude, elev=$elevation, loc=$location, tz=$timeZone, " +
            "objId=$objectId, objN=$objectName, ol=$overlay, sp=$showPlanets, spt=$spectrumType, " +
            "atm=$atmosphere, lnd=$landscape, brt=$brightness, lni=$lightIntensity, tph=$timePhase, " +
            "cla=$cameraLatitude, cab=$cameraAzimuth, cba=$cameraBearing, dsb=$deepSkyBrightness)"
}
