/*
 * A plain value holding an event deep link's fields, where either object id may be null.
 */
package com.sollazo.mobileobservatorypro.navigation.share

data class EventDeepLink(
    val title: String,
    val description: String,
    val jd: Double,
    val object1Id: String?,
    val object2Id: String?,
    val eventTypeInt: Int
)
