package com.sollazo.designsystem.component

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.selection.toggleable
import androidx.compose.material3.Checkbox
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.unit.dp

/**
 * A titled list of checkboxes. Toggling one calls [onCheckedChange] with its key and the new value;
 * the group holds no state of its own.
 */
@Composable
fun SettingsCheckboxGroup(
    title: String,
    checkboxes: List<CheckboxItem>,
    onCheckedChange: (String, Boolean) -> Unit,
    modifier: Modifier = Modifier,
) {
    Column(modifier = modifier.fillMaxWidth().padding(vertical = 8.dp)) {
        Text(title, style = MaterialTheme.typography.titleMedium, modifier = Modifier.padding(horizontal = 16.dp))
        checkboxes.forEach { item ->
            CheckboxRow(item.label, item.isChecked) { onCheckedChange(item.key, it) }
        }
    }
}

/** A titled single checkbox. */
@Composable
fun SettingsSingleCheckbox(
    title: String,
    checkboxLabel: String,
    isChecked: Boolean,
    onCheckedChange: (Boolean) -> Unit,
    modifier: Modifier = Modifier,
) {
    SettingsCheckboxGroup(
        title = title,
        checkboxes = listOf(CheckboxItem(checkboxLabel, checkboxLabel, isChecked)),
        onCheckedChange = { _, checked -> onCheckedChange(checked) },
        modifier = modifier,
    )
}

@Composable
private fun CheckboxRow(label: String, checked: Boolean, onChange: (Boolean) -> Unit) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .toggleable(value = checked, role = Role.Checkbox, onValueChange = onChange)
            .padding(horizontal = 8.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Checkbox(checked = checked, onCheckedChange = null)
        Text(label, style = MaterialTheme.typography.bodyMedium)
    }
}
