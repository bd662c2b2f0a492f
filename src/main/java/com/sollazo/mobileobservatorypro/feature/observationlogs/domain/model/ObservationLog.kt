/*
 * Converts an astronomical observation log between its domain form and the flat database entity,
 * and builds the title and subtitle shown for it. The domain model nests sky, weather, equipment
 * and event data; toEntity spreads these over single columns, and fromEntity gathers them back.
 * Sets of equipment ids are stored as comma-separated text: toEntity joins them, and parseIdSet
 * splits them on reading. Photos are never written into the entity, so a caller must load them on
 * their own and pass them to fromEntity. createdAt and updatedAt default to the clock time when
 * the object is built, and copy keeps the old values.
 */
package com.sollazo.mobileobservatorypro.feature.observationlogs.domain.model

import com.sollazo.mobileobservatorypro.feature.observationlogs.data.local.ObservationLogEntity

/**
 * Observation log entry with its conditions, equipment and photos
 */
data class ObservationLog(
    val id: Long = 0,
    val observationType: ObservationType = ObservationType.OBJECT,
    val objectId: String? = null,
    val objectName: String? = null,
    val objectType: String? = null,
    val customTitle: String? = null,
    val customIcon: String? = null,
    val eventSnapshot: EventSnapshot? = null,
    val observationDate: Long,
    val observationEndDate: Long? = null,
    val locationName: String? = null,
    val latitude: Double? = null,
    val longitude: Double? = null,
    val altitude: Double? = null,
    val skyConditions: SkyConditions = SkyConditions.empty,
    val weatherConditions: WeatherConditions = WeatherConditions.empty,
    val equipment: Equipment = Equipment.EMPTY,
    val description: String? = null,
    val rating: Int? = null,
    val rightAscension: Double? = null,
    val declination: Double? = null,
    val azimuth: Double? = null,
    val objectAltitude: Double? = null,
    val magnitude: Double? = null,
    val photos: List<ObservationLogPhoto> = emptyList(),
    val createdAt: Long = System.currentTimeMillis(),
    val updatedAt: Long = System.currentTimeMillis()
) {
    /**
     * The title depends on the observation type. For OBJECT it is the object type with its first
     * letter in upper case, so "galaxy" becomes "Galaxy". A null objectType gives an empty string.
     */
    fun getTitle(): String = when (observationType) {
        ObservationType.OBJECT -> objectType?.replaceFirstChar { it.uppercase() } ?: ""
        // The event's description is used first. If that is null or empty, the title falls back
        // to the snapshot's object names. With no snapshot at all, the title is an empty string.
        ObservationType.EVENT -> eventSnapshot?.description?.takeIf { it.isNotEmpty() } ?: eventSnapshot?.let {
            // When there is a second object, both names are joined with an ampersand, as in "Moon
            // & Mars". Otherwise only the first object's name is used.
            if (it.celestialObject2 != null) "${it.celestialObject1} & ${it.celestialObject2}"
            else it.celestialObject1
        } ?: ""
        // Custom observations always show this fixed English text as their title, whatever
        // customTitle holds; customTitle is shown as the subtitle instead.
        ObservationType.CUSTOM -> "Custom Observation"
    }

    /**
     * Each type takes its subtitle from a different field. A missing value gives an empty string,
     * never null, so callers can show the result directly.
     */
    fun getSubtitle(): String = when (observationType) {
        ObservationType.OBJECT -> objectName ?: ""
        ObservationType.EVENT -> eventSnapshot?.title ?: ""
        ObservationType.CUSTOM -> customTitle ?: ""
    }

    /**
     * This is true as soon as any one of the five positional or brightness values is set. A log
     * with only a magnitude still counts as having celestial data.
     */
    fun hasCelestialData(): Boolean =
        rightAscension != null || declination != null || azimuth != null ||
                objectAltitude != null || magnitude != null

    /**
     * This compares against the shared empty instance, so it is true as soon as any sky field
     * differs from that default.
     */
    fun hasSkyConditions(): Boolean = skyConditions != SkyConditions.empty

    /**
     * The enum is stored by its name. Each id set is joined with commas, so {3, 7} becomes "3,7",
     * and an empty set is stored as null rather than "". The event columns are null when there is
     * no snapshot, except the two flags, which are stored as false.
     */
    fun toEntity(): ObservationLogEntity = ObservationLogEntity(
        id = id,
        observationType = observationType.name,
        objectId = objectId,
        objectName = objectName,
        objectType = objectType,
        customTitle = customTitle,
        customIcon = customIcon,
        observationDate = observationDate,
        observationEndDate = observationEndDate,
        locationName = locationName,
        latitude = latitude,
        longitude = longitude,
        altitude = altitude,
        seeing = skyConditions.seeing,
        transparency = skyConditions.transparency,
        bortleScale = skyConditions.bortleScale,
        cloudCover = skyConditions.cloudCover,
        moonPhase = skyConditions.moonPhase,
        humidity = weatherConditions.humidity,
        temperature = weatherConditions.temperature,
        windSpeed = weatherConditions.windSpeed,
        telescope = equipment.telescope,
        aperture = equipment.aperture,
        focalLength = equipment.focalLength,
        eyepiece = equipment.eyepiece,
        magnification = equipment.magnification,
        filter = equipment.filter,
        mount = equipment.mount,
        camera = equipment.camera,
        binoculars = equipment.binoculars,
        unaidedEye = equipment.unaidedEye,
        selectedTelescopeIds = equipment.selectedTelescopeIds.joinToString(",").takeIf { it.isNotEmpty() },
        selectedEyepieceIds = equipment.selectedEyepieceIds.joinToString(",").takeIf { it.isNotEmpty() },
        selectedBinocularsIds = equipment.selectedBinocularsIds.joinToString(",").takeIf { it.isNotEmpty() },
        selectedCameraIds = equipment.selectedCameraIds.joinToString(",").takeIf { it.isNotEmpty() },
        selectedFilterIds = equipment.selectedFilterIds.joinToString(",").takeIf { it.isNotEmpty() },
        selectedMountIds = equipment.selectedMountIds.joinToString(",").takeIf { it.isNotEmpty() },
        description = description,
        rating = rating,
        rightAscension = rightAscension,
        declination = declination,
        azimuth = azimuth,
        objectAltitude = objectAltitude,
        magnitude = magnitude,
        createdAt = createdAt,
        updatedAt = updatedAt,
        eventKey = eventSnapshot?.eventKey,
        eventType = eventSnapshot?.eventType,
        eventTitle = eventSnapshot?.title,
        eventDescription = eventSnapshot?.description,
        eventLongDescription = eventSnapshot?.longDescription,
        eventCelestialObject1 = eventSnapshot?.celestialObject1,
        eventCelestialObject1Id = eventSnapshot?.celestialObject1Id,
        eventCelestialObject2 = eventSnapshot?.celestialObject2,
        eventCelestialObject2Id = eventSnapshot?.celestialObject2Id,
        eventJd = eventSnapshot?.jd,
        eventAngularDistance = eventSnapshot?.angularDistance,
        eventIsOccultation = eventSnapshot?.isOccultation ?: false,
        eventIsVeryClose = eventSnapshot?.isVeryClose ?: false,
        eventEclipseDetailsJson = eventSnapshot?.eclipseDetailsJson,
        eventIconResName = eventSnapshot?.iconResName,
        eventIconRes2Name = eventSnapshot?.iconRes2Name
    )

    /**
     * The companion object holds the factory that turns a stored row back into the domain model.
     */
    companion object {
        // The event snapshot is rebuilt only when the stored type string is exactly "EVENT" and an
        // eventKey exists. Otherwise it is null even if other event columns hold values. Missing
        // text fields become empty strings and a missing jd becomes 0.0. Each id column goes
        // through parseIdSet, so null gives an empty set and "3, x,7" gives {3, 7}. This means an
        // id set written by toEntity comes back unchanged. The photos list is passed in by the
        // caller because the entity does not carry it.
        fun fromEntity(entity: ObservationLogEntity, photos: List<ObservationLogPhoto>) = ObservationLog(
            id = entity.id,
            observationType = ObservationType.fromString(entity.observationType),
            objectId = entity.objectId,
            objectName = entity.objectName,
            objectType = entity.objectType,
            customTitle = entity.customTitle,
            customIcon = entity.customIcon,
            eventSnapshot = if (entity.observationType == "EVENT" && entity.eventKey != null) EventSnapshot(
                eventKey = entity.eventKey,
                eventType = entity.eventType ?: "",
                title = entity.eventTitle ?: "",
                description = entity.eventDescription ?: "",
                longDescription = entity.eventLongDescription ?: "",
                celestialObject1 = entity.eventCelestialObject1 ?: "",
                celestialObject1Id = entity.eventCelestialObject1Id,
                celestialObject2 = entity.eventCelestialObject2,
                celestialObject2Id = entity.eventCelestialObject2Id,
                jd = entity.eventJd ?: 0.0,
                angularDistance = entity.eventAngularDistance,
                isOccultation = entity.eventIsOccultation,
                isVeryClose = entity.eventIsVeryClose,
                eclipseDetailsJson = entity.eventEclipseDetailsJson,
                iconResName = entity.eventIconResName ?: "",
                iconRes2Name = entity.eventIconRes2Name
            ) else null,
            observationDate = entity.observationDate,
            observationEndDate = entity.observationEndDate,
            locationName = entity.locationName,
            latitude = entity.latitude,
            longitude = entity.longitude,
            altitude = entity.altitude,
            skyConditions = SkyConditions(
                seeing = entity.seeing,
                transparency = entity.transparency,
                bortleScale = entity.bortleScale,
                cloudCover = entity.cloudCover,
                moonPhase = entity.moonPhase
            ),
            weatherConditions = WeatherConditions(
                humidity = entity.humidity,
                temperature = entity.temperature,
                windSpeed = entity.windSpeed
            ),
            equipment = Equipment(
                telescope = entity.telescope,
                aperture = entity.aperture,
                focalLength = entity.focalLength,
                eyepiece = entity.eyepiece,
                magnification = entity.magnification,
                filter = entity.filter,
                mount = entity.mount,
                camera = entity.camera,
                binoculars = entity.binoculars,
                unaidedEye = entity.unaidedEye,
                selectedTelescopeIds = entity.selectedTelescopeIds.parseIdSet(),
                selectedEyepieceIds = entity.selectedEyepieceIds.parseIdSet(),
                selectedBinocularsIds = entity.selectedBinocularsIds.parseIdSet(),
                selectedCameraIds = entity.selectedCameraIds.parseIdSet(),
                selectedFilterIds = entity.selectedFilterIds.parseIdSet(),
                selectedMountIds = entity.selectedMountIds.parseIdSet()
            ),
            description = entity.description,
            rating = entity.rating,
            rightAscension = entity.rightAscension,
            declination = entity.declination,
            azimuth = entity.azimuth,
            objectAltitude = entity.objectAltitude,
            magnitude = entity.magnitude,
            photos = photos,
            createdAt = entity.createdAt,
            updatedAt = entity.updatedAt
        )
    }
}

/**
 * Parses a comma-separated list of ids, skipping entries that are not numbers.
 */
fun String?.parseIdSet(): Set<Long> =
    this?.split(",")?.mapNotNull { it.trim().toLongOrNull() }?.toSet() ?: emptySet()
