/*
 * Holds composable lambdas for the event detail screen as vals of one object: loading skeletons,
 * small icons, button content and two sample screens. Each val is built once when the object
 * initialises, so every caller shares the same lambda instance. String resources are resolved
 * inside the lambdas, so they are read during composition, where stringResource can run, rather
 * than when the object initialises. Icon and text colours all go through nightAwareNeutral(true)
 * before use. The two sample lambdas at the end show how EventUiModel and EclipseDetailsUiModel
 * are filled and passed to EventDetailScreen.
 */
package com.sollazo.feature.events.presentation.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material.icons.filled.Explore
import androidx.compose.material.icons.filled.Public
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.sollazo.designsystem.component.SkeletonBox
import com.sollazo.designsystem.theme.nightAwareNeutral
import com.sollazo.feature.events.presentation.DiagramContact
import com.sollazo.feature.events.presentation.EclipseContactUiModel
import com.sollazo.feature.events.presentation.EclipseDetailsUiModel
import com.sollazo.feature.events.presentation.EventUiModel
import com.sollazo.feature.events.presentation.LunarEclipseDiagramData
import com.sollazo.feature.events.presentation.LunarEclipseVisibilityMapData
import com.sollazo.mobileobservatory.R
import com.sollazo.mobileobservatorypro.core.resources.R as CoreR

/**
 * Composable lambdas shared by the event detail screen and its previews.
 */
object ComposableSingletonsEventDetailScreen {

    /** Explore icon and label of the "open globe" action. */
    val openGlobeActionContent: @Composable RowScope.() -> Unit = {
        Icon(
            Icons.Filled.Explore,
            contentDescription = null,
            modifier = Modifier.size(18.dp),
            tint = Color(0xFF8FD3FF).nightAwareNeutral(true)
        )
        Text(
            stringResource(R.string.solar_eclipse_open_globe_action),
            modifier = Modifier.padding(start = 8.dp),
            color = Color(0xFF8FD3FF).nightAwareNeutral(true)
        )
    }

    /**
     * Delegates to showEventDetailContentSkeletonCard with the experience card's title and
     * subtitle, then 116.dp, 0 and four fractions. momentsCardSkeleton below calls the same
     * function with null, 3 and two fractions in those positions, so the two skeleton cards differ
     * only by these arguments and their strings.
     */
    val experienceCardSkeleton: @Composable () -> Unit = {
        showEventDetailContentSkeletonCard(
            stringResource(R.string.solar_eclipse_experience_card_title),
            stringResource(R.string.solar_eclipse_experience_card_subtitle),
            116.dp,
            0,
            listOf(0.88f, 0.72f, 0.96f, 0.64f)
        )
    }

    /**
     * The null in the third position is allowed by the callee's signature. Passing 116.dp there,
     * as the experience card does, is the other accepted form.
     */
    val momentsCardSkeleton: @Composable () -> Unit = {
        showEventDetailContentSkeletonCard(
            stringResource(R.string.solar_eclipse_moments_card_title),
            stringResource(R.string.solar_eclipse_moments_card_subtitle),
            null,
            3,
            listOf(0.62f, 0.9f)
        )
    }

    /** Six placeholder event rows, separated by dividers, shown while the list loads. */
    val eventListSkeleton: @Composable ColumnScope.() -> Unit = {
        Column(
            Modifier.fillMaxWidth(),
            verticalArrangement = Arrangement.spacedBy(0.dp)
        ) {
            // The index is used only by the divider check below. With six rows that check draws
            // five dividers, so the 5 there must change whenever this count changes.
            repeat(6) { index ->
                Row(
                    Modifier
                        .fillMaxWidth()
                        .padding(horizontal = 4.dp, vertical = 14.dp),
                    horizontalArrangement = Arrangement.spacedBy(12.dp),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // This is the leading placeholder of a three-part row. EventIconSize is passed
                    // twice, so this box takes its size from the same constant used for event
                    // icons. The row's 12.dp spacing separates it from the two columns that
                    // follow.
                    SkeletonBox(Modifier, EventIconSize, EventIconSize, 12.dp)
                    // weight(1f) gives this column all the width left over after the fixed-size
                    // leading box and the trailing column. That pushes the trailing column against
                    // the row's right edge. Its two boxes are stacked 8.dp apart.
                    Column(
                        Modifier.weight(1f),
                        verticalArrangement = Arrangement.spacedBy(8.dp)
                    ) {
                        SkeletonBox(Modifier, 15.dp, 150.dp, 5.dp)
                        SkeletonBox(Modifier, 24.dp, 86.dp, 12.dp)
                    }
                    // This column has no weight, so its width comes from its widest placeholder.
                    // Alignment.End lines both placeholders up on the right edge, even though
                    // their sizes differ.
                    Column(
                        verticalArrangement = Arrangement.spacedBy(8.dp),
                        horizontalAlignment = Alignment.End
                    ) {
                        SkeletonBox(Modifier, 15.dp, 76.dp, 5.dp)
                        SkeletonBox(Modifier, 13.dp, 54.dp, 5.dp)
                    }
                }
                // No divider after the last row
                if (index < 5) {
                    // The enclosing Column uses spacedBy(0.dp), so this divider sits directly
                    // between two rows. The visible gap comes only from each row's 14.dp vertical
                    // padding on both sides of it.
                    HorizontalDivider(
                        color = Color.White.copy(alpha = 0.08f).nightAwareNeutral(true)
                    )
                }
            }
        }
    }

    /**
     * Unlike the other icons here, it passes a content description from R.string.Close.
     * Accessibility services can therefore announce this icon, while the null-described icons are
     * treated as decorative.
     */
    val closeIcon: @Composable () -> Unit = {
        Icon(
            Icons.Filled.Close,
            contentDescription = stringResource(R.string.Close),
            tint = Color.White.copy(alpha = 0.82f).nightAwareNeutral(true)
        )
    }

    /**
     * The RowScope receiver matches the content slot of Material 3 buttons, so this lambda can be
     * passed directly as a button's content.
     */
    val okButtonText: @Composable RowScope.() -> Unit = {
        Text(
            stringResource(R.string.OK),
            color = Color(0xFF64B5F6).nightAwareNeutral(true)
        )
    }

    /**
     * Uses the same 14.dp size and the same tint value as smallExploreIcon. The pair differs only
     * in the glyph, Public versus Explore.
     */
    val smallPublicIcon: @Composable () -> Unit = {
        Icon(
            Icons.Filled.Public,
            contentDescription = null,
            modifier = Modifier.size(14.dp),
            tint = Color(0xFFB7CCE2).nightAwareNeutral(true)
        )
    }

    /**
     * This is the 14.dp Explore variant that matches smallPublicIcon. exploreIcon below draws the
     * same glyph at 24.dp with a different tint.
     */
    val smallExploreIcon: @Composable () -> Unit = {
        Icon(
            Icons.Filled.Explore,
            contentDescription = null,
            modifier = Modifier.size(14.dp),
            tint = Color(0xFFB7CCE2).nightAwareNeutral(true)
        )
    }

    /**
     * Draws the same Public glyph as smallPublicIcon, but at 24.dp and with its own tint value.
     * Like the others, it has no content description.
     */
    val publicIcon: @Composable () -> Unit = {
        Icon(
            Icons.Filled.Public,
            contentDescription = null,
            modifier = Modifier.size(24.dp),
            tint = Color(0xFF90CAF9).nightAwareNeutral(true)
        )
    }

    /**
     * Draws the 24.dp Explore glyph with a tint value that differs from publicIcon's. Both large
     * icons still pass a null content description.
     */
    val exploreIcon: @Composable () -> Unit = {
        Icon(
            Icons.Filled.Explore,
            contentDescription = null,
            modifier = Modifier.size(24.dp),
            tint = Color(0xFFA5D6A7).nightAwareNeutral(true)
        )
    }

    /** Preview of the detail screen for a total lunar eclipse. */
    val lunarEclipsePreview: @Composable () -> Unit = {
        EventDetailScreen(
            Modifier,
            EventUiModel(
                "4",
                "Total Lunar Eclipse",
                "Total lunar eclipse",
                "A total lunar eclipse occurs as the Moon passes through Earth's umbra. During totality the Moon often turns a deep copper color due to sunlight refracting through Earth's atmosphere.",
                "Mon, 07.09.2026 04:22",
                2.461234E6,
                objectName = "Moon",
                secondObjectId = "ID10SolarSystem1",
                secondObjectName = "Earth",
                eventType = "Lunar_Eclipse",
                priority = 35,
                isVisible = true,
                iconRes = CoreR.drawable.icon_lunar_eclipse_total,
                eclipseDetails = EclipseDetailsUiModel(
                    "1.24",
                    "1.18",
                    "2.32",
                    null,
                    null,
                    "1h 12m",
                    "3h 41m",
                    "Visible throughout the night.",
                    "Mon, 07.09.2026 04:52",
                    null,
                    "02:31 - 07:12",
                    listOf(
                        EclipseContactUiModel("1st contact penumbra", "02:31", true),
                        EclipseContactUiModel("1st contact umbra", "03:27", true),
                        EclipseContactUiModel("Start total phase", "04:14", true),
                        EclipseContactUiModel("Maximum eclipse", "04:52", true),
                        EclipseContactUiModel("End total phase", "05:30", true),
                        EclipseContactUiModel("Last contact umbra", "06:17", true),
                        EclipseContactUiModel("Last contact penumbra", "07:12", true)
                    ),
                    LunarEclipseDiagramData(
                        "TOTAL",
                        1.0f,
                        0.563f,
                        0.209f,
                        -0.038f,
                        -0.88f,
                        -0.47f,
                        -0.88f,
                        -0.24f,
                        listOf(
                            DiagramContact("P1", "Penumbral begins", "02:31", -0.96f, -0.038f, true, 0.0f),
                            DiagramContact("U1", "Partial begins", "03:27", -0.66f, -0.038f, true, 0.0f),
                            DiagramContact("U2", "Totality begins", "04:14", -0.35f, -0.038f, true, 1.0f),
                            DiagramContact("MAX", "Greatest Eclipse", "04:52", 0.0f, -0.038f, true, 1.0f),
                            DiagramContact("U3", "Totality ends", "05:30", 0.35f, -0.038f, true, 1.0f),
                            DiagramContact("U4", "Partial ends", "06:17", 0.66f, -0.038f, true, 0.0f),
                            DiagramContact("P4", "Penumbral ends", "07:12", 0.96f, -0.038f, true, 0.0f)
                        )
                    ),
                    LunarEclipseVisibilityMapData(
                        15.0f, -30.0f,
                        15.0f, -10.0f,
                        15.0f, 5.0f,
                        15.0f, 25.0f,
                        15.0f, 40.0f,
                        15.0f, 60.0f,
                        15.0f, 15.0f,
                        48.2f, 11.8f
                    )
                )
            ),
            {},
            {},
            {},
            {},
            showEclipseDiagram = true,
            showVisibilityMap = true,
            onOpenGlobe = {},
            onOpenMap = {}
        )
    }

    /** Preview of the detail screen for a Moon - Jupiter conjunction. */
    val conjunctionPreview: @Composable () -> Unit = {
        EventDetailScreen(
            Modifier,
            EventUiModel(
                "1",
                "Conjunction: Moon - Jupiter",
                "Conjunction with Jupiter",
                "The Moon will pass just 2.5 from Jupiter in the evening sky. This close approach will be visible to the naked eye and makes for excellent binocular viewing.",
                "Fr, 25.10.2025 22:30",
                2.46E6,
                objectName = "Moon",
                secondObjectId = null,
                secondObjectName = "Jupiter",
                eventType = "Conjunction",
                isVisible = true,
                iconRes = CoreR.drawable.icon_events,
                objectIconRes = CoreR.drawable.icon_events,
                separationText = "2.5\u00b0",
                isFavorite = false,
                showSeparation = true
            ),
            {},
            {},
            {},
            {},
            showEclipseDiagram = false,
            showVisibilityMap = false,
            onOpenGlobe = {},
            onOpenMap = {}
        )
    }
}
