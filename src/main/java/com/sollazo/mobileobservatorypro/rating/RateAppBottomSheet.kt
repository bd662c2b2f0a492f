/*
 * Shows a prompt asking the user to rate the app, with one primary rate action and two secondary
 * actions (later, never ask again). RateAppBottomSheet reads the adaptive window info and shows
 * either a centered dialog or a bottom sheet, and both wrap the same RateAppContent with different
 * padding. The secondary actions measure their labels during composition with a TextMeasurer
 * through measureButtonWidth. They then compare the result with the width that BoxWithConstraints
 * reports to choose between a side-by-side row and a stacked column. Callbacks pass through
 * unchanged, and none of these composables keeps state of its own.
 */
package com.sollazo.mobileobservatorypro.rating

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.navigationBars
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.layout.windowInsetsPadding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.TextMeasurer
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.rememberTextMeasurer
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties

import com.sollazo.designsystem.component.MOBottomSheet
import com.sollazo.designsystem.component.MORedFilterWrapper
import com.sollazo.designsystem.component.MOWindowHeightClass
import com.sollazo.designsystem.component.MOWindowWidthClass
import com.sollazo.designsystem.component.LocalMOAdaptiveInfo
import com.sollazo.designsystem.theme.MOTheme
import com.sollazo.mobileobservatorypro.R

/**
 * Picks the container from the window size classes and forwards the caller's modifier to the
 * dialog's Surface or to the sheet. The content buttons never call onDismiss themselves, so
 * closing the prompt after a button press is left to the caller's onRateNow, onLater or onNever.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun RateAppBottomSheet(
    onDismiss: () -> Unit,
    onRateNow: () -> Unit,
    onLater: () -> Unit,
    onNever: () -> Unit,
    modifier: Modifier = Modifier,
) {
    val adaptiveInfo = LocalMOAdaptiveInfo.current
    // Both axes must be non-compact for the dialog. A wide but short window, with compact height,
    // still gets the bottom sheet because either compact class makes this false.
    val useDialog =
        adaptiveInfo.windowWidthClass != MOWindowWidthClass.Compact &&
            adaptiveInfo.windowHeightClass != MOWindowHeightClass.Compact

    if (useDialog) {
        RateAppDialog(
            onDismiss = onDismiss,
            onRateNow = onRateNow,
            onLater = onLater,
            onNever = onNever,
            modifier = modifier,
        )
    } else {
        // Navigation bar insets are added to the caller's modifier here, so in the sheet the
        // bottom buttons are padded clear of the system navigation bar.
        MOBottomSheet(
            onDismissRequest = onDismiss,
            modifier = modifier.windowInsetsPadding(WindowInsets.navigationBars),
            showHandle = true,
        ) {
            RateAppContent(
                onRateNow = onRateNow,
                onLater = onLater,
                onNever = onNever,
            )
        }
    }
}

/**
 * Shared body for the sheet and the dialog. The defaults of 24dp by 16dp are the sheet's padding,
 * and RateAppDialog passes 32dp by 28dp. Children are stacked in a fixed order (logo, title,
 * message, rate button, secondary actions) and centered horizontally.
 */
@Composable
internal fun RateAppContent(
    onRateNow: () -> Unit,
    onLater: () -> Unit,
    onNever: () -> Unit,
    modifier: Modifier = Modifier,
    horizontalPadding: Dp = 24.dp,
    verticalPadding: Dp = 16.dp,
) {
    Column(
        modifier =
            modifier
                .fillMaxWidth()
                .padding(horizontal = horizontalPadding, vertical = verticalPadding),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // A null contentDescription marks the logo as decorative, so accessibility services skip
        // it.
        Image(
            painter = painterResource(id = R.drawable.astroid_logo_medium),
            contentDescription = null,
            modifier = Modifier.size(72.dp),
        )

        Spacer(modifier = Modifier.height(16.dp))

        // The strings come from com.sollazo.mobileobservatory.R, while the logo comes from the
        // imported com.sollazo.mobileobservatorypro.R. Text colors are hard-coded white rather
        // than taken from the theme, so this content relies on the dark surfaces supplied by its
        // containers.
        Text(
            text = stringResource(id = com.sollazo.mobileobservatory.R.string.rate_app_title),
            style = MaterialTheme.typography.titleLarge,
            fontWeight = FontWeight.Bold,
            color = Color.White,
            textAlign = TextAlign.Center,
        )

        Spacer(modifier = Modifier.height(12.dp))

        Text(
            text = stringResource(id = com.sollazo.mobileobservatory.R.string.rate_app_message),
            style = MaterialTheme.typography.bodyLarge,
            color = Color.White.copy(alpha = 0.8f),
            textAlign = TextAlign.Center,
            lineHeight = 22.sp,
        )

        Spacer(modifier = Modifier.height(24.dp))

        // The primary action has a fixed 48dp height, fills the width and uses a hard-coded
        // container color that does not follow the theme.
        Button(
            onClick = onRateNow,
            modifier =
                Modifier
                    .fillMaxWidth()
                    .height(48.dp),
            shape = RoundedCornerShape(12.dp),
            colors =
                ButtonDefaults.buttonColors(
                    containerColor = Color(0xFF4CAF50),
                    contentColor = Color.White,
                ),
        ) {
            Text(
                text = stringResource(id = com.sollazo.mobileobservatory.R.string.rate_app_now),
                fontWeight = FontWeight.SemiBold,
                fontSize = 15.sp,
            )
        }

        Spacer(modifier = Modifier.height(12.dp))

        RateAppSecondaryActions(
            onLater = onLater,
            onNever = onNever,
        )
    }
}

/**
 * With usePlatformDefaultWidth set to false, the dialog window no longer caps its content width.
 * The Box's padding and the Surface's 520dp maximum decide the card width instead. In a 900dp-wide
 * window the card is 520dp, and in a 500dp window it is 500 − 2×32 = 436dp.
 */
@Composable
private fun RateAppDialog(
    onDismiss: () -> Unit,
    onRateNow: () -> Unit,
    onLater: () -> Unit,
    onNever: () -> Unit,
    modifier: Modifier = Modifier,
) {
    Dialog(
        onDismissRequest = onDismiss,
        properties = DialogProperties(usePlatformDefaultWidth = false),
    ) {
        MORedFilterWrapper {
            Box(
                modifier =
                    Modifier
                        .fillMaxSize()
                        .padding(horizontal = 32.dp, vertical = 24.dp),
                contentAlignment = Alignment.Center,
            ) {
                // Order matters: widthIn(max = 520.dp) before fillMaxWidth makes the card fill the
                // available width only up to 520dp. The caller's modifier is applied first, ahead
                // of both.
                Surface(
                    modifier =
                        modifier
                            .widthIn(max = 520.dp)
                            .fillMaxWidth(),
                    shape = RoundedCornerShape(24.dp),
                    color = Color(0xFF1A1F2E),
                    tonalElevation = 8.dp,
                    shadowElevation = 18.dp,
                ) {
                    RateAppContent(
                        onRateNow = onRateNow,
                        onLater = onLater,
                        onNever = onNever,
                        horizontalPadding = 32.dp,
                        verticalPadding = 28.dp,
                    )
                }
            }
        }
    }
}

/**
 * Lays out the two secondary buttons and adapts to long or translated labels. The widths are
 * measured with labelLarge at 14sp, which matches the 14sp set on each button's Text, so the width
 * check tracks the rendered labels.
 */
@Composable
fun RateAppSecondaryActions(
    onLater: () -> Unit,
    onNever: () -> Unit,
    modifier: Modifier = Modifier,
) {
    val laterLabel = stringResource(id = com.sollazo.mobileobservatory.R.string.rate_app_later)
    val neverLabel = stringResource(id = com.sollazo.mobileobservatory.R.string.rate_app_never_ask_again)
    val labelStyle = MaterialTheme.typography.labelLarge.copy(fontSize = 14.sp)
    val textMeasurer = rememberTextMeasurer()
    val density = LocalDensity.current
    val layoutDirection = LocalLayoutDirection.current
    // Each label is measured with its own button type's padding. ContentPadding is used for the
    // OutlinedButton used for "later", and TextButtonContentPadding for the TextButton used for
    // "never".
    val laterButtonWidth =
        measureButtonWidth(
            density = density,
            textMeasurer = textMeasurer,
            style = labelStyle,
            layoutDirection = layoutDirection,
            label = laterLabel,
            contentPadding = ButtonDefaults.ContentPadding,
        )
    val neverButtonWidth =
        measureButtonWidth(
            density = density,
            textMeasurer = textMeasurer,
            style = labelStyle,
            layoutDirection = layoutDirection,
            label = neverLabel,
            contentPadding = ButtonDefaults.TextButtonContentPadding,
        )

    BoxWithConstraints(
        modifier = modifier.fillMaxWidth(),
    ) {
        // This spacing is used in both the width check and the Row's spacedBy, so the check counts
        // the gap that is actually drawn. For example, widths of 90dp and 150dp need 90 + 12 + 150
        // = 252dp: a 300dp maxWidth gives Horizontal, and 240dp gives Stacked.
        val spacing = 12.dp
        // Side by side only when both buttons fit at their natural width
        val layout =
            if (laterButtonWidth + spacing + neverButtonWidth <= maxWidth) {
                RateAppSecondaryActionLayout.Horizontal
            } else {
                RateAppSecondaryActionLayout.Stacked
            }

        when (layout) {
            RateAppSecondaryActionLayout.Horizontal -> {
                Row(
                    modifier = Modifier.fillMaxWidth(),
                    horizontalArrangement = Arrangement.spacedBy(spacing),
                ) {
                    // Later takes whatever width is left after Never through weight(1f). Because
                    // the check above guaranteed both fit, that leftover is at least Later's
                    // measured width.
                    RateAppLaterButton(
                        onClick = onLater,
                        text = laterLabel,
                        modifier =
                            Modifier
                                .weight(1f)
                                .height(44.dp),
                        singleLine = true,
                    )
                    // The minimum width keeps the Never label on its single line instead of
                    // letting the row squeeze it.
                    RateAppNeverAskAgainButton(
                        onClick = onNever,
                        text = neverLabel,
                        modifier =
                            Modifier
                                .widthIn(min = neverButtonWidth)
                                .height(44.dp),
                        singleLine = true,
                    )
                }
            }

            // Stacked buttons fill the width and set only a minimum height of 44dp. With
            // singleLine false, a label too long for one line wraps and the button grows taller
            // rather than truncating.
            RateAppSecondaryActionLayout.Stacked -> {
                Column(
                    modifier = Modifier.fillMaxWidth(),
                    verticalArrangement = Arrangement.spacedBy(8.dp),
                ) {
                    RateAppLaterButton(
                        onClick = onLater,
                        text = laterLabel,
                        modifier =
                            Modifier
                                .fillMaxWidth()
                                .heightIn(min = 44.dp),
                        singleLine = false,
                    )
                    RateAppNeverAskAgainButton(
                        onClick = onNever,
                        text = neverLabel,
                        modifier =
                            Modifier
                                .fillMaxWidth()
                                .heightIn(min = 44.dp),
                        singleLine = false,
                    )
                }
            }
        }
    }
}

/**
 * Secondary, outlined action at 0.9 alpha. When singleLine is true, maxLines is 1; otherwise
 * Int.MAX_VALUE leaves the line count unbounded.
 */
@Composable
private fun RateAppLaterButton(
    onClick: () -> Unit,
    text: String,
    modifier: Modifier = Modifier,
    singleLine: Boolean,
) {
    OutlinedButton(
        onClick = onClick,
        modifier = modifier,
        shape = RoundedCornerShape(12.dp),
        colors =
            ButtonDefaults.outlinedButtonColors(
                contentColor = Color.White.copy(alpha = 0.9f),
            ),
    ) {
        Text(
            text = text,
            fontSize = 14.sp,
            textAlign = TextAlign.Center,
            maxLines = if (singleLine) 1 else Int.MAX_VALUE,
        )
    }
}

/**
 * Lowest-emphasis action: a plain TextButton whose content is dimmer, at 0.7 alpha, than the Later
 * button's 0.9.
 */
@Composable
private fun RateAppNeverAskAgainButton(
    onClick: () -> Unit,
    text: String,
    modifier: Modifier = Modifier,
    singleLine: Boolean,
) {
    TextButton(
        onClick = onClick,
        modifier = modifier,
        colors =
            ButtonDefaults.textButtonColors(
                contentColor = Color.White.copy(alpha = 0.7f),
            ),
    ) {
        Text(
            text = text,
            fontSize = 14.sp,
            textAlign = TextAlign.Center,
            maxLines = if (singleLine) 1 else Int.MAX_VALUE,
        )
    }
}

// Single-line label width plus horizontal content padding, at least 64.dp
fun measureButtonWidth(
    density: Density,
    textMeasurer: TextMeasurer,
    style: TextStyle,
    layoutDirection: LayoutDirection,
    label: String,
    contentPadding: PaddingValues,
): Dp {
    // Measuring with maxLines = 1 gives the label's unwrapped width in pixels, which density
    // converts to dp. This is the width the label needs to stay on one line.
    val textWidth =
        with(density) {
            textMeasurer
                .measure(
                    text = AnnotatedString(label),
                    style = style,
                    maxLines = 1,
                ).size.width
                .toDp()
        }
    // Left and right are resolved through layoutDirection, so start and end padding map correctly
    // in right-to-left layouts. Only their sum is used.
    val horizontalPadding =
        contentPadding.calculateLeftPadding(layoutDirection) +
            contentPadding.calculateRightPadding(layoutDirection)
    // For example, a 30dp label with 12dp padding on each side gives 54dp, which the floor raises
    // to 64dp. A 100dp label with the same padding gives 124dp.
    return maxOf(64.dp, textWidth + horizontalPadding)
}

/**
 * The two outcomes of the width check in RateAppSecondaryActions.
 */
private enum class RateAppSecondaryActionLayout {
    Horizontal,
    Stacked,
}

/**
 * Renders RateAppContent alone inside MOTheme, with no sheet or dialog around it and with empty
 * callbacks. The background is set here because the content's white text depends on its container
 * for contrast.
 */
@Preview(showBackground = true, backgroundColor = 0xFF1C1E26)
@Composable
private fun RateAppContentPreview() {
    MOTheme {
        RateAppContent(
            onRateNow = {},
            onLater = {},
            onNever = {},
        )
    }
}
