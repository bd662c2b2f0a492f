/*
 * Holds description, date and time text, two icon integers and a visibility flag.
 */
package com.sollazo.mobileobservatorypro.tools

data class MoonEventDisplay(
    val description: String,
    val date: String,
    val time: String,
    val moonIcon: Int,
    val eventIcon: Int,
    val isVisible: Boolean
)
