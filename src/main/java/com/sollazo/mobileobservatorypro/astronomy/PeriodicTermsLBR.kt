/*
 * Carries eighteen summed series values, six each for `L`, `B` and `R` at orders 0 to 5. Every one
 * defaults to 0.0, so callers may omit any.
 */
package com.sollazo.mobileobservatorypro.astronomy

data class PeriodicTermsLBR(
    val L0: Double = 0.0,
    val L1: Double = 0.0,
    val L2: Double = 0.0,
    val L3: Double = 0.0,
    val L4: Double = 0.0,
    val L5: Double = 0.0,
    val B0: Double = 0.0,
    val B1: Double = 0.0,
    val B2: Double = 0.0,
    val B3: Double = 0.0,
    val B4: Double = 0.0,
    val B5: Double = 0.0,
    val R0: Double = 0.0,
    val R1: Double = 0.0,
    val R2: Double = 0.0,
    val R3: Double = 0.0,
    val R4: Double = 0.0,
    val R5: Double = 0.0,
)
