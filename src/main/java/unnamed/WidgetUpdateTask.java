/*
 * Refreshes a batch of app widgets of one type and then completes an asynchronous broadcast.
 * widgetType picks the widget class whose Companion handles each id in appWidgetIds, one after
 * another in array order. Each branch calls pendingResult.finish in a finally block, so the
 * broadcast is completed after the loop whether it returns normally or throws.
 */
package unnamed;

import android.appwidget.AppWidgetManager;
import android.content.BroadcastReceiver;
import android.content.Context;

import com.sollazo.mobileobservatorypro.CelestialObjectListWidget;
import com.sollazo.mobileobservatorypro.EventsWidget;
import com.sollazo.mobileobservatorypro.RiseSetSolarsystemWidget;
import com.sollazo.mobileobservatorypro.RiseSetWidget;
import com.sollazo.mobileobservatorypro.RiseSetWidgetSmall;

public final class WidgetUpdateTask implements Runnable {
    /**
     * 0 selects CelestialObjectListWidget, 1 EventsWidget, 2 RiseSetSolarsystemWidget and 3
     * RiseSetWidget; any other value, including a negative one, uses RiseSetWidgetSmall.
     */
    public final int widgetType;
    public final int[] appWidgetIds;
    public final Context context;
    public final AppWidgetManager appWidgetManager;
    /**
     * Every run ends by calling finish on this object, so one task instance should be run only
     * once per broadcast.
     */
    public final BroadcastReceiver.PendingResult pendingResult;

    public WidgetUpdateTask(int[] appWidgetIds, Context context, AppWidgetManager appWidgetManager, BroadcastReceiver.PendingResult pendingResult, int widgetType) {
        this.widgetType = widgetType;
        this.appWidgetIds = appWidgetIds;
        this.context = context;
        this.appWidgetManager = appWidgetManager;
        this.pendingResult = pendingResult;
    }

    @Override
    public final void run() {
        int type = this.widgetType;
        BroadcastReceiver.PendingResult pendingResult = this.pendingResult;
        AppWidgetManager appWidgetManager = this.appWidgetManager;
        Context context = this.context;
        int[] appWidgetIds = this.appWidgetIds;
        switch (type) {
            case 0:
                CelestialObjectListWidget.Companion companion = CelestialObjectListWidget.Companion;
                try {
                    // An empty array skips the loop and still finishes the broadcast. If one
                    // update throws, the later ids are skipped, finish still runs, and the
                    // exception propagates out of run.
                    for (int appWidgetId : appWidgetIds) {
                        CelestialObjectListWidget.Companion.getClass();
                        CelestialObjectListWidget.Companion.refreshWidget(context, appWidgetManager, appWidgetId);
                    }
                    return;
                } finally {
                    // Finishing in finally keeps a failed update from leaving the broadcast open.
                    // It must come after the loop, because once finish is called the platform
                    // treats the receiver as done.
                    pendingResult.finish();
                }
            case 1:
                EventsWidget.Companion companion2 = EventsWidget.Companion;
                try {
                    for (int appWidgetId : appWidgetIds) {
                        EventsWidget.Companion.getClass();
                        // Events widgets are refreshed through loadLocationAndUpdate, one id at a
                        // time, rather than through a settings-based update.
                        EventsWidget.Companion.loadLocationAndUpdate(context, appWidgetManager, appWidgetId);
                    }
                    return;
                } finally {
                    pendingResult.finish();
                }
            case 2:
                RiseSetSolarsystemWidget.Companion companion3 = RiseSetSolarsystemWidget.Companion;
                try {
                    for (int appWidgetId : appWidgetIds) {
                        RiseSetSolarsystemWidget.Companion.getClass();
                        // Ids 2 and 3 and the default branch all use updateWidgetFromSettings and
                        // differ only in which Companion handles the call.
                        RiseSetSolarsystemWidget.Companion.updateWidgetFromSettings(context, appWidgetManager, appWidgetId);
                    }
                    return;
                } finally {
                    pendingResult.finish();
                }
            case 3:
                RiseSetWidget.Companion companion4 = RiseSetWidget.Companion;
                try {
                    for (int appWidgetId : appWidgetIds) {
                        RiseSetWidget.Companion.getClass();
                        // Each id is updated with the same context and AppWidgetManager captured
                        // at construction.
                        RiseSetWidget.Companion.updateWidgetFromSettings(context, appWidgetManager, appWidgetId);
                    }
                    return;
                } finally {
                    pendingResult.finish();
                }
            default:
                RiseSetWidgetSmall.Companion companion5 = RiseSetWidgetSmall.Companion;
                try {
                    for (int appWidgetId : appWidgetIds) {
                        RiseSetWidgetSmall.Companion.getClass();
                        RiseSetWidgetSmall.Companion.updateWidgetFromSettings(context, appWidgetManager, appWidgetId);
                    }
                    return;
                } finally {
                    pendingResult.finish();
                }
        }
    }
}
