/*
 * Shows one ObservationLog read-only inside a Material 3 modal bottom sheet, and shows each
 * section only when its data is present. The main composable builds its date and time formatters,
 * then stacks a header, date and time, location, a sideways-scrolling photo strip, notes, sky
 * conditions, weather, equipment and sky position, mostly as label and value pairs drawn by
 * DetailRow. It ends with Delete and Edit buttons that only forward to the caller's callbacks.
 * Tapping a photo stores its index in remembered state, and a zoom dialog is drawn beside the
 * sheet while that index is in range. Angles are taken as radians and turned into degrees or hours
 * by the private helpers.
 */
package com.sollazo.mobileobservatorypro.feature.observationlogs.presentation.components

import androidx.compose.foundation.clickable
import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Delete
import androidx.compose.material.icons.filled.Edit
import androidx.compose.material.icons.filled.LocationOn
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.SheetState
import androidx.compose.material3.Text
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import coil.compose.AsyncImage
import com.sollazo.designsystem.component.MOButton
import com.sollazo.designsystem.component.MOButtonVariant
import com.sollazo.designsystem.theme.MOTheme
import com.sollazo.mobileobservatory.R
import com.sollazo.mobileobservatorypro.feature.observationlogs.domain.model.ObservationLog
import com.sollazo.mobileobservatorypro.feature.observationlogs.domain.model.ObservationType
import com.sollazo.mobileobservatorypro.feature.observationlogs.domain.model.Seeing
import com.sollazo.mobileobservatorypro.feature.observationlogs.domain.model.Transparency
import com.sollazo.mobileobservatorypro.feature.observationlogs.domain.model.WeatherConditions
import com.sollazo.mobileobservatorypro.presentation.util.currentPlatformLocale
import java.io.File
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import kotlin.math.abs

/**
 * Equals 180/π, so multiplying radians by it gives degrees. Every angle shown below passes through
 * it.
 */
private const val RAD_TO_DEG = 57.29577951308232

/**
 * Used only to tint the location pin icon.
 */
private val AccentColor = Color(0xFFFFB74D)

// Helper function to format right ascension
private fun formatRightAscension(ra: Double): String {
    // Converts radians to degrees, then to hours at 15° per hour, and splits the hours into whole
    // parts by truncating. For example, 1.0 rad gives 57.2958°, which is 3.8197 h. That makes h =
    // 3, 0.8197 × 60 = 49.18 gives min = 49, and 0.18 × 60 = 10.99 gives s = 10, so the result is
    // "3h 49m 10s".
    val degrees = ra * RAD_TO_DEG
    val hours = degrees / 15.0
    // Only the whole hours wrap, so 25.5 hours would show as 1h 30m.
    val h = hours.toInt() % 24
    val minFloat = (hours - hours.toInt()) * 60
    val min = minFloat.toInt()
    // Seconds are cut off, not rounded, so 10.99 s shows as 10.
    val s = ((minFloat - min) * 60).toInt()
    return String.format(Locale.US, "%dh %02dm %02ds", h, min, s)
}

// Helper function to format declination
private fun formatDeclination(dec: Double): String {
    // Like formatRightAscension, but it works in degrees and keeps the sign apart from the
    // magnitude.
    val degrees = dec * RAD_TO_DEG
    // The sign is taken before abs() because a value such as -0.5° has d = 0, and a minus sign on
    // that zero would be lost. Splitting it out gives "-0° 30' 00\"".
    val sign = if (degrees >= 0) "+" else "-"
    val absDegrees = abs(degrees)
    val d = absDegrees.toInt()
    val minFloat = (absDegrees - d) * 60
    val min = minFloat.toInt()
    val s = ((minFloat - min) * 60).toInt()
    // Locale.US keeps the digits ASCII whatever the device language is, just as the right
    // ascension format does.
    return String.format(Locale.US, "%s%d° %02d' %02d\"", sign, d, min, s)
}

/**
 * Puts a dimmed label on the left and its value on the right. SpaceBetween pushes the two texts to
 * opposite edges.
 */
@Composable
private fun DetailRow(
    label: String,
    value: String,
    modifier: Modifier = Modifier
) {
    Row(
        modifier = modifier
            .fillMaxWidth()
            .padding(vertical = 4.dp),
        horizontalArrangement = Arrangement.SpaceBetween
    ) {
        Text(
            text = label,
            style = MaterialTheme.typography.bodyMedium,
            color = Color.White.copy(alpha = 0.6f)
        )
        // End alignment keeps the value flush right when it wraps onto more than one line.
        Text(
            text = value,
            style = MaterialTheme.typography.bodyMedium,
            color = Color.White,
            textAlign = TextAlign.End
        )
    }
}

/**
 * Displays comprehensive observation log details in a bottom sheet.
 *
 * @param log The observation log to display
 * @param onDismissRequest Called when the sheet is dismissed
 * @param onEdit Called when the edit button is clicked
 * @param onDelete Called when the delete button is clicked
 * @param sheetState The modal bottom sheet state
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun ObservationLogDetailBottomSheet(
    log: ObservationLog,
    onDismissRequest: () -> Unit,
    onEdit: () -> Unit,
    onDelete: () -> Unit,
    sheetState: SheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)
) {
    // For German, the quoted '. ' in SimpleDateFormat is literal text, so the day number gets the
    // trailing period that German dates use. Every other language gets a plain day number.
    val pattern = if (java.util.Locale.getDefault().language == "de") {
        "EEEE, d'. 'MMMM yyyy"
    } else {
        "EEEE, d MMMM yyyy"
    }
    // The date uses the JVM default locale, while the time formatter below uses
    // currentPlatformLocale().
    val dateFormat = SimpleDateFormat(pattern, java.util.Locale.getDefault())
    // HH gives a 24-hour clock. Because there is no AM/PM marker, the locale only affects the
    // digits.
    val timeFormat = SimpleDateFormat("HH:mm", currentPlatformLocale())
    
    // Photo Gallery State
    var selectedPhotoIndex by remember { mutableIntStateOf(-1) }
    // The same list feeds the thumbnail strip and the dialog lookup at the end, so a tapped index
    // points into this list.
    val photos = log.photos

    // By default the sheet state skips the partially expanded step, so the sheet opens fully.
    // Dismissing it by swipe or scrim calls onDismissRequest.
    ModalBottomSheet(
        onDismissRequest = onDismissRequest,
        sheetState = sheetState,
        containerColor = Color(0xFF1A2634)
    ) {
        // verticalScroll comes before the padding, so the padding, including the 32dp bottom gap,
        // scrolls with the content instead of staying fixed.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .verticalScroll(rememberScrollState())
                .padding(horizontal = 16.dp)
                .padding(bottom = 32.dp)
        ) {
            // Header with celestial thumbnail and title
            Row(
                modifier = Modifier.fillMaxWidth(),
                verticalAlignment = Alignment.Top
            ) {
                // The thumbnail and its spacer appear only when both objectId and objectType are
                // non-null. Otherwise the text column starts at the left edge with no gap.
                log.objectId?.let { id ->
                    log.objectType?.let { type ->
                        CelestialObjectThumbnail(
                            objectName = id,
                            objectType = type,
                            size = 72.dp
                        )
                        Spacer(modifier = Modifier.width(16.dp))
                    }
                }

                // weight(1f) gives the text column all the width left after the optional 72dp
                // thumbnail plus its 16dp spacer.
                Column(modifier = Modifier.weight(1f)) {
                    // The subtitle is the headline, and the title sits under it in dimmed text.
                    Text(
                        text = log.getSubtitle(),
                        style = MaterialTheme.typography.headlineSmall,
                        color = Color.White
                    )
                    Text(
                        // The object's type for an object log, the event or "Custom Observation" otherwise.
                        text = log.getTitle(),
                        style = MaterialTheme.typography.bodyMedium,
                        color = Color.White.copy(alpha = 0.6f)
                    )

                    // The spacer sits inside the let block, so a log with no rating leaves no
                    // empty gap under the title.
                    log.rating?.let { rating ->
                        Spacer(modifier = Modifier.height(8.dp))
                        RatingStars(rating = rating, starSize = 20)
                    }
                }
            }

            Spacer(modifier = Modifier.height(16.dp))

            // Date & Time
            DetailRow(
                label = stringResource(R.string.observation_log_date),
                value = dateFormat.format(Date(log.observationDate))
            )
            // When an end date exists, both ends are formatted as times only, for example "21:30 -
            // 23:15". If the end falls on another day, the date part is not shown.
            DetailRow(
                label = stringResource(R.string.observation_log_time),
                value = if (log.observationEndDate != null) {
                    "${timeFormat.format(Date(log.observationDate))} - ${timeFormat.format(Date(log.observationEndDate))}"
                } else {
                    timeFormat.format(Date(log.observationDate))
                }
            )
            
            // Location
            if ((log.latitude != null && log.longitude != null) || log.locationName != null) {
                // The section needs either a full latitude and longitude pair or a location name.
                // Each line inside is then shown on its own condition.
                Spacer(modifier = Modifier.height(8.dp))
                Row(verticalAlignment = Alignment.CenterVertically) {
                    Icon(
                        Icons.Filled.LocationOn,
                        contentDescription = null,
                        modifier = Modifier.size(20.dp),
                        tint = AccentColor
                    )
                    Spacer(modifier = Modifier.width(8.dp))
                    Column {
                        if (log.locationName != null) {
                            Text(
                                text = log.locationName,
                                style = MaterialTheme.typography.bodyMedium,
                                color = Color.White
                            )
                        }
                        // Four decimals with Locale.US always uses a dot, so 12.34567 and -7.65432
                        // show as "12.3457, -7.6543".
                        if (log.latitude != null && log.longitude != null) {
                            Text(
                                text = String.format(Locale.US, "%.4f, %.4f", log.latitude, log.longitude),
                                style = MaterialTheme.typography.bodySmall,
                                color = Color.White.copy(alpha = 0.6f)
                            )
                        }
                    }
                }
            }
            
            // Photos
            if (photos.isNotEmpty()) {
                Spacer(modifier = Modifier.height(16.dp))
                Text(
                    text = stringResource(R.string.observation_log_photos),
                    style = MaterialTheme.typography.titleSmall,
                    color = Color.White.copy(alpha = 0.7f)
                )
                Spacer(modifier = Modifier.height(8.dp))
                // Each tile is 160dp wide with a 16:12 aspect ratio, so it is 120dp tall. The row
                // scrolls sideways once the tiles exceed the sheet width.
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .horizontalScroll(rememberScrollState()),
                    horizontalArrangement = Arrangement.spacedBy(8.dp)
                ) {
                    // Tapping a tile stores its position, which opens the zoom dialog at the
                    // bottom of this composable on the next composition.
                    photos.forEachIndexed { index, photo ->
                        Box(
                            modifier = Modifier
                                .width(160.dp)
                                .aspectRatio(16f / 12f)
                                .clip(RoundedCornerShape(8.dp))
                                .clickable { selectedPhotoIndex = index }
                        ) {
                            // Coil loads the image from the local file path. Crop fills the
                            // rounded tile and trims the overflow, and the caption serves as the
                            // content description.
                            AsyncImage(
                                model = File(photo.filePath),
                                contentDescription = photo.caption,
                                modifier = Modifier.matchParentSize(),
                                contentScale = ContentScale.Crop
                            )
                        }
                    }
                }
            }

            // Notes
            if (log.description != null) {
                // The notes section is shown for any description that is not null, so an empty
                // string still gets the divider and heading.
                Spacer(modifier = Modifier.height(16.dp))
                HorizontalDivider(color = Color.White.copy(alpha = 0.1f))
                Spacer(modifier = Modifier.height(16.dp))
                Text(
                    text = stringResource(R.string.observation_log_notes),
                    style = MaterialTheme.typography.titleSmall,
                    color = Color.White.copy(alpha = 0.7f)
                )
                Spacer(modifier = Modifier.height(8.dp))
                Text(
                    text = log.description,
                    style = MaterialTheme.typography.bodyMedium,
                    color = Color.White
                )
            }

            // Sky Conditions
            if (log.hasSkyConditions()) {
                Spacer(modifier = Modifier.height(16.dp))
                HorizontalDivider(color = Color.White.copy(alpha = 0.1f))
                Spacer(modifier = Modifier.height(16.dp))
                Text(
                    text = stringResource(R.string.observation_log_sky_conditions),
                    style = MaterialTheme.typography.titleSmall,
                    color = Color.White.copy(alpha = 0.7f)
                )
                Spacer(modifier = Modifier.height(8.dp))

                // hasSkyConditions() decides whether the section shows at all, and each row below
                // is then checked for null separately.
                val conditions = log.skyConditions

                // If fromValue finds no matching level, the label becomes an empty string, so the
                // row still shows the number, as in "3/5 - ".
                conditions.seeing?.let { seeingValue ->
                    val seeing = Seeing.fromValue(seeingValue)
                    val seeingLabel = seeing?.let { stringResource(it.labelRes) } ?: ""
                    DetailRow(
                        label = stringResource(R.string.observation_log_seeing),
                        value = "$seeingValue/5 - $seeingLabel"
                    )
                }

                conditions.transparency?.let { transparencyValue ->
                    val transparency = Transparency.fromValue(transparencyValue)
                    val transparencyLabel = transparency?.let { stringResource(it.labelRes) } ?: ""
                    DetailRow(
                        label = stringResource(R.string.observation_log_transparency),
                        value = "$transparencyValue/5 - $transparencyLabel"
                    )
                }

                // The Bortle class number is passed as a format argument to the localized string,
                // so the wording comes from resources.
                conditions.bortleScale?.let { bortle ->
                    DetailRow(
                        label = stringResource(R.string.observation_log_bortle_scale),
                        value = stringResource(R.string.observation_log_bortle_class, bortle)
                    )
                }

                conditions.cloudCover?.let { cloudCover ->
                    DetailRow(
                        label = stringResource(R.string.observation_log_cloud_cover),
                        value = "$cloudCover%"
                    )
                }

                // moonPhase is multiplied by 100 and truncated, so 0.456 shows as "45%".
                conditions.moonPhase?.let { moonPhase ->
                    DetailRow(
                        label = stringResource(R.string.observation_log_moon_phase),
                        value = "${(moonPhase * 100).toInt()}%"
                    )
                }
            }

            // Weather
            if (log.weatherConditions != WeatherConditions.empty) {
                // The section shows whenever the weather differs, by equals(), from
                // WeatherConditions.empty. Each row is still checked for null.
                Spacer(modifier = Modifier.height(16.dp))
                HorizontalDivider(color = Color.White.copy(alpha = 0.1f))
                Spacer(modifier = Modifier.height(16.dp))
                Text(
                    text = stringResource(R.string.observation_log_weather),
                    style = MaterialTheme.typography.titleSmall,
                    color = Color.White.copy(alpha = 0.7f)
                )
                Spacer(modifier = Modifier.height(8.dp))

                val weather = log.weatherConditions

                // toInt() truncates toward zero, so 12.8 shows as "12°C" and -3.7 as "-3°C".
                weather.temperature?.let { temp ->
                    DetailRow(
                        label = stringResource(R.string.observation_log_temperature),
                        value = "${temp.toInt()}°C"
                    )
                }

                weather.humidity?.let { humidity ->
                    DetailRow(
                        label = stringResource(R.string.observation_log_humidity),
                        value = "$humidity%"
                    )
                }

                // The speed is truncated to a whole number and labelled km/h. No unit conversion
                // happens here.
                weather.windSpeed?.let { wind ->
                    DetailRow(
                        label = stringResource(R.string.observation_log_wind_speed),
                        value = "${wind.toInt()} km/h"
                    )
                }
            }

            // Equipment
            val equipment = log.equipment
            // This condition checks the same ten fields that the rows below render, so the heading
            // appears only when at least one row follows. A new equipment row needs to be added
            // here too.
            if (equipment.telescope != null || equipment.aperture != null || equipment.focalLength != null ||
                equipment.eyepiece != null || equipment.magnification != null || equipment.filter != null ||
                equipment.mount != null || equipment.camera != null || equipment.binoculars != null ||
                equipment.unaidedEye
            ) {
                Spacer(modifier = Modifier.height(16.dp))
                HorizontalDivider(color = Color.White.copy(alpha = 0.1f))
                Spacer(modifier = Modifier.height(16.dp))
                Text(
                    text = stringResource(R.string.observation_log_equipment),
                    style = MaterialTheme.typography.titleSmall,
                    color = Color.White.copy(alpha = 0.7f)
                )
                Spacer(modifier = Modifier.height(8.dp))

                // unaidedEye is a plain Boolean, so a row appears only when it is true, and it
                // always reads as the localized "yes".
                if (equipment.unaidedEye) {
                    DetailRow(
                        label = stringResource(R.string.observation_log_unaided_eye),
                        value = stringResource(R.string.yes)
                    )
                }

                equipment.telescope?.let { telescope ->
                    DetailRow(
                        label = stringResource(R.string.observation_log_telescope),
                        value = telescope
                    )
                }

                // The aperture is truncated to whole millimetres, so 101.6 shows as "101mm".
                equipment.aperture?.let { aperture ->
                    DetailRow(
                        label = stringResource(R.string.observation_log_aperture_mm),
                        value = "${aperture.toInt()}mm"
                    )
                }

                equipment.focalLength?.let { focalLength ->
                    DetailRow(
                        label = stringResource(R.string.observation_log_focal_length_mm),
                        value = "${focalLength.toInt()}mm"
                    )
                }

                equipment.eyepiece?.let { eyepiece ->
                    DetailRow(
                        label = stringResource(R.string.observation_log_eyepiece),
                        value = eyepiece
                    )
                }

                // The magnification is truncated, so 66.7 shows as "66x".
                equipment.magnification?.let { mag ->
                    DetailRow(
                        label = stringResource(R.string.observation_log_magnification),
                        value = "${mag.toInt()}x"
                    )
                }

                equipment.filter?.let { filter ->
                    DetailRow(
                        label = stringResource(R.string.observation_log_filter),
                        value = filter
                    )
                }

                equipment.mount?.let { mount ->
                    DetailRow(
                        label = stringResource(R.string.observation_log_mount),
                        value = mount
                    )
                }

                equipment.camera?.let { camera ->
                    DetailRow(
                        label = stringResource(R.string.observation_log_camera),
                        value = camera
                    )
                }

                equipment.binoculars?.let { binoculars ->
                    DetailRow(
                        label = stringResource(R.string.observation_log_binoculars),
                        value = binoculars
                    )
                }
            }

            // Celestial Data
            if (log.hasCelestialData()) {
                // hasCelestialData() gates the section, and each coordinate below is still checked
                // for null.
                Spacer(modifier = Modifier.height(16.dp))
                HorizontalDivider(color = Color.White.copy(alpha = 0.1f))
                Spacer(modifier = Modifier.height(16.dp))
                Text(
                    text = stringResource(R.string.observation_log_position),
                    style = MaterialTheme.typography.titleSmall,
                    color = Color.White.copy(alpha = 0.7f)
                )
                Spacer(modifier = Modifier.height(8.dp))

                // The stored value is in radians and is turned into hours, minutes and seconds by
                // formatRightAscension.
                log.rightAscension?.let {
                    DetailRow(
                        label = stringResource(R.string.observation_log_right_ascension),
                        value = formatRightAscension(it)
                    )
                }

                log.declination?.let {
                    DetailRow(
                        label = stringResource(R.string.observation_log_declination),
                        value = formatDeclination(it)
                    )
                }

                // The azimuth is converted from radians to degrees with one decimal, so 1.0 shows
                // as "57.3°".
                log.azimuth?.let {
                    DetailRow(
                        label = stringResource(R.string.observation_log_azimuth),
                        value = String.format(Locale.US, "%.1f°", it * RAD_TO_DEG)
                    )
                }

                // The altitude uses the same radians-to-degrees conversion and format as the
                // azimuth.
                log.objectAltitude?.let {
                    DetailRow(
                        label = stringResource(R.string.observation_log_object_altitude),
                        value = String.format(Locale.US, "%.1f°", it * RAD_TO_DEG)
                    )
                }

                // The magnitude is not an angle, so it is shown unconverted, rounded to one
                // decimal by the format: -1.46 becomes "-1.5".
                log.magnitude?.let {
                    DetailRow(
                        label = stringResource(R.string.observation_log_magnitude),
                        value = String.format(Locale.US, "%.1f", it)
                    )
                }
            }

            // Action Buttons
            Spacer(modifier = Modifier.height(24.dp))

            // Both buttons have weight(1f), so they split the row width equally after the 12dp
            // gap.
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.spacedBy(12.dp)
            ) {
                // The tap goes straight to onDelete, and this sheet asks for no confirmation
                // itself.
                MOButton(
                    text = stringResource(R.string.delete),
                    onClick = onDelete,
                    modifier = Modifier.weight(1f),
                    variant = MOButtonVariant.Outlined,
                    icon = Icons.Filled.Delete
                )

                MOButton(
                    text = stringResource(R.string.edit),
                    onClick = onEdit,
                    modifier = Modifier.weight(1f),
                    variant = MOButtonVariant.Secondary,
                    icon = Icons.Filled.Edit
                )
            }
        }
    }

    // Zoomable Photo Dialog
    if (selectedPhotoIndex >= 0 && selectedPhotoIndex < photos.size) {
        // The dialog is drawn outside the ModalBottomSheet block. The range check above keeps a
        // stored index from reading past the end if the log's photo list becomes shorter on a
        // later composition.
        val photo = photos[selectedPhotoIndex]
        // Dismissing resets the index to -1, which fails the range check and removes the dialog.
        ZoomablePhotoDialog(
            imagePath = photo.filePath,
            caption = photo.caption,
            onDismiss = { selectedPhotoIndex = -1 }
        )
    }
}

@Preview(showBackground = true, backgroundColor = 0xFF000000)
@Composable
private fun ObservationLogDetailBottomSheetPreview() {
    MOTheme(darkTheme = true) {
    }
}
