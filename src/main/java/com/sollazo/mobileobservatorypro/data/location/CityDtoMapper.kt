/*
 * Turns a city record from the remote API into a domain UserLocation, checking every field first.
 * Each required field that is null, blank, out of range or of an unknown form throws
 * IllegalArgumentException with a message naming that field, while elevation and distance may be
 * null. The display label joins the name with the admin or country name, and units are converted
 * on the way out.
 */
package com.sollazo.mobileobservatorypro.data.location

import com.sollazo.feature.location.domain.model.LocationCatalogRecordType
import com.sollazo.feature.location.domain.model.UserLocation
import com.sollazo.mobileobservatorypro.data.remote.model.CityApiDto

/**
 * The matches call needs the whole string to fit, so "US" passes while "us", "USA" and "U1" fail.
 */
private val CountryCodePattern = Regex("[A-Z]{2}")

/**
 * Returns Nothing, so it can follow ?: or return, and Kotlin then treats the checked value as
 * non-null.
 */
private fun illegalArgument(message: String): Nothing = throw IllegalArgumentException(message)

internal fun CityApiDto.toUserLocation(): UserLocation? {
    val city = id ?: return illegalArgument("City id is required")
    // Zero is rejected along with negative ids.
    if (city <= 0) return illegalArgument("City id must be positive")
    val name = displayName ?: return illegalArgument("City display name is required")
    if (name.isBlank()) return illegalArgument("City display name must not be blank")
    val country = countryCode ?: return illegalArgument("Country code is required")
    if (!CountryCodePattern.matches(country)) {
        return illegalArgument("Country code must be uppercase ISO-3166 alpha-2")
    }
    val countryNameValue = countryName ?: return illegalArgument("Country name is required")
    if (countryNameValue.isBlank()) return illegalArgument("Country name must not be blank")

    // Only null is rejected here. A blank admin name is accepted and skipped when the label is
    // built.
    val adminNameValue = adminName ?: return illegalArgument("Admin name is required")

    val latitudeValue = latitude ?: return illegalArgument("Latitude is required")
    // Both ends are inclusive, so 90.0 passes and 90.0001 fails.
    if (!latitudeValue.isFinite() || latitudeValue !in -90.0..90.0) {
        return illegalArgument("Latitude is outside its valid range")
    }
    val longitudeValue = longitude ?: return illegalArgument("Longitude is required")
    if (!longitudeValue.isFinite() || longitudeValue !in -180.0..180.0) {
        return illegalArgument("Longitude is outside its valid range")
    }
    // Elevation is optional, but must be a sensible value when present
    val elevationValue = elevationMeters
    if (elevationValue != null && (!elevationValue.isFinite() || elevationValue !in -20_000.0..100_000.0)) {
        return illegalArgument("Elevation is outside its valid range")
    }
    val populationValue = population ?: return illegalArgument("Population is required")
    if (populationValue < 0) return illegalArgument("Population must not be negative")
    val featureCodeValue = featureCode ?: return illegalArgument("Feature code is required")
    if (featureCodeValue.isBlank()) return illegalArgument("Feature code must not be blank")
    // Matching is exact and case-sensitive, so "Settlement" or a null record type throws.
    val recordTypeValue = when (recordType) {
        "settlement" -> LocationCatalogRecordType.SETTLEMENT
        "observatory" -> LocationCatalogRecordType.OBSERVATORY
        else -> return illegalArgument("Record type is missing or unsupported")
    }
    val timezoneValue = timezoneId ?: return illegalArgument("Timezone is required")
    if (timezoneValue.isBlank()) return illegalArgument("Timezone must not be blank")
    val distanceValue = distanceMeters
    // Zero is accepted, while NaN, infinities and negatives throw.
    if (distanceValue != null && (!distanceValue.isFinite() || distanceValue < 0.0)) {
        return illegalArgument("Distance must not be negative")
    }

    // For example, name Paris with admin Île-de-France gives "Paris, Île-de-France". If the admin
    // name is blank or equals the name, the country name is used instead, as in "Paris, France".
    val displayLabel = if (adminNameValue.isNotBlank() && adminNameValue != name) {
        "$name, $adminNameValue"
    } else if (countryNameValue.isNotBlank()) {
        "$name, $countryNameValue"
    } else {
        name
    }

    // A missing elevation becomes 0.0, and distance goes from metres to kilometres, e.g.
    // 2500 m becomes 2.5.
    return UserLocation(
        id = city,
        name = displayLabel,
        latitude = latitudeValue,
        longitude = longitudeValue,
        elevation = elevationMeters ?: 0.0,
        distance = distanceMeters?.div(1000.0),
        country = countryNameValue,
        timezone = timezoneValue,
        countryCode = country,
        catalogRecordType = recordTypeValue,
    )
}
