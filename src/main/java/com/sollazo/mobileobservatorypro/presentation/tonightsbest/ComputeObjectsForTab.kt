package com.sollazo.mobileobservatorypro.presentation.tonightsbest

/**
 * Computes the object list for a single tab.
 * loadObjectsForTab() runs it on the Default dispatcher to keep the main thread free
 * during astronomy computations.
 */
internal suspend fun TonightsBestViewModel.computeObjectsForTab(
    position: com.sollazo.mobileobservatorypro.DatePosition,
    tab: TonightsBestTab
): List<TonightsBestObjectUiModel> {
    // buildTonightsBestObjects takes the tab first and the position second, the reverse of this
    // signature.
    return buildTonightsBestObjects(
        tab,
        position
    )
}
