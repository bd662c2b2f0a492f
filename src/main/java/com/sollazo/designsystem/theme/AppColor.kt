package com.sollazo.designsystem.theme

import androidx.compose.ui.graphics.Color

/**
 * 应用特定的颜色扩展
 * 用于补充 Material 3 ColorScheme 中没有的颜色
 */
data class AppColor(
    // Navigation related
    val topAppBar: Color = Color.Unspecified,
    val secondaryBackground: Color = Color.Unspecified,
    
    // System states
    val disabled: Color = Neutral150,
    val success: Color = Success,
    val warning: Color = Warning,
    val error: Color = Neutral500,
    val textPlaceholder: Color = Color.Unspecified,
    val icon: Color = Color.Unspecified,
)
