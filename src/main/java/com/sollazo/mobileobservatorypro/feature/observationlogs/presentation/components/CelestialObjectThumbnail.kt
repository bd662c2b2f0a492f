/*
 * Shows a square, rounded thumbnail for a logged object. A LaunchedEffect keyed on name and
 * timestamp clears two image states. It then fills one of them on a background dispatcher: a
 * drawable id for non-dynamic objects, or a bitmap from the dynamic image service for solar system
 * and comet ids, computed at the log's timestamp when one is given. The Box reads those states in
 * a fixed priority order and recomposes when the effect writes them. If nothing resolves, it falls
 * back to a bundled planet image or an emoji picked by objectType.
 */
package com.sollazo.mobileobservatorypro.feature.observationlogs.presentation.components

import android.graphics.Bitmap
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.sollazo.designsystem.component.rememberMOStableImageBitmap
import com.sollazo.designsystem.theme.MOTheme
import com.sollazo.designsystem.theme.nightAwareNeutral
import com.sollazo.mobileobservatorypro.astronomy.CelestialObjectFactory
import com.sollazo.mobileobservatorypro.astronomy.CometObject
import com.sollazo.mobileobservatorypro.astronomy.SolarSystemObject
import com.sollazo.mobileobservatorypro.astronomy.resolveImageResource
import com.sollazo.mobileobservatorypro.data.service.DynamicImageService
import com.sollazo.mobileobservatorypro.di.DynamicImageServiceEntryPoint
import com.sollazo.mobileobservatorypro.di.WidgetEntryPoint
import dagger.hilt.android.EntryPointAccessors
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import timber.log.Timber

/**
 * timestamp is epoch milliseconds for the log entry; null means the object's position is taken at
 * the current date rather than at the time of observation.
 */
@Composable
fun CelestialObjectThumbnail(
    objectName: String,
    objectType: String,
    modifier: Modifier = Modifier,
    size: Dp = 80.dp,
    timestamp: Long? = null,
) {
    val context = LocalContext.current

    // Dynamic image state
    val dynamicImage = remember(objectName, timestamp) { mutableStateOf<Bitmap?>(null) }
    // Zero means no static drawable is known, which is why the render branch tests for a value
    // above zero.
    val staticImageRes = remember(objectName) { mutableIntStateOf(0) }
    // Exact match of objectName against each planet's objectId; a non-null result feeds the third
    // render branch even when both loads fail.
    val planet = SolarSystemObject.Planet.entries.find { it.objectId == objectName }

    // Check if this is a dynamic object
    val isDynamicObject =
        CelestialObjectFactory.isSolarSystemId(objectName) ||
                CelestialObjectFactory.isCometId(objectName)

    // Load image based on object type
    LaunchedEffect(objectName, timestamp) {
        // Both states are cleared before loading so a thumbnail reused for another object or time
        // does not keep showing the previous image.
        dynamicImage.value = null
        staticImageRes.intValue = 0

        // Position lookup, object creation and bitmap work run off the main thread; the state
        // writes inside are picked up by the next recomposition.
        withContext(Dispatchers.Default) {
            try {
                val appContext = context.applicationContext

                if (!isDynamicObject) {
                    // If no current date position is available, the effect ends here with both
                    // states cleared, so only the planet or symbol fallback can show.
                    val position = EntryPointAccessors.fromApplication(
                        appContext,
                        WidgetEntryPoint::class.java,
                    ).jdPositionManager().getCurrentDatePosition() ?: return@withContext
                    // For non-dynamic objects (stars, galaxies, nebulae, etc.), load static image
                    val tempObject = CelestialObjectFactory.createCelestialObjectAtDate(
                        appContext,
                        objectName,
                        position,
                    )
                    if (tempObject != null) {
                        // This is the only path that writes staticImageRes; dynamic objects never
                        // get a drawable id from here.
                        staticImageRes.intValue = resolveImageResource(appContext, position, tempObject)
                    }
                    // Returning here keeps non-dynamic objects from reaching the dynamic image
                    // service.
                    return@withContext
                }

                val dynamicImageServiceEntryPoint = EntryPointAccessors.fromApplication(
                    appContext,
                    DynamicImageServiceEntryPoint::class.java,
                )
                val position = EntryPointAccessors.fromApplication(
                    appContext,
                    WidgetEntryPoint::class.java,
                ).jdPositionManager().getCurrentDatePosition() ?: return@withContext

                // Use the log's timestamp if provided, otherwise use current position
                val targetPosition = if (timestamp != null) {
                    // The timestamp is applied to position.copy() rather than to position itself,
                    // and computeJD runs after setMillis so the date used matches the log time.
                    position.copy().apply {
                        setMillis(timestamp)
                        computeJD()
                    }
                } else {
                    position
                }

                // The service is obtained only after the position check, so a missing position
                // skips it entirely.
                val dynamicImageService = dynamicImageServiceEntryPoint.dynamicImageService()

                // Try to load dynamic image for solar system objects
                var generatedBitmap: Bitmap? = null

                // Branch order matters: the exact sun id is tested before the general celestial-id
                // check, and comet ids are handled only if the earlier checks did not match.
                when {
                    // This single id uses a stored sun image instead of a generated one.
                    objectName == "ID10SolarSystem0" -> {
                        generatedBitmap = dynamicImageService.loadSunImage()
                    }

                    DynamicImageService.isCelestialObjectId(objectName) -> {
                        // The safe cast yields null for anything that is not a SolarSystemObject,
                        // which leaves generatedBitmap null.
                        val obj = CelestialObjectFactory.createCelestialObjectAtDate(
                            appContext,
                            objectName,
                            targetPosition,
                        ) as? SolarSystemObject

                        if (obj != null) {
                            generatedBitmap = dynamicImageService.generatePlanetBitmap(
                                obj,
                                targetPosition,
                                256,
                            )
                        }
                    }

                    CelestialObjectFactory.isCometId(objectName) -> {
                        val obj = CelestialObjectFactory.createCelestialObjectAtDate(
                            appContext,
                            objectName,
                            targetPosition,
                        ) as? CometObject

                        // A missing comet object or a blank English name skips loading and leaves
                        // the bitmap null.
                        obj?.getEnglishName()?.takeIf { it.isNotBlank() }?.let { name ->
                            generatedBitmap = dynamicImageService.loadCometImage(name)
                        }
                    }
                }

                // Assigned even when null, so a failed generation drops the render to the static,
                // planet or symbol branches.
                dynamicImage.value = generatedBitmap
            } catch (e: Exception) {
                // Any exception is only logged; the states keep their cleared values and the
                // fallbacks render.
                Timber.tag("CelestialObjectThumbnail").e(
                    "Failed to load image for $objectName",
                    e,
                )
            }
        }
    }

    // Recomputed from the bitmap state on each recomposition; a null here sends rendering past the
    // first branch.
    val imageBitmap = rememberMOStableImageBitmap(dynamicImage.value)
    Box(
        modifier = modifier
            .size(size)
            .clip(RoundedCornerShape(8.dp))
            .background(Color(0xFF101622).nightAwareNeutral(true), RectangleShape),
        contentAlignment = Alignment.Center,
    ) {
        // Only the first matching branch draws, so a generated bitmap always wins over a drawable,
        // and a drawable wins over the bundled planet image.
        when {
            // Priority 1: Dynamic image for solar system objects (planets, sun, comet)
            imageBitmap != null -> {
                // Crop fills the whole square and may trim the edges of the generated image.
                androidx.compose.foundation.Image(
                    bitmap = imageBitmap,
                    contentDescription = null,
                    modifier = Modifier.size(size),
                    contentScale = ContentScale.Crop,
                )
            }

            // Priority 2: Static image for deep sky objects (nebula, galaxy, moon, etc.)
            staticImageRes.intValue > 0 -> {
                // Fit keeps the whole drawable visible inside the square, possibly leaving
                // background margins.
                androidx.compose.foundation.Image(
                    painter = painterResource(id = staticImageRes.intValue),
                    contentDescription = null,
                    modifier = Modifier.size(size),
                    contentScale = ContentScale.Fit,
                )
            }

            // Priority 3: Solar system planet images (fallback)
            planet != null -> {
                // The bundled image id comes from the matched planet entry, not from objectType.
                val imageResId = planet.imageResId
                androidx.compose.foundation.Image(
                    painter = painterResource(id = imageResId),
                    contentDescription = null,
                    modifier = Modifier.size(size),
                    contentScale = ContentScale.Crop,
                )
            }

            // Priority 4: Symbol fallback
            else -> {
                // objectType is lowercased so "Planet" and "planet" match the same case; any type
                // not listed shows the default symbol.
                val symbol = when (objectType.lowercase()) {
                    "planet" -> "\uD83E\uDE90" // Planet (Saturn)
                    "sun" -> "☀\uFE0F" // Sun
                    "moon" -> "\uD83C\uDF19" // Moon
                    "asteroid" -> "\uD83E\uDEA8" // Asteroid
                    "minor planet" -> "\uD83E\uDEA8" // Asteroid
                    "artificial satellite" -> "\uD83D\uDEF0\uFE0F" // Satellite
                    "comet" -> "☄\uFE0F" // Comet
                    "globular cluster" -> "✨" // Globular cluster
                    "open cluster", "cluster" -> "✨" // Open cluster
                    "nebula" -> "\uD83D\uDCAB" // Nebula
                    "meteor shower" -> "\uD83D\uDCAB"
                    "galaxy" -> "\uD83C\uDF0C" // Galaxy
                    "double star", "variable star", "star", "constellation" -> "⭐"
                    "satellite" -> "\uD83D\uDEF0\uFE0F"
                    else -> "\uD83D\uDD2D" // Default telescope icon
                }

                // displaySmall sizes the emoji large enough to fill most of the thumbnail.
                Text(
                    text = symbol,
                    style = MaterialTheme.typography.displaySmall,
                )
            }
        }
    }
}

@Preview
@Composable
private fun CelestialObjectThumbnailPlanetPreview() {
    // Wrapped in MOTheme(true), the same flag passed to nightAwareNeutral for the background.
    MOTheme(true) {
        CelestialObjectThumbnail(
            objectName = "Mars",
            objectType = "Planet",
        )
    }
}

@Preview
@Composable
private fun CelestialObjectThumbnailNebulaPreview() {
    MOTheme(true) {
        // A nebula-typed sample that shows the symbol fallback whenever no image resolves for
        // "M42".
        CelestialObjectThumbnail(
            objectName = "M42",
            objectType = "Nebula",
        )
    }
}
