package com.sollazo.designsystem.component

import androidx.compose.ui.graphics.Color

/**
 * Icon tints of the drawer sections: one colour per group of entries, so the groups tell apart at
 * a glance, and a neutral one for the rest.
 */
object MODrawerColors {
    val menuColorOne = Color(0xFF64B5F6)
    val menuColorTwo = Color(0xFF81C784)
    val menuColorThree = Color(0xFFFFB74D)
    val menuColorFour = Color(0xFFBA68C8)
    val menuDefaultColor = Color(0xFFB0BEC5)
}
