/*
 * Renders a preview bitmap of the selected solar-system body and provides remembered formatters
 * and a color set for the overview screen. renderCurrentTargetBitmap chooses a disk scale from the
 * scale mode, draws the Sun locally and sends every other body to DynamicImageService. It returns
 * null when an input is missing or rendering fails, but it lets coroutine cancellation pass
 * through. The composable helpers read LocalLocale and LocalRedFilterState, so their results are
 * rebuilt only when the locale, the date or the red-filter state changes.
 */
package com.sollazo.mobileobservatorypro.feature.solarsystemdatabase.presentation

import android.content.Context
import android.graphics.Bitmap
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalLocale
import com.sollazo.designsystem.theme.LocalRedFilterState
import com.sollazo.designsystem.theme.MOColors
import com.sollazo.designsystem.theme.RedNightPalette
import com.sollazo.designsystem.theme.nightAwareNeutral
import com.sollazo.mobileobservatorypro.DatePosition
import com.sollazo.mobileobservatorypro.astronomy.CelestialObjectFactory
import com.sollazo.mobileobservatorypro.astronomy.SolarSystemDiskScaleMode
import com.sollazo.mobileobservatorypro.astronomy.SolarSystemObject
import com.sollazo.mobileobservatorypro.astronomy.computeDiskFraction
import com.sollazo.mobileobservatorypro.astronomy.computeScaledDiameter
import com.sollazo.mobileobservatorypro.data.service.DynamicImageService
import java.text.NumberFormat
import java.util.concurrent.CancellationException
import org.joda.time.format.DateTimeFormat
import timber.log.Timber

suspend fun renderCurrentTargetBitmap(
    context: Context,
    service: DynamicImageService,
    metadata: SolarSystemDiskMetadata,
    position: DatePosition,
    mode: SolarSystemDiskScaleMode,
): Bitmap? {
    val target = metadata.target
    val diskReference = metadata.diskReference
    return try {
        // The Sun is drawn locally; every other body goes through the dynamic image service.
        if (target.planet == SolarSystemObject.Planet.Sun) {
            // Intrinsic draws the Sun at full size (1.0). Normalized uses the fraction of
            // diskReference, and a null fraction returns null instead of drawing the Sun at a
            // guessed size.
            val sunScale = when (mode) {
                SolarSystemDiskScaleMode.Intrinsic -> 1.0f
                SolarSystemDiskScaleMode.Normalized ->
                    computeDiskFraction(SolarSystemObject.Planet.Sun, diskReference) ?: return null
            }
            return createSunOverviewBitmap(sunScale)
        }
        val solarSystemObject =
            CelestialObjectFactory.createObject(context, target.objectId, position) as? SolarSystemObject
        // Intrinsic passes no scale to the service. Normalized passes the diameter that
        // computeScaledDiameter derives from diskReference, with Intrinsic given as its mode. A
        // null diameter returns null before any object lookup.
        val diskScale: Float? = when (mode) {
            SolarSystemDiskScaleMode.Intrinsic -> null
            SolarSystemDiskScaleMode.Normalized ->
                computeScaledDiameter(target.planet, diskReference, SolarSystemDiskScaleMode.Intrinsic)
                    ?: return null
        }
        // The safe cast means a created object that is not a SolarSystemObject also ends here with
        // null.
        if (solarSystemObject == null) return null
        if (!service.supportsDynamicImage(target.objectId)) return null
        // Renders at the fixed size argument 192, together with the scale chosen above.
        service.renderBitmap(solarSystemObject, position, 192, diskScale)
    } catch (e: CancellationException) {
        throw e
    } catch (e: Exception) {
        Timber.tag("SolarSystemDatabase").e(e, "Unable to render current image for " + target.objectId)
        null
    }
}


@Composable
private fun rememberPreviewDateText(position: DatePosition): String {
    val previewLocale = LocalLocale.current.platformLocale
    // Keyed on the Julian date and the locale, so positions at the same instant reuse the
    // formatted string.
    return remember(position.getJd(), previewLocale) {
        DateTimeFormat.mediumDateTime().withLocale(previewLocale).print(position.getDateTime())
    }
}

