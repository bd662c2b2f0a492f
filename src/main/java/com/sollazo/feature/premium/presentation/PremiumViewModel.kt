/*
 * Builds the premium screen's state and its one-shot messages. Five flows are combined into one
 * PremiumUiState, and loading shows if either the local flag or the billing repository's Loading
 * state is set. purchase and restorePurchases set the loading flag around their calls. A collector
 * started in init turns purchase outcomes from the repository into messages, using the product
 * that purchase last stored. A message stays until clearMessage sets it back to null.
 */
package com.sollazo.feature.premium.presentation

import android.app.Activity
import android.content.SharedPreferences
import androidx.core.content.edit
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.sollazo.billing.campaign.SolarEclipse2026Campaign
import com.sollazo.billing.manager.PremiumStatusManager
import com.sollazo.billing.model.PurchaseProduct
import com.sollazo.billing.model.PurchaseState
import com.sollazo.billing.usecase.GetPremiumStatusUseCase
import com.sollazo.billing.usecase.GetProductsUseCase
import com.sollazo.billing.usecase.PurchasePremiumUseCase
import com.sollazo.billing.usecase.RestorePurchasesUseCase
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import timber.log.Timber

@HiltViewModel
class PremiumViewModel @Inject constructor(
    premiumStatusManager: PremiumStatusManager,
    getPremiumStatusUseCase: GetPremiumStatusUseCase,
    getProductsUseCase: GetProductsUseCase,
    private val purchasePremiumUseCase: PurchasePremiumUseCase,
    private val restorePurchasesUseCase: RestorePurchasesUseCase,
    private val preferences: SharedPreferences,
) : ViewModel() {

    /**
     * Set only by purchase and restorePurchases, and ORed with the repository's Loading state, so
     * a false here does not hide an ongoing billing flow.
     */
    private val _loadingState = MutableStateFlow(false)
    /**
     * Read from preferences at construction, so a dismissal made by an earlier instance still
     * hides the notice.
     */
    private val _legacyNoticeDismissed = MutableStateFlow(
        preferences.getBoolean(KEY_LEGACY_PRO_NOTICE_DISMISSED, false)
    )
    /**
     * Holds at most one pending message, so a new one overwrites any the UI has not yet consumed.
     */
    private val _messages = MutableStateFlow<PremiumMessage?>(null)

    val messages: StateFlow<PremiumMessage?> = _messages.asStateFlow()

    /**
     * Never cleared, so a later Error or Cancelled emission still carries the last product passed
     * to purchase.
     */
    private var selectedProduct: PurchaseProduct? = null

    /**
     * combine emits only after each of the five flows has emitted once, so until then subscribers
     * see the default PremiumUiState. WhileSubscribed(5000) keeps the upstream running for five
     * seconds after the last subscriber leaves. The campaign check and feature list are
     * re-evaluated on every emission.
     */
    val uiState: StateFlow<PremiumUiState> = combine(
        getPremiumStatusUseCase(),
        getProductsUseCase(),
        _loadingState,
        purchasePremiumUseCase.billingRepository.purchaseState,
        _legacyNoticeDismissed,
    ) { status, products, isLoading, purchaseState, legacyNoticeDismissed ->
        PremiumUiState(
            premiumStatus = status,
            products = products,
            isLoading = isLoading || purchaseState is PurchaseState.Loading,
            isPremium = status.isPremium,
            features = com.sollazo.billing.model.PremiumFeature.getAll(),
            showLegacyProNotice = !legacyNoticeDismissed,
            isSolarEclipseCampaignActive = SolarEclipse2026Campaign.isCampaignActive(),
        )
    }.stateIn(
        scope = viewModelScope,
        started = SharingStarted.WhileSubscribed(5000),
        initialValue = PremiumUiState()
    )

    init {
        // Observe purchase state changes
        viewModelScope.launch {
            // Runs for the whole life of the ViewModel, whether or not anything observes uiState.
            purchasePremiumUseCase.billingRepository.purchaseState.collect { state ->
                when (state) {
                    is PurchaseState.Success -> {
                        Timber.tag(TAG).i("Purchase successful: ${state.productId}")
                        _messages.value = PremiumMessage.PurchaseSuccess(
                            status = state.status,
                            productId = state.productId,
                            product = selectedProduct.takeIf { it?.productId == state.productId },
                        )
                    }

                    is PurchaseState.Error -> {
                        Timber.tag(TAG).e("Purchase error: ${state.error.message}")
                        _messages.value = PremiumMessage.Error(
                            message = state.error.message,
                            product = selectedProduct,
                        )
                    }

                    is PurchaseState.Cancelled -> {
                        Timber.tag(TAG).d("Purchase cancelled")
                        _messages.value = PremiumMessage.Cancelled(product = selectedProduct)
                    }

                    else -> {}
                }
            }
        }
    }

    fun purchase(activity: Activity, product: PurchaseProduct) {
        // Stored before the coroutine starts, so the init collector can attach it to any outcome
        // that follows.
        selectedProduct = product
        viewModelScope.launch {
            _loadingState.value = true

            val result = purchasePremiumUseCase(activity, product)

            // Only a failed result from the call is reported here. A successful purchase sends its
            // message through the purchaseState collector.
            result.onFailure { error ->
                _messages.value = PremiumMessage.Error(error.message ?: "Purchase failed", product = product)
            }

            // Cleared once the call returns; isLoading can stay true while the repository still
            // reports Loading.
            _loadingState.value = false
        }
    }

    fun restorePurchases() {
        viewModelScope.launch {
            _loadingState.value = true

            // Calls the manager held by the use case directly, and runCatching turns any thrown
            // exception into the failure branch below.
            val result = runCatching { restorePurchasesUseCase.premiumStatusManager.restorePurchases() }

            when {
                result.isSuccess -> {
                    // A restore that finds no premium purchase is reported as NoPurchasesFound
                    // rather than as success.
                    val restored = result.getOrNull()
                    _messages.value = if (restored != null && restored.isPremium) {
                        PremiumMessage.RestoreSuccess(restored)
                    } else {
                        PremiumMessage.NoPurchasesFound
                    }
                }

                else -> {
                    // Unlike purchase errors, restore errors carry no product.
                    _messages.value =
                        PremiumMessage.Error(result.exceptionOrNull()?.message ?: "Restore failed")
                }
            }

            _loadingState.value = false
        }
    }

    fun dismissLegacyProBanner() {
        // Persisted first so the dismissal survives a new instance; the flow update then makes
        // uiState hide the notice.
        preferences.edit {
            putBoolean(KEY_LEGACY_PRO_NOTICE_DISMISSED, true)
        }
        _legacyNoticeDismissed.value = true
    }

    /**
     * Clears the message flow after it has been consumed.
     */
    fun clearMessage() {
        _messages.value = null
    }

    companion object {
        private const val TAG = "PremiumViewModel"
        private const val KEY_LEGACY_PRO_NOTICE_DISMISSED = "premium_legacy_pro_notice_dismissed"
    }
}
