package com.sollazo.designsystem.component

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Download
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/**
 * Offers a download: [title], [description] and a button. While [isDownloading] the button shows
 * a spinner with [downloadingText] and does not react.
 */
@Composable
fun SettingsDownloadSection(
    title: String,
    description: String,
    buttonText: String,
    downloadingText: String,
    isDownloading: Boolean,
    onDownloadClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    Column(
        modifier = modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 8.dp),
        verticalArrangement = Arrangement.spacedBy(8.dp),
    ) {
        Text(title, style = MaterialTheme.typography.titleMedium)
        Text(description, style = MaterialTheme.typography.bodySmall, color = MaterialTheme.colorScheme.onSurfaceVariant)
        MOButton(
            onClick = onDownloadClick,
            text = if (isDownloading) downloadingText else buttonText,
            variant = MOButtonVariant.Secondary,
            loading = isDownloading,
            icon = Icons.Filled.Download,
            fullWidth = true,
        )
    }
}
