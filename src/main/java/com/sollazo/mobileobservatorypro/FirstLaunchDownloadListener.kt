/*
 * Logs every download progress report and, on the first report only, launches
 * checkFirstLaunchDownloadsResult in the application's scope.
 */
package com.sollazo.mobileobservatorypro

import kotlin.jvm.internal.Ref

import kotlinx.coroutines.launch

import timber.log.Timber

class FirstLaunchDownloadListener(
    private val downloadStarted: Ref.BooleanRef,
    private val application: MobileObservatoryApplication,
) : Function4<String?, Int, Int, String?, Unit> {
    override fun invoke(message: String?, progress: Int, total: Int, status: String?) {
        Timber.tag("FirstLaunchDownloads").d("📦 Download progress: $message ($progress/$total) - $status")
        // The flag is shared by reference, so once it is set every later report, through this
        // listener or another holding the same ref, skips the launch.
        if (!downloadStarted.element) {
            downloadStarted.element = true
            application.applicationScope.launch {
                checkFirstLaunchDownloadsResult(application)
            }
        }
    }
}
