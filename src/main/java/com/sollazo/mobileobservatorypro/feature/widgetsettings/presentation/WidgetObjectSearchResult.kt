/*
 * Holds one object search match: its id, name and type name.
 */
package com.sollazo.mobileobservatorypro.feature.widgetsettings.presentation

data class WidgetObjectSearchResult(
    val objectId: String,
    val objectName: String,
    val objectTypeName: String
)
