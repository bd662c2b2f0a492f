/*
 * Renders the telescope GOTO card in one of two states: a chosen target with read-only
 * coordinates, details and list stepping, or manual RA/Dec entry that switches between six-digit
 * sexagesimal strings and decimal numbers. GotoPanel owns all the input text as remembered state.
 * A launched effect fills that state from the telescope's current J2000 position, and the mode
 * chips convert values between the two forms. The two resolve helpers turn whichever form is
 * active into numbers for the slew and sync callbacks. The private composables draw the banner,
 * coordinates, details and list bar, and formatHmsDms builds the grouped display text and its
 * cursor offset mapping for the sexagesimal fields.
 */
package com.sollazo.feature.telescope.presentation.control.components

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.text.selection.TextSelectionColors
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.List
import androidx.compose.material.icons.filled.Close
import androidx.compose.material.icons.filled.MyLocation
import androidx.compose.material3.FilterChip
import androidx.compose.material3.FilterChipDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.OutlinedTextFieldDefaults
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.TextFieldColors
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusDirection
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.OffsetMapping
import androidx.compose.ui.text.input.TransformedText
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.sollazo.core.telescope.model.GotoTarget
import com.sollazo.designsystem.component.MOButton
import com.sollazo.designsystem.component.MOButtonVariant
import com.sollazo.designsystem.component.MOCard
import com.sollazo.designsystem.theme.MOColors
import com.sollazo.designsystem.theme.MOTheme
import com.sollazo.designsystem.theme.nightAwareNeutral
import com.sollazo.feature.telescope.presentation.control.ListNavigation
import com.sollazo.feature.telescope.presentation.control.model.GotoTargetDetails
import com.sollazo.mobileobservatory.R
import java.text.DecimalFormat
import java.util.Locale
import kotlin.math.abs
import kotlin.math.roundToInt

/**
 * Shows an altitude in degrees as a signed whole number, coloured by band: 30 and above uses the
 * success colour, 10 and above the warning colour, 0 and above the themed neutral, and anything
 * below zero the error colour.
 */
@Composable
private fun AltitudeText(altitude: Double) {
    val color = when {
        altitude >= 30.0 -> MOColors.statusSuccess
        altitude >= 10.0 -> MOColors.statusWarning
        altitude >= 0.0 -> Color(0xFFFF6B35).nightAwareNeutral(true)
        else -> MOColors.statusError
    }
    // The sign and colour are chosen from the raw value while the text shows the rounded one. So
    // -0.4 prints "0°" with no plus sign and the error colour, and 9.6 prints "+10°" in the colour
    // of the band below 10.
    val sign = if (altitude >= 0.0) "+" else ""
    Text(
        text = "$sign${altitude.roundToInt()}°",
        color = color,
        fontWeight = FontWeight.Bold,
        style = MaterialTheme.typography.bodyMedium.copy(fontFamily = FontFamily.Monospace)
    )
}

/**
 * Decimal-mode entry: two equally weighted fields that only forward each edit to the caller, which
 * owns the strings; nothing is parsed here.
 */
@Composable
private fun DecimalInputFields(
    raDecimalInput: String,
    decDecimalInput: String,
    onRaDecimalInputChange: (String) -> Unit,
    onDecDecimalInputChange: (String) -> Unit
) {
    // One colour set is built once and shared by both fields, so RA and Dec always look the same.
    val coordFieldColors = getCoordFieldColors()
    Row(modifier = Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.spacedBy(12.dp)) {
        // The decimal keyboard only shapes the on-screen keys; the text can still hold anything,
        // and text that does not parse later resolves to null.
        OutlinedTextField(
            value = raDecimalInput,
            onValueChange = { onRaDecimalInputChange(it) },
            modifier = Modifier.weight(1f),
            label = { Text(text = stringResource(id = R.string.telescope_ra)) },
            placeholder = { Text(text = "0.0") },
            keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Decimal),
            singleLine = true,
            colors = coordFieldColors
        )
        OutlinedTextField(
            value = decDecimalInput,
            onValueChange = { onDecDecimalInputChange(it) },
            modifier = Modifier.weight(1f),
            label = { Text(text = stringResource(id = R.string.telescope_dec)) },
            placeholder = { Text(text = "0.0") },
            keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Decimal),
            singleLine = true,
            colors = coordFieldColors
        )
    }
}

/**
 * GOTO control panel UI.
 *
 * If [target] is provided, displays its coordinates read-only. Otherwise, allows the user to enter
 * RA/Dec either as sexagesimal digits or as decimal values.
 */
@Composable
fun GotoPanel(
    target: GotoTarget?,
    currentRaJ2000: Double?,
    currentDecJ2000: Double?,
    onSlew: (Double?, Double?) -> Unit,
    onCancel: () -> Unit,
    onSync: (Double?, Double?) -> Unit,
    onSelectManualObjectClick: () -> Unit,
    isTelescopeSlewing: Boolean,
    modifier: Modifier = Modifier,
    details: GotoTargetDetails? = null,
    navigation: ListNavigation? = null,
    onSelectTargetListClick: () -> Unit = {},
    onNextTarget: () -> Unit = {},
    onPreviousTarget: () -> Unit = {},
    onListNavigationClick: () -> Unit = {},
    onClearTargetClick: () -> Unit = {},
    onTargetInfoClick: () -> Unit = {},
    onCloseListClick: () -> Unit = {}
) {
    // This themed accent tints the header icons, the mode chips and the Dec sign button; the
    // helpers below compute the same accent again for their own use.
    val themeColor = Color(0xFFFF6B35).nightAwareNeutral(true)

    // Manual-entry state is remembered without keys, so it survives recomposition and target
    // changes. Both forms are kept at once so a chip switch can convert one into the other.
    // decSign holds the Dec sign apart from the digit string because the sexagesimal field holds
    // digits only.
    var inputMode by remember { mutableStateOf(RaDecInputMode.HMS) }
    var raInputText by remember { mutableStateOf("") }
    var decSign by remember { mutableStateOf("+") }
    var decInputText by remember { mutableStateOf("") }
    var raDecimalInput by remember { mutableStateOf("") }
    var decDecimalInput by remember { mutableStateOf("") }

    // Keyed on whether a target is set and whether each position is known, so the fields are
    // prefilled when manual entry opens or readings arrive, and later readings leave whatever the
    // user has typed in both forms alone. A null coordinate leaves its fields unchanged.
    LaunchedEffect(target == null, currentRaJ2000 != null, currentDecJ2000 != null) {
        // Prefill the manual inputs with the current telescope position
        if (target != null) return@LaunchedEffect
        if (currentRaJ2000 != null) {
            // toInt truncates, splitting hours into whole hours, minutes and seconds. For example,
            // 5.5 h gives 5, 30.0 and 0, so the digit string becomes "053000" and the decimal
            // field "5.5000".
            val raH = currentRaJ2000.toInt()
            val raMinutes = (currentRaJ2000 - raH) * 60.0
            val raM = raMinutes.toInt()
            val raS = ((raMinutes - raM) * 60.0).toInt()
            raInputText = String.format(Locale.US, "%02d%02d%02d", raH, raM, raS)
            raDecimalInput = String.format(Locale.US, "%.4f", currentRaJ2000)
        }
        if (currentDecJ2000 != null) {
            // The sign is split off before abs, so the degree, minute and second parts are never
            // negative. For example, -12.25 gives "-" and "121500", while the decimal field keeps
            // its sign as "-12.2500".
            decSign = if (currentDecJ2000 < 0.0) "-" else "+"
            val decAbs = abs(currentDecJ2000)
            val decD = decAbs.toInt()
            val decMinutes = (decAbs - decD) * 60.0
            val decM = decMinutes.toInt()
            val decS = ((decMinutes - decM) * 60.0).toInt()
            decInputText = String.format(Locale.US, "%02d%02d%02d", decD, decM, decS)
            decDecimalInput = String.format(Locale.US, "%.4f", currentDecJ2000)
        }
    }

    // Sexagesimal input is a digit string "HHMMSS"
    fun resolveRaDegrees(): Double? = if (target != null) target.raHours else when (inputMode) {
        // Returns right ascension in hours. A set target always wins; otherwise the active manual
        // form is used. Only the first two digits are required and missing minute or second pairs
        // count as zero, so "0530" gives 5 + 30/60 = 5.5 and "5" gives 5.0. An empty or
        // non-numeric hour pair makes the whole result null.
        RaDecInputMode.HMS -> {
            val h = raInputText.take(2).toIntOrNull() ?: return null
            val m = raInputText.drop(2).take(2).toIntOrNull() ?: 0
            val s = raInputText.drop(4).take(2).toIntOrNull() ?: 0
            h + m / 60.0 + s / 3600.0
        }

        // Decimal mode returns null for blank or unparsable text and passes any parsed number on
        // as it is.
        RaDecInputMode.DECIMAL -> raDecimalInput.toDoubleOrNull()
    }

    // Sexagesimal input is a digit string "DDMMSS", the sign is kept separately
    fun resolveDecDegrees(): Double? = if (target != null) target.decDegrees else when (inputMode) {
        // Follows the same rule as RA: degrees are required, minutes and seconds default to zero,
        // and the separate sign is applied last, so "-" with "121500" yields -12.25.
        RaDecInputMode.HMS -> {
            val d = decInputText.take(2).toIntOrNull() ?: return null
            val m = decInputText.drop(2).take(2).toIntOrNull() ?: 0
            val s = decInputText.drop(4).take(2).toIntOrNull() ?: 0
            val value = d + m / 60.0 + s / 3600.0
            if (decSign == "-") -value else value
        }

        // In decimal mode the sign comes from the text itself and decSign is ignored.
        RaDecInputMode.DECIMAL -> decDecimalInput.toDoubleOrNull()
    }

    // The header actions open the target-list picker and the single-object picker; both only call
    // back to the caller.
    MOCard(
        modifier = modifier,
        title = stringResource(id = R.string.telescope_goto),
        headerActions = {
            IconButton(onClick = onSelectTargetListClick, modifier = Modifier.size(36.dp)) {
                Icon(
                    imageVector = Icons.AutoMirrored.Filled.List,
                    contentDescription = stringResource(id = R.string.telescope_select_list),
                    modifier = Modifier.size(20.dp),
                    tint = themeColor
                )
            }
            IconButton(onClick = onSelectManualObjectClick, modifier = Modifier.size(36.dp)) {
                Icon(
                    imageVector = Icons.Filled.MyLocation,
                    contentDescription = stringResource(id = R.string.telescope_select_object),
                    modifier = Modifier.size(20.dp),
                    tint = themeColor
                )
            }
        },
    ) {
        Column(verticalArrangement = Arrangement.spacedBy(12.dp)) {
            // The list bar appears whenever a list is active, above either the target view or the
            // manual inputs.
            if (navigation != null) {
                ListNavigationBar(
                    nav = navigation,
                    onClick = onListNavigationClick,
                    onClose = onCloseListClick
                )
            }

            // Header: selected target or manual input
            if (target != null) {
                // The clear button is hidden while a list is active, which leaves the list bar's
                // close button as the way out.
                TargetInfoBanner(
                    target = target,
                    showClearButton = navigation == null,
                    onClear = onClearTargetClick,
                    onClicked = onTargetInfoClick
                )
                // Target coordinates are shown here but never edited, and these same values are
                // what slew and sync receive.
                ReadOnlyCoordinateDisplay(target.raHours, target.decDegrees)
                if (details != null) {
                    TargetExtendedDetails(details)
                }
                // The previous and next buttons share the row equally. Each falls back to a
                // generic label when the neighbouring name is null, and each is cut to one line
                // with an ellipsis.
                if (navigation != null) {
                    Row(
                        modifier = Modifier.fillMaxWidth(),
                        horizontalArrangement = Arrangement.spacedBy(8.dp)
                    ) {
                        OutlinedButton(
                            onClick = onPreviousTarget,
                            modifier = Modifier.weight(1f),
                            shape = RoundedCornerShape(8.dp),
                            border = BorderStroke(1.dp, MOColors.textSecondary),
                            contentPadding = PaddingValues(horizontal = 12.dp, vertical = 8.dp)
                        ) {
                            Text(
                                text = "◀ " + (navigation.previousName
                                    ?: stringResource(id = R.string.telescope_previous)),
                                color = MOColors.textSecondary,
                                overflow = TextOverflow.Ellipsis,
                                maxLines = 1,
                                style = MaterialTheme.typography.bodySmall
                            )
                        }
                        OutlinedButton(
                            onClick = onNextTarget,
                            modifier = Modifier.weight(1f),
                            shape = RoundedCornerShape(8.dp),
                            border = BorderStroke(1.dp, MOColors.textSecondary),
                            contentPadding = PaddingValues(horizontal = 12.dp, vertical = 8.dp)
                        ) {
                            Text(
                                text = (navigation.nextName
                                    ?: stringResource(id = R.string.telescope_next)) + " ▶",
                                color = MOColors.textSecondary,
                                overflow = TextOverflow.Ellipsis,
                                maxLines = 1,
                                style = MaterialTheme.typography.bodySmall
                            )
                        }
                    }
                }

            } else {
                // Inputs: manual RA/Dec
                Text(
                    text = stringResource(id = R.string.telescope_no_target_hint),
                    color = MOColors.textSecondary,
                    style = MaterialTheme.typography.bodySmall
                )
                // The mode chips exist only in the manual branch; with a target set, inputMode has
                // no effect on the resolved values.
                Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                    // Tapping the chip for the active mode does nothing. Switching first converts
                    // the values from the other form and then flips the mode, so the new fields
                    // open already filled.
                    FilterChip(
                        selected = inputMode == RaDecInputMode.HMS,
                        onClick = {
                            if (inputMode != RaDecInputMode.HMS) {
                                // Carry decimal values over to the sexagesimal fields
                                raDecimalInput.toDoubleOrNull()?.let { ra ->
                                    val h = ra.toInt()
                                    // This is the same truncating split as the prefill, so 5.5 h
                                    // becomes "053000". A decimal RA or Dec that does not parse
                                    // leaves the existing sexagesimal text untouched.
                                    val minutes = (ra - h) * 60.0
                                    val m = minutes.toInt()
                                    raInputText = String.format(
                                        Locale.US, "%02d%02d%02d", h, m, ((minutes - m) * 60.0).toInt()
                                    )
                                }
                                decDecimalInput.toDoubleOrNull()?.let { dec ->
                                    decSign = if (dec < 0.0) "-" else "+"
                                    val decAbs = abs(dec)
                                    val d = decAbs.toInt()
                                    val minutes = (decAbs - d) * 60.0
                                    val m = minutes.toInt()
                                    decInputText = String.format(
                                        Locale.US, "%02d%02d%02d", d, m, ((minutes - m) * 60.0).toInt()
                                    )
                                }
                                inputMode = RaDecInputMode.HMS
                            }
                        },
                        label = { Text(text = "HMS") },
                        colors = FilterChipDefaults.filterChipColors(
                            labelColor = MOColors.textSecondary,
                            selectedContainerColor = themeColor.copy(alpha = 0.2f),
                            selectedLabelColor = themeColor
                        ),
                        border = BorderStroke(
                            1.dp,
                            if (inputMode == RaDecInputMode.HMS) themeColor else MOColors.borderSubtle
                        )
                    )
                    // Converts the other way, from sexagesimal to decimal, with the same parsing
                    // as the resolve helpers: "0530" becomes "5.5000". An empty or non-numeric
                    // leading pair leaves the decimal text as it was.
                    FilterChip(
                        selected = inputMode == RaDecInputMode.DECIMAL,
                        onClick = {
                            if (inputMode != RaDecInputMode.DECIMAL) {
                                // Carry sexagesimal values over to the decimal fields
                                raInputText.take(2).toIntOrNull()?.let { h ->
                                    val m = raInputText.drop(2).take(2).toIntOrNull() ?: 0
                                    val s = raInputText.drop(4).take(2).toIntOrNull() ?: 0
                                    raDecimalInput = String.format(Locale.US, "%.4f", h + m / 60.0 + s / 3600.0)
                                }
                                decInputText.take(2).toIntOrNull()?.let { d ->
                                    val m = decInputText.drop(2).take(2).toIntOrNull() ?: 0
                                    val s = decInputText.drop(4).take(2).toIntOrNull() ?: 0
                                    // The separate sign is folded back in so the decimal text
                                    // carries it, so "-" with "121500" gives "-12.2500".
                                    val value = d + m / 60.0 + s / 3600.0
                                    decDecimalInput = String.format(
                                        Locale.US, "%.4f", if (decSign == "-") -value else value
                                    )
                                }
                                inputMode = RaDecInputMode.DECIMAL
                            }
                        },
                        label = { Text(text = "DEC") },
                        colors = FilterChipDefaults.filterChipColors(
                            labelColor = MOColors.textSecondary,
                            selectedContainerColor = themeColor.copy(alpha = 0.2f),
                            selectedLabelColor = themeColor
                        ),
                        border = BorderStroke(
                            1.dp,
                            if (inputMode == RaDecInputMode.DECIMAL) themeColor else MOColors.borderSubtle
                        )
                    )
                }

                when (inputMode) {
                    RaDecInputMode.HMS -> {
                        // The RA field's Next action asks the focus manager to move focus onward,
                        // and the Dec field's Done action clears focus.
                        val focusManager = LocalFocusManager.current
                        val coordFieldColors = getCoordFieldColors()
                        Row(
                            modifier = Modifier.fillMaxWidth(),
                            horizontalArrangement = Arrangement.spacedBy(8.dp),
                            verticalAlignment = Alignment.CenterVertically
                        ) {
                            Text(
                                text = stringResource(id = R.string.telescope_ra),
                                modifier = Modifier.width(28.dp),
                                color = themeColor,
                                style = MaterialTheme.typography.labelMedium
                            )
                            // The field stores raw digits only; the visual transformation changes
                            // only how they are drawn, so the parsing above sees the plain digit
                            // string.
                            OutlinedTextField(
                                value = raInputText,
                                onValueChange = { raInputText = it },
                                modifier = Modifier.weight(1f),
                                textStyle = MaterialTheme.typography.bodyLarge.copy(fontFamily = FontFamily.Monospace),
                                placeholder = { Text(text = "hh mm ss") },
                                visualTransformation = RaHmsTransformation(),
                                keyboardOptions = KeyboardOptions(
                                    keyboardType = KeyboardType.Number,
                                    imeAction = ImeAction.Next
                                ),
                                keyboardActions = KeyboardActions(onNext = { focusManager.moveFocus(FocusDirection.Next) }),
                                singleLine = true,
                                colors = coordFieldColors
                            )
                        }
                        Row(
                            modifier = Modifier.fillMaxWidth(),
                            horizontalArrangement = Arrangement.spacedBy(8.dp),
                            verticalAlignment = Alignment.CenterVertically
                        ) {
                            // Tapping flips decSign between "+" and "-" and leaves the digit text
                            // alone.
                            OutlinedButton(
                                onClick = { decSign = if (decSign == "-") "+" else "-" },
                                modifier = Modifier
                                    .width(40.dp)
                                    .height(40.dp),
                                shape = RoundedCornerShape(4.dp),
                                border = BorderStroke(1.dp, MOColors.borderSubtle),
                                contentPadding = PaddingValues(0.dp)
                            ) {
                                Text(
                                    text = decSign,
                                    color = themeColor,
                                    fontSize = 18.sp,
                                    fontWeight = FontWeight.Bold,
                                    fontFamily = FontFamily.Monospace
                                )
                            }
                            OutlinedTextField(
                                value = decInputText,
                                onValueChange = { decInputText = it },
                                modifier = Modifier.weight(1f),
                                textStyle = MaterialTheme.typography.bodyLarge.copy(fontFamily = FontFamily.Monospace),
                                placeholder = { Text(text = "dd mm ss") },
                                visualTransformation = DecDmsTransformation(),
                                keyboardOptions = KeyboardOptions(
                                    keyboardType = KeyboardType.Number,
                                    imeAction = ImeAction.Done
                                ),
                                keyboardActions = KeyboardActions(onDone = { focusManager.clearFocus() }),
                                singleLine = true,
                                colors = coordFieldColors
                            )
                        }
                    }

                    RaDecInputMode.DECIMAL -> {
                        // The lambdas write straight into this composable's state, so the decimal
                        // strings stay here while the sexagesimal fields are on screen.
                        DecimalInputFields(
                            raDecimalInput,
                            decDecimalInput,
                            { raDecimalInput = it },
                            { decDecimalInput = it })
                    }
                }
            }

            // Actions
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.spacedBy(12.dp)
            ) {
                // One button serves both purposes: while slewing it cancels, and otherwise it
                // sends the resolved coordinates. Either coordinate may be null when its field is
                // blank or unparsable.
                MOButton(
                    onClick = {
                        if (isTelescopeSlewing) {
                            onCancel()
                        } else {
                            onSlew(resolveRaDegrees(), resolveDecDegrees())
                        }
                    },
                    modifier = Modifier.weight(1f),
                    text = if (isTelescopeSlewing) stringResource(id = R.string.telescope_stop_scan)
                    else stringResource(id = R.string.telescope_slew_to_target)
                )

                // Sync resolves the coordinates the same way as slew, whatever the slewing state.
                MOButton(
                    onClick = { onSync(resolveRaDegrees(), resolveDecDegrees()) },
                    modifier = Modifier.weight(0.5f),
                    text = stringResource(id = R.string.telescope_sync),
                    variant = MOButtonVariant.Outlined
                )
            }
            // The hint is shown in both states, below the action buttons.
            Text(
                text = stringResource(id = R.string.telescope_sync_hint),
                modifier = Modifier.padding(top = 6.dp),
                color = MOColors.textSecondary,
                style = MaterialTheme.typography.bodySmall
            )
        }
    }
}

/**
 * Renders the panel with no target, no list and no current position, so the preview shows the
 * manual branch with empty fields.
 */
@Preview(showBackground = true)
@Composable
private fun GotoPanelWithTargetPreview() {
    MOTheme {
        GotoPanel(
            target = null,
            currentRaJ2000 = null,
            currentDecJ2000 = null,
            onSlew = { _, _ -> },
            onCancel = {},
            onSync = { _, _ -> },
            onSelectManualObjectClick = {},
            isTelescopeSlewing = false
        )
    }
}

@Preview(showBackground = true)
@Composable
private fun GotoPanelWithListPreview() {
    MOTheme {
        GotoPanel(
            target = null,
            currentRaJ2000 = null,
            currentDecJ2000 = null,
            onSlew = { _, _ -> },
            onCancel = {},
            onSync = { _, _ -> },
            onSelectManualObjectClick = {},
            isTelescopeSlewing = false
        )
    }
}

@Preview(showBackground = true)
@Composable
private fun GotoPanelEmptyPreview() {
    MOTheme {
        GotoPanel(
            target = null,
            currentRaJ2000 = null,
            currentDecJ2000 = null,
            onSlew = { _, _ -> },
            onCancel = {},
            onSync = { _, _ -> },
            onSelectManualObjectClick = {},
            isTelescopeSlewing = false
        )
    }
}

@Preview(showBackground = true)
@Composable
private fun GotoPanelBelowHorizonPreview() {
    MOTheme {
        GotoPanel(
            target = null,
            currentRaJ2000 = null,
            currentDecJ2000 = null,
            onSlew = { _, _ -> },
            onCancel = {},
            onSync = { _, _ -> },
            onSelectManualObjectClick = {},
            isTelescopeSlewing = false
        )
    }
}

/**
 * Draws a one-line summary of the active list: its name, a one-based counter and a close button.
 * Tapping anywhere else on the row calls onClick.
 */
@Composable
private fun ListNavigationBar(
    nav: ListNavigation,
    onClick: () -> Unit,
    onClose: () -> Unit = {}
) {
    Surface(
        modifier = Modifier.fillMaxWidth(),
        shape = RoundedCornerShape(8.dp),
        color = MOColors.surfaceVariant
    ) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .clickable(onClick = onClick)
                .padding(horizontal = 12.dp, vertical = 8.dp),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.spacedBy(8.dp)
        ) {
            Icon(
                imageVector = Icons.AutoMirrored.Filled.List,
                contentDescription = null,
                modifier = Modifier.size(18.dp),
                tint = Color(0xFF9AE6B4)
            )
            // The list name takes the remaining width and stays on one line, so the counter and
            // close button keep their place.
            Text(
                text = nav.name,
                modifier = Modifier.weight(1f),
                color = Color(0xFF9AE6B4),
                fontWeight = FontWeight.Bold,
                maxLines = 1,
                style = MaterialTheme.typography.bodyMedium
            )
            // currentIndex is zero-based, so one is added before formatting; index 0 in a list of
            // 12 targets passes 1 and 12 to the format string.
            Text(
                text = stringResource(id = R.string.telescope_list_counter, nav.currentIndex + 1, nav.targets.size),
                color = MOColors.textSecondary,
                style = MaterialTheme.typography.labelSmall
            )
            // The close button sits inside the clickable row, but IconButton handles its own taps,
            // so closing is a separate action from onClick.
            IconButton(onClick = onClose, modifier = Modifier.size(28.dp)) {
                Icon(imageVector = Icons.Filled.Close, contentDescription = null)
            }
        }
    }
}

/**
 * Formats RA hours and Dec degrees as sexagesimal text by truncating each part, never rounding.
 * For example, 12.999 h gives 12 h, 59.94 min and 56.4 s, which is shown as "12h 59m 56s".
 */
@Composable
private fun ReadOnlyCoordinateDisplay(
    raHours: Double,
    decDegrees: Double
) {
    Row(modifier = Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.SpaceBetween) {
        // RA
        Column(modifier = Modifier.weight(1f), verticalArrangement = Arrangement.Top) {
            Text(
                text = stringResource(id = R.string.telescope_ra),
                color = Color(0xFFFF6B35).nightAwareNeutral(true),
                style = MaterialTheme.typography.labelSmall
            )
            val h = raHours.toInt()
            val rem = (raHours - h) * 60.0
            val m = rem.toInt()
            val s = (rem - m) * 60.0
            Text(
                text = String.format(Locale.US, "%02dh %02dm %02ds", h, m, s.toInt()),
                color = MOColors.textPrimary,
                fontWeight = FontWeight.SemiBold,
                style = MaterialTheme.typography.titleMedium.copy(fontFamily = FontFamily.Monospace)
            )
        }
        // Dec
        Column(modifier = Modifier.weight(1f), verticalArrangement = Arrangement.Top) {
            Text(
                text = stringResource(id = R.string.telescope_dec),
                color = Color(0xFFFF6B35).nightAwareNeutral(true),
                style = MaterialTheme.typography.labelSmall
            )
            // The sign is taken from the full value rather than from d, so -0.5 still shows "-00°
            // 30′ 00″" even though the whole degrees are zero.
            val sign = if (decDegrees < 0) "-" else "+"
            val decAbs = abs(decDegrees)
            val d = decAbs.toInt()
            val rem = (decAbs - d) * 60.0
            val m = rem.toInt()
            val s = (rem - m) * 60.0
            Text(
                text = String.format(Locale.US, "%s%02d° %02d′ %02d″", sign, d, m, s.toInt()),
                color = MOColors.textPrimary,
                fontWeight = FontWeight.SemiBold,
                style = MaterialTheme.typography.titleMedium.copy(fontFamily = FontFamily.Monospace)
            )
        }
    }
}

/**
 * Builds up to three lines (type and magnitude, rise/transit/set times, and the visibility report)
 * and draws nothing at all when all three are empty.
 */
@Composable
private fun TargetExtendedDetails(details: GotoTargetDetails) {
    // Remembered so the one-decimal formatter is not rebuilt on every recomposition; a magnitude
    // of 4.46 shows as 4.5.
    val df = remember { DecimalFormat("0.0") }
    val upperDetails = buildString {
        details.objectTypeLabel?.takeIf { it.isNotBlank() }?.let { label ->
            append(stringResource(id = R.string.telescope_target_type_format, label))
        }
        // The bullet separator is added only when a type label came first, so a magnitude on its
        // own has no leading bullet.
        details.magnitude?.let { mag ->
            if (isNotEmpty()) append("  •  ")
            append(stringResource(id = R.string.tonights_best_magnitude, df.format(mag)))
        }
    }
    // Each time gets its own short label, and null times are dropped before joining, so any subset
    // of rise, transit and set joins cleanly with no stray separators.
    val rise = details.riseTime?.let { "${stringResource(id = R.string.RiseShort)} $it" }
    val transit = details.transitTime?.let { "${stringResource(id = R.string.Transit)} $it" }
    val set = details.setTime?.let { "${stringResource(id = R.string.SetShort)} $it" }
    val timesText = listOfNotNull(rise, transit, set).joinToString("   •   ")

    // A blank type line, no times and a null or blank report together mean there is nothing to
    // show, so no empty surface is drawn.
    if (upperDetails.isBlank() && timesText.isBlank() && details.visibilityReport.isNullOrBlank())
        return

    Surface(
        modifier = Modifier.fillMaxWidth(),
        shape = RoundedCornerShape(8.dp),
        color = MOColors.surfaceContainer
    ) {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 10.dp, vertical = 8.dp),
            verticalArrangement = Arrangement.spacedBy(4.dp)
        ) {
            if (upperDetails.isNotBlank()) {
                Text(
                    text = upperDetails,
                    color = MOColors.textPrimary,
                    style = MaterialTheme.typography.bodySmall
                )
            }
            if (timesText.isNotBlank()) {
                Text(
                    text = timesText,
                    color = MOColors.textSecondary,
                    style = MaterialTheme.typography.labelSmall
                )
            }
            // Blank reports are skipped just like null ones, and a long report is cut at three
            // lines.
            details.visibilityReport?.takeIf { it.isNotBlank() }?.let { report ->
                Text(
                    text = report,
                    color = MOColors.textSecondary,
                    maxLines = 3,
                    style = MaterialTheme.typography.bodySmall
                )
            }
        }
    }
}

/**
 * Banner for the selected target showing its icon, name, altitude and an optional clear button;
 * tapping anywhere on the banner calls onClicked.
 */
@Composable
private fun TargetInfoBanner(
    target: GotoTarget,
    showClearButton: Boolean,
    onClear: () -> Unit,
    onClicked: () -> Unit = {}
) {
    Surface(
        modifier = Modifier
            .fillMaxWidth()
            .clickable(onClick = onClicked),
        shape = RoundedCornerShape(8.dp),
        color = MOColors.surfaceVariant
    ) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 12.dp, vertical = 8.dp),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.spacedBy(8.dp)
        ) {
            // The icon is decorative, so it has no content description; the name beside it carries
            // the meaning.
            Image(painter = painterResource(id = target.iconResId), contentDescription = null, modifier = Modifier.size(32.dp))
            // The name takes the remaining width and stays on one line, so the altitude badge
            // always stays visible.
            Text(
                text = target.name,
                modifier = Modifier.weight(1f),
                color = MOColors.textPrimary,
                fontWeight = FontWeight.Bold,
                maxLines = 1,
                style = MaterialTheme.typography.bodyLarge
            )
            AltitudeText(altitude = target.altDegrees)
            if (showClearButton) {
                IconButton(onClick = onClear, modifier = Modifier.size(28.dp)) {
                    Icon(imageVector = Icons.Filled.Close, contentDescription = null)
                }
            }
        }
    }
}

/**
 * Outlined-field colours shared by all coordinate inputs. The themed accent marks the focused
 * border, label, cursor and selection handle, and the selection background uses it at 30% alpha.
 */
@Composable
private fun getCoordFieldColors(): TextFieldColors = OutlinedTextFieldDefaults.colors(
    unfocusedBorderColor = MOColors.borderSubtle,
    focusedBorderColor = Color(0xFFFF6B35).nightAwareNeutral(true),
    unfocusedLabelColor = MOColors.textSecondary,
    focusedLabelColor = Color(0xFFFF6B35).nightAwareNeutral(true),
    unfocusedTextColor = MOColors.textPrimary,
    focusedTextColor = MOColors.textPrimary,
    unfocusedPlaceholderColor = MOColors.textDisabled,
    cursorColor = Color(0xFFFF6B35).nightAwareNeutral(true),
    selectionColors = TextSelectionColors(
        handleColor = Color(0xFFFF6B35).nightAwareNeutral(true),
        backgroundColor = Color(0xFFFF6B35).nightAwareNeutral(true).copy(alpha = 0.3f)
    )
)

/**
 * Inserts [firstSep], [secondSep] and [thirdSep] after the 2nd, 4th and 6th input digit,
 * separating the groups with a space.
 */
fun formatHmsDms(
    input: AnnotatedString,
    firstSep: String,
    secondSep: String,
    thirdSep: String
): TransformedText {
    // A single pass over the raw text builds the display string and both offset tables together.
    val t = input.text
    val groups = listOf(firstSep, secondSep, thirdSep)
    val indicesToInsertAfter = listOf(1, 3, 5)

    val out = StringBuilder()
    // origToTrans has one slot for every raw offset including the end, so a cursor anywhere from 0
    // to t.length maps straight across.
    val origToTrans = IntArray(t.length + 1)
    val transToOrig = ArrayList<Int>()

    var origIndex = 0
    // Traced with separators "h", "m", "s" and the input "123456": the output is "12h 34m 56s",
    // origToTrans is [0,1,4,5,8,9,11], and transToOrig maps both the "h" and the space after it to
    // raw offset 2.
    for (i in t.indices) {
        origToTrans[origIndex] = out.length
        out.append(t[i])
        transToOrig.add(origIndex)

        // Only raw indices 1, 3 and 5 get a separator; a seventh or later character is copied
        // without one.
        val groupIdx = indicesToInsertAfter.indexOf(i)
        if (groupIdx >= 0) {
            // Insert separator
            for (j in groups[groupIdx].indices) {
                out.append(groups[groupIdx][j])
                // Separator and space characters map to the raw offset just after the digit they
                // follow, so a cursor placed inside "h " snaps to just after the hour digits.
                transToOrig.add(origIndex + 1)
            }
            // Separate from the next group with a space, unless this was the last character
            if (i + 1 < t.length) {
                out.append(' ')
                transToOrig.add(origIndex + 1)
            }
        }

        origIndex++
    }
    // The closing entries map the end of one string to the end of the other. transToOrig then
    // holds out.length + 1 entries, one for each transformed offset; for empty input both tables
    // are just [0].
    origToTrans[origIndex] = out.length
    transToOrig.add(origIndex)
    val transToOrigArray = transToOrig.toIntArray()

    val offsetMapping = object : OffsetMapping {
        // Offsets are clamped into each table's range, so a request outside the text maps to the
        // nearest end instead of throwing.
        override fun originalToTransformed(offset: Int): Int = origToTrans[offset.coerceIn(0, t.length)]
        override fun transformedToOriginal(offset: Int): Int =
            transToOrigArray[offset.coerceIn(0, transToOrigArray.lastIndex)]
    }

    return TransformedText(
        text = AnnotatedString(out.toString()),
        offsetMapping = offsetMapping
    )
}
