/*
 * Describes a navigation target as a route plus a Context-resolved label.
 */
package com.sollazo.mobileobservatorypro.feature.help.data

import android.content.Context

internal interface HelpDestination {
    val route: String

    fun label(context: Context): String
}
