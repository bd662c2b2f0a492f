/*
 * Wraps the Play Billing client as a singleton repository. connectClient builds the one
 * BillingClient, and each query method afterwards reconnects on demand and turns the library's
 * callbacks into suspend results with suspendCancellableCoroutine. queryProductDetails fills a
 * cache of ProductDetails keyed by product id and maps each product to a PurchaseProduct, choosing
 * between regular and campaign offers; launchPurchaseFlow reads that cache and refills it on a
 * miss. The outcome of a purchase does not come back from launchPurchaseFlow but through
 * onPurchasesUpdated, which publishes purchaseState and acknowledges new purchases in a background
 * scope. queryCurrentPurchases and querySupporterStatus read owned purchases and map product ids
 * to PremiumStatus or SupporterStatus.
 */
package com.sollazo.billing.repository

import android.app.Activity
import android.content.Context
import com.android.billingclient.api.AcknowledgePurchaseParams
import com.android.billingclient.api.AcknowledgePurchaseResponseListener
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.PendingPurchasesParams
import com.android.billingclient.api.ProductDetails
import com.android.billingclient.api.ProductDetailsResponseListener
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchasesResponseListener
import com.android.billingclient.api.PurchasesUpdatedListener
import com.android.billingclient.api.QueryProductDetailsParams
import com.android.billingclient.api.QueryPurchasesParams
import com.sollazo.billing.campaign.SolarEclipse2026Campaign
import com.sollazo.billing.model.BillingError
import com.sollazo.billing.model.PremiumStatus
import com.sollazo.billing.model.PurchaseProduct
import com.sollazo.billing.model.PurchaseState
import com.sollazo.billing.model.SupporterStatus
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import java.util.concurrent.atomic.AtomicBoolean
import kotlin.coroutines.resume
import timber.log.Timber

/**
 * Google Play Billing implementation.
 *
 * Handles:
 * - BillingClient lifecycle (connection, disconnection)
 * - Product queries (subscriptions, lifetime and supporter products)
 * - Purchase flow (launch billing UI)
 * - Purchase acknowledgment
 * - Reactive purchase state
 */
@Singleton
class BillingRepositoryImpl @Inject constructor(
    @ApplicationContext private val context: Context
) : BillingRepository, PurchasesUpdatedListener {

    /**
     * Starts Idle; launchPurchaseFlow writes Loading and launch errors, and onPurchasesUpdated
     * writes the final outcome.
     */
    private val mutablePurchaseState = MutableStateFlow<PurchaseState>(PurchaseState.Idle)
    override val purchaseState: StateFlow<PurchaseState> = mutablePurchaseState.asStateFlow()

    /**
     * True only after a setup callback reports OK; set back to false on failed setup or on
     * disconnection.
     */
    private val mutableConnectionState = MutableStateFlow(false)
    override val connectionState: StateFlow<Boolean> = mutableConnectionState.asStateFlow()

    /**
     * Null until connectClient runs; until then every query method fails with "BillingClient not
     * initialized".
     */
    private var billingClient: BillingClient? = null
    /**
     * Filled by queryProductDetailsOfType and read by launchPurchaseFlow; each entry builds a new
     * map, and a product returned again overwrites its older details.
     */
    private var productDetailsById: Map<String, ProductDetails> = emptyMap()
    /**
     * Runs acknowledgements started from billing callbacks; SupervisorJob keeps one failed
     * acknowledgement from cancelling the others.
     */
    private val scope = CoroutineScope(Dispatchers.IO + SupervisorJob())

    override suspend fun connectClient(): Result<Unit> {
        // A client that exists but is not ready is replaced by a fresh one below, not reconnected.
        if (billingClient != null && billingClient?.isReady == true) {
            Timber.d("BillingClient already initialized and ready")
            return Result.success(Unit)
        }

        // The repository itself is the purchases listener, so purchases finished in the billing UI
        // arrive in onPurchasesUpdated; pending purchases are allowed for one-time products.
        billingClient = BillingClient.newBuilder(context)
            .setListener(this)
            .enableAutoServiceReconnection()
            .enablePendingPurchases(
                PendingPurchasesParams.newBuilder()
                    .enableOneTimeProducts()
                    .build()
            )
            .build()

        // Suspends until the setup callback answers; the connection outcome is published through
        // connectionState rather than through this Result.
        connectToPlayStore()
        return Result.success(Unit)
    }

    /**
     * Starts the client's connection and suspends until onBillingSetupFinished answers, resuming
     * with true for OK and false for any other response code.
     */
    suspend fun connectToPlayStore(): Boolean {
        return suspendCancellableCoroutine { cont ->
            billingClient?.startConnection(object : BillingClientStateListener {
                // Lets only the first setup callback for this listener resume the continuation; a
                // repeat callback returns at once.
                val completed = AtomicBoolean(false)

                override fun onBillingSetupFinished(billingResult: BillingResult) {
                    if (!completed.compareAndSet(false, true)) return
                    if (billingResult.responseCode == BillingClient.BillingResponseCode.OK) {
                        Timber.d("BillingClient connected successfully")
                        mutableConnectionState.value = true
                        // Skips resuming a continuation that was cancelled while the connection
                        // was pending.
                        if (cont.isActive) {
                            cont.resume(true)
                        }
                    } else {
                        Timber.e("BillingClient connection failed: ${billingResult.debugMessage}")
                        mutableConnectionState.value = false
                        if (cont.isActive) {
                            cont.resume(false)
                        }
                    }
                }

                // Only updates connectionState; the waiting caller is resumed by the setup
                // callback, never by this one.
                override fun onBillingServiceDisconnected() {
                    Timber.w("BillingClient disconnected")
                    mutableConnectionState.value = false
                }
            })

            // Cancellation only logs; nothing here stops the connection attempt that was started.
            cont.invokeOnCancellation {
                Timber.d("BillingClient connection cancelled")
            }
        }
    }

    override suspend fun queryProductDetails(): Result<List<PurchaseProduct>> {
        val client = billingClient
            ?: return Result.failure(Exception("BillingClient not initialized"))

        // A disconnected client is reconnected once; if that fails, the call returns a failure
        // before any product request is sent.
        if (!client.isReady) {
            val connected = connectToPlayStore()
            if (!connected) {
                return Result.failure(Exception("Failed to connect to Play Store"))
            }
        }

        // Three requests run one after another and append in this order: subscriptions, lifetime,
        // supporter. A group whose request gets a non-OK response adds no products instead of
        // failing the whole call.
        return try {
            val products = mutableListOf<PurchaseProduct>()

            // Query subscriptions
            products += queryProductDetailsOfType(
                client,
                PurchaseProduct.SUBSCRIPTION_PRODUCT_IDS,
                BillingClient.ProductType.SUBS
            )

            // Query lifetime (one-time)
            products += queryProductDetailsOfType(
                client,
                listOf(PurchaseProduct.LIFETIME_PRODUCT_ID),
                BillingClient.ProductType.INAPP
            )

            // Query supporter subscriptions
            products += queryProductDetailsOfType(
                client,
                PurchaseProduct.SUPPORTER_PRODUCT_IDS,
                BillingClient.ProductType.SUBS
            )

            Result.success(products)
        } catch (e: Exception) {
            Timber.e(e, "Error querying product details")
            Result.failure(e)
        }
    }

    private suspend fun queryProductDetailsOfType(
        client: BillingClient,
        productIds: List<String>,
        type: String
    ): List<PurchaseProduct> {
        // Requests details for the given ids of one product type and maps each returned product
        // with the subscription or one-time selector; products the selector rejects with null are
        // dropped.
        return suspendCancellableCoroutine { cont ->
            val completed = AtomicBoolean(false)

            client.queryProductDetailsAsync(
                QueryProductDetailsParams.newBuilder()
                    .setProductList(
                        productIds.map { productId ->
                            QueryProductDetailsParams.Product.newBuilder()
                                .setProductId(productId)
                                .setProductType(type)
                                .build()
                        }
                    )
                    .build(),
                ProductDetailsResponseListener { billingResult, productDetailsResult ->
                    if (!completed.compareAndSet(false, true)) return@ProductDetailsResponseListener
                    // A non-OK response resumes with an empty list rather than an error.
                    if (billingResult.responseCode == BillingClient.BillingResponseCode.OK) {
                        val purchaseProducts = mutableListOf<PurchaseProduct>()
                        for (details in productDetailsResult.productDetailsList) {
                            // Cached even when the selector below rejects the product, so
                            // launchPurchaseFlow can still find its details.
                            productDetailsById = productDetailsById + (details.productId to details)
                            val product = if (type == BillingClient.ProductType.SUBS) {
                                selectSubscriptionProduct(details)
                            } else {
                                selectOneTimeProduct(details)
                            }
                            if (product != null) {
                                purchaseProducts.add(product)
                            }
                        }
                        if (cont.isActive) {
                            cont.resume(purchaseProducts)
                        }
                    } else {
                        if (cont.isActive) {
                            cont.resume(emptyList())
                        }
                    }
                }
            )
        }
    }

    /**
     * Picks the regular subscription offer and, while the campaign runs, the campaign offer
     * for the yearly plan. Returns null when no usable offer or priced phase exists.
     */
    private fun selectSubscriptionProduct(details: ProductDetails): PurchaseProduct? {
        val productId = details.productId
        val name = details.name
        // Each Play offer becomes a SubscriptionOfferCandidate; recurrence modes other than
        // infinite and finite recurring map to NON_RECURRING.
        val offers = details.subscriptionOfferDetails.orEmpty().map { offer ->
            SubscriptionOfferCandidate(
                offer.basePlanId,
                offer.offerId,
                offer.offerTags,
                offer.offerToken,
                offer.pricingPhases.pricingPhaseList.map { phase ->
                    BillingPricePhase(
                        phase.formattedPrice,
                        phase.priceAmountMicros,
                        phase.billingPeriod,
                        when (phase.recurrenceMode) {
                            ProductDetails.RecurrenceMode.INFINITE_RECURRING -> BillingRecurrenceMode.INFINITE
                            ProductDetails.RecurrenceMode.FINITE_RECURRING -> BillingRecurrenceMode.FINITE
                            else -> BillingRecurrenceMode.NON_RECURRING
                        }
                    )
                }
            )
        }
        val campaignActive = SolarEclipse2026Campaign.isCampaignActive()

        // Regular offer: campaign-tagged offers are excluded, and developer offers count only when
        // their tags contain this product's id. The sort puts base plans first (a null offerId
        // gives false, which sorts before true), then fewer phases, so a one-phase base plan beats
        // a three-phase trial offer. With no candidate the product is not shown.
        val regularOffer = offers.asSequence()
            .filterNot { "solar-eclipse-2026" in it.offerTags }
            .filter { it.offerId == null || productId in it.offerTags }
            .sortedWith(
                compareBy<SubscriptionOfferCandidate>({ it.offerId != null }, { it.pricingPhases.size })
            )
            .firstOrNull()
            ?: return null

        // Recurring price: the first paid infinite phase, else the first paid phase
        val recurringPhase = regularOffer.pricingPhases.firstOrNull {
            // Example: phases [free P1W, 0.99 FINITE, 4.99 INFINITE] give the 4.99 phase; without
            // an infinite paid phase the first paid phase (0.99) is used, and an offer with only
            // free phases drops the product.
            it.priceAmountMicros > 0L && it.recurrenceMode == BillingRecurrenceMode.INFINITE
        } ?: regularOffer.pricingPhases.firstOrNull { it.priceAmountMicros > 0L }
            ?: return null

        // The campaign offer is only looked for on premium_yearly while the campaign is active: it
        // must be a developer offer with the campaign tag and at least one paid phase. Candidates
        // sort by the price of their first finite paid phase, then by offerId, so offers at
        // 2990000 and 3990000 micros yield the 2990000 one.
        val campaignOffer = if (campaignActive && productId == "premium_yearly") {
            offers.asSequence()
                .filterNot { it.offerId == null }
                .filter { "solar-eclipse-2026" in it.offerTags }
                .filter { offer -> offer.pricingPhases.any { it.priceAmountMicros > 0L } }
                .sortedWith(
                    compareBy<SubscriptionOfferCandidate>(
                        { BillingOfferSelector.findFinitePricePhase(it)?.priceAmountMicros },
                        { it.offerId }
                    )
                )
                .firstOrNull()
        } else {
            null
        }

        // When a campaign offer is found, it supplies the token, offer id, tags, trial and
        // displayed price instead of the regular offer.
        val selectedOffer = campaignOffer ?: regularOffer
        // With a campaign offer the displayed price is its finite paid phase; otherwise it is the
        // regular recurring price.
        val displayPhase = if (campaignOffer != null) {
            BillingOfferSelector.findFinitePricePhase(campaignOffer)
        } else {
            recurringPhase
        } ?: return null

        // Any zero-priced phase of the chosen offer counts as a free trial, and its billing period
        // is passed on as the trial length.
        val freeTrialPhase = selectedOffer.pricingPhases.firstOrNull { it.priceAmountMicros == 0L }
        // The price charged once the campaign phase ends: the campaign offer's infinite paid
        // phase, or the regular recurring phase when it has none.
        val campaignRecurringPhase = if (campaignOffer != null) {
            campaignOffer.pricingPhases.firstOrNull {
                it.priceAmountMicros > 0L && it.recurrenceMode == BillingRecurrenceMode.INFINITE
            } ?: recurringPhase
        } else {
            null
        }

        // Arguments are positional. The offer id falls back to the base plan id for base plans,
        // and the regular recurring price and the campaign tag are filled in only when a campaign
        // offer was chosen.
        return PurchaseProduct(
            productId,
            PurchaseProduct.ProductType.SUBSCRIPTION,
            name,
            displayPhase.formattedPrice,
            displayPhase.priceAmountMicros,
            displayPhase.billingPeriod,
            freeTrialPhase != null,
            freeTrialPhase?.billingPeriod,
            selectedOffer.offerToken,
            selectedOffer.offerId ?: selectedOffer.basePlanId,
            selectedOffer.offerTags,
            if (campaignOffer != null) recurringPhase.formattedPrice else null,
            if (campaignOffer != null) recurringPhase.priceAmountMicros else null,
            campaignOffer != null,
            campaignRecurringPhase?.formattedPrice,
            campaignRecurringPhase?.priceAmountMicros,
            if (campaignOffer != null) "solar-eclipse-2026" else null
        )
    }

    /**
     * Picks the regular one-time offer (falling back to the base offer) and, while the campaign
     * runs, the campaign offer for the lifetime product. Returns null when no offer exists.
     */
    private fun selectOneTimeProduct(details: ProductDetails): PurchaseProduct? {
        val productId = details.productId
        val name = details.name
        // offers lists every one-time offer, while baseOffer is the product's single default offer
        // and is used only as a fallback.
        val offers = details.oneTimePurchaseOfferDetailsList.orEmpty().map { it.toOneTimeOfferCandidate() }
        val baseOffer = details.oneTimePurchaseOfferDetails?.toOneTimeOfferCandidate()
        val campaignActive = SolarEclipse2026Campaign.isCampaignActive()
        // For premium_lifetime only the lifetime-purchase option counts as regular; for other
        // products any purchase option is accepted.
        val regularOptionId = if (productId == "premium_lifetime") "lifetime-purchase" else null

        // Campaign-tagged offers are excluded. Offers without an offerId sort first and then the
        // cheapest, so a 9990000 base option beats a 7990000 developer offer. With no match the
        // default offer is used, and without that the product is skipped.
        val regularOffer = offers.asSequence()
            .filterNot { "solar-eclipse-2026" in it.offerTags }
            .filter { regularOptionId == null || it.purchaseOptionId == regularOptionId }
            .sortedWith(
                compareBy<OneTimeOfferCandidate>({ it.offerId != null }, { it.priceAmountMicros })
            )
            .firstOrNull()
            ?: baseOffer
            ?: return null

        // Only for premium_lifetime while the campaign is active: a paid developer offer with the
        // campaign tag, cheapest first, with ties broken by offerId.
        val campaignOffer = if (campaignActive && productId == "premium_lifetime" && offers.isNotEmpty()) {
            offers.asSequence()
                .filterNot { it.offerId == null }
                .filter { "solar-eclipse-2026" in it.offerTags }
                .filter { it.priceAmountMicros > 0L }
                .sortedWith(
                    compareBy<OneTimeOfferCandidate>({ it.priceAmountMicros }, { it.offerId })
                )
                .firstOrNull()
        } else {
            null
        }

        val selectedOffer = campaignOffer ?: regularOffer

        // The offer id falls back to the purchase option id; the regular price is kept as the
        // original price only when a campaign offer replaces it.
        return PurchaseProduct(
            productId,
            PurchaseProduct.ProductType.ONE_TIME,
            name,
            selectedOffer.formattedPrice,
            selectedOffer.priceAmountMicros,
            offerToken = selectedOffer.offerToken,
            offerId = selectedOffer.offerId ?: selectedOffer.purchaseOptionId,
            offerTags = selectedOffer.offerTags,
            originalFormattedPrice = if (campaignOffer != null) regularOffer.formattedPrice else null,
            originalPriceAmountMicros = if (campaignOffer != null) regularOffer.priceAmountMicros else null,
            isCampaignOffer = campaignOffer != null,
            campaignId = if (campaignOffer != null) "solar-eclipse-2026" else null
        )
    }

    /**
     * Restoring simply re-reads the owned purchases through queryCurrentPurchases.
     */
    override suspend fun restorePurchases(): Result<PremiumStatus> {
        return queryCurrentPurchases()
    }

    override suspend fun queryCurrentPurchases(): Result<PremiumStatus> {
        val client = billingClient
            ?: return Result.failure(Exception("BillingClient not initialized"))

        if (!client.isReady) {
            val connected = connectToPlayStore()
            if (!connected) {
                return Result.failure(Exception("Failed to connect to Play Store"))
            }
        }

        // Subscriptions are checked first and win. Lifetime purchases are only looked up when
        // subscriptions give FREE, which also happens when the only subscription owned is a
        // supporter one.
        return try {
            // Query subscriptions first
            var status = queryPurchasesOfType(client, BillingClient.ProductType.SUBS)

            // If no active subscription, check lifetime purchases
            if (status == PremiumStatus.FREE) {
                status = queryPurchasesOfType(client, BillingClient.ProductType.INAPP)
            }

            Result.success(status)
        } catch (e: Exception) {
            Timber.e(e, "Error querying purchases")
            Result.failure(e)
        }
    }

    /**
     * Reads owned purchases of one type and maps the first PURCHASED one, by its first product id,
     * to a PremiumStatus. Pending purchases are ignored, and a non-OK response gives FREE instead
     * of an error.
     */
    private suspend fun queryPurchasesOfType(client: BillingClient, type: String): PremiumStatus {
        return suspendCancellableCoroutine { cont ->
            val completed = AtomicBoolean(false)

            client.queryPurchasesAsync(
                QueryPurchasesParams.newBuilder()
                    .setProductType(type)
                    .build(),
                PurchasesResponseListener { billingResult, purchases ->
                    if (!completed.compareAndSet(false, true)) return@PurchasesResponseListener
                    if (billingResult.responseCode == BillingClient.BillingResponseCode.OK) {
                        val activePurchase = purchases.firstOrNull { purchase ->
                            purchase.purchaseState == Purchase.PurchaseState.PURCHASED
                        }

                        // Each purchased but unacknowledged purchase is acknowledged in the
                        // background scope; the status is returned without waiting for those
                        // acknowledgements.
                        purchases
                            .filter { purchase ->
                                purchase.purchaseState == Purchase.PurchaseState.PURCHASED &&
                                    !purchase.isAcknowledged
                            }
                            .forEach { purchase ->
                                Timber.d("Found unacknowledged purchase during query, acknowledging: ${purchase.purchaseToken}")
                                scope.launch {
                                    acknowledgePurchase(purchase.purchaseToken)
                                }
                            }

                        val premiumStatus = if (activePurchase != null) {
                            val productId = activePurchase.products.firstOrNull()
                            // Supporter subscriptions map to FREE, so they never grant premium;
                            // unknown ids also fall back to FREE, with a warning.
                            when (productId) {
                                "premium_monthly" -> PremiumStatus.PREMIUM_MONTHLY
                                "premium_yearly" -> PremiumStatus.PREMIUM_YEARLY
                                "premium_lifetime" -> PremiumStatus.PREMIUM_LIFETIME
                                in PurchaseProduct.SUPPORTER_PRODUCT_IDS -> PremiumStatus.FREE
                                else -> {
                                    Timber.w("Unknown product ID in purchase: $productId, treating as FREE")
                                    PremiumStatus.FREE
                                }
                            }
                        } else {
                            PremiumStatus.FREE
                        }

                        if (cont.isActive) {
                            cont.resume(premiumStatus)
                        }
                    } else {
                        if (cont.isActive) {
                            cont.resume(PremiumStatus.FREE)
                        }
                    }
                }
            )
        }
    }

    override suspend fun querySupporterStatus(): Result<SupporterStatus> {
        val client = billingClient
            ?: return Result.failure(Exception("BillingClient not initialized"))

        if (!client.isReady) {
            val connected = connectToPlayStore()
            if (!connected) {
                return Result.failure(Exception("Failed to connect to Play Store"))
            }
        }

        return try {
            val status = querySupporterPurchases(client)
            Result.success(status)
        } catch (e: Exception) {
            Timber.e(e, "Error querying supporter status")
            Result.failure(e)
        }
    }

    /**
     * Supporter tiers come from subscriptions only. The first PURCHASED subscription holding any
     * supporter id decides, and the first supporter id inside it is passed to
     * SupporterStatus.fromProductId.
     */
    private suspend fun querySupporterPurchases(client: BillingClient): SupporterStatus {
        return suspendCancellableCoroutine { cont ->
            val resumed = AtomicBoolean(false)
            client.queryPurchasesAsync(
                QueryPurchasesParams.newBuilder()
                    .setProductType(BillingClient.ProductType.SUBS)
                    .build(),
                PurchasesResponseListener { billingResult, purchases ->
                    if (!resumed.compareAndSet(false, true)) return@PurchasesResponseListener
                    // A non-OK response gives NONE rather than a failure.
                    if (billingResult.responseCode != BillingClient.BillingResponseCode.OK) {
                        if (cont.isActive) {
                            cont.resume(SupporterStatus.NONE)
                        }
                        return@PurchasesResponseListener
                    }
                    val active = purchases.firstOrNull { purchase ->
                        purchase.purchaseState == Purchase.PurchaseState.PURCHASED &&
                            purchase.products.any { id -> id in PurchaseProduct.SUPPORTER_PRODUCT_IDS }
                    }
                    val status = if (active != null) {
                        val productId = active.products.firstOrNull { id ->
                            id in PurchaseProduct.SUPPORTER_PRODUCT_IDS
                        }
                        SupporterStatus.fromProductId(productId ?: "")
                    } else {
                        SupporterStatus.NONE
                    }
                    if (cont.isActive) {
                        cont.resume(status)
                    }
                }
            )
        }
    }

    override suspend fun launchPurchaseFlow(
        activity: Activity,
        product: PurchaseProduct
    ): Result<Unit> {
        val client = billingClient
            ?: return Result.failure(Exception("BillingClient not initialized"))

        if (!client.isReady) {
            val connected = connectToPlayStore()
            if (!connected) {
                return Result.failure(Exception("Failed to connect to Play Store"))
            }
        }

        // A cache miss triggers a full product query that refills productDetailsById; its Result
        // is not checked, because the lookup below decides.
        if (productDetailsById[product.productId] == null) {
            queryProductDetails()
        }

        val details = productDetailsById[product.productId] ?: run {
            return Result.failure(Exception("Product details not found for ${product.productId}"))
        }

        mutablePurchaseState.value = PurchaseState.Loading

        try {
            val offerToken = product.offerToken
            // The return statements inside apply leave launchPurchaseFlow itself, because apply's
            // lambda is inlined.
            val productDetailsParams = BillingFlowParams.ProductDetailsParams.newBuilder()
                .setProductDetails(details)
                .apply {
                    if (product.type == PurchaseProduct.ProductType.SUBSCRIPTION) {
                        // Subscriptions: a non-null offerToken is REQUIRED.
                        if (offerToken == null) {
                            return Result.failure(Exception("No offer token available"))
                        }
                        // The token must belong to the details now in the cache; a token from an
                        // older product list that Play no longer offers is rejected.
                        val stillValid = details.subscriptionOfferDetails
                            ?.any { it.offerToken == offerToken } ?: false
                        if (!stillValid) {
                            return Result.failure(
                                Exception("Selected subscription offer is no longer available")
                            )
                        }
                        setOfferToken(offerToken)
                    } else {
                        // One-time: offerToken is optional; when set it must still match
                        // one of the product's offers, otherwise the base price is charged.
                        if (offerToken != null) {
                            // The elvis operator binds tighter than ||, so the token is accepted
                            // when it is in the offer list or equals the default offer's token.
                            val stillValid =
                                details.oneTimePurchaseOfferDetailsList?.any {
                                    it.offerToken == offerToken
                                } ?: false ||
                                details.oneTimePurchaseOfferDetails?.offerToken == offerToken
                            if (!stillValid) {
                                return Result.failure(
                                    Exception("Selected one-time offer is no longer available")
                                )
                            }
                            setOfferToken(offerToken)
                        }
                    }
                }
                .build()

            val billingFlowParamsBuilder = BillingFlowParams.newBuilder()

            val billingFlowParams = billingFlowParamsBuilder
                .setProductDetailsParamsList(listOf(productDetailsParams))
                .build()

            // Checked right before launching, because the connection or the Activity may have gone
            // away during the earlier suspending calls.
            if (!client.isReady || activity.isFinishing || activity.isDestroyed) {
                mutablePurchaseState.value = PurchaseState.Error(
                    BillingError.Unknown(-1, "Purchase screen is no longer available")
                )
                return Result.failure(
                    IllegalStateException("Billing flow requires a ready client and live Activity")
                )
            }

            // OK only means the billing screen opened; the purchase result is delivered later to
            // onPurchasesUpdated, which sets the final state.
            val flowResult = client.launchBillingFlow(activity, billingFlowParams)

            return if (flowResult.responseCode == BillingClient.BillingResponseCode.OK) {
                Result.success(Unit)
            } else {
                val error = BillingError.fromCode(flowResult.responseCode, flowResult.debugMessage)
                mutablePurchaseState.value = PurchaseState.Error(error)
                Result.failure(Exception("Failed to launch billing flow: ${flowResult.debugMessage}"))
            }
        } catch (e: Exception) {
            Timber.e(e, "Error launching purchase flow")
            val error = BillingError.Unknown(-1, e.message ?: "")
            mutablePurchaseState.value = PurchaseState.Error(error)
            return Result.failure(e)
        }
    }

    override fun onPurchasesUpdated(
        billingResult: BillingResult,
        purchases: MutableList<Purchase>?
    ) {
        when (billingResult.responseCode) {
            BillingClient.BillingResponseCode.OK -> {
                // An OK result with a null or empty purchase list leaves the state unchanged.
                if (purchases != null && purchases.isNotEmpty()) {
                    // Only the first PURCHASED entry is handled; when every entry is still
                    // pending, the state goes back to Idle.
                    val purchase = purchases.firstOrNull {
                        it.purchaseState == Purchase.PurchaseState.PURCHASED
                    }
                    if (purchase == null) {
                        Timber.d("Purchase not completed yet, state=${purchases.first().purchaseState}")
                        mutablePurchaseState.value = PurchaseState.Idle
                        return
                    }
                    val productId = purchase.products.firstOrNull() ?: ""
                    // Supporter ids are not listed here, so they fall into the FREE branch with a
                    // warning.
                    val status = when (productId) {
                        "premium_monthly" -> PremiumStatus.PREMIUM_MONTHLY
                        "premium_yearly" -> PremiumStatus.PREMIUM_YEARLY
                        "premium_lifetime" -> PremiumStatus.PREMIUM_LIFETIME
                        else -> {
                            Timber.tag("PremiumStatus").w("Unknown product ID: $productId, returning FREE")
                            PremiumStatus.FREE
                        }
                    }

                    Timber.d("Purchase successful: productId=$productId, status=$status")

                    // Acknowledge if needed
                    if (!purchase.isAcknowledged) {
                        Timber.d("Acknowledging purchase: ${purchase.purchaseToken}")
                        // Acknowledgement runs in the background scope, and Success below is
                        // published without waiting for it.
                        scope.launch {
                            val result = acknowledgePurchase(purchase.purchaseToken)
                            if (result.isSuccess) {
                                Timber.d("Purchase acknowledged successfully")
                            } else {
                                Timber.e("Failed to acknowledge purchase: ${result.exceptionOrNull()?.message}")
                            }
                        }
                    } else {
                        Timber.d("Purchase already acknowledged")
                    }

                    mutablePurchaseState.value = PurchaseState.Success(productId, status)
                }
            }
            // User cancellation gets its own state instead of an error.
            BillingClient.BillingResponseCode.USER_CANCELED -> {
                Timber.d("Purchase cancelled by user")
                mutablePurchaseState.value = PurchaseState.Cancelled
            }
            else -> {
                Timber.e("Purchase failed: ${billingResult.debugMessage}")
                val error = BillingError.fromCode(billingResult.responseCode, billingResult.debugMessage)
                mutablePurchaseState.value = PurchaseState.Error(error)
            }
        }
    }

    /**
     * Acknowledges one purchase token, reconnecting first if needed, and reports the library's
     * answer as a Result instead of throwing; callers in this class either log that result or
     * ignore it.
     */
    suspend fun acknowledgePurchase(purchaseToken: String): Result<Unit> {
        val client = billingClient
            ?: return Result.failure(Exception("BillingClient not initialized"))

        if (!client.isReady) {
            val connected = connectToPlayStore()
            if (!connected) {
                return Result.failure(Exception("Failed to connect to Play Store"))
            }
        }

        val acknowledgePurchaseParams = AcknowledgePurchaseParams.newBuilder()
            .setPurchaseToken(purchaseToken)
            .build()

        return suspendCancellableCoroutine { cont ->
            val completed = AtomicBoolean(false)

            client.acknowledgePurchase(
                acknowledgePurchaseParams,
                object : AcknowledgePurchaseResponseListener {
                    override fun onAcknowledgePurchaseResponse(billingResult: BillingResult) {
                        // Only the first callback resumes the continuation; later ones are
                        // ignored.
                        if (!completed.compareAndSet(false, true)) return
                        if (billingResult.responseCode == BillingClient.BillingResponseCode.OK) {
                            Timber.d("Purchase acknowledged successfully")
                            if (cont.isActive) {
                                cont.resume(Result.success(Unit))
                            }
                        } else {
                            Timber.e("Failed to acknowledge purchase: ${billingResult.debugMessage}")
                            if (cont.isActive) {
                                cont.resume(Result.failure(Exception("Failed to acknowledge: ${billingResult.debugMessage}")))
                            }
                        }
                    }
                }
            )
        }
    }
}


// Fehlende Purchase Option ID und Offer Tags werden als leere Werte übernommen.
internal fun ProductDetails.OneTimePurchaseOfferDetails.toOneTimeOfferCandidate(): OneTimeOfferCandidate {
    // isDiscounted is true whenever the offer carries discount display info.
    return OneTimeOfferCandidate(
        purchaseOptionId = purchaseOptionId ?: "",
        offerId = offerId,
        offerTags = offerTags ?: emptyList(),
        offerToken = offerToken,
        formattedPrice = formattedPrice,
        priceAmountMicros = priceAmountMicros,
        isDiscounted = discountDisplayInfo != null
    )
}
