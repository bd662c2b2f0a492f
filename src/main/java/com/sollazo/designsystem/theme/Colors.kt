/*
 * Declares the palette as top-level Compose Color constants: base hues, status colors, values for
 * Material scheme roles and two vertical background gradients. @file:JvmName names the JVM facade
 * class ColorKt for Java callers.
 */
@file:JvmName("ColorKt")

package com.sollazo.designsystem.theme

import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color

/**
 * A plain Int zero, not a Color, so it cannot stand where a Color is expected without conversion.
 */
val Zero = 0x00000000

/**
 * 项目颜色定义
 */

// === Base Colors - 基础颜色 ===
val White = Color(0xFFFFFFFF)
/**
 * Color(Long) reads the literal as 0xAARRGGBB, so the leading FF makes these opaque; ShadowOverlay
 * below is the translucent one.
 */
val Gray100 = Color(0xFFE6E6E6)
val Black = Color(0xFF000000)
val Blue700 = Color(0xFF1A1A1A)
val Gray800 = Color(0xFF333333)
val Gray700 = Color(0xFF4D4D4D)
val Gray400 = Color(0xFF999999)
val Gray300 = Color(0xFFB3B3B3)
val Gray50 = Color(0xFFF2F2F2)

// === Navy / Teal / Aqua ===
val Navy800 = Color(0xFF002E52)
// Translucent Navy800
val ShadowOverlay = Color(0xA4002E52)
val Aqua300 = Color(0xFF5FD8DD)
val Teal400 = Color(0xFF007C80)
val Aqua100 = Color(0xFFA7DBE0)
val Teal500 = Color(0xFF00737B)
val Teal900 = Color(0xFF002D32)
val Teal700 = Color(0xFF00404C)
val Neutral200 = Color(0xFFD8F2F4)
val Teal800 = Color(0xFF00363A)
val Teal600 = Color(0xFF004F5A)
val Aqua500 = Color(0xFF339CA5)
val Aqua200 = Color(0xFFB2E1E5)

// === Status Colors - 状态颜色 ===
val Neutral500 = Color(0xFFB3261E)
val Amber100 = Color(0xFFF2B8B5)
val Success = Color(0xFF027D02)
val Neutral400 = Color(0xFF5FF45F)
val Warning = Color(0xFFFFA000)
val Amber300 = Color(0xFFFFD740)
val Neutral150 = Color(0xFFE3E3E3)

val Slate900 = Color(0xFF1E2A2E)

// === Theme scheme colors ===
val Primary = Color(0xFF00737B)
/**
 * The role values repeat palette literals instead of referencing them, e.g. Primary equals Teal500
 * and ErrorColor equals Neutral500, so editing a palette entry leaves them unchanged; only
 * OnPrimary points at White itself.
 */
val OnPrimary = White
val PrimaryContainer = Color(0xFF00404C)
val Secondary = Color(0xFF339CA5)
val SecondaryContainer = Color(0xFF004F5A)
val OnSecondaryContainerDark = Color(0xFFA7DBE0)
val Tertiary = Color(0xFF002E52)
val LightNeutral = Color(0xFFF2F2F2)
val DarkNeutral = Color(0xFF0A0E27)
val SurfaceDark = Color(0xFF1E2A2E)
val OnSurfaceDark = Color(0xFFE6E6E6)
val SurfaceVariantDark = Color(0xFF333333)
val OnSurfaceVariantDark = Color(0xFFB3B3B3)
val OutlineDark = Color(0xFF999999)
val OnSurfaceLight = Color(0xFF1A1A1A)
val SurfaceVariantLight = Color(0xFFD8F2F4)
val OnSurfaceVariantLight = Color(0xFF4D4D4D)
val OutlineLight = Color(0xFF737373)
val ErrorColor = Color(0xFFB3261E)

val Navy900 = Color(0xFF001B33)
val Blue300 = Color(0xFF64B5F6)
val Gray600 = Color(0xFF666666)
/** Content (icons, text) drawn on dark backgrounds. */
val ContentDark = Color(0xFFE6E6E6)

/**
 * verticalGradient spreads the two stops top to bottom over the drawn bounds; the stops copy
 * DarkNeutral/SurfaceDark and, below, LightNeutral/SurfaceVariantLight as literals.
 */
val DarkBackgroundGradientList = Brush.verticalGradient(listOf(Color(0xFF0A0E27), Color(0xFF1E2A2E)))
val LightBackgroundGradientList = Brush.verticalGradient(listOf(Color(0xFFF2F2F2), Color(0xFFD8F2F4)))
