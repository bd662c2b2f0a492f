/*
 * Builds the About screen: a tab row over five tabs, where the selected tab's content resource is
 * either shown as HTML in a WebView or, for the VERSION tab, shown beneath optional navigation
 * buttons. The selected index is remembered in AboutScreen and decides both the highlighted tab
 * and which branch of the when expression renders. HtmlContentView looks up a raw resource by
 * name, splices a style block after its head tag, caches the result per resource name and hands it
 * to a WebView. For the DEV tab, DeveloperOptionsContent reads premium status from
 * PremiumStatusManager and forces statuses through it. It also offers buttons for optional
 * callbacks, a font picker and an Eclipse offer toggle, and each of these features appears only
 * when its callback is non-null.
 */
package com.sollazo.feature.webpages.presentation

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Switch
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import com.sollazo.billing.manager.PremiumStatusManager
import com.sollazo.billing.model.PremiumStatus
import com.sollazo.designsystem.component.MOScaffold
import com.sollazo.designsystem.component.MOScrollableTabRow
import com.sollazo.designsystem.theme.MOTheme
import com.sollazo.mobileobservatory.R
import timber.log.Timber
import java.io.BufferedReader
import java.io.InputStreamReader
import kotlin.io.use
import kotlin.text.Charsets

/**
 * WebPages Feature - Presentation Layer
 *
 * This file contains all UI components for web pages:
 * - HTML content viewer (about, licenses, credits, privacy)
 * - About Screen with tabs
 * - Developer options panel
 */

/**
 * About Screen with tabs for all information types.
 */
@Composable
fun AboutScreen(
    onBack: () -> Unit,
    premiumStatusManager: PremiumStatusManager? = null,
    title: String = "About Mobile Observatory",
    onOpenWhatsNew: (() -> Unit)? = null,
    onShowWelcome: (() -> Unit)? = null,
    onPrivacy: (() -> Unit)? = null,
    onPreviewSupporterDebug: (() -> Unit)? = null,
    onPreviewPremiumDebug: (() -> Unit)? = null,
    isEclipseOfferSimulationEnabled: Boolean = false,
    onEclipseOfferSimulationChange: ((Boolean) -> Unit)? = null,
    currentAppFont: com.sollazo.designsystem.theme.AppFont = com.sollazo.designsystem.theme.AppFont.OUTFIT,
    onAppFontChange: ((com.sollazo.designsystem.theme.AppFont) -> Unit)? = null
) {
    // This is an index into tabs, not an AboutTab. It is kept across recompositions but lost when
    // the composable leaves the composition, so a fresh entry starts at 0, which is ABOUT.
    var selectedTab by remember { mutableIntStateOf(0) }

    // The list order fixes both the labels and the index mapping: index 0 is ABOUT, 1 is VERSION
    // and 4 is PRIVACY. Reordering the list changes which content each index selects.
    val tabs = listOf(
        AboutTab.ABOUT, AboutTab.VERSION,
        AboutTab.CREDITS, AboutTab.LICENSES, AboutTab.PRIVACY
    )

    // The paddingValues that MOScaffold passes in are applied to the Column, so the tab row and
    // the content start inside that inset.
    MOScaffold(
        title = title,
        onNavigationClick = onBack
    ) { paddingValues ->
        Column(modifier = Modifier.fillMaxSize().padding(paddingValues)) {
            // Labels are resolved in list order, so label i always belongs to tabs[i]. A tapped
            // index comes back through onTabSelected, updates selectedTab and recomposes the
            // content below.
            MOScrollableTabRow(
                index = selectedTab,
                tabs = tabs.map { stringResource(it.labelRes) },
                onTabSelected = { selectedTab = it }
            )

            // Content
            val currentTab = tabs[selectedTab]
            // The tab's resource name is passed on as a string and resolved at runtime against the
            // raw resources by HtmlContentView.
            val contentResource = currentTab.contentResource
            // VERSION and DEV get their own composables, and every other tab falls through to the
            // plain HTML viewer. Each branch receives weight(1f), so it fills the Column height
            // left below the tab row.
            when (currentTab) {
                AboutTab.VERSION -> {
                    // Only this branch receives the navigation callbacks. Its HTML content is
                    // still shown, below any buttons.
                    VersionTabContent(
                        contentResource = contentResource,
                        onCredits = onOpenWhatsNew,
                        onLicenses = onShowWelcome,
                        onPrivacy = onPrivacy,
                        modifier = Modifier.weight(1f)
                    )
                }
                AboutTab.DEV -> {
                    // Every debug-related parameter is passed through unchanged, and the panel
                    // decides section by section whether to show it.
                    DeveloperOptionsContent(
                        premiumStatusManager = premiumStatusManager,
                        onWhatsNew = onOpenWhatsNew,
                        onShowWelcome = onShowWelcome,
                        modifier = Modifier.weight(1f),
                        onPreviewSupporterDebug = onPreviewSupporterDebug,
                        onPreviewPremiumDebug = onPreviewPremiumDebug,
                        isEclipseOfferSimulationEnabled = isEclipseOfferSimulationEnabled,
                        onEclipseOfferSimulationChange = onEclipseOfferSimulationChange,
                        currentAppFont = currentAppFont,
                        onAppFontChange = onAppFontChange
                    )
                }
                else -> {
                    // ABOUT, CREDITS, LICENSES and PRIVACY end up here. They differ only in which
                    // raw HTML resource is loaded.
                    HtmlContentView(
                        contentResource = contentResource,
                        modifier = Modifier.weight(1f)
                    )
                }
            }
        }
    }
}

/**
 * Developer options panel.
 *
 * @param premiumStatusManager Premium status manager
 * @param onWhatsNew Callback to show What's New dialog
 * @param onShowWelcome Callback to show the welcome screen
 * @param onPreviewSupporterDebug Callback to preview Supporter subscription screen
 * @param onPreviewPremiumDebug Callback to preview Premium status screen
 */
@Composable
private fun DeveloperOptionsContent(
    premiumStatusManager: PremiumStatusManager?,
    onWhatsNew: (() -> Unit)?,
    onShowWelcome: (() -> Unit)?,
    modifier: Modifier = Modifier,
    onPreviewSupporterDebug: (() -> Unit)? = null,
    onPreviewPremiumDebug: (() -> Unit)? = null,
    isEclipseOfferSimulationEnabled: Boolean = false,
    onEclipseOfferSimulationChange: ((Boolean) -> Unit)? = null,
    currentAppFont: com.sollazo.designsystem.theme.AppFont = com.sollazo.designsystem.theme.AppFont.OUTFIT,
    onAppFontChange: ((com.sollazo.designsystem.theme.AppFont) -> Unit)? = null
) {
    // collectAsState makes each emission of premiumStatusFlow recompose this panel. The value is
    // null when no manager is given, and the status line then reads Unknown.
    val premiumStatus = premiumStatusManager?.premiumStatusFlow?.collectAsState()?.value
    val refreshTrigger = remember { mutableIntStateOf(0) }

    // Padding comes after verticalScroll in the chain, so the 16.dp sits inside the scrolled
    // content rather than around the scroll viewport.
    Column(
        modifier =
            modifier
                .fillMaxWidth()
                .verticalScroll(rememberScrollState())
                .padding(16.dp),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // This label is always drawn at the top, whether or not a manager is present.
        Text(
            text = "DEBUG MODE",
            color = MaterialTheme.colorScheme.error,
            fontWeight = FontWeight.Bold,
            style = MaterialTheme.typography.labelSmall
        )

        Spacer(modifier = Modifier.height(16.dp))

        // The whole premium section is skipped when no manager is supplied, so none of the forcing
        // buttons exist without one.
        if (premiumStatusManager != null) {
            // Read so this section recomposes when the trigger changes
            refreshTrigger.intValue
            // The value is read straight from the manager during composition rather than from
            // premiumStatus. It is refreshed whenever the panel recomposes, for example after a
            // flow emission.
            val isPremium = premiumStatusManager.isPremium()

            Text(
                text = "Free Flavor (Freemium)",
                color = Color(0xFFFF9800),
                fontWeight = FontWeight.Bold,
                textAlign = TextAlign.Center,
                style = MaterialTheme.typography.bodyMedium
            )
            Spacer(modifier = Modifier.height(12.dp))
            // Shows the enum name of the collected status, such as PREMIUM_MONTHLY, or Unknown
            // when it is null. The color is keyed off isPremium(), and the next line prints that
            // raw result beside it.
            Text(
                text = "Premium Status: " + (premiumStatus?.name ?: "Unknown"),
                color = if (isPremium) Color(0xFF4CAF50) else MaterialTheme.colorScheme.onSurfaceVariant,
                fontWeight = FontWeight.Bold,
                textAlign = TextAlign.Center,
                style = MaterialTheme.typography.bodyMedium
            )
            Text(
                text = "isPremium(): $isPremium",
                color = MaterialTheme.colorScheme.onSurfaceVariant,
                style = MaterialTheme.typography.labelSmall
            )
            Spacer(modifier = Modifier.height(8.dp))
            // The toggle forces FREE when isPremium is true and PREMIUM_YEARLY otherwise. For
            // example, from FREE a tap forces PREMIUM_YEARLY, and once the panel has recomposed
            // with isPremium true, the next tap forces FREE. The label and color use the isPremium
            // value captured at that composition.
            Button(
                onClick = { premiumStatusManager.debugForceStatus(if (isPremium) PremiumStatus.FREE else PremiumStatus.PREMIUM_YEARLY) },
                modifier = Modifier.fillMaxWidth(),
                colors =
                    ButtonDefaults.buttonColors(
                        containerColor = if (isPremium) Color(0xFF4CAF50) else Color(0xFFFF9800)
                    )
            ) {
                Text(
                    if (isPremium) "\uD83D\uDC8E Premium: ON (tap to disable)"
                    else "\uD83D\uDD12 Premium: OFF (tap to enable)"
                )
            }
            Spacer(modifier = Modifier.height(8.dp))
            Text(
                text = "Set specific status:",
                color = MaterialTheme.colorScheme.onSurfaceVariant,
                style = MaterialTheme.typography.labelSmall
            )
            Spacer(modifier = Modifier.height(4.dp))
            // The four buttons each have weight(1f), so they split the row width equally after the
            // three 4.dp gaps. Their contentPadding is reduced to 4.dp.
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.spacedBy(4.dp)
            ) {
                // Each button here forces one status directly, whatever the current status is.
                // Premium maps to PREMIUM_MONTHLY, and Supporter maps to PREMIUM_YEARLY, the same
                // status the toggle above sets when turning premium on.
                Button(
                    onClick = { premiumStatusManager.debugForceStatus(PremiumStatus.FREE) },
                    modifier = Modifier.weight(1f),
                    colors = ButtonDefaults.buttonColors(containerColor = Color(0xFF9E9E9E)),
                    contentPadding = PaddingValues(4.dp)
                ) {
                    Text("Free")
                }
                Button(
                    onClick = { premiumStatusManager.debugForceStatus(PremiumStatus.PREMIUM_MONTHLY) },
                    modifier = Modifier.weight(1f),
                    colors = ButtonDefaults.buttonColors(containerColor = Color(0xFF2196F3)),
                    contentPadding = PaddingValues(4.dp)
                ) {
                    Text("Premium")
                }
                Button(
                    onClick = { premiumStatusManager.debugForceStatus(PremiumStatus.PREMIUM_YEARLY) },
                    modifier = Modifier.weight(1f),
                    colors = ButtonDefaults.buttonColors(containerColor = Color(0xFF9C27B0)),
                    contentPadding = PaddingValues(4.dp)
                ) {
                    Text("Supporter")
                }
                Button(
                    onClick = { premiumStatusManager.debugForceStatus(PremiumStatus.PREMIUM_LIFETIME) },
                    modifier = Modifier.weight(1f),
                    colors = ButtonDefaults.buttonColors(containerColor = Color(0xFFFFD700)),
                    contentPadding = PaddingValues(4.dp)
                ) {
                    Text("Lifetime")
                }
            }
            // This 12.dp spacer, divider and 12.dp spacer closes the premium section, and the same
            // pattern closes every optional section below.
            Spacer(modifier = Modifier.height(12.dp))
            HorizontalDivider(color = MaterialTheme.colorScheme.outline)
            Spacer(modifier = Modifier.height(12.dp))
        }

        // Each optional section from here on appears only when its callback is non-null and brings
        // its own trailing divider. A section that is absent therefore leaves no extra gap or
        // line.
        if (onWhatsNew != null) {
            Button(
                onClick = onWhatsNew,
                modifier = Modifier.fillMaxWidth(),
                colors = ButtonDefaults.buttonColors(containerColor = Color(0xFF2196F3))
            ) {
                Text("Show What's New")
            }
            Spacer(modifier = Modifier.height(8.dp))
            // The description is a literal string here, while the welcome and premium-preview
            // sections below read theirs from string resources.
            Text(
                text = "Shows the What's New dialog without clearing app data",
                color = MaterialTheme.colorScheme.onSurfaceVariant,
                style = MaterialTheme.typography.bodySmall,
                textAlign = TextAlign.Center
            )
            Spacer(modifier = Modifier.height(12.dp))
            HorizontalDivider(color = MaterialTheme.colorScheme.outline)
            Spacer(modifier = Modifier.height(12.dp))
        }

        // The welcome button calls onShowWelcome directly. Its description comes from
        // R.string.about_debug_show_welcome_desc.
        if (onShowWelcome != null) {
            Button(
                onClick = onShowWelcome,
                modifier = Modifier.fillMaxWidth(),
                colors = ButtonDefaults.buttonColors(containerColor = Color(0xFF4CAF50))
            ) {
                Text("Show Welcome Screen")
            }
            Spacer(modifier = Modifier.height(8.dp))
            Text(
                text = stringResource(R.string.about_debug_show_welcome_desc),
                color = MaterialTheme.colorScheme.onSurfaceVariant,
                style = MaterialTheme.typography.bodySmall,
                textAlign = TextAlign.Center
            )
            Spacer(modifier = Modifier.height(12.dp))
            HorizontalDivider(color = MaterialTheme.colorScheme.outline)
            Spacer(modifier = Modifier.height(12.dp))
        }

        // The control is stateless: it only reports the new value through
        // onEclipseOfferSimulationChange. The switch moves only when the caller passes an updated
        // isEclipseOfferSimulationEnabled back into this panel.
        if (onEclipseOfferSimulationChange != null) {
            EclipseOfferSimulationControl(
                enabled = isEclipseOfferSimulationEnabled,
                onChange = onEclipseOfferSimulationChange
            )

            Spacer(modifier = Modifier.height(12.dp))
            HorizontalDivider(color = MaterialTheme.colorScheme.outline)
            Spacer(modifier = Modifier.height(12.dp))
        }

        // This button sets contentColor explicitly next to its container color, while the
        // supporter button below sets only the container color.
        if (onPreviewPremiumDebug != null) {
            Button(
                onClick = onPreviewPremiumDebug,
                modifier = Modifier.fillMaxWidth(),
                colors =
                    ButtonDefaults.buttonColors(
                        containerColor = Color(0xFFFFD700),
                        contentColor = Color(0xFF1A1A1A)
                    )
            ) {
                Text("Preview Premium Screen")
            }
            Spacer(modifier = Modifier.height(8.dp))
            Text(
                text = stringResource(R.string.about_debug_preview_premium_screen_desc),
                color = MaterialTheme.colorScheme.onSurfaceVariant,
                style = MaterialTheme.typography.bodySmall,
                textAlign = TextAlign.Center
            )
            Spacer(modifier = Modifier.height(12.dp))
            HorizontalDivider(color = MaterialTheme.colorScheme.outline)
            Spacer(modifier = Modifier.height(12.dp))
        }

        // The supporter preview button invokes onPreviewSupporterDebug as is, with no change to
        // premium status.
        if (onPreviewSupporterDebug != null) {
            Button(
                onClick = onPreviewSupporterDebug,
                modifier = Modifier.fillMaxWidth(),
                colors = ButtonDefaults.buttonColors(containerColor = Color(0xFFFFD700))
            ) {
                Text("Preview Supporter Screen")
            }
            Spacer(modifier = Modifier.height(8.dp))
            Text(
                text = "Opens the supporter subscription screen for preview",
                color = MaterialTheme.colorScheme.onSurfaceVariant,
                style = MaterialTheme.typography.bodySmall,
                textAlign = TextAlign.Center
            )
            Spacer(modifier = Modifier.height(12.dp))
            HorizontalDivider(color = MaterialTheme.colorScheme.outline)
            Spacer(modifier = Modifier.height(12.dp))
        }

        // Font picker
        if (onAppFontChange != null) {
            // The name shown is the currentAppFont passed in by the caller, not a value held here.
            // A tap only calls onAppFontChange, and the highlight moves when the caller supplies
            // the new font.
            Text(
                text = "App Font: ${currentAppFont.fontName}",
                fontWeight = FontWeight.Bold,
                style = MaterialTheme.typography.bodyMedium,
                textAlign = TextAlign.Center
            )
            Spacer(Modifier.height(8.dp))
            // There is one button per AppFont entry, in enum declaration order, so adding an enum
            // entry adds a button here with no other change.
            for (font in com.sollazo.designsystem.theme.AppFont.entries) {
                // The entry equal to currentAppFont gets its own container color, and every other
                // entry uses the theme primary color.
                Button(
                    onClick = { onAppFontChange(font) },
                    modifier = Modifier.fillMaxWidth(),
                    colors =
                        ButtonDefaults.buttonColors(
                            containerColor =
                                if (font == currentAppFont) Color(0xFF4CAF50) else MaterialTheme.colorScheme.primary
                        )
                ) {
                    Text(font.fontName)
                }
                Spacer(Modifier.height(4.dp))
            }
            Spacer(Modifier.height(12.dp))
            HorizontalDivider(color = MaterialTheme.colorScheme.outline)
            Spacer(Modifier.height(12.dp))
        }

        // The click handler throws a RuntimeException that nothing in this file catches, so it is
        // left to the app's uncaught-exception handling.
        Button(
            onClick = { throw RuntimeException("Test crash") },
            modifier = Modifier.fillMaxWidth(),
            colors = ButtonDefaults.buttonColors(containerColor = MaterialTheme.colorScheme.error)
        ) {
            Text("Test Crashlytics")
        }

        Spacer(modifier = Modifier.height(8.dp))
        Text(
            text = "Triggers a test crash to verify Crashlytics → GitHub integration",
            color = MaterialTheme.colorScheme.onSurfaceVariant,
            style = MaterialTheme.typography.bodySmall,
            textAlign = TextAlign.Center
        )
    }
}

/**
 * Toggle for simulating the Eclipse offer.
 */
@Composable
fun EclipseOfferSimulationControl(
    enabled: Boolean,
    onChange: (Boolean) -> Unit,
    modifier: Modifier = Modifier,
) {
    // A tap anywhere on the row sends !enabled, and the Switch sends its own new checked value, so
    // both paths report the same flipped value. Because clickable comes before padding, the
    // vertical padding is part of the tap area. The testTag gives UI tests a fixed handle on the
    // row.
    Row(
        modifier = modifier
            .fillMaxWidth()
            .testTag("eclipse_offer_simulation_toggle")
            .clickable { onChange(!enabled) }
            .padding(vertical = 8.dp),
        horizontalArrangement = Arrangement.spacedBy(12.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // With weight(1f), the two texts take all the width the Switch does not use, which keeps
        // the Switch at the end of the row.
        Column(modifier = Modifier.weight(1f)) {
            Text(
                text = stringResource(R.string.about_debug_simulate_eclipse_offer),
                fontWeight = FontWeight.Bold,
                style = MaterialTheme.typography.bodyMedium,
            )
            Spacer(Modifier.height(4.dp))
            Text(
                text = stringResource(R.string.about_debug_simulate_eclipse_offer_desc),
                color = MaterialTheme.colorScheme.onSurfaceVariant,
                style = MaterialTheme.typography.bodySmall,
            )
        }
        // The Switch holds no state of its own. It shows enabled exactly as passed in and forwards
        // changes to onChange.
        Switch(
            checked = enabled,
            onCheckedChange = onChange,
        )
    }
}

/**
 * The preview shows the unchecked state with a no-op callback, so toggling it in the preview does
 * not change what is drawn.
 */
@Preview(showBackground = true)
@Composable
private fun EclipseOfferSimulationControlPreview() {
    MOTheme {
        EclipseOfferSimulationControl(
            enabled = false,
            onChange = {}
        )
    }
}

/**
 * Displays HTML content from a raw resource, with the app's Roboto font injected.
 */
@Composable
private fun HtmlContentView(
    contentResource: String,
    modifier: Modifier = Modifier
) {
    val context = LocalContext.current
    // remember is keyed on contentResource, so the file is read and rewritten only when the
    // resource name changes. A null result from a missing file or an exception is also cached, and
    // it is not retried until the key changes.
    val html =
        remember(contentResource) {
            try {
                // getIdentifier resolves a raw resource from its name string and returns 0 when
                // none exists, which is the case handled just below.
                val identifier = context.resources.getIdentifier(contentResource, "raw", context.packageName)
                if (identifier == 0) {
                    // A missing resource is logged as a warning rather than thrown, and the null
                    // result leaves the WebView without content.
                    Timber.tag("HtmlContentView").w("Missing raw HTML resource: %s", contentResource)
                    null
                } else {
                    // The file is always decoded as UTF-8, whatever charset the HTML itself
                    // declares. 8192 is the reader's buffer size in characters.
                    val reader = BufferedReader(
                        InputStreamReader(context.resources.openRawResource(identifier), Charsets.UTF_8),
                        8192
                    )
                    // use closes the reader, and with it the resource stream, even if readText
                    // throws. The replace call that follows swaps every exact, case-sensitive
                    // "<head>" for that tag plus a style block. A file whose head tag has
                    // attributes or different case, such as <HEAD>, comes back unchanged.
                    val rawHtml = reader.use { it.readText() }
                    // Inject @font-face rules so the page uses the app's bundled Roboto fonts
                    rawHtml.replace(
                        "<head>",
                        "<head>\n<style>\n@font-face {\n    font-family: 'AppRoboto';\n    src: url('file:///android_res/font/roboto_regular.ttf');\n    font-weight: 400;\n    font-style: normal;\n}\n@font-face {\n    font-family: 'AppRoboto';\n    src: url('file:///android_res/font/roboto_light.ttf');\n    font-weight: 300;\n    font-style: normal;\n}\n@font-face {\n    font-family: 'AppRoboto';\n    src: url('file:///android_res/font/roboto_medium.ttf');\n    font-weight: 500;\n    font-style: normal;\n}\n@font-face {\n    font-family: 'AppRoboto';\n    src: url('file:///android_res/font/roboto_bold.ttf');\n    font-weight: 700;\n    font-style: normal;\n}\nbody, p, li, a, h1, h2, h3, strong, .credit-item, .credit-small, .intro, .thanks {\n    font-family: 'AppRoboto', Roboto, sans-serif !important;\n}\n</style>",
                        false
                    )
                }
            } catch (e: Exception) {
                // Any exception from lookup, reading or rewriting ends here, and it yields the
                // same null result as a missing resource.
                Timber.tag("HtmlContentView").e(e, "Failed to inject app font into HTML")
                null
            }
        }

    // The factory creates the WebView once and reuses it. The update block loads the HTML into it
    // and does nothing while html is null.
    AndroidView(
        factory = { ctx -> android.webkit.WebView(ctx) },
        modifier = modifier.background(MaterialTheme.colorScheme.background, RectangleShape),
        update = { webView ->
            html?.let {
                // The base URL and history URL are both null. The MIME type and encoding tell the
                // WebView to parse the string as UTF-8 HTML.
                webView.loadDataWithBaseURL(null, it, "text/html", "utf-8", null)
            }
        }
    )

    DisposableEffect(contentResource) {
        onDispose {
            /* Nothing to cleanup for read-only HTML */
        }
    }
}

/**
 * Version tab content with optional action buttons above the HTML content.
 */
@Composable
private fun VersionTabContent(
    contentResource: String,
    onCredits: (() -> Unit)?,
    onLicenses: (() -> Unit)?,
    onPrivacy: (() -> Unit)?,
    modifier: Modifier = Modifier
) {
    // The buttons and the HTML stack in one Column that takes the caller's modifier, so the weight
    // given by AboutScreen applies to the whole tab.
    Column(modifier = modifier) {
        // Navigation buttons at the top of Version content
        if (onCredits != null || onLicenses != null || onPrivacy != null) {
            // The padded button block is drawn only if at least one callback exists. With all
            // three null, the HTML starts directly under the tab row.
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 16.dp, vertical = 8.dp),
                verticalArrangement = Arrangement.spacedBy(8.dp)
            ) {
                // Buttons always appear in the order licenses, credits, privacy, whatever the
                // parameter order is. Each one is shown only when its own callback is present and
                // invokes that callback directly.
                onLicenses?.let {
                    Button(
                        onClick = it,
                        modifier = Modifier.fillMaxWidth(),
                        colors = ButtonDefaults.buttonColors(
                            containerColor = MaterialTheme.colorScheme.secondary
                        )
                    ) {
                        Text(stringResource(R.string.view_software_licenses))
                    }
                }
                
                // The credits button uses the primary color and the about_menu_credits label.
                onCredits?.let {
                    Button(
                        onClick = it,
                        modifier = Modifier.fillMaxWidth(),
                        colors = ButtonDefaults.buttonColors(
                            containerColor = MaterialTheme.colorScheme.primary
                        )
                    ) {
                        Text(stringResource(R.string.about_menu_credits))
                    }
                }

                // The third button is labelled with the feedback_hub_button string but runs
                // onPrivacy.
                onPrivacy?.let {
                    Button(
                        onClick = it,
                        modifier = Modifier.fillMaxWidth(),
                        colors = ButtonDefaults.buttonColors(
                            containerColor = MaterialTheme.colorScheme.tertiary
                        )
                    ) {
                        Text(stringResource(R.string.feedback_hub_button))
                    }
                }
            }
        }
        
        // HTML Content
        HtmlContentView(
            contentResource = contentResource,
            modifier = Modifier.weight(1f)
        )
    }
}
