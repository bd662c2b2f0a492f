/*
 * Pairs a route string with an ObjectListType; as a data class, two instances are equal when both
 * fields match.
 */
package com.sollazo.mobileobservatorypro.navigation

import com.sollazo.mobileobservatorypro.feature.objectlist.domain.model.ObjectListType

data class DatabaseObjectListDestination(
    val route: String,
    val objectListType: ObjectListType
)
