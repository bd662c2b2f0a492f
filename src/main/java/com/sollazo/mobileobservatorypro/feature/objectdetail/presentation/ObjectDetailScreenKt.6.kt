/*
 * Builds the day and year visibility cards on the object detail screen, each with an info dialog
 * and touch-driven selection over its chart. Every section reads one shared
 * State<ObjectDetailUiState> and shows a loading card until its bar data is non-null. Each section
 * remembers its own selection and dialog flags and passes them to private helpers, which write
 * them from pointer gestures or button clicks. The year chart scrolls sideways, so its touch
 * positions are converted to chart fractions using the same ScrollState that drives the Row.
 */
package com.sollazo.mobileobservatorypro.feature.objectdetail.presentation

import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.gestures.detectDragGesturesAfterLongPress
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.relocation.BringIntoViewRequester
import androidx.compose.foundation.relocation.bringIntoViewRequester
import androidx.compose.foundation.rememberScrollState
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Info
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.sollazo.designsystem.component.DayVisibilityCard
import com.sollazo.designsystem.component.MOAlertDialog
import com.sollazo.designsystem.component.YearVisibilityCard
import com.sollazo.mobileobservatorypro.astronomy.SolarSystemObject
import com.sollazo.mobileobservatorypro.feature.objectdetail.presentation.components.YearVisibilityChart
import com.sollazo.mobileobservatorypro.feature.objectlist.presentation.components.DayVisibilityCanvas
import com.sollazo.mobileobservatory.R

/**
 * Owns the day card's selection and dialog flags, so the canvas helper and the info button only
 * write state they are handed. The bring-into-view requester is attached to the wrapping Box, so a
 * caller holding it can scroll the whole card into view.
 */
@Composable
private fun DayVisibilityInfoDialogSection(
    dayVisibilityBringIntoViewRequester: BringIntoViewRequester,
    showEquipmentSummary: Boolean,
    title: String,
    trailing: String,
    uiState: State<ObjectDetailUiState>,
    infoIconTint: Color,
) {
    // Holds the raw x pixel of the current touch, or null when nothing is selected.
    val selected = remember { mutableStateOf<Float?>(null) }
    val showInfo = remember { mutableStateOf(false) }

    Box(
        modifier = Modifier.bringIntoViewRequester(dayVisibilityBringIntoViewRequester),
    ) {
        DayVisibilityCard(
            title = title,
            subtitle = trailing,
            headerContent = if (showEquipmentSummary) {
                { DayVisibilityTrailingSection(uiState) }
            } else {
                // Without the equipment summary the card gets no header slot at all.
                null
            },
            trailingInfo = { DayVisibilityInfoButton(showInfo, infoIconTint) },
            isLoading = uiState.value.visibilityBarData == null,
            content = if (uiState.value.visibilityBarData != null) {
                { DayVisibilityCanvasSection(selected, uiState) }
            } else {
                // While visibilityBarData is null the card shows loading and has no content, so
                // DayVisibilityCanvasSection only runs with non-null data at that moment.
                null
            },
        )
    }

    // The dialog is always composed; showInfo alone decides whether it shows, and dismissing it
    // resets the flag.
    MOAlertDialog(
        visible = showInfo.value,
        onDismiss = { showInfo.value = false },
        title = stringResource(R.string.day_visibility_info_title),
        body = stringResource(R.string.day_visibility_info_body),
        confirmText = stringResource(android.R.string.ok),
        alignment = TextAlign.Start,
        scrollableBody = true,
        maxHeightDp = 400,
    )
}

/**
 * Declared on ColumnScope, so it can only be called from a lambda with a ColumnScope receiver,
 * such as the header slot above.
 */
@Composable
private fun ColumnScope.DayVisibilityTrailingSection(
    uiState: State<ObjectDetailUiState>,
) {
    // Only the constellation from the UI state is passed to the summary row.
    CometEquipmentSummaryRow(uiState.value.constellation)
}

@Composable
private fun DayVisibilityCanvasSection(
    selectedHourIndex: MutableState<Float?>,
    uiState: State<ObjectDetailUiState>,
) {
    // A press or a drag after a long press selects a position on the canvas.
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .pointerInput(Unit) {
                // Keyed on Unit, so the handler is installed once and keeps writing to the same
                // remembered state. The selection lasts only while the finger is down;
                // tryAwaitRelease suspends until release or cancel, then the value is cleared.
                detectTapGestures(
                    onPress = { offset ->
                        selectedHourIndex.value = offset.x
                        tryAwaitRelease()
                        selectedHourIndex.value = null
                    },
                )
            }
            .pointerInput(Unit) {
                // After a long press, each drag event moves the selection to the pointer's x;
                // ending or cancelling the drag clears it, as the press handler does.
                detectDragGesturesAfterLongPress(
                    onDragEnd = { selectedHourIndex.value = null },
                    onDragCancel = { selectedHourIndex.value = null },
                ) { change, _ ->
                    selectedHourIndex.value = change.position.x
                }
            }
    )
    {
        val visibilityData = uiState.value.visibilityBarData
        val currentTimeDecimal = uiState.value.currentTimeDecimal
        // The unconverted x pixel is passed as selectedIndex; no conversion to an hour happens in
        // this code.
        DayVisibilityCanvas(
            visibilityData = visibilityData,
            currentTimeDecimal = currentTimeDecimal,
            height = 180.dp,
            enabled = true,
            selectedIndex = selectedHourIndex.value,
        )
    }
    
}

/**
 * Tapping only sets the flag; the dialog in DayVisibilityInfoDialogSection reads it and clears it
 * on dismiss.
 */
@Composable
private fun DayVisibilityInfoButton(
    showInfo: MutableState<Boolean>,
    infoIconTint: Color,
) {
    IconButton(onClick = { showInfo.value = true }, modifier = Modifier.size(32.dp)) {
        Icon(
            imageVector = Icons.Filled.Info,
            contentDescription = stringResource(R.string.day_visibility_info_title),
            modifier = Modifier.size(20.dp),
            tint = infoIconTint,
        )
    }
}

/**
 * Computes the chart's pixel geometry once per composition and shares the scroll state between the
 * scrolling Row and the touch mapping.
 */
@Composable
private fun YearVisibilitySection(
    title: String,
    uiState: State<ObjectDetailUiState>,
    infoIconTint: Color,
) {
    // uiState.value is read again for the cast, because a value read through the State getter
    // cannot be smart-cast.
    val isSolitary = uiState.value.celestialObject is SolarSystemObject && (uiState.value.celestialObject as SolarSystemObject).getObjectType() == 1
    // When getObjectType() returns 1 the chart is twice as long, 2400.dp instead of 1200.dp.
    val yearSectionHeight = if (isSolitary) 2400.dp else 1200.dp
    val selectedAltitude = remember { mutableStateOf<Float?>(null) }
    var showInfo by remember { mutableStateOf(false) }

    // Pointer offsets arrive in pixels, so the axis width, column width and chart length are
    // converted from dp here.
    val density = LocalDensity.current
    val axisWidthPx = with(density) { 44.dp.toPx() }
    val colWidthPx = with(density) { 36.dp.toPx() }
    val barHeightPx = with(density) { yearSectionHeight.toPx() }
    // The same ScrollState is passed to horizontalScroll and read by chartFraction, so a touch is
    // mapped in content coordinates, not screen ones.
    val scrollState = rememberScrollState()

    YearVisibilityCard(
        title = title,
        subtitle = stringResource(R.string.year_visibility_description),
        isLoading = uiState.value.yearVisibilityBarData == null,
        trailingInfo = {
            IconButton(onClick = { showInfo = true }, modifier = Modifier.size(32.dp)) {
                Icon(
                    imageVector = Icons.Filled.Info,
                    contentDescription = stringResource(R.string.year_visibility_info_title),
                    modifier = Modifier.size(20.dp),
                    tint = infoIconTint
                )
            }
        },
        content = if (uiState.value.yearVisibilityBarData != null) {
            { YearVisibilityChartContent(barHeightPx, axisWidthPx, colWidthPx, scrollState, selectedAltitude, yearSectionHeight, uiState) }
        } else {
            // A null content slot, paired with isLoading, keeps the chart from composing before
            // yearVisibilityBarData exists.
            null
        },
    )

    // The same dialog pattern as the day card, with the flag held by a delegated var.
    MOAlertDialog(
        visible = showInfo,
        onDismiss = { showInfo = false },
        title = stringResource(R.string.year_visibility_info_title),
        body = stringResource(R.string.year_visibility_info_body),
        confirmText = stringResource(android.R.string.ok),
        alignment = TextAlign.Start,
        scrollableBody = true,
        maxHeightDp = 400,
    )
}

/**
 * Example at density 1 with a 1200.dp chart: the span is 1200 − 44 − 36 = 1120 px, so a touch at x
 * = 100 with 300 px scrolled gives (100 + 300 − 44) / 1120 ≈ 0.318. A touch left of the axis with
 * no scroll gives a negative value, which is clamped to 0.
 */
@Composable
private fun YearVisibilityChartContent(
    barHeightPx: Float,
    axisWidthPx: Float,
    colWidthPx: Float,
    scrollState: ScrollState,
    selectedAltitude: MutableState<Float?>,
    yearSectionHeight: Dp,
    uiState: State<ObjectDetailUiState>,
) {
    // Maps a touch position to a fraction of the chart, taking the horizontal scroll into account.
    fun chartFraction(x: Float): Float =
        ((x + scrollState.value - axisWidthPx) / (barHeightPx - axisWidthPx - colWidthPx)).coerceIn(0f, 1f)

    Box(
        modifier = Modifier
            .fillMaxWidth()
            .pointerInput(Unit) {
                // The handler is installed once, but chartFraction reads scrollState.value at each
                // event, so the fraction follows the current scroll.
                detectTapGestures(
                    onPress = { offset ->
                        selectedAltitude.value = chartFraction(offset.x)
                        tryAwaitRelease()
                        selectedAltitude.value = null
                    },
                )
            }
            .pointerInput(Unit) {
                // Both gesture paths write the same state and clear it to null when the touch ends
                // or is cancelled.
                detectDragGesturesAfterLongPress(
                    onDragEnd = { selectedAltitude.value = null },
                    onDragCancel = { selectedAltitude.value = null },
                ) { change, _ ->
                    selectedAltitude.value = chartFraction(change.position.x)
                }
            }
    )
    {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .horizontalScroll(scrollState),
            horizontalArrangement = Arrangement.Start,
        ) {
            // The chart's width is yearSectionHeight, which is the same length converted to
            // barHeightPx, so chartFraction's span matches the chart drawn here.
            YearVisibilityChart(
                data = uiState.value.yearVisibilityBarData,
                currentMonth = uiState.value.currentMonthIndex,
                currentDay = uiState.value.currentDayOfYear,
                modifier = Modifier.width(yearSectionHeight),
                selectedAltitude = selectedAltitude.value,
            )
        }
    }
    
}
