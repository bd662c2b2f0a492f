/*
 * Shows one saved sky scene in a bottom sheet: a screenshot preview, an optional description, a
 * list of observation parameters and two pinned action buttons, with a dialog for editing the
 * title and description. SceneDetailsBottomSheet owns all edit state: an isEditing flag and two
 * draft values keyed on the scene id. It passes these into EditSceneDialog, which holds no state
 * and only reports changes through callbacks. Saving sends the drafts to the caller's onSave and
 * closes the dialog. Each parameter line is drawn by ParameterRow, and several fixed colors switch
 * to theme colors when the red filter read from LocalRedFilterState is on.
 */
package com.sollazo.mobileobservatorypro.feature.skyviewscenes.presentation.components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.AccessTime
import androidx.compose.material.icons.filled.Edit
import androidx.compose.material.icons.filled.Explore
import androidx.compose.material.icons.filled.Image
import androidx.compose.material.icons.filled.LocationOn
import androidx.compose.material.icons.filled.MyLocation
import androidx.compose.material.icons.filled.Share
import androidx.compose.material.icons.filled.Visibility
import androidx.compose.material.icons.filled.ZoomIn
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.OutlinedTextFieldDefaults
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import coil.compose.AsyncImage
import com.sollazo.designsystem.component.MOAdaptiveAlertDialog
import com.sollazo.designsystem.component.MOBottomSheet
import com.sollazo.designsystem.theme.LocalRedFilterState
import com.sollazo.designsystem.theme.MOTheme
import com.sollazo.designsystem.theme.RedNightPalette
import com.sollazo.designsystem.theme.nightAwareNeutral
import com.sollazo.mobileobservatory.R
import com.sollazo.mobileobservatorypro.feature.skyviewscenes.domain.model.SkyViewScene
import com.sollazo.mobileobservatorypro.presentation.util.currentPlatformLocale
import java.io.File
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * A bottom sheet that displays detailed information about a Sky View Scene.
 */
@Composable
fun SceneDetailsBottomSheet(
    scene: SkyViewScene,
    onDismiss: () -> Unit,
    onOpen: () -> Unit,
    onSetTimeAndLocation: () -> Unit = {},
    onSave: (title: String, description: String) -> Unit = { _, _ -> },
    onShare: () -> Unit = {},
) {
    // Read on each composition; when true, the fixed blue and green colors below give way to
    // colors from the theme or to nightAwareNeutral.
    val isRedFilterActive = LocalRedFilterState.current.enabled
    // Used only for the saved-on timestamp, so month names follow the platform locale; the numeric
    // rows use Locale.US, so their decimal separator is a dot on every device.
    val locale = currentPlatformLocale()
    val onSurface = MaterialTheme.colorScheme.onSurface
    val onSurfaceVariant = MaterialTheme.colorScheme.onSurfaceVariant
    // Tints the share and edit header icons and the scene-time row icon.
    val accentColor = if (isRedFilterActive) {
        Color.White.nightAwareNeutral(true)
    } else {
        Color(0xFF64B5F6)
    }

    // Not keyed on the scene, so this flag is kept when a different scene is passed in while the
    // sheet stays composed.
    var isEditing by remember { mutableStateOf(false) }
    // Keyed on scene.id, so a new scene resets both drafts to its stored title and description.
    // Cancelling does not reset them, so reopening the dialog for the same scene shows the last
    // unsaved text.
    val editTitleValue = remember(scene.id) { mutableStateOf(scene.title) }
    val editDescValue = remember(scene.id) { mutableStateOf(scene.description) }

    // The dialog is emitted alongside the sheet while isEditing is true. Its Save sends the
    // current drafts to the caller and then hides the dialog; Cancel or dismiss only hides it.
    if (isEditing) {
        EditSceneDialog(
            title = editTitleValue.value,
            description = editDescValue.value,
            onTitleChange = { editTitleValue.value = it },
            onDescriptionChange = { editDescValue.value = it },
            onDismiss = { isEditing = false },
            onSave = {
                onSave(editTitleValue.value, editDescValue.value)
                isEditing = false
            }
        )
    }

    // The sheet itself is told not to scroll, so the inner weighted column below does the
    // scrolling and the action buttons stay fixed at the bottom.
    MOBottomSheet(
        onDismissRequest = onDismiss,
        title = scene.title,
        heightFraction = 0.85f,
        showHandle = true,
        scrollable = false,
        trailingContent = {
            Row {
                // Sharing is handed straight to the caller; this composable does no share work
                // itself.
                IconButton(onClick = onShare) {
                    Icon(
                        imageVector = Icons.Default.Share,
                        contentDescription = stringResource(R.string.ShareScene),
                        tint = accentColor
                    )
                }
                // Only opens the local dialog; the caller hears nothing until Save is pressed.
                IconButton(onClick = { isEditing = true }) {
                    Icon(
                        imageVector = Icons.Default.Edit,
                        contentDescription = stringResource(R.string.Edit),
                        tint = accentColor
                    )
                }
            }
        }
    ) {
        Column(modifier = Modifier.fillMaxWidth()) {
            // weight(1f) gives this column whatever height the button column leaves over, and only
            // this part scrolls when the details are taller than that space.
            Column(
                modifier = Modifier
                    .weight(1f)
                    .verticalScroll(rememberScrollState())
            ) {
                // Fixed 16:9 frame with a rounded surface background, so the layout does not jump
                // whether the screenshot or the placeholder is shown.
                Box(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(horizontal = 20.dp)
                        .aspectRatio(16f / 9f)
                        .background(MaterialTheme.colorScheme.surface, RoundedCornerShape(8.dp))
                ) {
                    val location = scene.location
                    val camera = scene.cameraState
                    // The file's existence is checked again on every recomposition; if the
                    // screenshot is missing, a placeholder image icon is drawn instead.
                    val previewFile = File(scene.screenshotPath)
                    if (previewFile.exists()) {
                        // Coil loads the file asynchronously, and Crop fills the 16:9 frame by
                        // trimming whatever overflows.
                        AsyncImage(
                            model = previewFile,
                            contentDescription = scene.title,
                            modifier = Modifier.fillMaxSize(),
                            contentScale = ContentScale.Crop
                        )
                    } else {
                        Box(
                            modifier = Modifier.fillMaxSize(),
                            contentAlignment = Alignment.Center
                        ) {
                            Icon(
                                imageVector = Icons.Default.Image,
                                contentDescription = null,
                                modifier = Modifier.size(64.dp),
                                tint = onSurfaceVariant
                            )
                        }
                    }
                }
                Spacer(Modifier.height(16.dp))

                // An empty or whitespace-only description drops both the text and its trailing
                // spacer, so no gap is left.
                if (scene.description.isNotBlank()) {
                    Text(
                        text = scene.description,
                        modifier = Modifier.padding(horizontal = 20.dp),
                        color = onSurfaceVariant,
                        style = MaterialTheme.typography.bodyMedium
                    )
                    Spacer(Modifier.height(16.dp))
                }

                Column(
                    modifier = Modifier.padding(horizontal = 20.dp),
                    verticalArrangement = Arrangement.spacedBy(12.dp)
                ) {
                    // Read here for use by the parameter rows below.
                    val location = scene.location
                    val camera = scene.cameraState
                    ParameterRow(
                        Icons.Default.AccessTime,
                        accentColor,
                        stringResource(R.string.SceneTime),
                        scene.formattedDateTime
                    )
                    // The location rows share one orange tint, passed through
                    // nightAwareNeutral(true).
                    ParameterRow(
                        Icons.Default.LocationOn,
                        Color(0xFFFFB74D).nightAwareNeutral(true),
                        stringResource(R.string.SceneLocation),
                        location.name
                    )
                    // Four decimals with a degree sign, for example 45.123456 and 7.5 become
                    // "45.1235°, 7.5000°".
                    ParameterRow(
                        Icons.Default.Explore,
                        Color(0xFFFFB74D).nightAwareNeutral(true),
                        stringResource(R.string.Coordinates),
                        String.format(Locale.US, "%.4f\u00b0, %.4f\u00b0", location.latitude, location.longitude)
                    )
                    // Normalize the azimuth into [0, 360)
                    val azimuth = (camera.centerAz % 360f + 360f) % 360f
                    // The azimuth computed above is wrapped twice because Kotlin's % keeps the
                    // sign of the dividend. For -30: -30 % 360 = -30, +360 = 330, % 360 = 330. For
                    // 370: 10 + 360 = 370, % 360 = 10.
                    ParameterRow(
                        Icons.Default.Visibility,
                        Color(0xFF81C784).nightAwareNeutral(true),
                        stringResource(R.string.CenterAzAlt),
                        String.format(Locale.US, "Az %.1f\u00b0 Alt %.1f\u00b0", azimuth, camera.centerAlt)
                    )
                    // A positive displayFovHorizontal shows both axes as whole degrees, for
                    // example 60.4 and 33.9 give "60° × 34°". Zero or less falls back to the
                    // single fieldOfView with one decimal, so 45.27 gives "45.3°".
                    ParameterRow(
                        Icons.Default.ZoomIn,
                        Color(0xFF81C784).nightAwareNeutral(true),
                        stringResource(R.string.SceneFieldOfView),
                        if (camera.displayFovHorizontal > 0f) {
                            String.format(Locale.US, "%.0f\u00b0 \u00d7 %.0f\u00b0", camera.displayFovHorizontal, camera.displayFovVertical)
                        } else {
                            String.format(Locale.US, "%.1f\u00b0", camera.fieldOfView)
                        }
                    )
                    // The row is left out entirely when no object is selected.
                    scene.selectedObject?.let { selectedObject ->
                        ParameterRow(
                            Icons.Default.MyLocation,
                            Color(0xFFE57373).nightAwareNeutral(true),
                            stringResource(R.string.SceneSelectedObject),
                            selectedObject.name
                        )
                    }
                    // Date(long) reads createdAt as epoch milliseconds; SimpleDateFormat uses the
                    // default time zone and a 24-hour clock. A new formatter is built on each
                    // recomposition.
                    val savedOn = SimpleDateFormat("MMM d, yyyy HH:mm", locale).format(Date(scene.createdAt))
                    ParameterRow(
                        Icons.Default.AccessTime,
                        onSurfaceVariant,
                        stringResource(R.string.SavedOn),
                        savedOn
                    )
                }
                Spacer(Modifier.height(16.dp))
            }

            // Kept outside the weighted scrolling column, so both buttons stay visible whatever
            // the content length.
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 20.dp)
                    .padding(top = 8.dp, bottom = 16.dp)
            ) {
                // The button is green with white text by default; under the red filter it uses the
                // theme primary with onSurface text.
                Button(
                    onClick = onOpen,
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(48.dp),
                    shape = RoundedCornerShape(8.dp),
                    colors = ButtonDefaults.buttonColors(
                        containerColor = if (isRedFilterActive) MaterialTheme.colorScheme.primary else Color(0xFF4CAF50),
                        contentColor = if (isRedFilterActive) onSurface else Color.White
                    )
                ) {
                    Text(stringResource(R.string.OpenScene))
                }
                Spacer(Modifier.height(12.dp))
                // The button shows blue text by default and onSurface under the red filter; its
                // click goes straight to the caller.
                OutlinedButton(
                    onClick = onSetTimeAndLocation,
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(48.dp),
                    shape = RoundedCornerShape(8.dp),
                    colors = ButtonDefaults.outlinedButtonColors(
                        contentColor = if (isRedFilterActive) onSurface else Color(0xFF64B5F6)
                    )
                ) {
                    Text(stringResource(R.string.SetTimeAndLocation))
                }
            }
        }
    }
}

/**
 * Draws the edit dialog from the values it is given and returns every keystroke through the change
 * callbacks, so the caller must write them back for the fields to update. Save is enabled only
 * when the title is not blank, so an empty or whitespace-only title cannot be saved; a blank
 * description is allowed. Both Cancel and dismissing the dialog call onDismiss.
 */
@Composable
private fun EditSceneDialog(
    title: String,
    description: String,
    onTitleChange: (String) -> Unit,
    onDescriptionChange: (String) -> Unit,
    onDismiss: () -> Unit,
    onSave: () -> Unit,
) {
    val onSurface = MaterialTheme.colorScheme.onSurface
    val onSurfaceVariant = MaterialTheme.colorScheme.onSurfaceVariant
    val containerColor = MaterialTheme.colorScheme.surfaceVariant

    MOAdaptiveAlertDialog(
        onDismissRequest = onDismiss,
        confirmButton = {
            TextButton(onClick = onSave, enabled = title.isNotBlank()) {
                // The label colour follows the same blank-title check as enabled, so the text dims
                // along with the disabled button.
                Text(
                    text = stringResource(R.string.Save),
                    color = if (title.isNotBlank()) onSurface else onSurfaceVariant
                )
            }
        },
        dismissButton = {
            TextButton(onClick = onDismiss) {
                Text(text = stringResource(R.string.Cancel), color = onSurfaceVariant)
            }
        },
        title = {
            Text(text = stringResource(R.string.EditScene), color = onSurface)
        },
        text = {
            Column(verticalArrangement = Arrangement.spacedBy(16.dp)) {
                // A single line keeps Enter from adding newlines to the title.
                OutlinedTextField(
                    value = title,
                    onValueChange = onTitleChange,
                    modifier = Modifier.fillMaxWidth(),
                    label = { Text(stringResource(R.string.Title)) },
                    singleLine = true,
                    colors = OutlinedTextFieldDefaults.colors(
                        focusedTextColor = onSurface,
                        unfocusedTextColor = onSurface,
                        cursorColor = onSurface,
                        focusedBorderColor = onSurface,
                        unfocusedBorderColor = onSurfaceVariant,
                        focusedLabelColor = onSurface,
                        unfocusedLabelColor = onSurfaceVariant
                    )
                )
                // Grows from three to five visible lines, then scrolls inside the field; no length
                // limit is applied here.
                OutlinedTextField(
                    value = description,
                    onValueChange = onDescriptionChange,
                    modifier = Modifier.fillMaxWidth(),
                    label = { Text(stringResource(R.string.Description)) },
                    singleLine = false,
                    maxLines = 5,
                    minLines = 3,
                    colors = OutlinedTextFieldDefaults.colors(
                        focusedTextColor = onSurface,
                        unfocusedTextColor = onSurface,
                        cursorColor = onSurface,
                        focusedBorderColor = onSurface,
                        unfocusedBorderColor = onSurfaceVariant,
                        focusedLabelColor = onSurface,
                        unfocusedLabelColor = onSurfaceVariant
                    )
                )
            }
        },
        containerColor = containerColor
    )
}

/**
 * A slim horizontal row for displaying a specific observation parameter with an icon.
 */
@Composable
private fun ParameterRow(
    icon: ImageVector,
    tint: Color,
    label: String,
    value: String,
) {
    // The icon has no contentDescription because the label text beside it names the value for
    // accessibility.
    Row(
        modifier = Modifier.fillMaxWidth(),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Icon(
            imageVector = icon,
            contentDescription = null,
            modifier = Modifier.size(20.dp),
            tint = tint
        )
        Spacer(Modifier.width(12.dp))
        // The small label sits above the value, and both take their colors from the theme rather
        // than from the tint.
        Column {
            Text(
                text = label,
                color = MaterialTheme.colorScheme.onSurfaceVariant,
                style = MaterialTheme.typography.labelSmall
            )
            Text(
                text = value,
                color = MaterialTheme.colorScheme.onSurface,
                style = MaterialTheme.typography.bodyMedium
            )
        }
    }
}

/**
 * Renders only a single ParameterRow with sample text in the dark theme, not the whole sheet, so
 * it needs no SkyViewScene.
 */
@Composable
@Preview
private fun SceneDetailsBottomSheetPreview() {
    MOTheme(darkTheme = true) {
        ParameterRow(
            Icons.Default.AccessTime,
            Color(0xFF64B5F6),
            "Scene time",
            "Jan 1, 2025 21:00"
        )
    }
}
