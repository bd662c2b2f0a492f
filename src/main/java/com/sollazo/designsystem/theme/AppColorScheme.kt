/*
 * Pairs light and dark AppColor sets with a CompositionLocal that defaults to a bare AppColor(),
 * read through MaterialTheme.appColor; without a provider, reads get those defaults, with
 * Unspecified navigation colors.
 */
package com.sollazo.designsystem.theme

import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.compositionLocalOf

/**
 * 应用特定颜色的 CompositionLocal
 */
val LocalAppColor = compositionLocalOf { AppColor() }

/**
 * 浅色主题的应用特定颜色
 */
val lightAppColors = AppColor(
    topAppBar = ShadowOverlay,
    secondaryBackground = Neutral200,
    disabled = Neutral150,
    success = Success,
    warning = Warning,
    error = Neutral500
)

/**
 * 深色主题的应用特定颜色
 */
val darkAppColors = AppColor(
    topAppBar = Blue700,
    secondaryBackground = Teal700,
    disabled = Neutral150,
    success = Neutral400,
    warning = Amber300,
    error = Amber100
)

/**
 * MaterialTheme 扩展属性，方便访问应用特定颜色
 */
val MaterialTheme.appColor: AppColor
    @Composable
    get() = LocalAppColor.current
