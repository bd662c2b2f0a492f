/*
 * Gives composables the shared MOTextSizes instance, whose styles read the current MaterialTheme
 * typography.
 */
package com.sollazo.designsystem.theme

import androidx.compose.material3.Typography
import androidx.compose.runtime.Composable
import androidx.compose.runtime.ReadOnlyComposable

@Composable
@ReadOnlyComposable
fun getSizes(typography: Typography): MOTextSizes = MOTextSizes.instance
