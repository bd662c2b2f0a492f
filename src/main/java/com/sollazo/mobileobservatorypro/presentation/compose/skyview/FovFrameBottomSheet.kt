/*
 * Shows the field-of-view frame settings sheet with two header buttons and runs a five-step guided
 * tour over it. On entry it loads equipment, forwards the model's centering events to
 * onScrimChange, and starts the tour once equipment with a positive field-of-view width is
 * present, unless the stored "v4_fov_frame_tour_completed" flag is true. Each highlighted element
 * writes its window bounds into local state through onGloballyPositioned, and the tour steps read
 * those states with fallbacks to the sheet's bounds. The overlay step's target is polled from
 * getTargetBounds every 100 ms and cut off at the sheet's top edge by clipRectToSheetTop.
 */
package com.sollazo.mobileobservatorypro.presentation.compose.skyview

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.relocation.BringIntoViewRequester
import androidx.compose.foundation.relocation.bringIntoViewRequester
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Icon
import androidx.compose.material3.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.layout.boundsInWindow
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.zIndex
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import com.sollazo.designsystem.component.GuidedTourOverlay
import com.sollazo.designsystem.component.GuidedTourState
import com.sollazo.designsystem.component.MOSettingsBottomSheet
import com.sollazo.designsystem.component.TourStep
import com.sollazo.designsystem.theme.nightAwareNeutral
import com.sollazo.mobileobservatory.R
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.update

/**
 * sheetBounds is the caller's rect that gets clipped to the measured sheet's top as a fallback
 * highlight, and getTargetBounds is polled only while the tour is visible; if it is null, the
 * overlay step falls back to that clipped rect.
 */
@Composable
fun FovFrameBottomSheet(
    onDismiss: () -> Unit,
    modifier: Modifier = Modifier,
    onScrimChange: (Float) -> Unit = {},
    onDragStart: () -> Unit = {},         // called when user taps the camera icon
    onDragEnd: () -> Unit = {},           // forwarded to the settings content
    sheetBounds: Rect? = null,
    getTargetBounds: (() -> Rect?)? = null,
    model: FovFrameSettingsViewModel = hiltViewModel()
) {
    // Both button colors pass isDark = true, whatever the current system theme is.
    val neutralFrameButtonBg = (Color(0xFF26A69A)).nightAwareNeutral(isDark = true)
    val neutralFrameButtonFg = Color.White.nightAwareNeutral(isDark = true)
    // The hasEquipment flag and the field-of-view width in this state are the keys that restart
    // the tour-start effect below.
    val uiState by model.uiState.collectAsState()
    // Guided tour state
    val tourState by model.tourState.collectAsState()
    // Scroll targets for the individual cards
    val cardEquipScrollTarget = remember { BringIntoViewRequester() }
    // These requesters are attached to the equipment and field-of-view cards and handed to the
    // third and fourth tour steps.
    val cardFoVScrollTarget = remember { BringIntoViewRequester() }

    // Measured bounds used as highlight targets for the tour steps.
    var sheetBoundsState by remember { mutableStateOf<Rect?>(null) }
    // Each rect is in window coordinates and stays null until its element has been laid out once,
    // which is why every tour step has a fallback.
    var enableRowBoundsState by remember { mutableStateOf<Rect?>(null) }
    var setupCardBoundsState by remember { mutableStateOf<Rect?>(null) }
    var geometryCardBoundsState by remember { mutableStateOf<Rect?>(null) }
    var actionRowBoundsState by remember { mutableStateOf<Rect?>(null) }
    var centerTargetBoundsState by remember { mutableStateOf<Rect?>(null) }

    // Keyed on Unit, so the load runs once each time the sheet enters composition.
    LaunchedEffect(Unit) {
        model.loadEquipment()
    }
    // Forward emitted values to onScrimChange
    LaunchedEffect(Unit) {
        // The collect suspends for as long as the sheet is composed and is cancelled when it
        // leaves.
        model.centerFrameEventsFlow.collect { alpha -> onScrimChange(alpha) }
    }

    // Starts the guided tour once equipment with a valid field of view is available.
    LaunchedEffect(uiState.hasEquipment, uiState.fovFrameState.fovWidthDegrees) {
        // The effect restarts when either key changes, for example when the width goes from 0.0 to
        // 1.2 after equipment loads.
        if (uiState.hasEquipment && uiState.fovFrameState.fovWidthDegrees > 0.0) {
            if (!model.preferences.getBoolean("v4_fov_frame_tour_completed", false)) {
                // Skipping an already visible tour keeps a key change during the tour from
                // resetting it to step 0.
                if (!model.mutableTourState.value.isVisible) {
                    // Re-reads the model's current state rather than the values captured at
                    // recomposition, so a tour is not started from stale data.
                    if (model.uiState.value.hasEquipment && model.uiState.value.fovFrameState.fovWidthDegrees > 0.0) {
                        // The frame is switched on and centered before the tour becomes visible.
                        model.setFovFrameEnabled(true)
                        model.centerFrame()
                        model.mutableTourState.update {
                            // totalSteps = 5 matches the five TourStep entries built further down.
                            GuidedTourState(
                                isVisible = true,
                                currentStep = 0,
                                totalSteps = 5
                            )
                        }
                    }
                }
            }
        }
    }

    // Hide a running tour when the sheet leaves the composition.
    DisposableEffect(Unit) {
        // Only visibility is passed, so the other fields fall back to GuidedTourState's defaults.
        onDispose {
            if (model.mutableTourState.value.isVisible) {
                model.mutableTourState.update { GuidedTourState(isVisible = false) }
            }
        }
    }

    // Part of the caller's sheetBounds above the measured sheet; for example a caller rect from 0
    // to 800 with the measured sheet's top at 500 gives 0 to 500.
    val sheetTopBounds = remember(sheetBoundsState, sheetBounds) {
        clipRectToSheetTop(sheetBounds, sheetBoundsState)
    }

    // Keep the overlay step's highlight in sync with the live target bounds, clipped to the sheet top.
    LaunchedEffect(tourState.isVisible, sheetBounds, sheetBoundsState, getTargetBounds) {
        // Clearing the rect when the tour hides keeps an old target from showing when the tour is
        // next shown.
        if (!tourState.isVisible) {
            centerTargetBoundsState = null
            return@LaunchedEffect
        }
        // getTargetBounds is a plain function rather than Compose state, so its value is sampled
        // in a loop that ends only when a key changes or the sheet leaves composition.
        while (true) {
            // A missing or fully covered target gives null here, and the step then uses the
            // clipped caller rect.
            centerTargetBoundsState = clipRectToSheetTop(getTargetBounds?.invoke(), sheetBoundsState)
                ?: sheetTopBounds
            delay(100)
        }
    }

    // The sheet's own measured bounds are the last fallback target for every tour step.
    MOSettingsBottomSheet(
        onDismiss = onDismiss,
        modifier = modifier.onGloballyPositioned { sheetBoundsState = it.boundsInWindow() },
        title = stringResource(R.string.fov_frame_settings),
        width = 0.5f,
        showHandle = false,
        expanded = true,
        leadingAction = {
            Row(
                modifier = Modifier
                    .onGloballyPositioned { actionRowBoundsState = it.boundsInWindow() },
                verticalAlignment = Alignment.CenterVertically
            ) {
                // The camera button dismisses the sheet first and then calls onDragStart.
                Box(
                    modifier = Modifier
                        .size(32.dp)
                        .clip(CircleShape)
                        .background(neutralFrameButtonBg, RectangleShape)
                        .clickable(
                            interactionSource = remember { MutableInteractionSource() },
                            indication = ripple(),
                            onClick = {
                                onDismiss()
                                onDragStart()
                            }
                        ),
                    contentAlignment = Alignment.Center
                ) {
                    Icon(
                        painter = painterResource(com.sollazo.mobileobservatorypro.core.resources.R.drawable.ic_camera),
                        contentDescription = stringResource(R.string.calc_tab_dso_framing),
                        modifier = Modifier.size(20.dp),
                        tint = neutralFrameButtonFg
                    )
                }
                Spacer(Modifier.width(8.dp))
                // The center button calls the same centerFrame that the tour start uses.
                Box(
                    modifier = Modifier
                        .size(32.dp)
                        .clip(CircleShape)
                        .background(neutralFrameButtonBg, RectangleShape)
                        .clickable(
                            interactionSource = remember { MutableInteractionSource() },
                            indication = ripple(),
                            onClick = { model.centerFrame() }
                        ),
                    contentAlignment = Alignment.Center
                ) {
                    Icon(
                        painter = painterResource(com.sollazo.mobileobservatorypro.R.drawable.ic_center_focus),
                        contentDescription = stringResource(R.string.fov_frame_center),
                        modifier = Modifier.size(20.dp),
                        tint = neutralFrameButtonFg
                    )
                }
            }
        },
        content = {
            FovFrameSettingsContent(
                viewModel = model,
                onValueChange = onScrimChange,
                onNavigateToEquipment = onDragEnd,
                optionModifier = Modifier
                    .onGloballyPositioned { enableRowBoundsState = it.boundsInWindow() },
                equipmentModifier = Modifier
                    .bringIntoViewRequester(cardEquipScrollTarget)
                    .onGloballyPositioned { setupCardBoundsState = it.boundsInWindow() },
                fovModifier = Modifier
                    .bringIntoViewRequester(cardFoVScrollTarget)
                    .onGloballyPositioned { geometryCardBoundsState = it.boundsInWindow() }
            )
        }
    )

    // The steps are rebuilt on each recomposition, so they pick up the latest measured bounds.
    if (tourState.isVisible) {
        // List order is the step index order from 0 to 4; the geometry step falls back to the
        // setup card before the whole sheet.
        val tourSteps = listOf(
            TourStep(
                titleResId = R.string.tour_fov_frame_enable_title,
                descriptionResId = R.string.tour_fov_frame_enable_desc,
                targetBounds = enableRowBoundsState ?: sheetBoundsState
            ),
            TourStep(
                titleResId = R.string.tour_fov_frame_overlay_title,
                descriptionResId = R.string.tour_fov_frame_overlay_desc,
                targetBounds = centerTargetBoundsState ?: sheetTopBounds ?: sheetBoundsState
            ),
            TourStep(
                titleResId = R.string.tour_fov_frame_setup_title,
                descriptionResId = R.string.tour_fov_frame_setup_desc,
                targetBounds = setupCardBoundsState ?: sheetBoundsState,
                bringIntoViewRequester = cardEquipScrollTarget
            ),
            TourStep(
                titleResId = R.string.tour_fov_frame_geometry_title,
                descriptionResId = R.string.tour_fov_frame_geometry_desc,
                targetBounds = geometryCardBoundsState ?: setupCardBoundsState ?: sheetBoundsState,
                bringIntoViewRequester = cardFoVScrollTarget
            ),
            TourStep(
                titleResId = R.string.tour_fov_frame_actions_title,
                descriptionResId = R.string.tour_fov_frame_actions_desc,
                targetBounds = actionRowBoundsState ?: sheetBoundsState
            )
        )

        // The maximum zIndex draws the overlay above the sheet in this layout, and step navigation
        // and skipping are handled by the model.
        GuidedTourOverlay(
            state = tourState,
            steps = tourSteps,
            onNext = model::advanceTourStep,
            onPrevious = model::goBackTourStep,
            onDismiss = model::skipTour,
            modifier = Modifier.zIndex(Float.MAX_VALUE)
        )
    }
}

// Clips the target bounds so they end at the top of the sheet; null when nothing of the target stays visible.
fun clipRectToSheetTop(targetBounds: Rect?, sheetBounds: Rect?): Rect? {
    // Returning null lets callers' elvis chains choose their fallback.
    if (targetBounds == null) return null
    val clippedTop = targetBounds.top
    // With no sheet rect the bottom is left as it is, so only an empty target can be rejected.
    val clippedBottom = minOf(targetBounds.bottom, sheetBounds?.top ?: targetBounds.bottom)
    // For example, a target from 600 to 700 against a sheet top at 500 gives a bottom of 500,
    // which is not below 600, so the result is null; a target from 100 to 700 becomes 100 to 500.
    if (clippedBottom <= clippedTop) return null
    // Only the bottom edge is clipped; left, right and top are kept from the target.
    return Rect(
        left = targetBounds.left,
        top = clippedTop,
        right = targetBounds.right,
        bottom = clippedBottom
    )
}
