/*
 * Signals that time zone boundary data is missing, as an IllegalStateException with a fixed
 * message.
 */
package com.sollazo.feature.location.domain.service

class TimeZoneUnavailableException : IllegalStateException("Timezone boundary data is unavailable")
