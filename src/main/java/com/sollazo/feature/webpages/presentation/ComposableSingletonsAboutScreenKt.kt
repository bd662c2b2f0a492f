/*
 * Supplies small composable labels that each emit a single Text, plus one wrapper that shows
 * EclipseOfferSimulationControl with fixed inputs. Every function except
 * renderEclipseOfferSimulation extends RowScope, so it can only be called inside a Row-style
 * content lambda. None of them hold state, so they can be called in any order.
 */
package com.sollazo.feature.webpages.presentation

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp

import com.sollazo.mobileobservatory.R

/**
 * Uses a literal color and bold weight instead of theme values, so this label looks the same under
 * any theme.
 */
@Composable
fun RowScope.renderPreviewSupporterScreen() {
   Text("Preview Supporter Screen", color = Color(0xFF1A1A1A), fontWeight = FontWeight.Bold)
}

/**
 * This function has no RowScope receiver, so it can be placed anywhere, with 16dp of padding
 * around the control.
 */
@Composable
fun renderEclipseOfferSimulation() {
   // The inputs are fixed: enabled is always true and onChange ignores every change.
   EclipseOfferSimulationControl(
      enabled = true,
      onChange = { },
      modifier = Modifier.padding(16.dp)
   )
}

@Composable
fun RowScope.renderShowWhatsNewDialog() {
   Text("\ud83d\udccb Show What's New Dialog")
}

/**
 * The text comes from a string resource, so it follows the device locale, unlike the hard-coded
 * labels in this file.
 */
@Composable
fun RowScope.renderWhatsNew() {
   Text(
      stringResource(R.string.WhatsNew)
   );
}

/**
 * Free, Monthly, Yearly and Lifetime all take labelSmall from the current MaterialTheme, so they
 * change together with its typography.
 */
@Composable
fun RowScope.renderFree() {
   Text("Free", style = MaterialTheme.typography.labelSmall)
}

@Composable
fun RowScope.renderDebugPreviewPremium() {
   Text(
      stringResource(R.string.about_debug_preview_premium_screen), fontWeight = FontWeight.Bold
   );
}

@Composable
fun RowScope.renderWelcomeScreen() {
   Text(
      stringResource(R.string.about_welcome_screen)
   );
}

@Composable
fun RowScope.renderMonthly() {
   Text("Monthly", style = MaterialTheme.typography.labelSmall)
}

@Composable
fun RowScope.renderDebugShowWelcome() {
   Text(
      stringResource(R.string.about_debug_show_welcome)
   );
}

@Composable
fun RowScope.renderTestCrashlytics() {
   Text("\ud83d\udd25 Test Crashlytics")
}

@Composable
fun RowScope.renderYearly() {
   Text("Yearly", style = MaterialTheme.typography.labelSmall)
}

@Composable
fun RowScope.renderLifetime() {
   Text("Lifetime", style = MaterialTheme.typography.labelSmall)
}

@Composable
fun RowScope.renderFeedbackHubButton() {
   Text(
      stringResource(R.string.about_feedback_hub_button)
   );
}
