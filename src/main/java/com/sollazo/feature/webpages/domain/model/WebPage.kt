/*
 * Describes one web page by resource ids, address and screenshot name.
 */
package com.sollazo.feature.webpages.domain.model

data class WebPage(
    val iconRes: Int,
    val titleRes: Int,
    val descriptionRes: Int,
    val url: String,
    val screenshotName: String,
    val disableLinks: Boolean = true
)
