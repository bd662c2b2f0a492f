/*
 * Declares an injectable class that holds a PremiumStatusManager as a public property.
 */
package com.sollazo.billing.usecase

import com.sollazo.billing.manager.PremiumStatusManager
import javax.inject.Inject

class RestorePurchasesUseCase @Inject constructor(
    val premiumStatusManager: PremiumStatusManager
)
