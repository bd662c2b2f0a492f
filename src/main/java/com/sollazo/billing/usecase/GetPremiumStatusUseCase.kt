/*
 * Exposes the manager's premium status flow to callers through an injectable class whose operator
 * invoke lets an instance be called like a function.
 */
package com.sollazo.billing.usecase

import com.sollazo.billing.manager.PremiumStatusManager
import javax.inject.Inject

class GetPremiumStatusUseCase @Inject constructor(
    val premiumStatusManager: PremiumStatusManager
) {
    operator fun invoke() = premiumStatusManager.premiumStatusFlow
}
