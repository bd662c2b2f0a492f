/*
 * Provides two shared composable lambdas. One lays out the tooltip body as a centred column of an
 * illustration, a 12 dp gap and TimeControlTooltipText. The other shows TimeControlTooltipDialog
 * permanently visible, with a dismiss callback that does nothing.
 */
package com.sollazo.designsystem.component

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.runtime.Composable
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp

import com.sollazo.mobileobservatorypro.core.resources.R

// Shared composable lambdas for the time control tooltip dialog.
object ComposableSingletonsTimeControlTooltipDialogKt {
    @JvmField
    val tooltipContentLambda: ComposableLambda = composableLambdaInstance(
        1458143465,
        false,
        @Composable {
            Column(
                modifier = Modifier.fillMaxWidth(),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                // A null contentDescription leaves the image unlabelled for accessibility
                // services. heightIn caps it at 96 dp, and ContentScale.Fit scales it within that
                // box while keeping its aspect ratio, so a wide image fills the width and a tall
                // one is limited by the cap.
                Image(
                    painter = painterResource(R.drawable.time_control_tooltip),
                    contentDescription = null,
                    modifier = Modifier.fillMaxWidth().heightIn(max = 96.dp),
                    contentScale = ContentScale.Fit
                )
                // Keeps a fixed 12 dp gap between the illustration and the text.
                Spacer(Modifier.height(12.dp))
                TimeControlTooltipText()
            }
        }
    )

    @JvmField
    val tooltipDialogLambda: ComposableLambda = composableLambdaInstance(
        158525105,
        false,
        @Composable {
            // visible is constant true and onDismiss ignores the request, so nothing in this
            // lambda hides the dialog.
            TimeControlTooltipDialog(visible = true, onDismiss = {})
        }
    )
}
