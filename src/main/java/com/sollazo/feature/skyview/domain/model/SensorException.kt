/*
 * Defines a closed set of sensor failures, each with a default message that callers may override;
 * because the class is sealed, a when over SensorException can cover every case without an else
 * branch.
 */
package com.sollazo.feature.skyview.domain.model

sealed class SensorException : Exception() {
    data class SensorsUnavailable(
        override val message: String = "Required sensors not available"
    ) : SensorException()
    
    /**
     * Only this and ReadingError also override cause, so an underlying Throwable can be attached;
     * it defaults to null.
     */
    data class InitializationFailed(
        override val message: String = "Failed to initialize sensors",
        override val cause: Throwable? = null
    ) : SensorException()
    
    data class PermissionDenied(
        override val message: String = "Sensor permission denied"
    ) : SensorException()
    
    data class ReadingError(
        override val message: String = "Sensor reading error",
        override val cause: Throwable? = null
    ) : SensorException()
}
