package com.sollazo.designsystem.component

/**
 * Describes the current state of the guided tour
 */
data class GuidedTourState(
    val isVisible: Boolean = false,
    val currentStep: Int = 0,
    val totalSteps: Int = 0,
)
