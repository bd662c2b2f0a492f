/*
 * Rejects a manually chosen time zone id; both the message and zoneId carry the rejected value.
 */
package com.sollazo.feature.location.domain.service

class InvalidManualTimeZoneException(val zoneId: String) :
    IllegalArgumentException("Invalid IANA timezone: $zoneId")
