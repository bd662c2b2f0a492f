/*
 * Shows a help dialog about the time controls. TimeControlTooltipDialog passes visibility and the
 * dismiss callback to MOAlertDialog and fills its body with TimeControlTooltipText. That body
 * stacks five localized lines, each drawn by TimeControlTooltipLine. Both OK and dismiss call the
 * same onDismiss, so the caller owns the visible flag and must clear it there.
 */
package com.sollazo.designsystem.component

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.tooling.preview.PreviewScreenSizes
import androidx.compose.ui.unit.dp

import com.sollazo.designsystem.theme.MOTheme
import com.sollazo.mobileobservatory.R

@Composable
fun TimeControlTooltipDialog(
    visible: Boolean,
    onDismiss: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // Because onConfirm reuses onDismiss, pressing OK and tapping outside close the dialog the
    // same way.
    MOAlertDialog(
        isVisible = visible,
        onDismiss = onDismiss,
        title = stringResource(R.string.time_control_tooltip_title),
        content = { TimeControlTooltipText() },
        onConfirm = onDismiss,
        confirmText = stringResource(R.string.OK),
        modifier = modifier,
    )
}

@Composable
internal fun TimeControlTooltipText() {
    // Each line fills the width, so start alignment holds across the whole row, inset 8 dp on each
    // side.
    Column(
        modifier =
            Modifier
                .fillMaxWidth()
                .padding(horizontal = 8.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // Lines appear in this order. Spacers sit only between lines, so five lines get four 8 dp
        // gaps, or 32 dp in total.
        TimeControlTooltipLine(R.string.time_control_tooltip_tap)
        Spacer(Modifier.height(8.dp))
        TimeControlTooltipLine(R.string.time_control_tooltip_long_press)
        Spacer(Modifier.height(8.dp))
        TimeControlTooltipLine(R.string.time_control_tooltip_sidereal)
        Spacer(Modifier.height(8.dp))
        TimeControlTooltipLine(R.string.time_control_tooltip_now_button)
        Spacer(Modifier.height(8.dp))
        TimeControlTooltipLine(R.string.time_control_tooltip_timelapse)
    }
}

@Composable
private fun TimeControlTooltipLine(textResId: Int) {
    // Color and type come from the enclosing MaterialTheme, so each line follows whatever theme
    // wraps the dialog.
    Text(
        text = stringResource(textResId),
        modifier = Modifier.fillMaxWidth(),
        color = MaterialTheme.colorScheme.onSurface,
        style = MaterialTheme.typography.bodyMedium,
        textAlign = TextAlign.Start,
    )
}

/**
 * The two annotations render the open dialog once at the default size and again across the
 * screen-size set.
 */
@PreviewScreenSizes
@Preview
@Composable
private fun TimeControlTooltipDialogPreview() =
    MOTheme {
        // MOTheme wraps the dialog; visible is true so the preview renders it open.
        MOTheme {
            TimeControlTooltipDialog(
                visible = true,
                onDismiss = {},
            )
        }
    }
