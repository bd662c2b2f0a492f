@file:JvmName("TypeKt")

package com.sollazo.designsystem.theme

import androidx.compose.material3.Typography
import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontFamily

/**
 * The fonts the user can pick for the app's text. Stored by name in "font_prefs".
 */
enum class AppFont(val fontName: String, val fontFamily: FontFamily) {
    OUTFIT("Outfit", FontFamily.SansSerif),
    ROBOTO("Roboto", FontFamily.Default),
}

/**
 * The chosen app font. The navigation activity provides it above MOTheme, which builds its
 * typography from it; outside a provider the font is OUTFIT.
 */
val LocalTypography: ProvidableCompositionLocal<AppFont> = staticCompositionLocalOf { AppFont.OUTFIT }

/**
 * Material's default type scale with every style set in [font].
 */
fun createTypography(font: AppFont): Typography {
    val base = Typography()
    fun TextStyle.inFont() = copy(fontFamily = font.fontFamily)
    return Typography(
        displayLarge = base.displayLarge.inFont(),
        displayMedium = base.displayMedium.inFont(),
        displaySmall = base.displaySmall.inFont(),
        headlineLarge = base.headlineLarge.inFont(),
        headlineMedium = base.headlineMedium.inFont(),
        headlineSmall = base.headlineSmall.inFont(),
        titleLarge = base.titleLarge.inFont(),
        titleMedium = base.titleMedium.inFont(),
        titleSmall = base.titleSmall.inFont(),
        bodyLarge = base.bodyLarge.inFont(),
        bodyMedium = base.bodyMedium.inFont(),
        bodySmall = base.bodySmall.inFont(),
        labelLarge = base.labelLarge.inFont(),
        labelMedium = base.labelMedium.inFont(),
        labelSmall = base.labelSmall.inFont(),
    )
}
