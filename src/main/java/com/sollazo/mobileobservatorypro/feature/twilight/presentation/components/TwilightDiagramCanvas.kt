/*
 * Renders the twilight diagram in a Compose Canvas whose draw lambda is a TwilightDiagramDrawer
 * built from the model, night mode, date position and touch state. Sizing either fills the parent
 * for fullscreen or uses full width at a fixed aspect ratio. With touch enabled, each gesture
 * reports pointer positions with the canvas size through onDrag and ends with onTap. A new state
 * passed back in rebuilds the drawer and redraws.
 */
package com.sollazo.mobileobservatorypro.feature.twilight.presentation.components

import androidx.compose.foundation.Canvas
import androidx.compose.foundation.gestures.awaitEachGesture
import androidx.compose.foundation.gestures.awaitFirstDown
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.pointer.PointerEventPass
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.tooling.preview.Preview
import com.sollazo.mobileobservatorypro.DatePosition
import com.sollazo.mobileobservatorypro.feature.twilight.domain.model.DiagramTouchState
import com.sollazo.mobileobservatorypro.feature.twilight.domain.model.TwilightDiagramModel
import kotlin.math.sin

/**
 * Stateless Canvas composable for rendering the twilight diagram.
 * Drawing is delegated to [TwilightDiagramDrawer]; touch interactions are handled here without holding state.
 *
 * @param model The diagram data model
 * @param state The current touch state (nullable)
 * @param modifier Modifier to be applied to the Canvas
 * @param enableTouch Whether to enable draggable touch interactions
 * @param fullSize If true, the diagram will fill the available space (for fullscreen mode)
 * @param onDrag Callback when the user touches or drags on the diagram (enableTouch must be true)
 * @param onTap Callback when all pointers have been released at the end of a gesture (enableTouch must be true)
 */
@Composable
fun TwilightDiagramCanvas(
    model: TwilightDiagramModel,
    state: DiagramTouchState?,
    position: DatePosition?,
    nightMode: Boolean,
    modifier: Modifier = Modifier,
    enableTouch: Boolean = false,
    fullSize: Boolean = false,
    onDrag: (x: Float, y: Float, w: Float, h: Float) -> Unit = { _, _, _, _ -> },
    onTap: () -> Unit = {}
) {
    val context = LocalContext.current
    val density = LocalDensity.current.density

    // Fill the available space in fullscreen mode, otherwise use a fixed aspect ratio
    val aspectRatioModifier = if (fullSize) {
        Modifier.fillMaxSize()
    } else {
        // The aspect ratio is width over height, so the diagram is about 1.5 times as wide as it
        // is tall.
        Modifier.fillMaxWidth().aspectRatio(1.4957266f)
    }

    // Build the pointer input modifier only when touch is enabled
    val touchModifier = if (enableTouch) {
        // Keyed on Unit, so the gesture coroutine starts once and keeps running across
        // recompositions instead of restarting.
        Modifier.pointerInput(Unit) {
            awaitEachGesture {
                // requireUnconsumed = false lets a gesture begin even when another handler has
                // already consumed the down event.
                val down = awaitFirstDown(requireUnconsumed = false)
                // Size is sent with every position so the receiver can turn pixels into diagram
                // fractions, e.g. x = 300 on a 600 px wide canvas is 0.5.
                onDrag(down.position.x, down.position.y, size.width.toFloat(), size.height.toFloat())
                do {
                    val event = awaitPointerEvent(PointerEventPass.Main)
                    // Only the first pointer in each event drives the drag; extra fingers just
                    // keep the gesture going.
                    val dragged = event.changes.firstOrNull()
                    if (dragged != null && dragged.pressed) {
                        onDrag(dragged.position.x, dragged.position.y, size.width.toFloat(), size.height.toFloat())
                        // Consuming the move means handlers that check consumption, such as
                        // scrolling parents, ignore it.
                        dragged.consume()
                    }
                } while (event.changes.any { it.pressed })
                // Runs once the last pointer lifts, so every gesture ends with onTap, drags
                // included.
                onTap()
            }
        }
    } else {
        Modifier
    }

    // Apply sizing and touch modifiers
    val finalModifier = modifier.then(aspectRatioModifier).then(touchModifier)

    // Every input is a key, so any change, including each new touch state during a drag, builds a
    // fresh drawer and the Canvas redraws.
    val drawer = remember(model, context, density, nightMode, position, enableTouch, state) {
        TwilightDiagramDrawer(
            model = model,
            context = context,
            density = density,
            nightMode = nightMode,
            datePosition = position,
            enableTouch = enableTouch,
            state = state
        )
    }

    // The drawer is passed as onDraw itself, so it must act as a DrawScope receiver function.
    Canvas(
        modifier = finalModifier,
        onDraw = drawer
    )
}

//region Preview
@Preview
@Composable
private fun TwilightDiagramCanvasPreview() {
    // Each curve holds 365 daily fractions; the sine terms swing by 0.1 over the year, e.g. day 92
    // gives sin(1.564) ≈ 1, so solarNoon ≈ 0.4 and nauticalStart ≈ 0.6.
    val sampleModel = TwilightDiagramModel(
        axisBottom = (0..364).map { it / 365f },
        solarNoon = (0..364).map { 0.3f + sin(it * 0.017f) * 0.1f },
        night = (0..364).map { 0.5f },
        nightEnd = (0..364).map { 0f },
        nauticalStart = (0..364).map { 0.7f - sin(it * 0.017f) * 0.1f },
        nauticalEnd = (0..364).map { 0.2f },
        twilightStart = (0..364).map { 0.8f },
        twilightEnd = (0..364).map { 0.25f },
        sunriseStart = (0..364).map { 0.75f },
        sunriseEnd = (0..364).map { 0.28f },
        sunsetStart = (0..364).map { 0.72f },
        numberOfDaysPerYear = 365,
        centerOnMidnight = true,
        datePosition = DatePosition(),
        finished = true
    )

    val position = DatePosition()
    TwilightDiagramCanvas(
        model = sampleModel,
        state = null,
        position = position,
        nightMode = true,
        onDrag = { _, _, _, _ -> }
    )
}
//endregion
