/*
 * Composables for the solar system database screen. They switch between an overview tab and an
 * object browser, and show a card with an orbit preview whose date can be moved away from the
 * current date. The tabbed content reads the selected tab from the UI state and reports tab
 * changes through onEvent. The card keeps its own state for the preview mode, the scale choice,
 * the base date and the day offset, and derives the shown date from them. Two launched effects
 * share a conflated channel: one refreshes the rendered planet disks when the date or scale
 * changes, and the other processes disk requests.
 */
package com.sollazo.mobileobservatorypro.feature.solarsystemdatabase.presentation

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalInspectionMode
import androidx.compose.ui.res.stringResource
import com.sollazo.designsystem.component.MOCard
import com.sollazo.designsystem.component.MOTabRow
import com.sollazo.mobileobservatory.R
import com.sollazo.mobileobservatorypro.DatePosition
import com.sollazo.mobileobservatorypro.astronomy.SolarSystemDiskScaleMode
import com.sollazo.mobileobservatorypro.di.DynamicImageServiceEntryPoint
import com.sollazo.mobileobservatorypro.feature.solarsystemdatabase.domain.model.SolarSystemDatabaseOverview
import com.sollazo.mobileobservatorypro.managers.JDPositionManager
import com.sollazo.mobileobservatorypro.skyviewopengl.MinorPlanetBrightnessMode
import com.sollazo.mobileobservatorypro.skyviewopengl.MinorPlanetPopulationMode
import dagger.hilt.android.EntryPointAccessors
import kotlinx.coroutines.channels.Channel
import kotlin.math.roundToInt
import org.joda.time.DurationFieldType
import timber.log.Timber


@Composable
private fun SolarSystemDateDrivenOverviewCard(
    overview: SolarSystemDatabaseOverview,
    colors: SolarSystemOverviewColors,
    jdPositionManager: JDPositionManager,
) {
    val context = LocalContext.current
    val inspectionMode = LocalInspectionMode.current
    // The service is resolved once for each context and inspection-mode pair. In inspection mode
    // no lookup is made. A failed lookup is logged and yields null, and the card still renders
    // without images.
    val dynamicImageService = remember(context, inspectionMode) {
        if (inspectionMode) {
            null
        } else {
            runCatching {
                EntryPointAccessors.fromApplication(
                    context.applicationContext,
                    DynamicImageServiceEntryPoint::class.java,
                ).dynamicImageService()
            }.onFailure { throwable ->
                Timber.tag("SolarSystemDatabase").e(throwable, "Unable to access DynamicImageService")
            }.getOrNull()
        }
    }
    // These are plain remember states, so the preview mode and scale choice last across
    // recompositions but are lost if this composable leaves composition.
    val previewMode = remember { mutableStateOf(SolarSystemOrbitPreviewMode.Inner) }
    val useIntrinsicScale = remember { mutableStateOf(false) }
    val previewScaleMode = if (useIntrinsicScale.value) {
        SolarSystemDiskScaleMode.Intrinsic
    } else {
        SolarSystemDiskScaleMode.Normalized
    }
    // The base date is copied from the manager once for each manager instance, and a default
    // DatePosition is used when no copy is available. Later changes in the manager are not picked
    // up unless basePosition is reassigned.
    val basePosition = remember(jdPositionManager) {
        mutableStateOf(
            jdPositionManager.getDatePositionCopy() ?: DatePosition(),
        )
    }
    val dayOffset = remember { mutableFloatStateOf(0f) }
    // The slider can move the preview date by up to one year in the Inner mode and by up to ten
    // years in the Outer mode.
    val maxOffsetDays = when (previewMode.value) {
        SolarSystemOrbitPreviewMode.Inner -> 365
        SolarSystemOrbitPreviewMode.Outer -> 3650
    }
    // Keep the slider offset within the range allowed by the current preview mode.
    val clampedOffset = dayOffset.floatValue.coerceIn(-maxOffsetDays.toFloat(), maxOffsetDays.toFloat())
    // For example, a raw offset of 400.6 becomes 365 in the Inner mode but 401 in the Outer mode.
    // Going back to Inner clamps it again without changing the stored slider value.
    val offsetDays = clampedOffset.roundToInt()
    // The date is copied before the days are added, so basePosition is never changed. Keying on
    // the rounded day count means slider moves of less than a day do not build a new date.
    val datePosition = remember(basePosition.value, offsetDays) {
        val position = basePosition.value.copy()
        position.add(DurationFieldType.days(), offsetDays)
        position
    }
    // The camera preset and drawing options are rebuilt only when the preview mode changes.
    val previewPresetConfig = remember(previewMode.value) {
        SolarSystemOrbitPreviewConfig(
            mode = previewMode.value,
            previewConfig = when (previewMode.value) {
                SolarSystemOrbitPreviewMode.Inner -> closeCameraState
                SolarSystemOrbitPreviewMode.Outer -> farCameraState
            },
            drawStars = false,
            drawReferenceAxes = true,
            drawReferenceGrid = false,
            showOrbits = true,
            showPlanetLabels = false,
            orbitLineWidth = 1.35f,
            minorPlanetPopulation = MinorPlanetPopulationMode.BRIGHT_LIST,
            minorPlanetBrightnessMode = MinorPlanetBrightnessMode.OFFSET,
            minorPlanetFainterThanMagnitude = 2f,
            minorPlanetBrighterThanMagnitude = 2f,
        )
    }
    val previewDateText = rememberPreviewDateText(datePosition)
    // The metadata is recomputed when the targets or the Julian date change.
    val initialDiskMetadata = remember(overview.targets, datePosition.jd) {
        buildDiskMetadata(
            context.applicationContext,
            overview.targets,
            datePosition,
        )
    }
    // This state is keyed only on the targets. It is seeded from the metadata present at that
    // time, and later date changes reach it only through the refresh effect below. A disk starts
    // out as loading only when an image service exists.
    val renderedDisks = remember(overview.targets) {
        mutableStateOf(
            initialDiskMetadata.map { diskMetadata ->
                RenderedSolarSystemDiskState(
                    metadata = diskMetadata,
                    isLoading = dynamicImageService != null,
                )
            },
        )
    }
    // A conflated channel keeps at most one pending signal, so many requests collapse into a
    // single one. A new channel is created whenever the targets change.
    val diskRequestChannel = remember(overview.targets) {
        Channel<Unit>(Channel.CONFLATED)
    }
    // The channel is closed when it is replaced or when the card leaves composition.
    DisposableEffect(diskRequestChannel) {
        onDispose {
            diskRequestChannel.close()
        }
    }
    // The refresh effect restarts, and its previous run is cancelled, whenever the targets, the
    // Julian date, the service or the scale mode changes.
    LaunchedEffect(overview.targets, datePosition.jd, dynamicImageService, previewScaleMode) {
        refreshRenderedDisks(
            context = context,
            overview = overview,
            datePosition = datePosition,
            dynamicImageService = dynamicImageService,
            diskRequestChannel = diskRequestChannel,
            previewScaleMode = previewScaleMode,
            renderedDisks = renderedDisks,
        )
    }
    // Request processing runs in its own effect. It is not keyed on the date, so slider moves do
    // not restart the consumer of the channel.
    LaunchedEffect(overview.targets, dynamicImageService, diskRequestChannel) {
        processDiskRequests(
            dynamicImageService = dynamicImageService,
            diskRequestChannel = diskRequestChannel,
            context = context,
            renderedDisks = renderedDisks,
        )
    }
    MOCard(
        title = stringResource(R.string.solar_system_database_preview_title),
        subtitle = stringResource(R.string.solar_system_database_preview_subtitle),
        containerColor = colors.cardBackground,
        titleContentColor = colors.cardTitleBackground,
    ) {
        // The mutable state holders are passed down so the card content can change the mode,
        // offset, scale and base date directly.
        SolarSystemDateDrivenOverviewCardContent(
            colors = colors,
            previewDateText = previewDateText,
            offsetDays = offsetDays,
            basePosition = basePosition,
            jdPositionManager = jdPositionManager,
            datePosition = datePosition,
            previewPresetConfig = previewPresetConfig,
            renderedDisks = renderedDisks,
            previewScaleMode = previewScaleMode,
            previewMode = previewMode,
            dayOffset = dayOffset,
            useIntrinsicScale = useIntrinsicScale,
        )
    }
}
