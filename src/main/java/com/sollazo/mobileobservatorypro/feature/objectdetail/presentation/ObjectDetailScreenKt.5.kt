/*
 * Builds the image, chart, description and satellite-map parts of an object detail screen from an
 * ObjectDetailUiState and forwards user actions to ObjectDetailViewModel. For a SolarSystemObject
 * whose kind is 1, once the moon position is ready, it shows an interactive moon card and an
 * optional fullscreen dialog. Otherwise it shows an image card whose short info rows come from
 * variable-star, star or deep-sky fields. A remembered flag and the caller-owned moonCardState
 * counter link the moon card to its dialog, and hideDetails blanks the position and timing fields
 * before they reach the image card.
 */
package com.sollazo.mobileobservatorypro.feature.objectdetail.presentation

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.relocation.BringIntoViewRequester
import androidx.compose.foundation.relocation.bringIntoViewRequester
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import com.sollazo.designsystem.component.ObjectDescriptionCard
import com.sollazo.designsystem.component.ObjectImageCard
import com.sollazo.designsystem.component.ObjectImageInfoRow
import com.sollazo.mobileobservatorypro.astronomy.ArtificialSatelliteObject
import com.sollazo.mobileobservatorypro.astronomy.AsterismGeometryUiModel
import com.sollazo.mobileobservatorypro.astronomy.DeepSkyObject
import com.sollazo.mobileobservatorypro.astronomy.SolarSystemObject
import com.sollazo.mobileobservatorypro.astronomy.StarObject
import com.sollazo.mobileobservatorypro.feature.moon.presentation.MoonFullscreenDialog
import com.sollazo.mobileobservatorypro.feature.moon.presentation.MoonGLCardContent
import com.sollazo.mobileobservatorypro.feature.objectdetail.presentation.components.MOAsterismChart
import com.sollazo.mobileobservatorypro.feature.objectdetail.presentation.components.SatelliteGoogleMapCard
import com.sollazo.mobileobservatory.R
import java.util.Locale

// Private composables that draw the moon card or the image card, the asterism chart,
// the description and the satellite map.

@Composable
private fun objectDetailImageSection(
    model: ObjectDetailViewModel,
    moonCardState: MutableIntState,
    isStar: Boolean,
    isDeepSky: Boolean,
    hideDetails: Boolean,
    asterismModel: AsterismGeometryUiModel?,
    uiStateHolder: State<ObjectDetailUiState>,
    locale: Locale,
    chartValue: Long,
    chartText: String?,
) {
    // Reading the holder's value here makes this composable recompose whenever the screen state
    // changes.
    val uiState = uiStateHolder.value
    // All three conditions must hold for the moon branch. Any other object, or the moon before its
    // position is ready, falls through to the image card.
    if (uiState.celestialObject is SolarSystemObject && uiState.celestialObject.kind == 1 && uiState.isMoonPositionReady) {
        // The moon gets its own interactive card with an optional fullscreen dialog
        val showFullscreen = remember { mutableStateOf(false) }
        // The card receives the current moonCardState count. The dialog's dismiss handler
        // increments that count, so the card gets a new value each time fullscreen mode closes.
        MoonGLCardContent(
            uiState.moonLibrationLongitude,
            uiState.moonLibrationLatitude,
            { showFullscreen.value = true },
            showFullscreen.value,
            moonCardState.intValue,
            uiState.showMoonFeatures,
            uiState.showMoonLandingSites,
            uiState.moonSubSolarLongitude,
            uiState.moonSubSolarLatitude,
            model::toggleMoonFeatures,
            model::toggleMoonLandingSites,
            { longitude, latitude -> model.updateMoonView(longitude, latitude) },
        )
        // The dialog exists only while the remembered flag is true. The card's open callback sets
        // the flag.
        if (showFullscreen.value) {
            // On dismiss, the handler clears the flag first, which removes the dialog on the next
            // composition, and then bumps the shared counter for the inline card.
            MoonFullscreenDialog(
                uiState.moonLibrationLongitude,
                uiState.moonLibrationLatitude,
                uiState.showMoonFeatures,
                uiState.showMoonLandingSites,
                uiState.moonSubSolarLongitude,
                uiState.moonSubSolarLatitude,
                uiState.moonFeatures,
                uiState.moonPhaseAngle,
                { longitude, latitude -> model.updateMoonFullscreenView(longitude, latitude) },
                onToggleFeatures = model::toggleMoonFeatures,
                onToggleLandingSites = model::toggleMoonLandingSites,
                onDismiss = {
                    showFullscreen.value = false
                    moonCardState.intValue++
                },
            )
        }
    } else {
        val starObject = uiState.celestialObject as? StarObject
        val deepSkyObject = uiState.celestialObject as? DeepSkyObject
        // Builds a range from magMax then magMin, joined by an en dash. It is produced only when
        // both are non-null and positive. For example, 3.5 and 4.2 give "3.50–4.20", and a locale
        // with decimal commas gives "3,50–4,20".
        val s1 = uiState.variableStarData?.let { vs ->
            val lo = vs.magMax
            val hi = vs.magMin
            if (lo != null && hi != null && lo > 0f && hi > 0f) {
                String.format(locale, "%.2f\u2013%.2f", lo, hi)
            } else null
        }
        // Zero, negative, NaN or infinite values become null, so no row is added for them. For
        // example, 8.63 formats as "8.6 ly".
        val s2 = starObject?.semiDiameter?.takeIf { it > 0.0 && it.isFinite() }
            ?.let { String.format(locale, "%.1f ly", it) }
        // Filtered the same way and rounded to whole units. For example, 5778.4 becomes "5778 K".
        val s3 = starObject?.absoluteMagnitudeEstimate?.takeIf { it > 0.0 && it.isFinite() }
            ?.let { String.format(locale, "%.0f K", it) }
        // The Float distance is widened to Double for formatting. For example, 2537000f gives
        // "2537000 ly".
        val s4 = deepSkyObject?.distance?.takeIf { it > 0f && it.isFinite() }
            ?.let { String.format(locale, "%.0f ly", it.toDouble()) }

        // isStar is checked before isDeepSky, so star rows win if both flags are set. Every other
        // object gets no rows.
        val imageInfoRows = when {
            isStar -> buildList {
                (s1 ?: uiState.magnitude)?.let { add(ObjectImageInfoRow(stringResource(R.string.hero_magnitude_short_label), it)) }
                s2?.let { add(ObjectImageInfoRow(stringResource(R.string.hero_distance_short_label), it)) }
                s3?.let { add(ObjectImageInfoRow(stringResource(R.string.hero_temperature_short_label), it)) }
            }
            isDeepSky -> buildList {
                uiState.magnitude?.let { add(ObjectImageInfoRow(stringResource(R.string.hero_magnitude_short_label), it)) }
                s4?.let { add(ObjectImageInfoRow(stringResource(R.string.hero_distance_short_label), it)) }
            }
            else -> emptyList()
        }

        // With hideDetails set, every position, timing and magnitude field passed to the card
        // becomes null and isVisible becomes false. The other card inputs are passed unchanged.
        val mMagnitude = if (hideDetails) null else uiState.magnitude
        val mAltitude = if (hideDetails) null else uiState.altitude
        val mAzimuth = if (hideDetails) null else uiState.azimuth
        val mRiseTime = if (hideDetails) null else uiState.riseTime
        val mLocalRiseTime = if (hideDetails) null else uiState.localRiseTime
        val mTransitTime = if (hideDetails) null else uiState.transitTime
        val mSetTime = if (hideDetails) null else uiState.setTime
        val mLocalSetTime = if (hideDetails) null else uiState.localSetTime
        val mIsVisible = !hideDetails

        // The card gets no field of view for solar system objects. The chart slot stays null
        // unless an asterism model exists.
        ObjectImageCard(
            isLoading = uiState.isLoading,
            imageResId = uiState.imageResId,
            dynamicImage = uiState.dynamicImage,
            doubleStarData = uiState.doubleStarData,
            objectTypeDisplayName = uiState.objectTypeDisplayName,
            visibilityState = uiState.visibilityState,
            magnitude = mMagnitude,
            altitude = mAltitude,
            azimuth = mAzimuth,
            riseTime = mRiseTime,
            localRiseTime = mLocalRiseTime,
            transitTime = mTransitTime,
            setTime = mSetTime,
            localSetTime = mLocalSetTime,
            isVisible = mIsVisible,
            sunspotNumber = uiState.sunspotNumber,
            visibleSunspots = uiState.visibleSunspots,
            fieldOfView = if (uiState.celestialObject is SolarSystemObject) null else uiState.imageFieldOfView,
            imageInfoRows = imageInfoRows,
            highResImageUrl = uiState.highResDynamicImage,
            onSlideForwardClick = { model.requestHighResImage() },
            onMoreInfoClick = { model.onAction(ObjectDetailAction.ShowImageCredits) },
            imageCredit = uiState.imageCredit,
            chartContent = if (asterismModel != null) {
                { asterismChartSection(asterismModel, chartValue, chartText) }
            } else null
        )
    }
}

/**
 * Draws the asterism chart with chartValue as mWait. checkNotNull throws IllegalStateException
 * when chartText is null, so any caller that supplies an asterism model must also supply non-null
 * chart text.
 */
@Composable
private fun BoxScope.asterismChartSection(
    model: AsterismGeometryUiModel,
    chartValue: Long,
    chartText: String?
) {
    MOAsterismChart(
        asterismData = model,
        mWait = chartValue,
        ret = checkNotNull(chartText)
    )
}

/**
 * Wraps the description card in a Box carrying the requester, so code holding the same requester
 * can scroll this card into view. Title, text and loading state are read from the current state
 * value.
 */
@Composable
private fun descriptionSection(requester: BringIntoViewRequester, state: State<ObjectDetailUiState>) {
    Box(modifier = Modifier.bringIntoViewRequester(requester)) {
        ObjectDescriptionCard(
            title = stringResource(R.string.EventDescription),
            description = state.value.description,
            isLoading = state.value.isLoading
        )
    }

}

/**
 * Delegates directly to SatelliteGoogleMapCard with the given satellite.
 */
@Composable
private fun satelliteMapSection(satellite: ArtificialSatelliteObject){
    SatelliteGoogleMapCard(satellite = satellite)
}
