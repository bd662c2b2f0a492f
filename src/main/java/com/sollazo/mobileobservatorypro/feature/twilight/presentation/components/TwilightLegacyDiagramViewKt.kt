/*
 * Wraps the legacy TwilightDiagramView in Compose and, when the local-horizon setting is on and a
 * non-flat horizon lies near the position, adds per-day sunrise and sunset fractions for the year
 * computed against that horizon. An overlay is looked up first in
 * TwilightLocalHorizonOverlayCache, then in binary files under filesDir. Failing that, it is
 * computed on Dispatchers.Default and written back through a temp file. While an overlay is
 * computed, a progress bar replaces the diagram. Once the view reports its diagram data, that data
 * and the overlay are merged into a TwilightDiagramModel sent to onModelChanged. Raising
 * diagramRefreshGeneration purges stored overlays for the key and clears the view's data so both
 * are rebuilt.
 */
package com.sollazo.mobileobservatorypro.feature.twilight.presentation.components

import android.content.Context
import android.view.View
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.key
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableLongStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalInspectionMode
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.viewinterop.AndroidView
import com.sollazo.designsystem.theme.MOTheme
import com.sollazo.domain.model.TopographicHorizon
import com.sollazo.mobileobservatorypro.DatePosition
import com.sollazo.mobileobservatorypro.GeoLocation
import com.sollazo.mobileobservatorypro.JDPosition
import com.sollazo.mobileobservatorypro.draw.TextProgressBar
import com.sollazo.mobileobservatorypro.astronomy.CelestialObject
import com.sollazo.mobileobservatorypro.astronomy.LocalHorizonRiseSetCalculator
import com.sollazo.mobileobservatorypro.astronomy.SunObject
import com.sollazo.mobileobservatorypro.draw.TwilightDiagramData
import com.sollazo.mobileobservatorypro.draw.TwilightDiagramView
import com.sollazo.mobileobservatorypro.feature.twilight.domain.model.TwilightDiagramModel
import com.sollazo.mobileobservatorypro.feature.twilight.domain.model.toModel
import dagger.hilt.android.EntryPointAccessors
import java.io.BufferedInputStream
import java.io.BufferedOutputStream
import java.io.DataInputStream
import java.io.DataOutputStream
import java.io.File
import java.io.FileFilter
import java.io.FileInputStream
import java.io.FileOutputStream
import kotlin.math.abs
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.withContext
import org.joda.time.DateTime
import org.joda.time.DateTimeFieldType
import org.joda.time.DurationFieldType

/**
 * Most remembered state is keyed on year, latitude, longitude and zone id, so moving within the
 * same year and place keeps the diagram, the overlay and the refresh bookkeeping.
 */
@Composable
fun TwilightLegacyDiagramView(
    position: DatePosition,
    enableTouch: Boolean,
    centerOnMidnight: Boolean,
    modifier: Modifier = Modifier,
    diagramRefreshGeneration: Long = 0L,
    onModelChanged: (TwilightDiagramModel) -> Unit = {}
) {
    // The application context serves both the Hilt entry point and filesDir, so the remembered
    // entry point does not change with the hosting activity.
    val context = LocalContext.current.applicationContext
    // In inspection mode no entry point is resolved, and the fallback states keep the setting
    // false and the horizon null, so no overlay key is ever built.
    val entryPoint: TwilightLegacyDiagramEntryPoint? = if (LocalInspectionMode.current) {
        null
    } else {
        remember(context) {
            EntryPointAccessors.fromApplication(context, TwilightLegacyDiagramEntryPoint::class.java)
        }
    }
    val fallbackLocalHorizonEnabled = remember { mutableStateOf(false) }
    val fallbackHorizon = remember { mutableStateOf<TopographicHorizon?>(null) }
    val year = position.dateTime.year
    val latitudeDeg = position.geoLocation.latitudeDeg
    val longitudeDeg = position.geoLocation.longitudeDeg
    val timeZoneId = position.dateTime.zone.id
    // Resetting to null when year, place, zone or touch mode changes keeps the model effect from
    // emitting data that belongs to a discarded view.
    val diagramData = remember(year, latitudeDeg, longitudeDeg, timeZoneId, enableTouch) {
        mutableStateOf<TwilightDiagramData?>(null)
    }
    // Starts at the generation current when this position was composed, so only a later increase
    // clears diagramData in the view's update block.
    val appliedRefreshGeneration = remember(year, latitudeDeg, longitudeDeg, timeZoneId) {
        mutableLongStateOf(diagramRefreshGeneration)
    }
    // Lets the model effect call the newest callback without restarting when the caller passes a
    // new lambda.
    val currentOnModelChanged by rememberUpdatedState(onModelChanged)
    val localHorizonEnabled: State<Boolean> = if (entryPoint != null) {
        entryPoint.preferences().useLocalHorizonRiseSet.collectAsState(initial = false)
    } else {
        fallbackLocalHorizonEnabled
    }
    val horizonState: State<TopographicHorizon?> = if (entryPoint != null) {
        entryPoint.horizonCoordinator().currentHorizon.collectAsState()
    } else {
        fallbackHorizon
    }
    // Only use the stored horizon when it belongs to the current location
    val localHorizon = horizonState.value?.takeIf { isHorizonCloseToPosition(it, position) }
    // The signature feeds the remember key below, so a changed horizon (angles, elevation,
    // version) yields a new overlay key.
    val localHorizonSignature = localHorizon?.let { hashHorizon(it) }
    // The key is null unless the setting is on and a matching non-flat horizon exists; a null key
    // means no overlay and no loading screen.
    val overlayKey = remember(year, latitudeDeg, longitudeDeg, timeZoneId, localHorizonEnabled.value, localHorizonSignature) {
        createLocalHorizonOverlayKey(position, localHorizonEnabled.value, localHorizon)
    }
    // The initial value is resolved during composition from memory and then from disk, so an
    // already computed overlay is shown without a loading frame.
    val storedOverlay = remember(overlayKey) {
        mutableStateOf(
            overlayKey?.let { requested ->
                TwilightLocalHorizonOverlayCache.findOverlay(requested) ?: findLocalHorizonOverlay(context, requested)
            }
        )
    }
    // Holds the last generation for which stored overlays were purged, so each refresh purges
    // once.
    val clearedRefreshGeneration = remember(year, latitudeDeg, longitudeDeg, timeZoneId) {
        mutableLongStateOf(diagramRefreshGeneration)
    }
    // In touch mode every finite value is moved half a day, e.g. a rise at 0.25 becomes 0.75 and a
    // set at 0.8 becomes 0.3.
    val displayedOverlay = remember(storedOverlay.value, enableTouch) {
        storedOverlay.value?.let { overlay ->
            if (enableTouch) {
                TwilightLocalHorizonOverlay(
                    offsetByHalfCycle(overlay.riseY),
                    offsetByHalfCycle(overlay.setY)
                )
            } else {
                overlay
            }
        }
    }
    // Loading starts only when a key exists but neither memory nor disk had an overlay for it.
    val isLoading = remember(overlayKey) {
        mutableStateOf(overlayKey != null && storedOverlay.value == null)
    }
    val loadingProgress = remember(overlayKey) {
        mutableFloatStateOf(if (overlayKey != null && storedOverlay.value == null) 0f else 1f)
    }
    // The progress bar replaces the diagram only while loading for an enabled, matching horizon
    // that has nothing to display yet.
    val showLoading = isLoading.value && localHorizonEnabled.value && localHorizon != null && displayedOverlay == null
    // AndroidView below sits inside key(diagramKey), so a change of year, place, zone or touch
    // mode builds a new TwilightDiagramView.
    val diagramKey = remember(year, latitudeDeg, longitudeDeg, timeZoneId, enableTouch) {
        "$year:$latitudeDeg:$longitudeDeg:$timeZoneId:$enableTouch"
    }
    val diagramView = remember(diagramKey) { mutableStateOf<TwilightDiagramView?>(null) }
    // When the diagram key changes or the composable leaves, the old view's pending calculation
    // and draw tasks are cancelled with interruption and its progress bar hidden before the
    // reference is dropped.
    DisposableEffect(diagramKey) {
        onDispose {
            val view = diagramView.value
            if (view != null) {
                val calculationTask = view.updateContentTask
                if (calculationTask != null) {
                    calculationTask.cancel(true)
                    view.updateContentTask = null
                }
                val drawTask = view.updateCelestialObjectTask
                if (drawTask != null) {
                    drawTask.cancel(true)
                    view.updateCelestialObjectTask = null
                }
                view.progressBar.visibility = View.GONE
            }
            diagramView.value = null
        }
    }
    // Keyed on the stored horizon's hash as well, so it reruns whenever the coordinator publishes
    // a new horizon.
    LaunchedEffect(
        localHorizonEnabled.value,
        year,
        latitudeDeg,
        longitudeDeg,
        timeZoneId,
        horizonState.value?.let { hashHorizon(it) }
    ) {
        // Asks the coordinator for a horizon only when none is held or the held one is far from
        // the position; the argument tells it whether one was already stored.
        if (entryPoint != null && localHorizonEnabled.value) {
            val horizon = horizonState.value
            if (horizon == null || !isHorizonCloseToPosition(horizon, position)) {
                entryPoint.horizonCoordinator().ensureCurrentHorizon(horizonState.value != null)
            }
        }
    }
    // Reruns when a refresh is requested or the overlay key changes; a restart cancels the running
    // computation through ensureActive.
    LaunchedEffect(diagramRefreshGeneration, overlayKey) {
        // No key: stop any loading state and drop the overlay so the plain diagram is shown.
        if (overlayKey == null) {
            isLoading.value = false
            loadingProgress.floatValue = 1f
            storedOverlay.value = null
            return@LaunchedEffect
        }
        if (diagramRefreshGeneration > clearedRefreshGeneration.longValue) {
            // A refresh was requested: drop the cached and stored overlays for this key
            synchronized(TwilightLocalHorizonOverlayCache) {
                // Keys are compared by equality, so only the entry for this exact request is
                // removed from the memory cache.
                TwilightLocalHorizonOverlayCache.cachedOverlays.keys.removeAll { it == overlayKey }
            }
            val exactFile = getLocalHorizonOverlayFile(context, overlayKey)
            exactFile.delete()
            // The temp file left by an interrupted write is removed along with the final file.
            File(exactFile.parentFile, exactFile.name + ".tmp").delete()
            // Other files of the same year are read without mismatch deletion; any that would
            // satisfy this request are deleted, since findLocalHorizonOverlay would otherwise
            // return them as a nearby match.
            val files = context.filesDir.listFiles(FileFilter { file ->
                file.name.startsWith("twilight_local_horizon_year_${overlayKey.year}_") && file.name.endsWith(".bin")
            })
            if (files != null) {
                for (file in files) {
                    if (file != exactFile) {
                        if (readLocalHorizonOverlay(file, overlayKey, false) != null) {
                            file.delete()
                            File(file.parentFile, file.name + ".tmp").delete()
                        }
                    }
                }
            }
            storedOverlay.value = null
            // Recording the generation keeps later reruns with the same generation from purging
            // again.
            clearedRefreshGeneration.longValue = diagramRefreshGeneration
        }
        // An overlay still on screen suppresses the loading state while the load runs.
        isLoading.value = storedOverlay.value == null
        loadingProgress.floatValue = if (storedOverlay.value == null) 0f else 1f
        val overlay = loadLocalHorizonOverlay(context, position, localHorizonEnabled.value, localHorizon) { progress ->
            loadingProgress.floatValue = progress
        }
        isLoading.value = false
        loadingProgress.floatValue = 1f
        // A null result leaves an existing overlay in place; a non-null result, or a null when
        // nothing was stored, replaces it.
        if (overlay != null || storedOverlay.value == null) {
            storedOverlay.value = overlay
        }
    }
    // Reruns when the view delivers new data or the displayed overlay changes; null data, as after
    // a refresh, emits nothing.
    LaunchedEffect(diagramData.value, displayedOverlay) {
        val data = diagramData.value ?: return@LaunchedEffect
        val model = data.toModel()
        currentOnModelChanged(
            if (displayedOverlay == null) {
                // Without an overlay the horizon fields are cleared so consumers see no rise or
                // set values from an earlier model.
                model.copy(localHorizonRiseY = null, localHorizonSetY = null, hasLocalHorizon = false)
            } else {
                model.copy(
                    localHorizonRiseY = displayedOverlay.riseY.toList(),
                    localHorizonSetY = displayedOverlay.setY.toList(),
                    hasLocalHorizon = true
                )
            }
        )
    }
    if (showLoading) {
        TwilightDiagramLoadingView(modifier, loadingProgress.floatValue)
    } else {
        key(diagramKey) {
            AndroidView(
                factory = { viewContext ->
                    TwilightDiagramView(viewContext, null).also { view ->
                        view.setCenterOnMidnight(centerOnMidnight)
                        view.setEnableTouch(enableTouch)
                        // Data reported by the view lands in diagramData and triggers the model
                        // effect above.
                        view.setOnDiagramDataReadyListener { data -> diagramData.value = data }
                        // The factory passes the position once; update passes it again on every
                        // recomposition.
                        view.onDatePositionChanged(position, JDPosition(position), false)
                        diagramView.value = view
                    }
                },
                modifier = modifier,
                update = { view ->
                    diagramView.value = view
                    view.setCenterOnMidnight(centerOnMidnight)
                    view.setEnableTouch(enableTouch)
                    if (diagramRefreshGeneration > appliedRefreshGeneration.longValue) {
                        // A raised generation clears the model data, so the model effect waits for
                        // the view's recomputed data.
                        appliedRefreshGeneration.longValue = diagramRefreshGeneration
                        diagramData.value = null
                    }
                    // The view draws the sky's own diagram; the local horizon's rise and set
                    // reach the fullscreen diagram through the model above.
                    view.onDatePositionChanged(position, JDPosition(position), false)
                }
            )
        }
    }
}

/**
 * A flat horizon never matches; otherwise its coordinates are compared with the position using
 * GeoLocation.isClose with 20f, borrowing the position's zone since the horizon carries none.
 */
private fun isHorizonCloseToPosition(horizon: TopographicHorizon, position: DatePosition): Boolean {
    if (horizon.flat) return false
    val horizonLocation = GeoLocation("twilight_horizon", position.dateTime.zone.id, horizon.longitude.toFloat(), horizon.latitude.toFloat())
    return horizonLocation.isClose(position.geoLocation, 20f)
}

/**
 * File layout: int 3, int year, float latitude, float longitude, UTF zone, int signature, int
 * count, then count rise floats and count set floats. Open failures, read errors and invalid
 * values always delete the file; a header mismatch deletes it only when allowDeleteOnMismatch is
 * set.
 */
private fun readLocalHorizonOverlay(file: File, requested: TwilightLocalHorizonOverlayKey, allowDeleteOnMismatch: Boolean): TwilightLocalHorizonOverlay? {
    val stream = try {
        DataInputStream(BufferedInputStream(FileInputStream(file), 8192))
    } catch (_: Exception) {
        file.delete()
        return null
    }
    return try {
        stream.use { input ->
            if (input.readInt() != 3) return null
            val year = input.readInt()
            val latitudeDeg = input.readFloat()
            val longitudeDeg = input.readFloat()
            val timeZoneId = input.readUTF()
            val signature = input.readInt()
            val count = input.readInt()
            // One more than the year's maximum day-of-year, e.g. 366 for a 365-day year, matching
            // the sample count the loader writes.
            val expectedCount = DateTime(requested.year, 1, 1, 0, 0).dayOfYear().maximumValue + 1
            // Location passes within the 20f closeness test, so a file for a nearby point can
            // satisfy the request, while year, zone, signature and count must match exactly.
            if (year != requested.year ||
                !GeoLocation("twilight_cache", timeZoneId, longitudeDeg, latitudeDeg)
                    .isClose(GeoLocation("twilight_request", timeZoneId, requested.longitudeDeg, requested.latitudeDeg), 20f) ||
                timeZoneId != requested.timeZoneId ||
                signature != requested.localHorizonSignature ||
                count != expectedCount
            ) {
                if (allowDeleteOnMismatch) file.delete()
                return null
            }
            val rises = ArrayList<Float>(count)
            for (index in 0 until count) {
                rises.add(input.readFloat())
            }
            val sets = ArrayList<Float>(count)
            for (index in 0 until count) {
                sets.add(input.readFloat())
            }
            val overlay = TwilightLocalHorizonOverlay(rises, sets)
            // The sizes are checked again, and each value must be NaN or a fraction between 0 and
            // 1, as isValidFractionList requires.
            if (overlay.riseY.size != expectedCount || overlay.setY.size != expectedCount ||
                !isValidFractionList(overlay.riseY) || !isValidFractionList(overlay.setY)
            ) {
                file.delete()
                null
            } else {
                overlay
            }
        }
    } catch (_: Exception) {
        file.delete()
        null
    }
}

/**
 * Builds a key only for an enabled, non-flat horizon; the signature ties it to the horizon's
 * content.
 */
private fun createLocalHorizonOverlayKey(position: DatePosition, localTopographicHorizon: Boolean, localHorizon: TopographicHorizon?): TwilightLocalHorizonOverlayKey? {
    if (localTopographicHorizon && localHorizon != null && !localHorizon.flat) return TwilightLocalHorizonOverlayKey(position.dateTime.year, position.geoLocation.latitudeDeg, position.geoLocation.longitudeDeg, position.dateTime.zone.id, hashHorizon(localHorizon))
    return null
}

/**
 * The progress value drives the bar's alpha, so it fades from transparent at 0 to opaque at 1.
 */
@Composable
private fun TwilightDiagramLoadingView(modifier: Modifier = Modifier, alpha: Float) {
    AndroidView(
        factory = { context -> TextProgressBar(context) },
        modifier = modifier,
        update = { view -> view.alpha = alpha }
    )
}

/**
 * Runs in inspection mode, so no entry point is resolved and the plain diagram is rendered.
 */
@Preview
@Composable
private fun TwilightLegacyDiagramViewPreview() {
    MOTheme {
        TwilightLegacyDiagramView(position = DatePosition(), enableTouch = false, centerOnMidnight = false)
    }
}

/**
 * The name holds the raw float bits of each coordinate in hex, so any change in a coordinate gives
 * another file name; this is why lookups also scan every file of the year.
 */
private fun getLocalHorizonOverlayFile(context: Context, key: TwilightLocalHorizonOverlayKey): File = File(context.filesDir, "twilight_local_horizon_year_" + key.year + "_lat_" + Integer.toHexString(java.lang.Float.floatToRawIntBits(key.latitudeDeg)) + "_lon_" + Integer.toHexString(java.lang.Float.floatToRawIntBits(key.longitudeDeg)) + "_tz_" + Integer.toHexString(key.timeZoneId.hashCode()) + "_horizon_" + Integer.toHexString(key.localHorizonSignature) + ".bin")

/**
 * A 31-based hash over latitude, longitude, elevation and the angle contents, plus the version;
 * equal horizons always give the same signature, which serves as key field, file-name part and
 * file header.
 */
private fun hashHorizon(horizon: TopographicHorizon): Int {
    var result = horizon.latitude.hashCode() * 31
    result = (horizon.longitude.hashCode() + result) * 31
    result = (horizon.observerElevation.hashCode() + result) * 31
    result = (horizon.horizonAngles.contentHashCode() + result) * 31
    return result + horizon.version
}

// NaN marks a day without event; any other value must be a finite fraction of a day
private fun isValidFractionList(values: List<Float>): Boolean =
    values.all { value -> value.isNaN() || (abs(value) <= Float.MAX_VALUE && 0f <= value && value <= 1f) }

/**
 * Checks the exact file first, deleting it on any mismatch. Then it tries other files of the same
 * year, newest first, without deleting mismatches, since those may belong to other places.
 */
private fun findLocalHorizonOverlay(context: Context, requested: TwilightLocalHorizonOverlayKey): TwilightLocalHorizonOverlay? {
    val exactFile = getLocalHorizonOverlayFile(context, requested)
    if (exactFile.exists()) {
        val exactOverlay = readLocalHorizonOverlay(exactFile, requested, true)
        if (exactOverlay != null) return exactOverlay
    }
    val files = context.filesDir.listFiles(FileFilter { file ->
        file.name.startsWith("twilight_local_horizon_year_${requested.year}_") && file.name.endsWith(".bin")
    }) ?: return null
    val sortedFiles = files.sortedByDescending { it.lastModified() }
    for (file in sortedFiles) {
        if (file != exactFile) {
            val overlay = readLocalHorizonOverlay(file, requested, false)
            if (overlay != null) return overlay
        }
    }
    return null
}

/**
 * NaN and infinities pass unchanged because the abs test fails for them; e.g. 0.7 becomes 1.2 and
 * wraps to 0.2.
 */
private fun offsetByHalfCycle(values: List<Float>): ArrayList<Float> {
    return values.mapTo(ArrayList(values.size)) { value ->
        var shifted = value
        if (abs(shifted) <= Float.MAX_VALUE) {
            shifted += .5f
            if (shifted >= 1f) shifted -= 1f
        }
        shifted
    }
}

/**
 * Resolution order is the memory cache, then disk, then computation; disk hits are promoted into
 * the memory cache.
 */
private suspend fun loadLocalHorizonOverlay(
    context: Context,
    position: DatePosition,
    localTopographicHorizon: Boolean,
    localHorizon: TopographicHorizon?,
    onProgress: (Float) -> Unit
): TwilightLocalHorizonOverlay? = withContext(Dispatchers.Default) {
    val key = createLocalHorizonOverlayKey(position, localTopographicHorizon, localHorizon)
    if (key == null || !localTopographicHorizon || localHorizon == null || localHorizon.flat) {
        return@withContext null
    }
    val cachedOverlay = TwilightLocalHorizonOverlayCache.findOverlay(key)
    if (cachedOverlay != null) {
        onProgress(1f)
        return@withContext cachedOverlay
    }
    val storedOverlay = findLocalHorizonOverlay(context, key)
    if (storedOverlay != null) {
        TwilightLocalHorizonOverlayCache.putOverlay(key, storedOverlay)
        onProgress(1f)
        return@withContext storedOverlay
    }
    // The loop runs from 0 through lastDayIndex, so a 365-day year gives 366 samples, the last on
    // January 1 of the following year.
    val lastDayIndex = position.dateTime.dayOfYear().maximumValue
    val dayCount = lastDayIndex + 1
    val rises = ArrayList<Float>(dayCount)
    val sets = ArrayList<Float>(dayCount)
    val sun: CelestialObject = SunObject()
    // Copying keeps the position's zone and location while moving to January 1 at midnight.
    val yearStart = position.copy()
    yearStart.set(DateTimeFieldType.monthOfYear(), 1)
    yearStart.set(DateTimeFieldType.dayOfMonth(), 1)
    yearStart.setTime(0, 0, 0, 0)
    onProgress(0f)
    for (dayIndex in 0 until dayCount) {
        // Lets a restarted or cancelled effect stop the computation between days.
        ensureActive()
        // Each day is derived from the year start instead of the previous day.
        val day = yearStart.copy()
        if (dayIndex > 0) {
            day.add(DurationFieldType.days(), dayIndex)
        }
        val noon = day.copy()
        noon.setTime(12, 0, 0, 0)
        // Rise and set are computed for the Sun from local noon against the topographic horizon.
        val riseSet = LocalHorizonRiseSetCalculator.computeRiseSet(sun, noon, localHorizon)
        val rise = riseSet.rise
        // Hours become a fraction of a day, e.g. 6.5 becomes about 0.271; a day without a rise
        // stores NaN.
        rises.add(if (rise != null) rise.time.toFloat() / 24f else Float.NaN)
        val set = riseSet.set
        sets.add(if (set != null) set.time.toFloat() / 24f else Float.NaN)
        // Progress is reported on every fifth day and on the last, e.g. 1/366 at day 0 and exactly
        // 1 at day 365.
        if (dayIndex % 5 == 0 || dayIndex == lastDayIndex) {
            onProgress((dayIndex + 1).toFloat() / dayCount)
        }
    }
    val overlay = TwilightLocalHorizonOverlay(rises, sets)
    // The overlay is cached in memory before the disk write, so a failed write still returns and
    // reuses it.
    TwilightLocalHorizonOverlayCache.putOverlay(key, overlay)
    val file = getLocalHorizonOverlayFile(context, key)
    // Data goes to a .tmp file first, so the final name never holds a half-written file. If the
    // rename fails, the file is copied over the final name and the temp file removed.
    val tmpFile = File(file.parentFile, file.name + ".tmp")
    val stream = try {
        DataOutputStream(BufferedOutputStream(FileOutputStream(tmpFile), 8192))
    } catch (_: Exception) {
        tmpFile.delete()
        return@withContext overlay
    }
    try {
        stream.use { output ->
            output.writeInt(3)
            output.writeInt(key.year)
            output.writeFloat(key.latitudeDeg)
            output.writeFloat(key.longitudeDeg)
            output.writeUTF(key.timeZoneId)
            output.writeInt(key.localHorizonSignature)
            output.writeInt(overlay.riseY.size)
            for (value in overlay.riseY) {
                output.writeFloat(value)
            }
            for (value in overlay.setY) {
                output.writeFloat(value)
            }
        }
        if (!tmpFile.renameTo(file)) {
            tmpFile.copyTo(file, true)
            tmpFile.delete()
        }
    } catch (_: Exception) {
        tmpFile.delete()
    }
    overlay
}
