package com.sollazo.mobileobservatorypro.presentation.components.position

import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.key
import androidx.compose.runtime.mutableDoubleStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.viewinterop.AndroidView

import com.sollazo.mobileobservatorypro.DatePosition
import com.sollazo.mobileobservatorypro.astronomy.MoonDrawProperties
import com.sollazo.mobileobservatorypro.astronomy.MoonPositions
import com.sollazo.mobileobservatorypro.draw.MoonDraw
import com.sollazo.mobileobservatorypro.presentation.components.spiral.PlanetSpiralConfig

import kotlin.math.abs

import timber.log.Timber

import unnamed.MoonDrawViewFactory
import unnamed.MultiCaseLambda

/**
 * Generic Compose component for drawing any planet's moon system.
 * Uses the provided PlanetSpiralConfig to handle planet and moon configuration.
 *
 * @param config - Planet configuration containing planet object, moons, and view parameters
 * @param moonPositions - Calculated moon positions from astronomy calculation
 * @param currentPosition - Current astronomical position (date/time)
 * @param isEastWestFlipped - Whether to flip horizontal orientation
 * @param isNorthSouthFlipped - Whether to flip vertical orientation
 * @param zoomFactor - Zoom factor of the viewport
 * @param offsetX - Horizontal viewport offset
 * @param offsetY - Vertical viewport offset
 * @param resetCounter - Counter that increments when viewport should reset to initial state
 * @param onZoomChanged - Callback when zoom factor changes
 * @param onOffsetChanged - Callback when viewport offset changes
 * @param modifier - Modifier for the AndroidView
 */
@Composable
fun MoonDrawCanvas(
    config: PlanetSpiralConfig,
    moonPositions: MoonPositions?,
    currentPosition: DatePosition?,
    isEastWestFlipped: Boolean,
    isNorthSouthFlipped: Boolean,
    zoomFactor: Float,
    offsetX: Float,
    offsetY: Float,
    resetCounter: Int,
    onZoomChanged: (Float) -> Unit,
    onOffsetChanged: (Float, Float) -> Unit,
    modifier: Modifier = Modifier
) {
    val logTag = config.logTag
    val context = LocalContext.current

    // Get planet name from config (translatable)
    val planetName = stringResource(config.planetNameResId)

    // Create moon draw properties from configuration
    val moonDrawProperties = remember(config, planetName) {
        Timber.tag(logTag).d("Creating MoonDrawProperties for $planetName")

        MoonDrawProperties().apply {
            setup(
                config.planetObject,
                config.planetNameResId,
                config.planetRadiusKm,
                config.scaleFactor,
                config.bitmapWidth
            )
            config.moons.forEach { moonConfig ->
                addMoon(moonConfig.moon, moonConfig.size)
            }
        }
    }

    Timber.tag(logTag)
        .d("MoonDrawCanvas composable called, moonPositions=${moonPositions != null}")

    // State to hold the MoonDraw reference (non-Compose objects)
    // Wrapped in remember to persist across recompositions and reference it in side effects
    val moonDrawRef = remember(config) { mutableStateOf<MoonDraw?>(null) }

    // State to track when we last recalculated the bitmap
    val lastBitmapUpdateJD = remember(config) { mutableDoubleStateOf(0.0) }

    // Effect to reset viewport when reset counter changes
    LaunchedEffect(resetCounter) {
        // Launched effects also run on first composition, so the counter starting at 0 skips a
        // reset on the initial pass.
        if (resetCounter > 0) {
            moonDrawRef.value?.resetViewport()
            Timber.tag(logTag).d("Reset triggered: counter=$resetCounter")
        }
    }

    // Effect to regenerate bitmap once 10 seconds have passed since the last update
    // Or update when viewport changes (zoom/offset) or orientation flags change
    LaunchedEffect(
        moonDrawRef.value,
        moonPositions,
        currentPosition,
        isEastWestFlipped,
        isNorthSouthFlipped,
        zoomFactor,
        offsetX,
        offsetY
    ) {
        // The reference is a key, so this effect runs again once the view factory stores the view;
        // until then it does nothing.
        moonDrawRef.value?.let { moonDraw ->
            currentPosition?.let { position ->
                val jd = position.jd
                // Check if we've moved 10 seconds since last update OR if this is the first time
                val timeElapsed = abs(jd - lastBitmapUpdateJD.doubleValue)
                // 10 s / 86400 s per day = 0.00011574 days. abs() lets stepping back in time also
                // trigger a redraw, and 0.0 marks that no bitmap was drawn yet.
                val mustRegenerateBitmap =
                    // 10 seconds expressed in days
                    timeElapsed >= 0.00011574074074074075 || lastBitmapUpdateJD.doubleValue == 0.0

                if (mustRegenerateBitmap) {
                    // The object is updated to the position before drawing, so the image matches
                    // that date.
                    with(moonDrawProperties.celestialObject) {
                        update(position)
                        moonDrawProperties.maskBitmap = drawImage(
                            context,
                            position,
                            moonDrawProperties.bitmap,
                            moonDrawProperties.pixelBuffer,
                            moonDrawProperties.size,
                            moonDrawProperties.size,
                            0.0f,
                            false
                        )
                    }
                    // Recorded only after the image is drawn; if drawing throws, the next run
                    // tries again.
                    lastBitmapUpdateJD.doubleValue = position.jd
                    Timber.tag(logTag)
                        .d("Updated ${planetName} bitmap for JD=${position.jd}")
                }
            }

            // Update positions
            moonPositions?.let {
                // Null positions leave the previously assigned positions in place.
                moonDraw.moonPositions = it
            }

            // Update viewport properties
            moonDraw.setViewport(zoomFactor, offsetX, offsetY)

            // Update orientation flags BEFORE invalidate
            moonDraw.orientationEastWest = isEastWestFlipped
            // Invalidate comes last so a single redraw sees the new positions, viewport and flags
            // together.
            moonDraw.orientationNorthSouth = isNorthSouthFlipped

            // Invalidate only after all properties are updated
            moonDraw.invalidate()
        }
    }

    // Recreate the view when the configuration changes
    key(config) {
        // The factory gets the zoom and offsets only when the view is created; later changes reach
        // the view through setViewport in the effect above.
        AndroidView(
            factory = MoonDrawViewFactory(
                config,
                moonDrawProperties,
                zoomFactor,
                offsetX,
                offsetY,
                moonDrawRef,
                onZoomChanged,
                onOffsetChanged
            ),
            modifier = modifier,
            update = MultiCaseLambda(27, config, moonPositions)
        )
    }

    // Cleanup when composable is removed
    DisposableEffect(config) {
        MoonDrawCanvasDisposeResult(config)
    }
}
