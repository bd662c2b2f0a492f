/*
 * Small composables for a location picker list: each item helper takes a LazyItemScope and runs
 * its body with that scope as receiver through apply, emitting either a section header followed by
 * an 8dp gap or a fixed-height spacer. The icon and text helpers draw the search and clear
 * affordances in translucent white. A preview lays the same header, search field and location row
 * composables out in a plain Column with sample UserLocation lists, so their styling can be
 * checked without a lazy list.
 */
package com.sollazo.mobileobservatorypro.feature.observationlogs.presentation.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material.icons.filled.Favorite
import androidx.compose.material.icons.filled.GpsFixed
import androidx.compose.material.icons.filled.History
import androidx.compose.material.icons.filled.Search
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.sollazo.feature.location.domain.model.LocationSource
import com.sollazo.feature.location.domain.model.UserLocation
import com.sollazo.mobileobservatory.R

/**
 * apply makes the passed LazyItemScope the receiver; the 8dp spacer after the header is the same
 * gap used under the favorites and recent headers.
 */
@Composable
private fun currentLocationHeaderItem(scope: LazyItemScope) { scope.apply { SectionHeaderDefault(icon = Icons.Filled.GpsFixed, title = stringResource(R.string.observation_log_current_app_location)); Spacer(Modifier.height(8.dp)) } }

/**
 * This 16dp gap matches topSpacerItemContent, so changing only one height makes the top spacing
 * and the spacing between sections differ.
 */
@Composable
private fun sectionSpacerItemContent(scope: LazyItemScope) { scope.apply { Spacer(Modifier.height(16.dp)) } }

/**
 * The clear icon gets a localized content description so screen readers announce it; its 0.7 alpha
 * matches the search icon tint.
 */
@Composable
private fun clearIconItemContent() { Icon(imageVector = Icons.Filled.Close, contentDescription = stringResource(R.string.clear), tint = Color.White.copy(alpha = 0.7f)) }

@Composable
private fun favoritesHeaderItemContent(scope: LazyItemScope) { scope.apply { SectionHeaderDefault(icon = Icons.Filled.Favorite, title = stringResource(R.string.observation_log_favorite_locations)); Spacer(Modifier.height(8.dp)) } }

/**
 * A null contentDescription marks this icon as decorative, so accessibility services skip it,
 * unlike the clear icon.
 */
@Composable
private fun searchIconItemContent() { Icon(Icons.Filled.Search, contentDescription = null, tint = Color.White.copy(alpha = 0.7f)) }

/**
 * The placeholder uses 0.5 alpha, dimmer than the 0.7 icons, so it reads as hint text rather than
 * entered input.
 */
@Composable
private fun searchTextItemContent() { Text(stringResource(R.string.observation_log_search_locations), color = Color.White.copy(alpha = 0.5f)) }

@Composable
private fun topSpacerItemContent(scope: LazyItemScope) { scope.apply { Spacer(Modifier.height(16.dp)) } }

@Composable
private fun recentHeaderItemContent(scope: LazyItemScope) { scope.apply { SectionHeaderDefault(icon = Icons.Filled.History, title = stringResource(R.string.observation_log_recent_locations)); Spacer(Modifier.height(8.dp)) } }

@Composable
private fun spacer32ItemContent(scope: LazyItemScope) { scope.apply { Spacer(Modifier.height(32.dp)) } }

@Composable
@Preview(showBackground = true)
private fun PreviewLocationPickerBottomSheet() {
    // Home Observatory and Munich share coordinates, altitude and time zone, so the preview shows
    // one place under two names in two sections.
    val sampleLocations = listOf(
        UserLocation(id = 1, name = "Dark Sky Site, Colorado", latitude = 39.5501, longitude = -105.7821, altitude = 2500.0, timezoneId = "America/Denver", source = LocationSource.DATABASE),
        UserLocation(id = 2, name = "Home Observatory", latitude = 48.1351, longitude = 11.5820, altitude = 520.0, timezoneId = "Europe/Berlin", source = LocationSource.DATABASE)
    )
    val recentLocations = listOf(
        UserLocation(id = 3, name = "Munich, Germany", latitude = 48.1351, longitude = 11.5820, altitude = 520.0, timezoneId = "Europe/Berlin", source = LocationSource.DATABASE),
        UserLocation(id = 4, name = "Alpine Observatory", latitude = 47.4211, longitude = 10.9854, altitude = 2650.0, timezoneId = "Europe/Berlin", source = LocationSource.DATABASE),
        UserLocation(id = 5, name = "Berlin Stargazing Spot", latitude = 52.5200, longitude = 13.4050, altitude = 34.0, timezoneId = "Europe/Berlin", source = LocationSource.DATABASE)
    )
    
    // This is a plain Column, so the LazyItemScope helpers above are not called here and the
    // titles are literals rather than string resources.
    Column(
        modifier = Modifier.fillMaxSize().padding(16.dp),
        verticalArrangement = Arrangement.Top
    ) {
        Text("Preview: Location Picker", color = Color.White)
        Spacer(Modifier.height(16.dp))
        // Preview search field
        SearchFieldScoped(onValueChange = {})
        Spacer(Modifier.height(16.dp))
        SectionHeaderDefault(icon = Icons.Filled.Favorite, title = "Favorites")
        sampleLocations.forEach { location ->
            LocationItemDefault(location = location, onClick = {})
        }
        Spacer(Modifier.height(16.dp))
        SectionHeaderDefault(icon = Icons.Filled.History, title = "Recent")
        // take(2) renders only Munich and Alpine Observatory, leaving Berlin Stargazing Spot out.
        recentLocations.take(2).forEach { location ->
            LocationItemDefault(location = location, onClick = {})
        }
    }
}
