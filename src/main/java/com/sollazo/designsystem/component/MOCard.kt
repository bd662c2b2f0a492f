/*
 * Draws a rounded card surface with an optional tinted header, a divider and a padded content
 * column, and adds several dark-theme previews. The header can hold a title, a subtitle, an action
 * slot and a loading bar. The short overload wraps a plain message in a Text and passes it to the
 * slot-based overload as content. The slot-based overload decides which header parts to draw from
 * title, headerActions and isLoading, and it always draws the content column last. Text and
 * divider colors start as black or white with an alpha and then go through
 * nightAwareNeutral(true), so each preview runs them through the same adjustment.
 */
package com.sollazo.designsystem.component

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.sollazo.designsystem.theme.MOColors
import com.sollazo.designsystem.theme.MOTheme
import com.sollazo.designsystem.theme.nightAwareNeutral

/**
 * Message-only overload: it sets only title and modifier on the full overload, so subtitle,
 * actions, tint, padding and loading all keep their defaults.
 */
@Composable
fun MOCard(
    title: String,
    message: String,
    modifier: Modifier = Modifier,
) {
    MOCard(
        modifier = modifier,
        title = title,
    ) {
        // At 90% alpha the body text sits a step below the 95% title color used in the header.
        Text(
            text = message,
            style = MaterialTheme.typography.bodyMedium,
            color = Color.Black.copy(alpha = 0.9f).nightAwareNeutral(true),
        )
    }
}

/**
 * headerTint's default reads MaterialTheme at the call site, so it follows the enclosing theme;
 * pass null to draw the header with no background. progress is read only while isLoading is true.
 */
@Composable
fun MOCard(
    modifier: Modifier = Modifier,
    title: String? = null,
    subtitle: String? = null,
    headerActions: (@Composable RowScope.() -> Unit)? = null,
    headerTint: Color? = MaterialTheme.colorScheme.primary.copy(alpha = 0.35F),
    background: Color = MOColors.surfaceCard,
    outsideHorizontal: Dp = 0.dp,
    outsideVertical: Dp = 8.dp,
    headerHorizontal: Dp = 16.dp,
    contentPadding: Dp = 12.dp,
    isLoading: Boolean = false,
    progress: Float? = null,
    content: @Composable ColumnScope.() -> Unit,
) {
    // Padding comes after fillMaxWidth, so the outer margin is taken from inside the width the
    // caller allows. For example, Modifier.width(320.dp) with outsideHorizontal = 16.dp leaves a
    // 288dp-wide card.
    Surface(
        modifier = modifier
            .fillMaxWidth()
            .padding(horizontal = outsideHorizontal, vertical = outsideVertical),
        shape = RoundedCornerShape(12.dp),
        color = background,
    ) {
        Column(modifier = Modifier.fillMaxWidth()) {
            // The header exists for a title, an action slot or a loading bar. A subtitle on its
            // own draws nothing, because it is only read inside the title branch below.
            if (title != null || headerActions != null || isLoading) {
                Column(
                    modifier = Modifier
                        .fillMaxWidth()
                        .then(if (headerTint != null) Modifier.background(headerTint, RectangleShape) else Modifier),
                ) {
                    // With isLoading true and no title or actions, this row is skipped. The header
                    // then shows only the 2dp bar on the tint.
                    if (title != null || headerActions != null) {
                        Row(
                            modifier = Modifier
                                .fillMaxWidth()
                                .padding(
                                    horizontal = headerHorizontal,
                                    vertical = 12.dp,
                                ),
                            verticalAlignment = Alignment.CenterVertically,
                        ) {
                            if (title != null) {
                                // weight(1f) lets the title column take the leftover width, which
                                // pushes headerActions to the end. With no title, the actions
                                // start at the left padding instead.
                                Column(modifier = Modifier.weight(1f)) {
                                    Text(
                                        text = title,
                                        style = MaterialTheme.typography.titleSmall,
                                        fontWeight = FontWeight.Bold,
                                        color = Color.Black.copy(alpha = 0.95f).nightAwareNeutral(true),
                                    )
                                    if (subtitle != null) {
                                        Spacer(Modifier.height(4.dp))
                                        Text(
                                            text = subtitle,
                                            style = MaterialTheme.typography.bodySmall,
                                            color = Color.Black.copy(alpha = 0.6f).nightAwareNeutral(true),
                                        )
                                    }
                                }
                            }
                            // Passing the Row's scope lets action content use RowScope modifiers
                            // such as weight or align.
                            headerActions?.invoke(this)
                        }
                    }
                    if (isLoading) {
                        // A non-null progress gives a determinate bar; 0.40f fills 40% of the
                        // width. A null progress gives an indeterminate bar instead.
                        if (progress != null) {
                            LinearProgressIndicator(
                                progress = { progress },
                                modifier = Modifier
                                    .fillMaxWidth()
                                    .height(2.dp),
                                color = MaterialTheme.colorScheme.onPrimary,
                                trackColor = MaterialTheme.colorScheme.primary.copy(alpha = 0.3f),
                            )
                        } else {
                            LinearProgressIndicator(
                                modifier = Modifier
                                    .fillMaxWidth()
                                    .height(2.dp),
                                color = MaterialTheme.colorScheme.onPrimary,
                                trackColor = MaterialTheme.colorScheme.primary.copy(alpha = 0.3f),
                            )
                        }
                    }
                }
                // The divider sits outside the tinted column and needs a title or actions, so a
                // loading-only header gets no divider.
                if (title != null || headerActions != null) {
                    HorizontalDivider(
                        thickness = 0.5.dp,
                        color = Color.Black.copy(alpha = 0.08f).nightAwareNeutral(true),
                    )
                }
            }
            // The content always renders with contentPadding on all four sides, whether or not a
            // header was drawn.
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(contentPadding),
            ) {
                // The content runs in ColumnScope, so its children stack vertically.
                content()
            }
        }
    }
}

/**
 * Every preview wraps its card in MOTheme(darkTheme = true), so they show the dark variant only.
 */
@Preview
@Composable
fun MOCardAstronomyPreview() {
    MOTheme(darkTheme = true) {
        MOCard(
            title = "Mobile Observatory",
            subtitle = "Open-source astrophotography",
            headerActions = { MOButton(text = "Connect", onClick = {}) },
            modifier = Modifier.width(320.dp),
        ) {
            Text(
                text = "Telescope mount tracking",
                style = MaterialTheme.typography.bodySmall,
                color = Color.White.nightAwareNeutral(true),
            )
            Text(
                text = "Polar alignment: 0.3\u00B0 error",
                style = MaterialTheme.typography.bodySmall,
                color = Color.White.copy(alpha = 0.8f).nightAwareNeutral(true),
            )
            Text(
                text = "ZWO ASI294 MC Pro \u00B7 mono sensor",
                style = MaterialTheme.typography.bodySmall,
                color = Color.White.copy(alpha = 0.8f).nightAwareNeutral(true),
            )
        }
    }
}

@Preview
@Composable
fun MOCardFullWidthPreview() {
    MOTheme(darkTheme = true) {
        MOCard(
            title = "Observation Log",
            headerActions = {
                MOButton(text = "Export", onClick = {})
            },
            modifier = Modifier.fillMaxSize(),
        ) {
            // i runs from 0 to 4, matching the five entries in each parallel list. The lists are
            // rebuilt on every iteration, and a divider follows each row, including the last.
            repeat(5) { i ->
                val dates = listOf("January 29", "February 14", "March 7", "April 3", "May 19")
                val types = listOf("Light frames", "Dark frames", "Flat frames", "Bias frames", "Calibration")
                val times = listOf("02h 15m", "00h 45m", "00h 30m", "00h 15m", "01h 20m")
                // SpaceBetween keeps the date and type column on the left and the duration on the
                // right.
                Row(
                    modifier = Modifier.fillMaxWidth(),
                    horizontalArrangement = Arrangement.SpaceBetween,
                ) {
                    Column {
                        Text(
                            text = dates[i],
                            style = MaterialTheme.typography.bodyMedium,
                            fontWeight = FontWeight.Bold,
                            color = Color.Black.nightAwareNeutral(true),
                        )
                        Text(
                            text = types[i],
                            style = MaterialTheme.typography.bodySmall,
                            color = Color.Black.copy(alpha = 0.6f).nightAwareNeutral(true),
                        )
                    }
                    Text(
                        text = times[i],
                        style = MaterialTheme.typography.bodyMedium,
                        color = Color.Black.nightAwareNeutral(true),
                    )
                }
                HorizontalDivider(
                    thickness = 0.5.dp,
                    color = Color.Black.copy(alpha = 0.08f).nightAwareNeutral(true),
                )
            }
        }
    }
}

@Preview
@Composable
fun MOCardNoTitlePreview() {
    MOTheme(darkTheme = true) {
        // With no title, no actions and no loading, the whole header block is skipped; the card is
        // just the surface and the padded content.
        MOCard(
            modifier = Modifier.width(280.dp),
        ) {
            Text(
                text = "No title (delineate only)",
                style = MaterialTheme.typography.bodySmall,
                color = Color.Black.nightAwareNeutral(true),
            )
        }
    }
}

@Preview
@Composable
fun MOCardWithActionsPreview() {
    MOTheme(darkTheme = true) {
        MOCard(
            title = "Guiding Module",
            headerActions = {
                Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                    MOButton(text = "Edit", variant = MOButtonVariant.Outlined, onClick = {})
                    MOButton(text = "Remove", onClick = {})
                }
            },
            modifier = Modifier.width(320.dp),
        ) {
            Text(
                text = "Enable PHD2 integration",
                style = MaterialTheme.typography.bodySmall,
                color = Color.Black.nightAwareNeutral(true),
            )
            Text(
                text = "Polar alignment: 0.3\u00B0 error",
                style = MaterialTheme.typography.bodySmall,
                color = Color.Black.copy(alpha = 0.8f).nightAwareNeutral(true),
            )
            Text(
                text = "Auto exposure (25%)",
                style = MaterialTheme.typography.bodySmall,
                color = Color.Black.copy(alpha = 0.8f).nightAwareNeutral(true),
            )
        }
    }
}

@Preview
@Composable
fun MOCardWithProgressPreview() {
    MOTheme(darkTheme = true) {
        // isLoading with progress 0.40f draws a determinate bar at 40% under the header row, and
        // the divider follows it.
        MOCard(
            title = "Loading Data",
            headerActions = {
                MOButton(text = "Cancel", onClick = {})
            },
            isLoading = true,
            progress = 0.40f,
            modifier = Modifier.width(320.dp),
        ) {
            Text(
                text = "Import files\u2026",
                style = MaterialTheme.typography.bodySmall,
                color = Color.Black.nightAwareNeutral(true),
            )
            Text(
                text = "0.4 GB / 1.0 GB",
                style = MaterialTheme.typography.bodySmall,
                color = Color.Black.copy(alpha = 0.8f).nightAwareNeutral(true),
            )
        }
    }
}
