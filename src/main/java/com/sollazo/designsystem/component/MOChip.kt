/*
 * Draws one design-system chip by choosing among four Material 3 chip composables according to an
 * enum variant. Every branch gets the same label, click handler, modifier and enabled flag, and
 * each recolours its chip from the current MaterialTheme color scheme, mostly using translucent
 * copies of theme colors. Only some branches read the other inputs: selection is read only by the
 * Filter and Input branches, and a remove callback only by the Input branch. The private previews
 * below wrap each variant in MOTheme so that the theme colors resolve.
 */
package com.sollazo.designsystem.component

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material.icons.filled.ConfirmationNumber
import androidx.compose.material.icons.filled.LocationOn
import androidx.compose.material.icons.filled.Museum
import androidx.compose.material3.AssistChip
import androidx.compose.material3.AssistChipDefaults
import androidx.compose.material3.FilterChip
import androidx.compose.material3.FilterChipDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.InputChip
import androidx.compose.material3.InputChipDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.SuggestionChip
import androidx.compose.material3.SuggestionChipDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.sollazo.designsystem.theme.MOTheme

/**
 * Chip variants of the MO design system.
 *
 *  - [Filter]     — selectable toggle with leading icon
 *  - [Input]      — shows an object / item selection (leading icon + trailing ✕ icon)
 *  - [Assist]     — actionable shortcut
 *  - [Suggestion] — subtle suggestion pill
 */
enum class MOChipVariant { Filter, Input, Assist, Suggestion }

/**
 * MO Chip — unified chip component for the MO design system.
 *
 * Renders the correct Material 3 chip composable based on [variant].
 *
 * API:
 * - [icon] renders a leading icon (all variants)
 * - [onRemove] shows a trailing ✕ icon (Input variant)
 * - [variant] selects composable + icon size
 *
 * Usage:
 * ```
 * // Filter chip (selectable, dark pill when active)
 * MOChip("Музеi", onClick = { }, selected = true, icon = Icons.Default.Museum)
 *
 * // Input chip (shows added object with ✕ icon)
 * MOChip("Цитадель Нарин-Кала", onClick = { }, icon = Icons.Default.LocationOn, onRemove = { }, variant = MOChipVariant.Input)
 *
 * // Assist chip (action shortcut with icon)
 * MOChip("Придбати квиток", onClick = { }, icon = Icons.Default.ConfirmationNumber, variant = MOChipVariant.Assist)
 *
 * // Suggestion chip (ghost pill, optional icon)
 * MOChip("Дізнатись більше", onClick = { }, icon = Icons.Default.LocationOn, variant = MOChipVariant.Suggestion)
 * ```
 */
@Composable
fun MOChip(
    label: String,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    selected: Boolean = false,
    enabled: Boolean = true,
    icon: ImageVector? = null,
    onRemove: (() -> Unit)? = null,
    variant: MOChipVariant = MOChipVariant.Filter,
) {
    // The when is exhaustive over MOChipVariant, so adding an enum value will not compile until a
    // branch is added here. The selected flag is passed only to the Filter and Input branches;
    // Assist and Suggestion chips ignore it. onRemove is read only in the Input branch.
    when (variant) {
        // The label is limited to one line with no wrapping, so a long label is clipped instead of
        // making the pill taller. The leading icon has a null content description, so
        // accessibility services skip it and read only the label. The selected leading icon uses
        // onPrimary to match the label on the primary-tinted pill; the unselected icon keeps the
        // library default colour.
        MOChipVariant.Filter -> FilterChip(
            selected = selected,
            onClick = onClick,
            label = { Text(label, softWrap = false, maxLines = 1) },
            modifier = modifier,
            enabled = enabled,
            leadingIcon = if (icon != null) {
                { Icon(icon, null, Modifier.size(FilterChipDefaults.IconSize)) }
            } else null,
            colors = FilterChipDefaults.filterChipColors(
                containerColor = MaterialTheme.colorScheme.surfaceVariant.copy(alpha = 0.3f),
                labelColor = MaterialTheme.colorScheme.onSurface,
                selectedContainerColor = MaterialTheme.colorScheme.primary.copy(alpha = 0.65f),
                selectedLabelColor = MaterialTheme.colorScheme.onPrimary,
                selectedLeadingIconColor = MaterialTheme.colorScheme.onPrimary,
            ),
            border = if (!selected) BorderStroke(1.dp, MaterialTheme.colorScheme.outline.copy(alpha = 0.3f)) else null,
        )

        // Here selection is a fainter primary tint, 0.4 alpha against the Filter chip's 0.65. That
        // is lighter behind onPrimary text, unlike the Filter chip. The trailing close icon
        // appears only when onRemove is non-null. This branch sets no border, so the library's
        // default input-chip border applies.
        MOChipVariant.Input -> InputChip(
            selected = selected,
            onClick = onClick,
            label = { Text(label) },
            modifier = modifier,
            enabled = enabled,
            leadingIcon = if (icon != null) {
                { Icon(icon, null, Modifier.size(InputChipDefaults.IconSize)) }
            } else null,
            trailingIcon = onRemove?.let {
                { Icon(Icons.Default.Close, contentDescription = "Remove", Modifier.size(InputChipDefaults.IconSize)) }
            },
            colors = InputChipDefaults.inputChipColors(
                containerColor = MaterialTheme.colorScheme.surfaceVariant.copy(alpha = 0.3f),
                labelColor = MaterialTheme.colorScheme.onSurface,
                selectedContainerColor = MaterialTheme.colorScheme.primary.copy(alpha = 0.4f),
                selectedLabelColor = MaterialTheme.colorScheme.onPrimary,
            ),
        )

        // An assist chip has no selected state, so only the resting container and label colours
        // are overridden. The leading icon is sized with AssistChipDefaults.IconSize, like the
        // other branches that use their own chip defaults.
        MOChipVariant.Assist -> AssistChip(
            onClick = onClick,
            label = { Text(label) },
            modifier = modifier,
            enabled = enabled,
            leadingIcon = if (icon != null) {
                { Icon(icon, null, Modifier.size(AssistChipDefaults.IconSize)) }
            } else null,
            colors = AssistChipDefaults.assistChipColors(
                containerColor = MaterialTheme.colorScheme.surfaceVariant.copy(alpha = 0.3f),
                labelColor = MaterialTheme.colorScheme.onSurface,
            ),
        )

        // This is the faintest variant: its container is surfaceVariant at 0.2 alpha, against 0.3
        // elsewhere. Its label uses onSurfaceVariant instead of onSurface, and the optional icon
        // goes into SuggestionChip's single icon slot.
        MOChipVariant.Suggestion -> SuggestionChip(
            onClick = onClick,
            label = { Text(label) },
            modifier = modifier,
            enabled = enabled,
            icon = if (icon != null) {
                { Icon(icon, null, Modifier.size(SuggestionChipDefaults.IconSize)) }
            } else null,
            colors = SuggestionChipDefaults.suggestionChipColors(
                containerColor = MaterialTheme.colorScheme.surfaceVariant.copy(alpha = 0.2f),
                labelColor = MaterialTheme.colorScheme.onSurfaceVariant,
            ),
        )
    }
}

// ── Previews ────────────────────────────────────────────────────────────────

@Preview(name = "MOChip — Filter", showBackground = true)
@Composable
private fun MOChipFilterPreview() {
    // MOTheme provides the color scheme that MOChip reads through MaterialTheme, so the preview
    // shows the design-system colours instead of Material defaults.
    MOTheme {
        // This shows the selected state, so the chip draws with no border and a primary fill at
        // 0.65 alpha. onClick is passed by position as the second argument.
        MOChip("Музеi", {}, selected = true, icon = Icons.Default.Museum)
    }
}

@Preview(name = "MOChip — Input", showBackground = true)
@Composable
private fun MOChipInputPreview() {
    MOTheme {
        // Passing a non-null onRemove is what makes the trailing close icon appear in this
        // preview.
        MOChip("Цитадель Нарин-Кала", {}, icon = Icons.Default.LocationOn, onRemove = {}, variant = MOChipVariant.Input)
    }
}

@Preview(name = "MOChip — Assist", showBackground = true)
@Composable
private fun MOChipAssistPreview() {
    MOTheme {
        // selected is left at its default here because the Assist branch does not read it.
        MOChip("Придбати квиток", {}, icon = Icons.Default.ConfirmationNumber, variant = MOChipVariant.Assist)
    }
}

@Preview(name = "MOChip — Suggestion", showBackground = true)
@Composable
private fun MOChipSuggestionPreview() {
    MOTheme {
        // This shows the suggestion chip with an icon, using its lower 0.2 container alpha and
        // onSurfaceVariant label.
        MOChip("Дізнатись більше", {}, icon = Icons.Default.LocationOn, variant = MOChipVariant.Suggestion)
    }
}

@Preview(name = "MOChip — All Variants", showBackground = true)
@Composable
private fun MOChipAllVariantsPreview() {
    MOTheme {
        // The chips are stacked with 8 dp between them, inside 16 dp of padding, so the variants
        // can be compared side by side.
        Column(modifier = Modifier.padding(16.dp), verticalArrangement = Arrangement.spacedBy(8.dp)) {
            // Each Triple is a label, a variant and a selected flag, destructured in forEach.
            // Filter appears twice so both states can be seen: the outlined unselected pill and
            // the borderless selected one.
            listOf(
                Triple("Filter (on)", MOChipVariant.Filter, true),
                Triple("Filter (off)", MOChipVariant.Filter, false),
                Triple("Input", MOChipVariant.Input, false),
                Triple("Assist", MOChipVariant.Assist, false),
                Triple("Suggestion", MOChipVariant.Suggestion, false),
            ).forEach { (label, variant, selected) ->
                MOChip(
                    label = label,
                    onClick = {},
                    selected = selected,
                    variant = variant,
                    onRemove = if (variant == MOChipVariant.Input) { {} } else null,
                    icon = when (variant) {
                        // This when is also exhaustive, giving each variant the same icon as its
                        // single-variant preview; onRemove is supplied only for Input so that only
                        // that chip shows a close icon.
                        MOChipVariant.Filter -> Icons.Default.Museum
                        MOChipVariant.Input -> Icons.Default.LocationOn
                        MOChipVariant.Assist -> Icons.Default.ConfirmationNumber
                        MOChipVariant.Suggestion -> Icons.Default.LocationOn
                    },
                )
            }
        }
    }
}
