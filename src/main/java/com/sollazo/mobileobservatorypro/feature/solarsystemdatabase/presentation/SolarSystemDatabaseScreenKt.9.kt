/*
 * Renders the reusable pieces of the solar-system database screen: one table cell, and the date
 * controls for the orbit preview. Both composables hold no state of their own. The caller passes
 * in the mode, selected date, day offset and slider position, and receives user actions back
 * through callbacks. Slider moves go to onChange, the reset button calls onReset, and the wide
 * button switches the mode between INNER and OUTER, so the caller must feed the new values back in
 * on recomposition.
 */
package com.sollazo.mobileobservatorypro.feature.solarsystemdatabase.presentation

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.widthIn
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.RestartAlt
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.res.pluralStringResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import kotlin.math.abs

import com.sollazo.designsystem.component.MOButton
import com.sollazo.designsystem.component.MOButtonVariant
import com.sollazo.designsystem.component.MOIconButton
import com.sollazo.designsystem.component.MOIconButtonVariant
import com.sollazo.designsystem.component.MOSlider
import com.sollazo.mobileobservatory.R
import com.sollazo.mobileobservatorypro.feature.solarsystemdatabase.domain.model.SolarSystemPhysicalPropertyRow


/**
 * Shows the selected date with a reset button, a signed day offset beside a slider, and a button
 * that switches the preview mode. The slider position comes from the caller and is not worked out
 * from offsetDays here.
 */
@Composable
private fun SolarSystemPreviewDateControls(
    mode: SolarSystemOrbitPreviewMode,
    selectedDate: String,
    offsetDays: Int,
    sliderValue: Float,
    colors: SolarSystemOverviewColors,
    onModeChange: (SolarSystemOrbitPreviewMode) -> Unit,
    onChange: (Float) -> Unit,
    onReset: () -> Unit,
) {
    // Read here because stringResource is composable and can't be called inside the semantics
    // block below.
    val sliderLabel = stringResource(R.string.solar_system_database_preview_slider_label)
    // Slider range in days on each side of today.
    val range = when (mode) {
        // INNER gives a slider range of -365f..365f.
        SolarSystemOrbitPreviewMode.INNER -> 365
        // OUTER widens the range tenfold, to -3650f..3650f.
        SolarSystemOrbitPreviewMode.OUTER -> 3_650
    }
    Row(
        modifier = Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.spacedBy(10.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Column(modifier = Modifier.weight(1f)) {
            Text(
                text = stringResource(R.string.solar_system_database_preview_selected_date),
                color = colors.secondaryText,
                fontWeight = FontWeight.SemiBold,
                style = MaterialTheme.typography.labelSmall,
            )
            Text(
                text = selectedDate,
                color = colors.primaryText,
                fontWeight = FontWeight.SemiBold,
                style = MaterialTheme.typography.bodyMedium,
            )
        }
        // Only forwards the tap to onReset; the date and offset shown change only when the caller
        // supplies new values.
        MOIconButton(
            imageVector = Icons.Filled.RestartAlt,
            onClick = onReset,
            contentDescription = stringResource(R.string.solar_system_database_preview_reset_now),
            variant = MOIconButtonVariant.Tonal,
        )
    }
    Spacer(modifier = Modifier.height(8.dp))
    Row(
        modifier = Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.spacedBy(10.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // An offset of zero shows the "now" text. Otherwise the plural form is chosen by the
        // absolute value but formatted with the signed value, so -3 picks the form for 3 and still
        // shows -3.
        Text(
            text = if (offsetDays == 0) {
                stringResource(R.string.solar_system_database_preview_offset_now)
            } else {
                pluralStringResource(
                    id = R.plurals.solar_system_database_preview_offset_days,
                    count = abs(offsetDays),
                    offsetDays,
                )
            },
            modifier = Modifier.widthIn(min = 76.dp),
            color = colors.secondaryText,
            style = MaterialTheme.typography.labelMedium,
        )
        // Every drag reports the raw float to onChange with no rounding here, so turning it into
        // whole days is up to the caller.
        MOSlider(
            value = sliderValue,
            onValueChange = { onChange(it) },
            modifier = Modifier
                .weight(1f)
                .semantics { contentDescription = sliderLabel },
            valueRange = -range.toFloat()..range.toFloat(),
        )
    }
    Spacer(modifier = Modifier.height(8.dp))
    // Each tap asks for the opposite mode, which also swaps the slider range above.
    MOButton(
        onClick = {
            onModeChange(
                when (mode) {
                    SolarSystemOrbitPreviewMode.INNER -> SolarSystemOrbitPreviewMode.OUTER
                    SolarSystemOrbitPreviewMode.OUTER -> SolarSystemOrbitPreviewMode.INNER
                },
            )
        },
        text = stringResource(
            when (mode) {
                // The label names the mode a tap switches to, not the current one.
                SolarSystemOrbitPreviewMode.INNER -> R.string.solar_system_database_orbit_show_outer
                SolarSystemOrbitPreviewMode.OUTER -> R.string.solar_system_database_orbit_show_inner
            },
        ),
        variant = MOButtonVariant.Secondary,
    )
}
