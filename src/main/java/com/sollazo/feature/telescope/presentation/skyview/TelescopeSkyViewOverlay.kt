/*
 * Shows a small round button over the sky view that fades in and out as the visible flag changes,
 * and reports taps through onClick. The caller owns both the visibility state and the click
 * handling; the button itself keeps no state.
 */
package com.sollazo.feature.telescope.presentation.skyview

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Adjust
import androidx.compose.material3.FloatingActionButton
import androidx.compose.material3.FloatingActionButtonDefaults
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.sollazo.designsystem.theme.MOTheme
import com.sollazo.mobileobservatory.R

@Composable
fun TelescopeSkyViewOverlay(
    visible: Boolean,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // The caller's modifier goes on the animated wrapper rather than the button, so it places the
    // whole fading element. When visible turns false, the button leaves composition once the
    // fade-out ends.
    AnimatedVisibility(
        visible = visible,
        modifier = modifier,
        enter = fadeIn(),
        exit = fadeOut()
    ) {
        // Round orange button that opens the telescope control
        FloatingActionButton(
            onClick = onClick,
            modifier = Modifier
                .size(48.dp),
            shape = CircleShape,
            containerColor = Color(0xFFFF6B35),
            contentColor = Color.White,
            elevation = FloatingActionButtonDefaults.elevation(defaultElevation = 4.dp)
        ) {
            // The description comes from a string resource, so screen readers can announce a
            // button that shows only an icon.
            Icon(
                imageVector = Icons.Filled.Adjust,
                contentDescription = stringResource(R.string.telescope_control_title),
                modifier = Modifier.size(24.dp),
            )
        }
    }
}

@Preview
@Composable
private fun TelescopeSkyViewOverlayPreview() {
    // The preview wraps the button in the app theme and always shows it visible.
    MOTheme {
        Box(modifier = Modifier.padding(all = 16.dp)) {
            TelescopeSkyViewOverlay(
                visible = true,
                onClick = { },
            )
        }
    }
}
