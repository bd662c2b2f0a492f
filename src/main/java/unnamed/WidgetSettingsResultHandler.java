/*
 * Implements both an activity-result callback and a task-failure callback, and forwards each one
 * to a static handler on the widget settings activity it was built with.
 */
package unnamed;

import androidx.activity.result.ActivityResultCallback;

import com.google.android.gms.tasks.OnFailureListener;
import com.sollazo.mobileobservatorypro.feature.widgetsettings.presentation.WidgetSettingsComposeActivity;

import java.util.Map;

public final class WidgetSettingsResultHandler implements ActivityResultCallback, OnFailureListener {
    public final WidgetSettingsComposeActivity activity;

    @Override
    public final void onActivityResult(Object result) {
        // The result is cast to Map, so any other result type throws ClassCastException here.
        WidgetSettingsComposeActivity.onPermissionResult(this.activity, (Map) result);
    }

    @Override
    public void onFailure(Exception e) {
        WidgetSettingsComposeActivity.handleFailure(this.activity, e);
    }

    public WidgetSettingsResultHandler(WidgetSettingsComposeActivity widgetSettingsComposeActivity) {
        this.activity = widgetSettingsComposeActivity;
    }
}
