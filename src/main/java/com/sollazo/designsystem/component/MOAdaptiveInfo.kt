/*
 * Holds the width class, height class and orientation for one window.
 */
package com.sollazo.designsystem.component

data class MOAdaptiveInfo(
    val windowWidthClass: MOWindowWidthClass,
    val windowHeightClass: MOWindowHeightClass,
    val posture: MOWindowPosture,
)
