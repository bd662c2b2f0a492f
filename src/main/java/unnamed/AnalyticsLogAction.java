package unnamed;

import android.content.Context;

import com.sollazo.mobileobservatorypro.analytics.AnalyticsManager;
import com.sollazo.mobileobservatorypro.navigation.MobileObservatoryAppKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Opens the feedback hub from a given source.
 * Each instance passes its context, analytics manager and the source identified by the given string,
 * then returns Unit to fulfill a Function0 contract.
 */
public final class AnalyticsLogAction implements Function0 {
    /**
     * Only 0 selects the app feedback screen source. Every other value, including negatives,
     * selects the about version tab.
     */
    public final int index;
    public final Context context;
    public final AnalyticsManager analyticsManager;

    /**
     * The index comes last in the parameter list, after the two captured values.
     */
    public AnalyticsLogAction(Context context, AnalyticsManager analyticsManager, int index) {
        this.index = index;
        this.context = context;
        this.analyticsManager = analyticsManager;
    }

    @Override
    public final Object invoke() {
        switch (index) {
            case 0:
                // The source string is passed unchanged as the third argument to the feedback hub
                // call.
                MobileObservatoryAppKt.access$openFeedbackHub(context, analyticsManager, "app_feedback_screen");
                break;
            default:
                MobileObservatoryAppKt.access$openFeedbackHub(context, analyticsManager, "about_version_tab");
                break;
        }
        return Unit.INSTANCE;
    }
}
