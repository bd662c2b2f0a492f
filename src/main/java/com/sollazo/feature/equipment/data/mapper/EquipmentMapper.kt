/*
 * Converts stored equipment entities into the matching Equipment domain models, one function per
 * equipment kind plus a list version that maps each element. Most conversions copy each field by
 * name without change. The camera conversion also parses a stored JSON string of integrated
 * imaging modes, using the shared Gson instance and list type declared at the top. The only shared
 * values are those two top-level ones, and they are never changed after creation, so the functions
 * can be called in any order.
 */
package com.sollazo.feature.equipment.data.mapper

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.sollazo.feature.equipment.data.local.entity.BinocularsEntity
import com.sollazo.feature.equipment.data.local.entity.CameraEntity
import com.sollazo.feature.equipment.data.local.entity.EyepieceEntity
import com.sollazo.feature.equipment.data.local.entity.FilterEntity
import com.sollazo.feature.equipment.data.local.entity.LensEntity
import com.sollazo.feature.equipment.data.local.entity.MountEntity
import com.sollazo.feature.equipment.data.local.entity.TelescopeEntity
import com.sollazo.feature.equipment.domain.model.Equipment

/**
 * Module-wide Gson instance, created once and reused by every camera conversion rather than built
 * on each call.
 */
internal val gson = Gson()
/**
 * Captures the full generic List<Equipment.IntegratedImagingMode> type, because a plain class
 * literal loses the element type to erasure and Gson would then fill the list with untyped maps
 * instead of mode objects.
 */
internal val integratedImagingModesType = object : TypeToken<List<Equipment.IntegratedImagingMode>>() {}.type

/**
 * Each list mapper keeps the input order and size, so an empty entity list gives an empty model
 * list.
 */
internal fun List<TelescopeEntity>.toTelescopeList() = map { it.toTelescope() }

internal fun TelescopeEntity.toTelescope() = Equipment.Telescope(
    id = id,
    name = name,
    brand = brand,
    apertureMm = apertureMm,
    focalLengthMm = focalLengthMm,
    opticalDesign = opticalDesign,
    mountType = mountType,
    isGoTo = isGoTo,
    notes = notes,
    sortOrder = sortOrder
)

internal fun List<CameraEntity>.toCameraList() = map { it.toCamera() }

internal fun CameraEntity.toCamera(): Equipment.Camera {
    // Null, empty or whitespace-only JSON gives an empty mode list without calling Gson, so a
    // camera with nothing stored, such as "  ", ends up with no modes.
    val modes = if (integratedImagingModesJson.isNullOrBlank()) emptyList() else {
        // runCatching turns any parse exception, such as one from malformed JSON, into an empty
        // list, so one bad stored string doesn't make the whole camera conversion throw.
        runCatching { gson.fromJson<List<Equipment.IntegratedImagingMode>>(integratedImagingModesJson, integratedImagingModesType) }
            .getOrDefault(emptyList())
    }
    // The parsed modes replace the raw JSON string, while every other field is copied across
    // unchanged.
    return Equipment.Camera(
        id = id,
        name = name,
        brand = brand,
        sensorWidthMm = sensorWidthMm,
        sensorHeightMm = sensorHeightMm,
        resolutionMpx = resolutionMpx,
        pixelSizeMicrons = pixelSizeMicrons,
        sensorType = sensorType,
        isCooled = isCooled,
        builtInFocalLengthMm = builtInFocalLengthMm,
        integratedImagingModes = modes,
        notes = notes,
        sortOrder = sortOrder
    )
}

internal fun List<EyepieceEntity>.toEyepieceList() = map { it.toEyepiece() }

internal fun EyepieceEntity.toEyepiece() = Equipment.Eyepiece(
    id = id,
    name = name,
    brand = brand,
    focalLengthMm = focalLengthMm,
    apparentFovDegrees = apparentFovDegrees,
    designType = designType,
    barrelSizeInch = barrelSizeInch,
    eyeReliefMm = eyeReliefMm,
    notes = notes,
    sortOrder = sortOrder
)

internal fun List<LensEntity>.toLensList() = map { it.toLens() }

internal fun LensEntity.toLens() = Equipment.Lens(
    id = id,
    name = name,
    brand = brand,
    focalLengthMinMm = focalLengthMinMm,
    focalLengthMaxMm = focalLengthMaxMm,
    apertureMin = apertureMin,
    apertureMax = apertureMax,
    mountType = mountType,
    notes = notes,
    sortOrder = sortOrder
)

internal fun List<MountEntity>.toMountList() = map { it.toMount() }

internal fun MountEntity.toMount() = Equipment.Mount(
    id = id,
    name = name,
    brand = brand,
    mountType = mountType,
    maxPayloadKg = maxPayloadKg,
    hasTracking = hasTracking,
    hasGoTo = hasGoTo,
    notes = notes,
    sortOrder = sortOrder
)

internal fun List<FilterEntity>.toFilterList() = map { it.toFilter() }

internal fun FilterEntity.toFilter() = Equipment.Filter(
    id = id,
    name = name,
    brand = brand,
    filterType = filterType,
    bandpassNm = bandpassNm,
    bandwidthNm = bandwidthNm,
    sizeInch = sizeInch,
    notes = notes,
    sortOrder = sortOrder
)

internal fun List<BinocularsEntity>.toBinocularsList() = map { it.toBinoculars() }

internal fun BinocularsEntity.toBinoculars() = Equipment.Binoculars(
    id = id,
    name = name,
    brand = brand,
    magnification = magnification,
    objectiveDiameterMm = objectiveDiameterMm,
    apparentFovDegrees = apparentFovDegrees,
    trueFovDegrees = trueFovDegrees,
    isImageStabilized = isImageStabilized,
    notes = notes,
    sortOrder = sortOrder
)
