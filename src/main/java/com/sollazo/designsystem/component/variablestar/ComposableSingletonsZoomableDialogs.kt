/*
 * Holds five identical close icons, each drawing the filled Close icon in white with the content
 * description "Close" for accessibility services.
 */
package com.sollazo.designsystem.component.variablestar

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color

/**
 * Differs from the other four only in its name, so a change in look must be made in each of them
 * to keep them matching.
 */
@Composable
private fun renderCloseIconB() {
    Icon(Icons.Filled.Close, "Close", tint = Color.White)
}

@Composable
private fun renderCloseIconC() {
    Icon(Icons.Filled.Close, "Close", tint = Color.White)
}

@Composable
private fun renderCloseIconD() {
    Icon(Icons.Filled.Close, "Close", tint = Color.White)
}

@Composable
private fun renderCloseIconE() {
    Icon(Icons.Filled.Close, "Close", tint = Color.White)
}

@Composable
private fun renderCloseIconF() {
    Icon(Icons.Filled.Close, "Close", tint = Color.White)
}
