/*
 * Shows an object's title and description in a card whose body is one of three things: a skeleton
 * of four bars while loading, the description converted from HTML to plain text, or a fixed
 * message when the description is empty. Long text is clipped to a line limit with an ellipsis.
 * The text layout callback records whether that limit was hit, and this flag shows a toggle that
 * switches between the collapsed and the full text. Both flags are remembered for the call site
 * across recompositions. Previews cover the empty, loading and plain-text cases.
 */
package com.sollazo.designsystem.component

import android.text.Html
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.sollazo.designsystem.theme.MOTheme
import com.sollazo.designsystem.theme.nightAwareNeutral
import com.sollazo.mobileobservatory.R

/**
 * Card that displays the description of a celestial object with "show more" functionality.
 *
 * Uses [MOCard] for layout. Usage:
 * ```
 * ObjectDescriptionCard(
 *     "About Moon", description = "text", modifier = modifier,
 *     isLoading = true  // for loading state
 * )
 * ```
 */
@Composable
fun ObjectDescriptionCard(
    title: String,
    description: String,
    modifier: Modifier = Modifier,
    maxLines: Int = 10,
    isLoading: Boolean = false,
) {
    // Starts collapsed. The remember call has no key, so a new description does not reset this
    // flag.
    var expanded: Boolean by remember { mutableStateOf(false) }
    // Only onTextLayout writes this flag. It is false on the first frame, and the toggle appears
    // only after the first layout pass causes a recomposition.
    var isOverflowing: Boolean by remember { mutableStateOf(false) }

    MOCard(
        title = title,
        modifier = modifier,
    ) {
        // Loading is checked first, so the skeleton shows even when a description is present.
        // Otherwise an empty string falls through to the else branch.
        when {
            isLoading -> ObjectDescriptionCardSkeleton()

            description.isNotEmpty() -> {
                // The HTML is parsed and flattened on every recomposition of this branch. toString
                // keeps only the text, so markup tags are dropped and entities become their
                // characters.
                val cleanText = Html
                    .fromHtml(description, Html.FROM_HTML_MODE_COMPACT)
                    .toString()
                Column(
                    horizontalAlignment = Alignment.Start,
                    verticalArrangement = Arrangement.Top,
                ) {
                    val descriptionText: String = cleanText
                    // With maxLines 10, a 14-line text reports visual overflow while collapsed and
                    // a lineCount of 14 while expanded, so the toggle stays in both states. A
                    // 6-line text sets the flag to false.
                    Text(
                        text = descriptionText,
                        style = MaterialTheme.typography.bodyMedium,
                        color = Color.White.copy(alpha = 0.9f).nightAwareNeutral(true),
                        maxLines = if (expanded) Int.MAX_VALUE else maxLines,
                        overflow = TextOverflow.Ellipsis,
                        onTextLayout = { result ->
                            // Also counts as overflowing when expanded past the collapsed line limit,
                            // so the "show less" toggle stays visible.
                            isOverflowing = result.hasVisualOverflow || result.lineCount > maxLines
                        },
                    )
                    if (isOverflowing) {
                        val showMoreText: String =
                            if (expanded) {
                                stringResource(R.string.show_less)
                            } else {
                                stringResource(R.string.show_more)
                            }
                        // A click flips expanded, which lifts the line limit above to
                        // Int.MAX_VALUE and lays out the text again.
                        Text(
                            text = showMoreText,
                            style = MaterialTheme.typography.bodySmall,
                            color = Color(0xFF66BB6A).nightAwareNeutral(true),
                            modifier = Modifier
                                .padding(top = 8.dp)
                                .clickable { expanded = !expanded },
                        )
                    }
                }
            }

            else ->
                Text(
                    text = stringResource(R.string.no_description_available),
                    style = MaterialTheme.typography.bodyMedium,
                    color = Color.White.copy(alpha = 0.6f).nightAwareNeutral(true),
                )
        }
    }
}

/**
 * An empty description with isLoading false reaches the no-description branch.
 */
@Preview
@Composable
fun ObjectDescriptionCardEmptyPreview() {
    MOTheme(darkTheme = true) {
        ObjectDescriptionCard(
            title = "About The Sun",
            description = "",
        )
    }
}

/**
 * Loading is checked before emptiness, so this preview shows the skeleton.
 */
@Preview
@Composable
private fun ObjectDescriptionCardLoadingPreview() {
    MOTheme(darkTheme = true) {
        ObjectDescriptionCard(
            title = "About The Sun",
            description = "",
            isLoading = true,
        )
    }
}

@Preview
@Composable
fun ObjectDescriptionCardPreview() {
    MOTheme(darkTheme = true) {
        ObjectDescriptionCard(
            title = "About The Sun",
            description = "The Sun is the star at the center of the Solar System and the source of " +
                "our planet's light and heat. It is a nearly perfect sphere of superheated gas " +
                "with a diameter about 109 times that of Earth and a mass roughly 330,000 " +
                "times Earth's. Its gravity holds the whole solar system together, keeping " +
                "all the planets in their orbits.",
        )
    }
}

/**
 * Four 14 dp bars spaced 10 dp apart. Only the last two set a width, 260 and 180 dp.
 */
@Composable
private fun ObjectDescriptionCardSkeleton() {
    Column(verticalArrangement = Arrangement.spacedBy(10.dp)) {
        SkeletonBox(height = 14.dp, cornerRadius = 4.dp)
        SkeletonBox(height = 14.dp, cornerRadius = 4.dp)
        SkeletonBox(height = 14.dp, width = 260.dp, cornerRadius = 4.dp)
        SkeletonBox(height = 14.dp, width = 180.dp, cornerRadius = 4.dp)
    }
}
