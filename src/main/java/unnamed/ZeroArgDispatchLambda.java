/*
 * Runs one of many small zero-argument bodies picked by caseIndex. Cases 6 and 7 return values
 * from ObservatoriesSearchActivity, case 5 returns the result of SnapshotStateKt.e on
 * Boolean.FALSE, and case 15 returns a new OverscrollConfiguration. Cases 9 to 11 call
 * Timber.Forest's l with "BottomNav" and b with a navigation message. Every other index returns
 * Unit, after at most a static field read. Two switches are used, and any index the first does not
 * match falls through to the second.
 */
package unnamed;

import androidx.compose.foundation.OverscrollConfiguration;
import androidx.compose.foundation.OverscrollConfiguration_androidKt;
import androidx.compose.runtime.DynamicProvidableCompositionLocal;
import androidx.compose.runtime.SnapshotStateKt;

import com.sollazo.mobileobservatorypro.feature.objectlist.presentation.ObjectListScreenKt;
import com.sollazo.mobileobservatorypro.presentation.compose.planisphere.PlanisphereAtmosphereSettingsDialogKt;
import com.sollazo.mobileobservatorypro.presentation.compose.planisphere.PlanisphereDisplaySettingsDialogKt;
import com.sollazo.mobileobservatorypro.presentation.compose.planisphere.PlanisphereMilkyWaySettingsDialogKt;
import com.sollazo.mobileobservatorypro.search.ObservatoriesSearchActivity;
import com.sollazo.mobileobservatorypro.skyviewopengl.OpenGLArrow;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import timber.log.Timber;

/**
 * Dispatches the body of a zero-argument lambda selected by {@code caseIndex}.
 * Static field reads without further use only make sure the owning class is initialized.
 */
public final class ZeroArgDispatchLambda implements Function0 {

    public final int caseIndex;

    public ZeroArgDispatchLambda(int caseIndex) {
        this.caseIndex = caseIndex;
    }

    @Override
    public final Object invoke() {
        // Only cases that return something other than Unit sit in this switch; its default breaks
        // out so that all remaining indexes reach the second switch.
        switch (caseIndex) {
            case 6:
                return ObservatoriesSearchActivity.getLanguageTag();
            case 7:
                return ObservatoriesSearchActivity.getCountryCode();
            case 5: {
                List items = ObjectListScreenKt.items;
                return SnapshotStateKt.e(Boolean.FALSE); }
            default:
                break;
        }

        Unit unit = Unit.INSTANCE;
        // Every path through this switch returns the same Unit instance.
        switch (caseIndex) {
            case 13:
                // Case 13 has no return or break, so it falls through into case 12 and also
                // returns Unit.
                int ARROW_DEFAULT_FLAGS = OpenGLArrow.DEFAULT_FLAGS;
            case 12:
                return unit;

            case 14:
                return unit;

            // Cases 11, 10 and 9 make the same pair of calls and differ only in the message string
            // passed to b.
            case 11: {
                Timber.Forest forest = Timber.Forest;
                forest.l("BottomNav");
                forest.b("Navigate to Settings");
                return unit; }

            case 10: {
                Timber.Forest forest = Timber.Forest;
                forest.l("BottomNav");
                forest.b("Navigate to Search");
                return unit; }

            case 9: {
                Timber.Forest forest = Timber.Forest;
                forest.l("BottomNav");
                forest.b("Navigate to Events");
                return unit; }

            case 2: {
                List items = ObjectListScreenKt.items;
                return unit; }

            case 3: {
                List items = ObjectListScreenKt.items;
                return unit; }

            case 4: {
                List items = ObjectListScreenKt.items;
                return unit; }

            case 15: {
                DynamicProvidableCompositionLocal DEFAULT = OverscrollConfiguration_androidKt.LocalOverscrollConfiguration;
                // A new instance is built on each invocation, so no two callers share one.
                return new OverscrollConfiguration(0L, null, 3, null); }

            case 16: {
                int flags = PlanisphereAtmosphereSettingsDialogKt.DEFAULT_FLAGS;
                return unit; }

            case 17: {
                int flags = PlanisphereDisplaySettingsDialogKt.DEFAULT_FLAGS;
                return unit; }

            case 18: {
                int flags = PlanisphereMilkyWaySettingsDialogKt.DEFAULT_FLAGS;
                return unit; }

            // Reached by indexes 0, 1 and 8, by negative indexes and by any index above 18.
            default:
                return unit;
        }
    }
}
