/*
 * Builds a ShowMessage event from the localized catalogs_downloaded_toast string and emits it
 * through firstLaunchDownloadsEventManager.events.
 */
package com.sollazo.mobileobservatorypro

import com.sollazo.mobileobservatory.R
import com.sollazo.mobileobservatorypro.domain.usecase.FirstLaunchDownloadsEvent

internal suspend fun MobileObservatoryApplication.emitCatalogsDownloadedMessage() {
    firstLaunchDownloadsEventManager.events.emit(
        FirstLaunchDownloadsEvent.ShowMessage(
            getString(R.string.catalogs_downloaded_toast)
        )
    )
}
