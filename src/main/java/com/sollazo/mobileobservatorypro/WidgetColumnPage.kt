/*
 * Holds the list of widget object columns shown on one page.
 */
package com.sollazo.mobileobservatorypro

data class WidgetColumnPage(
    val columns: List<WidgetObjectColumn>
)
