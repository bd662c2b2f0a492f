/*
 * Shows a modal bottom sheet with a header counting the selected items and one tappable row for
 * each SelectionAction in the given list. The sheet's maximum width comes from
 * resolveLayoutPolicy, based on the adaptive info read from LocalMOAdaptiveInfo. The content sits
 * inside MORedFilterWrapper. Each row is drawn by the private SelectionActionItem. A tap on a row
 * reports that action through onAction and then calls onDismiss, so the caller decides how the
 * selection changes and when the sheet goes away.
 */
package com.sollazo.designsystem.component.selection

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.systemBars
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.windowInsetsPadding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Delete
import androidx.compose.material.icons.filled.Deselect
import androidx.compose.material.icons.filled.SelectAll
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.Text
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.material3.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.pluralStringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.sollazo.designsystem.component.MORedFilterWrapper
import com.sollazo.designsystem.component.LocalMOAdaptiveInfo
import com.sollazo.designsystem.component.resolveLayoutPolicy
import com.sollazo.designsystem.theme.MOTheme
import com.sollazo.designsystem.theme.nightAwareNeutral
import com.sollazo.mobileobservatory.R

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun MOSelectionActionsBottomSheet(
    selectedCount: Int,
    actions: List<SelectionAction>,
    onAction: (SelectionAction) -> Unit,
    onDismiss: () -> Unit
) {
    // Skipping the partially expanded state makes the sheet open straight to full height, and a
    // drag down goes directly to hidden with no half-height stop.
    val sheetState = rememberModalBottomSheetState(
        skipPartiallyExpanded = true
    )

    val layout = LocalMOAdaptiveInfo.current

    // Only sheetMaxWidth from the resolved policy is read below, passed as the sheet's maximum
    // width.
    val sheetHeightFraction = resolveLayoutPolicy(
        adaptiveInfo = layout,
        heightFraction = 0.5f,
        maxWidth = 420.dp
    )

    // Explicitly resolve theme colors

    val sheetBackgroundColor = MaterialTheme.colorScheme.surfaceVariant
    // A 35% alpha keeps the drag handle a muted version of the onSurfaceVariant color.
    val handleColor = MaterialTheme.colorScheme.onSurfaceVariant.copy(alpha = 0.35f)

    // Tapping the scrim, pressing back or dragging the sheet away all route to onDismissRequest,
    // which is the caller's onDismiss.
    ModalBottomSheet(
        onDismissRequest = onDismiss,
        sheetState = sheetState,
        sheetMaxWidth = sheetHeightFraction.sheetMaxWidth,
        shape = RoundedCornerShape(
            topStart = 24.dp,
            topEnd = 24.dp
        ),
        containerColor = sheetBackgroundColor,
        tonalElevation = 8.dp,
        dragHandle = {
            Box(
                modifier = Modifier
                    .padding(top = 12.dp, bottom = 8.dp)
                    .width(32.dp)
                    .height(4.dp)
                    .clip(RoundedCornerShape(2.dp))
                    .background(color = handleColor)
            )
        }
    ) {

        MORedFilterWrapper {

            // System bar insets keep the last row clear of the navigation bar, and the 24 dp
            // bottom padding is added on top of that inset.
            Column(
                modifier = Modifier
                    .windowInsetsPadding(WindowInsets.systemBars)
                    .fillMaxWidth()
                    .padding(horizontal = 20.dp)
                    .padding(bottom = 24.dp)
            ) {
                // The first selectedCount chooses the plural form and the second fills the format
                // placeholder, so a count of 3 picks the plural form for 3 and shows the number 3.
                Text(
                    text = pluralStringResource(id = R.plurals.SelectedCount, selectedCount, selectedCount),
                    style = MaterialTheme.typography.titleLarge,
                    fontWeight = FontWeight.Bold,
                    color = MaterialTheme.colorScheme.onSurface,
                    modifier = Modifier.padding(bottom = 20.dp)
                )

                // Spacers appear only between rows, so n actions get n − 1 gaps of 4 dp. An empty
                // list shows the header alone.
                actions.forEachIndexed { index, actionData ->
                    if (index > 0) {
                        Spacer(modifier = Modifier.height(4.dp))
                    }
                    // onAction runs before onDismiss, so the caller sees the chosen action before
                    // it is told to close the sheet.
                    SelectionActionItem(
                        icon = actionData.icon,
                        tint = actionData.iconTint,
                        label = actionData.label,
                        onClick = {
                            onAction(actionData)
                            onDismiss()
                        }
                    )
                }
            }
        }
    }
}

/**
 * Preview sample with a count of 3 and three actions, where the delete icon is tinted with the
 * error color.
 */
@Preview
@Composable
private fun MOSelectionActionsBottomSheetPreview() {
    MOTheme(true) {
        MOSelectionActionsBottomSheet(
            selectedCount = 3,
            actions = listOf(
                SelectionAction(icon = Icons.Filled.SelectAll, iconTint = MaterialTheme.colorScheme.onSurface, label = "Select all"),
                SelectionAction(icon = Icons.Filled.Deselect, iconTint = MaterialTheme.colorScheme.onSurface, label = "Unselect all"),
                SelectionAction(icon = Icons.Filled.Delete, iconTint = MaterialTheme.colorScheme.error, label = "Delete")
            ),
            onAction = {},
            onDismiss = {}
        )
    }
}

@Composable
private fun SelectionActionItem(
    icon: ImageVector,
    tint: Color,
    label: String,
    onClick: () -> Unit,
    modifier: Modifier = Modifier
) {

    // The clip comes before clickable so the ripple stays inside the 12 dp rounded corners. The
    // padding comes after it, so the whole padded row is the touch target.
    Row(
        verticalAlignment = Alignment.CenterVertically,
        modifier = modifier
            .fillMaxWidth()
            .clip(RoundedCornerShape(12.dp))
            .clickable(
                onClick = onClick,
                indication = ripple(
                    color = MaterialTheme.colorScheme.onSurface.copy(alpha = 0.1f)
                ),
                interactionSource = remember { MutableInteractionSource() }
            )
            .padding(horizontal = 16.dp, vertical = 16.dp)
    ) {
        // The icon has no content description because the label next to it carries the text. The
        // tint is passed through nightAwareNeutral(true) before it is drawn.
        Icon(
            imageVector = icon,
            contentDescription = null,
            tint = tint.nightAwareNeutral(true),
            modifier = Modifier.size(28.dp)
        )
        Spacer(modifier = Modifier.width(16.dp))
        // weight(1f) gives the label all the width left after the 28 dp icon and the 16 dp spacer.
        Text(
            text = label,
            style = MaterialTheme.typography.bodyLarge,
            color = MaterialTheme.colorScheme.onSurface,
            fontSize = 17.sp,
            modifier = Modifier.weight(1f)
        )
    }
}
