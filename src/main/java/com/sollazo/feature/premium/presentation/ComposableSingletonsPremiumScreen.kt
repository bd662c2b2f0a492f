/*
 * Supplies the premium screen's small composable pieces: backgrounds, icons, headers, notes and
 * feature highlight items. Each one takes its text from string resources and its colors from
 * PremiumColors. Data flows one way, from resources and fixed dimensions into the components they
 * call. Apart from the SnackbarHostState that renderPremiumScreen remembers, these functions hold
 * no state of their own. All are private, so only code in this file can call them;
 * renderCosmicBackground nests the status content inside the animated background, and
 * renderPremiumScreen drives PremiumScreenContent with sample state and empty callbacks.
 */
package com.sollazo.feature.premium.presentation

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.icons.filled.Close
import androidx.compose.material.icons.filled.Lock
import androidx.compose.material.icons.filled.Star
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.SnackbarData
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

import com.sollazo.designsystem.component.MOPremiumBadge
import com.sollazo.designsystem.component.MOSnackbar
import com.sollazo.designsystem.component.PremiumBadgeSize
import com.sollazo.feature.premium.presentation.components.AnimatedCosmicBackground
import com.sollazo.feature.premium.presentation.components.FeatureHighlightItem
import com.sollazo.feature.premium.presentation.components.PremiumColors
import com.sollazo.feature.premium.presentation.components.PremiumFeatureCarousel
import com.sollazo.mobileobservatory.R

/**
 * Fills all the space the parent allows with the animated background and passes the premium status
 * content as its trailing lambda, so that content is composed inside the background.
 */
@Composable
private fun renderCosmicBackground() {
    AnimatedCosmicBackground(modifier = Modifier.fillMaxSize()) {
        renderPremiumStatusContent()
    }
}

@Composable
private fun renderPremiumStatusContent() {
    PremiumStatusContent()
}

/**
 * The enterDelayMs values of the LazyItemScope highlights rise in steps of 80: My Observations 0,
 * My Equipment 80, Telescope Control 160, Topographic Horizon 240.
 */
@Composable
private fun renderMyEquipmentHighlight(scope: LazyItemScope) {
    FeatureHighlightItem(
        title = stringResource(R.string.premium_highlight_my_equipment),
        description = stringResource(R.string.premium_highlight_my_equipment_desc),
        enterDelayMs = 80,
    )
}

/**
 * Lets a snackbar host draw each SnackbarData it receives with the design system's MOSnackbar.
 */
@Composable
private fun renderSnackbar(data: SnackbarData) {
    MOSnackbar(data = data)
}

/**
 * Full width plus TextAlign.Center centers the note across the whole row, and the 16dp vertical
 * padding sets it apart from the items above and below.
 */
@Composable
private fun renderSubscriptionsNote(scope: LazyItemScope) {
    Text(
        modifier = Modifier
            .fillMaxWidth()
            .padding(vertical = 16.dp),
        text = stringResource(R.string.premium_subscriptions_note),
        style = MaterialTheme.typography.bodySmall,
        color = PremiumColors.accentColorFaint,
        textAlign = TextAlign.Center
    )
}

/**
 * The dismiss string serves as the content description, so accessibility services can announce
 * this icon, unlike the back, lock and star icons, which pass null.
 */
@Composable
private fun renderCloseIcon() {
    Icon(
        imageVector = Icons.Default.Close,
        contentDescription = stringResource(R.string.premium_legacy_pro_notice_dismiss),
        tint = PremiumColors.accentColorMuted
    )
}

@Composable
private fun renderPremiumSection(scope: LazyItemScope) {
    EclipseCampaignHeaderEntry()
}

@Composable
private fun renderOpenProAppText(scope: RowScope) {
    Text(stringResource(R.string.premium_open_pro_app))
}

/**
 * The header, a 10dp gap and the value card share one lazy item, so they always appear and scroll
 * together.
 */
@Composable
private fun renderFeaturesHeader(scope: LazyItemScope) {
    PremiumSectionHeader(title = stringResource(R.string.premium_features_title))
    Spacer(modifier = Modifier.height(10.dp))
    PremiumValueCard()
}

/**
 * The Box has no size modifier, so it takes its size from the 22dp icon unless the caller's
 * constraints force it larger; only then does the center alignment move the icon.
 */
@Composable
private fun renderLockIcon() {
    Box(
        contentAlignment = Alignment.Center
    ) {
        Icon(
            modifier = Modifier.size(22.dp),
            imageVector = Icons.Default.Lock,
            contentDescription = null,
            tint = PremiumColors.glowShadowColor
        )
    }
}

@Composable
private fun renderHeaderText() {
    Text(stringResource(R.string.premium_header))
}

/**
 * Arrangement.spacedBy(14.dp) places equal gaps between the six children (badge, headline,
 * subtitle and three benefits): five gaps of 14dp, 70dp in total, inside 22dp horizontal and 24dp
 * vertical padding.
 */
@Composable
private fun renderHeroSection() {
    Column(
        modifier = Modifier.padding(horizontal = 22.dp, vertical = 24.dp),
        verticalArrangement = Arrangement.spacedBy(14.dp)
    ) {
        MOPremiumBadge(size = PremiumBadgeSize.Small)
        Text(
            stringResource(R.string.premium_hero_headline),
            style = MaterialTheme.typography.headlineMedium,
            color = PremiumColors.accentColor,
            fontWeight = FontWeight.Bold
        )
        Text(
            stringResource(R.string.premium_hero_subtitle),
            style = MaterialTheme.typography.bodyLarge,
            color = PremiumColors.accentColorMuted
        )
        // The benefit lines appear in this fixed order: updates, then alerts, then tools.
        PremiumHeroBenefit(stringResource(R.string.premium_hero_value_updates))
        PremiumHeroBenefit(stringResource(R.string.premium_hero_value_alerts))
        PremiumHeroBenefit(stringResource(R.string.premium_hero_value_tools))
    }
}

@Composable
private fun renderFeaturesMoreText(scope: LazyItemScope) {
    Text(
        modifier = Modifier.fillMaxWidth(),
        text = stringResource(R.string.premium_features_more),
        style = MaterialTheme.typography.bodyMedium,
        color = PremiumColors.accentColorMuted,
        textAlign = TextAlign.Center
    )
}

@Composable
private fun renderMoreFeaturesHeader(scope: LazyItemScope) {
    PremiumSectionHeader(title = stringResource(R.string.premium_more_features_title))
}

@Composable
private fun renderBackIcon() {
    Icon(Icons.AutoMirrored.Filled.ArrowBack, contentDescription = null)
}

/**
 * Its body is empty, so composing it draws nothing.
 */
@Composable
private fun renderEmptyContent() {
}

/**
 * Unlike renderPremiumBanner, which passes no modifier, this pads the hero section by 16dp on
 * every side.
 */
@Composable
private fun renderPaddedPremiumSection() {
    PremiumHeroSection(
        modifier = Modifier.padding(16.dp)
    )
}

@Composable
private fun renderTelescopeControlHighlight(scope: LazyItemScope) {
    FeatureHighlightItem(
        title = stringResource(R.string.premium_highlight_telescope_control),
        description = stringResource(R.string.premium_highlight_telescope_control_desc),
        enterDelayMs = 160,
    )
}

@Composable
private fun renderShowcaseHeader(scope: LazyItemScope) {
    PremiumSectionHeader(title = stringResource(R.string.premium_showcase_title))
    Spacer(modifier = Modifier.height(10.dp))
    PremiumFeatureCarousel()
}

@Composable
private fun renderPremiumBanner(scope: LazyItemScope) {
    PremiumHeroSection()
}

/**
 * The arguments are positional, so their order must follow PremiumScreenContent's parameter list.
 * The fixed string goes second, and the four empty lambdas make every callback do nothing.
 */
@Composable
private fun renderPremiumScreen() {
    val uiState = sampleUiState()
    // remember keeps the same SnackbarHostState across recompositions; a fresh instance on each
    // pass would drop any snackbar it was showing.
    val snackbarHostState = remember { SnackbarHostState() }
    PremiumScreenContent(
        uiState,
        "Telescope Control",
        snackbarHostState,
        {},
        {},
        {},
        {}
    )
}

/**
 * The 60dp star is tinted with the glow shadow color, like the lock icon, and centered inside a
 * Box that wraps it.
 */
@Composable
private fun renderStarIcon() {
    Box(
        contentAlignment = Alignment.Center
    ) {
        Icon(
            imageVector = Icons.Filled.Star,
            contentDescription = null,
            modifier = Modifier.size(60.dp),
            tint = PremiumColors.glowShadowColor
        )
    }
}

/**
 * The end notice uses the glow shadow color and medium weight to set it apart from the bold title
 * in the accent color, with an 8dp gap between the two lines.
 */
@Composable
private fun renderEclipseCampaignContent() {
    Column(
        modifier = Modifier.padding(horizontal = 20.dp, vertical = 18.dp),
        verticalArrangement = Arrangement.spacedBy(8.dp)
    ) {
        Text(
            text = stringResource(R.string.eclipse_campaign_header_title),
            style = MaterialTheme.typography.titleLarge,
            color = PremiumColors.accentColor,
            fontWeight = FontWeight.Bold,
        )
        Text(
            text = stringResource(R.string.eclipse_campaign_ends),
            style = MaterialTheme.typography.bodyMedium,
            color = PremiumColors.glowShadowColor,
            fontWeight = FontWeight.Medium,
        )
    }
}

@Composable
private fun renderMyObservationsHighlight(scope: LazyItemScope) {
    FeatureHighlightItem(
        title = stringResource(R.string.premium_highlight_my_observations),
        description = stringResource(R.string.premium_highlight_my_observations_desc),
        enterDelayMs = 0,
    )
}

/**
 * Arrangement.Top stacks the four highlights with no extra spacing. Their enterDelayMs values rise
 * by 60 per item (0, 60, 120, 180), a smaller step than the 80 used by the lazy highlight items.
 */
@Composable
private fun renderHighlightsColumn() {
    Column(
        modifier = Modifier.padding(horizontal = 18.dp, vertical = 14.dp),
        verticalArrangement = Arrangement.Top
    ) {
        FeatureHighlightItem(
            title = stringResource(R.string.premium_highlight_daily_updates),
            description = stringResource(R.string.premium_highlight_daily_updates_desc),
            enterDelayMs = 0,
        )
        FeatureHighlightItem(
            title = stringResource(R.string.premium_highlight_notifications),
            description = stringResource(R.string.premium_highlight_notifications_desc),
            enterDelayMs = 60,
        )
        FeatureHighlightItem(
            title = stringResource(R.string.premium_highlight_observing_plans),
            description = stringResource(R.string.premium_highlight_observing_plans_desc),
            enterDelayMs = 120,
        )
        FeatureHighlightItem(
            title = stringResource(R.string.premium_highlight_events),
            description = stringResource(R.string.premium_highlight_events_desc),
            enterDelayMs = 180,
        )
    }
}

/**
 * At 240, this has the largest enterDelayMs of the 0/80/160/240 lazy highlight sequence.
 */
@Composable
private fun renderTopographicHorizonHighlight(scope: LazyItemScope) {
    FeatureHighlightItem(
        title = stringResource(R.string.premium_highlight_topographic_horizon),
        description = stringResource(R.string.premium_highlight_topographic_horizon_desc),
        enterDelayMs = 240,
    )
}
