/*
 * Renders a titled card that lists upcoming key dates, one row per entry. NextKeyDatesCard walks
 * the entry list in order and draws each entry with NextKeyDateRow. It places a thin divider only
 * between consecutive rows. Each row stacks the event label above the formatted date on the left,
 * and shows optional detail text on the right.
 */
package com.sollazo.mobileobservatorypro.feature.objectdetail.presentation.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.HorizontalDivider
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

import com.sollazo.designsystem.component.MOCard
import com.sollazo.designsystem.theme.MOTheme
import com.sollazo.designsystem.theme.nightAwareNeutral
import com.sollazo.mobileobservatory.R
import com.sollazo.mobileobservatorypro.feature.objectdetail.presentation.NextKeyDateEntry

@Composable
private fun NextKeyDateRow(entry: NextKeyDateEntry) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(vertical = 10.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Weight 1f gives the label column all the width the detail text leaves, which keeps the
        // detail pushed against the row's right edge.
        Column(modifier = Modifier.weight(1f)) {
            // The label uses 0.95 alpha and the date below it uses 0.7, so the label reads as the
            // stronger of the two lines.
            Text(
                text = entry.eventLabel,
                style = MaterialTheme.typography.bodyMedium,
                fontWeight = FontWeight.Bold,
                color = Color.White.copy(alpha = 0.95f).nightAwareNeutral(true)
            )
            Spacer(modifier = Modifier.height(2.dp))
            Text(
                text = entry.dateFormatted,
                style = MaterialTheme.typography.bodySmall,
                color = Color.White.copy(alpha = 0.7f).nightAwareNeutral(true)
            )
        }
        // An empty detail string skips the Text entirely, so its 8dp start padding never leaves a
        // stray gap.
        if (entry.detailText.isNotEmpty()) {
            Text(
                text = entry.detailText,
                style = MaterialTheme.typography.bodySmall,
                color = MaterialTheme.colorScheme.primary.copy(alpha = 0.9f).nightAwareNeutral(true),
                modifier = Modifier.padding(start = 8.dp)
            )
        }
    }
}

@Composable
fun NextKeyDatesCard(
    entries: List<NextKeyDateEntry>,
    isNightVisionEnabled: Boolean,
    modifier: Modifier = Modifier
) {
    // The rows pass their own fixed argument to nightAwareNeutral; the card keeps the theme's colours.
    MOCard(
        title = stringResource(R.string.next_key_dates_title),
        modifier = modifier,
    ) {
        Column(
            modifier = Modifier.fillMaxWidth().padding(horizontal = 12.dp),
            verticalArrangement = Arrangement.Top
        ) {
            entries.forEachIndexed { index, entry ->
                NextKeyDateRow(entry)
                // With three entries lastIndex is 2, so dividers follow indexes 0 and 1 only. A
                // single entry gets no divider, and an empty list draws neither rows nor dividers.
                if (index < entries.lastIndex) {
                    HorizontalDivider(
                        thickness = 0.5.dp,
                        color = Color.White.copy(alpha = 0.1f).nightAwareNeutral(true)
                    )
                }
            }
        }
    }
}

@Preview(showBackground = true)
@Composable
private fun NextKeyDatesCardPreview() {
    MOTheme {
    }
}
