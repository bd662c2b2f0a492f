/*
 * Shows a help dialog for one popup tool button: the button type picks an icon, a title string and
 * a body string, which are laid out in a row inside MOAlertDialog. Dismissing the dialog and
 * pressing OK both call the same onDismiss callback. The caller owns visibility through isVisible
 * and must set it to false in that callback to close the dialog. The previews render the lock,
 * center and path cases.
 */
package com.sollazo.designsystem.component

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.CenterFocusStrong
import androidx.compose.material.icons.filled.Close
import androidx.compose.material.icons.filled.Lock
import androidx.compose.material.icons.filled.PushPin
import androidx.compose.material.icons.filled.Timeline
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.sollazo.designsystem.theme.MOTheme
import com.sollazo.mobileobservatory.R

@Composable
fun PopupButtonTooltipDialog(
    type: PopupButtonType,
    isVisible: Boolean,
    onDismiss: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // The when covers all five PopupButtonType values with no else branch, so adding a value to
    // that type stops compilation until a matching triple is added here. Each triple destructures
    // as icon, title resource and body resource.
    val (icon, titleResId, textResId) = when (type) {
        PopupButtonType.PIN -> Triple(
            Icons.Filled.PushPin,
            R.string.popup_tooltip_pin_title,
            R.string.popup_buttons_tooltip_pin
        )
        PopupButtonType.LOCK -> Triple(
            Icons.Filled.Lock,
            R.string.popup_tooltip_lock_title,
            R.string.popup_buttons_tooltip_lock
        )
        PopupButtonType.CENTER -> Triple(
            Icons.Filled.CenterFocusStrong,
            R.string.popup_tooltip_center_title,
            R.string.popup_buttons_tooltip_center
        )
        PopupButtonType.PATH -> Triple(
            Icons.Filled.Timeline,
            R.string.popup_tooltip_path_title,
            R.string.popup_buttons_tooltip_path
        )
        PopupButtonType.CLOSE -> Triple(
            Icons.Filled.Close,
            R.string.popup_tooltip_close_title,
            R.string.popup_buttons_tooltip_close
        )
    }

    MOAlertDialog(
        isVisible = isVisible,
        onDismiss = onDismiss,
        title = stringResource(titleResId),
        modifier = modifier,
        confirmText = stringResource(R.string.OK),
        onConfirm = onDismiss,
        content = {
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(vertical = 8.dp),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically
            ) {
                // With a null contentDescription, accessibility services announce only the title
                // and body text, not the icon.
                Icon(
                    imageVector = icon,
                    contentDescription = null,
                    modifier = Modifier.size(32.dp),
                    tint = MaterialTheme.colorScheme.onSurface
                )

                Spacer(modifier = Modifier.width(16.dp))

                // weight(1f) gives the text all the width left after the 32 dp icon and the 16 dp
                // spacer, so long text wraps instead of pushing the icon out of the row.
                Text(
                    text = stringResource(textResId),
                    modifier = Modifier.weight(1f),
                    color = MaterialTheme.colorScheme.onSurfaceVariant,
                    textAlign = TextAlign.Start,
                    style = MaterialTheme.typography.bodyMedium
                )
            }
        }
    )
}

/**
 * Only LOCK, CENTER and PATH have previews here; PIN and CLOSE have none.
 */
@Preview
@Composable
private fun PopupButtonTooltipDialogLockPreview() {
    MOTheme {
        PopupButtonTooltipDialog(
            type = PopupButtonType.LOCK,
            isVisible = true,
            onDismiss = {}
        )
    }
}

@Preview
@Composable
private fun PopupButtonTooltipDialogCenterPreview() {
    MOTheme {
        PopupButtonTooltipDialog(
            type = PopupButtonType.CENTER,
            isVisible = true,
            onDismiss = {}
        )
    }
}

@Preview
@Composable
private fun PopupButtonTooltipDialogPathPreview() {
    MOTheme {
        PopupButtonTooltipDialog(
            type = PopupButtonType.PATH,
            isVisible = true,
            onDismiss = {}
        )
    }
}
