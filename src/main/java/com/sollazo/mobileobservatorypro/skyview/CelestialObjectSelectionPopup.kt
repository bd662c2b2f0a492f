/*
 * Shows a popup at the bottom of the screen that lists candidate celestial objects so the user can
 * pick one, and builds those list entries from CelestialObject instances. toSelectionOptions turns
 * each object into a CelestialObjectSelectionOption with a title, subtitle, icon and optional
 * asterism geometry. The caller pairs these options with an onSelect callback in a
 * CelestialObjectSelectionSheetState and passes that to CelestialObjectSelectionPopup. The popup
 * draws each option through SelectionRow, which numbers it with SelectionIndexBadge and passes the
 * option's celestial object to onSelect when tapped. The popup never hides itself after a
 * selection: removing it from composition is up to the caller, and the close button only calls
 * onDismiss.
 */
package com.sollazo.mobileobservatorypro.skyview

import android.content.Context
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.safeDrawingPadding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.PopupProperties
import androidx.compose.ui.window.Popup
import com.sollazo.designsystem.theme.MOTheme
import com.sollazo.mobileobservatory.R
import com.sollazo.mobileobservatorypro.MyDateFormats
import com.sollazo.mobileobservatorypro.NiceLayout
import com.sollazo.mobileobservatorypro.astronomy.CelestialObject
import com.sollazo.mobileobservatorypro.astronomy.CelestialObjectFactory
import com.sollazo.mobileobservatorypro.astronomy.DeepSkyObject
import com.sollazo.mobileobservatorypro.astronomy.MeteorShowerObject
import com.sollazo.mobileobservatorypro.astronomy.findGeometry
import com.sollazo.mobileobservatorypro.feature.objectdetail.presentation.components.MOAsterismCompactVisual
import com.sollazo.mobileobservatorypro.format.DateFormats

/**
 * Renders state.options as a numbered, scrollable list inside a rounded dark card, under a title
 * row with a close button. Selection goes to state.onSelect and closing goes to onDismiss.
 */
@Composable
fun CelestialObjectSelectionPopup(
    state: CelestialObjectSelectionSheetState,
    onDismiss: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // Because dismissOnClickOutside is false, tapping outside the card does not close it. The
    // close button is the in-card path to onDismiss, and onDismissRequest is wired to the same
    // callback.
    Popup(
        alignment = Alignment.BottomCenter,
        onDismissRequest = onDismiss,
        properties = PopupProperties(
            focusable = false,
            dismissOnClickOutside = false,
        ),
    ) {
        // Modifier order matters here. The outer padding and safe-drawing insets are applied
        // first. widthIn then caps the card at sheetMaxHeight (480.dp), and fillMaxWidth fills up
        // to that cap, so on narrow screens the card spans the width minus its margins.
        Surface(
            modifier = modifier
                .padding(horizontal = sheetPadding, vertical = 12.dp)
                .safeDrawingPadding()
                // Compact “popup menu” width: centered with margins on both sides.
                .widthIn(max = sheetMaxHeight)
                .fillMaxWidth(),
            shape = RoundedCornerShape(20.dp),
            color = Color(0xFF101522).copy(alpha = 0.94f),
            tonalElevation = 8.dp,
            shadowElevation = 12.dp,
            border = BorderStroke(1.dp, color = Color.White.copy(alpha = 0.10f)),
        ) {
            Column(
                modifier = Modifier
                    .background(Color.Transparent)
                    .padding(start = 14.dp, top = 8.dp, end = 8.dp, bottom = 10.dp),
                verticalArrangement = Arrangement.spacedBy(6.dp),
            ) {
                Row(
                    modifier = Modifier.fillMaxWidth(),
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    Text(
                        text = stringResource(R.string.SelectObject),
                        modifier = Modifier.weight(1f),
                        color = Color.White,
                        fontWeight = FontWeight.Bold,
                        style = MaterialTheme.typography.titleMedium,
                    )
                    IconButton(
                        onClick = onDismiss,
                        modifier = Modifier
                            .size(40.dp)
                            .clip(CircleShape)
                            .background(Color.White.copy(alpha = 0.08f)),
                    ) {
                        Icon(
                            painter = painterResource(R.drawable.close_icon),
                            contentDescription = stringResource(R.string.Close),
                            tint = Color.White.copy(alpha = 0.90f),
                            modifier = Modifier.size(18.dp),
                        )
                    }
                }

                // The list grows with its content up to listMaxHeight (316.dp) and scrolls beyond
                // that, which keeps the card compact however many objects overlap.
                LazyColumn(
                    modifier = Modifier
                        .heightIn(max = listMaxHeight),
                ) {
                    // No item key is given, so rows are identified by position and the badge
                    // number always equals the position plus one.
                    itemsIndexed(
                        items = state.options,
                    ) { index, option ->
                        SelectionRow(
                            index = index,
                            option = option,
                            onSelect = state.onSelect,
                        )
                        // Dividers go only between rows, not after the last one. For example, 3
                        // options give lastIndex 2, so dividers follow indexes 0 and 1 only.
                        if (index < state.options.lastIndex) {
                            HorizontalDivider(
                                modifier = Modifier
                                    .fillMaxWidth()
                                    .padding(horizontal = 6.dp),
                                color = Color.White.copy(alpha = 0.08f),
                            )
                        }
                    }
                }
            }
        }
    }
}

@Composable
@Preview(
    name = "Selection Popup",
    showBackground = true,
    backgroundColor = 0xFF0A0F22,
    widthDp = 420,
    heightDp = 720,
)
/**
 * Preview with four sample objects, using the dark theme flag. The icons are resolved through the
 * current composition's context, the same way toSelectionOptions resolves them at runtime.
 */
private fun CelestialObjectSelectionPopupPreview() {
    MOTheme(true) {
        val options = listOf(
            CelestialObjectSelectionOption(
                celestialObject = SkyViewPreviewData.mars,
                title = "Mars",
                subtitle = "Planet, mag -2.3",
                iconResId = SkyViewPreviewData.mars.getBrightnessLevel(androidx.compose.ui.platform.LocalContext.current),
            ),
            CelestialObjectSelectionOption(
                celestialObject = SkyViewPreviewData.sirius,
                title = "Sirius",
                subtitle = "Star, mag -1.5",
                iconResId = SkyViewPreviewData.sirius.getBrightnessLevel(androidx.compose.ui.platform.LocalContext.current),
            ),
            CelestialObjectSelectionOption(
                celestialObject = SkyViewPreviewData.polaris,
                title = "Polaris",
                subtitle = "Star, mag 2.0",
                iconResId = SkyViewPreviewData.polaris.getBrightnessLevel(androidx.compose.ui.platform.LocalContext.current),
            ),
            CelestialObjectSelectionOption(
                celestialObject = SkyViewPreviewData.andromedaGalaxy,
                title = "Andromeda Galaxy",
                subtitle = "Galaxy, mag 3.4",
                iconResId = SkyViewPreviewData.andromedaGalaxy.getBrightnessLevel(
                    androidx.compose.ui.platform.LocalContext.current
                ),
            ),
        )

        CelestialObjectSelectionPopup(
            state = CelestialObjectSelectionSheetState(
                options = options,
                onSelect = {},
            ),
            onDismiss = {},
        )
    }
}

/**
 * Used as the card's maximum width in CelestialObjectSelectionPopup, not as a height.
 */
private val sheetMaxHeight = 480.dp
/**
 * Height cap for the scrollable list only, so the header stays visible above it.
 */
private val listMaxHeight = 316.dp
private val sheetPadding = 16.dp

/**
 * One tappable row: a number badge, a 40.dp visual, then the title and an optional subtitle. A tap
 * reports option.celestialObject, not the option itself.
 */
@Composable
private fun SelectionRow(
    index: Int,
    option: CelestialObjectSelectionOption,
    onSelect: (CelestialObject) -> Unit,
) {
    // clip comes before clickable so the ripple stays inside the rounded corners. defaultMinSize
    // keeps rows at least 58.dp tall even when the subtitle is absent.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .clip(RoundedCornerShape(10.dp))
            .clickable(
                interactionSource = remember { MutableInteractionSource() },
                indication = ripple(),
                onClick = { onSelect(option.celestialObject) },
            )
            .defaultMinSize(minHeight = 58.dp)
            .padding(horizontal = 8.dp, vertical = 7.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        SelectionIndexBadge(index = index)
        Spacer(Modifier.width(8.dp))

        Box(
            modifier = Modifier
                .size(40.dp)
                .clip(RoundedCornerShape(8.dp))
                .background(Color.Black.copy(alpha = 0.35f)),
            contentAlignment = Alignment.Center,
        ) {
            // An option with asterism geometry is drawn as its compact star pattern. Any other
            // option falls back to the image at iconResId, scaled to fit the box.
            val geom = option.asterismGeometry
            if (geom != null) {
                MOAsterismCompactVisual(
                    modifier = Modifier.size(40.dp),
                    name = option.title,
                    geometry = geom,
                )
            } else {
                Image(
                    painter = painterResource(id = option.iconResId),
                    contentDescription = option.title,
                    modifier = Modifier
                        .fillMaxWidth()
                        .heightIn(min = 40.dp),
                    contentScale = ContentScale.Fit,
                )
            }
        }
        Spacer(Modifier.width(12.dp))

        // weight(1f) lets the text take the space left after the fixed-width badge and visual, so
        // long names are ellipsized instead of pushing the row wider.
        Column(modifier = Modifier.weight(1f)) {
            Text(
                text = option.title,
                color = Color.White,
                fontWeight = FontWeight.Bold,
                maxLines = 1,
                overflow = TextOverflow.Ellipsis,
                style = MaterialTheme.typography.bodyLarge,
            )
            val sub = option.subtitle
            // A null, empty or whitespace-only subtitle drops the second line entirely rather than
            // leaving a blank gap.
            if (!sub.isNullOrBlank()) {
                Text(
                    text = sub,
                    color = Color.White.copy(alpha = 0.64f),
                    maxLines = 1,
                    overflow = TextOverflow.Ellipsis,
                    style = MaterialTheme.typography.bodySmall,
                )
            }
        }
    }
}

@Composable
private fun SelectionIndexBadge(index: Int) {
    Box(
        modifier = Modifier
            .size(28.dp)
            .clip(CircleShape)
            .background(Color.White.copy(alpha = 0.10f)),
        contentAlignment = Alignment.Center,
    ) {
        Text(
            text = (index + 1).toString(),
            color = Color.White.copy(alpha = 0.82f),
            fontWeight = FontWeight.Medium,
            style = MaterialTheme.typography.labelLarge,
        )
    }
}

/**
 * Builds one option per object, in input order. The type name comes from the basis's own type name
 * when it is non-blank. Otherwise it comes from the object's type, and it stays null when both are
 * missing.
 */
fun toSelectionOptions(context: Context, celestialObjects: List<CelestialObject>): List<CelestialObjectSelectionOption> =
    celestialObjects.map { celestialObject ->
        val typeName = celestialObject.basis?.getTypeName(context)?.takeIf { it.isNotBlank() }
            ?: celestialObject.type?.let { type ->
                if (type == CelestialObjectFactory.Type.Star) {
                    // Stars use the shared Star string instead of their type's nameResId.
                    context.getString(R.string.Star)
                } else {
                    context.getString(type.nameResId)
                }
            }
        // Without a type name there is no subtitle at all, not even dates or magnitude.
        val subtitle = typeName?.let { base ->
            if (celestialObject is MeteorShowerObject) {
                // Meteor showers show their active period instead of a magnitude, for example
                // "base, start – end" with both dates passed through DateFormats.formatDate.
                val shower = celestialObject.shower
                MyDateFormats.getInstance(context)
                "$base, ${DateFormats.formatDate(shower.startDate.dateTime)} – ${DateFormats.formatDate(shower.endDate.dateTime)}"
            } else if (celestialObject.type != CelestialObjectFactory.Type.Asterism &&
                (celestialObject as? DeepSkyObject)?.isSpecialType() != true
            ) {
                // Objects that are neither asterisms nor DeepSkyObjects flagged by isSpecialType
                // get a magnitude suffix with one digit of precision, as in the preview's "Planet,
                // mag -2.3".
                val magnitude = celestialObject.magnitude
                // Magnitudes at or below -30 are left out, so the subtitle is only the type name.
                // For example, -2.3 yields "Planet, mag -2.3", but -30 yields just "Planet".
                if (magnitude > -30f) {
                    "$base, mag ${NiceLayout.formatByPrecision(magnitude.toDouble(), 1)}"
                } else {
                    base
                }
            } else {
                // Asterisms and special deep-sky types show only their type name.
                base
            }
        }

        // A brightness level of 0 is replaced by the platform compass drawable, so every option
        // has a drawable to show. asterismGeometry is whatever findGeometry returns, and
        // SelectionRow draws the star pattern only when it is non-null.
        CelestialObjectSelectionOption(
            celestialObject = celestialObject,
            title = resolveDisplayName(context, celestialObject),
            subtitle = subtitle,
            iconResId = celestialObject.getBrightnessLevel(context).takeIf { it != 0 }
                ?: android.R.drawable.ic_menu_compass,
            asterismGeometry = celestialObject.findGeometry(),
        )
    }
