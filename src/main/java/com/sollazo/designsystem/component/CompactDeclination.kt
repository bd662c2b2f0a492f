/*
 * Holds a declination's sign, degrees and optional minutes as display strings.
 */
package com.sollazo.designsystem.component

data class CompactDeclination(
    val sign: String,
    val degrees: String,
    val minutes: String? = null
)
