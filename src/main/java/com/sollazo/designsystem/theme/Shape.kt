/*
 * Defines a Material 3 shape scale whose corner radii grow from 2.dp to 24.dp, passed positionally
 * as extraSmall, small, medium, large and extraLarge.
 */
package com.sollazo.designsystem.theme

import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Shapes
import androidx.compose.ui.unit.dp

val shapes =
    Shapes(
        RoundedCornerShape(2.dp),
        RoundedCornerShape(4.dp),
        RoundedCornerShape(8.dp),
        RoundedCornerShape(16.dp),
        RoundedCornerShape(24.dp),
    )
