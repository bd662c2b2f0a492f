/*
 * Renders a list of physical ephemeris fields inside an MOCard, whose title and subtitle default
 * to string resources and whose header can hold caller-supplied actions. An empty list shows only
 * a muted placeholder message and ends the card content early. Otherwise an optional label banner
 * is drawn, with its gradient chosen by the red filter flag from LocalRedFilterState. The banner
 * is followed by an MODataTable built by mapping each field one to one. The previews cover the
 * empty case, a labelled case and an unlabelled case with a description.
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

@Composable
fun PhysicalEphemerisCard(
    list: List<com.sollazo.designsystem.component.PhysicalEphemerisField>,
    modifier: Modifier = Modifier,
    label: String? = null,
    title: String = stringResource(R.string.physical_ephemeris_card_title),
    subtitle: String = stringResource(R.string.physical_ephemeris_card_subtitle),
    actions: (@Composable RowScope.() -> Unit)? = null,
) {
    // The enabled flag read here only decides which gradient the label banner uses.
    val context = LocalRedFilterState.current
    val redFilterEnabled = context.enabled
    MOCard(
        modifier = modifier,
        title = title,
        subtitle = subtitle,
        headerActions = actions
    ) {
        // With no fields the placeholder replaces both the banner and the table, even when a label
        // is supplied.
        if (list.isEmpty()) {
            Text(
                text = stringResource(R.string.no_physical_ephemeris_available),
                modifier = Modifier.padding(horizontal = 12.dp, vertical = 8.dp),
                style = MaterialTheme.typography.bodyMedium,
                color = Color.Gray.copy(alpha = 0.5f).nightAwareNeutral(true)
            )
            // Returns from the card's content lambda only, so the card frame with its title,
            // subtitle and actions still renders.
            return@MOCard
        }

        // A null label skips both the banner and its 8 dp spacer, so the table sits directly under
        // the header.
        if (label != null) {
            // With the red filter on, theme surface colours replace the fixed blue, while the
            // label text colour still goes through nightAwareNeutral.
            val bgBrush = if (redFilterEnabled) {
                Brush.horizontalGradient(listOf(MaterialTheme.colorScheme.surfaceVariant, MaterialTheme.colorScheme.surface))
            } else {
                // The same blue fades from 30% to 10% alpha, left to right.
                Brush.horizontalGradient(listOf(Color(0xFF4A90E2).copy(alpha = .3f), Color(0xFF4A90E2).copy(alpha = .1f)))
            }
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .background(bgBrush)
                    .padding(horizontal = 8.dp, vertical = 6.dp)
            ) {
                Text(
                    text = label,
                    color = Color(0xFF4A90E2).nightAwareNeutral(true),
                    fontSize = 13.sp,
                    style = MaterialTheme.typography.labelMedium
                )
            }
            Spacer(Modifier.height(8.dp))
        }

        // Each field becomes one table item in list order, and a null description passes through
        // unchanged.
        MODataTable(
            list.map { MODataTableItem(label = it.label, value = it.value, description = it.description) }
        )
    }
}

@Preview(showBackground = true)
@Composable
private fun PhysicalEphemerisCardPreview_Empty() {
    MOTheme(darkTheme = true) {
        PhysicalEphemerisCard(list = emptyList())
    }
}

@Preview(showBackground = true)
@Composable
private fun PhysicalEphemerisCardPreview_Sun() {
    MOTheme(darkTheme = true) {
        PhysicalEphemerisCard(
            list = listOf(
                PhysicalEphemerisField("Apparent diameter", "32' 10\""),
                PhysicalEphemerisField("Position angle", "12.3°")
            ),
            label = "Sun"
        )
    }
}

/**
 * The second field sets the optional description, and with no label no banner is drawn.
 */
@Preview(showBackground = true)
@Composable
private fun PhysicalEphemerisCardPreview_Planet() {
    MOTheme(darkTheme = true) {
        PhysicalEphemerisCard(
            list = listOf(
                PhysicalEphemerisField("Apparent diameter", "12.4\""),
                PhysicalEphemerisField("Illumination", "92%", "Phase angle")
            )
        )
    }
}
