/*
 * Shows the path options for one object in a dismissible bottom sheet that has a handle and no
 * close button, with one flat settings row per option in list order. Each row's subtitle is the
 * option's description, with its badge added in parentheses when the option has one. A tap only
 * passes the option to onPathSelected and does not hide the sheet itself.
 */
package com.sollazo.mobileobservatorypro.presentation.compose.skyview

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Timeline
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.stringResource
import com.sollazo.designsystem.component.MOBottomSheet
import com.sollazo.designsystem.component.MOSettingsItemFlat
import com.sollazo.feature.skyview.presentation.ObjectPathOptionUiModel
import com.sollazo.mobileobservatory.R

/**
 * Sheet listing the path types that can be drawn for the selected object. Tapping one hands that
 * option to [onPathSelected]; the caller's state decides when the sheet goes away.
 */
@Composable
internal fun ObjectPathSelectionDialog(
    options: List<ObjectPathOptionUiModel>,
    onPathSelected: (ObjectPathOptionUiModel) -> Unit,
    onDismiss: () -> Unit,
) {
    MOBottomSheet(
        onDismissRequest = onDismiss,
        title = stringResource(R.string.PathSelecionDialogTitle),
        showCloseButton = false,
        showHandle = true,
        isDismissible = true,
    ) {
        Column(modifier = Modifier.fillMaxWidth()) {
            // An empty options list leaves the sheet with only its title. Example: description
            // "Orbit" with badge "new" gives the subtitle "Orbit (new)", and a null badge gives
            // "Orbit".
            options.forEach { option ->
                ObjectPathOptionItem(
                    icon = Icons.Filled.Timeline,
                    title = option.title,
                    subtitle = option.badge?.let { "${option.description} ($it)" } ?: option.description,
                    onClick = { onPathSelected(option) },
                )
            }
        }
    }
}

/**
 * Maps one option onto the design-system row. icon is nullable here, though the only caller passes
 * the Timeline icon for every option.
 */
@Composable
private fun ObjectPathOptionItem(
    icon: ImageVector?,
    title: String,
    subtitle: String,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    MOSettingsItemFlat(title = title, modifier = modifier, subtitle = subtitle, icon = icon, onClick = onClick)
}
