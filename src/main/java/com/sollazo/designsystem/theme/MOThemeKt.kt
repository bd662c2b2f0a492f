/*
 * Builds the app's Material theme from a dark or light color scheme. When the red filter state
 * loaded for the context is enabled, both the Material scheme and the AppColor values are rebuilt
 * from the red night palette and filtered text colors. After each composition it recolors the
 * hosting Activity's status and navigation bars to match. It provides the filter state, app colors
 * and dark flag as composition locals and wraps the content in MaterialTheme with shapes and
 * typography derived from LocalTypography.
 */
package com.sollazo.designsystem.theme

import android.app.Activity
import android.os.Build
import androidx.compose.foundation.layout.Box
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.darkColorScheme
import androidx.compose.material3.lightColorScheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.remember
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.luminance
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalView
import androidx.core.view.WindowInsetsControllerCompat
import com.sollazo.designsystem.util.RedFilterManager
import com.sollazo.designsystem.util.SyncRedFilterWithPreferences

/**
 * Dark scheme; on-colors not listed here keep Material's dark defaults.
 */
private val darkColors =
    darkColorScheme(
        primary = Primary,
        onPrimary = OnPrimary,
        primaryContainer = PrimaryContainer,
        onPrimaryContainer = OnPrimary,
        secondary = Secondary,
        onSecondary = LightNeutral,
        secondaryContainer = SecondaryContainer,
        onSecondaryContainer = OnSecondaryContainerDark,
        tertiary = Tertiary,
        onTertiary = LightNeutral,
        background = DarkNeutral,
        onBackground = LightNeutral,
        surface = SurfaceDark,
        onSurface = OnSurfaceDark,
        surfaceVariant = SurfaceVariantDark,
        onSurfaceVariant = OnSurfaceVariantDark,
        error = ErrorColor,
        onError = LightNeutral,
        outline = OutlineDark,
    )

/**
 * Light scheme; it shares the brand colors with the dark one and differs in neutrals, surfaces and
 * outlines.
 */
private val lightColors =
    lightColorScheme(
        primary = Primary,
        onPrimary = OnPrimary,
        primaryContainer = PrimaryContainer,
        onPrimaryContainer = OnPrimary,
        secondary = Secondary,
        onSecondary = LightNeutral,
        secondaryContainer = SecondaryContainer,
        onSecondaryContainer = DarkNeutral,
        tertiary = Tertiary,
        onTertiary = LightNeutral,
        background = LightNeutral,
        onBackground = DarkNeutral,
        surface = LightNeutral,
        onSurface = OnSurfaceLight,
        surfaceVariant = SurfaceVariantLight,
        onSurfaceVariant = OnSurfaceVariantLight,
        error = ErrorColor,
        onError = LightNeutral,
        outline = OutlineLight,
    )

/**
 * Whether the theme around is the dark one; MOTheme provides its darkTheme here.
 */
val LocalAppIsDarkMode = staticCompositionLocalOf { true }

@Composable
fun MOTheme(
    darkTheme: Boolean = true,
    content: @Composable () -> Unit,
) {
    val view = LocalView.current
    val context = LocalContext.current
    // Read once per context during the first composition, before the SideEffect below overwrites
    // the bar color, so the original can be restored when the filter is turned off; a context that
    // is not an Activity falls back to black.
    val originalSystemNavBarColor =
        remember(context) {
            if (context is Activity) {
                context.window.navigationBarColor
            } else {
                Color.Black.toArgb()
            }
        }

    // Remembered with no key, so the state is loaded only once and is kept across recompositions
    // even if the context changes.
    val redFilterState = remember { RedFilterManager.loadRedFilterState(context) }

    SyncRedFilterWithPreferences(redFilterState)

    val colorSchemeBase = if (darkTheme) darkColors else lightColors

    // Keys read floatValue, so moving either slider rebuilds the scheme; colorSchemeBase is
    // covered because it depends only on darkTheme.
    val colorScheme =
        remember(
            darkTheme,
            redFilterState.enabled,
            redFilterState.redAmount.floatValue,
            redFilterState.brightness.floatValue,
        ) {
            // Filtered colors are always computed with isDark = true, even when the light scheme
            // is the base.
            if (redFilterState.enabled) {
                val primaryText =
                    RedNightColorMapper.applyNightFilter(
                        colorSchemeBase.onSurface,
                        true,
                        redFilterState.redAmount.floatValue,
                        redFilterState.brightness.floatValue,
                        isDark = true,
                    )
                val secondaryText =
                    RedNightColorMapper.applyNightFilter(
                        colorSchemeBase.onSurfaceVariant,
                        true,
                        redFilterState.redAmount.floatValue,
                        redFilterState.brightness.floatValue,
                        isDark = true,
                    )

                // Outlines are filtered rather than replaced; outlineVariant is not set in either
                // scheme above, so Material's default for that scheme is what gets filtered.
                val sSurface =
                    RedNightColorMapper.applyNightFilter(
                        colorSchemeBase.outline,
                        true,
                        redFilterState.redAmount.floatValue,
                        redFilterState.brightness.floatValue,
                        isDark = true,
                    )
                val sSurface2 =
                    RedNightColorMapper.applyNightFilter(
                        colorSchemeBase.outlineVariant,
                        true,
                        redFilterState.redAmount.floatValue,
                        redFilterState.brightness.floatValue,
                        isDark = true,
                    )

                // Copy keeps every field not listed, such as error and onError, from the base
                // scheme.
                colorSchemeBase.copy(
                    primary = RedNightPalette.paletteColor04,
                    onPrimary = primaryText,
                    primaryContainer = RedNightPalette.paletteColor05,
                    onPrimaryContainer = primaryText,
                    inversePrimary = primaryText,
                    secondary = RedNightPalette.paletteColor04,
                    onSecondary = primaryText,
                    secondaryContainer = RedNightPalette.paletteColor06,
                    onSecondaryContainer = primaryText,
                    tertiary = RedNightPalette.paletteColor04,
                    onTertiary = primaryText,
                    tertiaryContainer = RedNightPalette.paletteColor07,
                    onTertiaryContainer = primaryText,
                    background = RedNightPalette.paletteColor01,
                    onBackground = primaryText,
                    surface = RedNightPalette.paletteColor02,
                    onSurface = primaryText,
                    surfaceVariant = RedNightPalette.paletteColor03,
                    onSurfaceVariant = secondaryText,
                    surfaceTint = primaryText,
                    inverseSurface = RedNightPalette.paletteColor08,
                    inverseOnSurface = primaryText,
                    outline = sSurface,
                    outlineVariant = sSurface2,
                )
            } else {
                colorSchemeBase
            }
        }

    val appColors =
        remember(
            darkTheme,
            redFilterState.enabled,
            redFilterState.redAmount.floatValue,
            redFilterState.brightness.floatValue,
        ) {
            val baseAppColors = if (darkTheme) darkAppColors else lightAppColors

            if (redFilterState.enabled) {
                // Only disabled goes through the filter and secondaryBackground is replaced;
                // success, warning, placeholder and icon colors pass through unchanged.
                AppColor(
                    disabled =
                        RedNightColorMapper.applyNightFilter(
                            baseAppColors.disabled,
                            true,
                            redFilterState.redAmount.floatValue,
                            redFilterState.brightness.floatValue,
                            isDark = true,
                        ),
                    secondaryBackground = RedNightPalette.paletteColor09,
                    success = baseAppColors.success,
                    warning = baseAppColors.warning,
                    textPlaceholder = baseAppColors.textPlaceholder,
                    icon = baseAppColors.icon,
                )
            } else {
                baseAppColors
            }
        }

    // The edit-mode check skips window changes in the layout preview, where no real window exists.
    if (context is Activity && !view.isInEditMode) {
        // SideEffect runs after every successful composition, so the bars always follow the
        // current scheme and filter flag.
        SideEffect {
            context.window.run {
                statusBarColor = colorScheme.primary.toArgb()
                val navBarColor =
                    if (redFilterState.enabled) {
                        RedNightPalette.paletteColor12
                    } else {
                        Color(originalSystemNavBarColor)
                    }
                this.navigationBarColor = navBarColor.toArgb()

                // The API 29 guard is needed because the contrast flag only exists from that
                // level; enforcement is off while the filter is on and back on when it is off.
                if (Build.VERSION.SDK_INT >= 29) {
                    this.isNavigationBarContrastEnforced = !redFilterState.enabled
                }
            }

            // The same choice as above is recomputed outside the window block because the inset
            // controller needs it for the luminance check.
            val navBarColor =
                if (redFilterState.enabled) {
                    RedNightPalette.paletteColor12
                } else {
                    Color(originalSystemNavBarColor)
                }

            WindowInsetsControllerCompat(context.window, view).run {
                // A luminance above 0.5 asks for dark bar icons; for example, white (1.0) gives
                // true, and Color.Black (0.0) gives false, which keeps the icons light.
                isAppearanceLightStatusBars = colorScheme.primary.luminance() > 0.5
                isAppearanceLightNavigationBars = navBarColor.luminance() > 0.5
            }
        }
    }

    val base = LocalTypography.current
    // The typography is rebuilt only when LocalTypography changes, not on every recomposition.
    val appTypography = remember(base) { createTypography(base) }

    // The locals are provided outside MaterialTheme so that both the theme and the content read
    // the same filter state and colors.
    CompositionLocalProvider(
        LocalRedFilterState provides redFilterState,
        LocalAppColor provides appColors,
        LocalAppIsDarkMode provides darkTheme,
    ) {
        MaterialTheme(
            colorScheme = colorScheme,
            shapes = shapes,
            typography = appTypography,
        ) {
            Box {
                content()
            }
        }
    }
}
