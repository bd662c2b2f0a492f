/*
 * Its run method throws NullPointerException every time it is called.
 */
package com.sollazo.mobileobservatorypro.feature.notifications.presentation

private class NotificationsViewModelSetAuroraNotificationsEnabled1 {
    suspend fun run() {
        throw NullPointerException()
    }
}
