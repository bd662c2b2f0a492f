/*
 * Shows MOColorPicker over pickerColors with a fixed selection and an empty onSelect, so picking
 * changes nothing.
 */
package com.sollazo.designsystem.component

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color

object ComposableSingletonsMOColorPickerKt {

    @JvmField
    val colorPicker: @Composable () -> Unit = {
        MOColorPicker(pickerColors, selected = Color(0xFF00FFFF), onSelect = {})
    }
}
