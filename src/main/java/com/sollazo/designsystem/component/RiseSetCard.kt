/*
 * Shows a card of rise, transit and set values inside MOCard, with optional detail rows and a
 * second table for terrain values. RiseSetCard chooses one body in a fixed order: a skeleton when
 * loading, a placeholder text when all three times are null, and otherwise the data tables. Two
 * private builders turn the nullable strings into MODataTableItem lists. In each list a time row
 * is highlighted and is followed by its detail row only when the time itself is present. The
 * previews render the full, terrain, partial, loading and empty states.
 */
package com.sollazo.designsystem.component

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.sollazo.designsystem.theme.MOTheme
import com.sollazo.designsystem.theme.nightAwareNeutral
import com.sollazo.mobileobservatory.R

/**
 * Every value is a preformatted string shown as given, and a null value means its row is left out.
 * isLoading wins over any data, so with isLoading true the times are ignored. headerAction is
 * passed through to the MOCard header.
 */
@Composable
fun RiseSetCard(
    rise: String?,
    transit: String?,
    set: String?,
    modifier: Modifier = Modifier,
    riseAzimuth: String? = null,
    transitAltitude: String? = null,
    setAzimuth: String? = null,
    riseTerrain: String? = null,
    riseTerrainAzimuth: String? = null,
    setTerrain: String? = null,
    setTerrainAzimuth: String? = null,
    isLoading: Boolean = false,
    headerAction: (@Composable RowScope.() -> Unit)? = null,
) {
    // These are resolved outside the content lambda, so the title and subtitle show in the
    // loading, placeholder and data states alike.
    val riseSetTitle = stringResource(R.string.rise_transit_set_card_title)
    val riseSetSubtitle = stringResource(R.string.rise_transit_set_card_subtitle)
    
    MOCard(
        modifier = modifier,
        title = riseSetTitle,
        subtitle = riseSetSubtitle,
        headerActions = headerAction,
    ) {
        // Show skeleton loading if requested
        if (isLoading) {
            RiseSetCardSkeleton()
            // return@MOCard leaves only the content lambda, so the card header still renders.
            // Without it the tables would also be drawn below the skeleton.
            return@MOCard
        }
        
        // Show placeholder if all times are null
        if (rise == null && transit == null && set == null) {
            Text(
                text = stringResource(R.string.calculating_rise_set_times),
                modifier = Modifier.padding(horizontal = 12.dp),
                style = MaterialTheme.typography.bodyMedium,
                fontSize = 13.sp,
                color = Color.Black.copy(alpha = 0.6f).nightAwareNeutral(true),
            )
            return@MOCard
        }
        
        // The main table is drawn once at least one time is non-null. For example, set = "00:00"
        // with everything else null gives a single highlighted row.
        val normalItems = buildNormalRiseSetItems(
            rise = rise,
            riseAzimuth = riseAzimuth,
            transit = transit,
            transitAltitude = transitAltitude,
            set = set,
            setAzimuth = setAzimuth,
        )
        
        MODataTable(normalItems)
        
        // The terrain list is built after the main table is emitted, so its section always sits
        // below the main table.
        val terrainItems = buildTerrainRiseSetItems(
            riseTerrain = riseTerrain,
            riseTerrainAzimuth = riseTerrainAzimuth,
            setTerrain = setTerrain,
            setTerrainAzimuth = setTerrainAzimuth,
        )

        // The spacers and the heading are emitted only when at least one terrain row exists, so no
        // heading is left without a table.
        if (terrainItems.isNotEmpty()) {
            Spacer(Modifier.height(8.dp))
            Text(
                text = stringResource(R.string.rise_set_terrain_section_title),
                modifier = Modifier.padding(horizontal = 12.dp, vertical = 2.dp),
                style = MaterialTheme.typography.titleSmall,
                fontSize = 14.sp,
                fontWeight = FontWeight.SemiBold,
                color = Color(0xFFE0A060).nightAwareNeutral(true),
            )
            Spacer(Modifier.height(4.dp))
            MODataTable(terrainItems)
        }
    }
}

/**
 * Rows come out in the order rise, transit, set, and each time row is followed straight away by
 * its detail row, which gives six rows at most. A detail value is dropped when its time is null.
 * Only null is tested here, so an empty-string time still adds a row.
 */
@Composable
private fun buildNormalRiseSetItems(
    rise: String?,
    riseAzimuth: String?,
    transit: String?,
    transitAltitude: String?,
    set: String?,
    setAzimuth: String?,
): List<MODataTableItem> {
    // All labels and descriptions are resolved up front, whichever rows end up being added, so the
    // list building below uses only plain strings.
    val nextRiseLabel = stringResource(R.string.next_rise_label)
    val nextTransitLabel = stringResource(R.string.next_transit_label)
    val nextSetLabel = stringResource(R.string.next_set_label)
    val riseAzimuthLabel = stringResource(R.string.rise_azimuth_label)
    val setAzimuthLabel = stringResource(R.string.set_azimuth_label)
    val transitAltitudeLabel = stringResource(R.string.transit_altitude_label)
    val riseTimeDescription = stringResource(R.string.rise_time_description)
    val transitTimeDescription = stringResource(R.string.transit_time_description)
    val setTimeDescription = stringResource(R.string.set_time_description)
    val riseAzimuthDescription = stringResource(R.string.rise_azimuth_description)
    val setAzimuthDescription = stringResource(R.string.set_azimuth_description)
    val transitAltitudeDescription = stringResource(R.string.transit_altitude_description)

    return buildList {
        // Rise time
        if (rise != null) {
            add(MODataTableItem(
                nextRiseLabel, 
                rise, 
                description = riseTimeDescription, 
                highlighted = true
            ))
            // This detail is nested under its time, so an azimuth without a rise time is never
            // shown.
            if (riseAzimuth != null) {
                add(MODataTableItem(
                    riseAzimuthLabel, 
                    riseAzimuth, 
                    description = riseAzimuthDescription
                ))
            }
        }
        
        // Transit time
        if (transit != null) {
            add(MODataTableItem(
                nextTransitLabel, 
                transit, 
                description = transitTimeDescription, 
                highlighted = true
            ))
            // transitAltitude is tied to transit. When transit is null, the altitude is discarded
            // even if it is set.
            if (transitAltitude != null) {
                add(MODataTableItem(
                    transitAltitudeLabel, 
                    transitAltitude, 
                    description = transitAltitudeDescription
                ))
            }
        }
        
        // Set time
        if (set != null) {
            add(MODataTableItem(
                nextSetLabel, 
                set, 
                description = setTimeDescription, 
                highlighted = true
            ))
            if (setAzimuth != null) {
                add(MODataTableItem(
                    setAzimuthLabel, 
                    setAzimuth, 
                    description = setAzimuthDescription
                ))
            }
        }
    }
}

/**
 * Builds the terrain list in the order rise, then set, giving four rows at most. Both terrain
 * times are skipped when null or empty. Their azimuths are checked only for null, so an empty
 * azimuth string still adds a row when its time is present.
 */
@Composable
private fun buildTerrainRiseSetItems(
    riseTerrain: String?,
    riseTerrainAzimuth: String?,
    setTerrain: String?,
    setTerrainAzimuth: String?,
): List<MODataTableItem> {
    val nextRiseTerrainLabel = stringResource(R.string.next_rise_terrain_label)
    val nextSetTerrainLabel = stringResource(R.string.next_set_terrain_label)
    val riseTerrainAzimuthLabel = stringResource(R.string.rise_terrain_azimuth_label)
    val setTerrainAzimuthLabel = stringResource(R.string.set_terrain_azimuth_label)
    val riseTerrainDescription = stringResource(R.string.rise_terrain_description)
    val setTerrainDescription = stringResource(R.string.set_terrain_description)
    val riseTerrainAzimuthDescription = stringResource(R.string.rise_terrain_azimuth_description)
    val setTerrainAzimuthDescription = stringResource(R.string.set_terrain_azimuth_description)

    return buildList {
        // isNullOrEmpty smart-casts riseTerrain to a non-null String for the add below.
        if (!riseTerrain.isNullOrEmpty()) {
            add(MODataTableItem(
                nextRiseTerrainLabel,
                riseTerrain,
                description = riseTerrainDescription,
                highlighted = true
            ))
            if (riseTerrainAzimuth != null) {
                add(MODataTableItem(
                    riseTerrainAzimuthLabel,
                    riseTerrainAzimuth,
                    description = riseTerrainAzimuthDescription
                ))
            }
        }

        // This check is independent of the rise block, so a set-only terrain result gives just the
        // set rows.
        if (!setTerrain.isNullOrEmpty()) {
            add(MODataTableItem(
                nextSetTerrainLabel,
                setTerrain,
                description = setTerrainDescription,
                highlighted = true
            ))
            if (setTerrainAzimuth != null) {
                add(MODataTableItem(
                    setTerrainAzimuthLabel,
                    setTerrainAzimuth,
                    description = setTerrainAzimuthDescription
                ))
            }
        }
    }
}

// Skeleton loading UI
@Composable
private fun RiseSetCardSkeleton() {
    Column(
        modifier = Modifier.padding(horizontal = 12.dp, vertical = 8.dp),
        verticalArrangement = Arrangement.spacedBy(10.dp),
    ) {
        // Six placeholder rows are drawn, the same count as the most rows the main table can hold:
        // three times and three details.
        repeat(6) {
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // The left box stands in for a label and the right one for a value. SpaceBetween
                // pushes them to opposite edges, as in a real table row.
                SkeletonBox(
                    height = 14.dp,
                    width = 120.dp,
                    cornerRadius = 4.dp
                )
                SkeletonBox(
                    height = 14.dp,
                    width = 80.dp,
                    cornerRadius = 4.dp
                )
            }
        }
    }
}

@Preview(showBackground = true)
@Composable
private fun RiseSetCardPreview() = MOTheme(true) {
    // All three times and all three details are non-null, so this renders the full six-row main
    // table with no terrain section.
    RiseSetCard(
        rise = "06:40",
        transit = "13:25",
        set = "20:10",
        riseAzimuth = "84°",
        transitAltitude = "56°",
        setAzimuth = "276°"
    )
}

@Preview(showBackground = true)
@Composable
private fun RiseSetCardWithTerrainPreview() = MOTheme(true) {
    // Both terrain times are non-empty, so the terrain heading and a four-row terrain table appear
    // below the six main rows.
    RiseSetCard(
        rise = "07:20",
        transit = "13:25",
        set = "19:30",
        riseAzimuth = "78°",
        transitAltitude = "56°",
        setAzimuth = "282°",
        riseTerrain = "08:00",
        riseTerrainAzimuth = "92°",
        setTerrain = "18:50",
        setTerrainAzimuth = "268°"
    )
}

@Preview(showBackground = true)
@Composable
private fun RiseSetCardCircumpolarPreview() = MOTheme(true) {
    // Only set is non-null, so this renders one row. transitAltitude is not shown because transit
    // is null.
    RiseSetCard(
        rise = null,
        transit = null,
        set = "00:00",
        riseAzimuth = null,
        transitAltitude = "89°",
        setAzimuth = null
    )
}

@Preview(showBackground = true)
@Composable
private fun RiseSetCardLoadingPreview() = MOTheme(true) {
    // isLoading is true, so only the skeleton appears under the header, whatever the times hold.
    RiseSetCard(
        rise = null,
        transit = null,
        set = null,
        isLoading = true
    )
}

@Preview(showBackground = true)
@Composable
private fun RiseSetCardEmptyPreview() = MOTheme(true) {
    // All three times are null and isLoading is false, so this renders the placeholder text with
    // no tables.
    RiseSetCard(
        rise = null,
        transit = null,
        set = null
    )
}
