/*
 * Pairs an object's id with the name shown for it in widget object lists.
 */
package com.sollazo.mobileobservatorypro.feature.widgetsettings.data

data class WidgetObjectItem(
    val objectId: String,
    val objectName: String
)
