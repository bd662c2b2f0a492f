/*
 * Builds settings sliders as Compose composables. SettingsSliderSection draws a card holding a
 * title and value header, a Material 3 Slider and an optional row of range labels. The other
 * public functions wrap it with fixed ranges, step counts and text formats. The slider keeps no
 * state of its own: the caller passes value and gets each drag through onValueChange, so the thumb
 * moves only when the caller stores the new value and recomposes. The Int wrappers convert to
 * Float on the way in, then round and clamp on the way out.
 */
package com.sollazo.designsystem.component

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.SliderDefaults
import androidx.compose.material3.Slider
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import com.sollazo.designsystem.theme.MOTheme
import kotlin.math.roundToInt

/**
 * Seção de slider para configurações com título, valor atual, slider e labels de início/fim.
 *
 * @param title Título do slider.
 * @param value Valor atual do slider.
 * @param onValueChange Callback para mudanças de valor.
 * @param valueRange Faixa de valores permitidos.
 * @param steps Número de steps entre os valores.
 * @param valueText Função para formatar o texto do valor.
 * @param startLabel Label personalizado para o início da faixa (opcional).
 * @param endLabel Label personalizado para o fim da faixa (opcional).
 */
@Composable
fun SettingsSliderSection(
    title: String,
    value: Float,
    onValueChange: (Float) -> Unit,
    valueRange: ClosedFloatingPointRange<Float>,
    modifier: Modifier = Modifier,
    steps: Int = 0,
    valueText: (Float) -> String = { it.toInt().toString() },
    startLabel: String? = null,
    endLabel: String? = null,
) {
    // Theme values are read once during composition, so the header, slider and labels all use the
    // scheme and typography of the enclosing MaterialTheme.
    val colorScheme = MaterialTheme.colorScheme
    val typography = MaterialTheme.typography
    val cardColors =
        CardDefaults.cardColors(
            containerColor = colorScheme.surface,
        )
    val cardElevation =
        CardDefaults.cardElevation(
            defaultElevation = 4.dp,
        )
    val shape = RoundedCornerShape(12.dp)

    Card(
        modifier = modifier.fillMaxWidth(),
        shape = shape,
        colors = cardColors,
        elevation = cardElevation,
    ) {
        // The spacedBy gap sits between the header, slider and optional label row, with no gap
        // added when the label row is absent.
        Column(
            modifier = Modifier.fillMaxWidth().padding(16.dp),
            verticalArrangement = Arrangement.spacedBy(8.dp),
        ) {
            // Header com título e valor atual
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically,
            ) {
                Text(
                    text = title,
                    style = typography.titleMedium,
                    fontWeight = FontWeight.Medium,
                    color = colorScheme.onSurface,
                )
                // The value text uses a fixed color literal rather than the color scheme, as do
                // the thumb and active track below. These parts keep that color under any theme,
                // while the title and inactive track follow colorScheme.
                Text(
                    text = valueText(value),
                    style = typography.titleMedium,
                    fontWeight = FontWeight.SemiBold,
                    color = Color(0xFF336699),
                )
            }

            // steps counts the stops strictly between the two ends, so the slider has steps + 2
            // positions, and 0 makes it continuous. Slider snaps to those positions before it
            // calls onValueChange, so callers receive values on that grid.
            Slider(
                value = value,
                onValueChange = onValueChange,
                valueRange = valueRange,
                steps = steps,
                colors = SliderDefaults.colors(
                    thumbColor = Color(0xFF336699),
                    activeTrackColor = Color(0xFF336699),
                    inactiveTrackColor = colorScheme.primary.copy(alpha = 0.3f),
                ),
            )

            // Labels de início/fim personalizados ou valores da faixa
            if (startLabel != null || endLabel != null) {
                // The row shows when at least one label is given. A missing side falls back to
                // valueText of that range end: with a 0..100 range, only endLabel set and the
                // default valueText, the start reads 0.
                Row(
                    modifier = Modifier.fillMaxWidth(),
                    horizontalArrangement = Arrangement.SpaceBetween,
                ) {
                    Text(
                        text = startLabel ?: valueText(valueRange.start),
                        style = typography.bodySmall,
                        color = colorScheme.onSurface.copy(alpha = 0.6f),
                    )
                    Text(
                        text = endLabel ?: valueText(valueRange.endInclusive),
                        style = typography.bodySmall,
                        color = colorScheme.onSurface.copy(alpha = 0.6f),
                    )
                }
            }
        }
    }
}

/**
 * Slider especializado para configurações de tamanho com multiplicador.
 */
@Composable
fun SettingsSizeMultiplierSlider(
    title: String,
    value: Float,
    onValueChange: (Float) -> Unit,
    modifier: Modifier = Modifier,
    valueRange: ClosedFloatingPointRange<Float> = 0.3f..2.0f,
) {
    // Steps come from the range width times ten, minus one for the interior notch count. The
    // default 0.3..2.0 gives (1.7 * 10).roundToInt() - 1 = 16. roundToInt absorbs float error
    // such as 16.999998.
    val steps = ((valueRange.endInclusive - valueRange.start) * 10).roundToInt() - 1

    // The header shows x plus one decimal, formatted with the default locale, so 1.0 reads x1.0 or
    // x1,0 depending on that locale. No start or end label is passed, so the range row stays
    // hidden.
    SettingsSliderSection(
        title = title,
        value = value,
        onValueChange = onValueChange,
        valueRange = valueRange,
        modifier = modifier,
        steps = steps,
        valueText = { "x${"%.1f".format(it)}" },
    )
}

/**
 * Slider especializado para configurações de limite de magnitude.
 */
@Composable
fun SettingsMagnitudeLimitSlider(
    title: String,
    value: Float,
    onValueChange: (Float) -> Unit,
    modifier: Modifier = Modifier,
    valueRange: ClosedFloatingPointRange<Float> = 3.0f..20.0f,
) {
    // The default 3..20 gives (17 * 10).roundToInt() - 1 = 169 steps.
    val steps = ((valueRange.endInclusive - valueRange.start) * 10).roundToInt() - 1

    // With the default range, 171 positions lie 0.1 apart, but "%.0f" rounds the header to a whole
    // number: 6.4 shows 6. The labels are passed explicitly only to make the range row appear,
    // since they match what valueText would give.
    SettingsSliderSection(
        title = title,
        value = value,
        onValueChange = onValueChange,
        valueRange = valueRange,
        modifier = modifier,
        steps = steps,
        valueText = { "%.0f".format(it) },
        startLabel = "%.0f".format(valueRange.start),
        endLabel = "%.0f".format(valueRange.endInclusive),
    )
}

/**
 * Slider especializado para configurações de elevação/altitude.
 */
@Composable
fun SettingsElevationSlider(
    title: String,
    value: Float,
    onValueChange: (Float) -> Unit,
    modifier: Modifier = Modifier,
) {
    // 0..5000 with 499 steps gives 501 positions 10 m apart. toInt truncates the header to whole
    // metres, and the labels are fixed strings that do not follow the range.
    SettingsSliderSection(
        title = title,
        value = value,
        onValueChange = onValueChange,
        valueRange = 0f..5000f,
        modifier = modifier,
        steps = 499,
        valueText = { "${it.toInt()} m" },
        startLabel = "0 m",
        endLabel = "5000 m",
    )
}

/**
 * Renders each wrapper inside MOTheme with constant values and no-op callbacks. A drag therefore
 * never changes what is drawn, because nothing stores the new value.
 */
@Composable
private fun SettingsSliderSectionPreview() {
    MOTheme {
        Column(
            modifier = Modifier.padding(16.dp),
            verticalArrangement = Arrangement.spacedBy(16.dp),
        ) {
            SettingsSizeMultiplierSlider(
                title = "Tamanho das Estrelas",
                value = 1.0f,
                onValueChange = {},
            )

            SettingsMagnitudeLimitSlider(
                title = "Limite de Magnitude",
                value = 6.0f,
                onValueChange = {},
            )

            SettingsElevationSlider(
                title = "Altitude",
                value = 1500f,
                onValueChange = {},
            )

            // Calls the base section directly without labels, so it shows only the header and
            // slider.
            SettingsSliderSection(
                title = "Espaçamento",
                value = 15f,
                onValueChange = {},
                valueRange = 5f..25f,
                steps = 10,
                valueText = { "${it.toInt()}mm" },
            )
        }
    }
}

/**
 * Slider para configuração de transparência (0-255)
 */
@Composable
fun SettingsAlphaSlider(
    title: String,
    value: Int,
    onValueChange: (Int) -> Unit,
    modifier: Modifier = Modifier,
) {
    // 254 steps over 0..255 give 256 positions one unit apart, so rounding in the callback lands
    // on whole values, and coerceIn keeps the Int in 0..255. The header converts to a percent with
    // integer division: 128 gives 12800 / 255 = 50%, and 255 gives 100%.
    SettingsSliderSection(
        title = title,
        value = value.toFloat(),
        onValueChange = { newValue -> onValueChange(newValue.roundToInt().coerceIn(0, 255)) },
        valueRange = 0f..255f,
        steps = 254,
        valueText = { "${(it.toInt() * 100) / 255}%" },
        startLabel = "0%",
        endLabel = "100%",
        modifier = modifier,
    )
}

/**
 * Slider para configuração de porcentagem (0-100)
 */
@Composable
fun SettingsPercentageSlider(
    title: String,
    value: Int,
    onValueChange: (Int) -> Unit,
    modifier: Modifier = Modifier,
) {
    // 99 steps over 0..100 give one position per whole percent. The callback rounds the snapped
    // Float and clamps it to 0..100 before handing the caller an Int.
    SettingsSliderSection(
        title = title,
        value = value.toFloat(),
        onValueChange = { newValue -> onValueChange(newValue.roundToInt().coerceIn(0, 100)) },
        valueRange = 0f..100f,
        steps = 99,
        valueText = { "${it.toInt()}%" },
        startLabel = "0%",
        endLabel = "100%",
        modifier = modifier,
    )
}

/**
 * Slider para configuração do círculo Telrad (0.001-5.0)
 */
@Composable
fun SettingsTelradCircleSlider(
    title: String,
    value: Float,
    onValueChange: (Float) -> Unit,
    modifier: Modifier = Modifier,
) {
    // steps = 0 makes this slider continuous, so any Float in 0.001..5 can reach onValueChange.
    // The header shows three decimals with a degree sign, while the end labels are fixed strings.
    SettingsSliderSection(
        title = title,
        value = value,
        onValueChange = onValueChange,
        valueRange = 0.001f..5f,
        steps = 0,
        valueText = { "%.3f°".format(it) },
        startLabel = "0\u00b0",
        endLabel = "5\u00b0",
        modifier = modifier,
    )
}
