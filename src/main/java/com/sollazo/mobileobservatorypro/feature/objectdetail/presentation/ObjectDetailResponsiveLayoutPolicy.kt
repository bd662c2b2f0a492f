/*
 * Bundles the object detail view's spacing, optional column cap, expanded content width and
 * star-map span flag as one value.
 */
package com.sollazo.mobileobservatorypro.feature.objectdetail.presentation

import androidx.compose.ui.unit.Dp

/**
 * Responsive Regeln für die Objektdetail-Ansicht.
 */
data class ObjectDetailResponsiveLayoutPolicy(
    val horizontalSpacing: Dp,
    val maxColumnCount: Int?,
    val maxContentWidthOnExpanded: Dp,
    val starmapSpansFullWidth: Boolean,
) {
    /**
     * Declared empty, so it adds no members.
     */
    companion object
}
