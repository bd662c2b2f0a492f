package com.sollazo.designsystem.component

/**
 * Data model for simplified celestial body information.
 */
data class CompactInfoData(
    val azValue: String? = null,
    val altValue: String? = null,
    val rightAscension: CompactRightAscension? = null,
    val declination: CompactDeclination? = null,
    val earthDistance: CompactDistance? = null,
    val sunDistance: CompactDistance? = null,
    val magValue: String? = null,
    val riseTime: String? = null,
    val setTime: String? = null,
    val transitTime: String? = null,
    val constellation: String? = null,
    val specialCase: String? = null
)
