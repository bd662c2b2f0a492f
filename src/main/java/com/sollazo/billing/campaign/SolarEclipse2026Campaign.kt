package com.sollazo.billing.campaign

import java.time.Instant
import java.time.LocalDate
import java.time.ZoneId

/**
 * Solar Eclipse 2026 Limited-Time Campaign configuration.
 *
 * Campaign period: July 21, 2026 (inclusive) – August 17, 2026 (exclusive)
 */
object SolarEclipse2026Campaign {

    /** Campaign start: July 21, 2026 00:00:00 Europe/Berlin time */
    val campaignStart: Instant = LocalDate.of(2026, 7, 21)
        .atStartOfDay(ZoneId.of("Europe/Berlin"))
        .toInstant()

    /** Campaign end: August 17, 2026 00:00:00 Europe/Berlin time */
    val campaignEnd: Instant = LocalDate.of(2026, 8, 17)
        .atStartOfDay(ZoneId.of("Europe/Berlin"))
        .toInstant()

    /** Returns true if the campaign is currently active. */
    fun isCampaignActive(): Boolean {
        val now = Instant.now()
        // The window is half-open: active from the start instant on, inactive from the end instant
        // itself. Both bounds are fixed Berlin midnights, so the device time zone has no effect
        // but its clock does.
        return now >= campaignStart && now < campaignEnd
    }
}
