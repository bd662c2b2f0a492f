/*
 * Wraps one list row so it can take part in selection mode. A long press on a row whose selected
 * flag is false starts selection. While selected is true, a tap or the checkbox reports a toggle
 * through onClick. The checkbox slides in and out horizontally with selected, while visible
 * decides whether it is checked and whether the row gets a highlight background.
 */
package com.sollazo.designsystem.component.selection

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.expandHorizontally
import androidx.compose.animation.shrinkHorizontally
import androidx.compose.foundation.background
import androidx.compose.foundation.combinedClickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Checkbox
import androidx.compose.material3.CheckboxDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.hapticfeedback.HapticFeedbackType
import androidx.compose.ui.platform.LocalHapticFeedback
import androidx.compose.ui.unit.dp

@Composable
fun SelectableListItemWrapper(
    selected: Boolean,
    visible: Boolean,
    onClick: () -> Unit,
    onLongClick: () -> Unit,
    modifier: Modifier = Modifier,
    content: @Composable () -> Unit
) {
    val haptic = LocalHapticFeedback.current

    // Plain taps call onClick only while selected is true and otherwise do nothing.
    Row(
        modifier = modifier
            .background(
                color = if (visible) Color(0xFF2A3A4A) else Color.Transparent,
                shape = RectangleShape
            )
            .combinedClickable(
                onLongClick = {
                    if (!selected) {
                        // The haptic feedback and onLongClick run only while selected is false;
                        // once selected is true, a long press does nothing.
                        haptic.performHapticFeedback(HapticFeedbackType.LongPress)
                        onLongClick()
                    }
                },
                onClick = { if (selected) onClick() }
            ),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.Start
    ) {
        AnimatedVisibility(
            visible = selected,
            enter = expandHorizontally(),
            exit = shrinkHorizontally()
        ) {
            // checked follows visible rather than selected, and changing the checkbox calls the
            // same onClick as a row tap.
            Checkbox(
                checked = visible,
                onCheckedChange = { onClick() },
                modifier = Modifier.padding(start = 8.dp),
                colors = CheckboxDefaults.colors(
                    checkedColor = Color(0xFF5FD8DD),
                    uncheckedColor = Color.White.copy(alpha = 0.5f),
                    checkmarkColor = Color.White
                )
            )
        }

        content()
    }
}
