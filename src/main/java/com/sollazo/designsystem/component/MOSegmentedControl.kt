package com.sollazo.designsystem.component

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.material3.SegmentedButton
import androidx.compose.material3.SegmentedButtonDefaults
import androidx.compose.material3.SingleChoiceSegmentedButtonRow
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/**
 * A row of segments; the ones whose id is in [selectedIds] are highlighted, so several may be.
 * A tap calls [onSelectionChange] with the segment's id. With [fullWidth] the row fills its width.
 */
@Composable
fun <T> MOSegmentedControl(
    segments: List<MOSegment<T>>,
    selectedIds: Set<T>,
    onSelectionChange: (T) -> Unit,
    modifier: Modifier = Modifier,
    fullWidth: Boolean = true,
) {
    SingleChoiceSegmentedButtonRow(modifier = if (fullWidth) modifier.fillMaxWidth() else modifier) {
        segments.forEachIndexed { index, segment ->
            SegmentedButton(
                selected = segment.id in selectedIds,
                onClick = { onSelectionChange(segment.id) },
                shape = SegmentedButtonDefaults.itemShape(index, segments.size),
                enabled = segment.enabled,
                modifier = if (fullWidth) Modifier.weight(1f) else Modifier,
                icon = { segment.icon?.let { Icon(it, contentDescription = null, modifier = Modifier.size(18.dp)) } },
            ) {
                Text(if (segment.badge != null) "${segment.label} ${segment.badge}" else segment.label, maxLines = 1)
            }
        }
    }
}
