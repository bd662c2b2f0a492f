/*
 * Shows a shared scene to the user before import, listing its stored parameters inside a bottom
 * sheet and offering two actions. ImportSceneBottomSheet lays out a scrolling column of title,
 * optional notices, description and parameter rows, followed by a fixed button column. Each
 * parameter line is drawn by ParameterRow, and angular sizes pass through formatAngle, which picks
 * degrees, arcminutes or arcseconds by magnitude. The composable keeps no state of its own:
 * everything comes from the scene and the flags passed in, and what the dismiss and button
 * callbacks do is left to the caller.
 */
package com.sollazo.mobileobservatorypro.presentation.compose.skyview

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.AccessTime
import androidx.compose.material.icons.filled.Explore
import androidx.compose.material.icons.filled.LocationOn
import androidx.compose.material.icons.filled.MyLocation
import androidx.compose.material.icons.filled.Upgrade
import androidx.compose.material.icons.filled.Visibility
import androidx.compose.material.icons.filled.Warning
import androidx.compose.material.icons.filled.ZoomIn
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Button
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.sollazo.designsystem.component.MOBottomSheet
import com.sollazo.designsystem.theme.MOTheme
import com.sollazo.designsystem.theme.nightAwareNeutral
import com.sollazo.mobileobservatory.R
import com.sollazo.mobileobservatorypro.feature.skyviewscenes.domain.share.ShareableScene
import java.util.Locale

/**
 * Bottom sheet displaying scene details for import.
 *
 * @param scene The scene to import
 * @param futureVersionWarning Warning message shown above the scene parameters
 * @param wasUpgraded Whether the scene was upgraded from an older format
 * @param originalFormatVersion Original format version if upgraded
 * @param onDismiss Callback when the sheet is dismissed
 * @param onOpenInSkyView Opens the scene on the sky map without keeping it
 * @param onSaveAndOpen Keeps the scene under the saved scenes and opens it
 */
@Composable
fun ImportSceneBottomSheet(
    scene: ShareableScene,
    futureVersionWarning: String? = null,
    wasUpgraded: Boolean = false,
    originalFormatVersion: Int? = null,
    onDismiss: () -> Unit,
    onOpenInSkyView: () -> Unit,
    onSaveAndOpen: () -> Unit
) {
    // onDismiss is wired to sheet dismissal, not to either import button. Dismissing the sheet is
    // what invokes it.
    MOBottomSheet(
        onDismissRequest = onDismiss,
        title = stringResource(R.string.ImportScene),
        heightFraction = 0.7f,
        showHandle = true,
        scrollable = false,
        isDismissible = true
    ) {
        // Holds exactly two children, the scrolling detail area and the button area, so the
        // buttons are laid out after, and independent of, however much detail content there is.
        Column(
            modifier = Modifier.fillMaxWidth()
        ) {
            // weight(1f, fill = false) lets this area shrink to whatever height the sheet has left
            // after the buttons, without stretching when the content is short. The sheet is
            // created with scrollable = false, so this column does its own scrolling.
            // rememberScrollState keeps the scroll position across recompositions.
            Column(
                modifier = Modifier
                    .weight(1f, fill = false)
                    .verticalScroll(rememberScrollState())
                    .padding(horizontal = 20.dp)
            ) {
                // Scene name
                Text(
                    text = scene.title,
                    style = MaterialTheme.typography.headlineSmall,
                    fontWeight = FontWeight.Bold,
                    color = Color.White.nightAwareNeutral(true)
                )

                Spacer(modifier = Modifier.height(8.dp))

                // Message
                Text(
                    text = stringResource(R.string.SceneSharedWithYou),
                    style = MaterialTheme.typography.bodySmall,
                    color = (Color(0xFF64B5F6)).nightAwareNeutral(true)
                )

                // Format warning
                if (futureVersionWarning != null) {
                    // The leading spacer sits inside the condition, so no extra gap appears when
                    // there is no warning.
                    Spacer(modifier = Modifier.height(12.dp))
                    // The background uses the same color value as the icon tint but with a low
                    // alpha byte, giving a faint tinted panel behind the message.
                    Row(
                        modifier = Modifier
                            .fillMaxWidth()
                            .background(
                                color = Color(0x33FFA726),
                                shape = RoundedCornerShape(8.dp)
                            )
                            .padding(12.dp),
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        Icon(
                            imageVector = Icons.Filled.Warning,
                            contentDescription = null,
                            modifier = Modifier.size(20.dp),
                            tint = Color(0xFFFFA726)
                        )
                        Spacer(modifier = Modifier.width(8.dp))
                        // Inside the null check, futureVersionWarning is smart-cast to a non-null
                        // String. The caller supplies the full message text, which is shown
                        // unchanged.
                        Text(
                            text = futureVersionWarning,
                            style = MaterialTheme.typography.bodySmall,
                            color = (Color(0xFFFFCC80)).nightAwareNeutral(true)
                        )
                    }
                }

                // Format upgrade notice
                if (wasUpgraded && originalFormatVersion != null) {
                    // Shown only when both conditions hold. wasUpgraded = true with a null
                    // originalFormatVersion shows nothing, and a version without the flag shows
                    // nothing either.
                    Spacer(modifier = Modifier.height(12.dp))
                    Row(
                        modifier = Modifier
                            .fillMaxWidth()
                            .background(
                                color = Color(0x3364B5F6),
                                shape = RoundedCornerShape(8.dp)
                            )
                            .padding(12.dp),
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        Icon(
                            imageVector = Icons.Filled.Upgrade,
                            contentDescription = null,
                            modifier = Modifier.size(20.dp),
                            tint = Color(0xFF64B5F6)
                        )
                        Spacer(modifier = Modifier.width(8.dp))
                        // The version is interpolated into the text directly; for example,
                        // originalFormatVersion = 1 produces "Scene upgraded from format v1".
                        Text(
                            text = "Scene upgraded from format v$originalFormatVersion",
                            style = MaterialTheme.typography.bodySmall,
                            color = (Color(0xFF90CAF9)).nightAwareNeutral(true)
                        )
                    }
                }

                Spacer(modifier = Modifier.height(16.dp))

                // Scene description
                if (scene.description.isNotBlank()) {
                    Text(
                        text = scene.description,
                        style = MaterialTheme.typography.bodyMedium,
                        color = (Color(0xFFB0B0B0)).nightAwareNeutral(true)
                    )
                    Spacer(modifier = Modifier.height(16.dp))
                }

                // Parameters list
                Column(
                    verticalArrangement = Arrangement.spacedBy(12.dp)
                ) {
                    // dateTime is shown exactly as the scene stores it, with no parsing or
                    // reformatting here.
                    ParameterRow(
                        icon = Icons.Filled.AccessTime,
                        iconColor = Color(0xFF64B5F6),
                        label = stringResource(R.string.SceneTime),
                        value = scene.dateTime
                    )

                    ParameterRow(
                        icon = Icons.Filled.LocationOn,
                        iconColor = Color(0xFFFFB74D),
                        label = stringResource(R.string.SceneLocation),
                        value = scene.location
                    )

                    // Locale.US makes the decimal separator a period on every device locale. Four
                    // decimals are kept and signs are printed as-is, with no N/S or E/W letters;
                    // the first preview's 48.1374, 11.5755 gives "48.1374°, 11.5755°".
                    ParameterRow(
                        icon = Icons.Filled.Explore,
                        iconColor = Color(0xFFFFB74D),
                        label = stringResource(R.string.Coordinates),
                        value = String.format(Locale.US, "%.4f°, %.4f°", scene.latitude, scene.longitude)
                    )

                    // Azimuth normalized to [0, 360)
                    val azDeg = ((scene.azimuth % 360f) + 360f) % 360f
                    // azDeg is normalized with a double modulo, because Kotlin's % keeps the sign
                    // of the dividend: -30 gives -30, then 330, then 330; 370 gives 10, then 370,
                    // then 10. Altitude is printed as stored, with no normalization.
                    ParameterRow(
                        icon = Icons.Filled.Visibility,
                        iconColor = Color(0xFF81C784),
                        label = stringResource(R.string.CenterAzAlt),
                        value = String.format(Locale.US, "Az %.1f° Alt %.1f°", azDeg, scene.altitude)
                    )

                    // A positive fieldHorizontal selects the two-axis form, so the first preview's
                    // 3.2 and 2.0 show "3.2° × 2.0°". Zero or a negative value falls back to the
                    // single fieldOfView.
                    ParameterRow(
                        icon = Icons.Filled.ZoomIn,
                        iconColor = Color(0xFF81C784),
                        label = stringResource(R.string.SceneFieldOfView),
                        value = if (scene.fieldHorizontal > 0f) {
                            "${formatAngle(scene.fieldHorizontal)} × ${formatAngle(scene.fieldVertical)}"
                        } else {
                            // fieldVertical is ignored on this branch, even if it is set.
                            formatAngle(scene.fieldOfView)
                        }
                    )

                    // The row needs both values to be present, yet only objectName is displayed;
                    // objectId acts purely as a gate.
                    if (scene.objectId != null && scene.objectName != null) {
                        ParameterRow(
                            icon = Icons.Filled.MyLocation,
                            iconColor = Color(0xFFE57373),
                            label = stringResource(R.string.SceneSelectedObject),
                            value = scene.objectName
                        )
                    }
                }

                Spacer(modifier = Modifier.height(16.dp))
            }

            // Buttons
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 20.dp)
                    .padding(top = 8.dp, bottom = 16.dp)
            ) {
                // Opening is the filled, primary button, and save-and-open the
                // outlined secondary one. Both sit outside the scrolling column so they are always
                // reachable.
                Button(
                    onClick = onOpenInSkyView,
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(48.dp),
                    shape = RoundedCornerShape(8.dp),
                    colors = ButtonDefaults.buttonColors(
                        containerColor = Color(0xFF4CAF50)
                    )
                ) {
                    // Label for the filled primary button that triggers onOpenInSkyView.
                    Text(stringResource(R.string.OpenInSkyView))
                }

                Spacer(modifier = Modifier.height(12.dp))

                // Tapping this button only calls onSaveAndOpen. Both saving and opening happen in
                // the caller's callback, not in this composable.
                OutlinedButton(
                    onClick = onSaveAndOpen,
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(48.dp),
                    shape = RoundedCornerShape(8.dp),
                    colors = ButtonDefaults.outlinedButtonColors(
                        contentColor = Color(0xFF64B5F6)
                    )
                ) {
                    Text(stringResource(R.string.SaveAndOpen))
                }
            }
        }
    }
}

/**
 * Renders the sheet with every optional scene field filled, so the selected-object row and the
 * two-axis field of view appear. No warning or upgrade notice is shown, because the default
 * parameters are used.
 */
@Preview(name = "Generic illustration App Scene", showBackground = true)
@Composable
private fun ImportSceneBottomSheetPreview() {
    // Wrapped in the dark variant of the app theme so the MaterialTheme typography used by the
    // sheet resolves as it does in the app.
    MOTheme(darkTheme = true) {
        // Arguments are named, so the order does not have to match the ShareableScene constructor.
        val scene = ShareableScene(
            version = 1,
            title = "Orion Nebula",
            description = "Beautiful view of the Orion Nebula with nearby stars",
            julianDate = 2460325.4375,
            dateTime = "2024-01-15 22:30",
            azimuth = 83.8f,
            altitude = 45.2f,
            fieldOfView = 2.5f,
            rotationX = 0f,
            rotationY = -45.2f,
            fieldHorizontal = 3.2f,
            fieldVertical = 2.0f,
            latitude = 48.1374f,
            longitude = 11.5755f,
            location = "Munich, Germany",
            timeZone = "Europe/Berlin",
            objectId = "M42",
            objectName = "M42",
        )

        // All three callbacks are empty lambdas, so tapping or dismissing in the preview has no
        // effect.
        ImportSceneBottomSheet(
            scene = scene,
            onDismiss = {},
            onOpenInSkyView = {},
            onSaveAndOpen = {}
        )
    }
}

/**
 * Exercises the warning panel. The scene leaves out objectId, objectName, fieldHorizontal and
 * fieldVertical, so the selected-object row is hidden.
 */
@Preview(name = "Generic illustration App Scene with Warning", showBackground = true)
@Composable
private fun ImportSceneBottomSheetWithWarningPreview() {
    MOTheme(darkTheme = true) {
        val scene = ShareableScene(
            version = 1,
            title = "Futuristic Scene",
            description = "A scene from a newer version",
            julianDate = 2460325.4375,
            dateTime = "2024-01-15 22:30",
            azimuth = 83.8f,
            altitude = 45.2f,
            fieldOfView = 2.5f,
            rotationX = 0f,
            rotationY = -45.2f,
            latitude = 48.1374f,
            longitude = 11.5755f,
            location = "Munich, Germany",
            timeZone = "Europe/Berlin",
        )

        // Only the warning panel renders here: wasUpgraded is false and originalFormatVersion is
        // null, so the upgrade notice condition fails.
        ImportSceneBottomSheet(
            scene = scene,
            futureVersionWarning = "This scene was created with a newer format version (v2). Some features may not display correctly.",
            wasUpgraded = false,
            originalFormatVersion = null,
            onDismiss = {},
            onOpenInSkyView = {},
            onSaveAndOpen = {}
        )
    }
}

/**
 * Draws one parameter line: a tinted icon, then a column with a small label above the value. All
 * rows in the sheet share this shape, so a change here affects every parameter at once.
 */
@Composable
private fun ParameterRow(
    icon: ImageVector,
    iconColor: Color,
    label: String,
    value: String
) {
    Row(
        modifier = Modifier.fillMaxWidth(),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // contentDescription is null, which makes the icon decorative; accessibility services read
        // only the label and value texts.
        Icon(
            imageVector = icon,
            contentDescription = null,
            modifier = Modifier.size(20.dp),
            tint = iconColor
        )

        // Fixed gap between the icon and the text column; the icon is vertically centered against
        // both text lines by the Row's alignment.
        Spacer(modifier = Modifier.width(12.dp))

        Column {
            // The label uses a smaller, dimmer style than the value below it, so the value stands
            // out.
            Text(
                text = label,
                style = MaterialTheme.typography.labelSmall,
                color = (Color(0xFF9E9E9E)).nightAwareNeutral(true)
            )
            Text(
                text = value,
                style = MaterialTheme.typography.bodyMedium,
                color = Color.White.nightAwareNeutral(true)
            )
        }
    }
}

// Formats an angle in degrees as degrees, arcminutes or arcseconds
private fun formatAngle(value: Float): String {
    // The thresholds are checked top-down, so the first match wins. At 1 degree or more, the value
    // is shown in degrees. At one arcminute (1/60 degree) or more, it is multiplied by 60.
    // Anything smaller, including zero and negatives, is multiplied by 3600 and shown in
    // arcseconds.
    return when {
        // For example, 2.5 gives "2.5°" and 1.0 gives "1.0°". Locale.US keeps a period as the
        // decimal separator.
        value >= 1f -> String.format(Locale.US, "%.1f°", value)
        // For example, 0.5 gives 30.0 and "30.0'", while 0.01 misses this branch and becomes 36.0
        // in arcseconds.
        value >= (1f / 60f) -> String.format(Locale.US, "%.1f'", value * 60f)
        else -> String.format(Locale.US, "%.1f\"", value * 3600f)
    }
}
