/*
 * Draws an icon button that starts multi-selection, showing the shared checklist icon at no less
 * than the minimum interactive size, plus a preview inside MOTheme.
 */
package com.sollazo.designsystem.component.selection

import androidx.compose.material3.IconButton
import androidx.compose.material3.IconButtonDefaults
import androidx.compose.material3.minimumInteractiveComponentSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import com.sollazo.designsystem.theme.MOTheme
import com.sollazo.designsystem.theme.nightAwareNeutral

@Composable
fun MOSelectMultipleAction(
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
) {
    // Only the disabled content color is overridden, as black at 35% alpha passed through
    // nightAwareNeutral(true). Other colors keep the IconButton defaults.
    IconButton(
        onClick = onClick,
        modifier = modifier.minimumInteractiveComponentSize(),
        enabled = enabled,
        colors = IconButtonDefaults.iconButtonColors(
            disabledContentColor = Color.Black.copy(alpha = 0.35f).nightAwareNeutral(true),
        ),
        content = ComposableSingletonsMOSelectMultipleActionKt.selectMultipleIcon,
    )
}

@Composable
private fun MOSelectMultipleActionPreview() {
    // The preview uses the default enabled = true, so the disabled color never appears in it.
    MOTheme(true, ComposableSingletonsMOSelectMultipleActionKt.previewContent)
}
