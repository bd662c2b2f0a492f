/*
 * Renders the supporter subscription screen. SupporterScreen collects the view model's UI state
 * and one-shot message as lifecycle-aware state, turns the message into snackbar text, and passes
 * plain state plus callbacks to SupporterScreenContent. The content shows a hero header, a card
 * for the tier currently held if there is one, and up to three tier cards built from the product
 * list by position, with a spinner drawn over them while loading. Taps go back to the view model:
 * a card for the tier already held opens subscription management, and any other card starts a
 * purchase against the hosting Activity. Two previews render the content with an empty product
 * list, once with no tier and once as a gold supporter.
 */
package com.sollazo.feature.premium.presentation

import android.app.Activity
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.icons.filled.CheckCircle
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Snackbar
import androidx.compose.material3.SnackbarDuration
import androidx.compose.material3.SnackbarHost
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.sollazo.billing.model.PremiumStatus
import com.sollazo.billing.model.PurchaseProduct
import com.sollazo.billing.model.SupporterStatus
import com.sollazo.designsystem.theme.LocalRedFilterState
import com.sollazo.designsystem.theme.MOTheme
import com.sollazo.designsystem.theme.appColor
import com.sollazo.designsystem.theme.nightAwareNeutral
import com.sollazo.feature.premium.presentation.components.AnimatedCosmicBackground
import com.sollazo.feature.premium.presentation.components.PremiumColors
import com.sollazo.feature.premium.presentation.components.SupporterTierCard
import com.sollazo.feature.premium.presentation.components.SupporterTierColors
import com.sollazo.mobileobservatory.R

/**
 * Stateful entry point. The view model defaults to hiltViewModel(), which resolves it from the
 * current ViewModelStoreOwner, and a caller can pass one in instead.
 */
@Composable
fun SupporterScreen(
    onBack: () -> Unit,
    model: SupporterViewModel = hiltViewModel()
) {
    val state by model.uiState.collectAsStateWithLifecycle()
    val message by model.message.collectAsStateWithLifecycle()
    val snackbarHostState = remember { SnackbarHostState() }
    val context = LocalContext.current
    // The as? cast yields null when LocalContext holds something other than an Activity, such as a
    // wrapper. In that case onPurchase below returns without calling the view model, so the tap
    // does nothing.
    val activity = context as? Activity

    // Resolved here because stringResource is composable and cannot be called inside the
    // LaunchedEffect coroutine below.
    val successText = stringResource(R.string.supporter_thank_you_title)
    // Maps each message case to snackbar text. Success uses the localized thank-you title, errors
    // carry their own text, and no message gives null, so the effect does nothing.
    val msg = when (val current = message) {
        is SupporterMessage.SubscriptionSuccess -> successText
        is SupporterMessage.Error -> current.message
        null -> null
    }

    // Show the pending message once, then clear it
    LaunchedEffect(message) {
        // The effect is keyed on message, so it reruns whenever the message changes, including
        // when clearMessage resets it. That rerun sees msg as null and returns without showing
        // anything.
        if (msg != null) {
            // showSnackbar suspends until the snackbar is dismissed or times out, so clearMessage
            // runs only afterwards. If a new message arrives first, the effect is cancelled and
            // restarted, and this run never reaches clearMessage.
            snackbarHostState.showSnackbar(msg, duration = SnackbarDuration.Short)
            model.clearMessage()
        }
    }

    // Only plain values and lambdas are handed down, which lets the previews call
    // SupporterScreenContent without a view model.
    SupporterScreenContent(
        state = state,
        snackbarHostState = snackbarHostState,
        onBack = onBack,
        onPurchase = { product ->
            if (activity == null) return@SupporterScreenContent
            model.purchase(activity, product)
        },
        onManage = {
            model.openSubscriptionManagement(context)
        }
    )
}

/**
 * Stateless layout for the screen. Everything it shows comes from state, and every user action
 * leaves through the three callbacks.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
private fun SupporterScreenContent(
    state: SupporterUiState,
    snackbarHostState: SnackbarHostState,
    onBack: () -> Unit,
    onPurchase: (PurchaseProduct) -> Unit,
    onManage: () -> Unit
) {
    // When the red filter is on, the top bar takes the theme background color. Otherwise
    // Color.Unspecified is passed as its container color. The icons always use the night-aware
    // neutral color.
    val isRedTheme = LocalRedFilterState.current.enabled
    val contentColor = Color.Black.nightAwareNeutral()
    val topBarBg = if (isRedTheme) MaterialTheme.colorScheme.background else Color.Unspecified

    Scaffold(
        topBar = {
            TopAppBar(
                title = { },
                navigationIcon = {
                    IconButton(onClick = onBack) {
                        Icon(Icons.AutoMirrored.Filled.ArrowBack, contentDescription = null)
                    }
                },
                colors = TopAppBarDefaults.topAppBarColors(
                    containerColor = topBarBg,
                    navigationIconContentColor = contentColor,
                    titleContentColor = contentColor,
                    actionIconContentColor = contentColor,
                ),
            )
        },
        snackbarHost = {
            SnackbarHost(hostState = snackbarHostState) { data ->
                Snackbar(snackbarData = data)
            }
        },
        containerColor = PremiumColors.primaryColor,
    ) { padding ->
        AnimatedCosmicBackground(
            modifier = Modifier
                .fillMaxSize()
                .padding(padding)
        ) {
            // The Box stacks its children in declaration order, so the loading overlay declared
            // after the LazyColumn is drawn above the list.
            Box(
                modifier = Modifier.fillMaxSize(),
            ) {
                LazyColumn(
                    modifier = Modifier.fillMaxSize(),
                    contentPadding = PaddingValues(horizontal = 20.dp, vertical = 8.dp),
                    verticalArrangement = Arrangement.spacedBy(12.dp),
                ) {
                    // The hero is always the first item. It switches its texts on whether any tier
                    // is held.
                    item {
                        SupporterHeroSection(
                            isActiveSupporter = state.supporterStatus != SupporterStatus.NONE,
                        )
                    }

                    // Shown for any status other than NONE. ActiveSupporterCard itself emits
                    // nothing for statuses outside SILVER, GOLD and PLATINUM.
                    if (state.supporterStatus != SupporterStatus.NONE) {
                        item {
                            ActiveSupporterCard(
                                supporterStatus = state.supporterStatus,
                                onManage = onManage,
                            )
                        }
                    }

                    // Captured by the card click lambdas. While loading, taps on a tier the user
                    // does not hold are ignored, but a tap on the held tier still opens
                    // management.
                    val purchaseEnabled = !state.isLoading

                    // Tiers come from product positions, not from product data: index 0 is silver,
                    // 1 is gold and 2 is platinum. getOrNull skips a card when the list is
                    // shorter, so with two products only silver and gold appear. Items past index
                    // 2 are never shown.
                    state.products.getOrNull(0)?.let { product ->
                        item {
                            // Example: with supporterStatus SILVER this card is marked active and
                            // its tap calls onManage. With NONE or GOLD, its tap calls onPurchase
                            // with this product, but only when not loading.
                            SupporterTierCard(
                                title = stringResource(R.string.supporter_tier_silver),
                                product = product,
                                startColor = SupporterTierColors.Silver,
                                endColor = SupporterTierColors.Gray,
                                isActive = state.supporterStatus == SupporterStatus.SILVER,
                                onClick = {
                                    if (state.supporterStatus == SupporterStatus.SILVER) onManage() else if (purchaseEnabled) onPurchase(product)
                                },
                            )
                        }
                    }

                    // Same pattern as the silver card, keyed to GOLD and the second product.
                    state.products.getOrNull(1)?.let { product ->
                        item {
                            SupporterTierCard(
                                title = stringResource(R.string.supporter_tier_gold),
                                product = product,
                                startColor = SupporterTierColors.Gold,
                                endColor = SupporterTierColors.Orange,
                                isActive = state.supporterStatus == SupporterStatus.GOLD,
                                onClick = {
                                    if (state.supporterStatus == SupporterStatus.GOLD) onManage() else if (purchaseEnabled) onPurchase(product)
                                },
                            )
                        }
                    }

                    // Same pattern, keyed to PLATINUM and the third product.
                    state.products.getOrNull(2)?.let { product ->
                        item {
                            SupporterTierCard(
                                title = stringResource(R.string.supporter_tier_platinum),
                                product = product,
                                startColor = SupporterTierColors.Platinum,
                                endColor = SupporterTierColors.SteelBlue,
                                isActive = state.supporterStatus == SupporterStatus.PLATINUM,
                                onClick = {
                                    if (state.supporterStatus == SupporterStatus.PLATINUM) onManage() else if (purchaseEnabled) onPurchase(product)
                                },
                            )
                        }
                    }
                }

                // The spinner covers the whole area whenever isLoading is true, however many items
                // the list holds.
                if (state.isLoading) {
                    Box(
                        modifier = Modifier.fillMaxSize(),
                        contentAlignment = Alignment.Center,
                    ) {
                        CircularProgressIndicator(color = PremiumColors.glowShadowColor)
                    }
                }
            }
        }
    }
}

/**
 * Header whose title and subtitle switch between thank-you and invitation strings. The thank-you
 * title is the same string SupporterScreen shows in the success snackbar.
 */
@Composable
private fun SupporterHeroSection(
    isActiveSupporter: Boolean,
    modifier: Modifier = Modifier,
) {
    Box(
        modifier = modifier
            .fillMaxWidth()
            .padding(vertical = 8.dp),
        contentAlignment = Alignment.Center
    ) {
        Column(
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            Spacer(modifier = Modifier.height(16.dp))

            Text(
                text = if (isActiveSupporter) {
                    stringResource(R.string.supporter_thank_you_title)
                } else {
                    stringResource(R.string.supporter_hero_title)
                },
                color = PremiumColors.accentColor,
                style = MaterialTheme.typography.displaySmall,
                fontWeight = FontWeight.ExtraBold,
                textAlign = TextAlign.Center,
            )

            Spacer(modifier = Modifier.height(8.dp))

            Text(
                text = if (isActiveSupporter) {
                    stringResource(R.string.supporter_thank_you_description)
                } else {
                    stringResource(R.string.supporter_hero_subtitle)
                },
                color = PremiumColors.accentColorMuted,
                style = MaterialTheme.typography.bodyLarge,
                textAlign = TextAlign.Center,
                modifier = Modifier.padding(horizontal = 16.dp),
            )
        }
    }
}

@Composable
private fun ActiveSupporterCard(
    supporterStatus: SupporterStatus,
    onManage: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // Picks the display name and gradient color pair for the held tier, matching the colors the
    // corresponding SupporterTierCard uses. For any other status the composable returns early and
    // draws nothing.
    val tierData = when (supporterStatus) {
        SupporterStatus.SILVER -> Triple(
            stringResource(R.string.supporter_tier_silver),
            SupporterTierColors.Silver,
            SupporterTierColors.Gray
        )
        SupporterStatus.GOLD -> Triple(
            stringResource(R.string.supporter_tier_gold),
            SupporterTierColors.Gold,
            SupporterTierColors.Orange
        )
        SupporterStatus.PLATINUM -> Triple(
            stringResource(R.string.supporter_tier_platinum),
            SupporterTierColors.Platinum,
            SupporterTierColors.SteelBlue
        )
        else -> return
    }
    val (tierName, primary, secondary) = tierData

    val shape = RoundedCornerShape(16.dp)
    // clip comes before border and background so both stay inside the same rounded shape. padding
    // comes last, so it only insets the content.
    Box(
        modifier = modifier
            .fillMaxWidth()
            .clip(shape)
            .border(
                width = 2.dp,
                brush = Brush.horizontalGradient(colors = listOf(primary, secondary)),
                shape = shape,
            )
            .background(PremiumColors.secondaryBorderColor.copy(alpha = 0.85f))
            .padding(20.dp),
    ) {
        Column {
            Row(
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // Check icon on a faint circle, tinted with the tier's primary color at 15% alpha.
                Box(
                    modifier = Modifier
                        .size(40.dp)
                        .clip(CircleShape)
                        .background(primary.copy(alpha = 0.15f)),
                    contentAlignment = Alignment.Center,
                ) {
                    Icon(
                        imageVector = Icons.Filled.CheckCircle,
                        contentDescription = null,
                        modifier = Modifier.size(24.dp),
                        tint = primary,
                    )
                }

                Spacer(modifier = Modifier.width(14.dp))

                // weight(1f) lets the text column take the row width left after the 40dp badge and
                // the 14dp spacer.
                Column(modifier = Modifier.weight(1f)) {
                    Text(
                        text = stringResource(R.string.supporter_active_badge),
                        color = primary,
                        style = MaterialTheme.typography.labelSmall,
                        fontWeight = FontWeight.Bold,
                    )
                    // Example: for GOLD this reads the gold tier string followed by " Supporter".
                    Text(
                        text = "$tierName Supporter",
                        color = PremiumColors.accentColor,
                        style = MaterialTheme.typography.titleMedium,
                        fontWeight = FontWeight.ExtraBold,
                    )
                }
            }

            Spacer(modifier = Modifier.height(16.dp))

            // The whole 44dp strip is the tap target. clickable follows clip, so the press
            // indication stays inside the rounded corners.
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(44.dp)
                    .clip(RoundedCornerShape(12.dp))
                    .border(
                        width = 1.dp,
                        color = primary.copy(alpha = 0.5f),
                        shape = RoundedCornerShape(12.dp),
                    )
                    .clickable(onClick = onManage),
                contentAlignment = Alignment.Center,
            ) {
                Text(
                    text = stringResource(R.string.supporter_manage_on_play),
                    color = primary,
                    style = MaterialTheme.typography.bodyMedium,
                    fontWeight = FontWeight.Bold,
                )
            }
        }
    }
}

/**
 * Empty product list and NONE status, so only the hero section renders.
 */
@Preview(showBackground = true)
@Composable
private fun SupporterScreenPreview() {
    MOTheme {
        SupporterScreenContent(
            state = SupporterUiState(
                supporterStatus = SupporterStatus.NONE,
                products = emptyList(),
                premiumStatus = PremiumStatus.FREE,
                isLoading = false,
            ),
            snackbarHostState = remember { SnackbarHostState() },
            onBack = {},
            onPurchase = {},
            onManage = {}
        )
    }
}

/**
 * GOLD status with no products. The hero shows the thank-you texts and the active gold card
 * appears, but no tier cards are shown.
 */
@Preview(showBackground = true)
@Composable
private fun SupporterScreenActivePreview() {
    MOTheme {
        SupporterScreenContent(
            state = SupporterUiState(
                supporterStatus = SupporterStatus.GOLD,
                products = emptyList(),
                premiumStatus = PremiumStatus.FREE,
                isLoading = false,
            ),
            snackbarHostState = remember { SnackbarHostState() },
            onBack = {},
            onPurchase = {},
            onManage = {}
        )
    }
}
