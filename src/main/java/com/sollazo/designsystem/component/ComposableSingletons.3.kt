package com.sollazo.designsystem.component

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Clear
import androidx.compose.material.icons.filled.Search
import androidx.compose.runtime.Composable
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import org.joda.time.DateTime

/**
 * Each lambda here is built once and shared, so every call site reuses the same instance instead
 * of allocating a new lambda per composition. None of them captures outside values, which is what
 * makes sharing one instance possible.
 */
internal object ComposableSingletons {
    object MOTextFieldKt {
        @JvmField
        val clearIconContent = composableLambdaInstance(
            key = -1082858566,
            tracked = false,
            block = @Composable {
                // The tint is read from MaterialTheme inside the block, so it follows whatever
                // theme is in effect where the lambda is composed, not where it was created.
                androidx.compose.material3.Icon(
                    Icons.Filled.Clear,
                    "Clear text",
                    tint = androidx.compose.material3.MaterialTheme.colorScheme.onSurfaceVariant,
                )
            },
        )

        /**
         * This lambda matches the one above but keeps its own key, so each sits in its own
         * composition group.
         */
        @JvmField
        val clearIconOutlinedContent = composableLambdaInstance(
            key = -1301424371,
            tracked = false,
            block = @Composable {
                androidx.compose.material3.Icon(
                    Icons.Filled.Clear,
                    "Clear text",
                    tint = androidx.compose.material3.MaterialTheme.colorScheme.onSurfaceVariant,
                )
            },
        )

        @JvmField
        val objectNameFieldsContent = composableLambdaInstance(
            key = 974429359,
            tracked = false,
            block = @Composable {
                Column(verticalArrangement = Arrangement.spacedBy(16.dp), modifier = Modifier.padding(16.dp)) {
                    // The empty value lets the placeholder show; the next field shows the same
                    // label with text filled in.
                    MOTextField(value = "", label = "Object Name", onValueChange = {}, modifier = Modifier.fillMaxWidth(), placeholder = "Enter celestial object name")
                    MOTextField(value = "Andromeda Galaxy", label = "Object Name", onValueChange = {}, modifier = Modifier.fillMaxWidth())
                }
            },
        )

        @JvmField
        val searchFieldsContent = composableLambdaInstance(
            key = 1967346345,
            tracked = false,
            block = @Composable {
                Column(verticalArrangement = Arrangement.spacedBy(16.dp), modifier = Modifier.padding(16.dp)) {
                    // Only this field sets isSearch; the one below keeps the default while still
                    // showing the search icon.
                    MOTextField(value = "M31", label = "Search", onValueChange = {}, modifier = Modifier.fillMaxWidth(), leadingIcon = Icons.Filled.Search, isSearch = true)
                    MOTextField(value = "", label = "Search Objects", onValueChange = {}, modifier = Modifier.fillMaxWidth(), placeholder = "Type to search...", leadingIcon = Icons.Filled.Search)
                }
            },
        )

        @JvmField
        val passwordFieldContent = composableLambdaInstance(
            key = -1935663758,
            tracked = false,
            block = @Composable {
                Column(verticalArrangement = Arrangement.spacedBy(16.dp), modifier = Modifier.padding(16.dp)) {
                    MOTextField(value = "secretpassword", label = "Password", onValueChange = {}, modifier = Modifier.fillMaxWidth(), isPassword = true)
                }
            },
        )

        @JvmField
        val coordinatesFieldContent = composableLambdaInstance(
            key = -418183403,
            tracked = false,
            block = @Composable {
                Column(verticalArrangement = Arrangement.spacedBy(16.dp), modifier = Modifier.padding(16.dp)) {
                    MOTextField(value = "Invalid coordinates", label = "Coordinates", onValueChange = {}, modifier = Modifier.fillMaxWidth(), supportingText = "Please enter valid coordinates (e.g., 12h 34m 56s)")
                }
            },
        )

        @JvmField
        val latitudeLongitudeFieldsContent = composableLambdaInstance(
            key = -1672746741,
            tracked = false,
            block = @Composable {
                Column(verticalArrangement = Arrangement.spacedBy(16.dp), modifier = Modifier.padding(16.dp)) {
                    MOTextField(value = "48.0°", label = "Latitude", onValueChange = {}, modifier = Modifier.fillMaxWidth(), variant = MOTextFieldVariant.Filled)
                    MOTextField(value = "", label = "Longitude", onValueChange = {}, modifier = Modifier.fillMaxWidth(), placeholder = "Enter longitude", variant = MOTextFieldVariant.Filled)
                }
            },
        )

        @JvmField
        val descriptionFieldContent = composableLambdaInstance(
            key = 64578448,
            tracked = false,
            block = @Composable {
                // singleLine = false allows wrapping, and maxLines = 4 caps the height for this
                // long text.
                MOTextField(value = "The Andromeda Galaxy is a barred spiral galaxy approximately 2.5 million light-years from Earth.", label = "Description", onValueChange = {}, modifier = Modifier.fillMaxWidth().padding(16.dp), singleLine = false, maxLines = 4)
            },
        )
    }

    object MOTimePickerDialogKt {
        @JvmField
        val timePickerDialogContent = composableLambdaInstance(
            key = -1791522447,
            tracked = false,
            block = @Composable {
                MOTimePickerDialog(onDismissRequest = {}, onTimeSelected = {})
            },
        )
    }

    /**
     * The block is empty, so this lambda renders nothing.
     */
    object MOTopAppBarKt {
        @JvmField
        val topAppBarContent = composableLambdaInstance(
            key = -1008500153,
            tracked = false,
            block = @Composable {
            },
        )
    }

    object MOWheelDateTimePickerKt {
        @JvmField
        val wheelPickerTrueContent = composableLambdaInstance(
            key = -385885153,
            tracked = false,
            block = @Composable {
                // DateTime() reads the current time each time the block runs, so the starting
                // selection is never fixed.
                MOWheelDateTimePicker(onDateTimeSelected = {}, showTime = true, onCancel = {}, selectedDateTime = DateTime())
            },
        )

        @JvmField
        val wheelPickerFalseContent = composableLambdaInstance(
            key = 1266542596,
            tracked = false,
            block = @Composable {
                MOWheelDateTimePicker(onDateTimeSelected = {}, showTime = false, onCancel = {}, selectedDateTime = DateTime())
            },
        )
    }
}
