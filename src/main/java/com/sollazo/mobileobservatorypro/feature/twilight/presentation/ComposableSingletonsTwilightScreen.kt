/*
 * Supplies the small, fixed pieces of UI that the twilight screen reuses. These are the info,
 * refresh, overflow and check icons, the placeholder cards for the twilight, blue hour and golden
 * hour lazy list items, a centred progress indicator, an empty box slot, and a preview. Each
 * function takes no parameters. It reads only string resources and, for the check icon, the
 * current theme's colours, so it renders the same way wherever it is placed.
 */
package com.sollazo.mobileobservatorypro.feature.twilight.presentation

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Check
import androidx.compose.material.icons.filled.Info
import androidx.compose.material.icons.filled.MoreVert
import androidx.compose.material.icons.filled.Refresh
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import com.sollazo.designsystem.component.MOProgressIndicator
import com.sollazo.mobileobservatory.R
import com.sollazo.mobileobservatorypro.feature.twilight.presentation.model.TwilightUiState

@Composable
internal fun twilightInfoIconContent() {
  // The info icons share a 20dp size and black tint at 60% alpha, so they look secondary beside
  // the text. Only the content description differs, taken from each section's title resource so
  // screen readers name the section the icon belongs to.
  Icon(
    imageVector = Icons.Filled.Info,
    contentDescription = stringResource(R.string.twilight_events_info_title),
    modifier = Modifier.size(20.dp),
    tint = Color.Black.copy(alpha = 0.6f),
  )
}

@Composable
internal fun blueHourInfoIconContent() {
  Icon(
    imageVector = Icons.Filled.Info,
    contentDescription = stringResource(R.string.blue_hour_info_title),
    modifier = Modifier.size(20.dp),
    tint = Color.Black.copy(alpha = 0.6f),
  )
}

@Composable
internal fun refreshIconContent() {
  // Same size and tint as the info icons, so the refresh action sits level with them in a header
  // row.
  Icon(
    imageVector = Icons.Filled.Refresh,
    contentDescription = stringResource(R.string.twilight_diagram_refresh_action),
    modifier = Modifier.size(20.dp),
    tint = Color.Black.copy(alpha = 0.6f),
  )
}

@Composable
internal fun diagramInfoIconContent() {
  Icon(
    imageVector = Icons.Filled.Info,
    contentDescription = stringResource(R.string.twilight_diagram_info_title),
    modifier = Modifier.size(20.dp),
    tint = Color.Black.copy(alpha = 0.6f),
  )
}

@Composable
internal fun goldenHourInfoIconContent() {
  Icon(
    imageVector = Icons.Filled.Info,
    contentDescription = stringResource(R.string.golden_hour_info_title),
    modifier = Modifier.size(20.dp),
    tint = Color.Black.copy(alpha = 0.6f),
  )
}

@Composable
internal fun moreVertIconContent() {
  // The accessibility label comes from the SetTwilightDaystep resource, not from a generic menu
  // label.
  Icon(
    imageVector = Icons.Filled.MoreVert,
    contentDescription = stringResource(R.string.SetTwilightDaystep),
    modifier = Modifier.size(20.dp),
    tint = Color.Black.copy(alpha = 0.6f),
  )
}

@Composable
internal fun checkIconContent() {
  // A null content description makes this check decorative for accessibility. It is 18dp, smaller
  // than the 20dp action icons, and uses the theme's primary colour instead of fixed black, so it
  // follows light and dark schemes.
  Icon(
    imageVector = Icons.Filled.Check,
    contentDescription = null,
    modifier = Modifier.size(18.dp),
    tint = MaterialTheme.colorScheme.primary,
  )
}

@Composable
internal fun LazyItemScope.twilightCardContent() {
  // The LazyItemScope receiver means these card functions can only be called from inside a lazy
  // list item block. The body does not use the receiver.
  SkeletonTableCardWithoutModifier(
    title = stringResource(R.string.Twilight),
    description = stringResource(R.string.twilight_card_description),
  )
}

@Composable
internal fun LazyItemScope.blueHourCardContent() {
  SkeletonTableCardWithoutModifier(
    title = stringResource(R.string.BlueHour),
    description = stringResource(R.string.blue_hour_description),
  )
}

@Composable
internal fun LazyItemScope.goldenHourCardContent() {
  SkeletonTableCardWithoutModifier(
    title = stringResource(R.string.GoldenHour),
    description = stringResource(R.string.golden_hour_description),
  )
}

@Composable
internal fun progressIndicatorContent() {
  // fillMaxSize together with Center alignment keeps the indicator in the middle of all the space
  // the parent allows, not in the top-left corner.
  Box(
    modifier = Modifier.fillMaxSize(),
    contentAlignment = Alignment.Center,
  ) { MOProgressIndicator() }
}

/**
 * Draws nothing; it fills a BoxScope content slot where no content is wanted.
 */
@Composable internal fun BoxScope.emptyBoxContent() {}

@Composable
internal fun previewContent() {
  // The preview state has an empty event list, is not loading and has no error, so only the
  // last-updated text and location carry data.
  TwilightContentWithDefaults(
    state =
      TwilightUiState(
        sunEvents = listOf(),
        isLoading = false,
        error = null,
        lastUpdated = "2025-10-02 14:30",
        location = "Vienna, Austria",
      )
  )
}
