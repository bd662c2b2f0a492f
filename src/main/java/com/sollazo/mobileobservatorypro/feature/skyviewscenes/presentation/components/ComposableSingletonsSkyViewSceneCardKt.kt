/*
 * Keeps single shared composable lambdas for the scene card: two previews of SkyViewSceneCard and
 * the delete and open-scene icons. The previews build their SkyViewScene inline. One has a
 * description and a selected object, and the other has an empty description and selectedObject
 * null, so the card can be checked with and without those fields. Both icons are 22 dp, take their
 * content descriptions from string resources, and get their tint by passing a fixed color through
 * nightAwareNeutral with true.
 */
package com.sollazo.mobileobservatorypro.feature.skyviewscenes.presentation.components

import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.OpenInNew
import androidx.compose.material.icons.filled.Delete
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import com.sollazo.designsystem.theme.nightAwareNeutral
import com.sollazo.mobileobservatory.R
import com.sollazo.mobileobservatorypro.feature.skyviewscenes.domain.model.SkyViewScene

object ComposableSingletonsSkyViewSceneCardKt {
    /**
     * The scene is rebuilt on each run of this lambda, and createdAt reads the system clock, so
     * that value changes between renders. The unnamed null fills the parameter between
     * showObjectPath and screenshotPath.
     */
    val orionScenePreview = composableLambdaInstance(
        369761365,
        false,
        @Composable {
            // Preview with required state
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
            
            // All three card callbacks are empty, so tapping open, delete or open-scene in the
            // preview does nothing.
            SkyViewSceneCard(
                scene = scene,
                onOpen = {},
                onDelete = {},
                onOpenScene = {}
            )
        }
    )

    /**
     * Covers the sparse case: description is the empty string and selectedObject is null, while
     * the camera uses a wider fieldOfView and different display field-of-view values.
     */
    val milkyWayScenePreview = composableLambdaInstance(
        1835315157,
        false,
        @Composable {
            // Preview with required state
            val scene = SkyViewScene(
                id = 2,
                title = "Summer Milky Way",
                description = "",
                createdAt = System.currentTimeMillis(),
                cameraState = com.sollazo.common.skyview.CameraState(
                    rotateX = 0f,
                    rotateY = -45f,
                    fieldOfView = 90f,
                    centerAz = 180f,
                    centerAlt = 60f,
                    displayFovHorizontal = 120f,
                    displayFovVertical = 90f
                ),
                julianDate = 2460100.5,
                formattedDateTime = "Jul 4, 2024 23:00",
                location = com.sollazo.mobileobservatorypro.feature.skyviewscenes.domain.model.SceneLocation(
                    latitude = 34.0522f,
                    longitude = -118.2437f,
                    elevation = 100f,
                    name = "Los Angeles, CA",
                    timezoneId = "America/Los_Angeles"
                ),
                selectedObject = null,
                showObjectPath = false,
                null,
                screenshotPath = "/fake/path/screenshot.jpg"
            )
            
            // Uses the same no-op callbacks as the first preview, so only the scene data separates
            // the two renders.
            SkyViewSceneCard(
                scene = scene,
                onOpen = {},
                onDelete = {},
                onOpenScene = {}
            )
        }
    )

    /**
     * These icon lambdas draw no text beside the icon, so each one sets a content description from
     * resources rather than null.
     */
    val deleteIcon = composableLambdaInstance(
        312644585,
        false,
        @Composable {
            // The tint is computed on each render: the base color is set here and handed to
            // nightAwareNeutral with true.
            Icon(
                imageVector = Icons.Filled.Delete,
                contentDescription = stringResource(id = R.string.Delete),
                modifier = Modifier.size(22.dp),
                tint = Color(0xFFEF5350).nightAwareNeutral(true)
            )
        }
    )

    /**
     * Same 22 dp size and tint path as deleteIcon, but it uses the auto-mirrored OpenInNew icon,
     * which flips in right-to-left layouts.
     */
    val openSceneIcon = composableLambdaInstance(
        -222862720,
        false,
        @Composable {
            Icon(
                imageVector = Icons.AutoMirrored.Filled.OpenInNew,
                contentDescription = stringResource(id = R.string.OpenScene),
                modifier = Modifier.size(22.dp),
                tint = Color(0xFF4CAF50).nightAwareNeutral(true)
            )
        }
    )
}
