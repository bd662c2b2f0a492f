/*
 * Draws a numeric or dot badge either attached to caller-supplied content (MOBadge) or on its own
 * (MOBadgeStandalone), and hides it whenever the count is missing or not positive. MOBadge places
 * the badge with Material 3 BadgedBox, which anchors the badge slot to the content slot. Both
 * functions share one rule for the label: counts above maxCount collapse to maxCount followed by
 * "+". The Dot variant draws an 8dp circle in containerColor. The previews exercise each branch,
 * including the hidden and truncated cases.
 */
package com.sollazo.designsystem.component

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Email
import androidx.compose.material.icons.filled.Notifications
import androidx.compose.material.icons.filled.Star
import androidx.compose.material3.Badge
import androidx.compose.material3.BadgedBox
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.layout
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.sollazo.designsystem.theme.MOTheme

/**
 * MOBadge — count/status badge that wraps any content composable.
 *
 * Uses M3's [BadgedBox] internally. Only renders the badge when [count] > 0.
 *
 * When [count] exceeds [maxCount], displays "99+" style truncation.
 *
 * @param count Number to display. Badge is hidden when 0 or null.
 * @param variant Display style — [MOBadgeVariant.Count] shows a number pill, [MOBadgeVariant.Dot] shows a simple dot.
 * @param maxCount Maximum number before truncation. Displays "...+" when exceeded. Default: 99.
 * @param containerColor Badge background. Defaults to [MaterialTheme.colorScheme.error].
 * @param contentColor Badge text color. Defaults to [MaterialTheme.colorScheme.onError].
 * @param content The content to badge (typically an Icon).
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun MOBadge(
    modifier: Modifier = Modifier,
    count: Int? = null,
    variant: MOBadgeVariant = MOBadgeVariant.Count,
    maxCount: Int = 99,
    containerColor: Color = MaterialTheme.colorScheme.error,
    contentColor: Color = MaterialTheme.colorScheme.onError,
    content: @Composable () -> Unit,
) {
    // Negative counts also take this branch, so for MOBadge, -1 looks the same as 0 or null: the
    // content is drawn bare, with no BadgedBox around it.
    if (count == null || count <= 0) {
        // No badge — just render content directly
        content()
        return
    }

    // BadgedBox lays out the badge lambda over the content lambda, so content() is called in
    // exactly one of the two branches, never both.
    BadgedBox(
        modifier = modifier,
        badge = {
            Box(
                modifier = Modifier.layout { measurable, constraints ->
                    val placeable = measurable.measure(constraints)
                    // The wrapper measures the badge with the constraints it receives and reports
                    // exactly that size. It places the badge unshifted at the top-left of its own
                    // bounds, so BadgedBox's positioning applies to the badge's true measured
                    // size.
                    layout(placeable.width, placeable.height) {
                        placeable.placeRelative(0, 0)
                    }
                },
            ) {
                // By this point the count is at least 1, so both variants are always drawn. Only
                // the Count variant ever shows the number.
                when (variant) {
                    MOBadgeVariant.Count -> {
                        Badge(
                            containerColor = containerColor,
                            contentColor = contentColor,
                        ) {
                            // The test is strictly greater than. With the default maxCount of 99,
                            // a count of 99 shows "99" and a count of 150 shows "99+". The
                            // truncated text comes from maxCount itself, so maxCount = 3 with
                            // count = 5 gives "3+".
                            val displayCount = if (count > maxCount) "${maxCount}+" else count.toString()
                            Text(
                                text = displayCount,
                                style = MaterialTheme.typography.labelSmall.copy(
                                    fontWeight = FontWeight.Medium,
                                    fontSize = 10.sp,
                                ),
                            )
                        }
                    }
                    // The dot ignores both the count value and contentColor. Its only inputs are
                    // the fixed 8dp size and containerColor.
                    MOBadgeVariant.Dot -> {
                        Box(
                            modifier = Modifier
                                .size(8.dp)
                                .background(containerColor, CircleShape)
                        )
                    }
                }
            }
        },
    ) {
        // The content is the anchor that BadgedBox positions the badge against, and it is always
        // drawn once the badge is shown.
        content()
    }
}

/**
 * Standalone badge without wrapping content.
 */
@Composable
fun MOBadgeStandalone(
    modifier: Modifier = Modifier,
    count: Int? = null,
    variant: MOBadgeVariant = MOBadgeVariant.Count,
    maxCount: Int = 99,
    containerColor: Color = MaterialTheme.colorScheme.error,
    contentColor: Color = MaterialTheme.colorScheme.onError,
) {
    // Returning here emits nothing at all, so a parent Row or Column gets no child and no spacing
    // slot for a null, zero or negative count.
    if (count == null || count <= 0) return

    when (variant) {
        MOBadgeVariant.Count -> {
            Badge(
                modifier = modifier,
                containerColor = containerColor,
                contentColor = contentColor,
            ) {
                // Same truncation as MOBadge: 99 renders "99" and 100 renders "99+" with the
                // default maxCount.
                val displayCount = if (count > maxCount) "${maxCount}+" else count.toString()
                Text(
                    text = displayCount,
                    style = MaterialTheme.typography.labelSmall.copy(
                        fontWeight = FontWeight.Medium,
                        fontSize = 10.sp,
                    ),
                )
            }
        }
        MOBadgeVariant.Dot -> {
            // The caller's modifier comes before size and background, so any padding it adds lies
            // outside the background. Both are applied after it, so the circle is still 8dp.
            Box(
                modifier = modifier
                    .size(8.dp)
                    .background(containerColor, CircleShape)
            )
        }
    }
}

// ---------------------------------------------------------------------------
// Previews
// ---------------------------------------------------------------------------

@Preview(name = "MOBadge With Count", showBackground = true)
@Composable
private fun MOBadgeWithCountPreview() {
    // MOTheme supplies the MaterialTheme colors that the defaults for containerColor (error) and
    // contentColor (onError) read from.
    MOTheme {
        Row(
            modifier = Modifier.padding(24.dp),
            horizontalArrangement = Arrangement.spacedBy(16.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            MOBadge(count = 3) {
                Icon(Icons.Default.Email, "Count badge")
            }
        }
    }
}

@Preview(name = "MOBadge With Dot", showBackground = true)
@Composable
private fun MOBadgeWithDotPreview() {
    MOTheme {
        Row(
            modifier = Modifier.padding(24.dp),
            horizontalArrangement = Arrangement.spacedBy(16.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // A count of 1 is the smallest value that shows the dot. With 0 the dot would be
            // hidden, just like a count badge.
            MOBadge(count = 1, variant = MOBadgeVariant.Dot) {
                Icon(Icons.Default.Notifications, "Dot badge")
            }
        }
    }
}

@Preview(name = "MOBadge States", showBackground = true)
@Composable
private fun MOBadgeStatesPreview() {
    MOTheme {
        Column(modifier = Modifier.padding(24.dp)) {
            Text("With Content (BadgedBox)")
            Spacer(Modifier.height(8.dp))

            Row(
                horizontalArrangement = Arrangement.spacedBy(16.dp),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // Count badge
                MOBadge(count = 3) {
                    Icon(Icons.Default.Email, "Count badge")
                }

                // Dot badge
                MOBadge(count = 1, variant = MOBadgeVariant.Dot) {
                    Icon(Icons.Default.Notifications, "Dot badge")
                }

                // No badge (count = 0)
                MOBadge(count = 0) {
                    Icon(Icons.Default.Star, "No badge")
                }

                // No badge (count = null)
                MOBadge(count = null) {
                    Icon(Icons.Default.Star, "Null badge")
                }
            }

            Spacer(Modifier.height(24.dp))

            Text("Large Count (>99)")
            Spacer(Modifier.height(8.dp))
            Row(
                horizontalArrangement = Arrangement.spacedBy(16.dp),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // 150 is greater than the default 99, so the label reads "99+".
                MOBadge(count = 150) {
                    Icon(Icons.Default.Notifications, "High count")
                }
                // A custom maxCount of 3 with a count of 5 shows "3+".
                MOBadge(count = 5, maxCount = 3) {
                    Icon(Icons.Default.Star, "Custom max")
                }
            }
        }
    }
}

@Preview(name = "MOBadge Standalone", showBackground = true)
@Composable
private fun MOBadgeStandalonePreview() {
    MOTheme {
        Row(
            modifier = Modifier.padding(24.dp),
            horizontalArrangement = Arrangement.spacedBy(16.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // This row checks the boundaries. 3 and 99 display as is, 100 becomes "99+", and 0
            // emits nothing, so the Row gets one fewer child.
            MOBadgeStandalone(count = 3)
            MOBadgeStandalone(count = 99)
            MOBadgeStandalone(count = 100)
            MOBadgeStandalone(count = 0)
            // The standalone dot takes the caller's modifier directly, since nothing wraps it.
            MOBadgeStandalone(count = 1, variant = MOBadgeVariant.Dot)
        }
    }
}
