/*
 * Holds recent and favourite query strings, both empty by default.
 */
package com.sollazo.mobileobservatorypro.feature.help.data

data class NavigatorCommandState(
    val recentQueries: List<String> = emptyList(),
    val favoriteQueries: List<String> = emptyList()
)
