/*
 * Produces the whole-year twilight diagram model for a position, backed by two caches: one
 * DiagramCache in memory and one binary file in the app's files directory. invoke builds a request
 * context (time zone plus an optional nearby local horizon), then tries in turn: an exact memory
 * hit, a memory hit with the other centering, an exact disk hit, and a disk hit with the other
 * centering. Only when all four miss does it run TwilightDiagramCalculator, convert the result
 * with toModel, add per-day local-horizon series and validate the model. The result is stored in
 * memory and on disk. A mutex serializes all cache and calculator access, and isValidModel guards
 * every model a cache hands back.
 */
package com.sollazo.mobileobservatorypro.feature.twilight.domain.usecase

import android.content.Context
import com.sollazo.domain.model.TopographicHorizon
import com.sollazo.mobileobservatorypro.DatePosition
import com.sollazo.mobileobservatorypro.GeoLocation
import com.sollazo.mobileobservatorypro.astronomy.CelestialObject
import com.sollazo.mobileobservatorypro.astronomy.LocalHorizonRiseSetCalculator
import com.sollazo.mobileobservatorypro.astronomy.SunObject
import com.sollazo.mobileobservatorypro.data.service.HorizonCoordinator
import com.sollazo.mobileobservatorypro.draw.TwilightDiagramCalculator
import com.sollazo.mobileobservatorypro.feature.twilight.domain.model.DiagramCache
import com.sollazo.mobileobservatorypro.feature.twilight.domain.model.TwilightDiagramModel
import com.sollazo.mobileobservatorypro.feature.twilight.domain.model.toModel
import com.sollazo.preferences.MobileObservatoryPreferences
import dagger.hilt.android.qualifiers.ApplicationContext
import java.io.BufferedInputStream
import java.io.BufferedOutputStream
import java.io.DataInputStream
import java.io.DataOutputStream
import java.io.File
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext
import org.joda.time.DateTime
import org.joda.time.DateTimeFieldType
import org.joda.time.DurationFieldType
import timber.log.Timber

/**
 * A flat horizon never counts as near. Otherwise the horizon's longitude and latitude, with the
 * position's time-zone id, form a GeoLocation compared to the observer through isClose with
 * threshold 20.0f.
 */
fun isNearHorizon(horizon: TopographicHorizon, position: DatePosition): Boolean {
    if (horizon.flat) return false
    val horizonLocation = GeoLocation(
        "twilight_horizon",
        position.dateTime.zone.id,
        horizon.longitude.toFloat(),
        horizon.latitude.toFloat()
    )
    return horizonLocation.isClose(position.geoLocation, 20.0f)
}

/**
 * Use case for calculating the twilight diagram.
 *
 * Wraps the existing [TwilightDiagramCalculator] and converts calculated data
 * into the pure domain model [TwilightDiagramModel].
 *
 * Features:
 * - In-memory cache with position-based invalidation
 * - Disk cache using a custom binary format
 * - Caches computed diagrams to avoid expensive re-calculation
 */
@Singleton
class CalculateTwilightDiagramUseCase
    @Inject
    constructor(
        @ApplicationContext internal val context: Context,
        private val horizonCoordinator: HorizonCoordinator,
        private val preferences: MobileObservatoryPreferences,
    ) {
        // The calculator is given its own file name, separate from the model cache file from
        // getCacheFile, and its state is reused between calls.
        internal val calculator = TwilightDiagramCalculator(context, "twilight_diagram.dat")
        // The use case is a singleton, so this lock keeps concurrent invoke calls from
        // interleaving cache reads, cache writes and calculator mutation.
        private val mutex = Mutex()

        // Volatile makes a replaced DiagramCache visible to other threads at once; inside this
        // class it is assigned only while the mutex is held.
        @Volatile
        internal var cache: DiagramCache? = null

        data class DiagramRequestContext(
            val timeZoneId: String,
            val localHorizon: TopographicHorizon?,
        ) {
            // Signature of the local horizon used to key the caches
            val horizonKey: Int? = localHorizon?.let { horizon ->
                var result = horizon.latitude.hashCode()
                // The horizon signature combines latitude, longitude, observer elevation, the
                // contents of the angle array and the version with the usual 31 multiplier. Two
                // horizons with equal values give the same key, and no horizon gives null, which
                // matches only entries stored without a horizon.
                result = 31 * result + horizon.longitude.hashCode()
                result = 31 * result + horizon.observerElevation.hashCode()
                result = 31 * result + horizon.horizonAngles.contentHashCode()
                31 * result + horizon.version
            }
        }

        /**
         * Calculates the twilight diagram for the given position.
         *
         * Runs on Dispatchers.IO.
         * Returns cached result if position hasn't changed significantly.
         *
         * @param position    The DatePosition for which to calculate the diagram
         * @param centerOnMidnight Whether to center the diagram on midnight (true) or noon (false)
         * @return Pure domain model ready for UI consumption
         */
        suspend fun invoke(
            position: DatePosition,
            centerOnMidnight: Boolean,
        ): TwilightDiagramModel =
            withContext(Dispatchers.IO) {
                // The context is built before taking the lock because loading the horizon can
                // suspend while the coordinator refreshes.
                val requestContext = buildRequestContext(position)
                mutex.withLock {
                    // Check in-memory cache first
                    val memoryCache = cache
                    // A memory hit needs the same position match, centering, time zone and horizon
                    // signature, plus a model that still passes validation.
                    if (memoryCache != null &&
                        memoryCache.matchesPosition(position) &&
                        memoryCache.centerOnMidnight == centerOnMidnight &&
                        memoryCache.timeZoneId == requestContext.timeZoneId &&
                        memoryCache.localHorizonSignature == requestContext.horizonKey &&
                        isValidModel(memoryCache.data)
                    ) {
                        Timber.tag(TAG).d("In-memory cache hit — returning cached diagram")
                        return@withContext memoryCache.data
                    }

                    // Rotate in-memory cache if only the centering changed
                    if (memoryCache != null &&
                        memoryCache.matchesPosition(position) &&
                        memoryCache.centerOnMidnight != centerOnMidnight &&
                        memoryCache.timeZoneId == requestContext.timeZoneId &&
                        memoryCache.localHorizonSignature == requestContext.horizonKey &&
                        isValidModel(memoryCache.data)
                    ) {
                        Timber.tag(TAG).d("In-memory cache hit — recentering diagram")
                        val rotated = memoryCache.data.normalized()
                        cache =
                            DiagramCache(
                                data = rotated,
                                datePosition = position,
                                centerOnMidnight = centerOnMidnight,
                                timeZoneId = requestContext.timeZoneId,
                                localHorizonSignature = requestContext.horizonKey,
                            )
                        // The disk file holds only one model, so writing the recentered one
                        // replaces what was stored for the other centering.
                        writeDiskCache(rotated, requestContext)
                        return@withContext rotated
                    }

                    // Check disk cache before computing
                    val diskCached =
                        readDiskCache(
                            position = position,
                            centerOnMidnight = centerOnMidnight,
                            requestContext = requestContext,
                        )
                    if (diskCached != null) {
                        Timber.tag(TAG).d("Disk cache hit — returning cached diagram")
                        cache =
                            DiagramCache(
                                data = diskCached,
                                datePosition = position,
                                centerOnMidnight = centerOnMidnight,
                                timeZoneId = requestContext.timeZoneId,
                                localHorizonSignature = requestContext.horizonKey,
                            )
                        return@withContext diskCached
                    }

                    // Other centering on disk — rotate instead of recompute
                    val crossCached =
                        readDiskCache(
                            position = position,
                            centerOnMidnight = !centerOnMidnight,
                            requestContext = requestContext,
                        )
                    if (crossCached != null) {
                        Timber.tag(TAG).d("Disk cache hit (opposite centering) — recentering diagram")
                        val rotated = crossCached.normalized()
                        cache =
                            DiagramCache(
                                data = rotated,
                                datePosition = position,
                                centerOnMidnight = centerOnMidnight,
                                timeZoneId = requestContext.timeZoneId,
                                localHorizonSignature = requestContext.horizonKey,
                            )
                        writeDiskCache(rotated, requestContext)
                        return@withContext rotated
                    }

                    try {
                        Timber
                            .tag(TAG)
                            .d(
                                "Cache miss — computing diagram: year=%s, location=%s,%s, centerOnMidnight=%s, forceRecalculate=%s",
                                position.dateTime.year,
                                position.geoLocation.latitudeDeg,
                                position.geoLocation.longitudeDeg,
                                centerOnMidnight,
                                false,
                            )

                        // The calculator's centering is set before update so the computed data
                        // uses the requested shift.
                        calculator.halfDayShift = centerOnMidnight
                        // When the calculator already holds data, it is shifted to the requested
                        // centering before update runs.
                        val cached = calculator.cachedData
                        if (cached != null) {
                            calculator.data = cached.withShifted(centerOnMidnight)
                            calculator.forceRefresh = false
                        }

                        // forceRefresh is false on both paths before update.
                        calculator.forceRefresh = false
                        calculator.update(context, position, null)

                        // A null result from the calculator is turned into an
                        // IllegalStateException, which the catch below logs and rethrows.
                        val data =
                            calculator.data
                                ?: run {
                                    Timber.tag(TAG).e("Calculator returned null data")
                                    throw IllegalStateException("Twilight diagram calculation failed - data is null")
                                }

                        var model = data.toModel()

                        // The per-day local-horizon series are added only when an active, nearby
                        // horizon was found for this request.
                        requestContext.localHorizon?.let { horizon ->
                            Timber.tag(TAG).d("Computing local horizon rise/set for ${model.numberOfDaysPerYear} days")
                            model = addLocalHorizonRiseSet(model, position, horizon, centerOnMidnight)
                        }

                        // An invalid model is thrown away before either cache is touched, so a bad
                        // computation never gets cached.
                        if (!isValidModel(model)) {
                            throw IllegalStateException("Twilight diagram calculation produced invalid data")
                        }

                        Timber
                            .tag(TAG)
                            .d(
                                "Diagram calculated successfully: days=%s, hasLocalHorizon=%s, finished=%s",
                                model.numberOfDaysPerYear,
                                model.hasLocalHorizon,
                                model.finished,
                            )

                        // The memory cache is replaced first and the disk file second; a failed
                        // disk write is only logged, so the memory entry stays.
                        cache =
                            DiagramCache(
                                data = model,
                                datePosition = position,
                                centerOnMidnight = centerOnMidnight,
                                timeZoneId = requestContext.timeZoneId,
                                localHorizonSignature = requestContext.horizonKey,
                            )
                        writeDiskCache(model, requestContext)

                        model
                    } catch (e: Exception) {
                        Timber.tag(TAG).e(e, "Failed to calculate twilight diagram")
                        throw e
                    }
                }
            }

        private suspend fun buildRequestContext(position: DatePosition): DiagramRequestContext =
            DiagramRequestContext(
                timeZoneId = position.dateTime.zone.id,
                localHorizon = loadActiveLocalHorizon(position),
            )

        // One fixed file name means the disk cache holds a single diagram at a time; each write
        // replaces the previous one.
        internal fun getCacheFile(): File = File(context.filesDir, "twilight_diagram_model.bin")

        /** Returns the active local horizon only when present, enabled, and near the selected location. */
        private suspend fun loadActiveLocalHorizon(position: DatePosition): TopographicHorizon? {
            val horizonFlow = horizonCoordinator.currentHorizon
            val useLocalHorizon = preferences.useLocalHorizonRiseSet.first()
            if (!useLocalHorizon) return null

            // A horizon that is already loaded and near the position is returned at once, with no
            // refresh.
            horizonFlow.value
                ?.takeIf { isNearHorizon(it, position) }
                ?.let { return it }

            // The coordinator is told whether any horizon was present, and then the flow's value
            // is read again and filtered by the same nearness test.
            horizonCoordinator.ensureCurrentHorizon(horizonFlow.value != null)
            return horizonFlow.value
                ?.takeIf { isNearHorizon(it, position) }
        }

        // Header fields are read in exactly the order writeDiskCache writes them. A mismatch on
        // any key returns null and leaves the file in place; any read error deletes the file.
        private fun readDiskCache(
            position: DatePosition,
            centerOnMidnight: Boolean,
            requestContext: DiagramRequestContext,
        ): TwilightDiagramModel? {
            val file = getCacheFile()
            if (!file.exists()) {
                return null
            }

            return try {
                DataInputStream(BufferedInputStream(file.inputStream(), 8 * 1024)).use { input ->
                    val version = input.readInt()
                    // A file written with another format version is ignored but not deleted; the
                    // next write replaces it.
                    if (version != MODEL_CACHE_VERSION) {
                        return null
                    }

                    val cachedYear = input.readInt()
                    val cachedLat = input.readDouble()
                    val cachedLon = input.readDouble()
                    val cachedCenter = input.readBoolean()
                    val cachedTimeZoneId = input.readUTF()
                    val hasHorizonSignature = input.readBoolean()
                    // The signature integer is present only when its flag was written as true, so
                    // the read must follow the flag.
                    val cachedHorizonSignature = if (hasHorizonSignature) input.readInt() else null
                    val cachedHasLocalHorizon = input.readBoolean()
                    val cachedDaysPerYear = input.readInt()
                    val size = input.readInt()

                    // Latitude and longitude may drift by up to 0.2 from the stored values; for
                    // example, stored 45.10 and requested 45.25 give 0.15 and match, while 45.35
                    // gives 0.25 and misses.
                    val isMatch =
                        cachedYear == position.dateTime.year &&
                            cachedCenter == centerOnMidnight &&
                            cachedTimeZoneId == requestContext.timeZoneId &&
                            cachedHorizonSignature == requestContext.horizonKey &&
                            Math.abs(cachedLat - position.geoLocation.latitudeDeg) <= 0.2 &&
                            Math.abs(cachedLon - position.geoLocation.longitudeDeg) <= 0.2 &&
                            matchesYearStart(
                                year = cachedYear,
                                daysPerYear = cachedDaysPerYear,
                                dateSize = size,
                            )

                    if (!isMatch) {
                        return null
                    }

                    // The eleven main series each hold size entries, read in the same order they
                    // were written.
                    val dateX = readFloatList(input, size)
                    val sunRiseY = readFloatList(input, size)
                    val sunTransitY = readFloatList(input, size)
                    val sunAntitransitY = readFloatList(input, size)
                    val sunSetY = readFloatList(input, size)
                    val astroMoY = readFloatList(input, size)
                    val astroEvY = readFloatList(input, size)
                    val nauticalMoY = readFloatList(input, size)
                    val nauticalEvY = readFloatList(input, size)
                    val civilMoY = readFloatList(input, size)
                    val civilEvY = readFloatList(input, size)
                    // The local-horizon series are sized by the days-per-year count, not by the
                    // date-axis size, because they hold one value per day.
                    val localHorizonRiseY =
                        if (cachedHasLocalHorizon) {
                            readFloatList(input, cachedDaysPerYear)
                        } else {
                            null
                        }
                    val localHorizonSetY =
                        if (cachedHasLocalHorizon) {
                            readFloatList(input, cachedDaysPerYear)
                        } else {
                            null
                        }

                    // The model takes the requested position rather than the stored coordinates,
                    // and it is marked finished because only complete models are written.
                    val model =
                        TwilightDiagramModel(
                            dateX = dateX,
                            sunRiseY = sunRiseY,
                            sunTransitY = sunTransitY,
                            sunAntitransitY = sunAntitransitY,
                            sunSetY = sunSetY,
                            astroMoY = astroMoY,
                            astroEvY = astroEvY,
                            nauticalMoY = nauticalMoY,
                            nauticalEvY = nauticalEvY,
                            civilMoY = civilMoY,
                            civilEvY = civilEvY,
                            localHorizonRiseY = localHorizonRiseY,
                            localHorizonSetY = localHorizonSetY,
                            hasLocalHorizon = cachedHasLocalHorizon,
                            numberOfDaysPerYear = cachedDaysPerYear,
                            centerOnMidnight = centerOnMidnight,
                            datePosition = position,
                            finished = true,
                        )

                    // A decoded model that fails validation yields null; the file is kept and
                    // later overwritten.
                    model.takeIf { isValidModel(it) }
                }
            } catch (e: Exception) {
                Timber
                    .tag(TAG)
                    .w(e, "Failed to read disk cache — will recompute")
                // A truncated or corrupt file throws while being read, so it is deleted and the
                // diagram is recomputed.
                file.delete()
                null
            }
        }

        // The model is written to a temp file first and then moved over the cache file, so the
        // layout below must stay in step with readDiskCache field by field.
        private fun writeDiskCache(
            model: TwilightDiagramModel,
            requestContext: DiagramRequestContext,
        ) {
            val targetFile = getCacheFile()
            val parentDir = context.filesDir
            val tempFile = File(parentDir, "${targetFile.name}.tmp")
            try {
                DataOutputStream(BufferedOutputStream(tempFile.outputStream(), 8 * 1024)).use { output ->
                    output.writeInt(MODEL_CACHE_VERSION)
                    output.writeInt(model.datePosition.dateTime.year)
                    output.writeDouble(model.datePosition.geoLocation.latitudeDeg.toDouble())
                    output.writeDouble(model.datePosition.geoLocation.longitudeDeg.toDouble())
                    output.writeBoolean(model.centerOnMidnight)
                    output.writeUTF(requestContext.timeZoneId)
                    // A flag comes before the optional signature so the reader knows whether an
                    // integer follows.
                    output.writeBoolean(requestContext.horizonKey != null)
                    requestContext.horizonKey?.let(output::writeInt)
                    output.writeBoolean(model.hasLocalHorizon)
                    output.writeInt(model.numberOfDaysPerYear)
                    output.writeInt(model.dateX.size)
                    writeFloatList(output, model.dateX)
                    writeFloatList(output, model.sunRiseY)
                    writeFloatList(output, model.sunTransitY)
                    writeFloatList(output, model.sunAntitransitY)
                    writeFloatList(output, model.sunSetY)
                    writeFloatList(output, model.astroMoY)
                    writeFloatList(output, model.astroEvY)
                    writeFloatList(output, model.nauticalMoY)
                    writeFloatList(output, model.nauticalEvY)
                    writeFloatList(output, model.civilMoY)
                    writeFloatList(output, model.civilEvY)
                    // The two local-horizon series are written only when the model says it has
                    // them, which matches the read side's check on the same flag.
                    if (model.hasLocalHorizon) {
                        writeFloatList(output, model.localHorizonRiseY.orEmpty())
                        writeFloatList(output, model.localHorizonSetY.orEmpty())
                    }
                }

                // When renameTo returns false, the temp file is copied over the target and then
                // removed.
                if (!tempFile.renameTo(targetFile)) {
                    tempFile.copyTo(targetFile, overwrite = true)
                    tempFile.delete()
                }

                Timber
                    .tag(TAG)
                    .d(
                        "Diagram written to disk cache (%s bytes)",
                        targetFile.length(),
                    )
            } catch (e: Exception) {
                // A failed write is only logged and its temp file removed; the caller still gets
                // its model.
                Timber.tag(TAG).w(e, "Failed to write disk cache")
                tempFile.delete()
            }
        }

        companion object {
            private const val TAG = "CalculateTwilightDiagramUseCase"
            /**
             * readDiskCache rejects files whose leading integer differs from this value.
             */
            private const val MODEL_CACHE_VERSION = 5
        }
    }

/**
 * The expected shape follows the length of the year: for a 365-day year daysPerYear must be 366
 * and the date axis 367 entries; for a 366-day year the numbers are 367 and 368.
 */
private fun matchesYearStart(
    year: Int,
    daysPerYear: Int,
    dateSize: Int,
): Boolean {
    val firstDate = DateTime(year, 1, 1, 0, 0)
    val firstWindow =
        firstDate.dayOfYear().maximumValue
    return daysPerYear == firstWindow + 1 && dateSize == firstWindow + 2
}

/**
 * Accepts only finished models whose eleven main series all share the date-axis length and hold
 * finite values between 0 and 1, and whose date axis never decreases and runs from about 0 to
 * about 1. The year shape must match matchesYearStart, and the local-horizon series must agree
 * with the hasLocalHorizon flag.
 */
private fun isValidModel(model: TwilightDiagramModel): Boolean {
    if (!model.finished) return false
    val dateSize = model.dateX.size

    val series =
        listOf(
            model.dateX,
            model.sunRiseY,
            model.sunTransitY,
            model.sunAntitransitY,
            model.sunSetY,
            model.astroMoY,
            model.astroEvY,
            model.nauticalMoY,
            model.nauticalEvY,
            model.civilMoY,
            model.civilEvY,
        )
    if (series.any { it.size != dateSize }) return false
    series.forEach { values ->
        if (values.isNotEmpty() && values.any { value -> !value.isFinite() || value < 0f || value > 1f }) return false
    }
    // Each date value must be at least the one before it; equal neighbours pass.
    if (model.dateX.zipWithNext().any { (first, second) -> second < first }) return false
    val first = model.dateX.firstOrNull()
    val last = model.dateX.lastOrNull()
    // An empty axis fails here, and so does one whose first value lies outside 0 plus or minus
    // 0.01 or whose last lies outside 1 plus or minus 0.01.
    if (first == null || last == null || first !in -0.01f..0.01f || last !in 0.99f..1.01f) return false
    if (!matchesYearStart(
            year = model.datePosition.dateTime.year,
            daysPerYear = model.numberOfDaysPerYear,
            dateSize = dateSize,
        )
    ) {
        return false
    }

    val numberOfDaysPerYear = model.numberOfDaysPerYear
    val localHorizonRiseY = model.localHorizonRiseY
    val localHorizonSetY = model.localHorizonSetY
    if (!model.hasLocalHorizon) {
        if (localHorizonRiseY != null || localHorizonSetY != null) return false
    } else {
        if (localHorizonRiseY == null || localHorizonSetY == null) return false
        if (localHorizonRiseY.size != numberOfDaysPerYear || localHorizonSetY.size != numberOfDaysPerYear) return false
        for (value in localHorizonRiseY) {
            // NaN is accepted in the local-horizon series because addLocalHorizonRiseSet stores
            // NaN for days with no rise or set.
            if (!value.isNaN() && (!value.isFinite() || value < 0f || value > 1f)) return false
        }
        for (value in localHorizonSetY) {
            if (!value.isNaN() && (!value.isFinite() || value < 0f || value > 1f)) return false
        }
    }
    return true
}

/** Computes the sun's rise and set against the local horizon for every day of the year, as day fractions. */
private fun addLocalHorizonRiseSet(
    model: TwilightDiagramModel,
    position: DatePosition,
    horizon: TopographicHorizon,
    centerOnMidnight: Boolean,
    onProgress: (Float) -> Unit = {},
): TwilightDiagramModel {
    val days = model.numberOfDaysPerYear
    val riseY = ArrayList<Float>()
    val setY = ArrayList<Float>()
    val sun: CelestialObject = SunObject()
    // The copy is moved to January 1 of the position's year, keeping the position's time of day.
    val yearStart = position.copy()
    yearStart.set(DateTimeFieldType.monthOfYear(), 1)
    yearStart.set(DateTimeFieldType.dayOfMonth(), 1)
    for (i in 0 until days) {
        // Each day is copied from the year start and shifted by i, so the offsets do not build up
        // from one day to the next.
        val day = yearStart.copy()
        if (i > 0) {
            day.add(DurationFieldType.days(), i)
        }
        val noon = day.copy()
        noon.setTime(12, 0, 0, 0)
        val riseSet = LocalHorizonRiseSetCalculator.computeRiseSet(sun, noon, horizon)
        val rise = riseSet.rise
        // A missing event becomes NaN, which isValidModel accepts for these series.
        val riseFraction = if (rise != null) hourToDayFraction(rise.time.toFloat(), centerOnMidnight) else Float.NaN
        val set = riseSet.set
        val setFraction = if (set != null) hourToDayFraction(set.time.toFloat(), centerOnMidnight) else Float.NaN
        riseY.add(riseFraction)
        setY.add(setFraction)
        // Progress is reported every tenth day as i divided by days; for 366 days the calls come
        // at 0, 10 up to 360, so the last fraction is about 0.98 and 1.0 is never reported.
        if (i % 10 == 0) {
            onProgress(i.toFloat() / days)
        }
    }
    // Only the two horizon series and the flag change; every other field is kept from the input
    // model.
    return model.copy(
        localHorizonRiseY = riseY,
        localHorizonSetY = setY,
        hasLocalHorizon = true,
    )
}

/** Converts an hour of day to a fraction of the day, shifted by 12 hours when centered on midnight. */
private fun hourToDayFraction(
    hour: Float,
    centerOnMidnight: Boolean,
): Float {
    // Noon-centered, 6 h gives 0.25. Centered on midnight, 12 h is added and the result wrapped
    // past 24, so 6 h gives 18/24 = 0.75 and 20 h gives 8/24, about 0.333.
    var shifted = hour
    if (centerOnMidnight) {
        shifted += 12f
        if (shifted >= 24f) {
            shifted -= 24f
        }
    }
    return shifted / 24f
}

private fun readFloatList(
    input: DataInputStream,
    size: Int,
): ArrayList<Float> {
    // The list is sized in advance. A stream that ends early throws, and readDiskCache catches
    // that and deletes the file.
    val list = ArrayList<Float>(size)
    for (i in 0 until size) {
        list.add(input.readFloat())
    }
    return list
}

private fun writeFloatList(
    output: DataOutputStream,
    values: List<Float>,
) {
    // No length prefix is written, so the reader must take each series' length from the header.
    for (value in values) {
        output.writeFloat(value)
    }
}
