/*
 * Shows a fullscreen dialog with a year-long twilight diagram for the given date and location. A
 * model passed in by the caller is reused when it is for the same year and a nearby place, and is
 * passed through normalized() when its centerOnMidnight flag differs from nightMode. Otherwise
 * produceState gets a use case through a Hilt entry point and computes the model, moving the
 * dialog from Loading to Ready or Error. The Scaffold body shows a progress indicator, a
 * not-available text or the diagram canvas, depending on that state. In preview mode no entry
 * point is looked up and a synthetic model is drawn instead.
 */
package com.sollazo.mobileobservatorypro.feature.twilight.presentation.components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.produceState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalInspectionMode
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties

import com.sollazo.designsystem.component.MOProgressIndicator
import com.sollazo.designsystem.theme.LocalRedFilterState
import com.sollazo.designsystem.theme.MOTextSizes
import com.sollazo.designsystem.theme.MOTheme
import com.sollazo.designsystem.theme.getAppColor
import com.sollazo.designsystem.theme.nightAwareNeutral
import com.sollazo.mobileobservatory.R
import com.sollazo.mobileobservatorypro.DatePosition
import com.sollazo.mobileobservatorypro.GeoLocation
import com.sollazo.mobileobservatorypro.astronomy.SunObject
import com.sollazo.mobileobservatorypro.feature.twilight.domain.model.DiagramTouchState
import com.sollazo.mobileobservatorypro.feature.twilight.domain.model.TwilightDiagramModel

import dagger.hilt.android.EntryPointAccessors

import java.time.ZoneId

import kotlin.math.sin

import timber.log.Timber

import unnamed.GeneralHelpers

/**
 * The dialog keeps no visibility flag of its own; the back or outside dismiss request and the
 * close button both call onDismiss, so the caller removes it. A null model means the diagram is
 * computed, except in preview.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun TwilightDiagramFullscreenDialog(
    position: DatePosition,
    nightMode: Boolean,
    model: TwilightDiagramModel? = null,
    onDismiss: () -> Unit
) {
    val context = LocalContext.current
    // The application context is both the remember key and the argument for the entry point
    // lookup, so the lookup is not tied to the activity.
    val appContext = context.applicationContext
    // True in IDE previews, where there is no Hilt application to look up, so the dependency path
    // is skipped.
    val isPreview = LocalInspectionMode.current
    val redFilterActive = LocalRedFilterState.current.enabled
    val surfaceContent = nightAwareNeutral(Color.White, true)
    // With the red filter on, the top bar takes the theme background instead of its fixed color.
    val topBarBackground = if (redFilterActive) {
        MaterialTheme.getAppColor().background
    } else {
        Color(0xFF1A1A2E)
    }
    val topBarContent = surfaceContent
    val diagramBackground = if (redFilterActive) {
        Color(0xFF0E0203)
    } else {
        Color(0xFF0F0F1E)
    }
    // Resolved once per application context and remembered; a null entry point makes the producer
    // below keep its initial state.
    val entryPoint = if (isPreview) {
        null
    } else {
        remember(appContext) {
            EntryPointAccessors.fromApplication(
                appContext,
                TwilightLegacyDiagramEntryPoint::class.java
            )
        }
    }
    val title = stringResource(R.string.TwilightDiagram)
    // Builds the resource text followed by the year; for a date in 2025 this is the title plus " -
    // 2025". It is rebuilt only when the year or the string changes.
    val resolvedTitle = remember(position.dateTime.year, title) {
        "$title - ${position.dateTime.year}"
    }

    // Reuse the given model only if it belongs to the same year and a nearby location
    val precalculatedModel = remember(
        position.dateTime.year,
        model,
        position.geoLocation.latitudeDeg,
        position.geoLocation.longitudeDeg,
        position.dateTime.zone.id,
        nightMode
    ) {
        // takeIf yields null when the year differs or the locations fail isClose with a tolerance
        // of 20f, and the dialog then computes its own model. Latitude, longitude, zone and
        // nightMode are remember keys, so any change repeats this check.
        model?.takeIf {
            val existingPosition = it.datePosition
            existingPosition.isSameYear(position) &&
                existingPosition.geoLocation.isClose(position.geoLocation, 20f)
        }?.let {
            // A model whose centerOnMidnight already equals nightMode is used unchanged.
            if (it.centerOnMidnight == nightMode) it else it.normalized()
        }
    }
    // Sets what the first frame shows: the synthetic model in preview, a reusable model as Ready
    // right away, or Loading.
    val initialState = if (isPreview) {
        // Each of the 366 samples has dateX = it / 365f, so the x values run from 0 at index 0 to
        // 1 at index 365.
        val previewModel = TwilightDiagramModel(
            dateX = List(366) { it / 365f },
            sunRiseY = List(366) { 0.3f + 0.1f * sin(it * 0.017f) },
            sunTransitY = List(366) { 0.5f },
            sunAntitransitY = List(366) { 0f },
            sunSetY = List(366) { 0.7f - 0.1f * sin(it * 0.017f) },
            astroMoY = List(366) { 0.2f },
            astroEvY = List(366) { 0.8f },
            nauticalMoY = List(366) { 0.25f },
            nauticalEvY = List(366) { 0.75f },
            civilMoY = List(366) { 0.28f },
            civilEvY = List(366) { 0.72f },
            localHorizonRiseY = List(365) { 0.34f + 0.08f * sin(it * 0.017f) },
            localHorizonSetY = List(365) { 0.66f - 0.08f * sin(it * 0.017f) },
            hasLocalHorizon = true,
            numberOfDaysPerYear = 366,
            datePosition = position,
            centerOnMidnight = true
        ).let { previewModel ->
            if (nightMode) previewModel.normalized() else previewModel
        }
        FullscreenDiagramState.Ready(previewModel)
    } else {
        if (precalculatedModel != null) {
            FullscreenDiagramState.Ready(precalculatedModel)
        } else {
            FullscreenDiagramState.Loading
        }
    }
    // The block restarts, cancelling the run before it, whenever any listed key changes; until it
    // assigns a value, initialState is shown.
    val diagramState = produceState<FullscreenDiagramState>(
        initialValue = initialState,
        position.dateTime.year,
        position.geoLocation.latitudeDeg,
        position.geoLocation.longitudeDeg,
        position.dateTime.zone.id,
        nightMode,
        precalculatedModel,
        entryPoint
    ) {
        // In preview or without an entry point there is nothing to compute, so the initial state
        // stays.
        if (isPreview || entryPoint == null) {
            return@produceState
        }

        // A reusable model skips the use case, and it is also set here when it replaces an earlier
        // computed state.
        if (precalculatedModel != null) {
            value = FullscreenDiagramState.Ready(precalculatedModel)
            return@produceState
        }

        // Reset to Loading first, so a restart after a key change does not keep showing the
        // diagram for the old inputs.
        value = FullscreenDiagramState.Loading
        try {
            val useCase = entryPoint.calculateTwilightDiagramUseCase()
            value = FullscreenDiagramState.Ready(
                useCase.invoke(position, nightMode)
            )
        } catch (e: Exception) {
            // Any exception from the use case is logged under this tag and leads to the Error
            // state instead of leaving the dialog in Loading.
            Timber.tag("TwilightDiagramFullscreen")
                .e(e, "Failed to load fullscreen twilight diagram")
            value = FullscreenDiagramState.Error
        }
    }

    // Without the platform default width and with decorFitsSystemWindows off, the dialog can fill
    // the whole screen.
    Dialog(
        onDismissRequest = onDismiss,
        properties = DialogProperties(
            usePlatformDefaultWidth = false,
            decorFitsSystemWindows = false
        )
    ) {
        Scaffold(
            topBar = {
                TopAppBar(
                    title = {
                        Text(
                            text = resolvedTitle,
                            style = MaterialTheme.typography.titleLarge.copy(
                                fontSize = MOTextSizes.textSize24,
                                color = topBarContent
                            )
                        )
                    },
                    navigationIcon = {
                        IconButton(onClick = onDismiss) {
                            Icon(
                                imageVector = Icons.Filled.Close,
                                contentDescription = stringResource(R.string.Close),
                                tint = topBarContent
                            )
                        }
                    },
                    colors = TopAppBarDefaults.topAppBarColors(
                        containerColor = topBarBackground,
                        titleContentColor = topBarContent,
                        navigationIconContentColor = topBarContent,
                        actionIconContentColor = topBarContent
                    )
                )
            }
        ) { innerPadding ->
            Box(
                modifier = Modifier
                    .fillMaxSize()
                    .background(diagramBackground)
                    .padding(innerPadding)
            ) {
                // The Box applies its background before the inner padding, so the diagram color
                // also fills the padded area under the top bar.
                when (val state = diagramState.value) {
                    FullscreenDiagramState.Loading -> {
                        MOProgressIndicator(
                            modifier = Modifier.align(Alignment.Center)
                        )
                    }
                    // Error shows only a centered not-available text; the dialog offers no retry
                    // apart from changing a key.
                    FullscreenDiagramState.Error -> {
                        Text(
                            text = stringResource(R.string.NotAvailable),
                            style = MaterialTheme.typography.bodyLarge,
                            color = Color.White.copy(alpha = 0.8f),
                            modifier = Modifier.align(Alignment.Center)
                        )
                    }
                    is FullscreenDiagramState.Ready -> {
                        // The canvas receives the same position and nightMode that produced the
                        // model.
                        FullscreenTwilightDiagramCanvas(
                            position = position,
                            nightMode = nightMode,
                            model = state.diagramData,
                            modifier = Modifier.fillMaxSize()
                        )
                    }
                }
            }
        }
    }
}

/**
 * Wraps TwilightDiagramCanvas with touch state held locally. The remember keys are model, position
 * and nightMode, so a new diagram starts with no touch selection.
 */
@Composable
private fun FullscreenTwilightDiagramCanvas(
    position: DatePosition,
    nightMode: Boolean,
    model: TwilightDiagramModel,
    modifier: Modifier = Modifier
) {
    // Created once for this composition and kept across recompositions.
    val sun = remember { SunObject().apply { isSunUp = false } }

    val activeTouchState = remember(model, position, nightMode) {
        mutableStateOf<DiagramTouchState?>(null)
    }
    val touchFrozenDate = remember(model, position, nightMode) {
        mutableStateOf<DiagramTouchState?>(null)
    }
    val touchFrozenDetail = remember(model, position, nightMode) {
        mutableStateOf<DiagramTouchState?>(null)
    }

    // Both callbacks are empty, so nothing in this function writes activeTouchState after it is
    // created, and the canvas always gets null from it.
    TwilightDiagramCanvas(
        model,
        activeTouchState.value,
        position,
        nightMode,
        modifier,
        true,
        true,
        { _, _, _, _ -> },
        {}
    )
}

/**
 * Preview with a fixed date and location; with no model passed, the dialog's own preview branch
 * supplies the synthetic data.
 */
@Preview(showBackground = true)
@Composable
private fun TwilightDiagramFullscreenDialogPreview() {
    MOTheme {
        val previewDate = remember {
            DatePosition(
                GeneralHelpers.findDate(
                    2025,
                    6,
                    21,
                    GeneralHelpers.hms2Ut(0, 0, 0),
                    ZoneId.systemDefault()
                ),
                GeoLocation(48.7, 9.18)
            )
        }
        // nightMode is false here, so the synthetic model is shown as built, without normalized().
        TwilightDiagramFullscreenDialog(
            position = previewDate,
            nightMode = false,
            onDismiss = {}
        )
    }
}
