package com.sollazo.designsystem.component

import android.content.res.Configuration
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Warning
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Card
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import androidx.compose.ui.window.DialogWindowProvider
import androidx.compose.ui.tooling.preview.Preview
import androidx.core.view.WindowInsetsControllerCompat
import com.sollazo.designsystem.theme.MOTextSizes
import com.sollazo.designsystem.theme.MOTheme
import com.sollazo.mobileobservatory.R
import kotlin.math.roundToInt

/**
 * Shows a modal safety warning with an icon, title, message and two actions; nothing is composed
 * while visible is false. Tapping outside the card or pressing Cancel calls onDismiss, and
 * pressing I Understand calls onConfirm. The caller owns visible and must set it to false to close
 * the dialog.
 */
@Composable
fun ARSafetyWarningDialog(
    visible: Boolean,
    onDismiss: () -> Unit,
    onConfirm: () -> Unit,
    modifier: Modifier = Modifier
) {
    // Created outside the if block, so the scroll position is kept across recompositions even
    // while the dialog is hidden.
    val scrollState = rememberScrollState(0)
    // Read from the current configuration, so rotating the device recomposes and switches the
    // button layout below.
    val isLandscape = LocalConfiguration.current.orientation == Configuration.ORIENTATION_LANDSCAPE
    val adaptiveInfo = LocalMOAdaptiveInfo.current
    // Width cap for the card; Medium and Expanded windows share 560dp, and Compact windows get
    // 520dp.
    val maxDialogWidth = when (adaptiveInfo.windowWidthClass) {
        MOWindowWidthClass.Compact -> 520.dp
        MOWindowWidthClass.Medium -> 560.dp
        MOWindowWidthClass.Expanded -> 560.dp
    }
    // Side margin that grows with the window class. Because this padding comes after widthIn in
    // the modifier chain, it is taken out of the cap: on a Compact window the visible card is at
    // most 520 − 2×12 = 496dp wide.
    val horizontalPadding = when (adaptiveInfo.windowWidthClass) {
        MOWindowWidthClass.Compact -> 12.dp
        MOWindowWidthClass.Medium -> 32.dp
        MOWindowWidthClass.Expanded -> 48.dp
    }

    if (visible) {
        // The back button does not dismiss the dialog, so it closes only through an outside tap or
        // one of the two buttons. With usePlatformDefaultWidth off, the widthIn cap decides the
        // width instead of the platform's default dialog width.
        Dialog(
            onDismissRequest = onDismiss,
            properties = DialogProperties(
                dismissOnBackPress = false,
                dismissOnClickOutside = true,
                usePlatformDefaultWidth = false
            )
        ) {
            // Inside Dialog content, the parent of the current view can provide the dialog's own
            // window. The safe cast gives null otherwise, and the effect below then does nothing.
            val window = (LocalView.current.parent as? DialogWindowProvider)?.window

            // Keyed on window, so the bar setup runs again only if a different dialog window
            // appears.
            DisposableEffect(window) {
                if (window != null) {
                    WindowInsetsControllerCompat(window, window.decorView).apply {
                        // Setting both appearance flags to false asks for light bar icons while
                        // the dialog is shown.
                        isAppearanceLightStatusBars = false
                        isAppearanceLightNavigationBars = false
                        // The same value is passed to show in onDispose, so exactly the bars
                        // hidden here are restored.
                        hide(519)
                        // Hidden bars can still be revealed briefly with a swipe, then hide again.
                        systemBarsBehavior =
                            WindowInsetsControllerCompat.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE
                    }
                }
                // Runs when the dialog leaves composition, whether because visible turned false or
                // the window key changed.
                onDispose {
                    // Bring the system bars back once the dialog is gone
                    if (window != null) {
                        val decorView = window.decorView
                        WindowInsetsControllerCompat(window, decorView).show(519)
                    }
                }
            }

            // The 500dp height cap is what can make the Column scrollable; longer content scrolls
            // inside the card instead of growing it.
            Card(
                modifier = modifier
                    .widthIn(max = maxDialogWidth)
                    .fillMaxWidth()
                    .heightIn(max = 500.dp)
                    .padding(horizontal = horizontalPadding, vertical = 12.dp),
                shape = RoundedCornerShape(16.dp),
                colors = CardDefaults.cardColors(containerColor = MaterialTheme.colorScheme.surface),
                elevation = CardDefaults.cardElevation(defaultElevation = 8.dp),
            ) {
                // The Box stacks the scrollbar strip on top of the scrolling Column, at its end
                // edge.
                Box(modifier = Modifier.fillMaxWidth()) {
                    // The end padding (32dp) is wider than the start padding (20dp), which leaves
                    // room for the 8dp scrollbar strip drawn at the end. The 20dp top and bottom
                    // padding is matched by the track's vertical padding.
                    Column(
                        modifier = Modifier
                            .fillMaxWidth()
                            .verticalScroll(scrollState)
                            .padding(start = 20.dp, top = 20.dp, end = 32.dp, bottom = 20.dp),
                        verticalArrangement = Arrangement.Top,
                        horizontalAlignment = Alignment.CenterHorizontally,
                    ) {
                        // Warning icon
                        val warningColor = Color(0xFFFF9800)
                        // A 28dp corner radius on a 56dp box makes a circle. The same warning
                        // color fills it at 15% alpha and tints the icon.
                        Box(
                            modifier = Modifier
                                .size(56.dp)
                                .clip(RoundedCornerShape(28.dp))
                                .background(
                                    warningColor.copy(alpha = 0.15f)
                                ),
                            contentAlignment = Alignment.Center,
                        ) {
                            // contentDescription is null because the title text next to it carries
                            // the meaning.
                            Icon(
                                imageVector = Icons.Default.Warning,
                                contentDescription = null,
                                modifier = Modifier.size(32.dp),
                                tint = warningColor
                            )
                        }

                        Spacer(modifier = Modifier.height(12.dp))

                        Text(
                            text = stringResource(R.string.ARSafetyWarningTitle),
                            modifier = Modifier.fillMaxWidth(),
                            color = MaterialTheme.colorScheme.onSurface,
                            style = MaterialTheme.typography.headlineSmall.copy(
                                fontSize = MOTextSizes.textSize20,
                                fontWeight = FontWeight.SemiBold
                            ),
                            textAlign = TextAlign.Center
                        )

                        Spacer(modifier = Modifier.height(8.dp))

                        // The message is start-aligned while the title is centered, so longer text
                        // reads as a paragraph.
                        Text(
                            text = stringResource(R.string.ARSafetyWarningMessage),
                            modifier = Modifier.fillMaxWidth(),
                            color = MaterialTheme.colorScheme.onSurfaceVariant,
                            style = MaterialTheme.typography.bodyMedium.copy(
                                fontSize = MOTextSizes.textSize16
                            ),
                            textAlign = TextAlign.Start
                        )

                        Spacer(modifier = Modifier.height(16.dp))
                        // Landscape puts the buttons side by side with Cancel first. Portrait
                        // stacks them with the confirm action on top.
                        if (isLandscape) {
                            Row(
                                modifier = Modifier.fillMaxWidth(),
                                horizontalArrangement = Arrangement.spacedBy(12.dp),
                                verticalAlignment = Alignment.Top
                            ) {
                                // Both buttons get weight 1f, so they split the row width equally
                                // after the 12dp gap.
                                MOButton(
                                    onClick = onDismiss,
                                    text = stringResource(R.string.Cancel),
                                    modifier = Modifier.weight(1f),
                                    variant = MOButtonVariant.Outlined
                                )
                                MOButton(
                                    onClick = onConfirm,
                                    text = stringResource(R.string.IUnderstand),
                                    modifier = Modifier.weight(1f),
                                    variant = MOButtonVariant.Primary
                                )
                            }
                        } else {
                            Column(
                                modifier = Modifier.fillMaxWidth(),
                                verticalArrangement = Arrangement.spacedBy(8.dp),
                                horizontalAlignment = Alignment.Start
                            ) {
                                // In the stacked layout, fullWidth takes the place of the weight
                                // used in the row.
                                MOButton(
                                    onClick = onConfirm,
                                    text = stringResource(R.string.IUnderstand),
                                    fullWidth = true,
                                    variant = MOButtonVariant.Primary
                                )
                                MOButton(
                                    onClick = onDismiss,
                                    text = stringResource(R.string.Cancel),
                                    fullWidth = true,
                                    variant = MOButtonVariant.Outlined
                                )
                            }
                        }
                    }

                    // Scrollbar logic
                    val thumbHeightDp = 60.dp
                    // Used for the track padding. The thumb math below uses the hardcoded 40.dp,
                    // which equals this value twice, so the two must change together.
                    val trackPaddingVertical = 20.dp // Matches the content padding

                    // Derived state bundles the position and maximum, so readers are notified only
                    // when the pair actually changes.
                    val scrollMetrics = remember(scrollState) {
                        derivedStateOf {
                            val scroll = scrollState.value
                            val maxScroll = scrollState.maxValue
                            Pair(scroll, maxScroll)
                        }
                    }

                    val density = LocalDensity.current

                    // Read during composition, so the scrollbar appears or disappears when content
                    // becomes taller or shorter than the viewport. A maxValue of 0 means
                    // everything fits.
                    if (scrollState.maxValue > 0) { // Only show if scrollable
                        Box(
                            modifier = Modifier
                                .align(Alignment.CenterEnd)
                                .fillMaxHeight()
                                .width(8.dp)
                                .padding(vertical = trackPaddingVertical, horizontal = 2.dp)
                        ) {
                            // Track
                            Box(
                                modifier = Modifier
                                    .fillMaxHeight()
                                    .width(4.dp)
                                    .background(
                                        MaterialTheme.colorScheme.onSurfaceVariant.copy(alpha = 0.2f),
                                        RoundedCornerShape(2.dp)
                                    )
                            )

                            // Thumb
                            Box(
                                modifier = Modifier
                                    .align(Alignment.TopCenter)
                                    .offset {
                                        // Read inside the offset lambda, so scrolling moves the
                                        // thumb during placement without recomposing the dialog.
                                        val (scroll, maxScroll) = scrollMetrics.value
                                        // Guards against dividing by zero if content stops
                                        // overflowing before the next composition removes the
                                        // scrollbar.
                                        if (maxScroll <= 0) return@offset IntOffset(0, 0)

                                        val maxScrollPx = maxScroll.toFloat()
                                        // Fraction of the way through the content, clamped to 0..1
                                        // so the thumb never leaves the track.
                                        val scrollProgress = (scroll.toFloat() / maxScrollPx).coerceIn(0f, 1f)

                                        // The track length is the viewport height minus the
                                        // track's top and bottom padding (2 × 20dp).
                                        val availableHeight = scrollState.viewportSize - with(density) { 40.dp.toPx() }
                                        // Must equal thumbHeightDp, or the thumb would overrun or
                                        // fall short of the track end.
                                        val thumbHeightPx = with(density) { 60.dp.toPx() }
                                        // Worked example at density 2 with an 800px viewport: the
                                        // track is 800 − 80 = 720px, the thumb is 120px, and the
                                        // travel is 600px. Halfway through the content the thumb
                                        // is then offset 300px.
                                        val totalTravel = availableHeight - thumbHeightPx
                                        val currentOffset = totalTravel * scrollProgress

                                        // Only the vertical offset changes; the thumb stays
                                        // centered in the 8dp strip.
                                        IntOffset(0, currentOffset.roundToInt())
                                    }
                                    .width(4.dp)
                                    .height(thumbHeightDp)
                                    .background(
                                        MaterialTheme.colorScheme.primary.copy(alpha = 0.8f),
                                        RoundedCornerShape(2.dp)
                                    )
                            )
                        }
                    }
                }
            }
        }
    }
}

/**
 * Renders the dialog already open over a full-size card so it can be checked in the IDE preview.
 */
@Preview
@Composable
private fun ARSafetyWarningDialogPreview() {
    // MOTheme supplies the color scheme and typography that the dialog reads from MaterialTheme.
    MOTheme {
        Box(Modifier.fillMaxSize()) {
            // An empty full-size card stands in as the screen behind the dialog.
            Card(Modifier.fillMaxSize()) {}
            // The callbacks do nothing, so the preview only shows the layout.
            ARSafetyWarningDialog(
                visible = true,
                onDismiss = {},
                onConfirm = {}
            )
        }
    }
}
