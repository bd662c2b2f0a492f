/*
 * Renders moon phase entries inside a titled card, turning each MoonPhaseEntry into one
 * MODataTableItem in list order, with the phase name as label, the date-time as value, its
 * description and its icon. An empty list shows a single dash placeholder instead of a table. The
 * optional header slot goes straight to the card's header actions. A preview renders two sample
 * entries.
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
import com.sollazo.designsystem.theme.MOTheme
import com.sollazo.designsystem.theme.nightAwareNeutral
import com.sollazo.mobileobservatory.R

/**
 * Moon phases card. Uses [MOCard] and [MODataTable] to show phase name, time, and
 * a short note.
 *
 * Optional [content] is placed in the card header.
 */
@Composable
fun MoonPhasesCard(
    series: List<MoonPhaseEntry>,
    modifier: Modifier = Modifier,
    content: (@Composable RowScope.() -> Unit)? = null
) {
    // Title and subtitle come from string resources. The caller's modifier is applied to the card,
    // not to the table or the placeholder.
    MOCard(
        modifier = modifier,
        title = stringResource(R.string.moon_phases_card_title),
        subtitle = stringResource(R.string.moon_phases_card_subtitle),
        headerActions = content
    ) {
        // The body is either the table or a placeholder. A two-entry list, as in the preview,
        // gives a two-row table in the same order.
        if (series.isNotEmpty()) {
            MODataTable(
                items = series.map { entry ->
                    MODataTableItem(
                        label = entry.phaseName,
                        value = entry.dateTime,
                        description = entry.description,
                        leadingIconResId = entry.iconResId
                    )
                }
            )
        } else {
            // The dash is drawn in half-alpha white, so an empty series still puts visible text in
            // the card body rather than leaving it blank.
            Text(
                text = "—",
                style = MaterialTheme.typography.bodyMedium,
                color = Color.White.copy(alpha = 0.5f).nightAwareNeutral(true),
                modifier = Modifier.padding(horizontal = 12.dp, vertical = 8.dp)
            )
        }
    }
}

@Preview
@Composable
private fun MoonPhasesCardPreview() {
    // Wraps the card in MOTheme with darkTheme set to true, the setting every preview in these
    // files uses.
    MOTheme(darkTheme = true) {
        MoonPhasesCard(
            series = listOf(
                MoonPhaseEntry(
                    phaseName = "New Moon",
                    dateTime = "11 Feb, 14:30",
                    description = "Sunrise 06:24, Sunset 17:48",
                    iconResId = R.drawable.ic_moon_new
                ),
                MoonPhaseEntry(
                    phaseName = "Full Moon",
                    dateTime = "25 Feb, 02:15",
                    description = "Sunrise 06:20, Sunset 17:52",
                    iconResId = R.drawable.ic_moon_full
                )
            )
        )
    }
}
