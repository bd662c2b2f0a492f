/*
 * Shows the planisphere's constellation display settings as a dialog: three switches, for lines,
 * boundaries and arts, each followed by a 0 to 255 slider with a caption of its current value and
 * a labelled scale. Every value shown is read from the view model's state flow. Every switch or
 * slider change goes straight to a view model setter, so what the dialog shows moves only when the
 * view model emits a new state. ConstellationSettingsOption lays out each switch row, and the
 * previews draw a reduced static dialog that uses no view model and no string resources.
 */
package com.sollazo.mobileobservatorypro.presentation.compose.planisphere

import android.content.res.Configuration
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Switch
import androidx.compose.material3.SwitchDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel

import com.sollazo.designsystem.component.MODialog
import com.sollazo.designsystem.component.MOSlider
import com.sollazo.designsystem.theme.MOTheme
import com.sollazo.mobileobservatory.R

/**
 * Used as the checked thumb color and, at half alpha, as the checked track color of each switch in
 * this file; being private, no other file shares it.
 */
private val switchCheckedColor = Color(0xFF5FD8DD)

/**
 * The model defaults to the instance hiltViewModel() supplies, so callers normally pass only
 * onDismiss; passing a model replaces that injected instance.
 */
@Composable
fun PlanisphereConstellationSettingsDialog(
    onDismiss: () -> Unit,
    modifier: Modifier = Modifier,
    model: PlanisphereConstellationSettingsViewModel = hiltViewModel(),
) {
    // collectAsState subscribes to the state flow and recomposes the dialog on each new value; the
    // by delegate reads the latest value at every use of state.
    val state by model.state.collectAsState()

    // onDismiss is wired as the dismiss request and no confirm handler is passed here, so OK and
    // cancel neither commit nor revert anything in this code; each change already reached the view
    // model when it was made.
    MODialog(
        onDismissRequest = onDismiss,
        title = stringResource(R.string.Constellations),
        modifier = modifier,
        message = stringResource(R.string.EmptyString),
        showCancel = true,
        confirmLabel = stringResource(R.string.Ok),
        content = {
            val textColor = Color.White

            Column(
                modifier = Modifier.fillMaxWidth(),
                verticalArrangement = Arrangement.spacedBy(12.dp),
                horizontalAlignment = Alignment.Start,
            ) {
                // The switch shows state.showLines and forwards the new Boolean through a method
                // reference; the alpha slider below stays visible and usable whether lines are on
                // or off.
                ConstellationSettingsOption(
                    title = stringResource(R.string.ShowConstellationLines),
                    description = stringResource(R.string.ShowConstellationLinesDescription),
                    checked = state.showLines,
                    onCheckedChange = model::setShowLines,
                )
                Text(
                    text = stringResource(R.string.PreferenceConstellationLinesAlpha),
                    color = textColor,
                    style = MaterialTheme.typography.titleMedium,
                )
                // The header above sits in the outer column and gets its 12 dp spacing, while
                // caption, slider and scale are packed 4 dp apart in this inner column.
                Column(
                    modifier = Modifier.fillMaxWidth(),
                    verticalArrangement = Arrangement.spacedBy(4.dp),
                    horizontalAlignment = Alignment.Start,
                ) {
                    // TransparencyValue is formatted with the raw integer alpha, for example 128,
                    // not with a percentage.
                    Text(
                        text = stringResource(R.string.TransparencyValue, state.linesAlpha),
                        color = textColor.copy(alpha = 0.9f),
                        style = MaterialTheme.typography.bodyMedium,
                    )
                    // The slider works in floats over 0..255 while the state holds Ints; each drag
                    // value is truncated by toInt, so 127.9 is stored as 127, and the thumb then
                    // shows 127 once the new state arrives.
                    MOSlider(
                        value = state.linesAlpha.toFloat(),
                        onValueChange = { model.setLinesAlpha(it.toInt()) },
                        valueRange = 0f..255f,
                        ticks = listOf(0.19607843f, 0.39215687f, 0.5882353f, 0.78431374f),
                    )
                    // The offset lifts the scale 4 dp toward the slider; it moves only the
                    // drawing, not the space the box takes in the column.
                    BoxWithConstraints(
                        modifier = Modifier.fillMaxWidth().offset(y = (-4).dp),
                    ) {
                        // Four labels with only the ends named, so the two middle positions get
                        // blank text.
                        CustomSteppedRules(
                            labels = listOf(
                                stringResource(R.string.Transparent),
                                "",
                                "",
                                stringResource(R.string.Opaque),
                            ),
                        )
                    }
                }
                Spacer(modifier = Modifier.width(4.dp))

                // Same pattern as the lines block, bound to showBoundaries, setShowBoundaries and
                // boundariesAlpha; its scale ends read Minimal and Maximal instead of Transparent
                // and Opaque.
                ConstellationSettingsOption(
                    title = stringResource(R.string.ShowConstellationBoundaries),
                    description = stringResource(R.string.ShowConstellationBoundariesDescription),
                    checked = state.showBoundaries,
                    onCheckedChange = model::setShowBoundaries,
                )
                Text(
                    text = stringResource(R.string.PreferenceConstellationBoundariesAlpha),
                    color = textColor,
                    style = MaterialTheme.typography.titleMedium,
                )
                Column(
                    modifier = Modifier.fillMaxWidth(),
                    verticalArrangement = Arrangement.spacedBy(4.dp),
                    horizontalAlignment = Alignment.Start,
                ) {
                    Text(
                        text = stringResource(R.string.TransparencyValue, state.boundariesAlpha),
                        color = textColor.copy(alpha = 0.9f),
                        style = MaterialTheme.typography.bodyMedium,
                    )
                    MOSlider(
                        value = state.boundariesAlpha.toFloat(),
                        onValueChange = { model.setBoundariesAlpha(it.toInt()) },
                        valueRange = 0f..255f,
                        ticks = listOf(0.19607843f, 0.39215687f, 0.5882353f, 0.78431374f),
                    )
                    BoxWithConstraints(
                        modifier = Modifier.fillMaxWidth().offset(y = (-4).dp),
                    ) {
                        CustomSteppedRules(
                            labels = listOf(
                                stringResource(R.string.Minimal),
                                "",
                                "",
                                stringResource(R.string.Maximal),
                            ),
                        )
                    }
                }
                Spacer(modifier = Modifier.width(4.dp))

                // Arts use a brightness field instead of an alpha, but the same 0..255 slider,
                // truncation by toInt and Minimal to Maximal scale, with the BrightnessValue
                // caption.
                ConstellationSettingsOption(
                    title = stringResource(R.string.ShowConstellationArts),
                    description = stringResource(R.string.ShowConstellationArtsDescription),
                    checked = state.showArts,
                    onCheckedChange = model::setShowArts,
                )
                Text(
                    text = stringResource(R.string.PreferenceConstellationArtsBrightness),
                    color = textColor,
                    style = MaterialTheme.typography.titleMedium,
                )
                Column(
                    modifier = Modifier.fillMaxWidth(),
                    verticalArrangement = Arrangement.spacedBy(4.dp),
                    horizontalAlignment = Alignment.Start,
                ) {
                    Text(
                        text = stringResource(R.string.BrightnessValue, state.artsBrightness),
                        color = textColor.copy(alpha = 0.9f),
                        style = MaterialTheme.typography.bodyMedium,
                    )
                    MOSlider(
                        value = state.artsBrightness.toFloat(),
                        onValueChange = { model.setArtsBrightness(it.toInt()) },
                        valueRange = 0f..255f,
                        ticks = listOf(0.19607843f, 0.39215687f, 0.5882353f, 0.78431374f),
                    )
                    BoxWithConstraints(
                        modifier = Modifier.fillMaxWidth().offset(y = (-4).dp),
                    ) {
                        CustomSteppedRules(
                            labels = listOf(
                                stringResource(R.string.Minimal),
                                "",
                                "",
                                stringResource(R.string.Maximal),
                            ),
                        )
                    }
                }
            }
        },
    )
}

/**
 * Stateless row with the title and a dimmer description on the left and the switch on the right;
 * the caller owns checked and decides what a change does.
 */
@Composable
private fun ConstellationSettingsOption(
    title: String,
    description: String,
    checked: Boolean,
    onCheckedChange: (Boolean) -> Unit,
    modifier: Modifier = Modifier,
) {
    Row(
        modifier = modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // weight(1f) gives the text all width left after the switch, so a long description wraps
        // instead of pushing the switch off the row, and the end padding keeps 12 dp between text
        // and switch.
        Column(
            modifier = Modifier.weight(1f).padding(end = 12.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            Text(
                text = title,
                color = Color.White,
                style = MaterialTheme.typography.titleMedium,
            )
            Text(
                text = description,
                color = Color.White.copy(alpha = 0.6f),
                modifier = Modifier.padding(top = 2.dp),
                style = MaterialTheme.typography.bodySmall,
            )
        }
        Switch(
            checked = checked,
            onCheckedChange = onCheckedChange,
            colors = SwitchDefaults.colors(
                checkedThumbColor = switchCheckedColor,
                checkedTrackColor = switchCheckedColor.copy(alpha = 0.5f),
                uncheckedThumbColor = Color.White.copy(alpha = 0.6f),
                uncheckedTrackColor = Color.White.copy(alpha = 0.3f),
            ),
        )
    }
}

@Composable
@Preview(
    name = "Planisphere Constellation Settings - Light",
    group = "Planisphere Constellation Settings",
    showBackground = true,
    backgroundColor = 0xFFEAF1F2,
)
/**
 * Differs from the light preview only in its night uiMode and darker background color.
 */
@Preview(
    name = "Planisphere Constellation Settings - Dark",
    group = "Planisphere Constellation Settings",
    uiMode = Configuration.UI_MODE_NIGHT_YES or Configuration.UI_MODE_TYPE_NORMAL,
    showBackground = true,
    backgroundColor = 0xFF070A0D,
)
/**
 * Both previews draw MODialog inside MOTheme with literal strings and fixed slider values;
 * onValueChange does nothing, so the sliders stay at 115 and 15, and no view model or Hilt setup
 * is needed to render it.
 */
private fun PlanisphereConstellationSettingsDialogPreview() {
    MOTheme {
        MODialog(
            onDismissRequest = {},
            title = "Constellation Settings",
            message = "",
            confirmLabel = "OK",
            content = {
                Column(
                    modifier = Modifier.fillMaxWidth(),
                    verticalArrangement = Arrangement.spacedBy(16.dp),
                    horizontalAlignment = Alignment.CenterHorizontally,
                ) {
                    Text("Example Settings")
                    Text("Lines")
                    MOSlider(
                        value = 115f,
                        onValueChange = {},
                        valueRange = 0f..255f,
                    )
                    Spacer(modifier = Modifier.height(4.dp))
                    Text("Boundaries")
                    MOSlider(
                        value = 15f,
                        onValueChange = {},
                        valueRange = 0f..255f,
                    )
                }
            },
        )
    }
}
