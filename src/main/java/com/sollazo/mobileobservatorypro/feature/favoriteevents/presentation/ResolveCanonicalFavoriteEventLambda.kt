/*
 * Finds the eclipse a saved favorite refers to by recomputing eclipses of the favorite's category
 * at its stored location, starting 30 days before its Julian day. SolarEclipse or LunarEclipse is
 * asked again and again for the next eclipse, and each result is collected while one DatePosition
 * is moved past it. The eclipse whose maximum is nearest the stored day becomes an EventUiModel
 * with the favorite's own key and type.
 */
package com.sollazo.mobileobservatorypro.feature.favoriteevents.presentation

import com.sollazo.feature.eclipses.domain.model.EclipseCategory
import com.sollazo.feature.eclipses.domain.model.EclipseEvent
import com.sollazo.feature.events.presentation.EventUiModel
import com.sollazo.mobileobservatorypro.CurrentDate
import com.sollazo.mobileobservatorypro.DatePosition
import com.sollazo.mobileobservatorypro.astronomy.LunarEclipse
import com.sollazo.mobileobservatorypro.astronomy.SolarEclipse
import com.sollazo.mobileobservatorypro.feature.favoriteevents.data.local.FavoriteEventEntity
import com.sollazo.mobileobservatorypro.format.DateFormats
import com.sollazo.mobileobservatorypro.presentation.eclipses.toEventUiModel
import com.sollazo.mobileobservatorypro.presentation.eclipses.toLunarEclipseEvent
import com.sollazo.mobileobservatorypro.presentation.eclipses.toSolarEclipseEvent
import org.joda.time.DurationFieldType
import timber.log.Timber
import kotlin.math.abs

internal class ResolveCanonicalFavoriteEventLambda(
    private val viewModel: FavoriteEventsViewModel,
    private val entity: FavoriteEventEntity,
    private val category: EclipseCategory,
) {
    /**
     * Returns null when nothing was collected or when the nearest maximum is a full day or more
     * from entity.jd.
     */
    suspend operator fun invoke(): EventUiModel? {
        val location = entity.toGeoLocation()
        val startJd = entity.jd - 30.0
        val context = viewModel.context
        var datePosition = DatePosition(CurrentDate.getInstance(context), location)
        datePosition.setJD(startJd)
        location.copyTo(datePosition.geoLocation)
        val events = mutableListOf<EclipseEvent>()
        var iterations = 0
        // Collect eclipses starting 30 days before the favorite event until enough were found
        while (events.size < 8 && iterations < 24) {
            try {
                // Counting every pass, including empty ones, caps the search at 24 passes even
                // when no eclipses turn up.
                iterations++
                when (category) {
                    EclipseCategory.SOLAR -> {
                        val eclipse = SolarEclipse()
                        val maximum = eclipse.findNextSolarEclipse(context, 0, datePosition, 365.0)
                        // No eclipse within the 365-day window: a fresh position is stepped 30
                        // days forward and the search retries.
                        if (maximum == null) {
                            datePosition = datePosition.copy()
                            location.copyTo(datePosition.geoLocation)
                            datePosition.add(DurationFieldType.days(), 30)
                            continue
                        }

                        events.add(eclipse.toSolarEclipseEvent(location, context))
                        // Restarting 20 days after this maximum moves the next search past the
                        // eclipse just found.
                        datePosition = eclipse.maximumDatePosition.copy()
                        location.copyTo(datePosition.geoLocation)
                        datePosition.add(DurationFieldType.days(), 20)
                    }

                    EclipseCategory.LUNAR -> {
                        val eclipse = LunarEclipse()
                        val maximum = eclipse.findNextLunarEclipse(context, 0, datePosition, 365.0)
                        if (maximum == null) {
                            datePosition = datePosition.copy()
                            location.copyTo(datePosition.geoLocation)
                            datePosition.add(DurationFieldType.days(), 30)
                            continue
                        }

                        eclipse.calculateLocalCircumstances(context, location)
                        // A null from toLunarEclipseEvent adds nothing, yet the position still
                        // advances below.
                        eclipse.toLunarEclipseEvent(location, context)?.let { events.add(it) }
                        datePosition = eclipse.maximumDatePosition.copy()
                        location.copyTo(datePosition.geoLocation)
                        datePosition.add(DurationFieldType.days(), 20)
                    }
                }
            } catch (e: Exception) {
                Timber.tag("FavoriteEventsVM")
                    .e(e, "Error resolving favorite-location eclipse details for ${category.name}")
                // Any error ends the search, but events collected so far still go through the
                // selection below.
                break
            }
        }

        // Example: with entity.jd 2460000.5 and maxima at 2459990.2 and 2460000.8, the second is
        // picked (difference 0.3) and kept; a nearest maximum at 2460001.6 (difference 1.1) would
        // give null.
        return events.minByOrNull { abs(it.dateMaximumJd - entity.jd) }
            ?.takeIf { abs(it.dateMaximumJd - entity.jd) < 1.0 }
            ?.toEventUiModel(context, DateFormats(context), entity.locationTimezone)
            ?.copy(
                eventKey = entity.eventKey,
                eventType = entity.eventType,
            )
    }
}
