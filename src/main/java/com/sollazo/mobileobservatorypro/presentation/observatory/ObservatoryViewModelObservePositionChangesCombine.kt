/*
 * Supplies combine's transform, pairing each position with its flag unchanged so collectors
 * receive them in that order.
 */
package com.sollazo.mobileobservatorypro.presentation.observatory

import com.sollazo.mobileobservatorypro.JDPosition

internal class ObservatoryViewModelObservePositionChangesCombine :
    suspend (JDPosition, Boolean) -> Pair<JDPosition, Boolean> {
    override suspend operator fun invoke(position: JDPosition, enabled: Boolean): Pair<JDPosition, Boolean> {
        return position.to(enabled)
    }
}
