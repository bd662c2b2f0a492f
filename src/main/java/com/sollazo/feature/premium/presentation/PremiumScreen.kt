/*
 * Renders the premium paywall. PremiumScreen collects PremiumViewModel's uiState and messages,
 * replaces the product list with an override when hideClose is true, and passes the result to
 * PremiumScreenContent. PremiumScreenContent shows either the owned-status view or the plan list,
 * with a loading spinner drawn on top. LaunchedEffect blocks report the premium status or a
 * campaign id once through onBrandName, fire onPurchaseCompleted, and turn each message into a
 * snackbar. PaywallContent works out the selected plan, the plan order and a savings percent from
 * the yearly, lifetime and monthly products. Product clicks go back up to the view model's
 * purchase call, or under hideClose only to a snackbar.
 */
package com.sollazo.feature.premium.presentation

import android.app.Activity
import android.content.Intent
import android.net.Uri
import androidx.compose.foundation.BorderStroke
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
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material.icons.filled.Lock
import androidx.compose.material.icons.filled.Star
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Snackbar
import androidx.compose.material3.SnackbarHost
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.sollazo.billing.model.PremiumStatus
import com.sollazo.billing.model.PurchaseProduct
import com.sollazo.designsystem.component.MOPremiumBadge
import com.sollazo.designsystem.component.PremiumBadgeSize
import com.sollazo.designsystem.theme.LocalRedFilterState
import com.sollazo.designsystem.theme.MOTheme
import com.sollazo.designsystem.theme.appColor
import com.sollazo.designsystem.theme.nightAwareNeutral
import com.sollazo.feature.premium.presentation.components.AnimatedCosmicBackground
import com.sollazo.feature.premium.presentation.components.GlowingButton
import com.sollazo.feature.premium.presentation.components.PremiumColors
import com.sollazo.feature.premium.presentation.components.PricingCard
import com.sollazo.mobileobservatory.R
import kotlin.math.roundToInt
import kotlinx.coroutines.launch

// ─── Main Screen ────────────────────────────────────────────

/**
 * Premium paywall screen backed by [PremiumViewModel].
 */
@Composable
fun PremiumScreen(
    onBack: () -> Unit,
    /** Name of the locked feature that led to this screen, shown in the locked-feature card */
    context: String? = null,
    onBrandName: ((String) -> Unit)? = null,
    /** Optional callback when a premium product is selected */
    onProductSelected: ((PurchaseProduct) -> Unit)? = null,
    /** Optional callback when a premium purchase is completed. */
    onPurchaseCompleted: ((String, PurchaseProduct) -> Unit)? = null,
    /** Optional products list, used instead of the loaded ones when [hideClose] is true */
    products: List<PurchaseProduct>? = null,
    /** If true, the state is marked as developer preview override */
    hideClose: Boolean = false,
    viewModel: PremiumViewModel = hiltViewModel(),
) {
    // The lifecycle-aware collection stops reading the flow while the screen is below STARTED, so
    // state only updates while the screen is visible.
    val state by viewModel.uiState.collectAsStateWithLifecycle()
    // When hideClose is false the view model state is used as is. Otherwise a new PremiumUiState
    // is built from the listed fields, with the products argument taking priority over the loaded
    // list. Constructor parameters not named there fall back to their defaults, not to the view
    // model's values.
    val stateForUi = if (!hideClose) {
        state
    } else {
        PremiumUiState(
            premiumStatus = state.premiumStatus,
            products = products ?: state.products,
            isLoading = state.isLoading,
            isPremium = state.isPremium,
            features = state.features,
            showMonthlyPlan = state.showMonthlyPlan,
            showLegacyProNotice = state.showLegacyProNotice,
        )
    }
    // A single current message value; each new value restarts the snackbar effect below that is
    // keyed on it.
    val messages by viewModel.messages.collectAsStateWithLifecycle()

    // Snackbar state
    val snackbarHostState = remember { SnackbarHostState() }
    // The scope belongs to this composition and is used only to show the checkout-disabled
    // snackbar from a click handler, which cannot suspend itself.
    val scope = rememberCoroutineScope()
    val context_ = LocalContext.current
    // This is null when the composition is not hosted directly by an Activity; product clicks then
    // never start a purchase.
    val activity = context_ as? Activity

    // Ensures the premium-state callback runs only once while this screen is shown
    val hasShownAlreadyOwned = remember { mutableStateOf(false) }
    // Track if we've shown eclipse campaign availability
    val hasShownEclipseCampaignAvailable = remember { mutableStateOf(false) }

    // Localized messages
    val premiumActivatedMsg = stringResource(R.string.premium_activated)
    // These strings are resolved during composition because stringResource is composable and
    // cannot be called inside the LaunchedEffect coroutines that show them.
    val premiumRestoredMsg = stringResource(R.string.premium_restored)
    val restoreNoPurchasesMsg = stringResource(R.string.restore_no_purchases)
    val purchaseCancelledMsg = stringResource(R.string.billing_error_cancelled)
    val eclipseCampaignDebugDisabledMsg = stringResource(R.string.eclipse_campaign_debug_checkout_disabled)

    // The error text is formatted here for the same reason. It is null unless the current message
    // is an Error, which is the only case in which the Error branch below reads it.
    val errorMsg = (messages as? PremiumMessage.Error)?.let {
        stringResource(R.string.premium_error, it.message)
    }

    // ── Premium state reached ────────────────────
    LaunchedEffect(stateForUi.isPremium, hideClose) {
        // The remembered flag means a change from premium to not premium and back does not call
        // onBrandName a second time, as long as this composition stays alive. Under hideClose
        // nothing is reported.
        if (stateForUi.isPremium && !hideClose && !hasShownAlreadyOwned.value) {
            hasShownAlreadyOwned.value = true
            onBrandName?.invoke(stateForUi.premiumStatus.name)
        }
    }

    // ── Track when Eclipse 2026 campaign becomes available ────────────────────
    LaunchedEffect(stateForUi.isPremium, stateForUi.isCampaignAvailable, hideClose) {
        // Only non-premium, non-override sessions report the campaign. The flag is checked first
        // so the callback fires at most once.
        if (!hasShownEclipseCampaignAvailable.value && !stateForUi.isPremium && !hideClose) {
            // The early return leaves the flag unset. Because the effect is keyed on
            // isCampaignAvailable, it runs again and reports the campaign once availability turns
            // true later.
            if (!stateForUi.isCampaignAvailable) return@LaunchedEffect
            hasShownEclipseCampaignAvailable.value = true
            // The reported value is the yearly product's campaignId. If that product or its id is
            // null, the flag is still set and nothing is reported.
            stateForUi.yearlyProduct?.campaignId?.let { onBrandName?.invoke(it) }
        }
    }

    // ── Show messages as snackbars ──────
    LaunchedEffect(messages) {
        // Copying the delegated property into a local val lets the when below smart-cast each
        // branch and read fields such as productId.
        val message = messages
        when (message) {
            is PremiumMessage.PurchaseSuccess -> {
                // This maps store product ids to the type label passed to onPurchaseCompleted. For
                // example, "premium_yearly" gives "yearly", and any id not listed gives "unknown".
                val productType = when (message.productId) {
                    "premium_monthly" -> "monthly"
                    "premium_yearly" -> "yearly"
                    "premium_lifetime" -> "lifetime"
                    else -> "unknown"
                }
                // Get the purchase product object for callbacks
                val purchaseProduct = message.product
                    ?: viewModel.uiState.value.products.find { it.productId == message.productId }
                // The product comes from the message, or failing that from the view model's
                // current products. It is looked up there rather than in stateForUi, so the
                // override list is not searched. If neither source has it, the callback is skipped
                // but the snackbar is still shown.
                if (purchaseProduct != null) {
                    onPurchaseCompleted?.invoke(productType, purchaseProduct)
                }
                // showSnackbar suspends until the snackbar is dismissed. A new messages value
                // restarts this effect and cancels the one being shown.
                snackbarHostState.showSnackbar(premiumActivatedMsg)
            }
            is PremiumMessage.RestoreSuccess -> snackbarHostState.showSnackbar(premiumRestoredMsg)
            is PremiumMessage.NoPurchasesFound -> snackbarHostState.showSnackbar(restoreNoPurchasesMsg)
            is PremiumMessage.Cancelled -> snackbarHostState.showSnackbar(purchaseCancelledMsg)
            is PremiumMessage.Error -> errorMsg?.let { snackbarHostState.showSnackbar(it) }
            // A null message means there is nothing to show; the effect still runs once on entry
            // and after each reset.
            null -> Unit
        }
    }

    // Checkout is disabled while the developer preview override is active
    val currentOnProductClick = { product: PurchaseProduct ->
        onProductSelected?.invoke(product)
        if (hideClose) {
            // Under hideClose the purchase flow is never started: the click only notifies
            // onProductSelected and shows a snackbar.
            scope.launch { snackbarHostState.showSnackbar(eclipseCampaignDebugDisabledMsg) }
        } else if (activity != null) {
            // onProductSelected has already run before this branch, so it is called even when no
            // Activity is available and the purchase is skipped.
            viewModel.purchase(activity, product)
        }
        Unit
    }

    // Restore does not query the view model. It opens the store's subscription management page
    // with an ACTION_VIEW intent, and this same handler drives the legacy notice's primary button.
    val currentOnRestoreClick = {
        context_.startActivity(
            Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/account/subscriptions"))
        )
    }

    // The content composable receives the possibly overridden stateForUi, so the visible products
    // and the tracked callbacks above read the same state.
    PremiumScreenContent(
        state = stateForUi,
        context = context,
        snackbarHostState = snackbarHostState,
        onBack = onBack,
        onProductClick = currentOnProductClick,
        onRestoreClick = currentOnRestoreClick,
        onDismissLegacyNotice = viewModel::dismissLegacyProBanner,
    )
}

/**
 * The experimental opt-in is needed for TopAppBar. This composable takes only plain state and
 * callbacks, which is why the previews can call it without a view model.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun PremiumScreenContent(
    state: PremiumUiState,
    context: String?,
    snackbarHostState: SnackbarHostState,
    onBack: () -> Unit,
    onProductClick: (PurchaseProduct) -> Unit,
    onRestoreClick: () -> Unit,
    onDismissLegacyNotice: () -> Unit,
) {
    // The red filter state comes from a composition local provided by the theme, so this reads
    // whatever the nearest provider set.
    val isRedFilterActive = LocalRedFilterState.current.enabled
    val topBarContentColor = Color.White.nightAwareNeutral()
    // With the red filter on, the top bar takes the theme background and becomes opaque. Otherwise
    // it is transparent so the animated background shows through behind the close icon.
    val topBarContainerColor = if (isRedFilterActive) {
        MaterialTheme.colorScheme.background
    } else {
        Color.Transparent
    }
    // The snackbar host receives the state created by the caller, so messages shown from
    // PremiumScreen's effects and click handlers appear here with the paywall colours.
    Scaffold(
        snackbarHost = {
            SnackbarHost(hostState = snackbarHostState) { snackbarData ->
                Snackbar(
                    snackbarData = snackbarData,
                    containerColor = PremiumColors.secondaryBorderColor,
                    contentColor = Color.White,
                    actionColor = PremiumColors.glowShadowColor,
                )
            }
        },
        topBar = {
            TopAppBar(
                title = { },
                navigationIcon = {
                    IconButton(onClick = onBack) {
                        // The close icon always calls onBack; it is not hidden by the hideClose
                        // flag.
                        Icon(Icons.Default.Close, contentDescription = stringResource(R.string.close))
                    }
                },
                colors = TopAppBarDefaults.topAppBarColors(
                    containerColor = topBarContainerColor,
                    navigationIconContentColor = topBarContentColor,
                    titleContentColor = topBarContentColor,
                    actionIconContentColor = topBarContentColor,
                ),
            )
        },
        containerColor = PremiumColors.primaryColor,
    ) { innerPadding ->
        AnimatedCosmicBackground(
            modifier = Modifier.fillMaxSize().padding(innerPadding),
        ) {
            // Children of a Box are drawn in order, so the loading overlay declared after the main
            // content sits above it and covers the whole area.
            Box(
                modifier = Modifier.fillMaxSize(),
            ) {
                // Premium users see only the status view, and the plan list is not composed at
                // all.
                if (state.isPremium) {
                    PremiumStatusContent(
                        status = state.premiumStatus,
                        modifier = Modifier.fillMaxSize(),
                    )
                } else {
                    PaywallContent(
                        state = state,
                        context = context,
                        onProductClick = onProductClick,
                        onRestoreClick = onRestoreClick,
                        onDismissLegacyNotice = onDismissLegacyNotice,
                    )
                }

                // The spinner is added on top of whichever content is shown; the content below
                // stays composed while loading.
                if (state.isLoading) {
                    Box(
                        modifier = Modifier.fillMaxSize(),
                        contentAlignment = Alignment.Center,
                    ) {
                        CircularProgressIndicator(
                            color = PremiumColors.glowShadowColor,
                        )
                    }
                }
            }
        }
    }
}

/**
 * This preview runs the production content with the sample state and a non-null locked-feature
 * context, so the locked-feature card is included.
 */
@com.sollazo.designsystem.component.annotation.DeveloperPreview
@Composable
private fun PremiumScreenPreview() {
    MOTheme {
        PremiumScreenContent(
            state = previewUiState(),
            context = "medium",
            snackbarHostState = remember { SnackbarHostState() },
            onBack = {},
            onProductClick = {},
            onRestoreClick = {},
            onDismissLegacyNotice = {},
        )
    }
}

// ─── Paywall Content ────────────────────────────────────────

@Composable
private fun PaywallContent(
    state: PremiumUiState,
    context: String?,
    onProductClick: (PurchaseProduct) -> Unit,
    onRestoreClick: () -> Unit,
    onDismissLegacyNotice: () -> Unit,
) {
    // During the campaign, selection is limited to campaign products: the yearly one first, then
    // the lifetime one, otherwise nothing. Outside the campaign the order is a yearly plan with a
    // trial, then lifetime, then any yearly plan, then monthly, which may itself be null. With the
    // preview data the yearly product has a trial, so it is selected.
    val selectedProduct = if (state.isCampaignAvailable) {
        state.yearlyProduct?.takeIf { it.isSolarEclipseCampaignProduct() }
            ?: state.lifetimeProduct?.takeIf { it.isSolarEclipseCampaignProduct() }
    } else {
        when {
            state.yearlyProduct?.hasFreeTrial == true -> state.yearlyProduct
            state.lifetimeProduct != null -> state.lifetimeProduct
            state.yearlyProduct != null -> state.yearlyProduct
            else -> state.monthlyProduct
        }
    }

    // Only positive prices count; a zero or missing micros amount on either product disables the
    // savings badge.
    val monthlyEquivalent = state.yearlyProduct?.priceAmountMicros?.takeIf { it > 0 }
    val yearlyFromMonthly = state.monthlyProduct?.priceAmountMicros?.takeIf { it > 0 }
    // Savings compare the yearly price with twelve monthly payments. With the preview micros
    // values 14_990_000 and 1_990_000: 1 − 14.99 / 23.88 ≈ 0.3723, which becomes 37.23 and rounds
    // to 37. A result of zero or less yields null.
    val savingsPercent = if (monthlyEquivalent != null && yearlyFromMonthly != null) {
        ((1.0 - monthlyEquivalent.toDouble() / (yearlyFromMonthly.toDouble() * 12.0)) * 100.0)
            .roundToInt()
            .takeIf { it > 0 }
    } else {
        null
    }
    // The string is formatted with the whole-number percent; it appears only on the yearly card.
    val savingsText = savingsPercent?.let {
        stringResource(R.string.premium_save_vs_monthly, it)
    }

    // During the campaign the order is fixed as yearly, lifetime, then monthly. Otherwise the
    // selected plan moves to the top and the rest keep that order. For example, if the yearly plan
    // has no trial and a lifetime plan exists, the list is lifetime, yearly, monthly.
    val visiblePlans = if (state.isCampaignAvailable) {
        listOfNotNull(state.yearlyProduct, state.lifetimeProduct, state.monthlyProduct)
    } else {
        buildList {
            // Filtering by productId keeps the selected plan from appearing twice. When nothing is
            // selected, the filter compares against null and removes nothing.
            if (selectedProduct != null) add(selectedProduct)
            listOfNotNull(state.yearlyProduct, state.lifetimeProduct, state.monthlyProduct)
                .filter { it.productId != selectedProduct?.productId }
                .forEach(::add)
        }
    }
    // Trial wording in the header is used only when the selected plan has the yearly id and a free
    // trial.
    val hasSelectedTrial = selectedProduct?.productId == "premium_yearly" && selectedProduct.hasFreeTrial

    // The test tag lets UI tests find the plan list; the spacing puts 16dp between every item,
    // including the cards added conditionally.
    LazyColumn(
        modifier = Modifier
            .fillMaxSize()
            .testTag("premium_paywall_list"),
        contentPadding = PaddingValues(horizontal = 20.dp, vertical = 16.dp),
        verticalArrangement = Arrangement.spacedBy(16.dp),
    ) {
        // The reason card appears only when the caller named a locked feature.
        if (context != null) {
            item {
                LockedFeatureReasonCard(context = context)
            }
        }

        // The notice's primary button calls the restore handler and its close icon calls the
        // dismiss callback passed from the view model.
        if (state.showLegacyProNotice) {
            item {
                LegacyProNoticeCard(
                    onPrimaryClick = onRestoreClick,
                    onSecondaryClick = onDismissLegacyNotice,
                )
            }
        }

        // The header item is always present; only its wording depends on hasSelectedTrial.
        item {
            PremiumSectionHeader(
                title = if (hasSelectedTrial) {
                    stringResource(R.string.premium_plan_section_title_trial)
                } else {
                    stringResource(R.string.premium_choose_plan)
                },
                subtitle = if (hasSelectedTrial) {
                    stringResource(R.string.premium_plan_section_subtitle_trial)
                } else {
                    stringResource(R.string.premium_plan_section_subtitle)
                },
            )
        }

        // Product ids serve as stable item keys. Compose requires keys in a lazy list to be
        // unique, so visiblePlans must not contain two products with the same id.
        items(visiblePlans, key = { it.productId }) { product ->
            val isSelected = product.productId == selectedProduct?.productId
            val isYearlyProduct = product.productId == "premium_yearly"
            val eclipseCampaignProduct = product.isSolarEclipseCampaignProduct()
            PricingCard(
                product = product,
                isRecommended = isSelected,
                buttonText = ctaTextForProduct(product),
                onClick = { onProductClick(product) },
                badgeLabel = when {
                    eclipseCampaignProduct -> stringResource(R.string.eclipse_campaign_offer_badge)
                    isSelected -> stringResource(R.string.premium_recommended_badge)
                    else -> null
                },
                secondaryBadge = savingsText?.takeIf { isYearlyProduct && !eclipseCampaignProduct },
                billingText = when {
                    // A campaign yearly offer shows its renewal price only when renewalPrice is
                    // present. A campaign lifetime offer shows the legal text. Every other card
                    // gets no billing text.
                    eclipseCampaignProduct && isYearlyProduct && product.renewalPrice != null -> {
                        stringResource(R.string.eclipse_campaign_yearly_renewal, product.renewalPrice)
                    }
                    eclipseCampaignProduct && product.productId == "premium_lifetime" -> {
                        stringResource(R.string.eclipse_campaign_lifetime_legal)
                    }
                    else -> null
                },
            )
        }

        // The item is always added, but the main call-to-action button appears only when a plan is
        // selected. It uses the same label and click path as that plan's card.
        item {
            if (selectedProduct != null) {
                GlowingButton(
                    text = ctaTextForProduct(selectedProduct),
                    onClick = { onProductClick(selectedProduct) },
                    modifier = Modifier.fillMaxWidth(),
                )
            }
        }
    }
}

/**
 * The close icon is for dismissal and the full-width button is the primary action; this card does
 * not decide what either one does.
 */
@Composable
private fun LegacyProNoticeCard(
    onPrimaryClick: () -> Unit,
    onSecondaryClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // The translucent surface and faint border let the animated background show through the card.
    Surface(
        modifier = modifier.fillMaxWidth(),
        shape = RoundedCornerShape(20.dp),
        color = PremiumColors.secondaryBorderColor.copy(alpha = 0.86f),
        border = androidx.compose.foundation.BorderStroke(1.dp, PremiumColors.glowShadowColor.copy(alpha = 0.22f)),
    ) {
        Column(
            modifier = Modifier.padding(horizontal = 20.dp, vertical = 18.dp),
            verticalArrangement = Arrangement.spacedBy(12.dp),
        ) {
            Row(
                modifier = Modifier.fillMaxWidth(),
                verticalAlignment = Alignment.Top,
            ) {
                // The weight gives the title all width not taken by the 40dp close button, so long
                // titles wrap instead of pushing the button off the card.
                Text(
                    text = stringResource(R.string.premium_legacy_pro_title),
                    style = MaterialTheme.typography.titleMedium,
                    fontWeight = FontWeight.Bold,
                    color = PremiumColors.accentColor,
                    modifier = Modifier
                        .weight(1f)
                        .padding(top = 6.dp),
                )
                // The smaller icon button keeps the title row compact; it calls the secondary
                // callback.
                IconButton(
                    onClick = onSecondaryClick,
                    modifier = Modifier.size(40.dp),
                ) {
                    Icon(
                        imageVector = Icons.Default.Close,
                        contentDescription = stringResource(R.string.legacy_pro_dismiss),
                        tint = PremiumColors.accentColorMuted,
                    )
                }
            }
            Text(
                text = stringResource(R.string.premium_legacy_pro_body),
                style = MaterialTheme.typography.bodyMedium,
                color = PremiumColors.accentColorMuted,
            )
            // The black content colour keeps the label readable on the glow-coloured button.
            Button(
                onClick = onPrimaryClick,
                modifier = Modifier.fillMaxWidth(),
                colors = ButtonDefaults.buttonColors(
                    containerColor = PremiumColors.glowShadowColor,
                    contentColor = Color.Black,
                ),
            ) {
                Text(stringResource(R.string.premium_legacy_pro_restore_cta))
            }
        }
    }
}

/**
 * The caller's context text is placed into the localized body string as its format argument, so
 * the string resource must accept one argument.
 */
@Composable
private fun LockedFeatureReasonCard(
    context: String,
    modifier: Modifier = Modifier,
) {
    // This card has a more opaque surface and stronger border than the legacy notice, so the
    // locked-feature reason stands out at the top of the list.
    Surface(
        modifier = modifier.fillMaxWidth(),
        shape = RoundedCornerShape(20.dp),
        color = PremiumColors.secondaryBorderColor.copy(alpha = 0.90f),
        border = androidx.compose.foundation.BorderStroke(1.dp, PremiumColors.glowShadowColor.copy(alpha = 0.36f)),
    ) {
        Row(
            modifier = Modifier.padding(horizontal = 20.dp, vertical = 18.dp),
            horizontalArrangement = Arrangement.spacedBy(14.dp),
            verticalAlignment = Alignment.Top,
        ) {
            // The lock icon is decorative, so it has no content description; the texts beside it
            // carry the meaning.
            Surface(
                modifier = Modifier.size(42.dp),
                shape = CircleShape,
                color = PremiumColors.glowShadowColor.copy(alpha = 0.18f),
            ) {
                Box(contentAlignment = Alignment.Center) {
                    Icon(
                        imageVector = Icons.Default.Lock,
                        contentDescription = null,
                        tint = PremiumColors.glowShadowColor,
                        modifier = Modifier.size(20.dp),
                    )
                }
            }

            Column(verticalArrangement = Arrangement.spacedBy(8.dp)) {
                Text(
                    text = stringResource(R.string.premium_locked_feature_title),
                    style = MaterialTheme.typography.titleMedium,
                    fontWeight = FontWeight.Bold,
                    color = PremiumColors.accentColor,
                )

                Text(
                    text = stringResource(R.string.premium_locked_feature_body, context),
                    style = MaterialTheme.typography.bodyMedium,
                    color = PremiumColors.accentColorMuted,
                )
            }
        }
    }
}

/**
 * The hero section wraps the eclipse campaign header in a rounder, translucent outer surface.
 */
@Composable
private fun PremiumHeroSection(
    modifier: Modifier = Modifier,
) {
    Surface(
        modifier = modifier.fillMaxWidth(),
        shape = RoundedCornerShape(28.dp),
        color = PremiumColors.secondaryBorderColor.copy(alpha = 0.84f),
        border = androidx.compose.foundation.BorderStroke(1.dp, PremiumColors.glowShadowColor.copy(alpha = 0.18f)),
    ) {
        // The campaign header draws its own tinted surface, so it appears as a nested card inside
        // this one.
        EclipseCampaignHeader()
    }
}

@Composable
private fun EclipseCampaignHeader(modifier: Modifier = Modifier) {
    // The test tag lets UI tests check whether the campaign header is present.
    Surface(
        modifier = modifier
            .fillMaxWidth()
            .testTag("eclipse_campaign_header"),
        shape = RoundedCornerShape(24.dp),
        color = PremiumColors.glowShadowColor.copy(alpha = 0.12f),
        border = BorderStroke(1.dp, PremiumColors.glowShadowColor.copy(alpha = 0.42f)),
    ) {
        Column(
            modifier = Modifier.padding(horizontal = 18.dp, vertical = 16.dp),
            verticalArrangement = Arrangement.spacedBy(10.dp),
        ) {
            // The badge and title column takes the remaining width through its weight, which keeps
            // the star icon fixed at the right edge.
            Row(
                modifier = Modifier.fillMaxSize(),
                horizontalArrangement = Arrangement.spacedBy(12.dp),
                verticalAlignment = Alignment.Top,
            ) {
                Column(modifier = Modifier.weight(1f), verticalArrangement = Arrangement.spacedBy(8.dp)) {
                    MOPremiumBadge(size = PremiumBadgeSize.Medium)
                    Text(
                        text = stringResource(R.string.eclipse_campaign_header_title),
                        style = MaterialTheme.typography.headlineSmall,
                        fontWeight = FontWeight.Bold,
                        color = PremiumColors.accentColor,
                    )
                }
                Icon(
                    imageVector = Icons.Default.Star,
                    contentDescription = null,
                    tint = PremiumColors.glowShadowColor,
                    modifier = Modifier.size(28.dp),
                )
            }

            Text(
                text = stringResource(R.string.eclipse_campaign_header_body),
                style = MaterialTheme.typography.bodyMedium,
                color = PremiumColors.accentColorMuted,
            )
        }
    }
}

/**
 * This preview shows the campaign header alone, inside the app theme.
 */
@com.sollazo.designsystem.component.annotation.DeveloperPreview
@Composable
private fun EclipseCampaignHeaderPreview() {
    MOTheme {
        EclipseCampaignHeader()
    }
}

/**
 * The title is always shown and the subtitle is added only when non-null, spaced 6dp below it.
 */
@Composable
private fun PremiumSectionHeader(
    title: String,
    modifier: Modifier = Modifier,
    subtitle: String? = null,
) {
    Column(
        modifier = modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.spacedBy(6.dp),
    ) {
        Text(
            text = title,
            style = MaterialTheme.typography.titleLarge,
            fontWeight = FontWeight.Bold,
            color = PremiumColors.accentColor,
        )
        if (subtitle != null) {
            Text(
                text = subtitle,
                style = MaterialTheme.typography.bodyMedium,
                color = PremiumColors.accentColorMuted,
            )
        }
    }
}

/**
 * A product counts as the eclipse campaign offer only when it is flagged as a campaign offer and
 * its campaignId matches this exact string. A campaign offer with any other id is treated as a
 * normal product.
 */
private fun PurchaseProduct.isSolarEclipseCampaignProduct(): Boolean =
    isCampaignOffer && campaignId == "solar-eclipse-2026"

// ─── Premium Status Content ─────────────────────────────────

@Composable
private fun PremiumStatusContent(
    status: PremiumStatus,
    modifier: Modifier = Modifier,
) {
    // The content is centred vertically and horizontally inside the 32dp padding and has no
    // purchase actions.
    Column(
        modifier = modifier.padding(32.dp),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // Icon
        Surface(
            modifier = Modifier.size(100.dp),
            shape = CircleShape,
            color = PremiumColors.glowShadowColor.copy(alpha = 0.2f),
        ) {
            Box(contentAlignment = Alignment.Center) {
                Icon(
                    Icons.Default.Star,
                    contentDescription = null,
                    tint = PremiumColors.glowShadowColor,
                    modifier = Modifier.size(56.dp),
                )
            }
        }

        Spacer(modifier = Modifier.height(24.dp))

        // Premium badge
        MOPremiumBadge(size = PremiumBadgeSize.Medium)

        Spacer(modifier = Modifier.height(16.dp))

        Text(
            text = stringResource(R.string.premium_youre_premium),
            style = MaterialTheme.typography.headlineMedium,
            fontWeight = FontWeight.Bold,
            color = PremiumColors.accentColor,
        )

        Spacer(modifier = Modifier.height(8.dp))

        // Each paid status has its own line of text. Any other PremiumStatus value falls back to
        // the generic all-features text.
        Text(
            text = when (status) {
                PremiumStatus.PREMIUM_MONTHLY -> stringResource(R.string.premium_monthly_active)
                PremiumStatus.PREMIUM_YEARLY -> stringResource(R.string.premium_yearly_active)
                PremiumStatus.PREMIUM_LIFETIME -> stringResource(R.string.premium_lifetime_access)
                else -> stringResource(R.string.premium_all_features_unlocked)
            },
            style = MaterialTheme.typography.bodyLarge,
            color = PremiumColors.accentColorMuted,
            textAlign = TextAlign.Center,
        )

        Spacer(modifier = Modifier.height(24.dp))

        Text(
            text = stringResource(R.string.premium_enjoy_unlimited),
            style = MaterialTheme.typography.bodyMedium,
            color = PremiumColors.accentColorFaint,
            textAlign = TextAlign.Center,
        )
    }
}

// ─── Value Proposition Card ────────────

@Composable
private fun PremiumValueCard(
    modifier: Modifier = Modifier,
) {
    Surface(
        modifier = modifier.fillMaxWidth(),
        shape = RoundedCornerShape(20.dp),
        color = PremiumColors.secondaryBorderColor.copy(alpha = 0.8f),
        border = androidx.compose.foundation.BorderStroke(1.dp, PremiumColors.accentColor.copy(alpha = 0.08f)),
    ) {
        Row(
            modifier = Modifier.padding(horizontal = 20.dp, vertical = 16.dp),
            horizontalArrangement = Arrangement.spacedBy(14.dp),
            verticalAlignment = Alignment.Top,
        ) {
            Surface(
                modifier = Modifier.size(40.dp),
                shape = RoundedCornerShape(0.dp),
                color = PremiumColors.glowShadowColor.copy(alpha = 0.15f),
            ) {
                Box(contentAlignment = Alignment.Center) {
                    Icon(
                        Icons.Default.Star,
                        contentDescription = null,
                        tint = PremiumColors.glowShadowColor,
                        modifier = Modifier.size(18.dp),
                    )
                }
            }
            Column {
                Text(
                    text = stringResource(R.string.premium_feature_lifetime_title),
                    style = MaterialTheme.typography.titleSmall,
                    fontWeight = FontWeight.SemiBold,
                    color = PremiumColors.accentColor,
                )
                Spacer(modifier = Modifier.height(4.dp))
                Text(
                    text = stringResource(R.string.premium_feature_lifetime_desc),
                    style = MaterialTheme.typography.bodySmall,
                    color = PremiumColors.accentColorMuted,
                )
            }
        }
    }
}

@Composable
private fun PremiumHeroBenefit(
    text: String,
    modifier: Modifier = Modifier,
) {
    // The 10dp circle holds an 8dp star as the bullet, followed by the benefit text.
    Row(
        modifier = modifier.fillMaxWidth(),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Surface(
            modifier = Modifier.size(10.dp),
            shape = CircleShape,
            color = PremiumColors.glowShadowColor.copy(alpha = 0.3f),
        ) {
            Box(contentAlignment = Alignment.Center) {
                Icon(
                    Icons.Default.Star,
                    contentDescription = null,
                    tint = PremiumColors.glowShadowColor,
                    modifier = Modifier.size(8.dp),
                )
            }
        }
        Spacer(modifier = Modifier.width(10.dp))
        Text(
            text = text,
            style = MaterialTheme.typography.bodyMedium,
            color = PremiumColors.accentColorMuted,
        )
    }
}

/**
 * This is composable because it resolves string resources. The yearly label also depends on the
 * trial flag, and any id other than yearly or lifetime, unknown ones included, gets the monthly
 * label.
 */
@Composable
private fun ctaTextForProduct(product: PurchaseProduct): String =
    when (product.productId) {
        "premium_yearly" -> if (product.hasFreeTrial) {
            stringResource(R.string.premium_cta_yearly_trial)
        } else {
            stringResource(R.string.premium_cta_yearly)
        }
        "premium_lifetime" -> stringResource(R.string.premium_cta_lifetime)
        else -> stringResource(R.string.premium_cta_monthly)
    }

// ─── Previews ───────────────────────────────────────────────

/**
 * Developer preview for the Premium paywall screen.
 * Uses the same content composable as production with sample products and no ViewModel.
 */
@Composable
fun PremiumScreenDeveloperPreview(
    onBack: () -> Unit,
    context: String? = null,
) {
    // The state is rebuilt on every recomposition; it is a plain value with no remembered or
    // observed parts.
    val previewState = previewUiState()

    PremiumScreenContent(
        state = previewState,
        context = context,
        snackbarHostState = remember { SnackbarHostState() },
        onBack = onBack,
        onProductClick = { /* no-op in preview */ },
        onRestoreClick = { /* no-op in preview */ },
        onDismissLegacyNotice = { /* no-op in preview */ },
    )
}

/**
 * Prices use micros, so 14_990_000 stands for 14.99. The yearly plan has a trial, which makes it
 * the default selection and turns on the trial header. Fields not named here keep their
 * constructor defaults.
 */
private fun previewUiState(): PremiumUiState = PremiumUiState(
    products = listOf(
        PurchaseProduct(
            productId = "premium_yearly",
            type = PurchaseProduct.ProductType.SUBSCRIPTION,
            name = "Premium Yearly",
            price = "€14.99/year",
            priceAmountMicros = 14_990_000L,
            billingPeriod = "P1Y",
            hasFreeTrial = true,
            freeTrialPeriod = "P7D",
        ),
        PurchaseProduct(
            productId = "premium_lifetime",
            type = PurchaseProduct.ProductType.ONE_TIME,
            name = "Premium Lifetime",
            price = "€39.99",
            priceAmountMicros = 39_990_000L,
        ),
        PurchaseProduct(
            productId = "premium_monthly",
            type = PurchaseProduct.ProductType.SUBSCRIPTION,
            name = "Premium Monthly",
            price = "€1.99/month",
            priceAmountMicros = 1_990_000L,
            billingPeriod = "P1M",
        ),
    ),
    showMonthlyPlan = true,
)

/**
 * This preview shows the owned-status view for a lifetime purchase.
 */
@com.sollazo.designsystem.component.annotation.DeveloperPreview
@com.sollazo.designsystem.component.annotation.ComponentPreview
@Composable
private fun PremiumStatusPreview() {
    MOTheme {
        PremiumStatusContent(status = PremiumStatus.PREMIUM_LIFETIME)
    }
}
