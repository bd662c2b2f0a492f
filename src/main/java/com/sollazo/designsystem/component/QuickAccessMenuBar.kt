/*
 * Draws a full-width bar of round icon buttons, one per category, and gives each button its own
 * dropdown of that category's items. The caller owns which menu is open: the bar reports button
 * clicks through onCategoryClick and dismissals through onDismiss, and expands every dropdown
 * whose category id equals activeCategory. Clicking an item either passes its destination to
 * onItemSelected or, when the item is premium and the user is not, calls onHistorySelected, and
 * onDismiss follows in both cases. The private button composable adds press feedback, haptics and
 * selected styling.
 */
package com.sollazo.designsystem.component

import androidx.annotation.DrawableRes
import androidx.compose.foundation.background
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Lock
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.hapticfeedback.HapticFeedbackType
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.platform.LocalHapticFeedback
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.DpOffset
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

/**
 * A 48dp circular tap target whose background reflects selection first, then an in-progress press,
 * and is otherwise transparent.
 */
@Composable
private fun MOQuickAccessButton(
    @DrawableRes iconResId: Int,
    contentDescription: String,
    isSelected: Boolean,
    onClick: () -> Unit,
    modifier: Modifier = Modifier
) {
    val haptic = LocalHapticFeedback.current
    // Press state is local to the button and never reported upward; only the tap result reaches
    // the caller through onClick.
    var isPressed by remember { mutableStateOf(false) }
    val shape = CircleShape

    // Selection takes priority over pressing, so a selected button keeps its 0.2 alpha fill even
    // while held down.
    val bgColor = when {
        isSelected -> Color.White.copy(alpha = 0.2f)
        isPressed -> Color.White.copy(alpha = 0.1f)
        else -> Color.Transparent
    }

    Box(
        modifier = modifier
            .size(48.dp)
            .clip(shape)
            .background(bgColor, shape)
            .pointerInput(Unit) {
                // onPress runs at touch down: it plays a haptic, then suspends in tryAwaitRelease
                // until the pointer lifts or the gesture is cancelled, and then clears isPressed.
                // onTap fires only for a completed tap, so a cancelled press changes the highlight
                // without calling onClick.
                detectTapGestures(
                    onPress = {
                        isPressed = true
                        haptic.performHapticFeedback(HapticFeedbackType.LongPress)
                        tryAwaitRelease()
                        isPressed = false
                    },
                    onTap = { onClick() }
                )
            },
        contentAlignment = Alignment.Center
    ) {
        // The icon is fully white when selected and slightly dimmed otherwise.
        Icon(
            painter = painterResource(iconResId),
            contentDescription = contentDescription,
            modifier = Modifier.size(28.dp),
            tint = if (isSelected) Color.White else Color.White.copy(alpha = 0.85f)
        )
    }
}

/**
 * T is the destination type carried by each item, which is handed unchanged to onItemSelected.
 */
@Composable
fun <T> MOQuickAccessMenuBar(
    categories: List<QuickAccessCategory<T>>,
    activeCategory: String?,
    onCategoryClick: (String) -> Unit,
    onItemSelected: (T) -> Unit,
    onHistorySelected: () -> Unit,
    onDismiss: () -> Unit,
    modifier: Modifier = Modifier,
    isPremiumUser: Boolean = false
) {
    // The vertical gradient fills the bar behind the 52dp row of buttons.
    Box(
        modifier = modifier
            .fillMaxWidth()
            .background(
                brush = Brush.verticalGradient(
                    colors = listOf(
                        Color(0xFF1A1A2E),
                        Color(0xFF252538)
                    )
                )
            )
    ) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .height(52.dp),
            horizontalArrangement = Arrangement.SpaceEvenly,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Each button shares a Box with its dropdown, so the menu anchors to that button and
            // is nudged up by 8dp through the offset.
            categories.forEach { category ->
                Box {
                    MOQuickAccessButton(
                        iconResId = category.iconResId,
                        contentDescription = stringResource(category.titleResId),
                        isSelected = activeCategory == category.id,
                        onClick = { onCategoryClick(category.id) }
                    )

                    // Dropdown menu for each category
                    MODropdownMenu(
                        expanded = activeCategory == category.id,
                        onDismissRequest = onDismiss,
                        offset = DpOffset(0.dp, (-8).dp)
                    ) {
                        // The lock state is worked out per item: a premium item shows as locked
                        // only when isPremiumUser is false.
                        category.items.forEach { item ->
                            // Premium items are locked for users without premium access
                            val isLocked = item.isPremium && !isPremiumUser
                            // Keying remember on these values rebuilds the handler whenever the
                            // lock state, the item or any callback changes, so it never calls
                            // stale values.
                            val clickHandler = remember(isLocked, onItemSelected, item, onDismiss, onHistorySelected) {
                                {
                                    // For example, a premium item clicked by a non-premium user
                                    // skips onItemSelected and goes to onHistorySelected instead.
                                    if (!isLocked) {
                                        onItemSelected(item.destination)
                                    } else {
                                        onHistorySelected()
                                    }
                                    // Runs after either branch, so every item click asks the
                                    // caller to close the menu.
                                    onDismiss()
                                }
                            }

                            MODropdownMenuItem(
                                text = {
                                    Text(text = stringResource(item.titleResId), fontSize = 16.sp)
                                },
                                onClick = clickHandler,
                                leadingIcon = item.iconResId?.let { iconResId ->
                                    {
                                        // A leading icon is drawn only when the item has an
                                        // iconResId; locked items fade it to 0.4 alpha.
                                        Icon(
                                            painter = painterResource(iconResId),
                                            contentDescription = null,
                                            modifier = Modifier.size(20.dp),
                                            tint = Color.White.copy(alpha = if (isLocked) 0.4f else 0.9f)
                                        )
                                    }
                                },
                                trailingIcon = if (isLocked) {
                                    { Icon(Icons.Filled.Lock, contentDescription = null) }
                                } else {
                                    // The item stays enabled even when locked, which is what lets
                                    // a locked item still reach onHistorySelected.
                                    null
                                },
                                enabled = true
                            )
                        }
                    }
                }
            }
        }
    }
}
