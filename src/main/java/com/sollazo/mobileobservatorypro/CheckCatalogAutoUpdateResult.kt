/*
 * Hands catalog auto-update checking to autoUpdateCatalogsUseCase, passing bypassForDebug through
 * and returning its AutoUpdateResult unchanged.
 */
package com.sollazo.mobileobservatorypro

import com.sollazo.mobileobservatorypro.domain.usecase.AutoUpdateResult

suspend fun MobileObservatoryApplication.checkCatalogAutoUpdateResult(
    bypassForDebug: Boolean
): AutoUpdateResult {
    return autoUpdateCatalogsUseCase.execute(bypassForDebug)
}
