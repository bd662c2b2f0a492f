/*
 * Shows a modal bottom sheet whose width, height, corner shape, padding and colours follow the
 * window's width class and posture. MOBottomSheet reads adaptive info, window height and
 * red-filter state from composition locals. It hands the adaptive info, heightFraction and
 * maxWidth to resolveLayoutPolicy, and the returned policy sizes the sheet, an outer column and
 * the inner content column. A header row with title, trailing content and a close control appears
 * only on request. The caller's content runs in a column that can scroll, and three previews
 * exercise the default, an opaque handle-less variant and a long titled list.
 */
@file:JvmName("MOBottomSheetKt")

package com.sollazo.designsystem.component

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.systemBars
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.layout.windowInsetsPadding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.BottomSheetDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.SheetValue
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.material3.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalWindowInfo
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

import com.sollazo.designsystem.theme.LocalRedFilterState
import com.sollazo.designsystem.theme.MOTheme
import com.sollazo.designsystem.theme.nightAwareNeutral

import kotlinx.coroutines.flow.filter

/**
 * The sheet is shown for as long as this composable stays in composition. onDismissRequest goes to
 * ModalBottomSheet and also backs the close control when onAction is null. heightFraction is
 * clamped by resolveLayoutPolicy, and maxWidth only affects width in landscape.
 */
@Composable
fun MOBottomSheet(
    onDismissRequest: () -> Unit,
    modifier: Modifier = Modifier,
    title: String? = null,
    heightFraction: Float = 0.4f,
    showHandle: Boolean = true,
    showCloseButton: Boolean = false,
    actionLabel: String? = null,
    onAction: (() -> Unit)? = null,
    isDismissible: Boolean = true,
    scrollable: Boolean = true,
    opaqueBackground: Boolean = false,
    maxWidth: Dp = 400.dp,
    trailingContent: (@Composable () -> Unit)? = null,
    content: @Composable ColumnScope.() -> Unit
) {
    val adaptiveInfo = LocalMOAdaptiveInfo.current
    // The container height comes in pixels and is converted with the current density. For example,
    // 2400 px at density 3 gives 800 dp, so a fraction of 0.4 gives a defaultHeight of 320 dp.
    val screenHeight = with(LocalDensity.current) { LocalWindowInfo.current.containerSize.height.toDp() }
    val isRedFilterOn = LocalRedFilterState.current.enabled
    val isLandscape = adaptiveInfo.posture == MOWindowPosture.Landscape
    val layoutPolicy = resolveLayoutPolicy(adaptiveInfo = adaptiveInfo, heightFraction = heightFraction, maxWidth = maxWidth)
    // defaultHeight is read only when the policy's fillHeight is false, where it caps the outer
    // column's height.
    val defaultHeight = screenHeight * layoutPolicy.effectiveHeightFraction

    // skipPartiallyExpanded makes the sheet open straight to its expanded state.
    // confirmValueChange rejects a move to Hidden only while isDismissible is false and allows
    // every other target.
    val sheetState = rememberModalBottomSheetState(
        skipPartiallyExpanded = true,
        confirmValueChange = { isDismissible || it != SheetValue.Hidden }
    )

    // A sheet that may not be dismissed is shown again as soon as it gets hidden.
    LaunchedEffect(isDismissible, sheetState) {
        // Because the effect is keyed on isDismissible and sheetState, switching dismissibility
        // cancels the previous collector. When the value is true, nothing is collected.
        if (!isDismissible) {
            snapshotFlow { sheetState.currentValue }
                .filter { it == SheetValue.Hidden }
                .collect { sheetState.show() }
        }
    }

    // The base colour depends only on whether the red filter is on.
    val baseColor = if (isRedFilterOn) Color(0xFF170607) else Color(0xFF1A1F2E)
    val backgroundColor = if (opaqueBackground) {
        baseColor
    } else {
        // Outside opaque mode, the alpha is 0.94 with the red filter on and 0.85 with it off.
        // Opaque mode keeps the base colour's full alpha.
        baseColor.copy(alpha = if (isRedFilterOn) 0.94f else 0.85f)
    }

    // Only landscape at Compact width uses 12 dp top corners; every other case uses 24 dp.
    val shape = if (isLandscape) {
        if (adaptiveInfo.windowWidthClass == MOWindowWidthClass.Compact) {
            RoundedCornerShape(topStart = 12.dp, topEnd = 12.dp)
        } else {
            RoundedCornerShape(topStart = 24.dp, topEnd = 24.dp)
        }
    } else {
        RoundedCornerShape(topStart = 24.dp, topEnd = 24.dp)
    }

    // In landscape the caller's modifier also gets a widthIn cap equal to the policy's
    // sheetMaxWidth. The drag handle is built only when the sheet is both dismissible and
    // showHandle is true, so a non-dismissible sheet never shows one.
    ModalBottomSheet(
        onDismissRequest = onDismissRequest,
        modifier = modifier.then(if (isLandscape) Modifier.widthIn(max = layoutPolicy.sheetMaxWidth) else Modifier),
        sheetState = sheetState,
        sheetMaxWidth = layoutPolicy.sheetMaxWidth,
        shape = shape,
        containerColor = backgroundColor,
        tonalElevation = 8.dp,
        dragHandle = if (isDismissible && showHandle) { { BottomSheetDefaults.DragHandle() } } else { null }
    ) {
        MORedFilterWrapper {
            // When contentMaxWidth is narrower than the box, the alignment decides where the
            // column sits: at the start in compact landscape and centred otherwise.
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = layoutPolicy.contentHorizontalPadding),
                contentAlignment = if (isLandscape && adaptiveInfo.windowWidthClass == MOWindowWidthClass.Compact) {
                    Alignment.TopStart
                } else {
                    Alignment.TopCenter
                }
            ) {
                // System bar insets are applied first, then the optional width cap, then the
                // height rule. With fillHeight the column takes effectiveHeightFraction of the
                // incoming max height; otherwise it wraps its content up to defaultHeight. A
                // contentMaxWidth of Dp.Unspecified, as in compact portrait, skips the width cap.
                Column(
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start,
                    modifier = Modifier
                        .windowInsetsPadding(WindowInsets.systemBars)
                        .then(
                            if (layoutPolicy.contentMaxWidth != Dp.Unspecified) {
                                Modifier.widthIn(max = layoutPolicy.contentMaxWidth)
                            } else {
                                Modifier
                            }
                        )
                        .fillMaxWidth()
                        .then(
                            if (layoutPolicy.fillHeight) {
                                Modifier.fillMaxHeight(layoutPolicy.effectiveHeightFraction)
                            } else {
                                Modifier.heightIn(max = defaultHeight)
                            }
                        )
                ) {
                    // trailingContent on its own does not create the header; a title or the close
                    // button is needed.
                    if (showCloseButton || title != null) {
                        Row(
                            modifier = Modifier
                                .fillMaxWidth()
                                .padding(horizontal = 20.dp, vertical = 12.dp),
                            horizontalArrangement = Arrangement.SpaceBetween,
                            verticalAlignment = Alignment.CenterVertically
                        ) {
                            // The title's weight(1f) pushes trailing content and the close control
                            // to the end. Its end gap is 8 dp before trailing content and 16 dp
                            // otherwise.
                            if (title != null) {
                                Text(
                                    text = title,
                                    style = MaterialTheme.typography.titleLarge,
                                    fontWeight = FontWeight.Bold,
                                    color = Color.White.nightAwareNeutral(true),
                                    modifier = Modifier
                                        .weight(1f)
                                        .padding(end = if (trailingContent != null) 8.dp else 16.dp)
                                )
                            } else {
                                // The weighted Spacer keeps trailing items at the end when there
                                // is no title.
                                Spacer(modifier = Modifier.weight(1f))
                            }

                            trailingContent?.invoke()

                            if (showCloseButton) {
                                // When onAction is given, the close control calls it instead of
                                // onDismissRequest, and onDismissRequest is not called from here.
                                val onClose = onAction ?: onDismissRequest
                                // A non-null actionLabel swaps the circular icon button for a text
                                // button, and both call onClose. actionLabel has no effect unless
                                // showCloseButton is true.
                                if (actionLabel != null) {
                                    TextButton(onClick = onClose) {
                                        Text(
                                            text = actionLabel,
                                            color = Color.White.nightAwareNeutral(true),
                                            fontWeight = FontWeight.SemiBold
                                        )
                                    }
                                } else {
                                    // This is a 32 dp circular hit area with a ripple. The
                                    // remembered interaction source persists across
                                    // recompositions.
                                    Box(
                                        modifier = Modifier
                                            .size(32.dp)
                                            .clip(CircleShape)
                                            .background(Color.White.copy(alpha = 0.1f).nightAwareNeutral(true))
                                            .clickable(
                                                interactionSource = remember { MutableInteractionSource() },
                                                indication = ripple(),
                                                onClick = onClose
                                            ),
                                        contentAlignment = Alignment.Center
                                    ) {
                                        Icon(
                                            painter = painterResource(id = android.R.drawable.ic_menu_close_clear_cancel),
                                            contentDescription = "Close",
                                            modifier = Modifier.size(20.dp),
                                            tint = Color.White.copy(alpha = 0.7f).nightAwareNeutral(true)
                                        )
                                    }
                                }
                            }
                        }
                    }

                    // With fillHeight, weight(1f) gives this column the height left after the
                    // header, so the scroll region has a bound; without it, the outer heightIn cap
                    // bounds it. The modifiers after verticalScroll apply inside the scrolling
                    // content, so IME and edge padding scroll with it. Non-scrollable content gets
                    // no edge padding, and the 24 dp bottom padding applies only in scrollable
                    // portrait.
                    Column(
                        verticalArrangement = Arrangement.Top,
                        horizontalAlignment = Alignment.Start,
                        modifier = Modifier
                            .fillMaxWidth()
                            .then(if (layoutPolicy.fillHeight) Modifier.weight(1f) else Modifier)
                            .then(if (scrollable) Modifier.verticalScroll(rememberScrollState()) else Modifier)
                            .imePadding()
                            .padding(
                                start = if (scrollable) 20.dp else 0.dp,
                                end = if (scrollable) 20.dp else 0.dp,
                                bottom = if (scrollable && !isLandscape) 24.dp else 0.dp
                            )
                    ) {
                        content()
                    }
                }
            }
        }
    }
}

/**
 * This is a plain function of its inputs. With maxWidth 400, compact landscape gives sheet and
 * content widths of 400, padding 0, fraction 0.92 and fill. Medium landscape gives 560 and 560
 * with padding 8, and expanded landscape gives 640 and 640 with padding 16. Compact portrait gives
 * the library's default sheet width, no content cap and padding 0. Medium portrait gives content
 * 920 with padding 8, and expanded portrait gives 1080 with padding 16.
 */
fun resolveLayoutPolicy(adaptiveInfo: MOAdaptiveInfo, heightFraction: Float, maxWidth: Dp): MOBottomSheetLayoutPolicy {
    val widthClass = adaptiveInfo.windowWidthClass
    val isCompact = widthClass == MOWindowWidthClass.Compact
    val isLandscape = adaptiveInfo.posture == MOWindowPosture.Landscape
    val isCompactLandscape = isLandscape && isCompact
    // maxOf keeps a caller's larger width. For example, maxWidth 700 gives 700 for both medium and
    // expanded landscape.
    val mediumLandscapeWidth = maxOf(maxWidth, 560.dp)
    val expandedLandscapeWidth = maxOf(maxWidth, 640.dp)

    val sheetMaxWidth = when {
        isCompactLandscape -> maxWidth
        isLandscape && widthClass == MOWindowWidthClass.Medium -> mediumLandscapeWidth
        isLandscape && widthClass == MOWindowWidthClass.Expanded -> expandedLandscapeWidth
        else -> BottomSheetDefaults.SheetMaxWidth
    }

    val contentMaxWidth = when {
        isCompactLandscape -> maxWidth
        isLandscape && widthClass == MOWindowWidthClass.Medium -> mediumLandscapeWidth
        isLandscape && widthClass == MOWindowWidthClass.Expanded -> expandedLandscapeWidth
        isCompact -> Dp.Unspecified
        else -> if (widthClass == MOWindowWidthClass.Medium) 920.dp else 1080.dp
    }

    // isCompactLandscape implies isCompact, so the padding is 0 for every Compact width in either
    // posture.
    val contentHorizontalPadding = if (!isCompactLandscape && !isCompact) {
        if (widthClass == MOWindowWidthClass.Medium) 8.dp else 16.dp
    } else {
        0.dp
    }
    // The clamp turns 0.2 into 0.3 and 0.95 into 0.92 and leaves 0.4 unchanged. Compact landscape
    // ignores the argument and always uses 0.92.
    val effectiveHeightFraction = if (!isCompactLandscape) heightFraction.coerceIn(0.3f, 0.92f) else 0.92f
    // This tests the unclamped heightFraction. At Medium width, 0.65 gives false, so the height is
    // capped rather than filled, while any Compact width fills regardless of the fraction.
    val fillHeight = isCompact || heightFraction >= 0.7f

    // The values are passed positionally, so they bind to the constructor parameters in this
    // order.
    return MOBottomSheetLayoutPolicy(
        sheetMaxWidth,
        contentMaxWidth,
        contentHorizontalPadding,
        effectiveHeightFraction,
        fillHeight
    )
}

/**
 * This preview uses every default: handle shown, translucent background, a fraction of 0.4,
 * scrollable content and no header.
 */
@Preview(showBackground = true)
@Composable
private fun MOBottomSheetPreview() {
    MOTheme(true) {
        MOBottomSheet(onDismissRequest = {}) {
            Text("Settings Content")
            Spacer(modifier = Modifier.height(48.dp))
        }
    }
}

/**
 * With a fraction of 0.65, below 0.7, a non-Compact width caps the height instead of filling it.
 * Because scrollable is false, the content gets no edge or bottom padding.
 */
@Preview(showBackground = true)
@Composable
private fun MOBottomSheetNoHandlePreview() {
    MOTheme(true) {
        MOBottomSheet(
            showCloseButton = false,
            onDismissRequest = {},
            showHandle = false,
            scrollable = false,
            opaqueBackground = true,
            heightFraction = 0.65f
        ) {
            Text("Keyboard-style Content (No Handle, Opaque Background)")
            Spacer(modifier = Modifier.height(48.dp))
        }
    }
}

/**
 * The title alone brings up the header without a close control. Fifteen rows separated by 16 dp
 * spacers fill the scrollable column.
 */
@Preview(showBackground = true)
@Composable
private fun MOBottomSheetScrollablePreview() {
    MOTheme(true) {
        MOBottomSheet(
            title = "Settings",
            onDismissRequest = {}
        ) {
            repeat(15) { i ->
                Text("Row item $i")
                Spacer(modifier = Modifier.height(16.dp))
            }
        }
    }
}
