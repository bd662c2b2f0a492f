/*
 * Builds pieces of the solar system database overview card in Compose. The date-driven section
 * stacks these parts in order: a square orbit view, a scrolling strip of rendered bodies, preview
 * date controls and a disk scaling switch. A separate grid lays out titled facts two per row. The
 * date section owns no state. Its callbacks write preview mode, offset, preview date and the
 * scaling flag into holders passed in by the caller, and the changes come back as new arguments or
 * state reads on the next recomposition. All parts take their colours from one shared
 * SolarSystemOverviewColors.
 */
package com.sollazo.mobileobservatorypro.feature.solarsystemdatabase.presentation

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Switch
import androidx.compose.material3.SwitchDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.clipToBounds
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import com.sollazo.mobileobservatory.R
import com.sollazo.mobileobservatorypro.DatePosition
import com.sollazo.mobileobservatorypro.astronomy.SolarSystemDiskScaleMode
import com.sollazo.mobileobservatorypro.managers.JDPositionManager

/**
 * The callbacks are remembered once, and most of them have no keys. So the state holders passed in
 * must stay the same instances across recompositions, or the lambdas keep writing to the first
 * ones. The slider position comes from dayOffset, not from previewOffsetState.
 */
@Composable
private fun ColumnScope.SolarSystemDateDrivenOverviewCardContent(
    colors: SolarSystemOverviewColors,
    dateText: String,
    dayOffset: Int,
    previewDateState: MutableState<DatePosition?>,
    positionManager: JDPositionManager,
    datePosition: DatePosition,
    orbitPreviewConfig: SolarSystemOrbitPreviewConfig,
    renderedBodiesState: MutableState<List<SolarSystemRenderedBody>>,
    diskScaleMode: SolarSystemDiskScaleMode,
    previewModeState: MutableState<SolarSystemOrbitPreviewMode>,
    previewOffsetState: MutableFloatState,
    intrinsicScalingState: MutableState<Boolean>
) {
    // aspectRatio(1f) makes the height equal to the width, so the frame is square. clipToBounds
    // keeps the orbit drawing inside the rounded black box.
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .aspectRatio(1f)
            .clip(RoundedCornerShape(10.dp))
            .background(Color.Black)
            .clipToBounds(),
        contentAlignment = Alignment.Center
    ) {
        SolarSystemTopDownOrbitView(datePosition, orbitPreviewConfig, Modifier.fillMaxSize())
    }
    Spacer(Modifier.height(12.dp))
    SolarSystemRenderedBodiesRow(renderedBodiesState, diskScaleMode, colors)
    Spacer(Modifier.height(10.dp))
    SourceText(stringResource(R.string.solar_system_database_rendered_bodies_source), colors)
    Spacer(Modifier.height(12.dp))
    // dayOffset is passed twice: once as the label value and once as the slider position. For
    // example, 5 is passed as 5 and as 5f.
    SolarSystemPreviewDateControls(
        previewModeState.value,
        dateText,
        dayOffset,
        dayOffset.toFloat(),
        colors,
        remember {
            { mode: SolarSystemOrbitPreviewMode ->
                previewModeState.value = mode
                // Changing the mode also resets the offset to zero, so the new mode starts from an
                // unshifted date.
                previewOffsetState.floatValue = 0f
            }
        },
        remember {
            { offset: Float ->
                previewOffsetState.floatValue = offset
            }
        },
        remember(previewDateState, positionManager) {
            {
                // Reset clears the preview date to null and zeroes the offset in the same step, so
                // no offset is left over after the reset.
                previewDateState.value = null
                previewOffsetState.floatValue = 0f
            }
        }
    )
    Spacer(Modifier.height(12.dp))
    SolarSystemDiskScalingToggle(
        intrinsicScalingState.value,
        colors,
        remember { { checked: Boolean -> intrinsicScalingState.value = checked } }
    )
    Spacer(Modifier.height(12.dp))
    SourceText(stringResource(R.string.solar_system_database_orbit_view_note), colors)
}

@Composable
private fun SolarSystemRenderedBodiesRow(
    renderedBodiesState: MutableState<List<SolarSystemRenderedBody>>,
    diskScaleMode: SolarSystemDiskScaleMode,
    colors: SolarSystemOverviewColors
) {
    // BoxWithConstraints exposes maxWidth to pick the sizes. At 400 dp the tiles are 118 wide with
    // 66 disks; at 480 dp they are 132 and 78.
    BoxWithConstraints(Modifier.fillMaxWidth()) {
        // Narrow screens get smaller tiles and disks
        val tileWidth = if (maxWidth < 420.dp) 118f else 132f
        val diskSize = if (maxWidth < 420.dp) 66f else 78f
        LazyRow(
            modifier = Modifier.fillMaxWidth(),
            contentPadding = PaddingValues(horizontal = 1.dp),
            horizontalArrangement = Arrangement.spacedBy(10.dp)
        ) {
            // Reading renderedBodiesState.value here makes the row recompose whenever the list is
            // replaced. An empty list leaves an empty strip.
            items(renderedBodiesState.value) { body ->
                SolarSystemRenderedBodyTile(body, diskScaleMode, colors, tileWidth, diskSize)
            }
        }
    }
}

@Composable
private fun SolarSystemDiskScalingToggle(
    checked: Boolean,
    colors: SolarSystemOverviewColors,
    onCheckedChange: (Boolean) -> Unit
) {
    // Clip comes before background so the fill follows the rounded corners. Padding comes last so
    // it insets the content rather than the border.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .clip(RoundedCornerShape(8.dp))
            .background(colors.panelFill)
            .border(1.dp, colors.outline, RoundedCornerShape(8.dp))
            .padding(horizontal = 10.dp, vertical = 9.dp),
        horizontalArrangement = Arrangement.spacedBy(12.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // weight(1f) gives the text all the width the switch leaves. Long descriptions then wrap
        // instead of pushing the switch off the row.
        Column(Modifier.weight(1f)) {
            Text(
                text = stringResource(R.string.solar_system_database_disk_intrinsic_scaling_title),
                color = colors.primaryText,
                style = MaterialTheme.typography.labelLarge,
                fontWeight = FontWeight.SemiBold
            )
            Spacer(Modifier.height(3.dp))
            Text(
                text = stringResource(R.string.solar_system_database_disk_intrinsic_scaling_description),
                color = colors.secondaryText,
                style = MaterialTheme.typography.bodySmall
            )
        }
        Switch(
            checked = checked,
            onCheckedChange = onCheckedChange,
            colors = SwitchDefaults.colors(
                checkedThumbColor = Color.White,
                checkedTrackColor = colors.accent,
                uncheckedThumbColor = colors.secondaryText,
                uncheckedTrackColor = colors.outline
            )
        )
    }
}

