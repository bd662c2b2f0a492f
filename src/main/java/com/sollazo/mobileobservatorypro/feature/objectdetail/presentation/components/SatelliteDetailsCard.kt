/*
 * Renders a satellite's detail facts as a Compose card: summary, orbit and launch fact tables,
 * then a list of tappable source links, all inside an MOCard. Each section returns before emitting
 * anything when its list is empty, so the card shows only sections that have data. Fact rows and
 * source rows use the same alternating shading, based on each row's index within its own section.
 * Tapping a source row passes its url to the platform's LocalUriHandler.
 */
package com.sollazo.mobileobservatorypro.feature.objectdetail.presentation.components

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.platform.LocalUriHandler
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.sollazo.designsystem.component.MOCard
import com.sollazo.designsystem.theme.MOTheme
import com.sollazo.mobileobservatory.R
import com.sollazo.mobileobservatorypro.feature.objectdetail.domain.model.SatelliteDetailContent
import com.sollazo.mobileobservatorypro.feature.objectdetail.domain.model.SatelliteFactRow
import com.sollazo.mobileobservatorypro.feature.objectdetail.domain.model.SatelliteSourceLink

/**
 * The title comes from a string resource. loadingContent is passed unchanged to MOCard as
 * headerActions, and its RowScope receiver lets the caller place items in the header row.
 */
@Composable
fun SatelliteDetailsCard(
    content: SatelliteDetailContent,
    modifier: Modifier = Modifier,
    loadingContent: (@Composable RowScope.() -> Unit)? = null
) {
    MOCard(
        modifier = modifier,
        title = stringResource(R.string.satellite_properties_title),
        headerActions = loadingContent
    ) {
        // An empty section emits no layout child, so the 14.dp spacing only falls between sections
        // that are actually shown.
        Column(
            modifier = Modifier.fillMaxWidth(),
            verticalArrangement = Arrangement.spacedBy(14.dp),
            horizontalAlignment = Alignment.Start
        ) {
            // The sections always appear in this order: summary, orbit, launch, then sources.
            SatelliteFactSection(
                title = stringResource(R.string.satellite_details_summary_section),
                rows = content.summaryFacts
            )
            SatelliteFactSection(
                title = stringResource(R.string.satellite_details_orbit_section),
                rows = content.orbitFacts
            )
            SatelliteFactSection(
                title = stringResource(R.string.satellite_details_launch_section),
                rows = content.launchFacts
            )
            // Sources come last, and they open with their own divider to set them apart from the
            // fact tables.
            SatelliteSourcesSection(content.sourceLinks)
        }
    }
}

@Preview(showBackground = true, backgroundColor = 0xFF000000)
@Composable
private fun SatelliteDetailsCardPreview() {
    MOTheme(darkTheme = true) {
    }
}

// Renders nothing when the section has no rows.
@Composable
private fun SatelliteFactSection(
    title: String,
    rows: List<SatelliteFactRow>
) {
    if (rows.isEmpty()) return

    Column(
        modifier = Modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.spacedBy(8.dp),
        horizontalAlignment = Alignment.Start
    ) {
        SatelliteSectionTitle(title)
        // Rounding the corners here clips only the outer corners of the first and last rows,
        // because each row paints a square background.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .clip(RoundedCornerShape(6.dp)),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // The index restarts at zero in each section, so every table's first row gets the
            // surfaceVariant shade.
            rows.forEachIndexed { index, row ->
                SatelliteFactTableRow(
                    label = row.label,
                    value = row.value,
                    index = index
                )
            }
        }
    }
}

@Composable
private fun SatelliteFactTableRow(
    label: String,
    value: String,
    index: Int,
    modifier: Modifier = Modifier,
) {
    // Alternating row shading by index
    val backgroundColor = if (index % 2 == 0) {
        // Even indices (0, 2, …) use surfaceVariant at 0.72 alpha, and odd indices (1, 3, …) use
        // surface at 0.78 alpha.
        MaterialTheme.colorScheme.surfaceVariant.copy(alpha = 0.72f)
    } else {
        MaterialTheme.colorScheme.surface.copy(alpha = 0.78f)
    }

    // The weights split the width left after 24.dp of horizontal padding and 12.dp of spacing. For
    // example, a 300.dp row leaves 264.dp, giving the label about 100.3.dp and the value about
    // 163.7.dp. Neither Text sets maxLines, so long text wraps within its share.
    Row(
        modifier = modifier
            .fillMaxWidth()
            .background(backgroundColor, RectangleShape)
            .padding(horizontal = 12.dp, vertical = 9.dp),
        horizontalArrangement = Arrangement.spacedBy(12.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Text(
            text = label,
            modifier = Modifier.weight(0.38f),
            color = MaterialTheme.colorScheme.onSurface.copy(alpha = 0.72f),
            style = MaterialTheme.typography.bodyMedium,
            fontWeight = FontWeight.Medium,
        )
        Text(
            text = value,
            modifier = Modifier.weight(0.62f),
            color = MaterialTheme.colorScheme.onSurface.copy(alpha = 0.96f),
            style = MaterialTheme.typography.bodyMedium,
        )
    }
}

/**
 * Both the fact sections and the sources section use this title, so their headings look the same.
 */
@Composable
private fun SatelliteSectionTitle(title: String) {
    Text(
        text = title,
        modifier = Modifier.padding(bottom = 2.dp),
        color = MaterialTheme.colorScheme.onSurface,
        style = MaterialTheme.typography.titleSmall,
        fontWeight = FontWeight.Medium,
    )
}

// Renders nothing when there are no source links; each row opens its link.
@Composable
private fun SatelliteSourcesSection(
    rows: List<SatelliteSourceLink>,
) {
    if (rows.isEmpty()) return

    // The handler is read once per composition of this section and shared by every row's click
    // lambda.
    val uriHandler = LocalUriHandler.current

    Column(
        modifier = Modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.spacedBy(8.dp),
        horizontalAlignment = Alignment.Start,
    ) {
        HorizontalDivider(
            color = MaterialTheme.colorScheme.onSurface.copy(alpha = 0.12f),
        )
        SatelliteSectionTitle(stringResource(R.string.satellite_details_sources_section))

        Column(
            modifier = Modifier
                .fillMaxWidth()
                .clip(RoundedCornerShape(6.dp)),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            // This repeats the parity shading from SatelliteFactTableRow instead of calling it, so
            // the two colour rules must be changed together.
            rows.forEachIndexed { index, row ->
                val backgroundColor = if (index % 2 == 0) {
                    MaterialTheme.colorScheme.surfaceVariant.copy(alpha = 0.72f)
                } else {
                    MaterialTheme.colorScheme.surface.copy(alpha = 0.78f)
                }
                // Keying on uriHandler and row keeps the same lambda across recompositions until
                // either key changes.
                val onClick = remember(uriHandler, row) {
                    { uriHandler.openUri(row.url) }
                }

                // clickable comes before padding, so the padded area is part of the tap target.
                // background comes before clickable, so the shading sits under the click
                // indication.
                Column(
                    modifier = Modifier
                        .fillMaxWidth()
                        .background(backgroundColor, RectangleShape)
                        .clickable(onClick = onClick)
                        .padding(horizontal = 12.dp, vertical = 9.dp),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start,
                ) {
                    Text(
                        text = row.label,
                        color = MaterialTheme.colorScheme.onSurface.copy(alpha = 0.96f),
                        style = MaterialTheme.typography.bodyMedium,
                        fontWeight = FontWeight.Medium,
                    )
                    // The URL is kept to one line and ends with an ellipsis when too long, while
                    // the label above it may wrap.
                    Text(
                        text = row.url,
                        color = MaterialTheme.colorScheme.onSurface.copy(alpha = 0.68f),
                        style = MaterialTheme.typography.bodySmall,
                        maxLines = 1,
                        overflow = TextOverflow.Ellipsis,
                    )
                }
            }
        }
    }
}
