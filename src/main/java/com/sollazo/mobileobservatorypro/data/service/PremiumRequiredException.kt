/*
 * Exception thrown when a download needs a premium subscription.
 */
package com.sollazo.mobileobservatorypro.data.service

class PremiumRequiredException(
    message: String = "Premium subscription required for this download"
) : Exception(message)
