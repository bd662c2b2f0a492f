package com.sollazo.mobileobservatorypro.feature.objectdetail.presentation.model

/**
 * Field of view of the object-detail star map: [n] degrees across, or null for FILL (the chart
 * fits the object's whole outline, e.g. an asterism).
 */
enum class StarmapFovOption(val n: Double?) {
    FILL(null),
    FOV_1(1.0),
    FOV_5(5.0),
    FOV_15(15.0),
    FOV_30(30.0),
}
