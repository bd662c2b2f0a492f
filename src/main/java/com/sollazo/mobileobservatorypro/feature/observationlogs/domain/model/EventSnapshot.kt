/*
 * Holds a fixed copy of a favorite event's details, built field by field from the stored favorite
 * entity. An observation log can then keep the event's text, objects and icons as plain values
 * rather than through the entity.
 */
package com.sollazo.mobileobservatorypro.feature.observationlogs.domain.model

import com.sollazo.mobileobservatorypro.feature.favoriteevents.data.local.FavoriteEventEntity

/**
 * Fields for the second object, angular distance and eclipse details are optional; eclipse details
 * stay an unparsed JSON string, and icons are kept by resource name.
 */
data class EventSnapshot(
    val eventKey: String,
    val eventType: String,
    val title: String,
    val description: String,
    val longDescription: String,
    val celestialObject1: String,
    val celestialObject1Id: String? = null,
    val celestialObject2: String? = null,
    val celestialObject2Id: String? = null,
    val jd: Double,
    val angularDistance: String? = null,
    val isOccultation: Boolean = false,
    val isVeryClose: Boolean = false,
    val eclipseDetailsJson: String? = null,
    val iconResName: String,
    val iconRes2Name: String? = null
) {
    companion object {
        /**
         * Each field maps one-to-one from the entity, so no default here is ever used; a field
         * added to both types must also be passed in this call, or it keeps its default.
         */
        fun fromFavoriteEvent(entity: FavoriteEventEntity): EventSnapshot {
            return EventSnapshot(
                eventKey = entity.eventKey,
                eventType = entity.eventType,
                title = entity.title,
                description = entity.description,
                longDescription = entity.longDescription,
                celestialObject1 = entity.celestialObject1,
                celestialObject1Id = entity.celestialObject1Id,
                celestialObject2 = entity.celestialObject2,
                celestialObject2Id = entity.celestialObject2Id,
                jd = entity.jd,
                angularDistance = entity.angularDistance,
                isOccultation = entity.isOccultation,
                isVeryClose = entity.isVeryClose,
                eclipseDetailsJson = entity.eclipseDetailsJson,
                iconResName = entity.iconResName,
                iconRes2Name = entity.iconRes2Name
            )
        }
    }
}
