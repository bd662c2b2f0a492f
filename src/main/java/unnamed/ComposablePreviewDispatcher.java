/*
 * Re-runs one of several Compose preview functions from design-system and feature modules, picked
 * by an integer fixed at construction. Each instance is a two-argument function taking a Composer
 * and a boxed Integer, so it can be handed to Compose as the block that redraws a preview. invoke
 * switches on screenId and either calls a module's restart helper with the raw change mask or
 * calls the preview directly with the mask run through updateChangedFlags. Every branch except
 * screenId 1 returns Unit.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import com.sollazo.designsystem.component.ObjectNamesCardKt;
import com.sollazo.designsystem.component.ObjectVisibilityCardKt;
import com.sollazo.designsystem.component.ObservationStatsCardKt;
import com.sollazo.designsystem.component.variablestar.ObservedLightCurveChartKt;
import com.sollazo.feature.menu.presentation.ObservatoryDashboardScreenKt;
import com.sollazo.mobileobservatorypro.feature.objectdetail.presentation.components.ObjectListMembershipCardKt;
import com.sollazo.mobileobservatorypro.feature.objectdetail.presentation.components.ObjectTimeSelectionDialogKt;
import com.sollazo.mobileobservatorypro.feature.objectlist.presentation.ObjectListScreenKt;
import com.sollazo.mobileobservatorypro.feature.observationlogs.presentation.ObservationLogsScreenKt;
import com.sollazo.mobileobservatorypro.feature.observationlogs.presentation.components.ObjectObservationsCardKt;
import com.sollazo.mobileobservatorypro.feature.observationlogs.presentation.components.ObservationLogCardKt;
import com.sollazo.mobileobservatorypro.feature.observationlogs.presentation.components.ObservationLogDetailBottomSheetKt;
import com.sollazo.mobileobservatorypro.feature.observinglists.presentation.ObservingListDetailScreenKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ComposablePreviewDispatcher implements Function2 {
    /**
     * Values 0 to 28 each have their own branch; any other value, including negatives, falls to
     * the default branch and shows the observing-list detail preview.
     */
    public final int screenId;
    /**
     * Change mask handed on unchanged to the restart helpers, or with bit 0 set and passed through
     * updateChangedFlags for the direct preview calls.
     */
    public final int changedFlags;

    /**
     * Arguments come mask first, then screen id, the reverse of field order; for example new
     * ComposablePreviewDispatcher(0, 5) recomposes ObjectNamesCardStarPreview with
     * updateChangedFlags(1).
     */
    public ComposablePreviewDispatcher(int changedFlags, int screenId) {
        this.screenId = screenId;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int i = this.screenId;
        Unit unit = Unit.INSTANCE;
        int i2 = this.changedFlags;
        Composer composer = (Composer) obj;
        // The Integer is never read for its value; each branch only dereferences it, so a null
        // throws NullPointerException before any preview runs.
        Integer num = (Integer) obj2;
        // screenId selects which preview is recomposed
        switch (i) {
            // Branches that call a restart helper pass the mask as received, so any flag
            // adjustment is left to that helper.
            case 0:
                num.getClass();
                ObjectListMembershipCardKt.restartPreview(composer, i2);
                return unit;
            // The only branch that hands the boxed Integer on and returns the helper's own result
            // instead of Unit.
            case 1:
                return ObjectListScreenKt.restartPreview(i2, composer, num);
            // Cases 2 to 5 and 15 to 16 call previews directly, so they set bit 0 of the mask here
            // to force the preview to run rather than be skipped.
            case 2:
                num.intValue();
                ObjectNamesCardKt.ObjectNamesCardGalaxyPreview(composer, RecomposeScopeImplKt.updateChangedFlags(i2 | 1));
                return unit;
            case 3:
                num.intValue();
                ObjectNamesCardKt.ObjectNamesCardSimplePreview(composer, RecomposeScopeImplKt.updateChangedFlags(i2 | 1));
                return unit;
            case 4:
                num.intValue();
                ObjectNamesCardKt.ObjectNamesCardPlanetPreview(composer, RecomposeScopeImplKt.updateChangedFlags(i2 | 1));
                return unit;
            case 5:
                num.intValue();
                ObjectNamesCardKt.ObjectNamesCardStarPreview(composer, RecomposeScopeImplKt.updateChangedFlags(i2 | 1));
                return unit;
            // Cases 6 to 8 pick the first, second or third preview of the observations card; the
            // later groups number their restart helpers the same way, in case order.
            case 6:
                num.getClass();
                ObjectObservationsCardKt.restartFirstPreview(composer, i2);
                return unit;
            case 7:
                num.getClass();
                ObjectObservationsCardKt.restartSecondPreview(composer, i2);
                return unit;
            case 8:
                num.getClass();
                ObjectObservationsCardKt.restartThirdPreview(composer, i2);
                return unit;
            case 9:
                num.getClass();
                ObjectTimeSelectionDialogKt.restartFirstPreview(composer, i2);
                return unit;
            case 10:
                num.getClass();
                ObjectTimeSelectionDialogKt.restartSecondPreview(composer, i2);
                return unit;
            case 11:
                num.getClass();
                ObjectTimeSelectionDialogKt.restartThirdPreview(composer, i2);
                return unit;
            case 12:
                num.getClass();
                ObjectTimeSelectionDialogKt.restartFourthPreview(composer, i2);
                return unit;
            case 13:
                num.getClass();
                ObjectTimeSelectionDialogKt.restartFifthPreview(composer, i2);
                return unit;
            case 14:
                num.getClass();
                ObjectTimeSelectionDialogKt.restartSixthPreview(composer, i2);
                return unit;
            case 15:
                num.intValue();
                ObjectVisibilityCardKt.ObjectVisibilityCardPreview(composer, RecomposeScopeImplKt.updateChangedFlags(i2 | 1));
                return unit;
            case 16:
                num.intValue();
                ObjectVisibilityCardKt.ObjectVisibilityCardWithContentPreview(composer, RecomposeScopeImplKt.updateChangedFlags(i2 | 1));
                return unit;
            case 17:
                num.getClass();
                ObservationLogCardKt.restartFirstPreview(composer, i2);
                return unit;
            case 18:
                num.getClass();
                ObservationLogCardKt.restartSecondPreview(composer, i2);
                return unit;
            case 19:
                num.getClass();
                ObservationLogDetailBottomSheetKt.restartPreview(composer, i2);
                return unit;
            case 20:
                num.getClass();
                ObservationLogsScreenKt.restartFirstPreview(composer, i2);
                return unit;
            case 21:
                num.getClass();
                ObservationLogsScreenKt.restartSecondPreview(composer, i2);
                return unit;
            case 22:
                num.getClass();
                ObservationStatsCardKt.restartFirstPreview(composer, i2);
                return unit;
            case 23:
                num.getClass();
                ObservationStatsCardKt.restartSecondPreview(composer, i2);
                return unit;
            case 24:
                num.getClass();
                ObservationStatsCardKt.restartThirdPreview(composer, i2);
                return unit;
            case 25:
                num.getClass();
                ObservatoryDashboardScreenKt.restartFirstPreview(composer, i2);
                return unit;
            case 26:
                num.getClass();
                ObservatoryDashboardScreenKt.restartSecondPreview(composer, i2);
                return unit;
            case 27:
                num.getClass();
                ObservatoryDashboardScreenKt.restartThirdPreview(composer, i2);
                return unit;
            case 28:
                num.getClass();
                ObservedLightCurveChartKt.restartPreview(composer, i2);
                return unit;
            // Catches 29 and every id outside 0 to 28, so an out-of-range id still draws a preview
            // instead of failing.
            default:
                num.getClass();
                ObservingListDetailScreenKt.restartPreview(composer, i2);
                return unit;
        }
    }
}
