/*
 * Two composables draw a labeled settings slider. Each has three parts: a header row with the
 * label and an optional Default button, a 48dp box where a caption floats above the track at the
 * thumb's horizontal position, and an optional row of mark captions under the track.
 * CompactSettingsSlider wraps MOSlider for a single value. CompactRangeSettingsSlider wraps
 * MORangeSlider and floats one caption at each end of the selected range. Both place text the same
 * way: take the value's fraction of valueRange, multiply it by the track width, shift it by a 10dp
 * inset, center it using an estimated text width, then clamp it to the box. The caller owns the
 * value, which leaves only through onValueChange, so the thumb and captions move only when the
 * caller passes the new value back in.
 */
package com.sollazo.mobileobservatorypro.presentation.compose.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import com.sollazo.designsystem.component.MOSlider
import com.sollazo.designsystem.component.MORangeSlider
import com.sollazo.mobileobservatory.R

import kotlin.math.max

/**
 * Single-value variant. valueLabel is drawn as given, while mark captions go through
 * labelFormatter.
 */
@Composable
fun CompactSettingsSlider(
    label: String,
    value: Float,
    onValueChange: (Float) -> Unit,
    valueRange: ClosedFloatingPointRange<Float>,
    valueLabel: String,
    modifier: Modifier = Modifier,
    marks: List<Float> = emptyList(),
    onDefaultClick: (() -> Unit)? = null,
    labelFormatter: (Float) -> String = { it.toString() },
    defaultLabelColor: Color = Color(0xFF5FD8DD),
) {
    // Floors the span at 0.0001 so every fraction below avoids dividing by zero or by a negative
    // span when the range is empty or inverted. For example, range 5..5 gives span 0.0001, and any
    // value above 5 clamps to fraction 1.
    val safeSpan = max(valueRange.endInclusive - valueRange.start, 0.0001f)

    Column(
        modifier = modifier
            .fillMaxWidth()
            .padding(horizontal = 6.dp),
        verticalArrangement = Arrangement.spacedBy(8.dp),
    ) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 2.dp),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Text(label, color = Color.Black, style = MaterialTheme.typography.labelLarge)
            // The Default button appears only when a handler is supplied; otherwise the row holds
            // just the label.
            if (onDefaultClick != null) {
                TextButton(onClick = onDefaultClick) {
                    Text(
                        text = stringResource(R.string.Default),
                        color = defaultLabelColor,
                        style = MaterialTheme.typography.labelMedium,
                    )
                }
            }
        }

        BoxWithConstraints(
            modifier = Modifier
                .fillMaxWidth()
                .height(48.dp)
                .padding(horizontal = 8.dp),
        ) {
            // Estimated track width: the measured width minus 10dp at each end, with the left 10dp
            // added back in the offset below. For example, a 300dp box gives 280dp, and fraction
            // 0.5 with a 4-character label gives 140 + 10 - 12.8 = 137.2dp.
            val sliderWidth = maxWidth - 10.dp - 10.dp
            // Clamped so the caption stays over the track even when value lies outside valueRange.
            val valueFraction = ((value - valueRange.start) / safeSpan).coerceIn(0f, 1f)
            val labelColor = Color.Black.copy(alpha = 0.85f)
            // Each character is counted as about 6.4dp wide, so subtracting length × 3.2 centers
            // the caption on the thumb. The upper bound keeps the caption's estimated right edge
            // inside the box.
            Text(
                text = valueLabel,
                color = labelColor,
                modifier = Modifier.offset(
                    x = ((sliderWidth.value * valueFraction) + 10f - valueLabel.length * 3.2f)
                        .coerceIn(0f, maxWidth.value - valueLabel.length * 6.4f)
                        .dp,
                ),
                style = MaterialTheme.typography.labelMedium,
            )

            // Only the interior marks (without the first and the last) are shown on the track.
            val markFractions = if (marks.size <= 2) {
                emptyList()
            } else {
                // Tick fractions are not clamped, so a mark outside valueRange gives a fraction
                // below 0 or above 1. For example, marks 0, 25, 50, 75, 100 on 0..100 become ticks
                // 0.25, 0.5 and 0.75.
                marks.drop(1).dropLast(1).map { mark ->
                    (mark - valueRange.start) / safeSpan
                }
            }
            // Bottom alignment leaves the top of the 48dp box free for the floating caption.
            MOSlider(
                value = value,
                onValueChange = onValueChange,
                modifier = Modifier.align(Alignment.BottomStart),
                valueRange = valueRange,
                ticks = markFractions,
            )
        }

        // Unlike the ticks, every mark gets a caption here, including the first and last. The row
        // is lifted by 2dp toward the track.
        if (marks.isNotEmpty()) {
            BoxWithConstraints(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 8.dp)
                    .offset(y = (-2).dp),
            ) {
                val sliderWidth = maxWidth - 10.dp - 10.dp
                // Mark captions use the same centering and clamping as the value caption, but with
                // a fainter color and a smaller style.
                marks.forEach { mark ->
                    val fraction = ((mark - valueRange.start) / safeSpan).coerceIn(0f, 1f)
                    // With the default formatter, a mark of 25f shows as "25.0".
                    val markLabel = labelFormatter(mark)

                    Text(
                        text = markLabel,
                        color = Color.Black.copy(alpha = 0.45f),
                        modifier = Modifier
                            .offset(
                                x = ((sliderWidth.value * fraction) + 10f - markLabel.length * 3.2f)
                                    .coerceIn(0f, maxWidth.value - markLabel.length * 6.4f)
                                    .dp,
                            ),
                        style = MaterialTheme.typography.labelSmall,
                    )
                }
            }
        }
    }
}

/**
 * Range variant: the same layout as CompactSettingsSlider, with separate captions for the start
 * and end of the selected range.
 */
@Composable
fun CompactRangeSettingsSlider(
    label: String,
    value: ClosedFloatingPointRange<Float>,
    onValueChange: (ClosedFloatingPointRange<Float>) -> Unit,
    valueRange: ClosedFloatingPointRange<Float>,
    startLabel: String,
    endLabel: String,
    modifier: Modifier = Modifier,
    marks: List<Float> = emptyList(),
    onDefaultClick: (() -> Unit)? = null,
    labelFormatter: (Float) -> String = { it.toString() },
    defaultLabelColor: Color = Color(0xFF5FD8DD),
) {
    // Same floor as the single-value variant, so the two end fractions below stay finite for an
    // empty or inverted range.
    val safeSpan = max(valueRange.endInclusive - valueRange.start, 0.0001f)

    Column(
        modifier = modifier
            .fillMaxWidth()
            .padding(horizontal = 6.dp),
        verticalArrangement = Arrangement.spacedBy(8.dp),
    ) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 2.dp),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Text(label, color = Color.Black, style = MaterialTheme.typography.labelLarge)
            if (onDefaultClick != null) {
                TextButton(onClick = onDefaultClick) {
                    Text(
                        text = stringResource(R.string.Default),
                        color = defaultLabelColor,
                        style = MaterialTheme.typography.labelMedium,
                    )
                }
            }
        }

        BoxWithConstraints(
            modifier = Modifier
                .fillMaxWidth()
                .height(48.dp)
                .padding(horizontal = 8.dp),
        ) {
            val sliderWidth = maxWidth - 10.dp - 10.dp
            // Each end of the selection is mapped and clamped on its own. On 0..100 with selection
            // 20..80, the fractions are 0.2 and 0.8.
            val startFraction = ((value.start - valueRange.start) / safeSpan).coerceIn(0f, 1f)
            val endFraction = ((value.endInclusive - valueRange.start) / safeSpan).coerceIn(0f, 1f)
            Text(
                text = startLabel,
                color = Color.Black.copy(alpha = 0.85f),
                modifier = Modifier.offset(
                    x = ((sliderWidth.value * startFraction) + 10f - startLabel.length * 3.2f)
                        .coerceIn(0f, maxWidth.value - startLabel.length * 6.4f)
                        .dp,
                ),
                style = MaterialTheme.typography.labelMedium,
            )
            // The end caption is placed independently of the start caption. When the two ends are
            // close, nothing here keeps the two texts from overlapping.
            Text(
                text = endLabel,
                color = Color.Black.copy(alpha = 0.85f),
                modifier = Modifier.offset(
                    x = ((sliderWidth.value * endFraction) + 10f - endLabel.length * 3.2f)
                        .coerceIn(0f, maxWidth.value - endLabel.length * 6.4f)
                        .dp,
                ),
                style = MaterialTheme.typography.labelMedium,
            )

            // Only the interior marks (without the first and the last) are shown on the track.
            val markFractions = if (marks.size <= 2) {
                // With two marks or fewer, the track shows no ticks, though the caption row below
                // still labels every mark.
                emptyList()
            } else {
                marks.drop(1).dropLast(1).map { mark ->
                    (mark - valueRange.start) / safeSpan
                }
            }
            // The full range is handed back through onValueChange. The captions follow only once
            // the caller passes the updated range in as value.
            MORangeSlider(
                value = value,
                onValueChange = onValueChange,
                modifier = Modifier.align(Alignment.BottomStart),
                valueRange = valueRange,
                ticks = markFractions,
            )
        }

        // The mark caption row is built the same way as in the single-value variant.
        if (marks.isNotEmpty()) {
            BoxWithConstraints(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 8.dp)
                    .offset(y = (-2).dp),
            ) {
                val sliderWidth = maxWidth - 10.dp - 10.dp
                marks.forEach { mark ->
                    val fraction = ((mark - valueRange.start) / safeSpan).coerceIn(0f, 1f)
                    // labelFormatter is applied to each mark on every composition of this box.
                    val markLabel = labelFormatter(mark)

                    Text(
                        text = markLabel,
                        color = Color.Black.copy(alpha = 0.45f),
                        modifier = Modifier.offset(
                            x = ((sliderWidth.value * fraction) + 10f - markLabel.length * 3.2f)
                                .coerceIn(0f, maxWidth.value - markLabel.length * 6.4f)
                                .dp,
                        ),
                        style = MaterialTheme.typography.labelSmall,
                    )
                }
            }
        }
    }
}
