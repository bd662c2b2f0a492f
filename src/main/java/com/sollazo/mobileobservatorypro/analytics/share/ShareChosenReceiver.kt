/*
 * Receives the chooser callback set up by ShareChooserFactory and logs which app the user picked
 * as one analytics event, together with the share type and source extras. AnalyticsManager is
 * fetched through a Hilt entry point on each broadcast rather than injected into a field.
 */
package com.sollazo.mobileobservatorypro.analytics.share

import android.content.BroadcastReceiver
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Parcelable
import com.sollazo.mobileobservatorypro.analytics.AnalyticsManager
import dagger.hilt.EntryPoint
import dagger.hilt.InstallIn
import dagger.hilt.android.EntryPointAccessors
import dagger.hilt.components.SingletonComponent
import timber.log.Timber

class ShareChosenReceiver : BroadcastReceiver() {
    /**
     * Lets onReceive pull AnalyticsManager from the application's singleton component without
     * field injection.
     */
    @EntryPoint
    @InstallIn(SingletonComponent::class)
    interface ShareChosenReceiverEntryPoint {
        fun analyticsManager(): AnalyticsManager
    }

    override fun onReceive(context: Context, intent: Intent) {
        // From TIRAMISU on, the typed getter is used. Older versions use the deprecated untyped
        // getter, and the safe cast turns a value of another type into null, which then takes the
        // early return below.
        val chosenComponent: ComponentName? = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            intent.getParcelableExtra(Intent.EXTRA_CHOSEN_COMPONENT, ComponentName::class.java)
        } else {
            @Suppress("DEPRECATION")
            intent.getParcelableExtra<Parcelable>(Intent.EXTRA_CHOSEN_COMPONENT) as? ComponentName
        }

        // Without a chosen component there is no target to report, so no analytics event is sent.
        if (chosenComponent == null) {
            Timber.tag(TAG)
            Timber.w("Share chooser callback arrived without chosen component")
            return
        }

        // Missing extras are reported as "unknown" instead of dropping the event.
        val shareType = intent.getStringExtra(ShareChooserFactory.EXTRA_SHARE_TYPE) ?: "unknown"
        val shareSource = intent.getStringExtra(ShareChooserFactory.EXTRA_SHARE_SOURCE) ?: "unknown"
        val analyticsManager = EntryPointAccessors
            .fromApplication(context, ShareChosenReceiverEntryPoint::class.java)
            .analyticsManager()

        // Each accepted callback produces one share_target_selected event, carrying the target's
        // package and class names.
        analyticsManager.logEvent(
            "share_target_selected",
            mapOf(
                "share_type" to shareType,
                "share_source" to shareSource,
                "share_target_package" to chosenComponent.packageName,
                "share_target_class" to chosenComponent.className,
            ),
        )
    }

    companion object {
        private const val TAG = "ShareChosenReceiver"
    }

}
