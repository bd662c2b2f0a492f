/*
 * Exposes the MOColors singleton as colorScheme.mo, readable only in composition.
 */
@file:JvmName("MOColorsKt")

package com.sollazo.designsystem.theme

import androidx.compose.material3.ColorScheme
import androidx.compose.runtime.Composable

val ColorScheme.mo: MOColors
    @Composable get() = MOColors
