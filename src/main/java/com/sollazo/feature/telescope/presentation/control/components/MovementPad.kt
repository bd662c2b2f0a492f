package com.sollazo.feature.telescope.presentation.control.components

import androidx.compose.foundation.Canvas
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.rememberTextMeasurer
import androidx.compose.ui.tooling.preview.Preview
import com.sollazo.core.telescope.model.Direction
import com.sollazo.core.telescope.model.SlewRate
import com.sollazo.designsystem.theme.MOTheme
import com.sollazo.designsystem.theme.nightAwareNeutral
import com.sollazo.mobileobservatory.R
import kotlinx.coroutines.launch
import kotlin.math.atan2
import kotlin.math.sqrt

/**
 * Press inside a ring reports the rate, then the direction; lifting reports onRelease with the
 * same direction. A center tap only calls onTap. `rate` is passed only to the drawer.
 */
@Composable
fun MovementPad(
    rate: SlewRate,
    onDirectionChanged: (Direction, SlewRate) -> Unit,
    onRelease: (Direction) -> Unit,
    onTap: () -> Unit,
    onRateChanged: (SlewRate) -> Unit,
    modifier: Modifier = Modifier,
) {
    // Pressed direction and rate while a finger is down, null otherwise; the drawer reads it to
    // highlight the pressed segment.
    val active = remember { mutableStateOf<ActiveQuadrant?>(null) }
    val textMeasurer = rememberTextMeasurer()
    val scope = rememberCoroutineScope()

    val colors = MaterialTheme.colorScheme
    val bg = colors.surfaceVariant
    val dcStrokeColor = colors.outlineVariant
    val outlineColor = colors.primary
    val selectedColor = Color(0xFFCC3333).nightAwareNeutral(true)
    val pressFlash = Color(0xFFFF4444).nightAwareNeutral(true)
    val labelColor = colors.onSurface
    val secondaryLabelColor = colors.onSurfaceVariant

    val ringGuide = Color(0xFF2A3A52).nightAwareNeutral(true)
    val ringCenter = Color(0xFF334466).nightAwareNeutral(true)
    val ringFind = Color(0xFF3D5080).nightAwareNeutral(true)
    val ringMax = Color(0xFF476099).nightAwareNeutral(true)
    val dcFillColor = colors.primaryContainer

    val northLabel = stringResource(R.string.direction_north)
    val southLabel = stringResource(R.string.direction_south)
    val eastLabel = stringResource(R.string.direction_east)
    val westLabel = stringResource(R.string.direction_west)

    // Kept square so the radius taken from the width also fits the height.
    Box(
        modifier = modifier.aspectRatio(1f),
        contentAlignment = Alignment.Center,
    ) {
        Canvas(
            modifier =
                Modifier
                    .matchParentSize()
                    .pointerInput(Unit) {
                        // onPress suspends for the whole press, so release handling stays in the
                        // same block as the press.
                        detectTapGestures(
                            onPress = { offset ->
                                val cx = size.width / 2f
                                val cy = size.height / 2f
                                val dx = offset.x - cx
                                val dy = offset.y - cy
                                val nd = sqrt(dx * dx + dy * dy) / (size.width / 2f)

                                if (nd < 0.18f) {
                                    // Center disk, below 0.18 of the radius. Returning here means
                                    // no direction, rate or release is reported.
                                    scope.launch { onTap() }
                                    return@detectTapGestures
                                }
                                if (nd >= 1f) return@detectTapGestures

                                // Rings from the center outwards select increasingly faster slew rates
                                val px =
                                    when {
                                        // Distance as a fraction of the radius, e.g. 0.5 falls in
                                        // 0.38–0.58 and gives CENTER.
                                        nd < 0.38f -> SlewRate.GUIDE
                                        nd < 0.58f -> SlewRate.CENTER
                                        nd < 0.78f -> SlewRate.FIND
                                        else -> SlewRate.MAX
                                    }
                                val angleDeg = Math.toDegrees(atan2(dy.toDouble(), dx.toDouble()))
                                val dir =
                                    when {
                                        // Screen y grows downward, so a positive angle is below
                                        // center (SOUTH) and a negative one above (NORTH). Exactly
                                        // ±45 and ±135 go to the first matching branch. ±180 is
                                        // WEST.
                                        angleDeg in -45.0..45.0 -> Direction.EAST
                                        angleDeg in 45.0..135.0 -> Direction.SOUTH
                                        angleDeg in -135.0..-45.0 -> Direction.NORTH
                                        else -> Direction.WEST
                                    }

                                active.value = ActiveQuadrant(dir, px)
                                onRateChanged(px)
                                onDirectionChanged(dir, px)

                                tryAwaitRelease()
                                onRelease(dir)
                                active.value = null
                            },
                        )
                    },
            onDraw =
                SlewDialDrawer(
                    bg = bg,
                    ringMax = ringMax,
                    ringFind = ringFind,
                    ringCenter = ringCenter,
                    ringGuide = ringGuide,
                    ringDcFill = dcFillColor,
                    ringDcStroke = dcStrokeColor,
                    outlineColor = outlineColor,
                    selected = selectedColor,
                    pressFlash = pressFlash,
                    labelColor = labelColor,
                    textMeasurer = textMeasurer,
                    northLabel = northLabel,
                    southLabel = southLabel,
                    eastLabel = eastLabel,
                    westLabel = westLabel,
                    secondaryLabelColor = secondaryLabelColor,
                    active = active,
                    rate = rate,
                ),
        )
    }
}

@Preview
@Composable
private fun MovementPadPreview() {
    MOTheme {
        MovementPad(
            rate = SlewRate.CENTER,
            onDirectionChanged = { _, _ -> },
            onRelease = {},
            onTap = {},
            onRateChanged = {},
        )
    }
}
