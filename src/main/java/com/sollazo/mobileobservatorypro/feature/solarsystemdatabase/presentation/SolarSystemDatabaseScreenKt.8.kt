/*
 * Renders a card of physical properties for solar system bodies: a table, then a source note. The
 * table has two halves. On the left is a fixed 148 dp column of body names and icons. On the right
 * are property columns that scroll sideways under one shared scroll state. One column list
 * supplies the header row and every data row, so each column's header and cells always have the
 * same width. Both halves pick row backgrounds by the same index rule, and their cell heights
 * match, so a body's name stays level with its values.
 */
package com.sollazo.mobileobservatorypro.feature.solarsystemdatabase.presentation

import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.rememberScrollState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.sollazo.designsystem.component.MOCard
import com.sollazo.mobileobservatory.R
import com.sollazo.mobileobservatorypro.feature.solarsystemdatabase.domain.model.SolarSystemPhysicalPropertyRow

@Composable
private fun SolarSystemPhysicalPropertiesCard(
    rows: List<SolarSystemPhysicalPropertyRow>,
    colors: SolarSystemOverviewColors,
) {
    // Content padding is zero so the table can run to the card's edges; the note below gets its
    // own 12 dp horizontal padding instead.
    MOCard(
        header = stringResource(R.string.solar_system_database_physical_title),
        subHeader = stringResource(R.string.solar_system_database_physical_subtitle),
        headerColor = colors.cardTitleBackground,
        containerColor = colors.cardBackground,
        contentPadding = 0.dp,
    ) {
        SolarSystemPhysicalPropertiesTable(rows = rows, colors = colors, modifier = Modifier.fillMaxWidth())
        Spacer(modifier = Modifier.height(8.dp))
        SourceText(
            text = stringResource(R.string.solar_system_database_physical_note),
            colors = colors,
            modifier = Modifier.padding(horizontal = 12.dp),
        )
        Spacer(modifier = Modifier.height(12.dp))
    }
}

@Composable
private fun SolarSystemPhysicalPropertiesTable(
    rows: List<SolarSystemPhysicalPropertyRow>,
    colors: SolarSystemOverviewColors,
    modifier: Modifier = Modifier,
) {
    // The scroll state is remembered across recompositions. It is attached once, to the whole
    // right-hand column, so the header row and all data rows scroll as one block.
    val scrollState = rememberScrollState()
    // The list is rebuilt on each composition because the headers come from stringResource. Its
    // order is the on-screen column order. The widths add up to 1028 dp
    // (132+118+132+104+104+112+112+132+82), which is why this half needs horizontal scrolling.
    val columns = listOf(
        SolarSystemPhysicalColumn(
            header = stringResource(R.string.solar_system_database_physical_column_type),
            width = 132.dp,
            value = { row -> stringResource(row.row.typeLabelRes) },
        ),
        SolarSystemPhysicalColumn(
            header = stringResource(R.string.solar_system_database_physical_column_diameter),
            width = 118.dp,
            value = { row -> row.diameter },
        ),
        SolarSystemPhysicalColumn(
            header = stringResource(R.string.solar_system_database_physical_column_mass),
            width = 132.dp,
            value = { row -> row.mass },
        ),
        SolarSystemPhysicalColumn(
            header = stringResource(R.string.solar_system_database_physical_column_gravity),
            width = 104.dp,
            value = { row -> row.surfaceGravity },
        ),
        SolarSystemPhysicalColumn(
            header = stringResource(R.string.solar_system_database_physical_column_density),
            width = 104.dp,
            value = { row -> row.density },
        ),
        SolarSystemPhysicalColumn(
            header = stringResource(R.string.solar_system_database_physical_column_rotation),
            width = 112.dp,
            value = { row -> row.rotationDayLength },
        ),
        SolarSystemPhysicalColumn(
            header = stringResource(R.string.solar_system_database_physical_column_orbit),
            width = 112.dp,
            value = { row -> row.orbitalPeriod },
        ),
        SolarSystemPhysicalColumn(
            header = stringResource(R.string.solar_system_database_physical_column_distance),
            width = 132.dp,
            value = { row -> row.meanDistance },
        ),
        SolarSystemPhysicalColumn(
            header = stringResource(R.string.solar_system_database_physical_column_moons),
            width = 82.dp,
        ) { row ->
            row.row.numberOfMoons.toString()
        },
    )

    Row(modifier = modifier) {
        // Fixed body column; the property columns beside it scroll horizontally.
        Column(modifier = Modifier.widthIn(min = 148.dp, max = 148.dp)) {
            // This header cell is 34 dp tall, like the property header cells, so both halves start
            // their data rows at the same height.
            SolarSystemPhysicalTableCell(
                value = stringResource(R.string.solar_system_database_physical_column_body),
                colors = colors,
                container = colors.cardTitleBackground,
                height = 34.dp,
                bold = true,
            )
            // An even index gets statRowA and an odd index gets statRowB, so rows 0, 2, 4 share
            // one colour and rows 1, 3, 5 the other. The data rows below use the same rule and the
            // same 40 dp height. Changing either on one side only would put body names out of line
            // with their values.
            rows.forEachIndexed { index, row ->
                SolarSystemPhysicalBodyCell(
                    value = stringResource(row.row.localizedName),
                    iconRes = row.row.iconRes,
                    colors = colors,
                    container = if (index.rem(2) == 0) colors.statRowA else colors.statRowB,
                    height = 40.dp,
                )
            }
        }
        // weight(1f) gives this column whatever width is left after the fixed 148 dp.
        // horizontalScroll then lets its rows grow wider than that space.
        Column(
            modifier = Modifier
                .weight(1f)
                .horizontalScroll(scrollState),
        ) {
            Row {
                columns.forEach { column ->
                    SolarSystemPhysicalTableCell(
                        value = column.header,
                        colors = colors,
                        container = colors.cardTitleBackground,
                        height = 34.dp,
                        width = column.width,
                        bold = true,
                    )
                }
            }
            // The rows are walked in the same order as the body column, so the n-th data row
            // belongs to the n-th body name.
            rows.forEachIndexed { index, row ->
                Row {
                    // Each column's value lambda picks that row's field. For the moons column, the
                    // lambda turns the count into text.
                    columns.forEach { column ->
                        SolarSystemPhysicalTableCell(
                            value = column.value(row),
                            colors = colors,
                            container = if (index.rem(2) == 0) colors.statRowA else colors.statRowB,
                            height = 40.dp,
                            width = column.width,
                        )
                    }
                }
            }
        }
    }
}
