/*
 * Holds one composable lambda that builds a single DashboardHeroContent with fixed text and passes
 * it to DashboardHeroCard, with pulseFinishedContent set and a click handler that does nothing.
 */
package com.sollazo.feature.menu.presentation.components

import androidx.compose.runtime.Composable
import com.sollazo.feature.menu.domain.model.DashboardHeroContent

private val heroCardLambda: @Composable () -> Unit = {
    val content = DashboardHeroContent(
        heroId = "preview",
        heroObjectId = "ID30CometC/2026 A1",
        heroObjectType = "Comet",
        heroTitle = "MAPS C/2026 A1",
        heroSubtitle = "January 2026 outlook",
        heroContent = "Kreutz sungrazer on approach to perihelion, with post-sunset visibility still uncertain."
    )
    DashboardHeroCard(
        content = content,
        pulseFinishedContent = true,
        onClick = { }
    )
}
