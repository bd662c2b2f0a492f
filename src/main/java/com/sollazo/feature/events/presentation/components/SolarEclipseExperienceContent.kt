/*
 * Bundles layout and visibility flags with the composable lambdas for the overview card, moments
 * card and central path cities block.
 */
package com.sollazo.feature.events.presentation.components

import androidx.compose.runtime.Composable

private class SolarEclipseExperienceContent(
    val useWideCards: Boolean,
    val showMomentsCard: Boolean,
    val showCentralPathCitiesCard: Boolean,
    val overviewCard: @Composable () -> Unit,
    val momentsCard: @Composable () -> Unit,
    val centralPathCitiesBlock: @Composable () -> Unit
)
