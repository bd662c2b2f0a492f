package com.sollazo.mobileobservatorypro.feature.sun.data

/** Geomagnetic activity bands of the planetary Kp index, from quiet to an extreme storm (AuroraUiState.classifyKp). */
enum class KpLevel { QUIET, UNSETTLED, ACTIVE, MINOR_STORM, MODERATE_STORM, STRONG_STORM, SEVERE_STORM, EXTREME_STORM }
