/*
 * Lays out the solar system database overview screen, choosing between a two-lane staggered grid
 * and a single lazy column from the width the caller measured. Both layouts receive the same
 * overview data, colors and JDPositionManager and show the same cards in the same order under the
 * same keys, so the two builders must be changed together. A separate error composable shows a
 * message and hands retries back to the caller through a callback. A row cell draws a fixed-size
 * icon beside a one-line label on a colored band.
 */
package com.sollazo.mobileobservatorypro.feature.solarsystemdatabase.presentation

import androidx.annotation.DrawableRes
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.staggeredgrid.LazyVerticalStaggeredGrid
import androidx.compose.foundation.lazy.staggeredgrid.StaggeredGridCells
import androidx.compose.foundation.lazy.staggeredgrid.StaggeredGridItemSpan
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.sollazo.designsystem.component.MOButton
import com.sollazo.designsystem.component.MOButtonVariant
import com.sollazo.mobileobservatory.R
import com.sollazo.mobileobservatorypro.feature.solarsystemdatabase.domain.model.SolarSystemDatabaseOverview
import com.sollazo.mobileobservatorypro.managers.JDPositionManager

// Layout thresholds
private val OverviewGridBreakpoint = 720.dp

// Spacing
private val CardInternalSpacing = 8.dp
/**
 * Square size of the icon in SolarSystemPhysicalBodyCell. With 3.dp vertical padding, a rowHeight
 * below 34.dp leaves less than 28.dp of height, and the icon is squeezed to fit.
 */
private val BodyRowIconSize = 28.dp

/**
 * Reads maxWidth from the caller's BoxWithConstraintsScope, so it must be called from inside
 * BoxWithConstraints content. For example, a 600.dp width picks the column capped at 980.dp, and
 * an 800.dp width picks the grid capped at 1180.dp.
 */
@Composable
private fun overviewContentBoxContent(
    colors: SolarSystemOverviewColors,
    manager: JDPositionManager,
    overview: SolarSystemDatabaseOverview,
    maxWidthScope: BoxWithConstraintsScope,
) {
    // The comparison is inclusive, so a width of exactly 720.dp already uses the grid.
    val useGrid = maxWidthScope.maxWidth >= OverviewGridBreakpoint
    val maxContentWidth = if (useGrid) 1180.dp else 980.dp

    if (useGrid) {
        // Two fixed lanes: FullLine items stretch across both lanes, while SingleLane items sit
        // side by side and may differ in height.
        LazyVerticalStaggeredGrid(
            columns = StaggeredGridCells.Fixed(2),
            modifier = Modifier
                .widthIn(max = maxContentWidth)
                .fillMaxSize(),
            contentPadding = PaddingValues(horizontal = 16.dp, vertical = 16.dp),
            verticalItemSpacing = 12.dp,
            horizontalArrangement = Arrangement.spacedBy(12.dp),
        ) {
            staggeredOverviewBuilder(overview, colors, manager)
        }
    } else {
        LazyColumn(
            modifier = Modifier
                .fillMaxSize()
                .widthIn(max = maxContentWidth),
            contentPadding = PaddingValues(vertical = 16.dp),
            verticalArrangement = Arrangement.spacedBy(12.dp),
        ) {
            lazyOverviewBuilder(overview, colors, manager)
        }
    }
}

// Staggered grid builder (for wide screens)
private fun androidx.compose.foundation.lazy.staggeredgrid.LazyStaggeredGridScope.staggeredOverviewBuilder(
    overview: SolarSystemDatabaseOverview,
    colors: SolarSystemOverviewColors,
    manager: JDPositionManager,
) {
    // Keys must be unique within one lazy layout, or Compose throws at runtime. They stay stable,
    // so each card keeps its remembered state when the overview data changes.
    item(key = "hero", span = StaggeredGridItemSpan.FullLine) { SolarSystemHeroImage(colors = colors) }
    item(key = "date-driven", span = StaggeredGridItemSpan.FullLine) {
        SolarSystemDateDrivenOverviewCard(overview = overview, colors = colors, manager = manager)
    }
    // The physical and "what" cards are the only SingleLane items, so they share one row, each
    // taking one lane. Every other card spans the full width.
    item(key = "physical", span = StaggeredGridItemSpan.SingleLane) {
        SolarSystemPhysicalPropertiesCard(overview.fullSystemSummaryRows, colors = colors)
    }
    item(key = "what", span = StaggeredGridItemSpan.SingleLane) {
        WhatYouAreLookingAtCard(colors = colors)
    }
    item(key = "current-picture", span = StaggeredGridItemSpan.FullLine) {
        CurrentPictureCard(snapshot = overview.context, colors = colors)
    }
    item(key = "how-to", span = StaggeredGridItemSpan.FullLine) {
        HowToObserveCard(colors = colors)
    }
    item(key = "data-notes", span = StaggeredGridItemSpan.FullLine) {
        SolarSystemDataNotesCard(colors = colors)
    }
}

// Lazy column builder (for thin screens)
private fun androidx.compose.foundation.lazy.LazyListScope.lazyOverviewBuilder(
    overview: SolarSystemDatabaseOverview,
    colors: SolarSystemOverviewColors,
    manager: JDPositionManager,
) {
    // Uses the same keys and order as the grid builder but has no spans, because a list has a
    // single lane.
    item(key = "hero") { SolarSystemHeroImage(colors = colors) }
    item(key = "date-driven") {
        SolarSystemDateDrivenOverviewCard(overview = overview, colors = colors, manager = manager)
    }
    item(key = "physical") {
        SolarSystemPhysicalPropertiesCard(overview.fullSystemSummaryRows, colors = colors)
    }
    item(key = "what") { WhatYouAreLookingAtCard(colors = colors) }
    item(key = "current-picture") {
        CurrentPictureCard(snapshot = overview.context, colors = colors)
    }
    item(key = "how-to") { HowToObserveCard(colors = colors) }
    item(key = "data-notes") { SolarSystemDataNotesCard(colors = colors) }
}

// Error
@Composable
private fun SolarSystemOverviewError(
    colors: SolarSystemOverviewColors,
    onRetry: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // Stateless: it only shows text and a button, and whatever retry does is left to the caller's
    // onRetry.
    Column(
        modifier = modifier.padding(24.dp),
        verticalArrangement = Arrangement.spacedBy(12.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Text(
            text = stringResource(R.string.solar_system_database_error),
            color = colors.onSurface,
            style = MaterialTheme.typography.bodyLarge,
        )
        // onRetry is passed through unchanged, so each press triggers one call to the caller.
        MOButton(
            text = stringResource(R.string.Retry),
            onClick = onRetry,
            variant = MOButtonVariant.Secondary,
        )
    }
}

/**
 * Draws one fixed-height row with a colored band, an icon, and a label. The caller chooses
 * rowColor and rowHeight, which lets several rows alternate colors or line up evenly.
 */
@Composable
private fun SolarSystemPhysicalBodyCell(
    label: String,
    @DrawableRes imageId: Int,
    colors: SolarSystemOverviewColors,
    rowColor: Color,
    rowHeight: Dp,
) {
    // The background is applied before the padding, so rowColor fills the whole rowHeight band,
    // padding included, rather than only the content area.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .height(rowHeight)
            .background(rowColor, RectangleShape)
            .padding(horizontal = 10.dp, vertical = 3.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // contentDescription is null, so accessibility services skip the icon and rely on the
        // label text beside it.
        Image(
            painter = painterResource(id = imageId),
            contentDescription = null,
            modifier = Modifier.size(BodyRowIconSize),
            contentScale = ContentScale.Fit,
        )
        Spacer(modifier = Modifier.width(CardInternalSpacing))
        // One line with an ellipsis keeps long labels from wrapping, so every row keeps the same
        // fixed height.
        Text(
            text = label,
            color = colors.onSurface,
            style = MaterialTheme.typography.bodySmall,
            fontWeight = FontWeight.Medium,
            maxLines = 1,
            overflow = TextOverflow.Ellipsis,
        )
    }
}
