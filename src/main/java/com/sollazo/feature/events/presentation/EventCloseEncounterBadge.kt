package com.sollazo.feature.events.presentation

/**
 * The close-encounter badge an event's detail page may show; the events engine sets it (no member
 * of it is read yet).
 */
class EventCloseEncounterBadge
