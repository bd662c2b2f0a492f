/*
 * Shows physical properties of a celestial object as rows of an MODataTable inside an MOCard whose
 * title and subtitle come from string resources. Each PhysicalProperty is copied field by field
 * into an MODataTableItem, keeping list order. The optional trailing composable becomes the card's
 * header actions. An empty list draws a single placeholder text instead of the table, and unlike
 * the orbital card no badge line or red-filter state is involved. The private previews wrap the
 * card in MOTheme with darkTheme set to true.
 */
package com.sollazo.designsystem.component

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.sollazo.designsystem.theme.MOTheme
import com.sollazo.designsystem.theme.nightAwareNeutral
import com.sollazo.mobileobservatory.R

/**
 * Card component that displays categorized physical properties for celestial objects.
 */
@Composable
fun PhysicalDataCard(
    properties: List<PhysicalProperty>,
    modifier: Modifier = Modifier,
    trailing: @Composable (RowScope.() -> Unit)? = null,
) {
    // Only the modifier and trailing content come from the caller; the title and subtitle are
    // fixed string resources, so every instance shows the same header text.
    MOCard(
        modifier = modifier,
        title = stringResource(R.string.physical_data_card_title),
        subtitle = stringResource(R.string.physical_data_card_subtitle),
        headerActions = trailing
    ) {
        // An empty properties list skips the mapping and MODataTable entirely and shows only the
        // no-data message with 12 dp horizontal padding.
        if (properties.isEmpty()) {
            // The placeholder colour is black at 0.6 alpha passed through nightAwareNeutral(true),
            // the same styling as the orbital card's empty state.
            Text(
                text = stringResource(R.string.no_physical_data_available),
                color = Color.Black.copy(alpha = 0.6f).nightAwareNeutral(true),
                fontSize = 15.sp,
                style = MaterialTheme.typography.bodyMedium,
                modifier = Modifier.padding(horizontal = 12.dp)
            )
        } else {
            // One MODataTableItem is made per property in input order, so four properties produce
            // four rows. A null secondaryValue or description is forwarded as null, and
            // MODataTable decides how it appears.
            val dataItems = properties.map { property ->
                MODataTableItem(
                    label = property.label,
                    value = property.value,
                    description = property.description,
                    secondaryValue = property.secondaryValue
                )
            }

            MODataTable(items = dataItems)
        }
    }
}

/**
 * Four properties mixing optional fields: one has both secondaryValue and description, two have
 * only secondaryValue and one has only a description.
 */
@Composable
@Preview(name = "Jupiter - Gas Giant Planet", showBackground = true)
private fun PhysicalDataCardPlanetPreview() {
    MOTheme(darkTheme = true) {
        PhysicalDataCard(
            properties = listOf(
                PhysicalProperty(
                    label = "Mass",
                    value = "1.90 × 10²⁷ kg",
                    secondaryValue = "318 Earth masses",
                    description = "Largest planet in solar system"
                ),
                PhysicalProperty(
                    label = "Mean radius",
                    value = "69,911 km",
                    secondaryValue = "11.2 Earth radii"
                ),
                PhysicalProperty(
                    label = "Composition",
                    value = "90% H₂, 10% He",
                    description = "Similar to a star"
                ),
                PhysicalProperty(
                    label = "Atmospheric pressure",
                    value = "1 bar (visible layer)",
                    secondaryValue = "~100 bar (crushing)"
                ),
            )
        )
    }
}

/**
 * The last property has neither optional field, so the preview includes a row with a bare label
 * and value.
 */
@Composable
@Preview(name = "Sun - Star", showBackground = true)
private fun PhysicalDataCardStarPreview() {
    MOTheme(darkTheme = true) {
        PhysicalDataCard(
            properties = listOf(
                PhysicalProperty(
                    label = "Mass",
                    value = "1.989 × 10³⁰ kg",
                    secondaryValue = "333,000 Earth masses"
                ),
                PhysicalProperty(
                    label = "Mean radius",
                    value = "695,700 km",
                    secondaryValue = "109 Earth radii"
                ),
                PhysicalProperty(
                    label = "Composition",
                    value = "75% H, 24% He",
                    description = "Plus trace heavier elements"
                ),
                PhysicalProperty(
                    label = "Core pressure",
                    value = "2.6 × 10¹¹ bar"
                ),
            )
        )
    }
}

/**
 * Every property except the last carries a secondaryValue and none has a description, so this
 * preview shows secondary values on their own.
 */
@Composable
@Preview(name = "With Secondary Values", showBackground = true)
private fun PhysicalDataCardWithSecondaryPreview() {
    MOTheme(darkTheme = true) {
        PhysicalDataCard(
            properties = listOf(
                PhysicalProperty(
                    label = "Mass",
                    value = "1.989 × 10³⁰ kg",
                    secondaryValue = "333,000 Earth masses"
                ),
                PhysicalProperty(
                    label = "Equatorial radius",
                    value = "696,000 km",
                    secondaryValue = "109 Earth radii"
                ),
                PhysicalProperty(
                    label = "Surface gravity",
                    value = "274 m/s²",
                    secondaryValue = "28× Earth gravity"
                ),
                PhysicalProperty(
                    label = "Density",
                    value = "1.41 g/cm³"
                ),
            )
        )
    }
}

/**
 * Exercises the empty-list branch, where only the placeholder text is drawn.
 */
@Composable
@Preview(name = "Empty State", showBackground = true)
private fun PhysicalDataCardEmptyPreview() {
    MOTheme(darkTheme = true) {
        PhysicalDataCard(properties = emptyList())
    }
}
