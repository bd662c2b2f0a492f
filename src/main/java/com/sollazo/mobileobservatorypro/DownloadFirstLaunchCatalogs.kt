/*
 * Runs first-launch catalog downloads through firstLaunchDownloadsUseCase and returns its Result.
 * A run that started and then succeeds triggers the catalogs-downloaded message on an IO
 * coroutine.
 */
package com.sollazo.mobileobservatorypro

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

suspend fun MobileObservatoryApplication.downloadFirstLaunchCatalogs(): Result<Unit> =
    run {
        var downloadsStarted = false
        firstLaunchDownloadsUseCase.downloadWith(
            object : FirstLaunchDownloadListener {
                override fun onStarted() {
                    downloadsStarted = true
                }

                override fun onCompleted(success: Boolean) {
                    // Emits only if onStarted fired first, and the flag is reset afterwards so a
                    // repeated onCompleted does not emit twice.
                    if (success && downloadsStarted) {
                        CoroutineScope(Dispatchers.IO).launch { emitCatalogsDownloadedMessage() }
                    }
                    downloadsStarted = false
                }
            }
        )
    }
