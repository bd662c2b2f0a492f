/*
 * Routes a Composer call to one of two static composable entry points on
 * WidgetSettingsComposeActivity, passing the stored activity along: kind 0 selects composeContent
 * and any other kind selects composeRoot.
 */
package unnamed;

import androidx.compose.runtime.Composer;

import com.sollazo.mobileobservatorypro.feature.widgetsettings.presentation.WidgetSettingsComposeActivity;

import kotlin.jvm.functions.Function2;

public final class WidgetSettingsContentLambda implements Function2 {
    public final int kind;
    /**
     * The activity that every call is forwarded with.
     */
    public final WidgetSettingsComposeActivity activity;

    public WidgetSettingsContentLambda(WidgetSettingsComposeActivity widgetSettingsComposeActivity, int i) {
        this.kind = i;
        this.activity = widgetSettingsComposeActivity;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        int i = this.kind;
        WidgetSettingsComposeActivity widgetSettingsComposeActivity = this.activity;
        Composer composer = (Composer) obj;
        // The int is unboxed here, so a null second argument throws NullPointerException before
        // either entry point runs.
        int intValue = ((Integer) obj2).intValue();
        switch (i) {
            case 0:
                return WidgetSettingsComposeActivity.composeContent(widgetSettingsComposeActivity, composer, intValue);
            default:
                return WidgetSettingsComposeActivity.composeRoot(widgetSettingsComposeActivity, composer, intValue);
        }
    }
}
