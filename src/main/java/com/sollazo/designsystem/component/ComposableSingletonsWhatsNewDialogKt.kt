/*
 * Holds composable lambdas as object properties, so each one is a single instance kept by the
 * object. One lambda supplies a localized skip label. The other two render WhatsNewDialog with
 * fixed sample pages and a dismiss callback that does nothing. The two dialog samples differ in
 * what they show. One has two pages with new and fix markers and uses the default style. The other
 * has one welcome page with the app logo and an icon on each item.
 */
package com.sollazo.designsystem.component

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.sollazo.mobileobservatory.R
import com.sollazo.mobileobservatorypro.core.resources.R as CoreR

/**
 * Every property is a val set once when the object is first accessed, so each lambda is created
 * once and reused by every caller.
 */
object ComposableSingletonsWhatsNewDialogKt {

    /**
     * The RowScope receiver means this lambda can only be passed where a content slot with a
     * RowScope receiver is expected. The text comes from string resources at composition time, so
     * it follows the device locale, unlike the hard-coded sample strings below. Its colour comes
     * from the current MaterialTheme onSurfaceVariant, so it changes with the theme.
     */
    val skipLabel: @Composable RowScope.() -> Unit = {
        Text(
            text = stringResource(R.string.whats_new_skip),
            color = MaterialTheme.colorScheme.onSurfaceVariant
        )
    }

    /**
     * Shows two pages in order: a HERO page with four items, then a FEATURE_LIST page with two.
     * Each item sets either isNew or isFix, and the last HERO item is the only fix entry. This
     * sample does not pass style or iconResId, so WhatsNewDialog's defaults apply to both, unlike
     * the welcome sample below.
     */
    val whatsNewDialogPreview: @Composable () -> Unit = {
        WhatsNewDialog(
            dismissible = true,
            onDismiss = {},
            version = "4.2.0",
            pages = listOf(
                WhatsNewPage(
                    type = WhatsNewPageType.HERO,
                    title = "What's New?",
                    subtitle = "Here's what's new in this update:",
                    items = listOf(
                        WhatsNewItem(
                            title = "Telescope Control",
                            description = "Connect GoTo telescopes",
                            isNew = true
                        ),
                        WhatsNewItem(
                            title = "Observing Plan Generator",
                            description = "Auto-generate target lists",
                            isNew = true
                        ),
                        WhatsNewItem(
                            title = "Draw Your Horizon",
                            description = "Sketch terrain profile",
                            isNew = true
                        ),
                        WhatsNewItem(
                            title = "Bug Fixes",
                            description = "Various improvements",
                            isFix = true
                        )
                    )
                ),
                WhatsNewPage(
                    type = WhatsNewPageType.FEATURE_LIST,
                    title = "Optical Tools & Sky View",
                    subtitle = "Visualize and plan with precision",
                    items = listOf(
                        WhatsNewItem(
                            title = "Optical Tools",
                            description = "Field of view simulator",
                            isNew = true
                        ),
                        WhatsNewItem(
                            title = "Equipment Overlay",
                            description = "Show FOV in Sky View",
                            isNew = true
                        )
                    )
                )
            )
        )
    }

    /**
     * Welcome variant with a single page. It sets style to WELCOME and passes the logo as its
     * icon. Its items carry explicit icons and set both isNew and isFix to false.
     */
    val welcomeDialogPreview: @Composable () -> Unit = {
        WhatsNewDialog(
            dismissible = true,
            onDismiss = {},
            version = "4.3.1",
            pages = listOf(
                WhatsNewPage(
                    type = WhatsNewPageType.HERO,
                    title = "Welcome to Mobile Observatory",
                    subtitle = "Explore the night sky, plan observations, and keep your most important astronomy tools close at hand.",
                    items = listOf(
                        WhatsNewItem(
                            title = "Dashboard",
                            description = "See current sky highlights and tonight's best objects at a glance.",
                            iconResId = CoreR.drawable.photo_icon_tonightsbest,
                            isNew = false,
                            isFix = false
                        ),
                        WhatsNewItem(
                            title = "Sky View",
                            description = "Identify stars, planets, and constellations with a live or manual sky chart.",
                            iconResId = CoreR.drawable.photo_icon_skyview,
                            isNew = false,
                            isFix = false
                        )
                    )
                )
            ),
            style = WhatsNewDialogStyle.WELCOME,
            iconResId = CoreR.drawable.app_logo
        )
    }
}
