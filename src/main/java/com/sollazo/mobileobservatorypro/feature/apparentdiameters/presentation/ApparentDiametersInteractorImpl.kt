/*
 * Keeps a StateFlow of UI state that compares the apparent sizes of solar-system bodies and three
 * deep-sky objects against a field of view picked with a slider. Date and location changes from
 * the position manager, and refresh calls, cancel the running job and launch a full recalculation.
 * That recalculation clears the planet render cache, builds the object list on Dispatchers.Default
 * and publishes it. Slider moves rescale the existing objects at once, then restart a
 * recalculation that keeps cached bitmaps. Selecting an object animates the slider to a target
 * field of view through setScalePosition, then clears the selection.
 */
package com.sollazo.mobileobservatorypro.feature.apparentdiameters.presentation

import android.content.Context
import android.content.SharedPreferences
import android.graphics.Bitmap
import androidx.lifecycle.asFlow
import com.sollazo.feature.apparentdiameters.presentation.ApparentDiametersInteractor
import com.sollazo.feature.apparentdiameters.presentation.ApparentDiametersScale
import com.sollazo.feature.apparentdiameters.presentation.cache.SolarSystemRenderCache
import com.sollazo.feature.apparentdiameters.presentation.model.ApparentDiametersUiState
import com.sollazo.feature.apparentdiameters.presentation.model.CelestialObjectData
import com.sollazo.mobileobservatorypro.DatePosition
import com.sollazo.mobileobservatorypro.ObjectCoordinatesManager
import com.sollazo.mobileobservatorypro.R
import com.sollazo.mobileobservatorypro.astronomy.CelestialObjectFactory
import com.sollazo.mobileobservatorypro.feature.apparentdiameters.domain.usecase.CalculateApparentSizeUseCase
import com.sollazo.mobileobservatorypro.feature.apparentdiameters.domain.usecase.LoadSunImageUseCase
import com.sollazo.mobileobservatorypro.feature.apparentdiameters.domain.usecase.RenderPlanetBitmapUseCase
import com.sollazo.mobileobservatorypro.managers.JDPositionManager
import com.sollazo.mobileobservatorypro.tools.BitmapLoader
import dagger.hilt.android.qualifiers.ApplicationContext
import java.util.Locale
import java.util.concurrent.CancellationException
import javax.inject.Inject
import kotlin.math.exp
import kotlin.math.max
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import timber.log.Timber
import unnamed.UiHelpers

/**
 * State is only changed through mutableUiState.update, so each change replaces the whole snapshot
 * atomically even when coroutines on different dispatchers write to it.
 */
class ApparentDiametersInteractorImpl @Inject constructor(
    @ApplicationContext private val appContext: Context,
    private val positionManager: JDPositionManager,
    private val calculateApparentSizeUseCase: CalculateApparentSizeUseCase,
    private val loadSunImageUseCase: LoadSunImageUseCase,
    private val renderPlanetBitmapUseCase: RenderPlanetBitmapUseCase,
    private val preferences: SharedPreferences,
) : ApparentDiametersInteractor {


    /**
     * SupervisorJob keeps one failed launch from cancelling its siblings. Main.immediate runs a
     * launch without redispatching when the caller is already on the main thread.
     */
    private val scope = CoroutineScope(Dispatchers.Main.immediate + SupervisorJob())

    private val mutableUiState = MutableStateFlow(ApparentDiametersUiState())
    override val state: StateFlow<ApparentDiametersUiState> = mutableUiState.asStateFlow()

    // --- Cache ---
    private val renderCache = SolarSystemRenderCache()
    /**
     * Loaded lazily once and kept across full recalculations, unlike renderCache. Only clear
     * resets it.
     */
    private var sunBitmapLight: Bitmap? = null
    /**
     * Holds the newest recalculation. Each new launch cancels the previous one first, so normally
     * only the latest result is published.
     */
    private var recalculationJob: Job? = null

    /**
     * The banner flag is read before the collectors start. If both LiveData values are already
     * set, start-up triggers several refresh calls that cancel one another.
     */
    init {
        Timber.tag("ApparentDiametersVM").d("ApparentDiametersViewModel initialised")

        // This key is shared with reset, which writes true so the banner stays hidden on the next
        // construction.
        val bannerDismissed = preferences.getBoolean(
            "apparent_diameters_info_banner_dismissed", false
        )
        mutableUiState.update { it.copy(showInfoBanner = !bannerDismissed) }

        // Observe date/time changes from the position manager.
        scope.launch {
            // refresh does not suspend, so collectLatest cancels almost nothing here. Superseded
            // work is stopped through recalculationJob instead.
            positionManager.formattedDateView.asFlow().collectLatest { dateTime ->
                mutableUiState.update { it.copy(dateTime = dateTime) }
                refresh()
            }
        }

        // Observe location changes from the position manager.
        scope.launch {
            positionManager.locationTextView.asFlow().collectLatest { location ->
                mutableUiState.update { it.copy(location = location) }
                refresh()
            }
        }

        // Initial load.
        refresh()
    }

    /**
     * A full recalculation drops every cached planet bitmap, because date or location changes
     * alter the rendered sizes and phases of the planets.
     */
    override fun refresh() {
        recalculationJob?.cancel()
        recalculationJob = launchRecalculation(totalRecalculation = true)
    }

    // ---- Slider interaction ----

    override fun setScalePosition(scalePosition: Float) {
        // Slider positions 0..1000 map to 0..1, and out-of-range input is clamped for the FOV.
        // sliderValue still stores the raw value. At position 0 the result is exp(0) * 5 = 5°.
        val normalized = (scalePosition / 1000f).coerceIn(0f, 1f)
        // Logarithmic mapping of the slider onto the field of view, 5° at the start of the slider
        val fovDegrees: Double = exp(ApparentDiametersScale.LOG_MIN_RATIO * normalized) * 5.0

        // Quickly update object scales based on new FOV
        // No heavy recalculation happening here!
        mutableUiState.update {
            // Only relativeSize is recomputed, from each object's stored arcseconds. Bitmaps and
            // texts stay as they are until the recalculation below replaces them.
            it.copy(
                currentFovDegrees = fovDegrees,
                sliderValue = scalePosition,
                errorMessage = null, // Clear errors immediately upon user interaction
                objects = it.objects.map { obj ->
                    obj.copy(relativeSize = computeObjectScale(obj.id, obj.apparentDiameterArcsec, fovDegrees))
                }
            )
        }

        // Restart the recalculation without clearing the render cache
        recalculationJob?.cancel()
        // The recalculation still rebuilds every object, but planet bitmaps whose effective size
        // and id are already cached are reused.
        recalculationJob = launchRecalculation(totalRecalculation = false)
    }

    // ----------------------------------------
    // Calculation Logic
    // ----------------------------------------

    /**
     * Builds the solar-system objects (in type id order) followed by the deep-sky objects.
     */
    private suspend fun buildObjectList(
        position: DatePosition,
        fovDegrees: Double,
    ): List<CelestialObjectData> = withContext(Dispatchers.Default) {
        // If calculate throws for any body, the exception escapes and the whole list fails.
        // launchRecalculation catches it. Deep-sky objects instead swallow their own errors.
        val solarSystemObjects = objectTypeIds.mapNotNull { typeId ->
            buildSolarSystemObject(typeId, position, fovDegrees)
        }
        val deepSkyObjects = buildDeepSkyObjects(position, fovDegrees)
        // Solar-system bodies come first in id order 0 to 9, followed by the deep-sky objects with
        // ids 10001, 10013 and 10031.
        solarSystemObjects + deepSkyObjects
    }

    /**
     * Each entry passes a catalog name, a size in arcminutes, a fixed id, a fallback drawable and
     * a magnitude. listOfNotNull drops any entry that failed to build. The ids match the cases in
     * selectObject.
     */
    private suspend fun buildDeepSkyObjects(
        position: DatePosition,
        fovDegrees: Double,
    ): List<CelestialObjectData> = listOfNotNull(
        buildDeepSkyObject(
            "ID50DeepSky0,1", position,
            6.0, fovDegrees,
            10001,
            R.drawable.m1, 8.4f
        ),
        buildDeepSkyObject(
            "ID50DeepSky0,13", position,
            20.0, fovDegrees,
            10013,
            R.drawable.m13, 5.8f
        ),
        buildDeepSkyObject(
            "ID50DeepSky0,31", position,
            178.0, fovDegrees,
            10031,
            R.drawable.m31, 3.4f
        )
    )


    /**
     * Returns null when the factory gives no object or any step throws. A failed bitmap decode
     * alone still yields an object with a null bitmap, so the UI can fall back to
     * fallbackImageResId.
     */
    private suspend fun buildDeepSkyObject(
        deepSkyName: String,
        position: DatePosition,
        sizeArcmin: Double,
        fovDegrees: Double,
        objectId: Int,
        fallbackImageResId: Int,
        magnitude: Float,
    ): CelestialObjectData? = withContext(Dispatchers.Default) {
        try {
            val celestialObject = CelestialObjectFactory.createCelestialObjectAtDate(
                appContext, deepSkyName, position
            ) ?: return@withContext null

            // For example, 178 arcmin gives 10680 arcsec, which formatAngularSize shows as
            // "2.97°".
            val sizeArcsec = sizeArcmin * 60.0

            // Load the deep-sky image bitmap
            val bitmap = withContext(Dispatchers.Default) {
                try {
                    // The value getLevel returns for this position is the resource that gets
                    // decoded.
                    val bmp = BitmapLoader.decodeResource(
                        appContext.resources,
                        celestialObject.getLevel(appContext, position)
                    )
                    bmp
                } catch (e: Exception) {
                    Timber.tag("ApparentDiametersVM")
                        .e(e, "Failed to build deep sky bitmap for ${celestialObject.getDisplayName(appContext)}")
                    null
                }
            }

            // The magnitude is the fixed value passed in, formatted with the default locale's
            // decimal separator.
            CelestialObjectData(
                id = objectId,
                name = celestialObject.getDisplayName(appContext),
                bitmap = bitmap,
                fallbackImageResId = fallbackImageResId,
                apparentDiameter = formatAngularSize(sizeArcsec),
                apparentDiameterArcsec = sizeArcsec,
                physicalDiameter = null, // Null for deep sky
                magnitude = String.format(Locale.getDefault(), "%.1f", magnitude),
                relativeSize = computeObjectScale(objectId, sizeArcsec, fovDegrees),
                isDeepSkyObject = true,
            )
        } catch (e: Exception) {
            Timber.tag("ApparentDiametersVM").e(e, "Failed to build deep sky object $deepSkyName")
            null
        }
    }

    private suspend fun buildSolarSystemObject(
        objectId: Int,
        position: DatePosition,
        fovDegrees: Double,
    ): CelestialObjectData? {
        val size = calculateApparentSizeUseCase.calculate(objectId, position)
        // objectId is used as an index into solarSystemArray. An index out of range, or a missing
        // entry, falls back to the Unknown string.
        val objectName =
            ObjectCoordinatesManager.getOrInitialize(appContext, position).solarSystemArray.objects.getOrNull(objectId)
                ?.getDisplayName(appContext)
                ?: appContext.getString(com.sollazo.mobileobservatory.R.string.Unknown)
        val sizeArcsec = size.apparentDiameterArcsec

        val bitmap: Bitmap? = withContext(Dispatchers.Default) {
            when (objectId) {
                // The Sun image does not depend on its apparent size, so it is cached apart from
                // renderCache.
                0 -> getOrLoadSunBitmap()
                in 1..8 -> {
                    // For example, Saturn at 18 arcsec is 0.005°, and 2.5 times that gives
                    // 0.0125°. Id 9 falls to the else branch, gets no bitmap and relies on its
                    // fallback drawable.
                    val sizeDegrees = sizeArcsec / 3600.0
                    // Saturn is drawn larger to include its rings; never below one arcsecond
                    val effectiveSize = if (objectId == 6) {
                        max(
                            sizeDegrees * 2.5,
                            0.0002777777777777778
                        )
                    } else {
                        max(sizeDegrees, 0.0002777777777777778)
                    }
                    // getBitmap takes the size first and putBitmap takes the id first. Entries are
                    // keyed by both, so any change in effective size causes a new render.
                    renderCache.getBitmap(effectiveSize, objectId) ?: run {
                        val rendered = renderPlanetBitmapUseCase.render(effectiveSize, objectId, position)
                        // A null render is not cached, so it is tried again on the next
                        // recalculation.
                        rendered?.also { renderCache.putBitmap(objectId, effectiveSize, it) }
                    }
                }
                else -> null
            }
        }

        // A NaN magnitude becomes null rather than the text "NaN".
        val magnitudeStr = if (size.magnitude.isNaN()) null
        else String.format(Locale.getDefault(), "%.1f", size.magnitude)

        // Picks the drawable the UI shows when bitmap is null, for example for id 9 or after a
        // failed render.
        val fallbackRes = when (objectId) {
            10001 -> R.drawable.m1
            10013 -> R.drawable.m13
            10031 -> R.drawable.m31
            0 -> R.drawable.image_sun
            1 -> R.drawable.small_image_earth_moon_luna
            2 -> R.drawable.image_mercury
            3 -> R.drawable.image_venus
            4 -> R.drawable.image_mars
            5 -> R.drawable.image_jupiter
            6 -> R.drawable.image_saturn
            7 -> R.drawable.image_uranus
            8 -> R.drawable.image_neptune
            9 -> R.drawable.image_pluto
            else -> R.drawable.icon_star
        }

        // For example, 139820.0 prints as "139,820 km" with grouping in an English locale, and
        // 474.5 prints as "474.5 km".
        val physicalDiameterStr = size.physicalDiameterKm?.let { d ->
            if (d >= 1_000_000 || d >= 1000.0)
                String.format(Locale.getDefault(), "%,.0f km", d)
            else
                String.format(Locale.getDefault(), "%.1f km", d)
        }

        return CelestialObjectData(
            id = objectId,
            name = objectName,
            bitmap = bitmap,
            fallbackImageResId = fallbackRes,
            apparentDiameter = formatAngularSize(sizeArcsec),
            apparentDiameterArcsec = sizeArcsec,
            physicalDiameter = physicalDiameterStr,
            magnitude = magnitudeStr,
            relativeSize = computeObjectScale(objectId, sizeArcsec, fovDegrees),
            isDeepSkyObject = false,
        )
    }


    // ---- Recalculation ----

    private fun launchRecalculation(totalRecalculation: Boolean): Job {
        // Runs on the main dispatcher, so the cache is cleared before any background build of the
        // same job starts.
        return scope.launch {
            if (totalRecalculation) {
                renderCache.cache.clear()
            }

            // Without a position the job ends early and the previous objects stay published.
            val position = positionManager.getDatePositionCopy()
            if (position == null) {
                Timber.tag("ApparentDiametersVM").w("No DatePosition available, skipping recalculation")
                return@launch
            }

            // The FOV is read once here. A later slider move launches a new job, which replaces
            // this one.
            val fovDegrees = mutableUiState.value.currentFovDegrees
            mutableUiState.update { it.copy(errorMessage = null) }

            try {
                val newObjects = withContext(Dispatchers.Default) {
                    buildObjectList(position, fovDegrees)
                }
                // The slider value is derived again from the FOV that was used, so the slider and
                // object sizes stay consistent.
                val progress = ApparentDiametersScale.diameterToPosition(fovDegrees)

                mutableUiState.update {
                    it.copy(
                        objects = newObjects,
                        sliderValue = progress,
                        errorMessage = null,
                    )
                }

                Timber.tag("ApparentDiametersVM").d(
                    "Calculated ${newObjects.size} objects for FOV=$fovDegrees"
                )
            } catch (e: CancellationException) {
                Timber.tag("ApparentDiametersVM").d("Recalculation cancelled")
            } catch (e: Exception) {
                // Any other failure keeps the old objects and only sets the error message. The
                // next slider move clears that message.
                Timber.tag("ApparentDiametersVM").e(e, "Failed to calculate apparent diameters")
                mutableUiState.update {
                    it.copy(errorMessage = appContext.getString(com.sollazo.mobileobservatory.R.string.CalculationFailed))
                }
            }
        }
    }

    // ---- Object selection ----

    override fun selectObject(objectId: Int) {
        scope.launch {
            val position = positionManager.getDatePositionCopy() ?: return@launch
            
            val targetFovDegrees: Double? = withContext(Dispatchers.Default) {
                when (objectId) {
                    // Deep-sky targets are their fixed sizes in degrees: 6 arcmin is 0.1°, 20
                    // arcmin is about 0.333°, and 178 arcmin is about 2.967°.
                    10001 -> {
                        // M1: 6 arcmin
                        6.0 * 60.0 / 3600.0
                    }
                    10013 -> {
                        // M13: 20 arcmin
                        20.0 * 60.0 / 3600.0
                    }
                    10031 -> {
                        // M31: 178 arcmin
                        178.0 * 60.0 / 3600.0
                    }
                    in 0..9 -> {
                        // For example, Jupiter at 40 arcsec gives 40/3600 × 1.1 = 0.01222°, then ×
                        // 1.071374 ≈ 0.01309°. Saturn at 18 arcsec gives 0.0055° × 2.5 = 0.01375°.
                        val size = calculateApparentSizeUseCase.calculate(objectId, position)
                        var targetFov = (size.apparentDiameterArcsec / 3600.0) * 
                                1.1
                        
                        if (objectId == 5) {
                            // Extra margin for Jupiter
                            targetFov *= 1.071374
                        } else if (objectId == 6) {
                            // Saturn is drawn 2.5 times larger to include its rings
                            targetFov *= 2.5
                        }
                        targetFov
                    }
                    else -> null
                }
            }
            if (targetFovDegrees == null) return@launch

            // The range runs from one arcsecond up to 5°, and 5° matches the start of the slider
            // mapping.
            val clampedFov = targetFovDegrees.coerceIn(
                0.0002777777777777778,
                5.0
            )
            val targetProgress = ApparentDiametersScale.diameterToPosition(clampedFov)
            // The animation starts from the slider value now in state, not from the current FOV.
            val currentProgress = mutableUiState.value.sliderValue

            // The selection stays set for the whole animation plus 300 ms, about 900 ms in all.
            mutableUiState.update { it.copy(selectedObjectId = objectId) }
            
            // Start animation
            animateSliderValue(currentProgress, targetProgress, 600L)
            
            // Wait a moment, then clear the selection
            delay(300L)
            mutableUiState.update { it.copy(selectedObjectId = null) }
        }
    }

    /**
     * Each frame calls setScalePosition, which rescales the objects and restarts a recalculation.
     * A 600 ms run makes about 37 frames, and each frame's recalculation cancels the one before.
     */
    private suspend fun animateSliderValue(
        startProgress: Float,
        targetProgress: Float,
        durationMs: Long
    ) {
        val deltaProgress = targetProgress - startProgress
        val startTime = System.currentTimeMillis()
        
        while (true) {
            val timeElapsed = System.currentTimeMillis() - startTime
            if (timeElapsed >= durationMs) {
                break
            }
            // fraction stays in [0, 1) inside the loop, because the loop breaks once the duration
            // is reached.
            val fraction = timeElapsed.toFloat() / durationMs
            // Cubic in-out easing for a smoother motion
            val easedFraction = if (fraction < 0.5f) {
                // For example, fraction 0.25 eases to 0.0625, and 0.75 gives f = 0.5 and 1 −
                // 0.125/2 = 0.9375. Both branches meet at 0.5.
                4f * fraction * fraction * fraction
            } else {
                val f = -2.0 * fraction + 2.0
                1f - (f * f * f).toFloat() / 2f
            }
            
            // deltaProgress can be negative, which moves the slider toward smaller values.
            val currentProgress = startProgress + deltaProgress * easedFraction
            
            setScalePosition(currentProgress)
            delay(16) // About 60 fps
        }
        
        // Finish exactly at target progress
        setScalePosition(targetProgress)
    }

    /**
     * A null result from load leaves the field null, so the next call tries to load again.
     */
    private suspend fun getOrLoadSunBitmap(): Bitmap? {
        if (sunBitmapLight == null) {
            sunBitmapLight = loadSunImageUseCase.load()
        }
        return sunBitmapLight
    }

    /**
     * Persists the dismissal and hides the banner at once. init reads the same key on the next
     * construction.
     */
    override fun reset() {
        UiHelpers.putBooleanPref(
            preferences, "apparent_diameters_info_banner_dismissed", true
        )
        mutableUiState.update { it.copy(showInfoBanner = false) }
        Timber.tag("ApparentDiametersVM").d("Info banner dismissed")
    }

    /**
     * After scope.cancel the scope accepts no new work, so later refresh or selection calls launch
     * nothing.
     */
    override fun clear() {
        scope.cancel()
        renderCache.cache.clear()
        sunBitmapLight = null
    }

    companion object {
        /**
         * Ids 0 to 9 are looked up in solarSystemArray. Only 1 to 8 get rendered bitmaps and 0
         * gets the Sun image.
         */
        private val objectTypeIds = listOf(0, 1, 2, 3, 4, 5, 6, 7, 8, 9)

        /**
         * Returns the object's width as a fraction of the FOV width. For example, Saturn at 18
         * arcsec with a 1° (3600 arcsec) FOV gives 0.005 × 2.5 = 0.0125. A non-positive FOV gives
         * 0.
         */
        fun computeObjectScale(
            objectId: Int,
            apparentDiameterArcsec: Double,
            fovDegrees: Double,
        ): Float {
            if (fovDegrees <= 0.0) return 0.0f
            val fovArcsec = fovDegrees * 3600.0

            var scale = (apparentDiameterArcsec / fovArcsec).toFloat()
            if (objectId == 6) {
                scale *= 2.5f
            }

            return if (scale < 0f) 0.0f else scale
        }

        /**
         * Thresholds are checked from largest to smallest. 3600 arcsec prints "1.00°", 1800 arcsec
         * prints "30.0'", and 40 arcsec prints "40.0\"".
         */
        fun formatAngularSize(arcsec: Double): String {
            return when {
                arcsec >= 3600.0 -> String.format(
                    Locale.getDefault(), "%.2f°", arcsec / 3600.0
                )

                arcsec >= 60.0 -> String.format(
                    Locale.getDefault(), "%.1f'", arcsec / 60.0
                )

                else -> String.format(Locale.getDefault(), "%.1f\"", arcsec)
            }
        }
    }

}
