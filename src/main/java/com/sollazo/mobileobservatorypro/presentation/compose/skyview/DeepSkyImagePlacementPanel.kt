/*
 * Provides a sky-view panel for adjusting deep-sky image placements one field at a time and
 * sending the edited row away. Rows are read once from a raw text resource through
 * parsePlacementRow, sorted by sprite name, and the chosen one is copied into selectedRow; every
 * edit replaces that copy with withControlValue and never touches the loaded list. The slider does
 * not span a control's full range but a window from controlStepRange, centred on nullState or on
 * the row's value, and the nudge buttons move the value by multiples of controlStep. Centring
 * calls focusPlacementRow, and sending serialises the edited row with placementRowLine, the
 * inverse of parsePlacementRow, before posting it off the main thread.
 */
package com.sollazo.mobileobservatorypro.presentation.compose.skyview

import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.CenterFocusStrong
import androidx.compose.material.icons.outlined.Close
import androidx.compose.material.icons.outlined.CloudUpload
import androidx.compose.material.icons.outlined.Image
import androidx.compose.material.icons.outlined.Visibility
import androidx.compose.material.icons.outlined.VisibilityOff
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ExposedDropdownMenuAnchorType
import androidx.compose.material3.ExposedDropdownMenuBox
import androidx.compose.material3.ExposedDropdownMenuDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Slider
import androidx.compose.material3.SliderDefaults
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import com.sollazo.mobileobservatorypro.ObjectCoordinatesManager
import com.sollazo.mobileobservatorypro.astronomy.Coordinates3D
import com.sollazo.mobileobservatorypro.astronomy.Ephemeris
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import com.sollazo.designsystem.theme.nightAwareNeutral
import com.sollazo.mobileobservatory.R
import com.sollazo.mobileobservatorypro.skyviewopengl.SkyViewOpenGL
import kotlinx.coroutines.launch
import org.json.JSONObject
import java.util.Locale

/** Formats with up to four decimals, dropping trailing zeros and a trailing point. */
private fun formatDecimal(value: Float): String =
    "%.4f".format(Locale.US, value).trimEnd('0').trimEnd('.').ifEmpty { "0" }

private val surfaceColor = Color(0xE6172430)

/**
 * One line of the placement table: sprite name, stacks, slices, RA size, Dec size, RA, Dec,
 * position angle, scale and alpha, comma separated (the order the panel sends a row in). Blank,
 * short or unreadable lines give null.
 */
internal fun parsePlacementRow(line: String): DeepSkyPlacementRow? {
    // Splits on every comma, so a sprite name that contains a comma shifts all later fields; for
    // example "a.png, 8, 16, 3, 1, 10, 41, 35, 1, 255" gives ten trimmed values.
    val values = line.split(',').map { it.trim() }
    // Fields past the tenth are ignored, and a blank line splits to one empty value, so it fails
    // the size check as well as the name check.
    if (values.size < 10 || values[0].isEmpty()) return null
    // Each `?: return null` inside the argument list returns from the whole function, so a single
    // unparsable number drops the row instead of building it with a default.
    return DeepSkyPlacementRow(
        spriteName = values[0],
        stacks = values[1].toIntOrNull() ?: return null,
        slices = values[2].toIntOrNull() ?: return null,
        raSize = values[3].toFloatOrNull() ?: return null,
        decSize = values[4].toFloatOrNull() ?: return null,
        ra = values[5].toFloatOrNull() ?: return null,
        dec = values[6].toFloatOrNull() ?: return null,
        positionAngle = values[7].toFloatOrNull() ?: return null,
        scale = values[8].toFloatOrNull() ?: return null,
        alpha = values[9].toFloatOrNull() ?: return null,
    )
}

/** The row as one table line, in the order [parsePlacementRow] reads. */
internal fun placementRowLine(row: DeepSkyPlacementRow): String = listOf(
    row.spriteName,
    row.stacks.toString(),
    row.slices.toString(),
    formatDecimal(row.raSize),
    formatDecimal(row.decSize),
    formatDecimal(row.ra),
    formatDecimal(row.dec),
    formatDecimal(row.positionAngle),
    formatDecimal(row.scale),
    formatDecimal(row.alpha),
).joinToString(",")

/** Turns the sky view (when there is one) to the row's RA/Dec (degrees) at the view's time and place. */
private fun focusPlacementRow(row: DeepSkyPlacementRow, skyView: SkyViewOpenGL?) {
    // Without a sky view the call does nothing, so the centre button has no effect until a view
    // exists.
    val view = skyView ?: return
    // The block is queued on the view rather than run here, so the drawer's time, zoom and pointer
    // are read when the queued event runs, not at the click.
    view.queueEvent {
        val drawer = view.skyViewDrawer
        // Filled in by setHorizontalFromJD as its output; a new instance is made per call.
        val horizontal = Coordinates3D()
        // Converts the row's RA and Dec from degrees to radians and projects them to horizontal
        // coordinates at the drawer's current jdPosition, so the result depends on the time the
        // view is showing.
        Ephemeris.setHorizontalFromJD(
            drawer.state.jdPosition,
            Coordinates3D(Math.toRadians(row.ra.toDouble()), Math.toRadians(row.dec.toDouble())),
            horizontal,
            ObjectCoordinatesManager.altitudeCalculator
        )
        // Passes back the drawer's own zoom, rotation rate and pointer position unchanged, so only
        // the view direction, taken from the horizontal x and y, moves.
        drawer.updateView(
            drawer.zoomScale,
            drawer.rotationRate,
            floatArrayOf(horizontal.x.toFloat(), horizontal.y.toFloat()),
            drawer.pointerPosition
        )
    }
    // Asked for right after queuing, outside the block, so a frame is requested even though the
    // direction change has not run yet.
    view.requestRender()
}

/** Posts the row to the placement endpoint off the main thread; a failed post throws. */
private suspend fun sendPlacementRow(row: DeepSkyPlacementRow) = withContext(Dispatchers.IO) {
    // A false result from the backend call becomes an IllegalStateException through check, which
    // the caller's runCatching turns into the failure snackbar; the display name goes along with
    // the serialised line.
    check(sendPlacementRowToBackend(placementRowLine(row), row.displayName)) { "placement row not accepted" }
}

/**
 * Draws the panel and owns all its editing state; it has to be composed with visible true to show
 * anything, and the dismiss button only calls onDismiss, leaving the caller to flip that flag.
 */
@Composable
fun DeepSkyImagePlacementPanel(
    visible: Boolean,
    skyView: SkyViewOpenGL?,
    snackbarHostState: SnackbarHostState,
    onDismiss: () -> Unit,
    modifier: Modifier = Modifier
) {
    // Returning before any remember means hiding the panel forgets every remembered value, so
    // reopening reloads the resources and resets selection, control, step and unsent edits.
    if (!visible) return
    val context = LocalContext.current
    val scope = rememberCoroutineScope()
    // Keyed on the context, so the resource is read only on first composition or when the context
    // changes; any read failure yields an empty list, which leads to the no-rows text.
    val rows = remember(context) {
        runCatching {
            // Sorting by sprite name fixes the index order used by selectedIndex and by the
            // dropdown, whatever order the resource lines are in.
            context.resources.openRawResource(R.raw.deepsky_image_positions_debug)
                .bufferedReader()
                .use { reader ->
                    reader.lineSequence()
                        .mapNotNull { parsePlacementRow(it) }
                        .sortedBy { it.spriteName }
                        .toList()
                }
        }.getOrDefault(emptyList())
    }
    // Builds a map from each key under "frames" to its rectangle and the size of the atlas it
    // belongs to; any missing field or bad JSON makes the whole map empty rather than partial.
    val frames = remember(context) {
        runCatching {
            val json = context.resources.openRawResource(R.raw.deepsky_image_atlas_debug).bufferedReader().use { it.readText() }
            val root = JSONObject(json)
            val sizes = mutableMapOf<String, Pair<Float, Float>>()
            // Each entry of the optional "atlases" array contributes its name and w/h size.
            root.optJSONArray("atlases")?.let { atlases ->
                for (i in 0 until atlases.length()) {
                    val atlas = atlases.getJSONObject(i)
                    val size = atlas.getJSONObject("size")
                    sizes[atlas.getString("name")] = size.getDouble("w").toFloat() to size.getDouble("h").toFloat()
                }
            }
            // With no usable atlas entries, the single size under meta.size is stored under the
            // name "deepskytextures", the same default a frame gets when it names no atlas.
            if (sizes.isEmpty()) {
                val meta = root.getJSONObject("meta")
                val size = meta.getJSONObject("size")
                sizes["deepskytextures"] = size.getDouble("w").toFloat() to size.getDouble("h").toFloat()
            }
            val frameRoot = root.getJSONObject("frames")
            frameRoot.keys().asSequence().associateWith { key ->
                val item = frameRoot.getJSONObject(key)
                val atlasName = item.optString("atlas", "deepskytextures")
                // A frame naming an atlas that was not listed falls back to the first stored size;
                // sizes cannot be empty here, because the meta branch above either filled it or
                // threw.
                val size = sizes[atlasName] ?: sizes.values.first()
                val frame = item.getJSONObject("frame")
                DeepSkyAtlasFrame(atlasName, frame.getDouble("x").toFloat(), frame.getDouble("y").toFloat(), frame.getDouble("w").toFloat(), frame.getDouble("h").toFloat(), size.first, size.second)
            }
        }.getOrDefault(emptyMap())
    }
    // Keyed on rows, so a new row list resets the selection to the first row.
    var selectedIndex by remember(rows) { mutableIntStateOf(0) }
    // Holds the edited copy of the selected row, so this differs from rows[selectedIndex] as soon
    // as the user edits a value.
    var selectedRow by remember(rows) { mutableStateOf(rows.firstOrNull()) }
    var control by remember { mutableStateOf(PlacementControl.Ra) }
    var step by remember { mutableStateOf(PlacementStep.Fine) }
    // Value the slider window is centred on: the value a drag starts from while dragging, then the
    // value after the drag or nudge; null means the row's own value.
    var nullState by remember { mutableStateOf<Float?>(null) }
    // True while a post is in flight; it disables the send button and switches its label.
    var sending by remember { mutableStateOf(false) }
    // Flipped by the atlas button, which switches that button's icon and label.
    var atlasVisible by remember { mutableStateOf(false) }
    val accentColor = neutralColor.nightAwareNeutral(true)
    val contentColor = Color.LightGray.nightAwareNeutral(true)
    // Read during composition because stringResource is composable and cannot be called inside the
    // send coroutine.
    val sentMessage = stringResource(R.string.deep_sky_image_placement_row_sent)
    val failedMessage = stringResource(R.string.deep_sky_image_placement_row_send_failed)
    // Frame keys are matched without the ".png" suffix, so a sprite named "a.png" looks up frame
    // "a"; null when no row is selected or no frame matches.
    val frame = selectedRow?.let { frames[it.spriteName.removeSuffix(".png")] }

    // Changing selectedIndex replaces selectedRow with the stored row, so edits to the previous
    // row are lost unless they were sent first.
    LaunchedEffect(selectedIndex, rows) { selectedRow = rows.getOrNull(selectedIndex) }
    // Keyed on the sprite name rather than the row, so edits to the same row keep the slider
    // window where it is, while picking another row, control or step recentres it on the row's
    // value.
    LaunchedEffect(selectedRow?.spriteName, control, step) { nullState = null }
    LaunchedEffect(selectedRow, frame, skyView, atlasVisible) {}
    DisposableEffect(skyView) { onDispose {} }

    // The 68 dp top padding and the 480 dp width and 300 dp height caps keep the panel a small
    // card at the top of the screen.
    Box(
        modifier = modifier
            .fillMaxWidth()
            .padding(start = 6.dp, top = 68.dp, end = 6.dp, bottom = 0.dp),
        contentAlignment = Alignment.TopCenter
    ) {
        Surface(
            modifier = Modifier.widthIn(max = 480.dp).fillMaxWidth().heightIn(max = 300.dp),
            shape = RoundedCornerShape(7.dp),
            color = surfaceColor,
            contentColor = contentColor,
            tonalElevation = 6.dp,
            shadowElevation = 6.dp
        ) {
            // Scrolls vertically because the content can be taller than the 300 dp height cap.
            Column(modifier = Modifier.verticalScroll(rememberScrollState()).padding(horizontal = 8.dp, vertical = 7.dp), verticalArrangement = Arrangement.spacedBy(4.dp)) {
                Row(modifier = Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.SpaceBetween, verticalAlignment = Alignment.CenterVertically) {
                    Row(modifier = Modifier.weight(1f), horizontalArrangement = Arrangement.spacedBy(8.dp), verticalAlignment = Alignment.CenterVertically) {
                        Icon(Icons.Outlined.Image, null, modifier = Modifier.size(20.dp), tint = accentColor)
                        Text(stringResource(R.string.deep_sky_image_placement_tool), fontWeight = FontWeight.SemiBold, style = MaterialTheme.typography.labelMedium, maxLines = 1, overflow = TextOverflow.Ellipsis)
                    }
                    IconButton(onClick = onDismiss, modifier = Modifier.size(34.dp)) { Icon(Icons.Outlined.Close, stringResource(R.string.Close), modifier = Modifier.size(22.dp), tint = contentColor) }
                }
                // selectedRow is null when the list is empty or the index is out of range, and
                // either case shows the no-rows text.
                if (selectedRow != null && rows.isNotEmpty()) {
                    selectedRow?.let { row ->
                        PlacementObjectSelector(rows, selectedIndex, { index -> selectedIndex = index }, accentColor)
                        Row(
                            modifier = Modifier.fillMaxWidth().horizontalScroll(rememberScrollState()),
                            horizontalArrangement = Arrangement.spacedBy(6.dp)
                        ) {
                            // Uses the edited row, so centring follows RA and Dec changes that
                            // have not been sent.
                            TextButton(
                                onClick = { focusPlacementRow(row, skyView) },
                                colors = ButtonDefaults.textButtonColors(contentColor = accentColor),
                                contentPadding = PaddingValues(start = 6.dp, top = 2.dp, end = 8.dp, bottom = 2.dp)
                            ) {
                                Icon(Icons.Outlined.CenterFocusStrong, null, modifier = Modifier.size(20.dp))
                                Text(stringResource(R.string.deep_sky_image_placement_center), style = MaterialTheme.typography.labelMedium)
                            }
                            // The row is captured at click time; later edits do not change what
                            // this post sends.
                            TextButton(
                                onClick = {
                                    scope.launch {
                                        sending = true
                                        val sent = runCatching { sendPlacementRow(row) }.isSuccess
                                        sending = false
                                        // Shown after the sending flag is cleared, so the button
                                        // is usable again while the snackbar is up.
                                        snackbarHostState.showSnackbar(if (sent) sentMessage else failedMessage)
                                    }
                                },
                                enabled = !sending,
                                colors = ButtonDefaults.textButtonColors(contentColor = accentColor),
                                contentPadding = PaddingValues(start = 6.dp, top = 2.dp, end = 8.dp, bottom = 2.dp)
                            ) {
                                Icon(Icons.Outlined.CloudUpload, null, modifier = Modifier.size(20.dp))
                                Text(stringResource(if (sending) R.string.deep_sky_image_placement_sending_row else R.string.deep_sky_image_placement_send_row), style = MaterialTheme.typography.labelMedium)
                            }
                            TextButton(
                                onClick = { atlasVisible = !atlasVisible },
                                colors = ButtonDefaults.textButtonColors(contentColor = accentColor),
                                contentPadding = PaddingValues(start = 6.dp, top = 2.dp, end = 8.dp, bottom = 2.dp)
                            ) {
                                Icon(if (atlasVisible) Icons.Outlined.Visibility else Icons.Outlined.VisibilityOff, null, modifier = Modifier.size(20.dp))
                                Text(stringResource(if (atlasVisible) R.string.deep_sky_image_placement_atlas_on else R.string.deep_sky_image_placement_atlas_off), style = MaterialTheme.typography.labelMedium)
                            }
                        }
                        // Switching control or step does not change the row; it only recentres the
                        // slider window through the effect keyed on them.
                        PlacementControlSelector(control, { selectedControl: PlacementControl -> control = selectedControl }, accentColor, contentColor)
                        PlacementStepSelector(step, { newStep: PlacementStep -> step = newStep }, accentColor, contentColor)
                        val current = control
                        val currentStep = step
                        // The first drag event stores the pre-drag value in nullState, so the
                        // window stays still during a drag, and finishing recentres it on the
                        // final value; for RA at Fine with ra 10.0 the window is 9.95..10.05, and
                        // a drag ending at 10.04 moves it to 9.99..10.09.
                        PlacementSlider(
                            label = label(current),
                            value = controlValue(current, row),
                            range = controlRange(current),
                            stepRange = controlStepRange(current, currentStep, nullState ?: controlValue(current, row)),
                            step = controlStep(current, currentStep),
                            unit = controlUnit(current),
                            onValueChange = { value ->
                                if (nullState == null) nullState = controlValue(current, row)
                                selectedRow = withControlValue(control, row, value)
                            },
                            onValueChangeFinished = { value -> nullState = value },
                            color = accentColor,
                            neutral = contentColor
                        )
                    } ?: Unit
                } else {
                    // Shown when the raw resource was missing, unreadable or had no parsable rows.
                    Text(stringResource(R.string.deep_sky_image_placement_no_rows), color = contentColor.copy(alpha = 0.75f), style = MaterialTheme.typography.bodyMedium)
                }
            }
        }
    }
}

/**
 * Dropdown of all rows by display name; it reports the picked index upward and keeps only the open
 * state itself.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
private fun PlacementObjectSelector(
    rows: List<DeepSkyPlacementRow>,
    selectedIndex: Int,
    onSelect: (Int) -> Unit,
    color: Color
) {
    var expanded by remember { mutableStateOf(false) }
    // getOrNull lets an out-of-range index show an empty name instead of throwing.
    val selected = rows.getOrNull(selectedIndex)
    // Tapping the anchor Surface and the box's own expanded callback both change the same flag.
    ExposedDropdownMenuBox(expanded = expanded, onExpandedChange = { expanded = it }) {
        Surface(
            onClick = { expanded = !expanded },
            modifier = Modifier.menuAnchor(ExposedDropdownMenuAnchorType.PrimaryNotEditable).fillMaxWidth(),
            shape = RoundedCornerShape(6.dp),
            color = (Color.LightGray.copy(alpha = 0.07f)).nightAwareNeutral(true),
            contentColor = Color.LightGray.nightAwareNeutral(true)
        ) {
            Row(
                modifier = Modifier.fillMaxWidth().height(46.dp).padding(horizontal = 10.dp),
                horizontalArrangement = Arrangement.spacedBy(8.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                Icon(Icons.Outlined.Image, null, modifier = Modifier.size(20.dp), tint = color)
                Column(modifier = Modifier.weight(1f), verticalArrangement = Arrangement.Center) {
                    Text(stringResource(R.string.deep_sky_image_placement_object), color = color, style = MaterialTheme.typography.labelSmall)
                    Text(selected?.displayName ?: "", maxLines = 1, overflow = TextOverflow.Ellipsis, style = MaterialTheme.typography.bodyMedium)
                }
                ExposedDropdownMenuDefaults.TrailingIcon(expanded = expanded)
            }
        }
        // An item closes the menu before reporting its index, so the menu is shut when the
        // selection changes.
        ExposedDropdownMenu(expanded = expanded, onDismissRequest = { expanded = false }) {
            rows.forEachIndexed { index, row ->
                DropdownMenuItem(
                    text = { Text(row.displayName) },
                    onClick = {
                        expanded = false
                        onSelect(index)
                    }
                )
            }
        }
    }
}

/**
 * Label for a step size, shown by the step selector chips.
 */
@Composable
private fun label(step: PlacementStep): String = when (step) {
    PlacementStep.Fine -> stringResource(R.string.deep_sky_image_placement_step_fine)
    PlacementStep.Medium -> stringResource(R.string.deep_sky_image_placement_step_medium)
    PlacementStep.Coarse -> stringResource(R.string.deep_sky_image_placement_step_coarse)
}

/**
 * Label for an editable field, used both as a chip text and as the slider's title.
 */
@Composable
private fun label(control: PlacementControl): String = when (control) {
    PlacementControl.Ra -> stringResource(R.string.deep_sky_image_placement_ra)
    PlacementControl.Dec -> stringResource(R.string.deep_sky_image_placement_dec)
    PlacementControl.PositionAngle -> stringResource(R.string.deep_sky_image_placement_position_angle)
    PlacementControl.Scale -> stringResource(R.string.deep_sky_image_placement_scale)
    PlacementControl.Alpha -> stringResource(R.string.deep_sky_image_placement_alpha)
    PlacementControl.RaSize -> stringResource(R.string.deep_sky_image_placement_ra_size)
    PlacementControl.DecSize -> stringResource(R.string.deep_sky_image_placement_dec_size)
}

/**
 * One chip per control in declaration order; the selected chip gets the accent colour at 0.2 alpha
 * as background and the accent as text colour.
 */
@Composable
private fun PlacementControlSelector(selected: PlacementControl, onSelect: (PlacementControl) -> Unit, selectedColor: Color, neutral: Color) {
    Row(modifier = Modifier.fillMaxWidth().horizontalScroll(rememberScrollState()), horizontalArrangement = Arrangement.spacedBy(5.dp), verticalAlignment = Alignment.CenterVertically) {
        PlacementControl.entries.forEach { control ->
            val isSelected = control == selected
            val background = if (isSelected) selectedColor.copy(alpha = 0.2f) else (Color.LightGray.copy(alpha = 0.08f)).nightAwareNeutral(true)
            Surface(onClick = { onSelect(control) }, shape = RoundedCornerShape(6.dp), color = background, contentColor = if (isSelected) selectedColor else neutral.copy(alpha = 0.78f)) {
                Text(label(control), modifier = Modifier.padding(horizontal = 8.dp, vertical = 5.dp), maxLines = 1, style = MaterialTheme.typography.labelSmall)
            }
        }
    }
}

/**
 * Same chip layout as the control selector, led by a "step" caption.
 */
@Composable
private fun PlacementStepSelector(selected: PlacementStep, onSelect: (PlacementStep) -> Unit, selectedColor: Color, neutral: Color) {
    Row(modifier = Modifier.fillMaxWidth().horizontalScroll(rememberScrollState()), horizontalArrangement = Arrangement.spacedBy(5.dp), verticalAlignment = Alignment.CenterVertically) {
        Text(stringResource(R.string.deep_sky_image_placement_step), modifier = Modifier.padding(horizontal = 2.dp, vertical = 5.dp), color = neutral.copy(alpha = 0.72f), style = MaterialTheme.typography.labelSmall)
        PlacementStep.entries.forEach { step ->
            val isSelected = step == selected
            val background = if (isSelected) selectedColor.copy(alpha = 0.2f) else (Color.LightGray.copy(alpha = 0.08f)).nightAwareNeutral(true)
            Surface(onClick = { onSelect(step) }, shape = RoundedCornerShape(6.dp), color = background, contentColor = if (isSelected) selectedColor else neutral.copy(alpha = 0.78f)) {
                Text(label(step), modifier = Modifier.padding(horizontal = 8.dp, vertical = 5.dp), maxLines = 1, style = MaterialTheme.typography.labelSmall)
            }
        }
    }
}

/**
 * Small tappable chip used for the four nudge amounts below the slider.
 */
@Composable
private fun PlacementNudgeButton(label: String, color: Color, onClick: () -> Unit) {
    Surface(onClick = onClick, shape = RoundedCornerShape(6.dp), color = (Color.LightGray.copy(alpha = 0.08f)).nightAwareNeutral(true), contentColor = color.copy(alpha = 0.82f)) {
        Text(label, modifier = Modifier.padding(horizontal = 8.dp, vertical = 5.dp), maxLines = 1, style = MaterialTheme.typography.labelSmall)
    }
}

/**
 * Slider over the narrow stepRange window with a readout of the value and nudge buttons; the
 * readout and nudges use the value clamped to the full range, the thumb uses it clamped to the
 * window.
 */
@OptIn(ExperimentalLayoutApi::class)
@Composable
private fun PlacementSlider(
    label: String,
    value: Float,
    range: ClosedFloatingPointRange<Float>,
    stepRange: ClosedFloatingPointRange<Float>,
    step: Float,
    unit: String,
    onValueChange: (Float) -> Unit,
    onValueChangeFinished: (Float) -> Unit,
    color: Color,
    neutral: Color
) {
    // With a window of 9.95..10.05 and a value of 10.2, the text shows 10.2 while the thumb sits
    // at 10.05.
    val clamped = value.coerceIn(range.start, range.endInclusive)
    val sliderValue = clamped.coerceIn(stepRange.start, stepRange.endInclusive)
    // Recreated when the window bounds change; it keeps the last dragged value because the
    // Slider's finish callback carries no value.
    val slider = remember(stepRange.start, stepRange.endInclusive) { mutableFloatStateOf(sliderValue) }
    // Brings the stored thumb value into line when the incoming value changes outside a drag, such
    // as after a nudge or a row switch.
    LaunchedEffect(sliderValue, stepRange.start, stepRange.endInclusive) { slider.floatValue = sliderValue }
    // Moves the value by a multiple of the step, kept inside the full range.
    val nudge: (Float) -> Unit = { factor ->
        val target = (clamped + factor * step).coerceIn(range.start, range.endInclusive)
        onValueChange(target)
        onValueChangeFinished(target)
    }
    Column(verticalArrangement = Arrangement.spacedBy(0.dp)) {
        Row(modifier = Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.SpaceBetween, verticalAlignment = Alignment.CenterVertically) {
            Text(label, color = (Color.LightGray.copy(alpha = 0.82f)).nightAwareNeutral(true), style = MaterialTheme.typography.labelMedium)
            Text("${formatDecimal(clamped)}$unit", color = color, style = MaterialTheme.typography.labelMedium)
        }
        // The slider has no step count, so it moves continuously within the window; the step only
        // sets the nudge size.
        Slider(
            value = sliderValue,
            onValueChange = { slider.floatValue = it; onValueChange(it) },
            valueRange = stepRange,
            colors = SliderDefaults.colors(
                thumbColor = color,
                activeTrackColor = color,
                inactiveTrackColor = (Color.LightGray.copy(alpha = 0.22f)).nightAwareNeutral(true)
            ),
            onValueChangeFinished = { onValueChangeFinished(slider.floatValue) }
        )
        // FlowRow lets the nudge buttons and step caption wrap on narrow widths.
        FlowRow(modifier = Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.spacedBy(5.dp), verticalArrangement = Arrangement.spacedBy(4.dp)) {
            PlacementNudgeButton("-10", neutral) { nudge(-10f) }
            PlacementNudgeButton("-1", neutral) { nudge(-1f) }
            PlacementNudgeButton("+1", neutral) { nudge(1f) }
            PlacementNudgeButton("+10", neutral) { nudge(10f) }
            // Shows the current increment with its unit, such as 0.005° for RA at Fine.
            Text("${stringResource(R.string.deep_sky_image_placement_step)} ${formatDecimal(step)}$unit", modifier = Modifier.padding(horizontal = 2.dp, vertical = 5.dp), style = MaterialTheme.typography.labelSmall, color = neutral.copy(alpha = 0.62f))
        }
    }
}

/**
 * Reads the field a control edits; it must map each control to the same field as withControlValue,
 * or the slider would show one field and write another.
 */
private fun controlValue(control: PlacementControl, row: DeepSkyPlacementRow): Float = when (control) {
    PlacementControl.Ra -> row.ra
    PlacementControl.Dec -> row.dec
    PlacementControl.PositionAngle -> row.positionAngle
    PlacementControl.Scale -> row.scale
    PlacementControl.Alpha -> row.alpha
    PlacementControl.RaSize -> row.raSize
    PlacementControl.DecSize -> row.decSize
}

/**
 * Returns a changed copy of the row, which is what lets selectedRow differ from the loaded list.
 */
private fun withControlValue(control: PlacementControl, row: DeepSkyPlacementRow, value: Float): DeepSkyPlacementRow = when (control) {
    PlacementControl.Ra -> row.copy(ra = value)
    PlacementControl.Dec -> row.copy(dec = value)
    PlacementControl.PositionAngle -> row.copy(positionAngle = value)
    PlacementControl.Scale -> row.copy(scale = value)
    PlacementControl.Alpha -> row.copy(alpha = value)
    PlacementControl.RaSize -> row.copy(raSize = value)
    PlacementControl.DecSize -> row.copy(decSize = value)
}

/**
 * The full clamping range for each control, used both for the window bounds and for nudges.
 */
private fun controlRange(control: PlacementControl): ClosedFloatingPointRange<Float> = when (control) {
    PlacementControl.Ra -> -360f..360f
    PlacementControl.Dec -> -90f..90f
    PlacementControl.PositionAngle -> -360f..360f
    PlacementControl.Scale -> 0.01f..20f
    PlacementControl.Alpha -> 0f..255f
    PlacementControl.RaSize -> 0.05f..12f
    PlacementControl.DecSize -> 0.05f..12f
}

/** Slider window around [center], clipped to the control's full range; the full range if the window collapses. */
private fun controlStepRange(control: PlacementControl, step: PlacementStep, center: Float): ClosedFloatingPointRange<Float> {
    val range = controlRange(control)
    val clamped = center.coerceIn(range.start, range.endInclusive)
    // Each half-width is ten times the matching controlStep value, so the window spans exactly the
    // reach of the ±10 nudges; for Scale at Medium it is 0.1 against a 0.01 step.
    val halfWidth = when (control) {
        PlacementControl.Ra, PlacementControl.Dec, PlacementControl.RaSize, PlacementControl.DecSize -> when (step) {
            PlacementStep.Fine -> 0.05f
            PlacementStep.Medium -> 0.2f
            PlacementStep.Coarse -> 1f
        }
        PlacementControl.PositionAngle -> when (step) {
            PlacementStep.Fine -> 1f
            PlacementStep.Medium -> 5f
            PlacementStep.Coarse -> 25f
        }
        PlacementControl.Scale -> when (step) {
            PlacementStep.Fine -> 0.02f
            PlacementStep.Medium -> 0.1f
            PlacementStep.Coarse -> 0.5f
        }
        PlacementControl.Alpha -> when (step) {
            PlacementStep.Fine -> 10f
            PlacementStep.Medium -> 50f
            PlacementStep.Coarse -> 200f
        }
    }
    // Each end is clipped to the full range on its own, so the window narrows near a limit; Dec at
    // Coarse centred on 89.5 gives 88.5..90.
    var start = clamped - halfWidth
    if (start < range.start) start = range.start
    var end = clamped + halfWidth
    if (end > range.endInclusive) end = range.endInclusive
    return if (start < end) start..end else range
}

/**
 * The amount one nudge moves a value; "+10" moves it by ten of these, such as 0.05° for RA at
 * Fine.
 */
private fun controlStep(control: PlacementControl, step: PlacementStep): Float = when (control) {
    PlacementControl.Ra, PlacementControl.Dec, PlacementControl.RaSize, PlacementControl.DecSize -> when (step) {
        PlacementStep.Fine -> 0.005f
        PlacementStep.Medium -> 0.02f
        PlacementStep.Coarse -> 0.1f
    }
    PlacementControl.PositionAngle -> when (step) {
        PlacementStep.Fine -> 0.1f
        PlacementStep.Medium -> 0.5f
        PlacementStep.Coarse -> 2.5f
    }
    PlacementControl.Scale -> when (step) {
        PlacementStep.Fine -> 0.002f
        PlacementStep.Medium -> 0.01f
        PlacementStep.Coarse -> 0.05f
    }
    PlacementControl.Alpha -> when (step) {
        PlacementStep.Fine -> 1f
        PlacementStep.Medium -> 5f
        PlacementStep.Coarse -> 20f
    }
}

/**
 * Suffix appended to the readout and step caption; alpha has none.
 */
private fun controlUnit(control: PlacementControl): String = when (control) {
    PlacementControl.Ra, PlacementControl.Dec, PlacementControl.PositionAngle, PlacementControl.RaSize, PlacementControl.DecSize -> "°"
    PlacementControl.Scale -> "x"
    PlacementControl.Alpha -> ""
}
