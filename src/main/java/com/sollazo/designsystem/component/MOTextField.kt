package com.sollazo.designsystem.component

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Clear
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.material3.TextField
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.PasswordVisualTransformation
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.unit.dp

/**
 * Text field of the design system. A non-empty value gets a clear button (unless
 * [trailingContent] is given) that sets the value to "". [isPassword] hides the characters,
 * [isSearch] rounds the field fully, and [supportingText] is shown under the field as an error.
 */
@Composable
fun MOTextField(
    value: String,
    onValueChange: (String) -> Unit,
    modifier: Modifier = Modifier,
    label: String? = null,
    placeholder: String? = null,
    leadingIcon: ImageVector? = null,
    trailingContent: (@Composable RowScope.() -> Unit)? = null,
    supportingText: String? = null,
    variant: MOTextFieldVariant = MOTextFieldVariant.Outlined,
    enabled: Boolean = true,
    singleLine: Boolean = true,
    maxLines: Int = if (singleLine) 1 else Int.MAX_VALUE,
    isPassword: Boolean = false,
    isSearch: Boolean = false,
    keyboardType: KeyboardType = KeyboardType.Text,
    imeAction: ImeAction = ImeAction.Default,
) {
    val parts = textFieldParts(
        label, placeholder, leadingIcon, trailingContent, value.isNotEmpty() && enabled, { onValueChange("") },
        supportingText, isPassword, isSearch, keyboardType, imeAction,
    )
    when (variant) {
        MOTextFieldVariant.Outlined -> OutlinedTextField(
            value = value, onValueChange = onValueChange, modifier = modifier, enabled = enabled,
            label = parts.label, placeholder = parts.placeholder, leadingIcon = parts.leading, trailingIcon = parts.trailing,
            supportingText = parts.supporting, isError = supportingText != null, visualTransformation = parts.transformation,
            keyboardOptions = parts.keyboard, singleLine = singleLine, maxLines = maxLines, shape = parts.shape,
        )
        MOTextFieldVariant.Filled -> TextField(
            value = value, onValueChange = onValueChange, modifier = modifier, enabled = enabled,
            label = parts.label, placeholder = parts.placeholder, leadingIcon = parts.leading, trailingIcon = parts.trailing,
            supportingText = parts.supporting, isError = supportingText != null, visualTransformation = parts.transformation,
            keyboardOptions = parts.keyboard, singleLine = singleLine, maxLines = maxLines, shape = parts.shape,
        )
    }
}

/** [MOTextField] over a [TextFieldValue], for callers that keep the selection. */
@Composable
fun MOTextField(
    value: TextFieldValue,
    onValueChange: (TextFieldValue) -> Unit,
    modifier: Modifier = Modifier,
    label: String? = null,
    placeholder: String? = null,
    leadingIcon: ImageVector? = null,
    trailingContent: (@Composable RowScope.() -> Unit)? = null,
    supportingText: String? = null,
    variant: MOTextFieldVariant = MOTextFieldVariant.Outlined,
    enabled: Boolean = true,
    singleLine: Boolean = true,
    maxLines: Int = if (singleLine) 1 else Int.MAX_VALUE,
    isPassword: Boolean = false,
    isSearch: Boolean = false,
    keyboardType: KeyboardType = KeyboardType.Text,
    imeAction: ImeAction = ImeAction.Default,
) {
    val parts = textFieldParts(
        label, placeholder, leadingIcon, trailingContent, value.text.isNotEmpty() && enabled,
        { onValueChange(TextFieldValue("")) }, supportingText, isPassword, isSearch, keyboardType, imeAction,
    )
    when (variant) {
        MOTextFieldVariant.Outlined -> OutlinedTextField(
            value = value, onValueChange = onValueChange, modifier = modifier, enabled = enabled,
            label = parts.label, placeholder = parts.placeholder, leadingIcon = parts.leading, trailingIcon = parts.trailing,
            supportingText = parts.supporting, isError = supportingText != null, visualTransformation = parts.transformation,
            keyboardOptions = parts.keyboard, singleLine = singleLine, maxLines = maxLines, shape = parts.shape,
        )
        MOTextFieldVariant.Filled -> TextField(
            value = value, onValueChange = onValueChange, modifier = modifier, enabled = enabled,
            label = parts.label, placeholder = parts.placeholder, leadingIcon = parts.leading, trailingIcon = parts.trailing,
            supportingText = parts.supporting, isError = supportingText != null, visualTransformation = parts.transformation,
            keyboardOptions = parts.keyboard, singleLine = singleLine, maxLines = maxLines, shape = parts.shape,
        )
    }
}

/** The slots and options both overloads hand to the Material field. */
private class TextFieldParts(
    val shape: Shape,
    val label: (@Composable () -> Unit)?,
    val placeholder: (@Composable () -> Unit)?,
    val leading: (@Composable () -> Unit)?,
    val trailing: (@Composable () -> Unit)?,
    val supporting: (@Composable () -> Unit)?,
    val transformation: VisualTransformation,
    val keyboard: KeyboardOptions,
)

private fun textFieldParts(
    label: String?,
    placeholder: String?,
    leadingIcon: ImageVector?,
    trailingContent: (@Composable RowScope.() -> Unit)?,
    showClear: Boolean,
    onClear: () -> Unit,
    supportingText: String?,
    isPassword: Boolean,
    isSearch: Boolean,
    keyboardType: KeyboardType,
    imeAction: ImeAction,
) = TextFieldParts(
    shape = RoundedCornerShape(if (isSearch) 28.dp else 12.dp),
    label = label?.let { { Text(it) } },
    placeholder = placeholder?.let { { Text(it) } },
    leading = leadingIcon?.let { { Icon(it, contentDescription = null) } },
    trailing = when {
        trailingContent != null -> { { Row(verticalAlignment = Alignment.CenterVertically, content = trailingContent) } }
        showClear -> {
            {
                IconButton(onClick = onClear) {
                    Icon(Icons.Filled.Clear, "Clear text", tint = MaterialTheme.colorScheme.onSurfaceVariant)
                }
            }
        }
        else -> null
    },
    supporting = supportingText?.let { { Text(it) } },
    transformation = if (isPassword) PasswordVisualTransformation() else VisualTransformation.None,
    keyboard = KeyboardOptions(
        keyboardType = if (isPassword) KeyboardType.Password else keyboardType,
        imeAction = if (isSearch && imeAction == ImeAction.Default) ImeAction.Search else imeAction,
    ),
)
