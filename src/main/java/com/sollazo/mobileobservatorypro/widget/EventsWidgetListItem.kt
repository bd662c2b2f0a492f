/*
 * One row of the events widget, a description with two integer ids, stored in JSON by
 * EventsWidgetDataCache.
 */
package com.sollazo.mobileobservatorypro.widget

data class EventsWidgetListItem(
        val description: String,
        val imageView1ResId: Int,
        val imageView2ResId: Int)
