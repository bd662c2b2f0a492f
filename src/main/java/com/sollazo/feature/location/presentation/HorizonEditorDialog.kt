/*
 * Shows a full-screen dialog for editing an array of horizon heights, with undo, reset and save
 * actions in its top bar. The caller's array is copied into a working state that MOHorizonEditor
 * reads and replaces as the user drags, and a separate copy is kept for reset and as the editor's
 * reference line. A stack of snapshots, pushed at each stroke's start, drives undo. The caller
 * sees nothing until Save passes the working array to onValueChange, and the close icon and back
 * press both call onDismiss.
 */
package com.sollazo.feature.location.presentation

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.Undo
import androidx.compose.material.icons.filled.Close
import androidx.compose.material.icons.filled.RestartAlt
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import com.sollazo.designsystem.component.MOButton
import com.sollazo.designsystem.component.MOButtonVariant
import com.sollazo.designsystem.component.MOHorizonEditor
import com.sollazo.designsystem.theme.LocalRedFilterState
import com.sollazo.designsystem.theme.MOTheme
import com.sollazo.designsystem.theme.nightAwareNeutral
import com.sollazo.mobileobservatory.R

private val DialogBackground = Color(0xFF0F0F1E)
private val TopBarBackground = Color(0xFF1A1A2E)

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun HorizonEditorDialog(
    heights: FloatArray?,
    onValueChange: (FloatArray) -> Unit,
    onDismiss: () -> Unit,
) {
    // isRed only chooses the top bar and background colours. The text and icon tints below stay
    // the same in both modes.
    val redFilterState = LocalRedFilterState.current
    val isRed = redFilterState.enabled

    // Both tints are passed through nightAwareNeutral with true whatever isRed is. The dim variant
    // marks the undo icon when there is nothing to undo.
    val neutralNight = Color.LightGray.nightAwareNeutral(true)
    val neutralNightDim = Color.LightGray.copy(alpha = 0.3f).nightAwareNeutral(true)
    val topBarColor = if (isRed) MaterialTheme.colorScheme.surface else TopBarBackground
    val backgroundColor = if (isRed) Color(0xFF0E0203) else DialogBackground

    // remember has no keys, so a new heights argument is ignored while the dialog stays composed.
    // A null heights starts the editor at 360 zeros.
    val initialValues = remember { heights?.copyOf() ?: FloatArray(360) }
    // The state holds its own copy, so edits never write into initialValues or the caller's array.
    val currentValues = remember { mutableStateOf(initialValues.copyOf()) }

    // Snapshot of the values passed in, used by reset and shown as reference in the editor
    val originalHeights = remember { heights?.copyOf() }
    // Each stroke's start appends a copy of the values before it. Reset replaces the values with a
    // fresh copy of originalHeights (or 360 zeros) and empties this stack, so undo cannot step
    // back past a reset.
    val undoStack = remember { mutableStateOf(emptyList<FloatArray>()) }

    // Taps outside do nothing, so the close icon and back press are the only ways to call
    // onDismiss. Neither path saves. usePlatformDefaultWidth = false lets the Scaffold fill the
    // screen.
    Dialog(
        onDismissRequest = onDismiss,
        properties = DialogProperties(
            dismissOnBackPress = true,
            dismissOnClickOutside = false,
            usePlatformDefaultWidth = false
        )
    ) {
        Scaffold(
            topBar = {
                TopAppBar(
                    title = {
                        Text(
                            text = stringResource(R.string.horizon_editor_title),
                            color = neutralNight
                        )
                    },
                    navigationIcon = {
                        IconButton(onClick = onDismiss) {
                            // Discards unsaved edits, because onValueChange is not called on this
                            // path.
                            Icon(
                                imageVector = Icons.Default.Close,
                                contentDescription = stringResource(R.string.cancel),
                                tint = neutralNight
                            )
                        }
                    },
                    actions = {
                        IconButton(
                            onClick = {
                                if (undoStack.value.isNotEmpty()) {
                                    // Example: after strokes from A and then B the stack is [A, B]
                                    // and the values are C. Undo sets the values to B and leaves
                                    // [A]. The popped array is used directly, which works because
                                    // it also leaves the stack.
                                    val lastState = undoStack.value.last()
                                    currentValues.value = lastState
                                    undoStack.value = undoStack.value.dropLast(1)
                                }
                            },
                            enabled = undoStack.value.isNotEmpty()
                        ) {
                            // Greyed out exactly when the button is disabled. Both follow whether
                            // the stack is empty.
                            Icon(
                                imageVector = Icons.AutoMirrored.Filled.Undo,
                                contentDescription = stringResource(R.string.horizon_editor_undo),
                                tint = if (undoStack.value.isNotEmpty())
                                    neutralNight else neutralNightDim
                            )
                        }
                        IconButton(
                            onClick = {
                                currentValues.value = originalHeights?.copyOf()
                                    ?: FloatArray(360)
                                undoStack.value = emptyList()
                            }
                        ) {
                            // Reset has no confirmation and clears the undo history along with the
                            // values.
                            Icon(
                                imageVector = Icons.Default.RestartAlt,
                                contentDescription = stringResource(R.string.horizon_editor_reset),
                                tint = neutralNight
                            )
                        }
                        MOButton(
                            onClick = { onValueChange(currentValues.value) },
                            text = stringResource(R.string.Save),
                            variant = MOButtonVariant.Primary
                        )
                    },
                    colors = TopAppBarDefaults.topAppBarColors(
                        containerColor = topBarColor,
                        navigationIconContentColor = neutralNight,
                        titleContentColor = neutralNight,
                        actionIconContentColor = neutralNight
                    )
                )
            }
        ) { paddingValues ->
            Box(
                modifier = Modifier
                    .fillMaxSize()
                    .background(backgroundColor)
                    .padding(paddingValues),
                contentAlignment = Alignment.Center
            ) {
                // onValuesChanged only replaces the current values. Each stroke's start pushes the
                // values before it, so undo steps back one stroke; intermediate updates add no entries.
                MOHorizonEditor(
                    values = currentValues.value,
                    secondaryValues = originalHeights ?: FloatArray(0),
                    modifier = Modifier.fillMaxSize(),
                    onValuesChanged = {
                        currentValues.value = it
                    },
                    onDragStart = {
                        undoStack.value = undoStack.value + currentValues.value.copyOf()
                    },
                )
            }
        }
    }
}

/**
 * Builds a sample profile so the editor shows both the reference and the editable curve.
 */
@Preview
@Composable
private fun HorizonEditorDialogPreview() {
    // Example: index 90 falls in 45..135 and gives 15 + sin(9.0)·5 ≈ 15 + 0.412·5 ≈ 17.06. Outside
    // both ranges, values are random in [5, 7), so each render differs.
    val sampleHeights = FloatArray(360) { index ->
        when {
            index in 45..135 -> 15f + (kotlin.math.sin(index * 0.1) * 5).toFloat()
            index in 200..280 -> 8f + (kotlin.math.sin(index * 0.15) * 3).toFloat()
            else -> 5f + (Math.random() * 2).toFloat()
        }
    }

    // The callbacks are empty, so Save and close have no effect in the preview.
    MOTheme(true) {
        HorizonEditorDialog(
            heights = sampleHeights,
            onValueChange = {},
            onDismiss = {}
        )
    }
}
