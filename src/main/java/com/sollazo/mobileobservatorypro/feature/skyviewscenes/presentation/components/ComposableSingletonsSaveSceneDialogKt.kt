/*
 * Keeps single shared composable lambdas for the save-scene dialog: five text slots that each draw
 * one string resource, the row contents of the cancel and save buttons, and two previews that
 * place SaveSceneDialog over a fixed background. Each value is built once, when the object's
 * properties initialize in source order, and any caller that reads it gets that same instance. The
 * button contents are first written as private RowScope lambdas and then wrapped, so the wrapped
 * value keeps the row receiver. The two previews differ in isLoading, the field-of-view numbers
 * and whether selectedObjectName is null.
 */
package com.sollazo.mobileobservatorypro.feature.skyviewscenes.presentation.components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.icons.filled.Save
import androidx.compose.runtime.Composable
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import com.sollazo.mobileobservatory.R

object ComposableSingletonsSaveSceneDialogKt {
    /**
     * The integer is the key and false is the tracked flag given to composableLambdaInstance, and
     * each key in this object is distinct. Text gets no style here, so it takes the ambient text
     * style of the slot it is placed in.
     */
    val sceneTitleRequiredText = composableLambdaInstance(
        902360159,
        false,
        @Composable {
            androidx.compose.material3.Text(
                text = stringResource(R.string.SceneTitleRequired)
            )
        }
    )

    val sceneDescriptionHint = composableLambdaInstance(
        -1425228790,
        false,
        @Composable {
            androidx.compose.material3.Text(
                text = stringResource(R.string.SceneDescriptionHint)
            )
        }
    )

    val sceneTitleLabel = composableLambdaInstance(
        -1644463372,
        false,
        @Composable {
            androidx.compose.material3.Text(
                text = stringResource(R.string.SceneTitle)
            )
        }
    )

    /**
     * This has the same shape as the other text slots and only the resource id differs, so wording
     * changes belong in the string resources, not here.
     */
    val sceneTitleHint = composableLambdaInstance(
        1532323411,
        false,
        @Composable {
            androidx.compose.material3.Text(
                text = stringResource(R.string.SceneTitleHint)
            )
        }
    )

    val sceneDescriptionLabel = composableLambdaInstance(
        -595579797,
        false,
        @Composable {
            androidx.compose.material3.Text(
                text = stringResource(R.string.SceneDescription)
            )
        }
    )

    /**
     * Declared above cancelButtonContent so it is already set when that wrapper's initializer
     * runs; labelLarge replaces the ambient style, unlike the plain text slots.
     */
    private val cancelButtonBlock: @Composable RowScope.() -> Unit = {
        androidx.compose.material3.Text(
            text = stringResource(R.string.Cancel),
            style = androidx.compose.material3.MaterialTheme.typography.labelLarge
        )
    }

    val cancelButtonContent = composableLambdaInstance(
        1085697584,
        false,
        cancelButtonBlock
    )

    /**
     * Laid out left to right in the button row as a 20 dp icon, an 8 dp gap and a medium-weight
     * label; the icon's null contentDescription leaves the text as the only described content.
     */
    private val saveButtonBlock: @Composable RowScope.() -> Unit = {
        androidx.compose.material3.Icon(
            imageVector = androidx.compose.material.icons.Icons.Filled.Save,
            contentDescription = null,
            modifier = androidx.compose.ui.Modifier.size(20.dp)
        )
        androidx.compose.foundation.layout.Spacer(modifier = androidx.compose.ui.Modifier.width(8.dp))
        androidx.compose.material3.Text(
            text = stringResource(R.string.ButtonSave),
            style = androidx.compose.material3.MaterialTheme.typography.labelLarge,
            fontWeight = androidx.compose.ui.text.font.FontWeight.Medium
        )
    }

    val saveButtonContent = composableLambdaInstance(
        -586220370,
        false,
        saveButtonBlock
    )

    val loadingPreview = composableLambdaInstance(
        -2079666531,
        false,
        @Composable {
            // Dark space background for preview
            androidx.compose.foundation.layout.Box(
                modifier = androidx.compose.ui.Modifier
                    .fillMaxSize()
                    .background(androidx.compose.ui.graphics.Color(0xFF0D1B2A)),
                contentAlignment = androidx.compose.ui.Alignment.Center
            ) {
                // The loading preview passes no screenshot (bitmap null) and sets isLoading to
                // true, so the dialog renders in its busy state. The save and cancel callbacks do
                // nothing.
                SaveSceneDialog(
                    bitmap = null,
                    parameters = SceneParameters(
                        formattedDateTime = "Jan 15, 2024 21:30",
                        locationName = "New York, NY",
                        displayFovHorizontal = 45f,
                        displayFovVertical = 68f,
                        selectedObjectName = null
                    ),
                    isLoading = true,
                    onSave = { _, _ -> },
                    onCancel = {}
                )
            }
        }
    )

    /**
     * Gives the dialog a non-null selectedObjectName and isLoading false, the opposite of the
     * loading preview on both counts, along with wider field-of-view values.
     */
    val selectedObjectPreview = composableLambdaInstance(
        -816409487,
        false,
        @Composable {
            // Dark space background for preview
            androidx.compose.foundation.layout.Box(
                modifier = androidx.compose.ui.Modifier
                    .fillMaxSize()
                    .background(androidx.compose.ui.graphics.Color(0xFF0D1B2A)),
                contentAlignment = androidx.compose.ui.Alignment.Center
            ) {
                // Both callbacks are empty, so pressing save or cancel in this preview changes
                // nothing, and the two arguments onSave receives are ignored.
                SaveSceneDialog(
                    bitmap = null,
                    parameters = SceneParameters(
                        formattedDateTime = "Jan 15, 2024 21:30",
                        locationName = "New York, NY",
                        displayFovHorizontal = 87f,
                        displayFovVertical = 132f,
                        selectedObjectName = "Betelgeuse"
                    ),
                    isLoading = false,
                    onSave = { _, _ -> },
                    onCancel = {}
                )
            }
        }
    )
}
