/*
 * Holds a Context but declares no members, only an empty companion object.
 */
package com.sollazo.mobileobservatorypro.newlayout

import android.content.Context

class EventsNotificationManager(val context: Context) {
    companion object
}
