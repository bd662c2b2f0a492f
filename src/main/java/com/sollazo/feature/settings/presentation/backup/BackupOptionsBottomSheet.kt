/*
 * Keeps an include-media switch as local state, which starts off, and shows the estimated size
 * that matches it, formatted by Formatter.formatShortFileSize. The button passes the switch's
 * value to onConfirm; the sheet does not close itself, while dismissing it calls onDismiss.
 */
package com.sollazo.feature.settings.presentation.backup

import android.text.format.Formatter
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.sollazo.designsystem.component.MOBottomSheet
import com.sollazo.designsystem.component.MOButton
import com.sollazo.designsystem.component.MOSettingsItemFlat
import com.sollazo.mobileobservatory.R

/**
 * Asks whether the backup takes the photos and screenshots along (showing the estimated size of
 * each choice) and hands the choice to [onConfirm], which then opens the file picker.
 */
@Composable
fun BackupOptionsBottomSheet(
    estimatedSizeWithoutMedia: Long,
    estimatedSizeWithMedia: Long,
    onConfirm: (Boolean) -> Unit,
    onDismiss: () -> Unit,
) {
    // Formatter.formatShortFileSize needs a context to format the byte count in the device's
    // locale.
    val context = LocalContext.current
    // The choice is not saved, so each time the sheet enters the composition it starts without
    // media.
    var includeMedia by remember { mutableStateOf(false) }
    // The size is chosen again on each recomposition, so flipping the switch updates the subtitle
    // straight away.
    val size = if (includeMedia) estimatedSizeWithMedia else estimatedSizeWithoutMedia
    MOBottomSheet(onDismissRequest = onDismiss, title = stringResource(R.string.backup_create_button)) {
        Column(
            modifier = Modifier.fillMaxWidth().padding(16.dp),
            verticalArrangement = Arrangement.spacedBy(12.dp),
        ) {
            MOSettingsItemFlat(
                title = stringResource(R.string.backup_include_media),
                checked = includeMedia,
                onCheckedChange = { includeMedia = it },
                subtitle = stringResource(R.string.backup_estimated_size, Formatter.formatShortFileSize(context, size)),
            )
            // The button does not dismiss the sheet; closing it is left to the caller after
            // onConfirm.
            MOButton(
                onClick = { onConfirm(includeMedia) },
                text = stringResource(R.string.backup_create_button),
                fullWidth = true,
            )
        }
    }
}
