/*
 * Navigates to the sky view at a given event JD, using the timeSelectionOptions held in the UI
 * state. It needs those options and returns early without saving anything if they are absent.
 * Otherwise it saves the current JD and location, sets skyViewReturnPending and moves the JD to
 * the event time. It builds the centering details from the options, the matching event found by
 * findEventForTime, and the flat-horizon state, then queues them. After that it calls onResume and
 * emits NavigateToSkyView. Exceptions are logged and swallowed.
 */
package com.sollazo.mobileobservatorypro.presentation.events

import com.sollazo.feature.events.presentation.matchesSelectedTime
import com.sollazo.mobileobservatorypro.JDPosition
import com.sollazo.mobileobservatorypro.managers.EventCenteringDetails
import timber.log.Timber

internal suspend fun EventsViewModel.navigateToSkyViewJob(eventJd: Double) {
            try {

                val options = uiStateFlow.value.timeSelectionOptions
                if (options == null) {
                    Timber.tag("EventsViewModel").w("No time selection options available")
                    return
                }

                val eventType = options.eventType

                // The same save step as in the per-event navigation: the JD and location are
                // recorded, and a missing time zone is saved as "UTC".
                val jdPos = positionManager.jdPositionView.date as JDPosition?
                val currentJd = jdPos?.jd
                savedJd = currentJd
                
                savedLocation = jdPos?.let {
                    val timeZoneId = it.timeZone?.id ?: "UTC"
                    EventsViewModel.SavedLocation(
                        latitudeRad = it.latitudeRad,
                        longitudeRad = it.longitudeRad,
                        elevation = it.elevation,
                        timeZoneId = timeZoneId,
                        name = it.name
                    )
                }
                
                Timber.tag("EventsViewModel").d("Saved current JD before SkyView: $savedJd, location: ${savedLocation?.name}")

                // The event JD is used as is; no offset is applied before centering.
                val adjustedJd = eventJd
                Timber.tag("EventsViewModel").d("Using event JD for centering: $adjustedJd (eventType=$eventType)")
                
                // Event type 38 is shown with an RA/Dec object path
                val isRaDecEvent = eventType == 38
                
                // Find the event details for scenic centering
                val eventForScenic = findEventForTime(options)
                // This is null when no event matches the options. It is then passed to the
                // fallback scenic resolution.
                val angularDistanceForScenic = eventForScenic?.angularDistance

                val isFlat = isFlatHorizonActive()
                // For example, if the selected time window does not contain eventJd, this is true
                // and forceIllustrationDisplay is requested.
                val isBeyondWindow = !options.matchesSelectedTime(eventJd)
                
                // The matched event's own scenic result is used only when it forces scenic
                // display. If no event matched, or its result does not force scenic display, the
                // scenic result is resolved again from the options' type and object ids, with the
                // matched event's angular distance.
                val scenic = eventForScenic
                    ?.let {
                        resolveScenicCentering(
                            eventType = it.eventTypeInt,
                            eventJd = eventJd,
                            celestialObjectId1 = it.celestialObject1Id,
                            celestialObjectId2 = it.celestialObject2Id,
                            angularDistanceArcsec = it.angularDistance
                        )
                    }
                    ?.takeIf { it.forceScenicDisplay }
                    ?: resolveScenicCentering(
                        eventType = options.eventType,
                        eventJd = eventJd,
                        celestialObjectId1 = options.celestialObjectId,
                        celestialObjectId2 = options.celestialObjectId2,
                        angularDistanceArcsec = angularDistanceForScenic
                    )

                // The return flag is set before the JD changes, the same order as in the per-event
                // navigation.
                skyViewReturnPending = true
                positionManager.setJD(adjustedJd)
                
                Timber.tag("EventsViewModel").d("Navigation to SkyView with adjusted JD: $adjustedJd, flag will be cleared on return")

                // Centering uses the options' object ids and type rather than the matched event's,
                // so only the scenic values come from the matched event.
                eventCenteringManager.setPendingCentering(
                    EventCenteringDetails(
                        celestialObject1Id = options.celestialObjectId,
                        celestialObject2Id = options.celestialObjectId2,
                        eventType = options.eventType,
                        jd = adjustedJd,
                        showObjectPath = isRaDecEvent,
                        skyPathType = if (isRaDecEvent) "RADec" else null,
                        forceScenicDisplay = scenic.forceScenicDisplay,
                        scenicFieldOfViewDegrees = scenic.fieldOfViewDegrees,
                        forceFlatHorizon = isFlat, // Force flat horizon if flat-horizon event is active
                        forceIllustrationDisplay = isBeyondWindow
                    )
                )

                
                Timber.tag("EventsViewModel").d("Set pending centering: celestialObjectId=%s, celestialObjectId2=%s, eventType=%d, JD=%.5f", options.celestialObjectId, options.celestialObjectId2, eventType, adjustedJd)


                // This runs after the centering is queued and before the navigation event is
                // emitted.
                onResume()

                pendingEventsChannel.send(NavigationEvent.NavigateToSkyView)
                Timber.tag("EventsViewModel").d("Emitted NavigateToSkyView event")
                
            } catch (e: Exception) {
                // A failure at any step is logged only. Steps that already ran, such as the saved
                // JD or a changed time, are not undone.
                Timber.tag("EventsViewModel").e(e, "Error navigating to sky view")
            }
        }
