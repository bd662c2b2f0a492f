/*
 * Maps a list item onto the tonight's-best UI model, formatting numeric fields as text.
 */
package com.sollazo.mobileobservatorypro.feature.observinglists.domain.model

import com.sollazo.mobileobservatorypro.presentation.tonightsbest.TonightsBestObjectUiModel

/**
 * Magnitude gets one decimal and altitudes get signed whole degrees, using the US locale so the
 * decimal point ignores device settings; nulls stay null, e.g. 6.27 gives "6.3" and 42.6 gives
 * "+43°".
 */
fun ObservingListItem.toTonightsBestObject(): TonightsBestObjectUiModel {
    // The horizon flag is true only when bar data exists and reports a local horizon; the local
    // rise and set texts come from that same data.
    return TonightsBestObjectUiModel(
        id = this.objectId,
        objectType = this.objectType,
        name = this.objectName,
        iconResId = this.iconResId,
        magnitudeText = this.magnitude?.let { String.format(java.util.Locale.US, "%.1f", it) },
        altitudeText = this.altitudeDeg?.let { String.format(java.util.Locale.US, "%+.0f°", it) },
        riseTimeText = this.riseTimeText,
        transitTimeText = this.transitTimeText,
        setTimeText = this.setTimeText,
        isCurrentlyTransiting = this.isCurrentlyTransiting,
        description = this.description,
        bestVisibilityTimeText = this.bestVisibilityTimeText,
        bestVisibilityAltText = this.bestVisibilityAltDeg?.let { String.format(java.util.Locale.US, "%+.0f°", it) },
        bestVisibilityAzText = this.bestVisibilityAzText,
        visibilityLabel = this.visibilityLabel,
        visibilityBarData = this.visibilityBarData,
        isAboveLocalHorizon = this.visibilityBarData?.hasLocalHorizon == true,
        textLocalRiseObject = this.visibilityBarData?.textLocalRiseObject,
        textLocalSetObject = this.visibilityBarData?.textLocalSetObject
    )
}
