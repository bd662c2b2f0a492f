/*
 * Supplies small composable pieces for the date-time picker example. Three RowScope functions each
 * emit one text label, and two more put a schedule icon, an 8dp gap and a label in a row. The
 * RowScope receiver means they can only be called from a Row-scoped slot, such as a button's
 * content lambda.
 */
package com.sollazo.designsystem.component

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Schedule
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

@Composable
private fun RowScope.getNewYearButton(): Unit = Text("Show New Year's Eve 2024")
@Composable
private fun RowScope.getMidnightButton(): Unit = Text("Show Today at Midnight")
@Composable
private fun RowScope.getResetButton(): Unit = Text("Reset to Current Time")
@Composable
private fun RowScope.getGlobalStateButton_ExampleScreen() {
    // The icon has no content description, so accessibility services skip it and the text beside
    // it carries the meaning.
    Icon(Icons.Filled.Schedule, contentDescription = null, modifier = Modifier.size(20.dp))
    Spacer(Modifier.width(8.dp))
    Text("Show Picker (Global State)")
}

@Composable
private fun RowScope.getLocalStateButton_ExampleScreen() {
    Icon(Icons.Filled.Schedule, contentDescription = null, modifier = Modifier.size(20.dp))
    Spacer(Modifier.width(8.dp))
    Text("Show Picker (Local State)")
}

/**
 * The only public function here; it just renders MODateTimePickerExampleScreen.
 */
@Composable
fun getExampleScreen(): Unit {
    MODateTimePickerExampleScreen()
}
