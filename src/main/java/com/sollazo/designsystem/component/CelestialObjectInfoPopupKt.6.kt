package com.sollazo.designsystem.component

import android.graphics.Bitmap
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material.icons.filled.ExpandLess
import androidx.compose.material.icons.filled.ExpandMore
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.BlendMode
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.unit.dp
import com.sollazo.designsystem.theme.LocalRedFilterState
import com.sollazo.designsystem.theme.nightAwareNeutral
import com.sollazo.mobileobservatory.R

val InfoLines = listOf(
    "Alt: 45.2°  Az: 180.5° (S)",
    "Magnitude: -2.5",
    "Distance: 5.2 AU",
    "Rise: 18:34  Transit: 23:12  Set: 03:50",
    "Constellation: Sagittarius",
)

/**
 * Content of the top instrument strip. With [inlineToolRail] the identity row, the tool rail and
 * the chrome buttons share one row; otherwise they are stacked. Only the expanded strip scrolls.
 */
@Composable
private fun TopInstrumentStripContent(
    collapsed: Boolean,
    summary: String?,
    inlineToolRail: Boolean,
    title: String,
    bitmap: Bitmap?,
    imageContent: (@Composable () -> Unit)?,
    imageResId: Int,
    imageLoading: Boolean,
    imageDescription: String,
    infoLines: List<String>,
    identityFirstOption: Boolean,
    identitySecondOption: Boolean,
    identityThirdOption: Boolean,
    identityFourthOption: Boolean,
    onToggleExpand: () -> Unit,
    onClose: () -> Unit,
    onIdentityAction: () -> Unit,
    firstToolEnabled: Boolean,
    secondToolEnabled: Boolean,
    thirdToolEnabled: Boolean,
    fourthToolEnabled: Boolean,
    fifthToolEnabled: Boolean,
    sixthToolEnabled: Boolean,
    seventhToolEnabled: Boolean,
    eighthToolEnabled: Boolean,
    onFirstTool: () -> Unit,
    onSecondTool: () -> Unit,
    onThirdTool: () -> Unit,
    onFourthTool: () -> Unit,
    onFifthTool: () -> Unit,
    onSixthTool: () -> Unit,
    onSeventhTool: () -> Unit,
    onEighthTool: () -> Unit,
    firstToggleChecked: Boolean,
    secondToggleChecked: Boolean,
    thirdToggleChecked: Boolean,
    fourthToggleChecked: Boolean,
    onFirstToggleChange: (Boolean) -> Unit,
    onSecondToggleChange: (Boolean) -> Unit,
    onThirdToggleChange: (Boolean) -> Unit,
    onFourthToggleChange: (Boolean) -> Unit,
    onFirstExtraAction: () -> Unit,
    onSecondExtraAction: () -> Unit,
    onThirdExtraAction: () -> Unit,
    firstExtraOption: Boolean,
    secondExtraOption: Boolean,
    onLastAction: () -> Unit,
) {
    // Only the expanded strip scrolls. A collapsed strip keeps its natural height inside the
    // surface's height cap.
    val columnModifier = if (collapsed) {
        Modifier.fillMaxWidth()
    } else {
        Modifier
            .fillMaxWidth()
            .verticalScroll(rememberScrollState())
    }
    Column(
        modifier = columnModifier,
        verticalArrangement = Arrangement.spacedBy(4.dp),
    ) {
        // The summary only shows while the strip is expanded and has text.
        val showSummary = !collapsed && !summary.isNullOrBlank()
        if (inlineToolRail) {
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.End,
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // A weight with fill = false lets this row shrink to leave room for the tool rail
                // and buttons, but it never stretches. When it is narrow, Arrangement.End pushes
                // the whole group to the right.
                PopupIdentityFactsRow(
                    Modifier.weight(1f, fill = false),
                    title,
                    bitmap,
                    imageContent,
                    imageResId,
                    imageLoading,
                    imageDescription,
                    infoLines,
                    identityFirstOption,
                    identitySecondOption,
                    collapsed,
                    identityThirdOption,
                    identityFourthOption,
                    onToggleExpand,
                    onClose,
                    onIdentityAction,
                    false,
                )
                Row(
                    horizontalArrangement = Arrangement.spacedBy(4.dp),
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    PopupSlimToolRail(
                        firstToolEnabled,
                        secondToolEnabled,
                        thirdToolEnabled,
                        fourthToolEnabled,
                        fifthToolEnabled,
                        sixthToolEnabled,
                        seventhToolEnabled,
                        eighthToolEnabled,
                        onFirstTool,
                        onSecondTool,
                        onThirdTool,
                        onFourthTool,
                        onFifthTool,
                        onSixthTool,
                        onSeventhTool,
                        onEighthTool,
                        firstToggleChecked,
                        secondToggleChecked,
                        thirdToggleChecked,
                        fourthToggleChecked,
                        onFirstToggleChange,
                        onSecondToggleChange,
                        onThirdToggleChange,
                        onFourthToggleChange,
                        onFirstExtraAction,
                        onSecondExtraAction,
                        onThirdExtraAction,
                        firstExtraOption,
                        secondExtraOption,
                        onLastAction,
                        Modifier,
                        true,
                        Alignment.Start,
                    )
                    HudChromeButton(
                        if (collapsed) Icons.Filled.ExpandMore else Icons.Filled.ExpandLess,
                        if (collapsed) "Expand" else "Collapse",
                        onToggleExpand,
                    )
                    HudChromeButton(
                        Icons.Filled.Close,
                        stringResource(R.string.calendar_close),
                        onClose,
                    )
                }
            }
            // In the inline layout, the summary sits below the shared row. In the stacked layout
            // it goes between the identity row and the tool rail.
            if (showSummary) {
                HudDivider()
                PopupExpandedSummary(summary)
            }
        } else {
            PopupIdentityFactsRow(
                Modifier,
                title,
                bitmap,
                imageContent,
                imageResId,
                imageLoading,
                imageDescription,
                infoLines,
                identityFirstOption,
                identitySecondOption,
                collapsed,
                identityThirdOption,
                identityFourthOption,
                onToggleExpand,
                onClose,
                onIdentityAction,
                true,
            )
            if (showSummary) {
                HudDivider()
                PopupExpandedSummary(summary)
            }
            // In the stacked layout this divider always separates the tool rail, whether or not a
            // summary is shown.
            HudDivider()
            PopupSlimToolRail(
                firstToolEnabled,
                secondToolEnabled,
                thirdToolEnabled,
                fourthToolEnabled,
                fifthToolEnabled,
                sixthToolEnabled,
                seventhToolEnabled,
                eighthToolEnabled,
                onFirstTool,
                onSecondTool,
                onThirdTool,
                onFourthTool,
                onFifthTool,
                onSixthTool,
                onSeventhTool,
                onEighthTool,
                firstToggleChecked,
                secondToggleChecked,
                thirdToggleChecked,
                fourthToggleChecked,
                onFirstToggleChange,
                onSecondToggleChange,
                onThirdToggleChange,
                onFourthToggleChange,
                onFirstExtraAction,
                onSecondExtraAction,
                onThirdExtraAction,
                firstExtraOption,
                secondExtraOption,
                onLastAction,
            )
        }
    }
}

@Composable
private fun TopStripSurface(
    spec: CelestialObjectPopupLayoutSpec,
    collapsed: Boolean,
    modifier: Modifier = Modifier,
    onClick: () -> Unit,
    contentDescription: String,
    content: @Composable () -> Unit,
) {
    // One shape feeds both the clip and the border, so the outline follows the same rounded
    // corners as the clipped fill.
    val shape = RoundedCornerShape(spec.corner)
    // Order matters here. The clip comes first, so the background can use a plain rectangle and
    // still end up rounded. The ripple from clickable also stays inside the corners. Padding comes
    // last, so the whole surface, including the padded margin, takes the click.
    Box(
        modifier = modifier
            .heightIn(
                max = if (collapsed) spec.minCollapsedHeight else spec.minExpandedHeight,
            )
            .clip(shape)
            .background(hudSurfaceColor(), RectangleShape)
            .border(0.5.dp, hudBorderColor(), shape)
            .clickable(
                onClickLabel = contentDescription,
                role = Role.Button,
                onClick = onClick,
            )
            .padding(horizontal = 10.dp, vertical = 4.dp),
    ) {
        content()
    }
}

/**
 * Colors are ARGB. The leading 0xB8 gives alpha 184/255, about 0.72, so the surface is translucent
 * in both modes.
 */
@Composable
private fun hudSurfaceColor(): Color = Color(
    if (LocalRedFilterState.current.enabled) {
        0xB81D0608
    } else {
        0xB8243748
    },
)

/**
 * The border alpha is 0x66 (102/255, about 0.40) with the red filter and 0x33 (51/255, 0.20)
 * without it. So the red-mode outline is drawn about twice as opaque.
 */
@Composable
private fun hudBorderColor(): Color = Color(
    if (LocalRedFilterState.current.enabled) {
        0x668A1A14
    } else {
        0x334FC3F7
    },
)

/**
 * Alpha is applied before nightAwareNeutral, so the night-aware mapping receives the already
 * translucent white.
 */
@Composable
private fun popupNeutral(alpha: Float = 1f): Color = Color.White
    .copy(alpha = alpha)
    .nightAwareNeutral(darkBackground = true)

@Composable
private fun popupAccent(normal: Color): Color = normal.nightAwareNeutral(darkBackground = true)

/**
 * Modulate multiplies each image pixel by the tint. White turns into the tint color, black stays
 * black, and the image's own alpha is kept. A null filter draws the image unchanged.
 */
@Composable
private fun popupImageColorFilter(): ColorFilter? = if (LocalRedFilterState.current.enabled) {
    ColorFilter.tint(Color(0xFF8A1A14), BlendMode.Modulate)
} else {
    null
}
