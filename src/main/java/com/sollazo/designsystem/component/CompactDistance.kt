/*
 * Holds a distance's symbol, value and unit as separate display strings.
 */
package com.sollazo.designsystem.component

data class CompactDistance(
    val symbol: String,
    val value: String,
    val unit: String
)
