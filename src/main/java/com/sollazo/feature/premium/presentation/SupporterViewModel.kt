/*
 * Exposes supporter subscription state to one screen and starts supporter purchases. A single
 * uiState flow merges supporter status, the product list, premium status, a local loading flag and
 * the billing repository's purchase state. It stays active for five seconds after its last
 * subscriber leaves. On creation the ViewModel starts supporter billing setup and watches purchase
 * state, turning successes into tier messages and errors into error messages. The screen reads
 * message and calls clearMessage after showing it.
 */
package com.sollazo.feature.premium.presentation

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.sollazo.billing.model.PurchaseProduct
import com.sollazo.billing.model.PurchaseState
import com.sollazo.billing.model.SupporterStatus
import com.sollazo.billing.manager.PremiumStatusManager
import com.sollazo.billing.usecase.GetPremiumStatusUseCase
import com.sollazo.billing.usecase.GetSupporterProductsUseCase
import com.sollazo.billing.usecase.GetSupporterStatusUseCase
import com.sollazo.billing.usecase.PurchasePremiumUseCase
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

/**
 * Supporter-specific ViewModel for managing supporter subscription state.
 */
@HiltViewModel
class SupporterViewModel
    /**
     * Only purchaseUseCase and premiumStatusManager are kept as fields; the other use cases are
     * read once while uiState is built.
     */
    @Inject
    constructor(
        getSupporterStatusUseCase: GetSupporterStatusUseCase,
        getSupporterProductsUseCase: GetSupporterProductsUseCase,
        getPremiumStatusUseCase: GetPremiumStatusUseCase,
        private val purchaseUseCase: PurchasePremiumUseCase,
        private val premiumStatusManager: PremiumStatusManager
    ) : ViewModel() {
        // Holds at most one pending message, so a newer message replaces one the screen has not
        // yet shown.
        private val _message = MutableStateFlow<SupporterMessage?>(null)

        /** Messages to show to user */
        val message: StateFlow<SupporterMessage?> = _message.asStateFlow()

        // Is true only while purchase() awaits the use case; uiState ORs it with
        // PurchaseState.Loading, so either source marks the screen as loading.
        private val loading = MutableStateFlow(false)

        /** Combined supporter state for the Supporter screen */
        val uiState: StateFlow<SupporterUiState> =
            combine(
                getSupporterStatusUseCase.premiumStatusManager.supporterStatusFlow,
                getSupporterProductsUseCase(),
                getPremiumStatusUseCase(),
                loading,
                purchaseUseCase.billingRepository.purchaseState
            ) { status, prods, premium, loading, purchaseState ->
                SupporterUiState(
                    supporterStatus = status,
                    products = prods,
                    premiumStatus = premium,
                    isLoading = loading || purchaseState == PurchaseState.Loading
                )
            }.stateIn(
                viewModelScope,
                SharingStarted.WhileSubscribed(5000),
                initialValue = SupporterUiState()
            )

        init {
            // The billing setup and the collector below are separate coroutines, so their order of
            // execution is not fixed.
            viewModelScope.launch {
                premiumStatusManager.initializeSupporterBilling()
            }

            viewModelScope.launch {
                // This collection lasts as long as viewModelScope, whether or not anything
                // subscribes to uiState.
                purchaseUseCase.billingRepository.purchaseState.collect { state ->
                    when (state) {
                        is PurchaseState.Success -> {
                            // Maps the purchased product id to a supporter tier.
                            val tier = SupporterStatus.fromProductId(state.productId)
                            // A success whose product maps to NONE produces no message, so a
                            // non-supporter purchase stays silent on this screen.
                            if (tier != SupporterStatus.NONE) {
                                Timber.tag("SupporterViewModel").i("Supporter subscription successful: ${state.productId}")
                                _message.value = SupporterMessage.SubscriptionSuccess(tier)
                            }
                        }
                        is PurchaseState.Error -> {
                            Timber.tag("SupporterViewModel").e("Supporter purchase error: ${state.error.message}")
                            // The error's message text is passed through unchanged.
                            _message.value = SupporterMessage.Error(state.error.message)
                        }
                        is PurchaseState.Cancelled -> {
                            // A cancellation is only logged; the user sees no message.
                            Timber.tag("SupporterViewModel").d("Supporter purchase cancelled")
                        }
                        else -> Unit
                    }
                }
            }
        }

        /**
         * Initiate a supporter purchase.
         */
        fun purchase(
            activity: Activity,
            product: PurchaseProduct
        ) {
            viewModelScope.launch {
                loading.value = true
                // The use case returns a Result instead of throwing for an ordinary failure, so
                // the outcome is checked below.
                val result = purchaseUseCase(activity, product)
                if (result.isFailure) {
                    // If the failure carries no message text, the fixed fallback "Purchase failed"
                    // is shown.
                    _message.value = SupporterMessage.Error(
                        result.exceptionOrNull()?.message ?: "Purchase failed"
                    )
                }
                // Clears the flag whether the call succeeded or failed. A success message comes
                // from the purchase-state collector, not from this method.
                loading.value = false
            }
        }

        /** Clears the message once the screen has shown it. */
        fun clearMessage() {
            _message.value = null
        }

        /** Opens the Play Store page where the user manages (or cancels) subscriptions. */
        fun openSubscriptionManagement(context: Context) {
            // FLAG_ACTIVITY_NEW_TASK is needed when the context is not an Activity, such as an
            // application context.
            context.startActivity(
                Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/account/subscriptions"))
                    .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            )
        }

        companion object
    }
