/*
 * Lists the backup's creation details and its warnings, and keeps two local choices: a conflict
 * resolution, which starts at SMART_MERGE, and an include-media flag, which starts at the
 * manifest's value. Warnings are shown but do not disable the restore button. The button passes
 * both choices to onConfirm, while dismissing the sheet calls onDismiss.
 */
package com.sollazo.feature.settings.presentation.backup

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.selection.selectable
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.RadioButton
import androidx.compose.material3.Text
import androidx.compose.foundation.layout.Row
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.sollazo.backup.data.model.BackupManifest
import com.sollazo.backup.data.model.ConflictResolution
import com.sollazo.designsystem.component.MOBottomSheet
import com.sollazo.designsystem.component.MOButton
import com.sollazo.designsystem.component.MOSettingsItemFlat
import com.sollazo.mobileobservatory.R
import java.text.DateFormat
import java.util.Date

/**
 * Shows what a validated backup holds (when and where it was made, its warnings), lets the user
 * pick how rows that already exist are treated and whether the backup's media is restored, and
 * hands both choices to [onConfirm].
 */
@Composable
fun RestorePreviewBottomSheet(
    manifest: BackupManifest,
    validationWarnings: List<String>,
    onConfirm: (ConflictResolution, Boolean) -> Unit,
    onDismiss: () -> Unit,
) {
    // Every resolution option is offered, and SMART_MERGE is preselected.
    var resolution by remember { mutableStateOf(ConflictResolution.SMART_MERGE) }
    // When the backup has no media, the switch is hidden and this stays false, so onConfirm always
    // receives false.
    var includeMedia by remember { mutableStateOf(manifest.includesMedia) }
    MOBottomSheet(onDismissRequest = onDismiss, title = stringResource(R.string.restore_backup)) {
        Column(
            modifier = Modifier.fillMaxWidth().padding(16.dp),
            verticalArrangement = Arrangement.spacedBy(8.dp),
        ) {
            // createdAt is read as milliseconds since the epoch and formatted in the default
            // locale's date-time style.
            Text(
                text = stringResource(
                    R.string.restore_preview_created,
                    DateFormat.getDateTimeInstance().format(Date(manifest.createdAt)),
                    manifest.deviceModel,
                    manifest.appVersionName,
                ),
                style = MaterialTheme.typography.bodyMedium,
            )
            // Each warning is one red line. An empty list shows nothing, and confirming is allowed
            // either way.
            validationWarnings.forEach { warning ->
                Text(text = warning, color = MaterialTheme.colorScheme.error, style = MaterialTheme.typography.bodySmall)
            }
            // There is one row per entry, in declaration order. Labels come from the enum name;
            // for example, SMART_MERGE becomes "Smart merge".
            ConflictResolution.entries.forEach { option ->
                Row(
                    modifier = Modifier.fillMaxWidth().selectable(selected = resolution == option, onClick = { resolution = option }),
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    // Both the whole row and the radio button set the same choice, so a tap
                    // anywhere on the row selects it.
                    RadioButton(selected = resolution == option, onClick = { resolution = option })
                    Text(text = option.name.lowercase().replace('_', ' ').replaceFirstChar { it.uppercase() })
                }
            }
            // The media switch appears only when the backup contains media.
            if (manifest.includesMedia) {
                MOSettingsItemFlat(
                    title = stringResource(R.string.backup_include_media),
                    checked = includeMedia,
                    onCheckedChange = { includeMedia = it },
                )
            }
            // The resolution and media flag are read when the button is clicked, so the last
            // selections are the ones sent.
            MOButton(
                onClick = { onConfirm(resolution, includeMedia) },
                text = stringResource(R.string.restore_button),
                fullWidth = true,
            )
        }
    }
}
