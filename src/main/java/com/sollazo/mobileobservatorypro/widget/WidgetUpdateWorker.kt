/*
 * Refreshes the app's home screen widgets in the background by sending the standard widget update
 * broadcast to each provider that has placed instances. schedulePeriodicUpdates enqueues this
 * worker as a single named periodic job. cancelPeriodicUpdates cancels that job only when no
 * listed provider has any widgets left; otherwise it schedules the job again.
 */
package com.sollazo.mobileobservatorypro.widget

import android.appwidget.AppWidgetManager
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import androidx.work.CoroutineWorker
import androidx.work.ExistingPeriodicWorkPolicy
import androidx.work.PeriodicWorkRequestBuilder
import androidx.work.WorkManager
import androidx.work.WorkerParameters
import com.sollazo.mobileobservatorypro.CelestialCalendarWidget
import com.sollazo.mobileobservatorypro.CelestialObjectListWidget
import com.sollazo.mobileobservatorypro.CelestialObjectRiseSetWidget
import com.sollazo.mobileobservatorypro.EventsWidget
import com.sollazo.mobileobservatorypro.RiseSetSolarsystemWidget
import com.sollazo.mobileobservatorypro.RiseSetWidget
import com.sollazo.mobileobservatorypro.RiseSetWidgetSmall
import com.sollazo.mobileobservatorypro.TwilightWidget
import timber.log.Timber
import java.util.concurrent.TimeUnit

class WidgetUpdateWorker(
    context: Context,
    workerParams: WorkerParameters
) : CoroutineWorker(context, workerParams) {

    /**
     * Providers with no placed widgets are skipped. The result is success even when no provider
     * has any widgets.
     */
    override suspend fun doWork(): Result {
        Timber.d("WidgetUpdateWorker: triggering widget updates")

        // This list matches the one in cancelPeriodicUpdates, and the two must be kept in step. A
        // provider missing from the other list is either never refreshed or never keeps the job
        // alive.
        val widgetClasses = listOf(
            RiseSetWidget::class.java,
            RiseSetWidgetSmall::class.java,
            RiseSetSolarsystemWidget::class.java,
            EventsWidget::class.java,
            CelestialObjectListWidget::class.java,
            TwilightWidget::class.java,
            CelestialCalendarWidget::class.java,
            CelestialObjectRiseSetWidget::class.java
        )

        val ctx = applicationContext
        val widgetManager = AppWidgetManager.getInstance(ctx)

        for (widgetClass in widgetClasses) {
            val provider = ComponentName(ctx, widgetClass)
            val appWidgetIds = widgetManager.getAppWidgetIds(provider)
            if (appWidgetIds.isEmpty()) continue

            // Setting the component limits the broadcast to this provider. Putting all its ids in
            // one extra lets a single broadcast cover every instance of that provider.
            val updateIntent = Intent(AppWidgetManager.ACTION_APPWIDGET_UPDATE)
            updateIntent.component = provider
            updateIntent.putExtra(
                AppWidgetManager.EXTRA_APPWIDGET_IDS,
                appWidgetIds
            )
            ctx.sendBroadcast(updateIntent)
            Timber.d("WidgetUpdateWorker: updated ${widgetClass.simpleName} (${appWidgetIds.size} instances)")
        }

        // Returning success on every run means WorkManager never retries a run and simply waits
        // for the next period.
        return Result.Success()
    }

    companion object {
        private const val UNIQUE_WORK_NAME = "widget_periodic_update"
        /**
         * This is above WorkManager's 15 minute minimum for periodic work.
         */
        private const val INTERVAL_MINUTES = 30L

        fun schedulePeriodicUpdates(context: Context) {
            val request = PeriodicWorkRequestBuilder<WidgetUpdateWorker>(
                INTERVAL_MINUTES, TimeUnit.MINUTES
            ).build()

            // With KEEP, a request with this name that is already enqueued stays in place and the
            // new one is dropped. Repeated calls therefore do not restart the 30 minute interval.
            WorkManager.getInstance(context)
                .enqueueUniquePeriodicWork(
                    UNIQUE_WORK_NAME,
                    ExistingPeriodicWorkPolicy.KEEP,
                    request
                )
            Timber.d("WidgetUpdateWorker: scheduled periodic updates")
        }

        /**
         * Example: the last RiseSetWidget is removed while one TwilightWidget remains. hasWidgets
         * is then true, so this calls schedulePeriodicUpdates, and under KEEP the existing job is
         * left unchanged.
         */
        fun cancelPeriodicUpdates(context: Context) {
            val widgetManager = AppWidgetManager.getInstance(context)
            val widgetClasses = listOf(
                RiseSetWidget::class.java,
                RiseSetWidgetSmall::class.java,
                RiseSetSolarsystemWidget::class.java,
                EventsWidget::class.java,
                CelestialObjectListWidget::class.java,
                TwilightWidget::class.java,
                CelestialCalendarWidget::class.java,
                CelestialObjectRiseSetWidget::class.java
            )

            // any stops at the first provider that reports at least one widget id.
            val hasWidgets = widgetClasses.any { clazz ->
                val provider = ComponentName(context, clazz)
                widgetManager.getAppWidgetIds(provider).isNotEmpty()
            }

            if (!hasWidgets) {
                WorkManager.getInstance(context)
                    .cancelUniqueWork(UNIQUE_WORK_NAME)
                Timber.d("WidgetUpdateWorker: cancelled periodic updates")
            } else {
                schedulePeriodicUpdates(context)
            }
        }
    }
}
