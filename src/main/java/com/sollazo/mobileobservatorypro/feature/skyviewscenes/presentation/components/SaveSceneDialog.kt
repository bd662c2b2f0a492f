/*
 * Holds the draft title, the description and a title-missing flag in remembered state, and lays
 * out a dialog of the scene's screenshot (a spinner while saving), info rows built from
 * SceneParameters and the two text fields. Save checks that the title is not blank and then passes
 * both texts, trimmed, to onSave; the dialog never closes itself, so the caller must drop it once
 * saving ends. Cancel and any dismiss request go to onCancel, and both are ignored while isLoading
 * is true.
 */
package com.sollazo.mobileobservatorypro.feature.skyviewscenes.presentation.components

import android.graphics.Bitmap
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.AccessTime
import androidx.compose.material.icons.filled.LocationOn
import androidx.compose.material.icons.filled.MyLocation
import androidx.compose.material.icons.filled.ZoomIn
import androidx.compose.material3.Button
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.sollazo.designsystem.component.MOAdaptiveAlertDialog
import com.sollazo.designsystem.theme.nightAwareNeutral
import com.sollazo.mobileobservatory.R
import java.util.Locale

/** What the save dialog shows of the view being saved. */
data class SceneParameters(
    val formattedDateTime: String,
    val locationName: String,
    val displayFovHorizontal: Float,
    val displayFovVertical: Float,
    val selectedObjectName: String?,
)

/**
 * Asks for a title (required) and a description of the sky map's current view, shown with its
 * screenshot, time, place, field of view and selected object. Save hands both texts to [onSave];
 * while [isLoading] the buttons are off.
 */
@Composable
fun SaveSceneDialog(
    bitmap: Bitmap?,
    parameters: SceneParameters,
    isLoading: Boolean,
    onSave: (String, String) -> Unit,
    onCancel: () -> Unit,
) {
    /**
     * Kept with remember, so the typed text survives recomposition (for example while isLoading
     * toggles) but starts empty each time the dialog enters composition.
     */
    val title = remember { mutableStateOf("") }
    val description = remember { mutableStateOf("") }
    /**
     * Set only by Save on a blank title and cleared by any edit of the title, so the error shows
     * until the user types again.
     */
    val titleMissing = remember { mutableStateOf(false) }
    /**
     * A back press or outside tap during a save does nothing, so the dialog can't vanish while
     * onSave's work is still running.
     */
    MOAdaptiveAlertDialog(
        onDismissRequest = { if (!isLoading) onCancel() },
        title = { Text(stringResource(R.string.SaveScene)) },
        text = {
            Column(
                modifier = Modifier.verticalScroll(rememberScrollState()),
                verticalArrangement = Arrangement.spacedBy(12.dp),
            ) {
                // The spinner replaces the screenshot while saving; when not loading and bitmap is
                // null, nothing is shown above the info rows.
                if (isLoading) {
                    CircularProgressIndicator(Modifier.align(Alignment.CenterHorizontally))
                } else if (bitmap != null) {
                    // Crop fills the full width at 140dp tall and trims whatever part of the
                    // screenshot does not fit that shape.
                    Image(
                        bitmap = bitmap.asImageBitmap(),
                        contentDescription = null,
                        modifier = Modifier.fillMaxWidth().height(140.dp),
                        contentScale = ContentScale.Crop,
                    )
                }
                // Each row's tint goes through nightAwareNeutral(true), the same call the scene
                // card uses for its button tints.
                SaveSceneInfoRow(Icons.Default.AccessTime, Color(0xFF64B5F6).nightAwareNeutral(true), stringResource(R.string.SceneTime), parameters.formattedDateTime)
                SaveSceneInfoRow(Icons.Default.LocationOn, Color(0xFFFFB74D).nightAwareNeutral(true), stringResource(R.string.SceneLocation), parameters.locationName)
                // Formatted with Locale.US and no decimals, with a degree sign and a
                // multiplication sign, so 60.4 by 35.6 shows as "60° × 36°".
                SaveSceneInfoRow(
                    Icons.Default.ZoomIn,
                    Color(0xFF81C784).nightAwareNeutral(true),
                    stringResource(R.string.SceneFieldOfView),
                    String.format(Locale.US, "%.0f\u00b0 \u00d7 %.0f\u00b0", parameters.displayFovHorizontal, parameters.displayFovVertical),
                )
                // The selected-object row appears only when a name is given; a null name leaves
                // four facts.
                parameters.selectedObjectName?.let {
                    SaveSceneInfoRow(Icons.Default.MyLocation, Color(0xFFE57373).nightAwareNeutral(true), stringResource(R.string.SceneSelectedObject), it)
                }
                // isBlank on Save means a title of only spaces counts as missing, and "  M31 " is
                // handed on as "M31".
                OutlinedTextField(
                    value = title.value,
                    onValueChange = {
                        title.value = it
                        titleMissing.value = false
                    },
                    modifier = Modifier.fillMaxWidth(),
                    label = { Text(stringResource(R.string.SceneTitle)) },
                    placeholder = { Text(stringResource(R.string.SceneTitleHint)) },
                    isError = titleMissing.value,
                    supportingText = if (titleMissing.value) {
                        { Text(stringResource(R.string.SceneTitleRequired)) }
                    } else null,
                    singleLine = true,
                )
                // The description has no check and may be saved empty; minLines 2 keeps the field
                // at least two lines tall.
                OutlinedTextField(
                    value = description.value,
                    onValueChange = { description.value = it },
                    modifier = Modifier.fillMaxWidth(),
                    label = { Text(stringResource(R.string.SceneDescription)) },
                    placeholder = { Text(stringResource(R.string.SceneDescriptionHint)) },
                    minLines = 2,
                )
            }
        },
        confirmButton = {
            Button(
                onClick = {
                    // A scene needs a title; the description may stay empty
                    if (title.value.isBlank()) titleMissing.value = true
                    else onSave(title.value.trim(), description.value.trim())
                },
                enabled = !isLoading,
            ) {
                // Save and Cancel both take enabled = !isLoading, so neither can fire twice during
                // a save.
                Text(stringResource(R.string.ButtonSave))
            }
        },
        dismissButton = {
            TextButton(onClick = onCancel, enabled = !isLoading) { Text(stringResource(R.string.Cancel)) }
        },
    )
}

/** One fact of the scene: a small icon, a label and its value. */
@Composable
fun SaveSceneInfoRow(icon: ImageVector, tint: Color, title: String, description: String) {
    // The icon has no content description, so accessibility services read only the label and its
    // value.
    Row(modifier = Modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
        Icon(imageVector = icon, contentDescription = null, modifier = Modifier.size(20.dp), tint = tint)
        Spacer(Modifier.width(12.dp))
        Column {
            // Label above value in one column, beside a 20dp icon with a 12dp gap.
            Text(text = title, color = MaterialTheme.colorScheme.onSurfaceVariant, style = MaterialTheme.typography.labelSmall)
            Text(text = description, color = MaterialTheme.colorScheme.onSurface, style = MaterialTheme.typography.bodyMedium)
        }
    }
}
