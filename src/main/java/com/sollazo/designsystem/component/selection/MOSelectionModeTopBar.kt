/*
 * Draws the top app bar shown while a list is in selection mode. It holds a close button, a title
 * with the plural count of selected items, a select-all/deselect-all toggle, and then either
 * caller-supplied actions or an overflow button. All state comes from the parameters. The bar
 * derives labels, enablement and colors from selectedCount and totalCount and sends each tap to
 * one of the callbacks.
 */
package com.sollazo.designsystem.component.selection

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material.icons.filled.MoreVert
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.pluralStringResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import com.sollazo.designsystem.theme.appColor
import com.sollazo.designsystem.theme.MOTheme
import com.sollazo.designsystem.theme.LocalRedFilterState
import com.sollazo.designsystem.theme.nightAwareNeutral
import com.sollazo.mobileobservatory.R

@Composable
fun MOSelectionModeTopBar(
    selectedCount: Int,
    totalCount: Int,
    onFirstAction: () -> Unit,
    onThirdAction: () -> Unit,
    onFourthAction: () -> Unit,
    onFirstAction2: () -> Unit,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    actions: @Composable (RowScope.() -> Unit)? = null
) {
    val redFilter = LocalRedFilterState.current
    val isRed = redFilter.enabled
    val neutral = Color.White.nightAwareNeutral(true)
    val neutralDim = Color.White.copy(alpha = 0.35f).nightAwareNeutral(true)
    // The container uses the theme's primary color while the red filter from LocalRedFilterState
    // is on, and a fixed color otherwise.
    val containerColor = if (isRed) MaterialTheme.colorScheme.primary else Color(0xFF1E3A5F)

    // The toggle reads "Deselect All" once every item is selected; it is enabled only when there is something to toggle
    val allSelected = totalCount > 0 && selectedCount >= totalCount
    // Both branches come down to totalCount > 0, because allSelected already implies selectedCount
    // >= totalCount > 0. For example, 0 of 0 gives a disabled, dimmed toggle, 2 of 5 gives an
    // enabled Select All, and 5 of 5 gives an enabled Deselect All.
    val showDeselectAll = if (allSelected) selectedCount > 0 else totalCount > 0

    // The title passes selectedCount as both the plural quantity and the format argument, so the
    // plural form always matches the number shown.
    TopAppBar(
        title = {
            Text(
                text = pluralStringResource(
                    id = R.plurals.SelectedCount,
                    count = selectedCount,
                    selectedCount
                ),
                color = neutral
            )
        },
        modifier = modifier,
        navigationIcon = {
            IconButton(
                onClick = onFirstAction
            ) {
                Icon(
                    imageVector = Icons.Filled.Close,
                    contentDescription = stringResource(R.string.Cancel),
                    tint = neutral
                )
            }
        },
        actions = {
            TextButton(
                onClick = { if (allSelected) onFourthAction() else onThirdAction() },
                enabled = showDeselectAll
            ) {
                // The label and the callback both follow allSelected: Deselect All calls
                // onFourthAction, and Select All calls onThirdAction.
                Text(
                    text = stringResource(
                        if (allSelected) R.string.DeselectAllShort else R.string.SelectAllShort
                    ),
                    color = if (showDeselectAll) neutral else neutralDim
                )
            }
            if (actions != null) {
                // A non-null actions slot fully replaces the overflow button, so enabled has no
                // effect in that case.
                actions()
            } else if (enabled) {
                // The overflow button stays visible but is disabled and dimmed with neutralDim
                // until at least one item is selected.
                IconButton(
                    onClick = onFirstAction2,
                    enabled = selectedCount > 0
                ) {
                    Icon(
                        imageVector = Icons.Filled.MoreVert,
                        contentDescription = stringResource(R.string.Actions),
                        tint = if (selectedCount > 0) neutral else neutralDim
                    )
                }
            }
        },
        colors = TopAppBarDefaults.topAppBarColors(
            containerColor = containerColor,
            navigationIconContentColor = neutral,
            titleContentColor = neutral,
            actionIconContentColor = neutral
        )
    )
}

@Preview
@Composable
private fun MOSelectionModeTopBarPreview() {
    // Previews the empty case in the dark theme, where the toggle and the overflow button both
    // render disabled.
    MOTheme(darkTheme = true) {
        MOSelectionModeTopBar(
            selectedCount = 0,
            totalCount = 0,
            onFirstAction = {},
            onThirdAction = {},
            onFourthAction = {},
            onFirstAction2 = {}
        )
    }
}
