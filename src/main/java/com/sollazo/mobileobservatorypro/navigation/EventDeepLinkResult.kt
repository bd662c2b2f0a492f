/*
 * Outcome of an event deep link: Success carries the parsed event fields, and Error carries a
 * message.
 */
package com.sollazo.mobileobservatorypro.navigation

/**
 * Result of processing an event deep link.
 */
sealed class EventDeepLinkResult {
    /**
     * Both object ids are nullable, so an event may name fewer than two objects.
     */
    data class Success(
        val title: String,
        val description: String,
        val jd: Double,
        val object1Id: String?,
        val object2Id: String?,
        val eventTypeInt: Int
    ) : EventDeepLinkResult()

    data class Error(
        val message: String
    ) : EventDeepLinkResult()
}
