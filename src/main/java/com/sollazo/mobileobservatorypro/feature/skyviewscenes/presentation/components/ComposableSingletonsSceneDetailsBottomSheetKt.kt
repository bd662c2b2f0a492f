/*
 * Keeps single shared composable lambdas for the scene details bottom sheet: plain labels that
 * draw the Title and Description strings, the row contents of the set-time-and-location and
 * open-scene buttons, and one preview. Each button content is a private RowScope lambda declared
 * above the value that wraps it, so it is already set when that wrapper initializes. Each one lays
 * out a 20 dp icon, an 8 dp gap and a medium-weight labelLarge text. The preview builds one
 * SkyViewScene with fixed camera, location and object values and passes it to
 * SceneDetailsBottomSheet with callbacks that do nothing.
 */
package com.sollazo.mobileobservatorypro.feature.skyviewscenes.presentation.components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.icons.automirrored.filled.OpenInNew
import androidx.compose.material.icons.filled.Schedule
import androidx.compose.runtime.Composable
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import com.sollazo.mobileobservatory.R
import com.sollazo.mobileobservatorypro.feature.skyviewscenes.domain.model.SkyViewScene

object ComposableSingletonsSceneDetailsBottomSheetKt {
    val titleLabel = composableLambdaInstance(
        1141873489,
        false,
        @Composable {
            // Text gets no style, so it takes the ambient style of the field or slot it sits in,
            // just as descriptionLabel does.
            androidx.compose.material3.Text(
                text = stringResource(R.string.Title)
            )
        }
    )

    /**
     * The background comes from the MaterialTheme colorScheme, so this preview follows the active
     * theme instead of a fixed color.
     */
    val scenePreview = composableLambdaInstance(
        1936675555,
        false,
        @Composable {
            // Theme background for preview
            androidx.compose.foundation.layout.Box(
                modifier = androidx.compose.ui.Modifier
                    .fillMaxSize()
                    .background(androidx.compose.material3.MaterialTheme.colorScheme.background),
                contentAlignment = androidx.compose.ui.Alignment.Center
            ) {
                // The scene is rebuilt each time this lambda runs, and createdAt reads the system
                // clock, so that timestamp differs between renders. The unnamed null fills the
                // constructor parameter that sits between showObjectPath and screenshotPath.
                val scene = SkyViewScene(
                    id = 1,
                    title = "Orion Rising",
                    description = "Beautiful view of Orion constellation rising in the east",
                    createdAt = System.currentTimeMillis(),
                    cameraState = com.sollazo.common.skyview.CameraState(
                        rotateX = 0f,
                        rotateY = -30f,
                        fieldOfView = 45f,
                        centerAz = 90f,
                        centerAlt = 30f,
                        displayFovHorizontal = 87f,
                        displayFovVertical = 132f
                    ),
                    julianDate = 2460000.5,
                    formattedDateTime = "Jan 15, 2024 21:30",
                    location = com.sollazo.mobileobservatorypro.feature.skyviewscenes.domain.model.SceneLocation(
                        latitude = 40.7128f,
                        longitude = -74.0060f,
                        elevation = 10f,
                        name = "New York, NY",
                        timezoneId = "America/New_York"
                    ),
                    selectedObject = com.sollazo.mobileobservatorypro.feature.skyviewscenes.domain.model.SelectedObject(
                        id = "ID40Star32349",
                        name = "Betelgeuse"
                    ),
                    showObjectPath = false,
                    null,
                    screenshotPath = "/fake/path/screenshot.jpg"
                )
                
                // onDismiss, onOpen and onSave are all empty, and the two values onSave receives
                // are ignored.
                SceneDetailsBottomSheet(
                    scene = scene,
                    onDismiss = {},
                    onOpen = {},
                    onSave = { _, _ -> }
                )
            }
        }
    )

    /**
     * The Schedule icon has a null contentDescription, which leaves the label text as the button's
     * only described content.
     */
    private val setTimeAndLocationButtonBlock: @Composable RowScope.() -> Unit = {
        androidx.compose.material3.Icon(
            imageVector = androidx.compose.material.icons.Icons.Filled.Schedule,
            contentDescription = null,
            modifier = androidx.compose.ui.Modifier.size(20.dp)
        )
        androidx.compose.foundation.layout.Spacer(modifier = androidx.compose.ui.Modifier.width(8.dp))
        androidx.compose.material3.Text(
            text = stringResource(R.string.SetTimeAndLocation),
            style = androidx.compose.material3.MaterialTheme.typography.labelLarge,
            fontWeight = androidx.compose.ui.text.font.FontWeight.Medium
        )
    }

    val setTimeAndLocationButtonContent = composableLambdaInstance(
        1966871524,
        false,
        setTimeAndLocationButtonBlock
    )

    val descriptionLabel = composableLambdaInstance(
        1435572104,
        false,
        @Composable {
            androidx.compose.material3.Text(
                text = stringResource(R.string.Description)
            )
        }
    )

    /**
     * Same layout as the time-and-location block, but it uses the auto-mirrored OpenInNew icon,
     * which flips in right-to-left layouts.
     */
    private val openSceneButtonBlock: @Composable RowScope.() -> Unit = {
        androidx.compose.material3.Icon(
            imageVector = androidx.compose.material.icons.Icons.AutoMirrored.Filled.OpenInNew,
            contentDescription = null,
            modifier = androidx.compose.ui.Modifier.size(20.dp)
        )
        androidx.compose.foundation.layout.Spacer(modifier = androidx.compose.ui.Modifier.width(8.dp))
        androidx.compose.material3.Text(
            text = stringResource(R.string.OpenScene),
            style = androidx.compose.material3.MaterialTheme.typography.labelLarge,
            fontWeight = androidx.compose.ui.text.font.FontWeight.Medium
        )
    }

    /**
     * Wraps the block above, which must stay declared first so that it is set when this
     * initializer runs.
     */
    val openSceneButtonContent = composableLambdaInstance(
        -1988117662,
        false,
        openSceneButtonBlock
    )
}
