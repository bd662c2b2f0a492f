/*
 * Turns a tap on the sky view into a short, ranked list of objects near the tap and hands it to
 * the click manager for display. findObjectsAtTapPoint collects scored hits in one list from
 * several sources: layer pick candidates, solar-system bodies, satellites, packed regular stars
 * found through indexCache, and comets. In wide-field mode it also adds deep-sky objects,
 * asterisms, meteor showers, minor planets, faint stars from a database and a constellation. Most
 * scores are squared angular distance times 10^(0.2·magnitude), so near, bright objects score
 * lowest. Hits are deduplicated by id, sorted and trimmed, then resolved to CelestialObjects, and
 * the dialog work runs on the main dispatcher.
 */
package com.sollazo.mobileobservatorypro.skyviewopengl

import android.app.Activity
import android.content.Context

import com.sollazo.mobileobservatorypro.DatePosition
import com.sollazo.mobileobservatorypro.JDPosition
import com.sollazo.mobileobservatorypro.astronomy.AsterismGeometry
import com.sollazo.mobileobservatorypro.astronomy.CelestialObject
import com.sollazo.mobileobservatorypro.astronomy.CelestialObjectCollection
import com.sollazo.mobileobservatorypro.astronomy.Coordinates3D
import com.sollazo.mobileobservatorypro.astronomy.Ephemeris
import com.sollazo.mobileobservatorypro.astronomy.SphericalMath
import com.sollazo.mobileobservatorypro.astronomy.Star
import com.sollazo.mobileobservatorypro.astronomy.StarObject
import com.sollazo.mobileobservatorypro.data.local.FaintStarDatabaseManager
import com.sollazo.mobileobservatorypro.data.local.entity.FaintStarTapCandidate
import com.sollazo.mobileobservatorypro.database.DataBaseASUStarCatalog14Helper
import com.sollazo.mobileobservatorypro.database.DataBaseAsterismHelper
import com.sollazo.mobileobservatorypro.database.DataBaseStarsHelper
import com.sollazo.mobileobservatorypro.skyviewopengl.AsterismTapSelectionPolicy.SphericalVector

import dagger.hilt.EntryPoint
import dagger.hilt.InstallIn
import dagger.hilt.android.EntryPointAccessors
import dagger.hilt.components.SingletonComponent

import kotlin.math.PI
import kotlin.math.abs
import kotlin.math.cos
import kotlin.math.log10
import kotlin.math.max
import kotlin.math.min
import kotlin.math.pow

import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

import timber.log.Timber

/**
 * skyViewDrawer supplies the view geometry, object arrays, sky state and magnitude settings that
 * drive the search. clickManager owns the popup state and the callback that shows the result.
 */
class CelestialObjectTapSelector(
    private val skyViewDrawer: SkyViewOpenGLDrawer,
    private val context: Context,
    private val clickManager: CelestialObjectClickManager
) {
    private val starsHelper = DataBaseStarsHelper.getInstance(context)
    private val asterismHelper = DataBaseAsterismHelper.getInstance(context)
    /**
     * Resolved from the Hilt singleton graph on first use. Any exception during lookup leaves the
     * value null, and searchFaintStars then skips the database search.
     */
    private val faintStarDatabase: Lazy<FaintStarDatabaseManager?> = lazy {
        try {
            EntryPointAccessors.fromApplication(context, FaintStarEntryPoint::class.java)
                .faintStarDatabaseManager()
        } catch (e: Exception) {
            null
        }
    }
    var faintStarCatalogAvailable: Boolean? = null
    /**
     * Must be set from outside before regular stars can be tapped; while it is null the packed
     * star search is skipped. Its indexRange and order map a declination window to star indices in
     * starData.
     */
    var indexCache: StarDeclinationIndex? = null

    /**
     * Searches for celestial objects at the tapped position and displays a selection dialog.
     * @param tapPosition Tap location in ecliptic coordinates [longitude, latitude] in radians
     * @param starData Packed regular star data, eight values per star
     * @param candidates Pick candidates from the visible SkyView layers
     */
    suspend fun findObjectsAtTapPoint(
        tapPosition: FloatArray,
        starData: FloatArray?,
        candidates: List<SkyViewPickCandidate>
    ) {
        // The larger of the two view angles, in radians. It is compared with the radian
        // WIDE_FIELD_THRESHOLD and used for the satellite and minor-planet prefilters.
        val fieldOfView = max(skyViewDrawer.fieldOfViewAngles[0], skyViewDrawer.fieldOfViewAngles[1])
        val fieldOfViewDegrees = fieldOfView * 57.295776f
        val fieldStrength = skyViewDrawer.pixelsPerRadian
        val enlargedTargets = skyViewDrawer.enlargedTapTargets
        // Used only as an extra magnitude cap on regular stars; a null result skips the regular
        // star search. Enlarged targets raise the reference scale twelvefold, which lowers the
        // log10 result.
        val planetsSelectionScale = computeScale(4f, 4f, if (enlargedTargets) 12f else 1f)
        // Passed to searchFaintStars as its upper magnitude cap.
        val futureMovementSelectionScale = computeScale(1f, 10f, 1f)
        // Turns a pixel radius into radians through pixels per radian, capped at 5°. Example: 40
        // px at 2000 px/rad gives 0.02 rad (about 1.15°); at 400 px/rad, 0.1 rad is capped to
        // 0.0873.
        val selectionRadius = clampedRatio(fieldStrength, if (enlargedTargets) 88f else 40f)
        val starSelectionRadius = clampedRatio(fieldStrength, StarTapSelectionPolicy.selectionRadius(fieldOfViewDegrees, enlargedTargets))
        // The faint-star radius ignores the enlarged-targets setting, so it does not grow with it.
        val faintStarSelectionRadius = clampedRatio(fieldStrength, StarTapSelectionPolicy.selectionRadius(fieldOfViewDegrees, false))
        val hitList = ArrayList<CelestialObjectClickInfo>()
        // Keyed by star id label in first-seen order. It is used later to filter hits by magnitude
        // and is passed to resolveTappedObject.
        val regularStarFallbacks = linkedMapOf<String, RegularStarTapFallback>()
        val tapEcLon = tapPosition[0]
        val tapEcLat = tapPosition[1]
        val detailLevel = skyViewDrawer.detailLevel()
        // Gates the deep-sky, meteor-shower, minor-planet, faint-star and constellation searches,
        // and lifts the comet magnitude cap.
        val wideField = detailLevel > 2f

        val selectedSmallBodyMagnitude = readSelectedMagnitude(skyViewDrawer)
        val limitingMagnitude = skyViewDrawer.limitingMagnitude(true)
        val useFixedSatelliteMagnitude = skyViewDrawer.satelliteFixedMagnitudeEnabled
        val fixedSatelliteMagnitude = skyViewDrawer.satelliteFixedMagnitude
        val satelliteMagnitudeOffset = skyViewDrawer.satelliteMagnitudeOffset
        val smallBodiesVisible = isUnsetOrNegative(selectedSmallBodyMagnitude)

        // Satellite candidates survive only when small bodies are visible and their magnitude
        // passes isWithinAltitudeLimit; candidates of every other category are always kept.
        val pickCandidates = candidates.filter { candidate ->
            val category = candidate.hit.target.category
            category != SkyViewPickCategory.Satellite ||
                (smallBodiesVisible &&
                    isWithinAltitudeLimit(candidate.magnitude, limitingMagnitude))
        }
        // Categories already supplied by candidates. Comets and minor planets are scanned from the
        // object arrays only when their category is absent here, so they are not searched twice.
        val availableCategories = pickCandidates.mapTo(mutableSetOf()) { it.hit.target.category }
        val satelliteCandidates = pickCandidates.filter { it.hit.target.category == SkyViewPickCategory.Satellite }
        val nonSatelliteCandidates = pickCandidates.filter { it.hit.target.category != SkyViewPickCategory.Satellite }
        // fieldStrength (pixels per radian) is passed as rd and squared inside
        // collectFromCandidates to scale the candidate distances.
        collectFromCandidates(nonSatelliteCandidates, fieldStrength, hitList)

        // Planets, using half the apparent diameter as minimum distance
        val solarSystem = skyViewDrawer.objectArrays().solarSystem
        val planetEnd = solarSystem.count - 1
        for (c in 0 until planetEnd) {
            val planetName = solarSystem.getId(c) ?: continue
            // Magnitudes fainter than 2 score as 2, so faint planets are not pushed down the list.
            // Example: magnitude 5 would weigh 10^1 = 10, but after the clamp it weighs 10^0.4 ≈
            // 2.51.
            val pm = solarSystem.getMagnitude(c).coerceIn(-40f, 2f)
            // Diameter in arcseconds becomes degrees, then radians. Example: 1800″ → 0.5° →
            // 0.00873 rad; half of that is used as the disk radius.
            val size = (solarSystem.diameters[c] / 3600f) * RAD_PER_DEG
            addPlanetHit(tapEcLon, tapEcLat, solarSystem.getLongitude(c), solarSystem.getLatitude(c), size / 2, pm, selectionRadius, planetName, hitList)
        }

        // Artificial satellites: direct hits near the tap point take precedence;
        // the satellite pick candidates are only used when there are none.
        if (smallBodiesVisible) {
            val satelliteHits = ArrayList<CelestialObjectClickInfo>()
            val satelliteArray = skyViewDrawer.objectArrays().artificialSatellites
            if (satelliteArray != null) {
                // At most 200 satellites are tested, and their positions are refreshed for the
                // current JD before use.
                val number = min(satelliteArray.satellites.size, 200)
                if (number > 0) {
                    satelliteArray.updatePositions(skyViewDrawer.skyState.jdPosition, number)
                }
                // A cheap rejection at twice the field of view, applied before the finer radius
                // test in addPlanetHit.
                val satelliteTapRadius = fieldOfView * 2f
                for (index in 0 until number) {
                    val satelliteName = satelliteArray.getId(index) ?: continue
                    val magnitude = satelliteArray.getMagnitude(index)
                    val visible = if (!isUnsetOrNegative(selectedSmallBodyMagnitude)) {
                        false
                    } else {
                        // Values of 90 or more pass through unchanged. Below that, the fixed
                        // magnitude replaces the value when enabled, otherwise the offset is
                        // subtracted: 4.0 with offset 1.5 gives 2.5. Only the visibility test uses
                        // this adjusted value; the score below uses the raw magnitude.
                        val adjustedMagnitude = magnitude.let { value ->
                            if (value >= 90f) value
                            else if (useFixedSatelliteMagnitude) fixedSatelliteMagnitude
                            else if (value < 90f) value - satelliteMagnitudeOffset
                            else value
                        }
                        isWithinAltitudeLimit(adjustedMagnitude, limitingMagnitude)
                    }
                    if (!visible) continue
                    val satelliteLon = satelliteArray.getLongitude(index)
                    val satelliteLat = satelliteArray.getLatitude(index)
                    if (SphericalMath.centralAngleSingle(tapEcLon, tapEcLat, satelliteLon, satelliteLat) > satelliteTapRadius) {
                        continue
                    }
                    // A radius of zero treats the satellite as a point, so only its centre
                    // distance counts.
                    addPlanetHit(
                        tapEcLon,
                        tapEcLat,
                        satelliteLon,
                        satelliteLat,
                        0f,
                        magnitude,
                        selectionRadius,
                        satelliteName,
                        satelliteHits,
                    )
                }
            }
            hitList.addAll(satelliteHits)
            // Candidates from the satellite layer are added only when the array search found no
            // direct hit.
            collectFromCandidates(if (satelliteHits.isEmpty()) satelliteCandidates else emptyList(), fieldStrength, hitList)
        }

        // Regular stars from the packed star data, searched through the declination index
        val index = indexCache
        // All three inputs are required: the packed data, the declination index and a magnitude
        // cap.
        if (starData != null && index != null && planetsSelectionScale != null) {
            val epochOffset = skyViewDrawer.skyState.epochOffset
            val eclEq = Coordinates3D()
            // Rotates the tap from ecliptic to equatorial coordinates using the current obliquity.
            // This is needed because starData holds RA/Dec and the index is ordered by
            // declination.
            Ephemeris.setPrecessionBackward(skyViewDrawer.skyState.jdPosition.obliquity, eclEq)
            val eqMatrix = FloatArray(3)
            eclEq.copyToFloats(eqMatrix)
            val tapOut = FloatArray(2)
            Ephemeris.convertEclipticArray(tapEcLon, tapEcLat, eqMatrix, tapOut)
            val tapRa = tapOut[0]
            val tapDec = tapOut[1]
            val starLimitingMagnitude = skyViewDrawer.limitingMagnitude(true)
            // The cap is the smallest of limiting magnitude + 2, 10 and planetsSelectionScale, or
            // null when either input is not finite. Example: limiting magnitude 6.5 → 8.5; with a
            // scale of 7.2 the cap becomes 7.2.
            val magnitudeLimit = if (planetsSelectionScale.isFinite()) {
                (if (starLimitingMagnitude.isFinite()) min(starLimitingMagnitude + 2f, 10f) else null)
                    ?.let { min(it, planetsSelectionScale) }
            } else {
                null
            }
            if (magnitudeLimit != null) {
                // Only the declination band tapDec ± radius is scanned, and both ends of the range
                // are included. RA is not bounded here, so every star in the band gets a full
                // distance test.
                val range = index.indexRange(tapDec - starSelectionRadius, tapDec + starSelectionRadius)
                for (b in range.first..range.last) {
                    // Eight values per star: id, ra, dec, proper motion ra/dec, value 5, magnitude, value 7
                    val offset = index.order[b] * 8
                    val alpha = starData[offset + 6]
                    if (alpha > magnitudeLimit) continue
                    val ra = starData[offset + 1]
                    val dec = starData[offset + 2]
                    val pmRa = starData[offset + 3]
                    val pmDec = starData[offset + 4]
                    // The catalogue position is moved by proper motion times epochOffset before
                    // the distance is measured.
                    val dist = SphericalMath.centralAngleSingle(tapRa, tapDec, pmRa * epochOffset + ra, pmDec * epochOffset + dec)
                    // Because the test is written as a negation, a NaN distance also passes.
                    if (!(dist >= starSelectionRadius)) {
                        val apparentSize = dist * dist * 10.0.pow((alpha * 0.2f).toDouble()).toFloat()
                        val starId = starData[offset].toInt()
                        val starIdLabel = Star.idString(starId)
                        // Only the first record for a star id is kept. Repeated entries still
                        // reach hitList and are merged during deduplication.
                        regularStarFallbacks.putIfAbsent(
                            starIdLabel,
                            RegularStarTapFallback(starId, ra, dec, pmRa, pmDec, alpha, starData[offset + 5]),
                        )
                        hitList.add(CelestialObjectClickInfo(starIdLabel, apparentSize))
                    }
                }
            }
        }

        // Comets, with a marker radius that grows with brightness
        if (SkyViewPickCategory.Comet !in availableCategories) {
            val comets = skyViewDrawer.objectArrays().comets
            val cometNumber = min(comets.count, 20)
            // Without an observation date, the comets keep their previously stored positions.
            val date = skyViewDrawer.observationStateModel?.datePosition
            if (date != null) {
                comets.updatePositions(cometNumber, date)
            }
            // Outside wide field, comets fainter than this cap are skipped. The cap is at most 1;
            // for example, detailLevel −0.5 gives a cap of 0.5.
            val magCap = min(1f, detailLevel + 1f)
            for (b in 0 until cometNumber) {
                val name = comets.getId(b) ?: continue
                // A comet without a finite magnitude is treated as magnitude 8.
                val cometMagnitude = comets.getMagnitude(b).let { if (it.isFinite()) it else 8f }
                if (!wideField && cometMagnitude > magCap) continue
                // Marker size in degrees is 0.12·10^(0.1·clamp(1.5−m, −4, 8)), then clamped to
                // 0.12–0.45. Example: m = −1.5 → angle 3 → 0.12·10^0.3 ≈ 0.24°. m = 8 hits the
                // lower clamp at 0.12°, and m = −6.5 would give 0.757° but is clamped to 0.45°.
                val cometMarkerAngle = (1.5f - cometMagnitude).coerceIn(-4f, 8f)
                var markerSize = 0.12f * 10.0.pow((cometMarkerAngle * 0.1f).toDouble()).toFloat()
                markerSize = markerSize.coerceIn(0.12f, 0.45f)
                // The score magnitude is clamped to −8..6, separately from the marker computation.
                addPlanetHit(tapEcLon, tapEcLat, comets.getLongitude(b), comets.getLatitude(b), markerSize * RAD_PER_DEG, cometMagnitude.coerceIn(-8f, 6f), selectionRadius, name, hitList)
            }
        }

        // Deep-sky objects, meteor showers, minor planets and faint stars
        if (wideField) {
            val deepSkyArrayO = skyViewDrawer.objectArrays().deepSky
            // Tap position in the frame of the asterism outlines
            val eclEq = Coordinates3D()
            Ephemeris.setPrecessionBackward(skyViewDrawer.skyState.jdPosition.obliquity, eclEq)
            val eqMatrix = FloatArray(3)
            eclEq.copyToFloats(eqMatrix)
            val matrixOut = FloatArray(2)
            Ephemeris.convertEclipticArray(tapEcLon, tapEcLat, eqMatrix, matrixOut)
            // Deep-sky objects fainter than the drawer's deep-sky limit are skipped before any
            // geometry work.
            val vmag = skyViewDrawer.deepSkyMagnitudeLimit
            // A latitude margin of |epochOffset|·0.02 degrees, clamped to 2–30°. Example: an
            // epochOffset of 500 gives 10°, and 0 gives 2°. It widens the cheap prefilter below.
            val latitudeMargin = (abs(skyViewDrawer.skyState.epochOffset) * 0.02f).coerceIn(2f, 30f) * RAD_PER_DEG
            val deepSkyEnd = deepSkyArrayO.count - 1
            for (b in 0 until deepSkyEnd) {
                if (deepSkyArrayO.getMagnitude(b) > vmag) continue
                val name = deepSkyArrayO.getId(b) ?: continue
                // The size is used directly as an angle in the same unit as the coordinates, so
                // half of it serves as the object's radius.
                val halfSize = deepSkyArrayO.getSizes()[b] / 2f
                // Catalog 6 holds asterisms, which are hit along their outline
                if (deepSkyArrayO.catalogID[b].toInt() == 6) {
                    val geometry = asterismHelper.getGeometry(deepSkyArrayO.identifier[b])
                    if (geometry != null) {
                        val asterismDistance = asterismTapDistance(
                            tapRa = matrixOut[0],
                            tapDec = matrixOut[1],
                            geometry = geometry,
                        )
                        // The outline distance is tested against the ordinary selection radius,
                        // with the same distance-and-magnitude score as other hits.
                        if (asterismDistance < selectionRadius) {
                            val apparentSize = asterismDistance * asterismDistance * 10f.pow((deepSkyArrayO.getMagnitude(b) * 0.2f))
                            hitList.add(CelestialObjectClickInfo(name, apparentSize))
                        }
                    }
                }
                // A cheap rejection on ecliptic latitude difference alone, done before the
                // spherical distance in addPlanetHit.
                if (abs(tapEcLat - deepSkyArrayO.getLatitude(b)) > selectionRadius + halfSize + latitudeMargin) continue
                addPlanetHit(tapEcLon, tapEcLat, deepSkyArrayO.getLongitude(b), deepSkyArrayO.getLatitude(b), halfSize, deepSkyArrayO.getMagnitude(b), selectionRadius, name, hitList)
            }

            val mss = skyViewDrawer.objectArrays().meteorShowers
            val mspEnd = mss.count - 1
            for (b in 0 until mspEnd) {
                // Only active showers are tested. Each gets a fixed 1.5° radius and magnitude 0,
                // so its score is just the squared distance.
                if (!mss.getActiveFlags()[b]) continue
                val name = mss.getId(b) ?: continue
                addPlanetHit(tapEcLon, tapEcLat, mss.getLongitude(b), mss.getLatitude(b), METEOR_SHOWER_RADIUS, 0f, selectionRadius, name, hitList)
            }

            if (SkyViewPickCategory.MinorPlanet !in availableCategories) {
                val planetaryArray = skyViewDrawer.objectArrays().minorPlanets
                // At most 70 minor planets are tested, and their positions are refreshed on every
                // tap that reaches this point.
                val number = min(planetaryArray.count, 70)
                planetaryArray.updatePositions(skyViewDrawer.skyState.jdPosition, number)
                val minorPlanetTapRadius = fieldOfView * 2f
                for (b in 0 until number) {
                    val name = planetaryArray.getId(b) ?: continue
                    val minorPlanetLon = planetaryArray.getLongitude(b)
                    val minorPlanetLat = planetaryArray.getLatitude(b)
                    if (SphericalMath.centralAngleSingle(tapEcLon, tapEcLat, minorPlanetLon, minorPlanetLat) > minorPlanetTapRadius) {
                        continue
                    }
                    addPlanetHit(
                        tapEcLon,
                        tapEcLat,
                        minorPlanetLon,
                        minorPlanetLat,
                        0f,
                        planetaryArray.getMagnitude(b),
                        selectionRadius,
                        name,
                        hitList,
                    )
                }
            }

            // Faint stars use their own radius (unaffected by enlarged targets) and
            // futureMovementSelectionScale as the magnitude cap.
            searchFaintStars(tapEcLon, tapEcLat, faintStarSelectionRadius, hitList, futureMovementSelectionScale)
        }

        // Constellations: only offered at a field of view above WIDE_FIELD_THRESHOLD.
        // An existing constellation entry is preferred; otherwise the
        // "ID70Constellation<abbreviation>" marker is used.
        var constNameToAdd: String? = null
        if (wideField && fieldOfView > WIDE_FIELD_THRESHOLD) {
            // The lookup uses the ecliptic tap coordinates. A null abbreviation or "-" means no
            // constellation is offered.
            val abbrevFromConverter = starsHelper.findConstellation(tapEcLon, tapEcLat).abbreviation
            if (abbrevFromConverter != null && abbrevFromConverter != "-") {
                val starZoomArray = skyViewDrawer.objectArrays().constellations
                val constEnd = starZoomArray.count - 1
                var foundName: String? = null
                for (c in 0 until constEnd) {
                    val constValue = starZoomArray.getId(c) ?: continue
                    // The first constellation id that contains the abbreviation as a substring is
                    // used.
                    if (constValue.contains(abbrevFromConverter)) { foundName = constValue; break }
                }
                constNameToAdd = foundName ?: ("ID70Constellation" + abbrevFromConverter)
            }
        }


        // This also runs when the only result is a constellation.
        if (hitList.isNotEmpty() || constNameToAdd != null) {
            // Next, deduplicate by name, keeping the best score
            val hit = if (hitList.size > 1) {
                val map = LinkedHashMap<String, CelestialObjectClickInfo>()
                for (candidate in hitList) {
                    val existing = map[candidate.id]
                    if (existing == null || candidate.score < existing.score) {
                        map[candidate.id] = candidate
                    }
                }
                hitList.clear()
                hitList.addAll(map.values)
                hitList
            } else {
                hitList
            }

            // Sort hits by score, smallest first
            if (hit.size > 1) hit.sortBy { it.score }
            val topFive = hit.take(5).toMutableList()
            if (topFive.size > 1) {
                // Drop hits scoring far worse than the best one
                val threshold = topFive[0].score * 20f + 0.0001f
                topFive.removeAll { it.score > threshold }
            }

            // Append the constellation entry
            if (constNameToAdd != null) {
                if (topFive.isEmpty() || topFive.none { it.id == constNameToAdd }) {
                    // Appended after trimming with the largest possible score, so it sits last and
                    // can be a sixth entry.
                    topFive.add(CelestialObjectClickInfo(constNameToAdd, Float.MAX_VALUE))
                }
            }
            // Only regular stars have fallback records, so only they can be removed by this
            // magnitude filter. If nothing remains, no dialog and no empty-result callback occur.
            if (skyViewDrawer.filterTapResults) {
                topFive.removeAll { info ->
                    regularStarFallbacks[info.id]?.let { it.magnitude > skyViewDrawer.limitingMagnitude(true) } ?: false
                }
                if (topFive.isEmpty()) return
            }
            val hearts = CelestialObjectCollection()
            // Faint-star metadata is fetched only if resolveTappedObject calls this resolver. Ids
            // that fail to resolve are dropped by mapNotNull.
            val faintStarResolver = { starId: Int -> getFaintStarMetadata(starId) }
            val jdPositionProvider = { skyViewDrawer.skyState.jdPosition }
            val resolvedHits = topFive.mapNotNull { info ->
                resolveTappedObject(
                    info.id,
                    regularStarFallbacks,
                    faintStarResolver,
                    jdPositionProvider,
                )
            }
            resolvedHits.forEach(hearts::addObject)
            // The popup and callback are handled on the main thread.
            withContext(Dispatchers.Main) {
                val manager = clickManager
                val managerContext = manager.context
                val callback = manager.selectionCallback
                val objects = hearts.objects
                Timber.d("showDialog: %d", objects.size)
                // A tap while the popup is open only closes it; the new results are discarded.
                if (manager.popupShowing) {
                    Timber.d("Selection popup already showing, dismissing existing popup instead of processing new tap")
                    manager.popupShowing = false
                    callback.dismissPopup()
                } else if (managerContext !is Activity) {
                    Timber.w("Cannot process dialog - context is not an Activity")
                } else if (managerContext.isFinishing || managerContext.isDestroyed) {
                    Timber.w("Cannot process dialog - activity is finishing or destroyed")
                } else if (objects.size == 0) {
                    callback.showObject(managerContext, null)
                } else if (objects.size == 1) {
                    callback.showObject(managerContext, hearts.getObject(0))
                } else if (!managerContext.isFinishing && !managerContext.isDestroyed) {
                    val shownObjects = ArrayList<CelestialObject>()
                    callback.prepareSelection()
                    // When the view model has no JD position, a default JDPosition is used.
                    val jdPosition = manager.viewModel.jdPosition().value as JDPosition? ?: JDPosition()
                    val datePosition = DatePosition()
                    datePosition.setJDPosition(jdPosition)
                    for (celestialObject in objects) {
                        // Positions are refreshed for the current date before the objects are
                        // listed.
                        celestialObject.updatePosition(datePosition)
                        shownObjects.add(celestialObject)
                    }
                    // The dismissal lambda clears popupShowing. onObjectListed runs only when
                    // showSelection returns true.
                    if (callback.showSelection(shownObjects) { manager.popupShowing = false }) {
                        for (shown in shownObjects) {
                            callback.onObjectListed(shown)
                        }
                    }
                } else {
                    Timber.w("Cannot show dialog - activity is finishing or destroyed")
                }
            }
        }
    }

    /**
     * Converts a panel scale into a magnitude limit relative to the drawer's reference panel scale.
     * Returns null for an invalid panel scale and [defaultPanelScale] when the result cannot be computed.
     */
    private fun computeScale(
        panelScale: Float,
        defaultPanelScale: Float,
        panelScaleMultiplier: Float,
    ): Float? {
        // Returns log10(panelScale / (referencePanelScale · multiplier)) / zoomSpeed. Example:
        // panelScale 4, reference 0.4, multiplier 1 and zoomSpeed 0.2 give log10(10)/0.2 = 5. A
        // non-positive or non-finite multiplier is treated as 1.
        val referencePanelScale = skyViewDrawer.referencePanelScale
        val zoomSpeed = skyViewDrawer.zoomSpeed()
        val safePanelScale = if (panelScale.isFinite() && panelScale > 0f) panelScale else return null
        val safeMultiplier = if (panelScaleMultiplier.isFinite() && panelScaleMultiplier > 0f) panelScaleMultiplier else 1f
        val scaledReferencePanelScale = referencePanelScale * safeMultiplier
        // A degenerate reference or zoom speed falls back to the default instead of dividing by
        // zero.
        if (!scaledReferencePanelScale.isFinite() || !zoomSpeed.isFinite() || scaledReferencePanelScale <= 0f || zoomSpeed == 0f) return defaultPanelScale
        val computedScale = (log10((safePanelScale / scaledReferencePanelScale).toDouble()) / zoomSpeed).toFloat()
        if (!computedScale.isFinite()) return defaultPanelScale
        return computedScale
    }

    /**
     * Adds a hit when the tap lies within [rd] of the object's edge, [de] being the
     * object's angular radius. The score grows with distance and faintness.
     */
    private fun addPlanetHit(
        x0: Float,
        y0: Float,
        x1: Float,
        y1: Float,
        de: Float,
        pm: Float,
        rd: Float,
        name: String,
        hitList: ArrayList<CelestialObjectClickInfo>
    ) {
        // dist − de is the distance to the object's edge, floored at 0 inside the disk. The score
        // still uses the centre distance. Example: dist 0.01, de 0.004 and rd 0.008 give an edge
        // distance of 0.006, which is a hit, with score 0.0001·10^(0.2·pm).
        val dist = SphericalMath.centralAngleSingle(x0, y0, x1, y1)
        if (max(0f, dist - de) >= rd) return
        val s = dist * dist * 10.0.pow((0.2f * pm).toDouble()).toFloat()
        hitList.add(CelestialObjectClickInfo(name, s))
    }

    /**
     * Smallest angular distance from the tap point to an asterism's member stars
     * and to the great-circle arcs of its segments.
     */
    private fun asterismTapDistance(
        tapRa: Float,
        tapDec: Float,
        geometry: AsterismGeometry,
    ): Float {
        val members = geometry.members
        // An asterism without members can never be hit, because the infinite distance fails every
        // radius test.
        if (members.isEmpty()) return Float.POSITIVE_INFINITY
        val tap = SphericalVector.fromAngles(tapRa, tapDec)
        // If two members share an id, the later one wins for segment lookups.
        val membersById = members.associateBy { it.id }
        var best = members.minOf { tap.angleTo(SphericalVector.fromAngles(it.longitude, it.latitude)) }
        for (segment in geometry.segments) {
            // Segments whose endpoints are not among the members are ignored.
            val start = membersById[segment.fromId] ?: continue
            val end = membersById[segment.toId] ?: continue
            val startVector = SphericalVector.fromAngles(start.longitude, start.latitude)
            val endVector = SphericalVector.fromAngles(end.longitude, end.latitude)
            var segmentDistance = min(tap.angleTo(startVector), tap.angleTo(endVector))
            val arc = startVector.angleTo(endVector)
            // Arcs of near-zero length or of π or more are skipped. For those, the great-circle
            // plane is degenerate or ambiguous, and only the endpoint distances count.
            if (!(arc <= 1e-10) && !(arc >= PI)) {
                // Normal of the great circle through both ends of the segment
                val normal = SphericalVector(
                    startVector.y * endVector.z - startVector.z * endVector.y,
                    startVector.z * endVector.x - endVector.z * startVector.x,
                    startVector.x * endVector.y - startVector.y * endVector.x,
                ).normalized()
                if (normal != null) {
                    val dot = tap.dot(normal)
                    // Subtracting the tap's component along the normal projects it onto the plane
                    // of the great circle. Normalising that projection gives the nearest point on
                    // the full circle.
                    val projection = SphericalVector(normal.x * dot, normal.y * dot, normal.z * dot)
                    // Closest point of the great circle and its antipode
                    val closest = SphericalVector(
                        tap.x - projection.x,
                        tap.y - projection.y,
                        tap.z - projection.z,
                    ).normalized()
                    if (closest != null) {
                        // The antipode is also on the circle; either point counts only if it lies
                        // on the arc.
                        val opposite = SphericalVector(closest.x * -1.0, closest.y * -1.0, closest.z * -1.0)
                        for (candidate in listOf(closest, opposite)) {
                            // Only points lying on the segment's arc count
                            if (startVector.angleTo(candidate) + candidate.angleTo(endVector) <= arc + 1e-7) {
                                segmentDistance = min(segmentDistance, tap.angleTo(candidate))
                            }
                        }
                    }
                }
            }
            best = min(best, segmentDistance)
        }
        return best.toFloat()
    }

    private fun clampedRatio(value: Float, numerator: Float): Float {
        // Invalid input yields the widest radius, 5°, rather than a zero or infinite radius.
        if (!value.isFinite() || !numerator.isFinite() || value <= 0f || numerator <= 0f) return MAX_SELECTION_RADIUS
        val safeRatio = numerator / value
        return if (safeRatio > MAX_SELECTION_RADIUS) MAX_SELECTION_RADIUS else safeRatio
    }

    private fun collectFromCandidates(
        candidates: List<SkyViewPickCandidate>,
        rd: Float,
        hitList: ArrayList<CelestialObjectClickInfo>,
    ) {
        if (candidates.isEmpty()) return
        var ordinal = 0
        candidates.forEach { candidate ->
            val p = candidate.hit
            // The squared distance is divided by rd². Example: 400 with rd 2000 gives 1e-4. If rd
            // is not positive, the distance term is 0, so the candidate scores best.
            val distAngRad = if (rd > 0f) (p.distanceSquared / (rd * rd)) else 0f
            // A non-finite magnitude is treated as 6; others are clamped to −10..20.
            val planetMagnitude = candidate.magnitude.takeIf { it.isFinite() }?.coerceIn(-10f, 20f) ?: 6f
            val apparentSize = distAngRad * 10.0.pow((0.2f * planetMagnitude).toDouble()).toFloat()
            val hitLabel = candidate.id
            // The ordinal keeps equal scores in candidate order
            hitList.add(CelestialObjectClickInfo(hitLabel, apparentSize + ordinal * 1e-9f))
            ordinal++
        }
    }

    private fun countFaintStarHits(
        tapRa: Float,
        tapDec: Float,
        radiusRad: Float,
        candidates: List<FaintStarTapCandidate>,
        hits: MutableList<CelestialObjectClickInfo>,
    ): Int {
        var count = 0
        for (candidate in candidates) {
            val ra = candidate.ra
            val dec = candidate.dec
            val dist = SphericalMath.centralAngleSingle(tapRa, tapDec, ra, dec)
            if (dist >= radiusRad) continue
            val apparentSize = dist * dist * 10.0.pow((0.2f * candidate.magnitude).toDouble()).toFloat()
            // Faint star ids are offset by 10000000 before Star.idString. The returned count lets
            // searchFaintStars decide whether to run the coordinate fallback.
            hits.add(CelestialObjectClickInfo(Star.idString(10000000 + candidate.starId), apparentSize))
            count++
        }
        return count
    }

    /**
     * Fetches full star metadata for a faint star ID from the star catalog database.
     */
    fun getFaintStarMetadata(starId: Int): StarObject? {
        return try {
            if (!DataBaseASUStarCatalog14Helper.databaseExists(
                    context,
                    DataBaseASUStarCatalog14Helper.DATABASE_NAME,
                )
            ) {
                return null
            }
            val helper = DataBaseASUStarCatalog14Helper.getInstance(context)
            val currentDate = skyViewDrawer.observationStateModel?.datePosition?.copy()
                ?: DatePosition().also { it.setJDPosition(skyViewDrawer.skyState.jdPosition) }
            helper.getStar(starId, currentDate)
        } catch (e: Exception) {
            Timber.tag("StarTap").w(e, "Faint star metadata catalog unavailable")
            null
        }
    }

    /**
     * Searches the faint star database using the ICO cells around the tap point.
     * Falls back to an RA/Dec box only if the cells yield no stars near the tap point.
     *
     * @param tapLon Tap longitude in radians
     * @param tapLat Tap latitude in radians
     * @param radiusRad Selection radius in radians
     * @param hits Mutable list to add hits to
     * @param magnitudeScale Faint star magnitude limit
     */
    private suspend fun searchFaintStars(
        tapLon: Float,
        tapLat: Float,
        radiusRad: Float,
        hits: ArrayList<CelestialObjectClickInfo>,
        magnitudeScale: Float?
    ) {
        val manager = faintStarDatabase.value
        // Also exits when no magnitude cap was computed.
        if (manager == null || !manager.isReady() || magnitudeScale == null) return

        val dao = manager.getDao() ?: return
        val eqEc = Coordinates3D()
        Ephemeris.setPrecessionBackward(skyViewDrawer.skyState.jdPosition.obliquity, eqEc)
        val eqVals = FloatArray(3)
        eqEc.copyToFloats(eqVals)
        val eqOut = FloatArray(2)
        Ephemeris.convertEclipticArray(tapLon, tapLat, eqVals, eqOut)
        val tapRa = eqOut[0]
        val tapDec = eqOut[1]
        val limitingMagnitude = skyViewDrawer.limitingMagnitude(false)
        // Only searched when the limiting magnitude goes beyond 10
        val magLimit = (if (magnitudeScale.isFinite()) {
            limitingMagnitude.takeIf { it.isFinite() }
                ?.let { it + 1.5f }
                ?.takeIf { it > 10f }
                ?.let { min(it, magnitudeScale) }
        } else {
            null
        }) ?: return

        // Cells and the fallback box use 1.5 times the radius, but every star is still tested
        // against radiusRad.
        val searchRadius = radiusRad * 1.5f

        // Step 1: Get the ICO cells around the tap point
        val children = manager.findIcoCells(tapRa, tapDec, searchRadius)
        if (children.isEmpty()) return

        try {
            Timber.tag("FaintStarTap").d(
                "Indexed search: cells=%d tap=(%.6f, %.6f) magLimit=%.1f",
                children.size,
                tapRa,
                tapDec,
                magLimit,
            )

            // Step 2: Query stars in those ICO cells, filtered by magnitude.
            var stars = dao.getStarsInIcoCells(children, magLimit)
            val distanceTestedHits = countFaintStarHits(
                tapRa = tapRa,
                tapDec = tapDec,
                radiusRad = radiusRad,
                candidates = stars,
                hits = hits,
            )
            Timber.tag("FaintStarTap").d(
                "Indexed query: %d stars in cells, %d within tap radius (limit=%.6f)",
                stars.size,
                distanceTestedHits,
                radiusRad,
            )

            // The coordinate box is queried only when the cell search produced no hit within the
            // radius.
            if (distanceTestedHits != 0) return

            // Step 3: Fall back to an RA/Dec box around the tap point.
            val range = coordinateSearchRange(
                tapRa = tapRa,
                tapDec = tapDec,
                radiusRad = searchRadius,
            )
            if (range == null) return
            stars = dao.getStarsInCoordinateRange(
                range.minRa,
                range.maxRa,
                range.minDec,
                range.maxDec,
                magLimit,
            )
            val rangeTestedHits = countFaintStarHits(
                tapRa = tapRa,
                tapDec = tapDec,
                radiusRad = radiusRad,
                candidates = stars,
                hits = hits,
            )
            Timber.tag("FaintStarTap").d(
                "Coordinate fallback: %d stars in box, %d within tap radius (ra=%.6f..%.6f dec=%.6f..%.6f)",
                stars.size,
                rangeTestedHits,
                range.minRa,
                range.maxRa,
                range.minDec,
                range.maxDec,
            )
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            Timber.tag("FaintStarTap").e(e, "Failed to search faint star database")
        }
    }

    /**
     * RA/Dec box around the tap point; the RA range may wrap around 0.
     * Returns null for non-finite input or a non-positive radius.
     */
    private fun coordinateSearchRange(
        tapRa: Float,
        tapDec: Float,
        radiusRad: Float,
    ): FaintStarTapSelectionPolicy.CoordinateSearchRange? {
        if (!tapRa.isFinite() || !tapDec.isFinite() || !radiusRad.isFinite() || radiusRad <= 0f) return null
        var minDec = tapDec - radiusRad
        // Declination is clamped to ±π/2.
        if (minDec < -1.5707964f) minDec = -1.5707964f
        var maxDec = tapDec + radiusRad
        if (maxDec > 1.5707964f) maxDec = 1.5707964f
        val cosDec = abs(cos(tapDec))
        // The RA half-width widens as 1/|cos dec|, with the cosine floored at 0.01. Example: dec
        // 60° and radius 0.01 give 0.02. A half-width of π or more returns the full 0–2π range.
        var raRadius = radiusRad / (if (cosDec < 0.01f) 0.01f else cosDec)
        if (raRadius > 3.1415927f) raRadius = 3.1415927f
        if (raRadius >= 3.1415927f) {
            return FaintStarTapSelectionPolicy.CoordinateSearchRange(0f, 6.2831855f, minDec, maxDec)
        }
        // Kotlin's % keeps the dividend's sign, so negative results are shifted up by 2π. Example:
        // centre 0.01 and half-width 0.02 give minRa ≈ 6.2732 and maxRa 0.03. A minRa greater than
        // maxRa therefore marks a range that wraps through 0.
        var centerRa = tapRa % 6.2831855f
        if (centerRa < 0f) centerRa += 6.2831855f
        val lowRa = (centerRa - raRadius) % 6.2831855f
        val highRa = (centerRa + raRadius) % 6.2831855f
        return FaintStarTapSelectionPolicy.CoordinateSearchRange(
            if (lowRa < 0f) lowRa + 6.2831855f else lowRa,
            if (highRa < 0f) highRa + 6.2831855f else highRa,
            minDec,
            maxDec,
        )
    }

    companion object {
        // 20° in radians: minimum field of view for constellation hits
        const val WIDE_FIELD_THRESHOLD = 0.34906584f

        // 5° in radians
        private const val MAX_SELECTION_RADIUS = 0.08726646f

        private const val RAD_PER_DEG = 0.017453292f

        // 1.5° in radians
        private const val METEOR_SHOWER_RADIUS = 0.02617994f
    }

    /**
     * Lets this class, which is created directly rather than injected, obtain
     * FaintStarDatabaseManager from the singleton component.
     */
    @EntryPoint
    @InstallIn(SingletonComponent::class)
    interface FaintStarEntryPoint {
        fun faintStarDatabaseManager(): FaintStarDatabaseManager
    }
}
