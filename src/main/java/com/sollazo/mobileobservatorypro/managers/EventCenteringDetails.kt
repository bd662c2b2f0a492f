package com.sollazo.mobileobservatorypro.managers

/**
 * Details of a pending request to center the view on an event.
 *
 * @property celestialObject1Id ID of the first celestial object
 * @property celestialObject2Id ID of the second celestial object, if any
 * @property eventType Type of the event
 * @property jd Julian date of the event
 * @property showObjectPath Whether to display the object's path on the sky
 * @property skyPathType Type of sky path to display
 * @property skipCentering If true, skip the centering
 * @property lockObject If true, lock the view to the object
 * @property forceScenicDisplay If true, force scenic display mode
 * @property scenicFieldOfViewDegrees Field of view for scenic mode in degrees
 * @property forceFlatHorizon If true, force a flat horizon
 * @property forceIllustrationDisplay If true, force illustration display mode
 */
data class EventCenteringDetails(
    val celestialObject1Id: String,
    val celestialObject2Id: String?,
    val eventType: Int,
    val jd: Double,
    val showObjectPath: Boolean = false,
    val skyPathType: String? = null,
    val skipCentering: Boolean = false,
    val lockObject: Boolean = false,
    val forceScenicDisplay: Boolean = false,
    val scenicFieldOfViewDegrees: Float? = null,
    val forceFlatHorizon: Boolean = false,
    val forceIllustrationDisplay: Boolean = false
)
