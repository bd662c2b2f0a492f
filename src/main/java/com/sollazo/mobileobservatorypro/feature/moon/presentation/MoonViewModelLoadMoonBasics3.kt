package com.sollazo.mobileobservatorypro.feature.moon.presentation

import com.sollazo.mobileobservatory.R
import com.sollazo.mobileobservatorypro.DatePosition
import com.sollazo.mobileobservatorypro.JDPosition
import com.sollazo.mobileobservatorypro.astronomy.CelestialObjectFactory
import com.sollazo.mobileobservatorypro.astronomy.LocalHorizonRiseSetCalculator
import com.sollazo.mobileobservatorypro.astronomy.MoonObject
import com.sollazo.mobileobservatorypro.astronomy.MoonPhysicalEphemeris
import com.sollazo.mobileobservatorypro.feature.moon.domain.model.LunarFeatureIllumination
import com.sollazo.mobileobservatorypro.feature.moon.domain.model.MoonDayData
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.ensureActive
import org.joda.time.DurationFieldType
import org.joda.time.LocalDate
import org.joda.time.MutableDateTime
import timber.log.Timber
import unnamed.OrbitalAngles
import java.util.Locale

/**
 * Body of the coroutine launched by `loadMoonBasics`: computes the Moon's current state,
 * the ephemeris for the given day and the two following days, and the terminator snapshot.
 */
internal class MoonViewModelLoadMoonBasics3(
    private val viewModel: MoonViewModel,
    private val datePosition: DatePosition,
    private val scope: CoroutineScope
) {
  /**
   * Every exception not caught per day ends in the outer catch, including the
   * CancellationException thrown by ensureActive, since it is an Exception too; that path only
   * clears isLoading and keeps earlier data.
   */
  internal suspend fun run() {
    val appCtx = viewModel.appContext
    val ms = viewModel.mutableUiState
    try {
      val topoHorizon = viewModel.getActiveLocalHorizon()
      val moon = CelestialObjectFactory.create(appCtx, "ID10SolarSystem1", datePosition) as? MoonObject
      if (moon == null) {
        // Retry until compareAndSet wins, so a concurrent write to other state fields between read
        // and write is not overwritten.
        do {
          val oldValue = ms.value
        } while (!ms.compareAndSet(oldValue, oldValue.copy(isLoading = false, error = appCtx.getString(R.string.object_events_error))))
        return Unit
      }
      moon.update(datePosition)
      val statusLabel = moon.getStatusLabel(appCtx)
      val dayDataList = ArrayList<MoonDayData>()
      val headers = ArrayList<String>()
      // Offsets 0, 1 and 2 are the base day and the two following days; a day that throws is
      // logged and skipped, so the list can hold fewer than three entries.
      for (i in 0..2) {
        scope.ensureActive()
        try {
          // Work on a copy so adding days never shifts datePosition, which the label check and the
          // later base-date calculations still use.
          val dayDp = datePosition.copy()
          dayDp.add(DurationFieldType.days(), i)
          val dayMoon = MoonObject()
          dayMoon.update(dayDp)
          val physDay = MoonPhysicalEphemeris()
          physDay.obj(dayDp)
          val rIso = dayMoon.calculateRise(dayDp)
          val cIso = dayMoon.calculateCulmination(dayDp)
          val sIso = dayMoon.calculateSet(dayDp)

          val topoEvents = if (topoHorizon != null) {
            val topoDp = dayDp.copy()
            // Noon is set on a further copy, so dayDp keeps its time for the other calculations.
            topoDp.setTime(12, 0, 0, 0)
            // A failing local-horizon calculation only leaves riseTopo and setTopo empty; the
            // other times for the day still appear.
            try {
              LocalHorizonRiseSetCalculator.computeRiseSet(dayMoon, topoDp, topoHorizon)
            } catch (e: Exception) {
              Timber.tag("MoonViewModel")
              Timber.j("Failed to compute local horizon moon rise/set", e)
              null
            }
          } else {
            null
          }

          val alt = dayMoon.getAltitude(dayDp)
          val illum = String.format(Locale.US, "%.0f%%", dayMoon.getMinMagnitude() * 100)
          val dateTime = dayDp.getDateTime()
          // Relative day names are only used when the base date is today.
          val label = if (LocalDate() == LocalDate(datePosition.getDateTime())) {
            when (i) {
              0 -> appCtx.getString(R.string.today)
              1 -> appCtx.getString(R.string.tomorrow)
              else -> appCtx.getString(R.string.in_two_days)
            }
          } else {
            "" + dayDp.getDateTime().i() + ". " + MutableDateTime.Property(dateTime, dateTime.chronology.D()).a(null)
          }
          headers.add(label)
          val shortLabel = "" + dayDp.getDateTime().i() + ". " + MutableDateTime.Property(dateTime, dateTime.chronology.D()).a(null)
          val riseTime = viewModel.formatRiseSetTime(dayDp, rIso)
          // A formatting failure only empties the azimuth for that event, not the whole day.
          val riseAz = try {
            MoonViewModel.formatAzimuth(rIso)
          } catch (e: Exception) {
            Timber.tag("MoonViewModel")
            Timber.j("Error formatting azimuth", e)
            null
          }
          val riseTopo = viewModel.formatRiseSetTime(dayDp, topoEvents?.rise)
          val culminationTime = viewModel.formatRiseSetTime(dayDp, cIso)
          val culminationAlt = MoonViewModel.formatAltitude(cIso)
          val setTime = viewModel.formatRiseSetTime(dayDp, sIso)
          val setAz = try {
            MoonViewModel.formatAzimuth(sIso)
          } catch (e: Exception) {
            Timber.tag("MoonViewModel")
            Timber.j("Error formatting azimuth", e)
            null
          }
          // Signs become letters: a positionAngle of -0.1 rad gives "5.7° S", a longitudeLibration
          // of 0.05 rad gives "2.9° E"; zero counts as N or E.
          dayDataList.add(
              MoonDayData(
                  dateTime = dateTime,
                  dayLabel = label,
                  shortLabel = shortLabel,
                  riseIso = riseTime,
                  riseAzIso = riseAz,
                  riseTopo = riseTopo,
                  culminationIso = culminationTime,
                  culminationAltIso = culminationAlt,
                  setIso = setTime,
                  setAzIso = setAz,
                  setTopo = viewModel.formatRiseSetTime(dayDp, topoEvents?.set),
                  illuminatedFraction = illum,
                  altitudeAboveRadius = String.format(Locale.US, "%.1f", alt) + " " + appCtx.getString(R.string.days),
                  colongitude = String.format(Locale.US, "%.1f°", Math.abs(Math.toDegrees(physDay.positionAngle)))
                  +
                  if (Math.toDegrees(physDay.positionAngle) >= 0.0) {
                    " N"
                  } else {
                    " S"
                  },
                  rimDistance = String.format(Locale.US, "%.1f°", Math.abs(Math.toDegrees(physDay.longitudeLibration)))
                  +
                  if (Math.toDegrees(physDay.longitudeLibration) >= 0.0) {
                    " E"
                  } else {
                    " W"
                  },
              ),
              )
        } catch (e: Exception) {
          Timber.tag("MoonViewModel")
          Timber.c("Failed to calculate ephemeris for day offset $i", e)
        }
      }

      // Check again before the base-date work, so a cancelled job publishes nothing.
      scope.ensureActive()
      try {
        val physMoon = MoonPhysicalEphemeris()
        physMoon.obj(datePosition)
      } catch (e2: Exception) {
        Timber.tag("MoonViewModel")
        Timber.c("Failed to compute lunar libration", e2)
      }

      val trSnap = MoonViewModel.computeTerminatorSnapshot(datePosition)
      val jd = JDPosition(datePosition)
      moon.getHorizontalPosition(jd)
      val eq = moon.equatorialPosition
      val moonRAm = Math.toDegrees(eq.x).toFloat()
      val moonDecm = Math.toDegrees(eq.y).toFloat()
      val wDeg = OrbitalAngles.meanAngle(jd.jd, 2451545.5, 360.0, 27.321661547, 90.0 - 35.0).toFloat()
      // A getBrightness(0.0) result of 324000 becomes 90.0.
      val phaseDeg = (moon.getBrightness(0.0) / 3600.0).toFloat()
      // Everything costly is computed before this loop, so a lost compareAndSet only rebuilds the
      // state object.
      do {
        val oldValue = ms.value
        val oldState = oldValue
        val enrichedFeatures = trSnap.features

        // Keyed by name; if names repeat, the last entry wins.
        val prevByName = mutableMapOf<String, LunarFeatureIllumination>()
        for (item in oldState.terminatorFeatures) {
          prevByName[item.name] = item
        }

        val collectionSizeOrDefault = enrichedFeatures.size
        val terminatorFeatures = ArrayList<LunarFeatureIllumination>(collectionSizeOrDefault)
        // Keep the next-event data already computed for features still on the terminator.
        for (item2 in enrichedFeatures) {
          val prev = prevByName.get(item2.name)
          // Next-event data is carried over only when it was already computed; features new to the
          // terminator stay without it until enrichment fills it in.
          val destination = if (prev?.nextEventDays != null) {
            LunarFeatureIllumination.withNextEvent(
                feature = item2,
                nextEventDays = prev.nextEventDays,
                nextEventIsSunrise = prev.nextEventIsSunrise,
                nextEventDateFormatted = prev.nextEventDateFormatted,
            )
          } else {
            item2
          }
          terminatorFeatures.add(destination)
        }

        val newBasics = oldState.copy(
            isLoading = false,
            error = null,
            moonRADeg = moonRAm,
            moonDecDeg = moonDecm,
            phaseName = statusLabel,
            illuminatedFraction = moonIllum,
            terminatorFeatures = terminatorFeatures,
            calendarSubtitle = trSnap.sunColongitude,
            subsolarLatitude = trSnap.subsolarLatitude,
            isMoonPositionReady = enrichedFeatures.isNotEmpty(),
            moonDayData = dayDataList,
            columnHeaders = headers,
            wDeg = wDeg,
            phaseDeg = phaseDeg,
        )
        // Enrichment is scheduled only after the write succeeds, so once per run, with its own
        // copy of jd.
        if (ms.compareAndSet(oldValue, newBasics)) {
          viewModel.scheduleTerminatorEventEnrichment(jd.copy(), trSnap.features)
          break
        }
      } while (true)
    } catch (e: Exception) {
      Timber.tag("MoonViewModel")
      Timber.c("Failed to load Moon basics", e)
      do {
        val oldValue = ms.value
      } while (!ms.compareAndSet(oldValue, oldValue.copy(isLoading = false)))
    }
  }
}
