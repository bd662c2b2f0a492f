/*
 * Draws the red filter as a FrameLayout embedded through AndroidView, tinted with redFilterColor
 * at the alpha in state.redAmount. The factory sets the first color, and update sets it again when
 * state it reads changes, so both must compute it the same way.
 */
package com.sollazo.designsystem.component

import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.viewinterop.AndroidView

import com.sollazo.designsystem.theme.LocalRedFilterState

/**
 * Red filter overlay backed by a native Android view. Draws nothing when
 * [LocalRedFilterState] is disabled.
 */
@Composable
fun MORedFilterViewOverlay(
    modifier: Modifier = Modifier,
) {
    val state = LocalRedFilterState.current
    val context = LocalContext.current

    if (state.enabled) {
        AndroidView(
            factory = { viewContext ->
                FrameLayout(viewContext).apply {
                    // MATCH_PARENT fills whatever space the AndroidView gets, which the caller's
                    // modifier sizes.
                    layoutParams = FrameLayout.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.MATCH_PARENT
                    )
                    // Example: redAmount 0.9 gives an alpha of about 230 out of 255.
                    setBackgroundColor(redFilterColor.copy(alpha = state.redAmount.floatValue).toArgb())
                }
            },
            modifier = modifier,
            update = { view ->
                view.setBackgroundColor(redFilterColor.copy(alpha = state.redAmount.floatValue).toArgb())
            }
        )
    }
}
