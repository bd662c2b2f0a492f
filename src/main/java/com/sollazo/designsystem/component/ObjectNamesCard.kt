/*
 * Shows an object's primary name and any alternative names inside an MOCard, drawing each name as
 * HTML through a classic Android TextView. ObjectNamesCard passes each raw string to HtmlText,
 * which parses it with Html.fromHtml and hosts the TextView through AndroidView. The factory sets
 * the view's first color and size, and the update lambda sets text, color and size again whenever
 * its inputs change. The preview functions render the card with sample data, covering both empty
 * and non-empty lists of alternative names.
 */
package com.sollazo.designsystem.component

import android.content.Context
import android.text.Html
import android.widget.TextView
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import com.sollazo.designsystem.theme.MOTheme
import com.sollazo.designsystem.theme.nightAwareNeutral
import com.sollazo.mobileobservatory.R

/**
 * Renders HTML-formatted text through a classic [TextView].
 */
@Composable
private fun HtmlText(
    text: String,
    color: Color,
    fontSize: Float,
    modifier: Modifier = Modifier
) {
    // Keyed on text alone, so the HTML is parsed again only when the string changes, not on every
    // recomposition.
    val spannedText = remember(text) {
        Html.fromHtml(text, Html.FROM_HTML_MODE_LEGACY)
    }
    // TextView takes packed ARGB ints, and the int also acts as a remember key, so only a real
    // color change rebuilds the lambdas.
    val argb = color.toArgb()

    // The factory runs once per view, so later color or size changes reach the TextView only
    // through the update lambda, which sets them again.
    AndroidView(
        factory = remember(argb, fontSize) {
            { context: Context ->
                TextView(context).apply {
                    setTextColor(argb)
                    // The TextView textSize setter reads this float as scaled pixels.
                    textSize = fontSize
                }
            }
        },
        modifier = modifier,
        update = remember(spannedText, argb, fontSize) {
            { textView: TextView ->
                textView.text = spannedText
                textView.setTextColor(argb)
                textView.textSize = fontSize
            }
        }
    )
}

@Composable
fun ObjectNamesCard(
    primaryName: String,
    alternativeNames: List<String>,
    modifier: Modifier = Modifier
) {
    MOCard(
        modifier = modifier,
        title = stringResource(id = R.string.names_designations_card_title)
    ) {
        Spacer(Modifier.height(4.dp))

        HtmlText(
            text = primaryName,
            color = Color.White.nightAwareNeutral(true),
            fontSize = with(LocalDensity.current) { MaterialTheme.typography.titleMedium.fontSize.value }
        )

        // With an empty list, neither the 8 dp spacer nor any rows are added, so the Proxima
        // Centauri preview shows only its primary name.
        if (alternativeNames.isNotEmpty()) {
            Spacer(modifier = Modifier.height(8.dp))
            // Each entry gets its own row, so duplicate names are shown twice.
            alternativeNames.forEach { name ->
                HtmlText(
                    text = name,
                    color = Color.White.copy(alpha = 0.8f).nightAwareNeutral(true),
                    fontSize = with(LocalDensity.current) { MaterialTheme.typography.bodyMedium.fontSize.value },
                    modifier = Modifier.padding(vertical = 2.dp)
                )
            }
        }
    }
}


@Composable
@Preview(showBackground = true)
fun ObjectNamesCardSimplePreview() {
    MOTheme(true) {
        ObjectNamesCard(
            primaryName = "M42",
            alternativeNames = listOf("Messier 42", "NGC 1976", "Orion Nebula"),
            modifier = Modifier,
        )
    }
}

@Composable
@Preview(showBackground = true)
fun ObjectNamesCardStarPreview() {
    MOTheme(true) {
        ObjectNamesCard(
            primaryName = "Proxima Centauri",
            alternativeNames = listOf(),
            modifier = Modifier,
        )
    }
}


@Composable
@Preview(showBackground = true)
fun ObjectNamesCardPlanetPreview() {
    MOTheme(true) {
        ObjectNamesCard(
            primaryName = "Saturn",
            alternativeNames = listOf(),
            modifier = Modifier,
        )
    }
}

@Composable
@Preview(showBackground = true)
fun ObjectNamesCardGalaxyPreview() {
    MOTheme(true) {
        ObjectNamesCard(
            primaryName = "Andromeda Galaxy",
            alternativeNames = listOf("M31", "NGC 224"),
            modifier = Modifier,
        )
    }
}
