/*
 * Holds fixed colors that callers pass to SupporterTierCard as gradient start and end colors; the
 * previews pair Gold with Orange and Silver with SteelBlue.
 */
package com.sollazo.feature.premium.presentation.components

import androidx.compose.ui.graphics.Color

/** Tier color constants for supporter cards. */
object SupporterTierColors {
  val Silver = Color(0xFFC0C0C0)
  val SteelBlue = Color(0xFF8E8E8E)
  val Gold = Color(0xFFFFD700)
  val Orange = Color(0xFFFFA500)
  val Gray = Color(0xFFE5E4E2)
  val Platinum = Color(0xFFB0C4DE)
}
