/*
 * Two rating pickers for an observation log, one for seeing and one for transparency, each draw a
 * row of tappable numbered circles and a description of the current choice. Neither picker holds
 * state: the caller passes the selected value in and gets the new value, or null, back through
 * onSelected, so the caller must store it and recompose for the highlight to move. Each picker
 * builds one private circle per enum entry, and the circle picks its color from the integer value.
 * The previews wire the pickers to local remembered state to show that loop.
 */
package com.sollazo.mobileobservatorypro.feature.observationlogs.presentation.components

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.sollazo.designsystem.theme.MOTheme
import com.sollazo.designsystem.theme.nightAwareNeutral
import com.sollazo.mobileobservatory.R
import com.sollazo.mobileobservatorypro.feature.observationlogs.domain.model.Seeing
import com.sollazo.mobileobservatorypro.feature.observationlogs.domain.model.Transparency

@Composable
private fun SeeingCircle(
    value: Int,
    selected: Boolean,
    text: String,
    label: String,
    onClick: () -> Unit,
) {
    // Values 1 to 5 each get their own color and any other value falls back to gray. Every result,
    // the fallback included, passes through true.nightAwareNeutral().
    val baseColor = when (value) {
        1 -> Color(0xFFE53935)
        2 -> Color(0xFFFF9800)
        3 -> Color(0xFFFFEB3B)
        4 -> Color(0xFF8BC34A)
        5 -> Color(0xFF4CAF50)
        else -> Color.Gray
    }.nightAwareNeutral(true)
    // Clipping before clickable keeps the press ripple inside the small rounded shape, and padding
    // after clickable makes the padded margin part of the tap target too.
    Column(
        modifier = Modifier
            .clip(MaterialTheme.shapes.small)
            .clickable(onClick = onClick)
            .padding(8.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Box(
            modifier = Modifier
                .size(40.dp)
                .clip(CircleShape)
                .background(if (selected) baseColor else baseColor.copy(alpha = 0.3f)),
            contentAlignment = Alignment.Center,
        ) {
            Text(
                text = text,
                style = MaterialTheme.typography.titleMedium,
                color = if (selected) Color.White.nightAwareNeutral(true)
                else Color.White.copy(alpha = 0.5f).nightAwareNeutral(true),
            )
        }

        Spacer(Modifier.height(4.dp))

        Text(
            text = label,
            style = MaterialTheme.typography.labelSmall,
            color = if (selected) Color.White.nightAwareNeutral(true)
            else Color.White.copy(alpha = 0.5f).nightAwareNeutral(true),
            textAlign = TextAlign.Center,
        )
    }
}

@Composable
fun SeeingPicker(
    selected: Int?,
    onSelected: (Int?) -> Unit,
    modifier: Modifier = Modifier,
) {
    // The caller's modifier comes first and fillMaxWidth is chained after it, so the picker always
    // asks for full width.
    Column(modifier = modifier.fillMaxWidth()) {
        Text(
            text = stringResource(R.string.observation_log_seeing),
            style = MaterialTheme.typography.labelMedium,
            color = Color.White.copy(alpha = 0.7f).nightAwareNeutral(true),
        )

        Spacer(Modifier.height(8.dp))

        // SpaceEvenly gives equal gaps before, between and after the circles, however many entries
        // there are.
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceEvenly,
        ) {
            // There is one circle per Seeing entry in declaration order, and highlighting compares
            // integers, so a selected value that matches no entry's value highlights no circle.
            Seeing.entries.forEach { seeing ->
                SeeingCircle(
                    value = seeing.value,
                    selected = selected == seeing.value,
                    text = seeing.value.toString(),
                    label = stringResource(seeing.labelRes),
                    // Tapping the selected value again clears the selection
                    onClick = { onSelected(if (selected == seeing.value) null else seeing.value) },
                )
            }
        }

        // The description block, spacer included, appears only when selected is non-null and
        // fromValue finds an entry, so an unmatched value leaves nothing below the row.
        if (selected != null) {
            // The entry found here supplies the description string resource shown under the row.
            Seeing.fromValue(selected)?.let { after ->
                Spacer(Modifier.height(8.dp))

                Text(
                    text = stringResource(after.descriptionRes),
                    modifier = Modifier.fillMaxWidth(),
                    style = MaterialTheme.typography.bodySmall,
                    textAlign = TextAlign.Center,
                    color = Color.White.copy(alpha = 0.6f).nightAwareNeutral(true),
                )
            }
        }
    }
}

@Preview(showBackground = true)
@Composable
private fun SeeingPickerPreview() {
    MOTheme(true) {
        // The state starts at 1, so the first circle renders selected; tapping it sets the state
        // to null and tapping another moves the highlight.
        var selected by remember { mutableStateOf<Int?>(1) }
        SeeingPicker(
            selected = selected,
            onSelected = { selected = it },
        )
    }
}

/**
 * It uses the same layout, dimming and tap handling as SeeingCircle, with its own five-color
 * palette and gray for any other value.
 */
@Composable
private fun TransparencyCircle(
    value: Int,
    selected: Boolean,
    text: String,
    label: String,
    onClick: () -> Unit,
) {
    // Values 1 to 5 each own a color, and anything else becomes gray. All of them pass through
    // true.nightAwareNeutral().
    val baseColor = when (value) {
        1 -> Color(0xFF795548)
        2 -> Color(0xFF9E9E9E)
        3 -> Color(0xFF90CAF9)
        4 -> Color(0xFF42A5F5)
        5 -> Color(0xFF1565C0)
        else -> Color.Gray
    }.nightAwareNeutral(true)
    Column(
        modifier = Modifier
            .clip(MaterialTheme.shapes.small)
            .clickable(onClick = onClick)
            .padding(8.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // Like the seeing circle, the unselected state keeps the hue at 30% alpha rather than
        // switching to a neutral fill.
        Box(
            modifier = Modifier
                .size(40.dp)
                .clip(CircleShape)
                .background(if (selected) baseColor else baseColor.copy(alpha = 0.3f)),
            contentAlignment = Alignment.Center,
        ) {
            Text(
                text = text,
                style = MaterialTheme.typography.titleMedium,
                color = if (selected) Color.White.nightAwareNeutral(true)
                else Color.White.copy(alpha = 0.5f).nightAwareNeutral(true),
            )
        }

        Spacer(Modifier.height(4.dp))

        Text(
            text = label,
            style = MaterialTheme.typography.labelSmall,
            color = if (selected) Color.White.nightAwareNeutral(true)
            else Color.White.copy(alpha = 0.5f).nightAwareNeutral(true),
            textAlign = TextAlign.Center,
        )
    }
}

/**
 * It follows SeeingPicker step for step, with Transparency entries and the transparency title in
 * place of the seeing ones.
 */
@Composable
fun TransparencyPicker(
    selected: Int?,
    onSelected: (Int?) -> Unit,
    modifier: Modifier = Modifier,
) {
    Column(modifier = modifier.fillMaxWidth()) {
        Text(
            text = stringResource(R.string.observation_log_transparency),
            style = MaterialTheme.typography.labelMedium,
            color = Color.White.copy(alpha = 0.7f).nightAwareNeutral(true),
        )

        Spacer(Modifier.height(8.dp))

        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceEvenly,
        ) {
            // Circles follow Transparency declaration order, and highlighting matches by integer
            // value, so out-of-range input highlights nothing.
            Transparency.entries.forEach { transparency ->
                TransparencyCircle(
                    value = transparency.value,
                    selected = selected == transparency.value,
                    text = transparency.value.toString(),
                    label = stringResource(transparency.labelRes),
                    // Tapping the selected value again clears the selection
                    onClick = { onSelected(if (selected == transparency.value) null else transparency.value) },
                )
            }
        }

        // When selected is null, or fromValue has no matching entry, neither the spacer nor the
        // description is drawn.
        if (selected != null) {
            Transparency.fromValue(selected)?.let { after ->
                Spacer(Modifier.height(8.dp))

                Text(
                    text = stringResource(after.descriptionRes),
                    modifier = Modifier.fillMaxWidth(),
                    style = MaterialTheme.typography.bodySmall,
                    textAlign = TextAlign.Center,
                    color = Color.White.copy(alpha = 0.6f).nightAwareNeutral(true),
                )
            }
        }
    }
}

@Preview(showBackground = true)
@Composable
private fun TransparencyPickerPreview() {
    MOTheme(true) {
        // The preview starts with value 1 selected, and onSelected writes straight back into this
        // remembered state, so taps change the highlight live.
        var selected by remember { mutableStateOf<Int?>(1) }
        TransparencyPicker(
            selected = selected,
            onSelected = { selected = it },
        )
    }
}
