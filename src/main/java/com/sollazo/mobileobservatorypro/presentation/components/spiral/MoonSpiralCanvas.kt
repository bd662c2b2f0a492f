/*
 * Hosts a MoonSpiralDraw view inside Compose and keeps it in step with the caller's state. Draw
 * properties built from the PlanetSpiralConfig go into the view's constructor. The created view is
 * kept in a state holder so that keyed effects can push spiral data, orientation, visibility and
 * reset requests into it once it exists. Pan, zoom and canvas-size changes flow the other way,
 * from the view through an IAstroDrawListener to the caller's lambdas. A new config rebuilds the
 * properties, clears the stored reference and recreates the view, after which the effects run
 * again against the new instance.
 */
package com.sollazo.mobileobservatorypro.presentation.components.spiral

import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.key
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.viewinterop.AndroidView

import com.sollazo.mobileobservatorypro.DatePosition
import com.sollazo.mobileobservatorypro.astronomy.MoonDrawProperties
import com.sollazo.mobileobservatorypro.astronomy.MoonPositions
import com.sollazo.mobileobservatorypro.draw.MoonSpiralDraw
import com.sollazo.mobileobservatorypro.draw.MoonsSpiralData

import timber.log.Timber

@Composable
fun MoonSpiralCanvas(
    config: PlanetSpiralConfig,
    spiralData: List<MoonPositions>,
    currentDate: DatePosition?,
    orientationEastWest: Boolean,
    showVisibility: Boolean,
    resetCounter: Int,
    onZoomFactorChanged: (Float) -> Unit,
    onOffsetsChanged: (xOffset: Float, yOffset: Float) -> Unit,
    onCanvasSizeChanged: (Int, Int) -> Unit,
    modifier: Modifier = Modifier
) {
    val tag = config.logTag
    val context = LocalContext.current
    val planetName = stringResource(config.planetNameResId)

    // Create MoonDrawProperties when configuration changes
    val drawProperties = remember(config, planetName) {
        Timber.tag(tag).d("Creating MoonDrawProperties for $planetName")
        // The planet data is set up first, then each MoonConfig adds one moon with its drawn size;
        // an empty moons list leaves only the planet setup.
        MoonDrawProperties().apply {
            setup(
                planetObject = config.planetObject,
                planetNameResId = config.planetNameResId,
                planetRadiusKm = config.planetRadiusKm,
                scaleMoon = config.scaleFactor,
                widthPictures = config.bitmapWidth
            )
            // Add all configured moons with their specific sizes
            config.moons.forEach { moonConfig ->
                addMoon(moonConfig.moon, moonConfig.size)
            }
        }
    }

    Timber.tag(tag).d("MoonSpiralCanvas composable called, spiralData size=${spiralData.size}")

    // Hold the MoonSpiralDraw instance reference locally within the composable
    val drawInstance = remember(config) { mutableStateOf<MoonSpiralDraw?>(null) }

    // Effect to handle resetCounter changes by resetting pan and zoom
    LaunchedEffect(resetCounter) {
        // A counter of zero does nothing, so a first composition with zero leaves pan and zoom
        // untouched. Each later change resets the offsets to 0,0 and the zoom to 1, then redraws.
        // If the view does not exist yet, the reset is skipped but still logged.
        if (resetCounter > 0) {
            drawInstance.value?.let {
                it.xOffset = 0.0f
                it.yOffset = 0.0f
                it.zoomFactor = 1.0f
                it.invalidate()
            }
            Timber.tag(tag).d("Reset triggered: counter=$resetCounter")
        }
    }

    // Effect to update the draw instance when data or relevant state changes
    LaunchedEffect(drawInstance.value, spiralData, currentDate) {
        // Keying on drawInstance.value makes this effect run again once the factory stores the
        // view, so data passed in before the view existed still reaches it. A null date or an
        // empty list leaves the view's previous spiral data in place.
        if (drawInstance.value != null && currentDate != null) {
            // Update spiral data if available
            if (spiralData.isNotEmpty()) {
                // The list is copied into a new ArrayList, so the view holds its own list rather
                // than the caller's.
                drawInstance.value!!.setMoonsSpiralData(
                    MoonsSpiralData(currentDate, ArrayList(spiralData))
                )
                Timber.tag(tag).d("Updated spiral data: ${spiralData.size} time steps")
            }
        }
    }

    // Effect to update orientation and visibility
    LaunchedEffect(drawInstance.value, orientationEastWest, showVisibility) {
        // Like the data effect, this waits for the view to exist. Orientation and visibility are
        // set together, so one invalidate redraws for both.
        if (drawInstance.value != null) {
            drawInstance.value!!.setOrientationEastWest(orientationEastWest)
            drawInstance.value!!.setShowVisibility(showVisibility)
            drawInstance.value!!.invalidate()
            Timber.tag(tag).d("Updated orientation EW=$orientationEastWest, visibility=$showVisibility")
        }
    }

    // Recreate the view whenever the configuration changes
    key(config) {
        // key(config) discards the old view and runs the factory again for a new config. This
        // matches the remember(config) holder, which starts back at null.
        AndroidView(
            modifier = modifier,
            factory = { ctx ->
                Timber.tag(tag).d("Factory: Creating MoonSpiralDraw instance")

                // Create the MoonSpiralDraw instance
                val drawListener = object : IAstroDrawListener {
                    // Each callback logs, then forwards its arguments unchanged to the lambda of
                    // the same name that was passed to this composable.
                    override fun onZoomFactorChanged(zoomFactor: Float) {
                        Timber.tag(tag).d("onZoomFactorChanged: $zoomFactor")
                        onZoomFactorChanged.invoke(zoomFactor)
                    }

                    override fun onOffsetsChanged(xOffset: Float, yOffset: Float) {
                        Timber.tag(tag).d("onOffsetsChanged: x=$xOffset, y=$yOffset")
                        onOffsetsChanged.invoke(xOffset, yOffset)
                    }

                    override fun onCanvasSizeChanged(width: Int, height: Int) {
                        Timber.tag(tag).d("onCanvasSizeChanged: ${width}x$height")
                        onCanvasSizeChanged.invoke(width, height)
                    }
                }

                MoonSpiralDraw(
                    context = ctx,
                    properties = drawProperties,
                    listener = drawListener
                ).also {
                    // Writing the state here triggers recomposition, which restarts the effects
                    // keyed on drawInstance.value with the new view.
                    drawInstance.value = it
                    Timber.tag(tag).d("Factory: MoonSpiralDraw instance created and stored.")
                }
            },
            update = { view: MoonSpiralDraw ->
                // When the 'update' block runs, the 'view' is the created instance.
                // The dependent LaunchedEffects will handle setting all the data
                // once the instance is available in drawInstance.value.

                Timber.tag(tag).d("AndroidView update() called - spiralData size: ${spiralData.size}")
            }
        )
    }

    // Because it is keyed on config, this dispose log also runs when the config changes, not only
    // when the composable leaves composition.
    DisposableEffect(config) {
        onDispose {
            Timber.tag(tag).d("MoonSpiralCanvas disposed")
        }
    }
}
