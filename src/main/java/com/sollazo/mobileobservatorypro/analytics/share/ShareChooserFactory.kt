/*
 * Builds a share chooser Intent whose IntentSender sends a broadcast to ShareChosenReceiver when
 * the user picks a target. The share type and source are attached as extras under the same keys
 * the receiver reads back.
 */
package com.sollazo.mobileobservatorypro.analytics.share

import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.os.Build
import java.util.concurrent.atomic.AtomicInteger

object ShareChooserFactory {
    const val EXTRA_SHARE_TYPE = "extra_share_type"
    const val EXTRA_SHARE_SOURCE = "extra_share_source"

    /**
     * Shared by every call; getAndIncrement hands out 1, 2, 3 and so on atomically, so concurrent
     * callers get distinct codes.
     */
    val requestCounter = AtomicInteger(1)

    fun createChooser(
        context: Context,
        targetIntent: Intent?,
        title: String?,
        shareType: String?,
        shareSource: String,
    ): Intent {
        val callbackIntent = Intent(context, ShareChosenReceiver::class.java).apply {
            putExtra(EXTRA_SHARE_TYPE, shareType)
            putExtra(EXTRA_SHARE_SOURCE, shareSource)
        }
        // Each chooser gets its own request code so earlier callbacks are not overwritten
        val pendingIntent = PendingIntent.getBroadcast(
            context,
            requestCounter.getAndIncrement(),
            callbackIntent,
            (if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) PendingIntent.FLAG_MUTABLE else 0) or
                PendingIntent.FLAG_UPDATE_CURRENT,
        )

        return Intent.createChooser(targetIntent, title, pendingIntent.intentSender)
    }

}
