/*
 * Holds one stored composable that draws a sample object type selector in a padded row from three
 * hard-coded options.
 */
package com.sollazo.mobileobservatorypro.presentation.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import com.sollazo.mobileobservatorypro.R

internal object MOObjectTypeSelectorSingletons {
    /**
     * Created once with the object, so every reader gets the same lambda instance; the sample list
     * inside is rebuilt on each composition because it is not remembered.
     */
    val lambda: @Composable () -> Unit = {
        val sampleObjectTypes = listOf(
            MOObjectTypeSelectionItem("stars", "Stars", R.drawable.icon_brightest_stars_on, true),
            MOObjectTypeSelectionItem("deep_sky", "Deep Sky", R.drawable.icon_deep_sky_types, true),
            MOObjectTypeSelectionItem("minor_planets", "Minor Planets", R.drawable.icon_minorplanets, false)
        )

        Row(
            modifier = Modifier.padding(16.dp),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // onSelect ignores the chosen value, so selection never changes: Stars and Deep Sky
            // stay selected, Minor Planets stays unselected, and all three keep the default
            // enabled true.
            MOObjectTypeSelector(
                list = sampleObjectTypes,
                onSelect = { },
            )
        }
    }
}
