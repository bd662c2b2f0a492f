/*
 * One help shortcut: its display text and location path, the navigation it runs, and an optional
 * celestial object it acts on, which defaults to null.
 */
package com.sollazo.mobileobservatorypro.feature.help.model

import com.sollazo.mobileobservatorypro.astronomy.CelestialObject

data class HelpDirectAction(
    val id: String,
    val type: HelpDirectActionType,
    val title: String,
    val summary: String,
    val locationPath: String,
    val action: HelpNavigationAction,
    val objectActionTarget: CelestialObject? = null,
)
