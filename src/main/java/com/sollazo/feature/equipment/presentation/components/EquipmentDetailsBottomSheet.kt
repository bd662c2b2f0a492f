/*
 * Shows one piece of observing equipment in a modal bottom sheet, with a layout for each kind of
 * item. EquipmentDetailsBottomSheet picks a details composable from the runtime type of the
 * Equipment value. Each details composable builds the same skeleton: a name-and-brand header, a
 * divider, one titled block of spec rows, optional extra blocks, then the free-text notes. The
 * shared helpers DetailsHeader, SectionTitle and DetailRow hold all text styling, so a change
 * there affects every kind of equipment at once.
 */
package com.sollazo.feature.equipment.presentation.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.SheetState
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalLocale
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.sollazo.designsystem.theme.MOTheme
import com.sollazo.feature.equipment.domain.model.Equipment
import com.sollazo.mobileobservatory.R

/**
 * Fixed colours for the sheet, shared by every helper below; they do not follow the MaterialTheme
 * colour scheme, so switching theme leaves the sheet unchanged except for the drag handle.
 */
private val sheetContainerColor = Color(0xFF1A2735)
private val titleColor = Color(0xFFE6E6E6)
private val labelColor = Color(0xFF9AA4AF)
private val valueColor = Color.White
private val dividerColor = Color(0xFF2A3A4A)

/**
 * The caller owns visibility: onDismiss runs on a swipe down or a scrim tap, and the caller stops
 * calling this composable to remove the sheet. Passing a hoisted SheetState lets the caller
 * animate the sheet closed before it drops it; otherwise a fresh state is remembered here.
 */
@Composable
fun EquipmentDetailsBottomSheet(
    equipment: Equipment,
    onDismiss: () -> Unit,
    state: SheetState = rememberModalBottomSheetState()
) {
    // The custom drag handle is an 8 dp gap, then a 32 by 4 dp pill padded by 8 dp and tinted with
    // the theme primary at half alpha. The 100 dp corner radius is far beyond the 4 dp height, so
    // the pill's ends come out fully round.
    ModalBottomSheet(
        onDismissRequest = onDismiss,
        sheetState = state,
        shape = RoundedCornerShape(topStart = 16.dp, topEnd = 16.dp),
        containerColor = sheetContainerColor,
        dragHandle = {
            Spacer(modifier = Modifier.height(8.dp))
            Surface(
                modifier = Modifier.padding(8.dp),
                color = MaterialTheme.colorScheme.primary.copy(alpha = 0.5f),
                shape = RoundedCornerShape(100.dp)
            ) {
                Spacer(modifier = Modifier.width(32.dp).height(4.dp))
            }
        }
    ) {
        // Padding sits before verticalScroll, so the 20/16 dp inset stays fixed while only the
        // content inside it scrolls when the specs outgrow the sheet height.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 20.dp, vertical = 16.dp)
                .verticalScroll(rememberScrollState()),
            verticalArrangement = Arrangement.Top
        ) {
            // Smart casts narrow equipment in each branch, so each details composable receives its
            // concrete subtype and can read fields that only that subtype has.
            when (equipment) {
                is Equipment.Telescope -> TelescopeDetails(equipment)
                is Equipment.Eyepiece -> EyepieceDetails(equipment)
                is Equipment.Binoculars -> BinocularsDetails(equipment)
                is Equipment.Camera -> CameraDetails(equipment)
                is Equipment.Filter -> FilterDetails(equipment)
                is Equipment.Mount -> MountDetails(equipment)
                is Equipment.Lens -> LensDetails(equipment)
            }
            // Bottom room inside the scrolling content, so the last row or note can scroll clear
            // of the sheet edge.
            Spacer(modifier = Modifier.height(32.dp))
        }
    }
}

/**
 * Lays out the telescope sheet: the optical block is always shown, and the mount block and notes
 * block only appear when their data exists.
 */
@Composable
private fun TelescopeDetails(telescope: Equipment.Telescope) {
    DetailsHeader(
        title = telescope.name,
        subtitle = telescope.brand
    )
    // The same 16/divider/16 then title/8 spacing is repeated in every details composable, so the
    // sheets line up when the user compares items; keep them in step when changing one.
    Spacer(modifier = Modifier.height(16.dp))
    HorizontalDivider(color = dividerColor)
    Spacer(modifier = Modifier.height(16.dp))
    SectionTitle(stringResource(R.string.equipment_optical_specs))
    Spacer(modifier = Modifier.height(8.dp))
    DetailRow(stringResource(R.string.equipment_aperture_mm), "${telescope.apertureMm} mm")
    DetailRow(stringResource(R.string.equipment_focal_length_mm), "${telescope.focalLengthMm} mm")
    // The focal ratio is derived, not stored: focal length divided by aperture, formatted to one
    // decimal. For example, 1200 mm over 250 mm gives 4.8, shown as "f/4.8". An aperture of zero
    // or below falls back to 0.0, which shows "f/0.0" and avoids an infinite or NaN result.
    // Formatting with the current locale means the decimal separator follows it, so some locales
    // show "f/4,8".
    DetailRow(
        stringResource(R.string.equipment_focal_ratio),
        "f/${String.format(LocalLocale.current.platformLocale, "%.1f", if (telescope.apertureMm > 0) telescope.focalLengthMm / telescope.apertureMm else 0.0)}"
    )
    telescope.opticalDesign?.let { DetailRow(stringResource(R.string.equipment_optical_design), it) }

    // The mount block is shown when either a mount type is set or GoTo is true. Inside it, each of
    // the two rows is still gated on its own, so a GoTo telescope with no mount type shows only
    // the GoTo row.
    if (telescope.mountType != null || telescope.isGoTo) {
        Spacer(modifier = Modifier.height(16.dp))
        SectionTitle(stringResource(R.string.equipment_mount_info))
        Spacer(modifier = Modifier.height(8.dp))
        telescope.mountType?.let { DetailRow(stringResource(R.string.equipment_mount_type), it) }
        // Boolean flags are only ever shown as "yes"; a false flag adds no row, so the sheet never
        // states "no".
        if (telescope.isGoTo) DetailRow(stringResource(R.string.equipment_goto_capability), stringResource(R.string.yes))
    }

    // Notes get their own titled block and plain wrapping Text rather than a DetailRow, because
    // they are free text that may run over many lines.
    telescope.notes?.let {
        Spacer(modifier = Modifier.height(16.dp))
        SectionTitle(stringResource(R.string.equipment_notes))
        Spacer(modifier = Modifier.height(8.dp))
        Text(text = it, color = valueColor.copy(alpha = 0.9f), fontSize = 14.sp, lineHeight = 20.sp)
    }
}

/**
 * Lays out the eyepiece sheet. Focal length, apparent field and barrel size are always shown;
 * design type and eye relief are shown only when non-null.
 */
@Composable
private fun EyepieceDetails(eyepiece: Equipment.Eyepiece) {
    DetailsHeader(title = eyepiece.name, subtitle = eyepiece.brand)
    Spacer(modifier = Modifier.height(16.dp))
    HorizontalDivider(color = dividerColor)
    Spacer(modifier = Modifier.height(16.dp))
    SectionTitle(stringResource(R.string.equipment_optical_specs))
    Spacer(modifier = Modifier.height(8.dp))
    DetailRow(stringResource(R.string.equipment_focal_length_mm), "${eyepiece.focalLengthMm} mm")
    DetailRow(stringResource(R.string.equipment_apparent_fov), "${eyepiece.apparentFovDegrees}°")
    eyepiece.designType?.let { DetailRow(stringResource(R.string.equipment_design_type), it) }
    // The barrel size is shown with an inch mark, for example 1.25 becomes 1.25".
    DetailRow(stringResource(R.string.equipment_barrel_size), "${eyepiece.barrelSizeInch}\"")
    eyepiece.eyeReliefMm?.let { DetailRow(stringResource(R.string.equipment_eye_relief), "${it} mm") }
    eyepiece.notes?.let {
        Spacer(modifier = Modifier.height(16.dp))
        SectionTitle(stringResource(R.string.equipment_notes))
        Spacer(modifier = Modifier.height(8.dp))
        Text(text = it, color = valueColor.copy(alpha = 0.9f), fontSize = 14.sp, lineHeight = 20.sp)
    }
}

/**
 * Lays out the binoculars sheet. Magnification is shown with an x suffix, for example 10 becomes
 * "10x"; the true field and the stabilisation row are optional.
 */
@Composable
private fun BinocularsDetails(binoculars: Equipment.Binoculars) {
    DetailsHeader(title = binoculars.name, subtitle = binoculars.brand)
    Spacer(modifier = Modifier.height(16.dp))
    HorizontalDivider(color = dividerColor)
    Spacer(modifier = Modifier.height(16.dp))
    SectionTitle(stringResource(R.string.equipment_optical_specs))
    Spacer(modifier = Modifier.height(8.dp))
    DetailRow(stringResource(R.string.equipment_magnification), "${binoculars.magnification}x")
    DetailRow(stringResource(R.string.equipment_objective_mm), "${binoculars.objectiveDiameterMm} mm")
    binoculars.trueFovDegrees?.let { DetailRow(stringResource(R.string.equipment_true_fov_degrees), "${it}°") }
    if (binoculars.isImageStabilized) DetailRow(stringResource(R.string.equipment_image_stabilized), stringResource(R.string.yes))
    binoculars.notes?.let {
        Spacer(modifier = Modifier.height(16.dp))
        SectionTitle(stringResource(R.string.equipment_notes))
        Spacer(modifier = Modifier.height(8.dp))
        Text(text = it, color = valueColor.copy(alpha = 0.9f), fontSize = 14.sp, lineHeight = 20.sp)
    }
}

/**
 * Lays out the camera sheet. A camera either shows a single built-in focal length row or a block
 * of integrated imaging modes; it never shows both.
 */
@Composable
private fun CameraDetails(camera: Equipment.Camera) {
    DetailsHeader(title = camera.name, subtitle = camera.brand)
    Spacer(modifier = Modifier.height(16.dp))
    HorizontalDivider(color = dividerColor)
    Spacer(modifier = Modifier.height(16.dp))
    SectionTitle(stringResource(R.string.equipment_sensor_specs))
    Spacer(modifier = Modifier.height(8.dp))
    DetailRow(stringResource(R.string.equipment_sensor_size), "${camera.sensorWidthMm} x ${camera.sensorHeightMm} mm")
    DetailRow(stringResource(R.string.equipment_resolution), "${camera.resolutionMpx} MP")
    camera.pixelSizeMicrons?.let { DetailRow(stringResource(R.string.equipment_pixel_size), "${it} \u03bcm") }
    camera.sensorType?.let { DetailRow(stringResource(R.string.equipment_sensor_type), it) }
    if (camera.isCooled) DetailRow(stringResource(R.string.equipment_cooled), stringResource(R.string.yes))
    // The built-in focal length row needs all three conditions: the flag is true, no imaging modes
    // are listed, and the value is non-null. If any one of them fails, no row is shown.
    if (camera.hasFocalLength && camera.integratedImagingModes.isEmpty()) {
        camera.builtInFocalLengthMm?.let { DetailRow(stringResource(R.string.equipment_built_in_focal_length), "${it} mm") }
    }
    // Integrated imaging modes reuse the optical specs title and form a second section below the
    // sensor specs.
    if (camera.integratedImagingModes.isNotEmpty()) {
        Spacer(modifier = Modifier.height(16.dp))
        SectionTitle(stringResource(R.string.equipment_optical_specs))
        Spacer(modifier = Modifier.height(8.dp))
        camera.integratedImagingModes.forEach { mode ->
            val value = mode.describe()
            // Each mode row is labelled with the mode's own name rather than a string resource. A
            // mode whose describe() is blank is skipped, so an empty list of visible modes can
            // still leave the section title standing alone.
            if (value.isNotBlank()) DetailRow(mode.name, value)
        }
    }
    camera.notes?.let {
        Spacer(modifier = Modifier.height(16.dp))
        SectionTitle(stringResource(R.string.equipment_notes))
        Spacer(modifier = Modifier.height(8.dp))
        Text(text = it, color = valueColor.copy(alpha = 0.9f), fontSize = 14.sp, lineHeight = 20.sp)
    }
}

/**
 * Lays out the filter sheet. The filter type always gets a row; passband, bandwidth and size are
 * each skipped when null, with nm or inch suffixes added to the numbers.
 */
@Composable
private fun FilterDetails(filter: Equipment.Filter) {
    DetailsHeader(title = filter.name, subtitle = filter.brand)
    Spacer(modifier = Modifier.height(16.dp))
    HorizontalDivider(color = dividerColor)
    Spacer(modifier = Modifier.height(16.dp))
    SectionTitle(stringResource(R.string.equipment_filter_specs_section))
    Spacer(modifier = Modifier.height(8.dp))
    DetailRow(stringResource(R.string.equipment_filter_type), filter.filterType)
    filter.bandpassNm?.let { DetailRow(stringResource(R.string.equipment_bandpass), "${it} nm") }
    filter.bandwidthNm?.let { DetailRow(stringResource(R.string.equipment_bandwidth), "${it} nm") }
    filter.sizeInch?.let { DetailRow(stringResource(R.string.equipment_filter_size), "${it}\"") }
    filter.notes?.let {
        Spacer(modifier = Modifier.height(16.dp))
        SectionTitle(stringResource(R.string.equipment_notes))
        Spacer(modifier = Modifier.height(8.dp))
        Text(text = it, color = valueColor.copy(alpha = 0.9f), fontSize = 14.sp, lineHeight = 20.sp)
    }
}

/**
 * Lays out the mount sheet. The mount type is always shown, the payload row only when a maximum is
 * known, and tracking and GoTo only when true.
 */
@Composable
private fun MountDetails(mount: Equipment.Mount) {
    DetailsHeader(title = mount.name, subtitle = mount.brand)
    Spacer(modifier = Modifier.height(16.dp))
    HorizontalDivider(color = dividerColor)
    Spacer(modifier = Modifier.height(16.dp))
    SectionTitle(stringResource(R.string.equipment_mount_specs_section))
    Spacer(modifier = Modifier.height(8.dp))
    DetailRow(stringResource(R.string.equipment_mount_type), mount.mountType)
    mount.maxPayloadKg?.let { DetailRow(stringResource(R.string.equipment_max_payload), "${it} kg") }
    if (mount.hasTracking) DetailRow(stringResource(R.string.equipment_tracking), stringResource(R.string.yes))
    if (mount.hasGoTo) DetailRow(stringResource(R.string.equipment_goto), stringResource(R.string.yes))
    mount.notes?.let {
        Spacer(modifier = Modifier.height(16.dp))
        SectionTitle(stringResource(R.string.equipment_notes))
        Spacer(modifier = Modifier.height(8.dp))
        Text(text = it, color = valueColor.copy(alpha = 0.9f), fontSize = 14.sp, lineHeight = 20.sp)
    }
}

/**
 * Lays out the camera lens sheet. The aperture values are each prefixed with "f/" as stored, for
 * example 2.8 shows "f/2.8"; no ratio is computed here, unlike the telescope.
 */
@Composable
private fun LensDetails(lens: Equipment.Lens) {
    DetailsHeader(title = lens.name, subtitle = lens.brand)
    Spacer(modifier = Modifier.height(16.dp))
    HorizontalDivider(color = dividerColor)
    Spacer(modifier = Modifier.height(16.dp))
    SectionTitle(stringResource(R.string.equipment_lens_specs_section))
    Spacer(modifier = Modifier.height(8.dp))
    // The focal length row text comes wholly from describeFocalRange on the model, so any unit or
    // range formatting lives there and not here.
    DetailRow(stringResource(R.string.equipment_focal_length_mm), lens.describeFocalRange())
    lens.apertureMin?.let { DetailRow(stringResource(R.string.equipment_aperture_min), "f/$it") }
    lens.apertureMax?.let { DetailRow(stringResource(R.string.equipment_aperture_max), "f/$it") }
    lens.mountType?.let { DetailRow(stringResource(R.string.equipment_mount_type), it) }
    lens.notes?.let {
        Spacer(modifier = Modifier.height(16.dp))
        SectionTitle(stringResource(R.string.equipment_notes))
        Spacer(modifier = Modifier.height(8.dp))
        Text(text = it, color = valueColor.copy(alpha = 0.9f), fontSize = 14.sp, lineHeight = 20.sp)
    }
}

/**
 * Shows the item name in large bold text. A null subtitle drops both the text and its 4 dp gap, so
 * the divider moves up under the name.
 */
@Composable
private fun DetailsHeader(title: String, subtitle: String?) {
    Text(
        text = title,
        color = titleColor,
        fontSize = 20.sp,
        fontWeight = FontWeight.Bold
    )
    subtitle?.let {
        Spacer(modifier = Modifier.height(4.dp))
        Text(
            text = it,
            color = labelColor,
            fontSize = 14.sp
        )
    }
}

/**
 * Small, slightly spaced label used to head each block. It uses the same colour as the row labels,
 * so block titles differ from them by size and weight only.
 */
@Composable
private fun SectionTitle(title: String) {
    Text(
        text = title,
        color = labelColor,
        fontSize = 12.sp,
        fontWeight = FontWeight.Medium,
        letterSpacing = 0.5.sp
    )
}

/**
 * One label/value pair on a full-width line. SpaceBetween pins the label to the left edge and the
 * value to the right, and the 6 dp vertical padding sets the row spacing; no separate spacers are
 * placed between rows.
 */
@Composable
private fun DetailRow(label: String, value: String) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(vertical = 6.dp),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically
    ) {
        Text(
            text = label,
            color = labelColor,
            fontSize = 14.sp
        )
        Text(
            text = value,
            color = valueColor,
            fontSize = 14.sp,
            fontWeight = FontWeight.Medium
        )
    }
}

/**
 * Design-time preview of the telescope layout alone, without the sheet. With 1200 mm over 250 mm
 * the focal ratio row reads f/4.8. Since a mount type is set and GoTo is true, the mount block and
 * both of its rows appear, followed by the notes block.
 */
@Preview
@Composable
private fun TelescopeDetailsPreview() {
    MOTheme {
        TelescopeDetails(
            Equipment.Telescope(
                id = 1,
                name = "Deep Sky Master 2000",
                brand = "Celestron",
                apertureMm = 250.0,
                focalLengthMm = 1200.0,
                isGoTo = true,
                mountType = "Garbeled",
                opticalDesign = "Newtonian",
                notes = "A workhorse for deep sky objects.",
                sortOrder = 0,
            )
        )
    }
}
