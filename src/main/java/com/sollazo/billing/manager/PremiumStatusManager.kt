/*
 * Keeps the app's premium and supporter state in observable flows, first seeded from the stored
 * premium status and then replaced by answers from the billing repository. initialize runs the
 * full start-up: cached status, client connection, purchase and supporter queries, product load,
 * then a long-lived collector of purchase events. initializeSupporterBilling does only the billing
 * part, under a mutex. Both paths share isBillingReady and isObservingPurchases, so the connection
 * is skipped once ready and no second collector is launched. initialize,
 * initializeSupporterBilling, refresh and restorePurchases switch the loading flow around their
 * work and log failures instead of throwing them.
 */
package com.sollazo.billing.manager

import com.sollazo.billing.BuildConfig
import com.sollazo.billing.model.PremiumStatus
import com.sollazo.billing.model.PurchaseProduct
import com.sollazo.billing.model.PurchaseState
import com.sollazo.billing.model.SupporterStatus
import com.sollazo.billing.repository.BillingRepository
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import timber.log.Timber

/**
 * Source of truth für Premium-Status.
 * Verwaltet Cache, Updates und Verification.
 */
@Singleton
class PremiumStatusManager @Inject constructor(
    private val billingRepository: BillingRepository,
    private val premiumPreferences: PremiumPreferences
) {
    // MARK: - Coroutine Scope
    
    private val managerScope = CoroutineScope(Dispatchers.Main + SupervisorJob())
    
    // MARK: - State
    
    private val _premiumStatus = MutableStateFlow(PremiumStatus.FREE)
    /**
     * Starts as FREE, so early collectors see FREE until loadCachedStatus or a Play query replaces
     * it.
     */
    val premiumStatusFlow = _premiumStatus.asStateFlow()
    
    /**
     * Held only in memory: unlike premium status it is never written to premiumPreferences, so
     * each launch starts at NONE until refreshSupporterStatus or a purchase event sets it.
     */
    private val _supporterStatus = MutableStateFlow(SupporterStatus.NONE)
    val supporterStatusFlow = _supporterStatus.asStateFlow()
    
    /**
     * True wenn der aktuelle Status Premium ist.
     */
    val premiumStatus: Boolean
        get() = _premiumStatus.value.isPremium

    /** True when the current status is premium. */
    fun isPremium(): Boolean = _premiumStatus.value.isPremium

    /** True when the current status gives access to premium content. */
    fun hasPremiumAccess(): Boolean = _premiumStatus.value.hasPremiumAccess
    
    /**
     * Empty until loadProducts runs; after a failed query it holds the fallback list instead of
     * Play products.
     */
    private val _products = MutableStateFlow<List<PurchaseProduct>>(emptyList())
    val productsFlow = _products.asStateFlow()

    /**
     * Set to true at the start of each long operation and back to false in its finally block,
     * whether the operation succeeded or not.
     */
    private val _loading = MutableStateFlow(false)
    val loadingFlow = _loading.asStateFlow()

    /**
     * Becomes true only at the end of a successful initialize; any exception leaves it false, so a
     * later initialize call runs all steps again.
     */
    private val _isInitialized = MutableStateFlow(false)
    val isInitializedFlow = _isInitialized.asStateFlow()
    val isInitialized: Boolean
        get() = _isInitialized.value
    /**
     * Set by either init path once the client connected and products loaded; lets
     * initializeSupporterBilling return immediately afterwards.
     */
    private var isBillingReady = false
    /**
     * Checked and set before each launch of observePurchaseUpdates, so a second init path does not
     * start another collector.
     */
    private var isObservingPurchases = false
    /**
     * Taken only by initializeSupporterBilling; initialize does not lock it.
     */
    private val initMutex = Mutex()
    
    // MARK: - Initialization
    
    /**
     * Initialisiert den Manager.
     */
    suspend fun initialize() {
        // Returns before touching the loading flow, so a repeated call leaves loading unchanged.
        if (isInitialized) {
            Timber.tag("PremiumStatusManager").d("Already initialized")
            return
        }
        
        _loading.value = true
        Timber.tag("PremiumStatusManager").d("Initializing PremiumStatusManager")
        
        try {
            // This branch marks the manager initialized and records a verification time without
            // connecting billing; the finally block still resets loading.
            if (IS_PAID_APP) {
                premiumPreferences.setInitialized()
                premiumPreferences.setLastVerificationTime(System.currentTimeMillis())
                _isInitialized.value = true
                Timber.tag("PremiumStatusManager").i("Paid app - all features unlocked. Status: PREMIUM_LIFETIME")
                return
            }

            // 1. Cached status laden
            loadCachedStatus()
            
            // 2. Billing Client verbinden
            billingRepository.connectClient()
            
            // 3. Purchase Status von Google Play
            refreshPurchaseStatus()

            // 4. Support-Abos und Google Play Preise laden
            refreshSupporterStatus()
            // Runs after connectClient, so the product query goes over the connected client.
            loadProducts()
            
            // 5. Purchase-Updates beobachten
            if (!isObservingPurchases) {
                isObservingPurchases = true
                // The collector runs on managerScope (Main plus SupervisorJob), so it outlives
                // this call, and its failure does not cancel other jobs in the scope.
                managerScope.launch { observePurchaseUpdates() }
            }
            
            // Reached only if every earlier step finished; an exception above leaves it false, so
            // initializeSupporterBilling will try the connection again.
            isBillingReady = true

            // 6. Update Cache
            premiumPreferences.setInitialized()
            premiumPreferences.setLastVerificationTime(System.currentTimeMillis())
            
            // For example, with a cached FREE and a Play query returning a premium status,
            // collectors see FREE, then the premium status, then this flag turns true.
            _isInitialized.value = true
            Timber.tag("PremiumStatusManager").i("Initialization complete. Status: ${_premiumStatus.value}, IsPaidApp: $IS_PAID_APP")
            
        } catch (e: Exception) {
            // Exceptions are swallowed; callers can tell a failure only by isInitialized staying
            // false.
            Timber.tag("PremiumStatusManager").e(e, "Error during initialization")
        } finally {
            _loading.value = false
        }
    }

    /**
     * Verbindet Billing bei Bedarf, falls das noch nicht geschehen ist.
     */
    suspend fun initializeSupporterBilling() {
        // With two concurrent callers the second waits here, then finds isBillingReady true and
        // returns without reconnecting.
        initMutex.withLock {
            // This return leaves the whole function from inside withLock; the lock is still
            // released, and loading is not touched.
            if (isBillingReady) return

            _loading.value = true
            try {
                billingRepository.connectClient()
                // Premium purchase status is not queried on this path, so premium status keeps its
                // current value.
                loadProducts()
                refreshSupporterStatus()
                if (!isObservingPurchases) {
                    isObservingPurchases = true
                    managerScope.launch { observePurchaseUpdates() }
                }
                isBillingReady = true
                Timber.tag("PremiumStatusManager").d("Supporter billing initialized on demand")
            } catch (e: Exception) {
                Timber.tag("PremiumStatusManager").w(e, "Failed to initialize supporter billing on demand")
            } finally {
                _loading.value = false
            }
        }
    }
    
    /**
     * Lädt gecachten Status aus DataStore.
     */
    private suspend fun loadCachedStatus() {
        // first() takes one value from the stored flow and stops collecting; if that flow never
        // emits, initialize suspends here.
        val cachedStatus = premiumPreferences.getPremiumStatus().first()
        _premiumStatus.value = cachedStatus
        Timber.tag("PremiumStatusManager").d("Loaded cached status: $cachedStatus")
    }
    
    /**
     * Lädt verfügbare Produkte von Google Play.
     */
    private suspend fun loadProducts() {
        // Either branch replaces the whole product list; a failure overwrites previously loaded
        // Play products with the fallback list.
        billingRepository.queryProductDetails().fold(
            onSuccess = { products ->
                _products.value = products
                Timber.tag("PremiumStatusManager").d("Loaded ${_products.value.size} products")
            },
            onFailure = { e ->
                _products.value = PurchaseProduct.fallbackProducts()
                Timber.tag("PremiumStatusManager").w("Failed to load Play prices; hiding Premium purchase options")
            }
        )
    }
    
    // MARK: - Status Refresh
    
    /**
     * Aktualisiert Premium- und Supporter-Status von Google Play.
     */
    suspend fun refresh() {
        _loading.value = true

        try {
            refreshPurchaseStatus()
            refreshSupporterStatus()
            // Written even if both queries failed, because those failures are handled inside fold
            // and never reach the catch block.
            premiumPreferences.setLastVerificationTime(System.currentTimeMillis())
            Timber.tag("PremiumStatusManager").d("Refreshed premium status: ${_premiumStatus.value}, supporter: ${_supporterStatus.value}")
        } catch (e: Exception) {
            Timber.tag("PremiumStatusManager").e(e, "Error refreshing status")
        } finally {
            _loading.value = false
        }
    }

    /**
     * Refresh status von Google Play Store.
     */
    suspend fun refreshPurchaseStatus() {
        // Success updates both the flow and preferences, so the next loadCachedStatus starts from
        // this value; failure leaves both unchanged.
        billingRepository.queryCurrentPurchases().fold(
            onSuccess = { status ->
                _premiumStatus.value = status
                premiumPreferences.setPremiumStatus(status)
                Timber.tag("PremiumStatusManager").d("Refreshed status from Play Store: $status")
            },
            onFailure = { e ->
                Timber.tag("PremiumStatusManager").w("Failed to refresh status: ${e.message}")
            }
        )
    }

    /**
     * Unlike refreshPurchaseStatus, success only updates the in-memory flow; nothing is persisted.
     */
    suspend fun refreshSupporterStatus() {
        billingRepository.querySupporterStatus().fold(
            onSuccess = { status ->
                _supporterStatus.value = status
                Timber.tag("PremiumStatusManager").d("Refreshed supporter status from Play Store: $status")
            },
            onFailure = { e ->
                Timber.tag("PremiumStatusManager").w("Failed to refresh supporter status: ${e.message}")
            }
        )
    }
    
    /**
     * Restore purchases from Google Play
     */
    suspend fun restorePurchases(): PremiumStatus? {
        _loading.value = true
        
        try {
            // The returns inside the fold lambdas leave restorePurchases directly, and finally
            // still resets loading; callers get the status on success and null on failure or
            // exception.
            billingRepository.restorePurchases().fold(
                onSuccess = { status ->
                    _premiumStatus.value = status
                    premiumPreferences.setPremiumStatus(status)
                    premiumPreferences.setLastVerificationTime(System.currentTimeMillis())
                    Timber.tag("PremiumStatusManager").i("Purchases restored: $status")
                    return status
                },
                onFailure = { e ->
                    Timber.tag("PremiumStatusManager").w("Failed to restore: ${e.message}")
                    return null
                }
            )
        } catch (e: Exception) {
            Timber.tag("PremiumStatusManager").e(e, "Error restoring purchases")
            return null
        } finally {
            _loading.value = false
        }
    }
    
    /**
     * DEBUG ONLY: Forcefully set premium status
     * Nutze dies nur zum Testen, nicht in Produktion!
     */
    @Suppress("unused")
    fun debugForceStatus(status: PremiumStatus) {
        // Release builds only log a warning and leave state unchanged.
        if (BuildConfig.DEBUG) {
            _premiumStatus.value = status
            // Status auch persistieren
            managerScope.launch { premiumPreferences.setPremiumStatus(status) }
            Timber.tag("PremiumStatusManager").d("DEBUG: Forced status to $status")
        } else {
            Timber.tag("PremiumStatusManager").w("debugForceStatus called in release build - ignoring")
        }
    }
    
    // MARK: - Purchase Updates Observation
    
    /**
     * Beobachte Purchase-Updates von BillingRepository.
     * Reagiert auf neue Käufe.
     */
    private suspend fun observePurchaseUpdates() {
        // collect suspends for as long as the repository flow lives, so this coroutine stays
        // active after initialization ends.
        billingRepository.purchaseState.collect { state ->
            when (state) {
                is PurchaseState.Success -> {
                    Timber.tag("PremiumStatusManager").i("Purchase successful: ${state.productId}")
                    // A product id that maps to a supporter tier updates only the supporter flow;
                    // any id mapping to NONE is treated as a premium purchase and its status is
                    // stored.
                    val supporterStatus = SupporterStatus.fromProductId(state.productId)
                    if (supporterStatus != SupporterStatus.NONE) {
                        _supporterStatus.value = supporterStatus
                        Timber.tag("PremiumStatusManager").i("Supporter subscription activated: $supporterStatus")
                    } else {
                        _premiumStatus.value = state.status
                        premiumPreferences.setPremiumStatus(state.status)
                    }
                }
                is PurchaseState.Error -> {
                    Timber.tag("PremiumStatusManager").e("Purchase error: ${state.error.message}")
                }
                is PurchaseState.Cancelled -> {
                    Timber.tag("PremiumStatusManager").d("Purchase cancelled")
                }
                // Idle and Loading are ignored, so the loading flow here is never driven by the
                // repository's purchase state.
                PurchaseState.Idle, PurchaseState.Loading -> Unit
            }
        }
    }

    /**
     * IS_PAID_APP is a compile-time false, so initialize always takes the billing path.
     */
    companion object {
        // Paid-App-Variante mit allen Features freigeschaltet
        private const val IS_PAID_APP = false
    }
}
