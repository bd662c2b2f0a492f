/*
 * Names the dataset behind an estimate: provider, year, version and two URLs.
 */
package com.sollazo.core.domain.model

data class SkyQualitySource(
    val providerName: String,
    val datasetYear: Int,
    val datasetVersion: String,
    val sourceUrl: String,
    val caveatUrl: String,
)
