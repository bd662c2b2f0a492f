/*
 * Builds two fixed MODataTable examples from literal MODataTableItem lists. The first uses
 * secondaryValue and subdued rows. The second uses a description and the highlighted flag on each
 * row. Every value is passed as a ready-formatted string with its unit, such as "5,778 K" or
 * "90.5° E".
 */
package com.sollazo.designsystem.component

import androidx.compose.runtime.Composable

@Composable
internal fun starDataTableContent() {
    // Distance pairs a primary value with a secondary value in AU. Only Temperature is marked
    // subdued.
    MODataTable(
        items = listOf(
            MODataTableItem(label = "Distance", value = "413 Mio km", secondaryValue = "2.7 AU"),
            MODataTableItem(label = "Spectral Type", value = "G2V"),
            MODataTableItem(label = "Temperature", value = "5,778 K", subdued = true),
        ),
    )
}

@Composable
internal fun riseSetTableContent() {
    // Only the four time rows (Rise, Terrain, Transit and Set) are highlighted. The label
    // "Azimuth" appears twice, at 90.5° E after Terrain and at 269.5° W after Set, so labels need
    // not be unique within a table.
    MODataTable(
        items = listOf(
            MODataTableItem(
                label          = "Rise",
                value          = "06:30",
                description        = "Time when the object appears above the horizon",
                highlighted  = true,
            ),
            MODataTableItem(
                label          = "Terrain",
                value          = "06:45",
                description        = "Rise time adjusted for local terrain elevation",
                highlighted  = true,
            ),
            MODataTableItem(
                label   = "Azimuth",
                value   = "90.5° E",
                description = "Compass direction measured from North",
            ),
            MODataTableItem(
                label          = "Transit",
                value          = "12:45",
                description        = "Time when the object reaches its highest point",
                highlighted  = true,
            ),
            MODataTableItem(
                label   = "Altitude",
                value   = "45.3°",
                description = "Angular height above the horizon in degrees",
            ),
            MODataTableItem(
                label          = "Set",
                value          = "18:30",
                description        = "Time when the object disappears below the horizon",
                highlighted  = true,
            ),
            MODataTableItem(
                label   = "Azimuth",
                value   = "269.5° W",
                description = "Compass direction measured from North",
            ),
        ),
    )
}
