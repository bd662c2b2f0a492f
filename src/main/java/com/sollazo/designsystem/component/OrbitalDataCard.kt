/*
 * Renders a list of orbital elements inside an MOCard with fixed title and subtitle string
 * resources, optionally topped by a gradient badge line. The card reads the red-filter flag from
 * LocalRedFilterState and uses it only to pick the badge gradient. Each OrbitalElement is
 * converted one-to-one into an MODataTableItem, and MODataTable draws the rows. An empty list
 * replaces both badge and table with a single placeholder text, so the badge never appears on its
 * own. The private previews wrap the card in MOTheme with darkTheme set to true.
 */
package com.sollazo.designsystem.component

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.sollazo.designsystem.theme.MOTheme
import com.sollazo.designsystem.theme.LocalRedFilterState
import com.sollazo.designsystem.theme.nightAwareNeutral
import com.sollazo.mobileobservatory.R

/**
 * Card component that displays orbital elements data for celestial objects.
 */
@Composable
fun OrbitalDataCard(
    elements: List<OrbitalElement>,
    modifier: Modifier = Modifier,
    orbitalBadge: String? = null,
    trailing: @Composable (RowScope.() -> Unit)? = null,
) {
    // Reading the CompositionLocal here subscribes this card to changes in the filter state, so
    // the badge gradient is rebuilt when the flag flips; the flag is used nowhere else in the
    // card.
    val redFilterEnabled = LocalRedFilterState.current.enabled
    // The caller's trailing content becomes the card's header actions, and the modifier applies to
    // the card itself rather than to the inner table.
    MOCard(
        modifier = modifier,
        title = stringResource(R.string.orbital_elements_card_title),
        subtitle = stringResource(R.string.orbital_elements_card_subtitle),
        headerActions = trailing,
    ) {
        // With no elements only the placeholder text is emitted: orbitalBadge is ignored even when
        // non-null, and MODataTable is not called.
        if (elements.isEmpty()) {
            Text(
                text = stringResource(R.string.no_orbital_data_available),
                color = Color.Black.copy(alpha = 0.6f).nightAwareNeutral(true),
                fontSize = 15.sp,
                style = MaterialTheme.typography.bodyMedium,
                modifier = Modifier.padding(horizontal = 12.dp)
            )
        } else {
            // When orbitalBadge is null the whole block is skipped, including its spacer, so the
            // table starts directly under the card header.
            orbitalBadge?.let {
                // With the red filter on, the gradient runs between the theme's surfaceVariant and
                // surface; otherwise one fixed colour fades from 0.3 alpha at the left edge to 0.1
                // at the right.
                val gradient = if (redFilterEnabled) {
                    Brush.horizontalGradient(
                        listOf(
                            MaterialTheme.colorScheme.surfaceVariant,
                            MaterialTheme.colorScheme.surface
                        )
                    )
                } else {
                    Brush.horizontalGradient(
                        listOf(
                            Color(0xFF4A90E2).copy(alpha = 0.3f),
                            Color(0xFF4A90E2).copy(alpha = 0.1f)
                        )
                    )
                }

                // The box fills the card's width so the gradient spans the whole row, with 8 dp
                // horizontal and 6 dp vertical padding around the badge text.
                Box(
                    modifier = Modifier
                        .fillMaxWidth()
                        .background(gradient)
                        .padding(horizontal = 8.dp, vertical = 6.dp)
                ) {
                    // Unlike the gradient, the badge text colour does not depend on the red-filter
                    // flag; it is always the same fixed colour passed through
                    // nightAwareNeutral(true).
                    Text(
                        text = orbitalBadge,
                        color = Color(0xFF4A90E2).nightAwareNeutral(true),
                        fontSize = 13.sp,
                        style = MaterialTheme.typography.labelMedium
                    )
                }
                // The 8 dp gap separates the badge from the table and exists only when a badge is
                // shown.
                Spacer(modifier = Modifier.height(8.dp))
            }
            // Each element maps field by field to one MODataTableItem in the same order, so three
            // elements yield three rows; a null secondaryValue or description is passed through as
            // null.
            val dataItems = elements.map { element ->
                MODataTableItem(
                    label = element.label,
                    value = element.value,
                    description = element.description,
                    secondaryValue = element.secondaryValue
                )
            }
            MODataTable(items = dataItems)
        }
    }
}

/**
 * Three elements with mixed optional fields: the second has no secondaryValue and the third has no
 * description. No badge or trailing content is passed.
 */
@Composable
@Preview(name = "Earth - Planet", showBackground = true)
private fun OrbitalDataCardPlanetPreview() {
    MOTheme(darkTheme = true) {
        OrbitalDataCard(
            elements = listOf(
                OrbitalElement(
                    label = "Semi-major axis",
                    value = "149,598,261 km",
                    secondaryValue = "1.00 AU",
                    description = "Average distance from Sun"
                ),
                OrbitalElement(
                    label = "Eccentricity",
                    value = "0.0167",
                    description = "Nearly circular orbit"
                ),
                OrbitalElement(
                    label = "Orbital period",
                    value = "365.25 days",
                    secondaryValue = "1.00 years"
                ),
            )
        )
    }
}

/**
 * Four elements, two of them without a secondaryValue, show rows that mix the optional fields.
 */
@Composable
@Preview(name = "Halley's Comet - Elliptical Orbit", showBackground = true)
private fun OrbitalDataCardCometPreview() {
    MOTheme(darkTheme = true) {
        OrbitalDataCard(
            elements = listOf(
                OrbitalElement(
                    label = "Semi-major axis",
                    value = "17.83 AU",
                    secondaryValue = "2,666,000,000 km",
                    description = "Very large orbit"
                ),
                OrbitalElement(
                    label = "Eccentricity",
                    value = "0.967",
                    description = "Highly elliptical"
                ),
                OrbitalElement(
                    label = "Orbital period",
                    value = "75.3 years",
                    secondaryValue = "27,454 days"
                ),
                OrbitalElement(
                    label = "Inclination",
                    value = "162.3°",
                    description = "Retrograde motion"
                )
            )
        )
    }
}

/**
 * Passes an empty list so that only the placeholder branch renders.
 */
@Composable
@Preview(name = "Empty State", showBackground = true)
private fun OrbitalDataCardEmptyPreview() {
    MOTheme(darkTheme = true) {
        OrbitalDataCard(elements = emptyList())
    }
}
