/*
 * Gives the widget settings screen one Function0 type whose functionId, fixed at construction,
 * picks which static WidgetSettingsComposeActivity handler runs on the held activity. The
 * handler's result is returned as is.
 */
package unnamed;

import com.sollazo.mobileobservatorypro.feature.widgetsettings.presentation.WidgetSettingsComposeActivity;

import kotlin.jvm.functions.Function0;

// Shared callback for the widget settings screen; functionId selects the action.
public final class WidgetSettingsSupplier implements Function0 {
    public final int functionId;
    public final WidgetSettingsComposeActivity activity;

    public WidgetSettingsSupplier(WidgetSettingsComposeActivity widgetSettingsComposeActivity, int i) {
        this.functionId = i;
        this.activity = widgetSettingsComposeActivity;
    }

    @Override
    public final Object invoke() {
        // IDs 0 to 3 map to the four named handlers in order. Any ID outside 0 to 3, negative ones
        // included, falls to onResetRequested.
        switch (this.functionId) {
            case 0:
                return WidgetSettingsComposeActivity.onDismissPremiumDialog(this.activity);
            case 1:
                return WidgetSettingsComposeActivity.onUpgradeClick(this.activity);
            case 2:
                return WidgetSettingsComposeActivity.onCancelClick(this.activity);
            case 3:
                return WidgetSettingsComposeActivity.onApplyClick(this.activity);
            default:
                return WidgetSettingsComposeActivity.onResetRequested(this.activity);
        }
    }
}
