/*
 * A search key value, plus a flag marking whether German folding applies.
 */
package com.sollazo.mobileobservatorypro.feature.search

data class SearchKeyVariant(
    val value: String,
    val usesGermanFold: Boolean,
)
