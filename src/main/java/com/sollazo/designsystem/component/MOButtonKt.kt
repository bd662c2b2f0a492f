@file:JvmName("MOButtonKt")

package com.sollazo.designsystem.component

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowForward
import androidx.compose.material.icons.filled.Check
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Button
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.FilledTonalButton
import androidx.compose.material3.Icon
import androidx.compose.material3.LocalContentColor
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.sollazo.designsystem.theme.LocalRedFilterState
import com.sollazo.designsystem.theme.MOTheme
import com.sollazo.designsystem.theme.RedNightPalette

/**
 * A button component that supports several visual variants, a loading state,
 * optional leading and trailing icons and a full-width layout.
 *
 * @param onClick Handler for click events.
 * @param text Text content of the button. Defaults to an empty string.
 * @param variant Visual style of the button (Primary, Secondary, etc.).
 * @param modifier Compose [Modifier] applied to the button.
 * @param enabled Controls whether the button is interactive.
 * @param loading When true, shows a spinner in place of the text to indicate progress.
 * @param icon Optional icon displayed before the text.
 * @param trailingIcon Optional icon displayed after the text.
 * @param fullWidth Whether the button should take the full available width.
 * @param contentPadding Padding inside the button container.
 */
@Suppress("LongParameterList") // Button has many required customization parameters
@Composable
fun MOButton(
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    text: String = "",
    variant: MOButtonVariant = MOButtonVariant.Primary,
    enabled: Boolean = true,
    loading: Boolean = false,
    icon: ImageVector? = null,
    trailingIcon: ImageVector? = null,
    fullWidth: Boolean = false,
    contentPadding: PaddingValues = ButtonDefaults.ContentPadding,
) {
    // Loading also disables the button, so clicks cannot fire again while a spinner is shown.
    val isEnabled = enabled && !loading
    val redState = LocalRedFilterState.current
    val actual = redState.enabled

    // Only the Secondary variant reads this container color: the red filter palette when the
    // filter is on, otherwise a fixed dark color.
    val container = if (actual) RedNightPalette.paletteColor08.copy(alpha = 0.96f) else Color(0xFF2A3A4A)

    // Only Secondary uses this. With the filter on, content takes the theme primary so it stays
    // readable on the red container.
    val contentColor = if (actual) MaterialTheme.colorScheme.primary else Color.Unspecified

    // fillMaxWidth is chained after the caller's modifier, so any padding or size the caller set
    // is applied first.
    val finalModifier = if (fullWidth) {
        modifier.fillMaxWidth()
    } else {
        modifier
    }

    // Only Secondary responds to the red filter state. The other variants take their colors from
    // the theme or the Material defaults.
    when (variant) {
        MOButtonVariant.Primary ->
            Button(
                onClick = onClick,
                enabled = isEnabled,
                modifier = finalModifier,
                contentPadding = contentPadding,
            ) {
                MOButtonContent(text, loading, icon, trailingIcon)
            }

        MOButtonVariant.Secondary -> {
            FilledTonalButton(
                onClick = onClick,
                enabled = isEnabled,
                colors = ButtonDefaults.filledTonalButtonColors(
                    containerColor = container,
                    contentColor = contentColor,
                    disabledContainerColor = container.copy(alpha = 0.5f),
                    disabledContentColor = if (actual) contentColor.copy(alpha = 0.5f) else Color.Unspecified,
                ),
                modifier = finalModifier,
                contentPadding = contentPadding,
            ) {
                MOButtonContent(text, loading, icon, trailingIcon)
            }
        }

        MOButtonVariant.Outlined -> {
            // The border is passed in explicitly, so it has to be dimmed here for the disabled
            // look. Because enabled includes loading, it also dims while loading.
            val outlineColor = if (isEnabled) {
                MaterialTheme.colorScheme.outline
            } else {
                MaterialTheme.colorScheme.outline.copy(alpha = 0.38f)
            }
            OutlinedButton(
                onClick = onClick,
                enabled = isEnabled,
                border = BorderStroke(1.dp, outlineColor),
                modifier = finalModifier,
                contentPadding = contentPadding,
            ) {
                MOButtonContent(text, loading, icon, trailingIcon)
            }
        }
        MOButtonVariant.Text ->
            TextButton(
                onClick = onClick,
                enabled = isEnabled,
                colors = ButtonDefaults.textButtonColors(
                    contentColor = MaterialTheme.colorScheme.primary,
                ),
                modifier = finalModifier,
                contentPadding = contentPadding,
            ) {
                MOButtonContent(text, loading, icon, trailingIcon)
            }
    }
}

@Composable
private fun MOButtonContent(
    text: String,
    loading: Boolean,
    icon: ImageVector?,
    trailingIcon: ImageVector?,
) {
    // The spinner replaces the icons and the text entirely. It takes LocalContentColor, so it
    // matches the variant's content color, which here is the disabled one.
    if (loading) {
        CircularProgressIndicator(
            modifier = Modifier.size(20.dp),
            strokeWidth = 2.dp,
            color = LocalContentColor.current,
        )
    } else {
        Row(
            horizontalArrangement = Arrangement.Center,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            if (icon != null) {
                Icon(
                    imageVector = icon,
                    contentDescription = null,
                    modifier = Modifier.size(18.dp),
                )
                // The gap is added only when the icon exists. With an empty text and both icons,
                // the two 8dp spacers leave a 16dp gap between the icons.
                Spacer(Modifier.width(8.dp))
            }
            // The default empty text draws no Text, so the button shows only icons, or nothing
            // when it has no icons.
            if (text.isNotEmpty()) {
                // Kept to one line, with long labels cut off by an ellipsis so the button height
                // never grows.
                Text(
                    text = text,
                    maxLines = 1,
                    softWrap = false,
                    overflow = TextOverflow.Ellipsis,
                )
            }
            if (trailingIcon != null) {
                Spacer(Modifier.width(8.dp))
                Icon(
                    imageVector = trailingIcon,
                    contentDescription = null,
                    modifier = Modifier.size(18.dp),
                )
            }
        }
    }
}

@Preview
@Composable
private fun MOButtonVariantsPreview() {
    MOTheme {
        Column(Modifier.padding(16.dp), verticalArrangement = Arrangement.spacedBy(12.dp)) {
            MOButton(onClick = {}, variant = MOButtonVariant.Primary, text = "Primary")
            MOButton(onClick = {}, variant = MOButtonVariant.Secondary, text = "Secondary")
            MOButton(onClick = {}, variant = MOButtonVariant.Outlined, text = "Outlined")
            MOButton(onClick = {}, variant = MOButtonVariant.Text, text = "Text")
        }
    }
}

@Preview
@Composable
private fun MOButtonStatesPreview() {
    MOTheme {
        Column(Modifier.padding(16.dp), verticalArrangement = Arrangement.spacedBy(12.dp)) {
            // The "Loading" text is never drawn, because the spinner replaces the content.
            MOButton(onClick = {}, text = "Loading", loading = true)
            MOButton(onClick = {}, text = "Disabled", enabled = false)
            MOButton(onClick = {}, text = "Disabled", enabled = false, variant = MOButtonVariant.Outlined)
            MOButton(onClick = {}, text = "Full Width", fullWidth = true)
        }
    }
}

@Preview
@Composable
private fun MOButtonWithIconsPreview() {
    MOTheme {
        Column(Modifier.padding(16.dp), verticalArrangement = Arrangement.spacedBy(12.dp)) {
            MOButton(onClick = {}, text = "Leading", icon = Icons.Default.Check)
            MOButton(onClick = {}, text = "Trailing", trailingIcon = Icons.AutoMirrored.Filled.ArrowForward, variant = MOButtonVariant.Outlined)
            MOButton(onClick = {}, text = "Both", icon = Icons.Default.Check, trailingIcon = Icons.AutoMirrored.Filled.ArrowForward, variant = MOButtonVariant.Secondary)
        }
    }
}
