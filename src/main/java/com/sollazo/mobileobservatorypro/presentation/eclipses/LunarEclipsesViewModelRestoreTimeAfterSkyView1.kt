package com.sollazo.mobileobservatorypro.presentation.eclipses

import kotlinx.coroutines.delay
import timber.log.Timber

internal class LunarEclipsesViewModelRestoreTimeAfterSkyView1(
    private val viewModel: LunarEclipsesViewModel
) {
    suspend fun invoke() {
        // The flag stays set for 100 ms before being cleared.
        delay(100)
        viewModel.isRestoringFromSkyView = false
        Timber.tag("LunarEclipsesViewModel").d("State restoration complete, flag cleared")
    }
}
