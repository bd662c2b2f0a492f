/*
 * Turns eclipse type codes or labels into localized display text. The three public entry points
 * differ only in where they take the raw type and label from, and all of them end in the private
 * resolver.
 */
package com.sollazo.feature.events.presentation.components

import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalLocale
import androidx.compose.ui.res.stringResource
import com.sollazo.feature.events.presentation.SolarEclipsePathMapData
import com.sollazo.mobileobservatory.R
import java.util.Locale

/**
 * The type doubles as its own label, so an unrecognised type is returned trimmed and capitalised.
 */
@Composable
fun localizedSolarEclipseTypeLabel(rawType: String?): String? =
    localizedSolarTypeLabel(rawType = rawType, rawLabel = rawType)

@Composable
fun localizedSolarObserverTypeLabel(data: SolarEclipsePathMapData?): String? =
    localizedSolarTypeLabel(
        rawType = data?.observerTypeName,
        rawLabel = data?.observerTypeLabel
    )

@Composable
fun localizedSolarObserverTypeLabel(
    rawType: String?,
    rawLabel: String?
): String? = localizedSolarTypeLabel(
    rawType = rawType,
    rawLabel = rawLabel
)

@Composable
private fun localizedSolarTypeLabel(
    rawType: String?,
    rawLabel: String?
): String? {
    val total = stringResource(R.string.solar_eclipse_local_type_total_value)
    val partial = stringResource(R.string.solar_eclipse_local_type_partial_value)
    val annular = stringResource(R.string.solar_eclipse_local_type_annular_value)
    val hybrid = stringResource(R.string.solar_eclipse_local_type_hybrid_value)
    val locale = LocalLocale.current.platformLocale
    // Uppercasing in Locale.US keeps matching independent of the device language.
    val normalizedRawType = rawType?.trim()?.uppercase(Locale.US)
    val normalizedRawLabel = rawLabel?.trim()?.uppercase(Locale.US)
    var isAnnular = normalizedRawType == "ANNULAR"
    var localized = when (normalizedRawType) {
        "TOTAL" -> total
        "PARTIAL" -> partial
        "ANNULAR_TOTAL", "HYBRID" -> hybrid
        else -> null
    }
    // The label is consulted only when the type matched nothing, so a null type with the label
    // "annular/total" resolves to hybrid.
    if (!isAnnular && localized == null) {
        when (normalizedRawLabel) {
            "ANNULAR" -> isAnnular = true
            "TOTAL" -> localized = total
            "PARTIAL" -> localized = partial
            "HYBRID", "ANNULAR-TOTAL", "ANNULAR_TOTAL", "ANNULAR/TOTAL" ->
                localized = hybrid
        }
    }

    // Annular wins over any other match, and unknown input falls back to the trimmed raw label, or
    // null when that label is null.
    localized = when {
        isAnnular -> annular
        localized != null -> localized
        else -> rawLabel?.trim()
    }

    // Only a lowercase first character is titlecased in the UI locale, so "ring" becomes "Ring".
    return localized?.replaceFirstChar { character ->
        if (character.isLowerCase()) {
            character.titlecase(locale)
        } else {
            character.toString()
        }
    }
}
