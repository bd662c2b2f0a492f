/*
 * Gathers building blocks for the featured objects section: two skeleton item lambdas for lazy
 * lists, text for the empty state and the real-date label, a full sample call of
 * FeaturedObjectsSection, and a skeleton row drawn from SkeletonBox shapes. The sample builds each
 * content list beside a bitmap map and a set of loaded keys, and passes all of them together with
 * no-op click handlers.
 */
package com.sollazo.feature.menu.presentation.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.sollazo.designsystem.component.SkeletonBox
import com.sollazo.designsystem.theme.MOColors
import com.sollazo.domain.model.DashboardFeaturedHighlight
import com.sollazo.domain.model.DashboardFeaturedHighlightAction
import com.sollazo.domain.model.DashboardFeaturedHighlightRenderPreview
import com.sollazo.domain.model.DashboardFeaturedObject
import com.sollazo.feature.menu.domain.model.DashboardHeroContent
import com.sollazo.mobileobservatory.R

/**
 * Takes the LazyItemScope receiver and an Int index but ignores the index, so every position draws
 * the same ObjectCardSkeleton; the suppression covers that ignored parameter.
 */
@Suppress("UNUSED_PARAMETER")
private val featuredObjectsItemLambda: @Composable LazyItemScope.(Int) -> Unit =
    { ObjectCardSkeleton() }

/**
 * Same body and signature as the item lambda above, giving the placeholder slot its own value.
 */
@Suppress("UNUSED_PARAMETER")
private val featuredObjectsPlaceholderLambda: @Composable LazyItemScope.(Int) -> Unit =
    { ObjectCardSkeleton() }

/**
 * Empty-state message from string resources in the secondary text color, with wider padding than
 * the date label below.
 */
private val featuredObjectsEmptyLambda: @Composable () -> Unit = {
    Text(
        text = stringResource(R.string.dashboard_featured_objects_empty),
        modifier = Modifier.padding(horizontal = 16.dp, vertical = 14.dp),
        color = MOColors.textSecondary,
        style = MaterialTheme.typography.bodyMedium
    )
}

/**
 * Bold labelMedium text in the on-surface color, with 10 by 5 dp padding, tighter than the
 * empty-state message.
 */
private val featuredObjectsRealDateLambda: @Composable () -> Unit = {
    Text(
        text = stringResource(R.string.dashboard_featured_objects_real_date_label),
        modifier = Modifier.padding(horizontal = 10.dp, vertical = 5.dp),
        color = MOColors.textOnSurface,
        fontWeight = FontWeight.Bold,
        style = MaterialTheme.typography.labelMedium
    )
}

/**
 * Each content list comes with an empty bitmap map and a set of keys marked loaded. The hero set
 * holds its only heroId. The highlight set holds the render preview's cacheKey rather than the
 * highlight id, matching the highlightLoadedKeys parameter. The object set lists only Jupiter's
 * id, so of the two object cards only Jupiter is marked loaded. showCurrentDatePill is false even
 * though currentDateText is given.
 */
private val featuredObjectsSampleLambda: @Composable () -> Unit = {
    val heroItems = listOf(
        DashboardHeroContent(
            heroId = "maps_preview",
            heroObjectId = "ID30CometC/2026 A1",
            heroObjectType = "Comet",
            heroTitle = "MAPS C/2026 A1",
            heroSubtitle = "January 2026 outlook",
            heroContent = "Kreutz sungrazer on approach to perihelion, with post-sunset visibility still uncertain."
        )
    )
    val heroBitmaps = emptyMap<String, android.graphics.Bitmap?>()
    val heroLoaded = setOf("maps_preview")
    val highlightItems = listOf(
        DashboardFeaturedHighlight(
            id = "solar_eclipse_2026",
            title = "Solar eclipse Aug 12",
            badgeText = "Partial",
            metadataText = "Wed, Aug 12 · Max 20:34",
            visibilitySummary = "At your location: partial, about 90% of the Sun covered.",
            action = DashboardFeaturedHighlightAction.FeaturedSolarEclipse2026,
            renderPreview = DashboardFeaturedHighlightRenderPreview(
                cacheKey = "preview_eclipse",
                eventJd = 2_461_265.27,
                celestialObjectId = "ID10SolarSystem1",
                relatedObjectId = "ID10SolarSystem0",
                eventType = "SOLAR_TOTAL",
                eventTypeInt = 37
            )
        )
    )
    val highlightBitmaps = emptyMap<String, android.graphics.Bitmap?>()
    val highlightLoaded = setOf("preview_eclipse")
    val items = listOf(
        DashboardFeaturedObject(
            id = "ID10SolarSystem4",
            objectType = "SolarSystem",
            name = "Jupiter",
            iconResId = android.R.drawable.ic_menu_compass,
            bestVisibilityTime = "22:15",
            bestVisibilityDirection = "SW",
            bestVisibilityAltitude = "39°",
            riseTime = "19:42",
            transitTime = "00:58",
            setTime = "06:17",
            visibilitySummary = "High in the southwest after dusk and easy to observe tonight."
        ),
        DashboardFeaturedObject(
            id = "ID10SolarSystem1",
            objectType = "Moon",
            name = "Moon",
            iconResId = android.R.drawable.ic_menu_gallery,
            bestVisibilityTime = "21:10",
            bestVisibilityDirection = "S",
            bestVisibilityAltitude = "54°",
            riseTime = "17:55",
            transitTime = "23:41",
            setTime = "05:26",
            visibilitySummary = "Bright and well placed in the evening sky."
        )
    )
    val bitmaps = emptyMap<String, android.graphics.Bitmap?>()
    val loaded = setOf("ID10SolarSystem4")
    FeaturedObjectsSection(
        heroItems = heroItems,
        heroBitmaps = heroBitmaps,
        heroLoadedIds = heroLoaded,
        highlightItems = highlightItems,
        highlightBitmaps = highlightBitmaps,
        highlightLoadedKeys = highlightLoaded,
        items = items,
        bitmaps = bitmaps,
        loadedIds = loaded,
        currentDateText = "Mar 23, 2026",
        showCurrentDatePill = false,
        onHeroClick = { },
        onHighlightClick = { },
        onObjectClick = { }
    )
}

/**
 * Skeleton row with 12dp padding and 12dp gaps: an image-sized box on the left and a column of
 * four bars that takes the rest of the width.
 */
private val featuredObjectsSkeletonLambda: @Composable () -> Unit = {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(12.dp),
        horizontalArrangement = Arrangement.spacedBy(12.dp),
        verticalAlignment = Alignment.Top
    ) {
        // Sized by the package-level ImageWidth and ImageHeight, so changing those constants
        // resizes this placeholder as well.
        SkeletonBox(
            modifier = Modifier.size(ImageWidth, ImageHeight),
            cornerRadius = 14f
        )

        // weight(1f) gives the column whatever width the image box and the 12dp gap leave. Its
        // bars of 22, 24, 18 and 44 dp plus three 8dp gaps make it 132dp tall, so the row is the
        // taller of that and ImageHeight, plus 24dp of padding.
        Column(
            modifier = Modifier.weight(1f),
            verticalArrangement = Arrangement.spacedBy(8.dp)
        ) {
            // Fixed 92dp width, with a corner radius far above that of the other bars.
            SkeletonBox(
                modifier = Modifier
                    .width(92.dp)
                    .height(22.dp),
                cornerRadius = 999f
            )
            SkeletonBox(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(24.dp),
                cornerRadius = 8f
            )
            SkeletonBox(
                modifier = Modifier
                    .width(120.dp)
                    .height(18.dp),
                cornerRadius = 8f
            )
            SkeletonBox(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(44.dp),
                cornerRadius = 8f
            )
        }
    }
}
