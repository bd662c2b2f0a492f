package com.sollazo.designsystem.component

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/**
 * Card for an object's visibility over the year: [title] and [subtitle] with [trailingInfo] at
 * the end of the header, then the chart [content]. While [isLoading], or when there is no
 * content, a skeleton takes the chart's place. [onClick] makes the card tappable.
 */
@Composable
fun YearVisibilityCard(
    title: String,
    modifier: Modifier = Modifier,
    subtitle: String? = null,
    isLoading: Boolean = false,
    onClick: (() -> Unit)? = null,
    trailingInfo: (@Composable () -> Unit)? = null,
    content: (@Composable () -> Unit)? = null,
) {
    MOCard(modifier = if (onClick != null) modifier.clickable(onClick = onClick) else modifier) {
        Row(verticalAlignment = Alignment.CenterVertically) {
            Column(Modifier.weight(1f), verticalArrangement = Arrangement.spacedBy(2.dp)) {
                Text(title, style = MaterialTheme.typography.titleMedium)
                if (!subtitle.isNullOrEmpty()) {
                    Text(subtitle, style = MaterialTheme.typography.bodySmall, color = MaterialTheme.colorScheme.onSurfaceVariant)
                }
            }
            trailingInfo?.invoke()
        }
        Box(Modifier.fillMaxWidth().padding(top = 8.dp)) {
            if (isLoading || content == null) {
                SkeletonBox(height = 120.dp)
            } else {
                content()
            }
        }
    }
}
