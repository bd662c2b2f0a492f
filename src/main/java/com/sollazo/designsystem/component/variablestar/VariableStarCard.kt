/*
 * Renders a variable-star card by turning the star's variability code into a light-curve shape.
 * From that shape it derives a phase reliability, a magnitude range, two ephemerides and
 * parameters for at most one schematic diagram. It then lays out the name, the type description,
 * the modelled and observed light curves, that diagram, the upcoming eclipses and the alternating
 * property rows. Each derived value is remembered with the inputs it reads as keys, so it is
 * recomputed only when those inputs change. Tapping any chart or diagram sets one flag that opens
 * CombinedVariableStarDialog, which receives the same derived values so the dialog matches the
 * card. PhaseDescriptionText looks up the current magnitude in the sampled curve, and the previews
 * at the end cover one variability code per shape family.
 */
package com.sollazo.designsystem.component.variablestar

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.sollazo.designsystem.component.MOCard
import com.sollazo.designsystem.theme.MOTheme
import com.sollazo.designsystem.theme.nightAwareNeutral
import com.sollazo.mobileobservatory.R

import java.util.Locale

import kotlin.math.pow
import kotlin.math.sqrt

/**
 * Головна картка зі світловою кривою.
 *
 * [modifier] – модифікатор розміру / позиціонування від виклику.
 * [julianDate] – поточний момент спостереження у Julian Date.
 * [headerActions] – необовʼязковий вміст у заголовку картки.
 */
@Composable
fun VariableStarCard(
    data: VariableStarData,
    modifier: Modifier = Modifier,
    julianDate: Double = 0.0,
    headerActions: (@Composable RowScope.() -> Unit)? = null
) {
    // Set to true by the clickable modifier on every chart and diagram below, and reset only
    // through the remembered onDismiss lambda passed to the dialog.
    var showFullDialog by remember { mutableStateOf(false) }

    // ── Визначення форми світлової кривої за основним типом змінності ────
    val shape: LightCurveShape = remember(data.variabilityTypeCode) {
        // Only the part before the first "+" decides the shape, after trimming and upper-casing,
        // so "ea + BY" maps to AlgolEclipsing. Null, blank and unlisted codes map to Unsupported.
        // The code is split only on "+", so a code such as "EA/SD" is compared whole and lands in
        // Unsupported.
        when (data.variabilityTypeCode?.split("+")?.firstOrNull()?.trim()?.uppercase()) {
            "E", "EA" -> LightCurveShape.AlgolEclipsing
            "EB" -> LightCurveShape.BetaLyraeEclipsing
            "EW" -> LightCurveShape.WUMaContact
            "L", "LB", "LC", "SR", "SRA", "SRB", "SRC", "SRD", "SRS" -> LightCurveShape.SemiRegular
            "M" -> LightCurveShape.Mira
            "BY", "RS", "ACV", "ELL", "AVCO", "FKCOM", "SXARI" -> LightCurveShape.RotatingSpotted
            "CW", "CEP", "CWA", "CWB", "DCEP" -> LightCurveShape.CepheidClassical
            "RV", "LPB", "RVA", "RVB", "ACYG", "CEPB", "BLBOO", "DCEPS", "PVTEL" -> LightCurveShape.CepheidSType
            "RR", "RRB", "RRAB" -> LightCurveShape.RRLyrae
            "RRC", "BCEP", "DSCT", "BCEPS", "DSCTC", "SXPHE" -> LightCurveShape.Sinusoidal
            "RCB" -> LightCurveShape.RCrB
            "GCAS" -> LightCurveShape.GammaCas
            else -> LightCurveShape.Unsupported
        }
    }

    // The `when` has no else branch, so it must cover every LightCurveShape case, and a newly
    // added shape will not compile until it is given a reliability here. RELIABLE and APPROXIMATE
    // enable the phase line under the chart, while UNRELIABLE hides it.
    val reliability: PhaseReliability = remember(shape) {
        when (shape) {
            is LightCurveShape.CepheidClassical,
            is LightCurveShape.CepheidSType,
            is LightCurveShape.AlgolEclipsing,
            is LightCurveShape.BetaLyraeEclipsing,
            is LightCurveShape.WUMaContact,
            is LightCurveShape.Sinusoidal,
            is LightCurveShape.RRLyrae,
            is LightCurveShape.RotatingSpotted -> PhaseReliability.RELIABLE
            is LightCurveShape.Mira -> PhaseReliability.APPROXIMATE
            is LightCurveShape.SemiRegular,
            is LightCurveShape.GammaCas,
            is LightCurveShape.RCrB,
            is LightCurveShape.Unsupported -> PhaseReliability.UNRELIABLE
        }
    }

    // Holds a string resource id rather than text, and it is resolved with stringResource under
    // the charts, where it is shown whenever any chart is drawn.
    val shapeDescriptionRes = remember(shape) { shapeLabel(shape) }

    // ── Вираховуємо діапазон блиску ──────────────────────────────────────
    val magRange: DisplayMagnitudeRange? =
        remember(data.magMin, data.magMax, data.amplitude, shape) {
            // A null range turns off the modelled chart through canDrawChart. The observed chart
            // can still appear without a range.
            deriveMagnitudeRange(data, shape)
        }

    // ── Чи можна малювати криву? ─────────────────────────────────────────
    val canDrawChart = shape !is LightCurveShape.Unsupported && magRange != null
    // An observed curve with fewer than 12 points is treated as absent, both for the inline chart
    // and for the dialog, which is passed this filtered value.
    val observedLightCurve = data.observedLightCurve?.takeIf { it.points.size >= 12 }
    val hasObservedChart = observedLightCurve != null

    // Non-null only for the three eclipsing shapes. A named preset wins, and otherwise fixed
    // values per shape are combined with a depth estimated from the amplitude.
    val orbitParams: EclipsingBinaryParams? = remember(shape, data) {
        if (shape is LightCurveShape.AlgolEclipsing ||
            shape is LightCurveShape.BetaLyraeEclipsing ||
            shape is LightCurveShape.WUMaContact
        ) {
            // The name is normalised to match the preset keys: " V* Algol " becomes "V* Algol",
            // then " Algol", then "Algol", then "algol". A null name skips the lookup and goes
            // straight to the fallback.
            val cleanName = data.variableName?.trim()
                ?.removePrefix("V*")
                ?.trim()
                ?.lowercase()

            val preset = cleanName?.let { name ->
                LocalOrbitPresets.value[name]
            }

            // The amplitude-to-depth step uses the magnitude–flux relation. For example, an
            // amplitude of 1.3 gives 10^(-0.52) ≈ 0.302, and sqrt(1 − 0.302) ≈ 0.835. A missing
            // amplitude is treated as 0.5, which gives about 0.607. Because the value is clamped
            // to 0.1..0.99 before the root, the result always stays between about 0.316 and 0.995,
            // and an amplitude of 0 gives 0.316.
            preset ?: run {
                // Другий параметр оцінюється з амплітуди затемнення
                val depthRatio = sqrt(
                    (1f - 10.0.pow(-(data.amplitude ?: 0.5f) / 2.5).toFloat()).coerceIn(0.1f, 0.99f)
                )
                // Only the second argument depends on the star. The other arguments are fixed for
                // each shape, and this else branch cannot be reached because the outer condition
                // has already limited shape to these three cases.
                when (shape) {
                    is LightCurveShape.AlgolEclipsing -> {
                        EclipsingBinaryParams(85f, depthRatio, 5.0f, 0.65f, 0.35f)
                    }
                    is LightCurveShape.BetaLyraeEclipsing -> {
                        EclipsingBinaryParams(80f, depthRatio, 2.5f, 0.85f, 0.5f)
                    }
                    is LightCurveShape.WUMaContact -> {
                        // Only the contact case passes the sixth argument as true. The two
                        // detached cases leave it at its default.
                        EclipsingBinaryParams(75f, depthRatio, 1.45f, 0.95f, 0.75f, true)
                    }
                    else -> null
                }
            }
        } else {
            null
        }
    }

    // Preset overrides take precedence over the catalogue epoch and period. A missing, zero or
    // negative value in either yields null, which hides the phase line fallback and the
    // upcoming-eclipse list. For example, with no preset, epoch 2452500.228 and period 2.867f give
    // Ephemeris(2452500.228, 2.867…).
    val defaultEphemeris = remember(data, orbitParams) {
        val epoch = orbitParams?.overrideEpochJD ?: data.epochJD
        val period = orbitParams?.overridePeriod ?: data.period?.toDouble()
        if (epoch == null || period == null || epoch <= 0.0 || period <= 0.0) {
            null
        } else {
            Ephemeris(epochJD = epoch, periodDays = period)
        }
    }

    // Drives the schematic diagrams, whereas the light-curve chart and the eclipse list use
    // defaultEphemeris. Each diagram below requires this value to be non-null.
    val ephemerisForPulse = remember(data, shape, defaultEphemeris) {
        resolveEphemeris(shape, data, defaultEphemeris)
    }

    // Mira, SemiRegular and the other shapes get no radial-pulsation diagram. Only these three
    // shapes do, each with a different radius variation.
    val pulsatingParams = remember(shape) {
        when (shape) {
            is LightCurveShape.CepheidClassical -> {
                PulsatingStarParams(radiusVariation = 0.20f)
            }
            is LightCurveShape.CepheidSType -> {
                PulsatingStarParams(radiusVariation = 0.14f)
            }
            is LightCurveShape.RRLyrae -> {
                PulsatingStarParams(radiusVariation = 0.17f)
            }
            else -> null
        }
    }

    // Only Sinusoidal shapes get the non-radial diagram, with a fixed mode of l = 2 and m = 2.
    val nonRadialParams = remember(shape) {
        when (shape) {
            is LightCurveShape.Sinusoidal -> {
                NonRadialPulsationParams(modeL = 2, modeM = 2, rotationToPulsationRatio = 0.20f)
            }
            else -> null
        }
    }

    // The shape sets behind orbitParams, pulsatingParams, nonRadialParams and
    // rotatingSpottedParams do not overlap, so the card shows at most one of the four schematic
    // diagrams.
    val rotatingSpottedParams = remember(shape) {
        when (shape) {
            is LightCurveShape.RotatingSpotted -> {
                RotatingSpottedStarParams(axisAngleDeg = -26f, inclinationDeg = 58f)
            }
            else -> null
        }
    }


    // contentPadding is zero so the property rows' backgrounds reach both edges of the card. Every
    // text element adds its own 12dp horizontal padding instead.
    MOCard(
        modifier = modifier,
        title = stringResource(R.string.variable_star_card_title),
        subtitle = stringResource(R.string.variable_star_card_subtitle),
        headerActions = headerActions,
        contentPadding = 0.dp
    ) {

        // ── Назва зірки ──────────────────────────────────────────────────
        data.variableName?.takeIf { it.isNotBlank() }?.let { name ->
            Text(
                text = name,
                modifier = Modifier.padding(horizontal = 12.dp),
                style = MaterialTheme.typography.titleMedium,
                fontSize = 17.sp,
                fontWeight = FontWeight.W600,
                color = Color.White.copy(alpha = 0.95f).nightAwareNeutral(true)
            )
            // This spacer sits inside the let, so the gap appears only when a non-blank name is
            // shown.
            Spacer(Modifier.height(8.dp))
        }

        // ── Скорочення типу (LB, SR…) ────────────────────────────────────
        data.variabilityTypeCode
            ?.takeIf { it.isNotBlank() }
            ?.let { abbreviation ->
                Text(
                    text = abbreviation,
                    modifier = Modifier.padding(horizontal = 12.dp),
                    style = MaterialTheme.typography.titleSmall,
                    fontSize = 15.sp,
                    fontWeight = FontWeight.W600,
                    color = Color(0xFFE0A060).nightAwareNeutral(true)
                )

                // ── Комплексний опис змінної зорі з можливістю розгортання ─────
                data.typeDescription?.takeIf { it.isNotBlank() }?.let { description ->
                var isDescriptionExpanded by remember { mutableStateOf(false) }
                // Set to true once the four-line clamp first overflows and never set back. Once
                // expanded, the text no longer overflows, and the latch is what keeps the toggle
                // visible so the user can collapse it again.
                var isOverflown by remember { mutableStateOf(false) }
                Spacer(Modifier.height(4.dp))
                Text(
                    text = description,
                    modifier = Modifier.padding(horizontal = 12.dp),
                    style = MaterialTheme.typography.bodySmall,
                    fontSize = 13.sp,
                    lineHeight = 18.sp,
                    color = Color.White.copy(alpha = 0.60f).nightAwareNeutral(true),
                    maxLines = if (isDescriptionExpanded) Int.MAX_VALUE else 4,
                    overflow = TextOverflow.Clip,
                    onTextLayout = { textLayoutResult ->
                        if (textLayoutResult.hasVisualOverflow) {
                            // Layout runs again on each expansion change. Only the collapsed
                            // layout can report overflow, so this branch fires while collapsed.
                            isOverflown = true
                        }
                    }
                )
                // A description that fits in four lines never overflows, so it gets no toggle at
                // all.
                if (isOverflown) {
                    Text(
                        text = if (isDescriptionExpanded) {
                            stringResource(R.string.show_less)
                        } else {
                            stringResource(R.string.show_more)
                        },
                        modifier = Modifier
                            .padding(start = 12.dp, top = 4.dp)
                            .clickable { isDescriptionExpanded = !isDescriptionExpanded },
                        style = MaterialTheme.typography.bodySmall,
                        color = Color(0xFF66BB6A).nightAwareNeutral(true)
                    )
                }
            }

            // Відступ після шапки перед інформаційними рядками
            Spacer(Modifier.height(12.dp))
        }

        // ── Чи є графіки для відображення? ───────────────────────────────
        val hasDiagram = canDrawChart
        // The chart section is shown if either the modelled curve or an observed curve with at
        // least 12 points exists. The two flags are independent.
        val hasAnyDiagram = hasObservedChart || hasDiagram
        // ── Графіки та підписи до них (тільки якщо графік є) ─────────────
        if (hasAnyDiagram) {
            Spacer(Modifier.height(4.dp))
                if (hasDiagram) {
                // Receives defaultEphemeris, not ephemerisForPulse. With no ephemeris, whatever
                // phase behaviour the chart has falls to LightCurveChart itself.
                LightCurveChart(
                    data = data,
                    shape = shape,
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(horizontal = 4.dp)
                        .clickable { showFullDialog = true },
                    currentJD = julianDate,
                    ephemeris = defaultEphemeris,
                    reliability = reliability
                )

                // ── Примітка про схематичність кривої ─────────────────────────
                if (hasIrregularVariation(shape)) {
                    Spacer(Modifier.height(4.dp))
                    Text(
                        text = stringResource(R.string.variable_light_curve_schematic_note),
                        modifier = Modifier.padding(horizontal = 12.dp),
                        color = Color.White.copy(alpha = 0.55f).nightAwareNeutral(true),
                        fontSize = 11.sp,
                        lineHeight = 15.sp,
                        style = MaterialTheme.typography.bodySmall
                    )
                }

                // Unsupported shapes never reach this point because canDrawChart excludes them. In
                // practice, this check hides the phase line for SemiRegular, GammaCas and RCrB.
                if (reliability != PhaseReliability.UNRELIABLE) {
                    PhaseDescriptionText(
                        data = data,
                        shape = shape,
                        ephemeris = defaultEphemeris,
                        julianDate = julianDate,
                        reliability = reliability
                    )
                }
            }

            // The observed chart follows the modelled chart, and the 10dp gap is added only when
            // both charts are present.
            if (observedLightCurve != null) {
                if (hasDiagram) {
                    Spacer(Modifier.height(10.dp))
                }
                ObservedLightCurveChart(
                    data = observedLightCurve,
                    period = julianDate,
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(horizontal = 4.dp)
                        .clickable { showFullDialog = true }
                )

                Spacer(Modifier.height(4.dp))
                val sourceBand = observedLightCurve.sourceBand
                val source = observedLightCurve.source
                // The band is included only when it is non-null and non-blank. Otherwise the
                // shorter format string takes the source alone.
                val sourceLabel = if (sourceBand != null && sourceBand.isNotBlank()) {
                    stringResource(
                        R.string.variable_light_curve_observed_source_with_band,
                        source,
                        observedLightCurve.sourceBand
                    )
                } else {
                    stringResource(R.string.variable_light_curve_observed_source, source)
                }
                Text(
                    text = sourceLabel,
                    modifier = Modifier.padding(horizontal = 12.dp),
                    color = Color.White.copy(alpha = 0.55f).nightAwareNeutral(true),
                    fontSize = 11.sp,
                    lineHeight = 15.sp,
                    style = MaterialTheme.typography.bodySmall
                )
                Spacer(Modifier.height(4.dp))
                Text(
                    text = stringResource(R.string.variable_educational_observed_points),
                    modifier = Modifier.padding(horizontal = 12.dp),
                    color = Color.White.copy(alpha = 0.62f).nightAwareNeutral(true),
                    fontSize = 11.sp,
                    lineHeight = 15.sp,
                    style = MaterialTheme.typography.bodySmall
                )
            }

            // ── Опис типу після графіка ──────────────────────────────────
            Spacer(Modifier.height(4.dp))
            // Shown even when only the observed chart exists, so shapeLabel must provide a
            // resource for every shape, Unsupported included.
            Text(
                text = stringResource(shapeDescriptionRes),
                modifier = Modifier.padding(horizontal = 12.dp),
                color = gridColor.copy(alpha = 0.85f),
                fontSize = 11.sp,
                lineHeight = 15.sp,
                style = MaterialTheme.typography.bodySmall
            )

            Spacer(Modifier.height(8.dp))
        }

        // ── Схематична діаграма орбіти затемнюваної подвійної зорі ───────
        if (orbitParams != null && ephemerisForPulse != null) {
            Spacer(Modifier.height(12.dp))
            EclipsingBinaryOrbitDiagram(
                variableStar = data,
                lightCurveShape = shape,
                ebParams = orbitParams,
                jd = julianDate,
                ephemeris = ephemerisForPulse,
                modifier = Modifier.clickable { showFullDialog = true }
            )
            Spacer(Modifier.height(4.dp))
            Text(
                text = stringResource(R.string.variable_orbit_schematic_note),
                modifier = Modifier.padding(horizontal = 12.dp),
                color = Color.White.copy(alpha = 0.55f).nightAwareNeutral(true),
                fontSize = 11.sp,
                lineHeight = 15.sp,
                style = MaterialTheme.typography.bodySmall
            )
            Spacer(Modifier.height(8.dp))
        }

        // Only the Cepheid and RR Lyrae shapes reach this point, and only when resolveEphemeris
        // returns a value for them.
        if (pulsatingParams != null && ephemerisForPulse != null) {
            Spacer(Modifier.height(12.dp))
            PulsatingStarDiagram(
                data = data,
                shape = shape,
                params = pulsatingParams,
                julianDate = julianDate,
                ephemeris = ephemerisForPulse,
                modifier = Modifier.clickable { showFullDialog = true }
            )
            Spacer(Modifier.height(4.dp))
            Text(
                text = stringResource(R.string.variable_visual_schematic_note),
                modifier = Modifier.padding(horizontal = 12.dp),
                color = Color.White.copy(alpha = 0.55f).nightAwareNeutral(true),
                fontSize = 11.sp,
                lineHeight = 15.sp,
                style = MaterialTheme.typography.bodySmall
            )
            Spacer(Modifier.height(8.dp))
        }

        // Only the Sinusoidal shape reaches this point, and the same visual-schematic note as the
        // pulsating diagram is reused.
        if (nonRadialParams != null && ephemerisForPulse != null) {
            Spacer(Modifier.height(12.dp))
            NonRadialPulsationDiagram(
                data = data,
                shape = shape,
                params = nonRadialParams,
                jd = julianDate,
                ephemeris = ephemerisForPulse,
                modifier = Modifier.clickable { showFullDialog = true }
            )
            Spacer(Modifier.height(4.dp))
            Text(
                text = stringResource(R.string.variable_visual_schematic_note),
                modifier = Modifier.padding(horizontal = 12.dp),
                color = Color.White.copy(alpha = 0.55f).nightAwareNeutral(true),
                fontSize = 11.sp,
                lineHeight = 15.sp,
                style = MaterialTheme.typography.bodySmall
            )
            Spacer(Modifier.height(8.dp))
        }

        // Only the RotatingSpotted shape reaches this point. The diagram takes the current date
        // under the parameter name time.
        if (rotatingSpottedParams != null && ephemerisForPulse != null) {
            Spacer(Modifier.height(12.dp))
            RotatingSpottedStarDiagram(
                data = data,
                shape = shape,
                params = rotatingSpottedParams,
                time = julianDate,
                ephemeris = ephemerisForPulse,
                modifier = Modifier.clickable { showFullDialog = true }
            )
            Spacer(Modifier.height(4.dp))
            Text(
                text = stringResource(R.string.variable_visual_schematic_note),
                modifier = Modifier.padding(horizontal = 12.dp),
                color = Color.White.copy(alpha = 0.55f).nightAwareNeutral(true),
                fontSize = 11.sp,
                lineHeight = 15.sp,
                style = MaterialTheme.typography.bodySmall
            )
            Spacer(Modifier.height(8.dp))
        }

        // ── Найближчі затемнення для затемнюваних подвійних зір ──────────
        if (shape is LightCurveShape.AlgolEclipsing ||
            shape is LightCurveShape.BetaLyraeEclipsing ||
            shape is LightCurveShape.WUMaContact
        ) {
            // Because julianDate defaults to 0.0, a caller that does not pass a date never sees
            // the eclipse list, even with a valid ephemeris.
            if (defaultEphemeris != null && julianDate > 0.0) {
                Spacer(Modifier.height(4.dp))
                UpcomingEclipsesSection(julianDate, defaultEphemeris)
                Spacer(Modifier.height(8.dp))
            }
        }

        // The post-increment yields the value before increasing it, so visible rows alternate
        // true, false, true in display order. If the amplitude row is skipped, the range row gets
        // true and the period row gets false.
        var rowIndex = 0

        // ── Діапазон зоряних величин ─────────────────────────────────────
        val faintest = data.magMin
        val brightest = data.magMax
        // magMax is the brightest value and is printed first. For example, magMax 2.1 and magMin
        // 3.4 give "2.10 - 3.40 mag". Locale.US keeps the decimal point as a dot on every device
        // locale, and a zero in either bound hides the row.
        if (faintest != null && brightest != null && faintest > 0f && brightest > 0f) {
            PropertyRowVariable(
                stringResource(R.string.variable_magnitude_range),
                "%.2f - %.2f mag".format(Locale.US, brightest, faintest),
                rowIndex++ % 2 == 0
            )
        }

        // ── Амплітуда ────────────────────────────────────────────────────
        data.amplitude
            ?.takeIf { amplitude -> amplitude > 0f }
            ?.let { amplitude ->
                PropertyRowVariable(
                    stringResource(R.string.variable_amplitude),
                    "%.2f mag".format(Locale.US, amplitude),
                    rowIndex++ % 2 == 0
                )
            }

        // ── Період ───────────────────────────────────────────────────────
        data.period
            ?.takeIf { period -> period > 0f }
            ?.let { period ->
                PropertyRowVariable(
                    stringResource(R.string.variable_period),
                    formatPeriod(period),
                    rowIndex++ % 2 == 0
                )
            }
    }

    // The tap flag alone is not enough to open the dialog. At least one chart must exist, the same
    // condition that governs the chart section.
    if (showFullDialog && (canDrawChart || hasObservedChart)) {
        // A star without a name falls back to the card title string for the dialog heading.
        val variableName = data.variableName ?: stringResource(R.string.variable_star_card_title)
        // Remembering the lambda keeps the same instance across recompositions, and calling it
        // writes false into the card's state, which closes the dialog.
        val onDismiss = remember { { showFullDialog = false } }
        CombinedVariableStarDialog(
            data = data,
            shape = shape,
            julianDate = julianDate,
            defaultEphemeris = defaultEphemeris,
            ephemerisForPulse = ephemerisForPulse,
            reliability = reliability,
            canDrawChart = canDrawChart,
            observedLightCurve = observedLightCurve,
            orbitParams = orbitParams,
            pulsatingParams = pulsatingParams,
            nonRadialParams = nonRadialParams,
            rotatingSpottedParams = rotatingSpottedParams,
            variableName = variableName,
            onDismiss = onDismiss
        )
    }
}

// ---------------------------------------------------------------------------
// Підрядок фази
// ---------------------------------------------------------------------------

/** Розрахунковий блиск зорі на поточний момент та опис фази. */
@Composable
private fun PhaseDescriptionText(
    data: VariableStarData,
    shape: LightCurveShape,
    ephemeris: Ephemeris?,
    julianDate: Double,
    reliability: PhaseReliability
) {
    // Без переданої ефемериди використовуються епоха та період з даних зорі.
    val effectiveEphemeris = ephemeris ?: run {
        // This fallback reads only the star's own epoch and period, under the same rule of
        // non-null and positive, and ignores any preset overrides.
        val epoch = data.epochJD
        val period = data.period?.toDouble()
        if (epoch != null && epoch > 0.0 && period != null && period > 0.0) {
            Ephemeris(epochJD = epoch, periodDays = period)
        } else {
            null
        }
    }

    val periodRaw = data.period
    val faintest = data.magMin
    val brightest = data.magMax
    val amplitude = data.amplitude
    // Uses the same derivation as the card, so the magnitude shown here uses the same range as the
    // one drawn on the chart.
    val magRange: DisplayMagnitudeRange? = remember(faintest, brightest, amplitude, shape) {
        deriveMagnitudeRange(data, shape)
    }
    val rangeBrightest = magRange?.brightestMag
    val rangeFaintest = magRange?.faintestMag

    // Every input must be present. The phase text needs an ephemeris, a positive date and period,
    // and both ends of the range, and otherwise nothing is emitted.
    if (effectiveEphemeris != null && julianDate > 0.0 && periodRaw != null && periodRaw > 0f &&
        rangeBrightest != null && rangeFaintest != null
    ) {
        // One sample table spans a whole cycle. The phase then picks an entry by position, and
        // each entry is a normalised brightness offset.
        val samples = remember(shape, periodRaw) {
            lightCurveSamples(shape, periodRaw)
        }
        // Only a non-negative result is used. A negative phase skips the text entirely.
        val phase = remember(julianDate, effectiveEphemeris) {
            phaseFraction(julianDate, effectiveEphemeris.epochJD, effectiveEphemeris.periodDays)
        }
        if (phase >= 0.0) {
            val n = samples.size
            // The phase maps to an index by truncation. With 200 samples, a phase of 0.4 gives
            // index 80, and coerceIn keeps a phase that rounds to 1.0 at the last index.
            val idx = (n * phase).toInt().coerceIn(0, n - 1)
            val delta = samples[idx]
            // The modulo wraps the last index back to 0, so the slope at the end of a cycle is
            // measured against its start.
            val nextDelta = samples[(idx + 1) % n]
            val slope = nextDelta - delta
            // This is linear interpolation between the range ends. A delta of 0 gives the
            // brightest value and 1 gives the faintest. For example, brightest 2.1, faintest 3.4
            // and delta 0.5 give 2.75.
            val mag = (rangeFaintest - rangeBrightest) * delta + rangeBrightest

            // APPROXIMATE shapes show one decimal with a tilde, such as "~5.2", and all others
            // show two decimals, such as "5.23".
            val formattedMag = if (reliability == PhaseReliability.APPROXIMATE)
                "~%.1f".format(Locale.US, mag)
            else
                "%.2f".format(Locale.US, mag)

            // The approximate label depends only on the offset and the slope. The reliable label
            // also receives the phase, so it can separate parts of the cycle that have the same
            // offset.
            val label = if (reliability == PhaseReliability.APPROXIMATE)
                pulsatingPhaseLabel(shape, delta, slope)
            else
                phaseLabel(shape, delta, slope, phase)

            Spacer(Modifier.height(4.dp))
            // The chosen label must be a string resource with one format argument, and the
            // formatted magnitude fills it.
            Text(
                text = stringResource(label, formattedMag),
                modifier = Modifier.padding(horizontal = 12.dp),
                color = gridColor,
                fontSize = 12.sp,
                lineHeight = 17.sp,
                style = MaterialTheme.typography.bodySmall
            )
        }
    }
}

// ---------------------------------------------------------------------------
// PropertyRow — рядок властивості зі змінним фоном
// ---------------------------------------------------------------------------

@Composable
private fun PropertyRowVariable(
    label: String,
    value: String,
    isHighlighted: Boolean,
    modifier: Modifier = Modifier
) {
    // A fixed 32dp height keeps every row the same size, and the two background shades are chosen
    // by the caller's alternating flag.
    Row(
        modifier = modifier
            .fillMaxWidth()
            .height(32.dp)
            .background(if (isHighlighted) Color(0xFF242424) else Color(0xFF2E2E2E),
                shape = RectangleShape)
            .padding(horizontal = 8.dp),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The weight takes the width left after the unweighted value text is measured, so the
        // value stays against the right edge.
        Text(
            text = label,
            modifier = Modifier.weight(1f),
            color = Color.White.copy(alpha = 0.7f).nightAwareNeutral(true),
            fontSize = 15.sp,
            style = MaterialTheme.typography.bodyMedium
        )
        Text(
            text = value,
            color = Color.White.copy(alpha = 0.95f).nightAwareNeutral(true),
            fontSize = 15.sp,
            style = MaterialTheme.typography.bodyMedium
        )
    }
}

// ---------------------------------------------------------------------------
// Previews
// ---------------------------------------------------------------------------

@Preview
@Composable
private fun EclipsingBinaryOrbitDiagramPreview() {
    // The diagram is given these parameters directly. This skips the preset lookup and the
    // amplitude-based depth that the card would compute.
    val params = EclipsingBinaryParams(81.4f, 1.27f, 5.45f, 0.38f, 0.22f)
    MOTheme(true) {
        EclipsingBinaryOrbitDiagram(
            variableStar = VariableStarData(
                variableName = "Algol",
                variabilityTypeCode = "EA",
                magMin = 3.4f,
                magMax = 2.1f,
                amplitude = 1.3f,
                period = 2.867f,
                epochJD = 2452500.228
            ),
            lightCurveShape = LightCurveShape.AlgolEclipsing,
            ebParams = params,
            jd = 2460729.5,
            ephemeris = Ephemeris(epochJD = 2457360.307, periodDays = 2.867351)
        )
    }
}

/**
 * EB maps to BetaLyraeEclipsing, and the non-zero date lets the phase line and the eclipse list
 * appear.
 */
@Preview
@Composable
fun VariableStarCardBetaLyraePreview() {
    MOTheme(true) {
        VariableStarCard(
            data = VariableStarData(
                variableName = "Beta Lyrae",
                variabilityTypeCode = "EB",
                magMin = 4.34f,
                magMax = 3.3f,
                amplitude = 1.04f,
                period = 12.94f,
                epochJD = 2455434.87
            ),
            julianDate = 2460729.5
        )
    }
}

/**
 * SRC maps to SemiRegular, which is UNRELIABLE, and there is no epoch, so the curve is drawn
 * without a phase line or a diagram.
 */
@Preview
@Composable
private fun VariableStarCardBetelgeuseUnreliablePreview() {
    MOTheme(true) {
        VariableStarCard(
            data = VariableStarData(
                variableName = "Betelgeuse",
                variabilityTypeCode = "SRC",
                magMin = 1.6f,
                magMax = 0.4f,
                amplitude = 1.2f,
                period = 400f
            ),
            julianDate = 2460729.5
        )
    }
}

/**
 * DCEP maps to CepheidClassical, so the pulsating diagram shows with a 0.20 radius variation if
 * resolveEphemeris returns an ephemeris.
 */
@Preview
@Composable
fun VariableStarCardCepheidPreview() {
    MOTheme(true) {
        VariableStarCard(
            data = VariableStarData(
                variableName = "Delta Cephei",
                variabilityTypeCode = "DCEP",
                magMin = 4.37f,
                magMax = 3.48f,
                amplitude = 0.89f,
                period = 5.366f,
                epochJD = 2436075.445
            ),
            julianDate = 2460729.5
        )
    }
}

/**
 * Same shape as the previous preview, with a different period and epoch.
 */
@Preview
@Composable
private fun VariableStarCardCepheidPulsationPreview() {
    MOTheme(true) {
        VariableStarCard(
            data = VariableStarData(
                variableName = "Eta Aquilae",
                variabilityTypeCode = "DCEP",
                magMin = 4.39f,
                magMax = 3.48f,
                amplitude = 0.91f,
                period = 7.177f,
                epochJD = 2436084.656
            ),
            julianDate = 2460729.5
        )
    }
}

/**
 * DSCT maps to Sinusoidal, so this preview exercises the non-radial diagram.
 */
@Preview
@Composable
private fun VariableStarCardDeltaScutiNonRadialPreview() {
    MOTheme(true) {
        VariableStarCard(
            data = VariableStarData(
                variableName = "Delta Scuti",
                variabilityTypeCode = "DSCT",
                magMin = 4.79f,
                magMax = 4.6f,
                amplitude = 0.19f,
                period = 0.1938f,
                epochJD = 2438900.0
            ),
            julianDate = 2460729.5
        )
    }
}

/**
 * EA maps to AlgolEclipsing, and the name lowercases to "algol" for the preset lookup.
 */
@Preview
@Composable
fun VariableStarCardEclipsingPreview() {
    MOTheme(true) {
        VariableStarCard(
            data = VariableStarData(
                variableName = "Algol",
                variabilityTypeCode = "EA",
                magMin = 3.4f,
                magMax = 2.1f,
                amplitude = 1.3f,
                period = 2.867f,
                epochJD = 2452500.228
            ),
            julianDate = 2460729.5
        )
    }
}

/**
 * M maps to Mira, which is APPROXIMATE, so the phase line shows a one-decimal magnitude with a
 * tilde.
 */
@Preview
@Composable
fun VariableStarCardMiraPreview() {
    MOTheme(true) {
        VariableStarCard(
            data = VariableStarData(
                variableName = "Mira",
                variabilityTypeCode = "M",
                magMin = 10.1f,
                magMax = 2.0f,
                amplitude = 8.1f,
                period = 332f,
                epochJD = 2444839.0
            ),
            julianDate = 2460729.5
        )
    }
}

/**
 * RRAB maps to RRLyrae, which uses a 0.17 radius variation in the pulsating diagram.
 */
@Preview
@Composable
fun VariableStarCardRRLyraePreview() {
    MOTheme(true) {
        VariableStarCard(
            data = VariableStarData(
                variableName = "RR Lyrae",
                variabilityTypeCode = "RRAB",
                magMin = 8.1f,
                magMax = 7.06f,
                amplitude = 1.04f,
                period = 0.5669f,
                epochJD = 2442923.42
            ),
            julianDate = 2460729.5
        )
    }
}

/**
 * Uses the same data as the RR Lyrae preview above.
 */
@Preview
@Composable
private fun VariableStarCardRRLyraePulsationPreview() {
    MOTheme(true) {
        VariableStarCard(
            data = VariableStarData(
                variableName = "RR Lyrae",
                variabilityTypeCode = "RRAB",
                magMin = 8.1f,
                magMax = 7.06f,
                amplitude = 1.04f,
                period = 0.5669f,
                epochJD = 2442923.42
            ),
            julianDate = 2460729.5
        )
    }
}

/**
 * SXPHE also maps to Sinusoidal, here with a very short period of 0.055 days.
 */
@Preview
@Composable
fun VariableStarCardShortPeriodPreview() {
    MOTheme(true) {
        VariableStarCard(
            data = VariableStarData(
                variableName = "SX Phoenicis",
                variabilityTypeCode = "SXPHE",
                magMin = 7.5f,
                magMax = 6.76f,
                amplitude = 0.74f,
                period = 0.055f,
                epochJD = 2438636.89
            ),
            julianDate = 2460729.5
        )
    }
}

/**
 * EW maps to WUMaContact, so without a matching preset the fallback parameters are used with the
 * sixth argument true.
 */
@Preview
@Composable
fun VariableStarCardWUMaPreview() {
    MOTheme(true) {
        VariableStarCard(
            data = VariableStarData(
                variableName = "W UMa",
                variabilityTypeCode = "EW",
                magMin = 8.48f,
                magMax = 7.75f,
                amplitude = 0.73f,
                period = 0.3336f,
                epochJD = 2445766.16
            ),
            julianDate = 2460729.5
        )
    }
}
