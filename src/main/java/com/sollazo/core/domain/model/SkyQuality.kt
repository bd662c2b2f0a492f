/*
 * Predicates over sky-quality models.
 */
package com.sollazo.core.domain.model

/**
 * True if either non-null improvement lies more than 40 km away; false when both are null.
 */
fun SkyQualitySurroundingsAnalysis.hasSignificantImprovement(): Boolean =
    listOfNotNull(nearestSignificantImprovement, bestImprovement)
        .any { it.distanceKm > 40 }

/**
 * Also default: manual mode, class 1, no estimate and zero offset.
 */
fun SkyQualitySelection.isDefaultSelection(): Boolean =
    this == SkyQualitySelection() ||
        (
            mode == SkyQualityMode.MANUAL &&
                manualBortleClass == 1 &&
                automaticEstimate == null &&
                calibrationOffset == 0
            )
