/*
 * Shows an information dialog for a sky's Bortle class. The public composable clamps the class,
 * picks a subtitle based on whether the class is estimated and whether a zone name is present, and
 * passes everything to MOAlertDialog. The private content composable stacks the optional caller
 * content, the subtitle, a description of the class and a guidance card that can use a
 * surroundings analysis. The OK button and an outside dismissal both call onDismissRequest, while
 * the caller's onConfirm is attached to the secondary button.
 */
package com.sollazo.designsystem.component

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.PreviewLightDark
import androidx.compose.ui.unit.dp

import com.sollazo.core.domain.model.CompassDirection
import com.sollazo.core.domain.model.SkyQualityDirectionalImprovement
import com.sollazo.core.domain.model.SkyQualitySurroundingsAnalysis
import com.sollazo.core.domain.model.SkyQualitySurroundingsPattern
import com.sollazo.designsystem.theme.MOTheme
import com.sollazo.mobileobservatory.R

@Composable
fun MOBortleInfoDialog(
    showDialog: Boolean,
    onDismissRequest: () -> Unit,
    bortleClass: Int?,
    modifier: Modifier = Modifier,
    isEstimated: Boolean = false,
    zoneName: String? = null,
    analysis: SkyQualitySurroundingsAnalysis? = null,
    content: (@Composable () -> Unit)? = null,
    dismissText: String? = null,
    onConfirm: (() -> Unit)? = null,
    showDismiss: Boolean = true,
) {
    // Nothing is composed when no class is known, so showDialog has no effect in that case.
    if (bortleClass == null) return

    // The Bortle scale runs from class 1 to class 9.
    val clampedBortle = bortleClass.coerceIn(1, 9)

    // The extra button is only shown when it has an action and is enabled.
    val dismissButtonText = if (onConfirm != null && showDismiss) dismissText else null

    // Only estimated classes mention a zone. For example, isEstimated true with zoneName "  "
    // counts as blank, so the no-zone estimated subtitle is used with the clamped class.
    val subtitle =
        if (isEstimated && !zoneName.isNullOrBlank()) {
            stringResource(R.string.sky_quality_bortle_info_estimated_subtitle, clampedBortle, zoneName)
        } else if (isEstimated) {
            stringResource(R.string.sky_quality_bortle_info_estimated_subtitle_no_zone, clampedBortle)
        } else {
            stringResource(R.string.sky_quality_bortle_info_selected_subtitle, clampedBortle)
        }

    // The OK button only closes the dialog through onDismissRequest. The caller's onConfirm runs
    // from the secondary button labelled dismissButtonText, which is left out when that text is
    // null.
    MOAlertDialog(
        isVisible = showDialog,
        onDismiss = onDismissRequest,
        modifier = modifier,
        title = stringResource(R.string.sky_quality_bortle_info_title),
        confirmText = stringResource(android.R.string.ok),
        onConfirm = onDismissRequest,
        content = {
            MOBortleInfoDialogContent(
                content = content,
                subtitle = subtitle,
                bortleClass = clampedBortle,
                analysis = analysis,
            )
        },
        dismissText = dismissButtonText,
        onDismissAction = onConfirm,
    )
}

@Composable
private fun MOBortleInfoDialogContent(
    content: (@Composable () -> Unit)?,
    subtitle: String,
    bortleClass: Int,
    analysis: SkyQualitySurroundingsAnalysis?,
) {
    Column(
        modifier = Modifier.fillMaxWidth(1f),
        verticalArrangement = Arrangement.spacedBy(12.dp),
    ) {
        // When caller content is supplied, it appears above the subtitle, with 12 dp spacing
        // between all children.
        content?.invoke()
        Text(
            modifier = Modifier.fillMaxWidth(1f),
            text = subtitle,
            style = MaterialTheme.typography.bodyMedium,
            color = MaterialTheme.colorScheme.onSurface,
            textAlign = TextAlign.Start,
        )
        // The description resource is looked up from the clamped class, so it only ever receives a
        // value from 1 to 9.
        Text(
            text = stringResource(bortleDescriptionResource(bortleClass)),
            style = MaterialTheme.typography.bodyMedium,
            color = MaterialTheme.colorScheme.onSurface,
        )
        // The card receives the same clamped class as the text above it, and the analysis can be
        // null when no surroundings data was supplied.
        MOSkyQualityGuidanceCard(
            bortleClass = bortleClass,
            surroundingsAnalysis = analysis,
            titleResId = R.string.sky_quality_bortle_info_expect_header,
            nearbyAdviceTitleResId = R.string.sky_quality_bortle_info_nearby_header,
        )
    }
}

@Suppress("SpellCheckingInspection")
@Composable
@PreviewLightDark
private fun MOBortleInfoDialogPreview() {
    MOTheme {
        // No onConfirm is passed here, so dismissButtonText resolves to null. The "Cancel" button
        // is therefore not shown even though showDismiss is true, and only OK appears.
        MOBortleInfoDialog(
            showDialog = true,
            onDismissRequest = { /** Unused **/ },
            bortleClass = 4,
            isEstimated = true,
            zoneName = "Classic Dark Sky Region",
            analysis = SkyQualitySurroundingsAnalysis(
                localBortleClass = 4,
                localZenithBrightnessMpsas = 21.2,
                nearestSignificantImprovement = null,
                bestImprovement = SkyQualityDirectionalImprovement(CompassDirection.SOUTHWEST, 12, 3, 21.6, 1, 0.4),
                brightestDirections = listOf(CompassDirection.NORTHEAST),
                darkerDirections = listOf(CompassDirection.SOUTHWEST),
                pattern = SkyQualitySurroundingsPattern.MIXED_SURROUNDINGS,
                datasetYear = 2024,
                datasetVersion = "preview",
                computedAtMillis = 0L,
            ),
            showDismiss = true,
            dismissText = "Cancel",
        )
    }
}
