/*
 * Routes a Function2 call to one of many static sky-related content functions, using an index
 * fixed at construction. Most indices treat the arguments as a Composer and an Integer change mask
 * and return the callee's result. Indices 7 and 11 instead expect two Doubles, check that they are
 * non-null, and return Unit without using them, so the class also serves as a no-op coordinate
 * callback. Index 29 and any value outside 0 to 28 reach the default branch.
 */
package unnamed;

import androidx.compose.runtime.Composer;

import com.sollazo.feature.location.presentation.ComposableSingletons$SkyQualityMapScreenKt;
import com.sollazo.feature.location.presentation.components.ComposableSingletons$SkyQualityMapLegendKt;
import com.sollazo.feature.location.presentation.components.ComposableSingletons$SkyQualitySummaryCardKt;
import com.sollazo.feature.skyview.presentation.components.ComposableSingletons$SkyViewInformationOverlayKt;
import com.sollazo.mobileobservatorypro.feature.observationlogs.presentation.components.ComposableSingletons$SkyConditionsSectionKt;
import com.sollazo.mobileobservatorypro.feature.search.presentation.components.ComposableSingletons$SkyAreaSearchFormKt;
import com.sollazo.mobileobservatorypro.feature.skyviewscenes.presentation.components.ComposableSingletons$SkyViewSceneCardKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class SkyComposableRouter implements Function2 {
    /**
     * Final and set once, so each instance keeps the same target for all calls; which argument
     * types are valid depends on it.
     */
    public final int index;

    public SkyComposableRouter(int index) {
        this.index = index;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object first, Object second) {
        int index = this.index;
        // Returned only by the two coordinate branches; the other branches return what the callee
        // returns.
        Unit unit = Unit.INSTANCE;
        // Indices group by owner: 0 to 2 sky area search form, 3 and 4 sky conditions, 5 and 6 map
        // legend, 7 to 11 map screen, 12 to 24 summary card, 25 and 26 information overlay, 27 and
        // above scene card.
        switch (index) {
            case 0:
                return ComposableSingletons$SkyAreaSearchFormKt.d((Composer) first, (Integer) second);
            case 1:
                return ComposableSingletons$SkyAreaSearchFormKt.e((Composer) first, (Integer) second);
            case 2:
                return ComposableSingletons$SkyAreaSearchFormKt.f((Composer) first, (Integer) second);
            case 3:
                // Index 3 calls b and index 4 calls a, so renumbering swaps the two sections.
                return ComposableSingletons$SkyConditionsSectionKt.b((Composer) first, (Integer) second);
            case 4:
                return ComposableSingletons$SkyConditionsSectionKt.a((Composer) first, (Integer) second);
            case 5:
                return ComposableSingletons$SkyQualityMapLegendKt.a((Composer) first, (Integer) second);
            case 6:
                return ComposableSingletons$SkyQualityMapLegendKt.b((Composer) first, (Integer) second);
            // The casts throw ClassCastException for non-Double arguments, and the getClass calls
            // throw NullPointerException for null ones; that is the only checking this branch
            // performs.
            case 7:
                // Coordinate callback that ignores its arguments
                ((Double) first).getClass();
                ((Double) second).getClass();
                ComposableSingletons$SkyQualityMapScreenKt composableSingletons$SkyQualityMapScreenKt = ComposableSingletons$SkyQualityMapScreenKt.INSTANCE;
                return unit;
            case 8:
                return ComposableSingletons$SkyQualityMapScreenKt.b((Composer) first, (Integer) second);
            case 9:
                return ComposableSingletons$SkyQualityMapScreenKt.a((Composer) first, (Integer) second);
            case 10:
                return ComposableSingletons$SkyQualityMapScreenKt.c((Composer) first, (Integer) second);
            // Behaves exactly like index 7; a caller must pass Doubles here, since a Composer
            // would fail the cast.
            case 11:
                ((Double) first).getClass();
                ((Double) second).getClass();
                ComposableSingletons$SkyQualityMapScreenKt composableSingletons$SkyQualityMapScreenKt5 = ComposableSingletons$SkyQualityMapScreenKt.INSTANCE;
                return unit;
            case 12:
                // Thirteen consecutive indices, 12 to 24, target the summary card functions in no
                // alphabetical order; index 14 calls i while index 15 calls c.
                return ComposableSingletons$SkyQualitySummaryCardKt.a((Composer) first, (Integer) second);
            case 13:
                return ComposableSingletons$SkyQualitySummaryCardKt.d((Composer) first, (Integer) second);
            case 14:
                return ComposableSingletons$SkyQualitySummaryCardKt.i((Composer) first, (Integer) second);
            case 15:
                return ComposableSingletons$SkyQualitySummaryCardKt.c((Composer) first, (Integer) second);
            case 16:
                return ComposableSingletons$SkyQualitySummaryCardKt.k((Composer) first, (Integer) second);
            case 17:
                return ComposableSingletons$SkyQualitySummaryCardKt.g((Composer) first, (Integer) second);
            case 18:
                return ComposableSingletons$SkyQualitySummaryCardKt.b((Composer) first, (Integer) second);
            case 19:
                return ComposableSingletons$SkyQualitySummaryCardKt.l((Composer) first, (Integer) second);
            case 20:
                return ComposableSingletons$SkyQualitySummaryCardKt.m((Composer) first, (Integer) second);
            case 21:
                return ComposableSingletons$SkyQualitySummaryCardKt.n((Composer) first, (Integer) second);
            case 22:
                return ComposableSingletons$SkyQualitySummaryCardKt.h((Composer) first, (Integer) second);
            case 23:
                return ComposableSingletons$SkyQualitySummaryCardKt.e((Composer) first, (Integer) second);
            case 24:
                return ComposableSingletons$SkyQualitySummaryCardKt.j((Composer) first, (Integer) second);
            case 25:
                return ComposableSingletons$SkyViewInformationOverlayKt.b((Composer) first, (Integer) second);
            case 26:
                return ComposableSingletons$SkyViewInformationOverlayKt.a((Composer) first, (Integer) second);
            case 27:
                return ComposableSingletons$SkyViewSceneCardKt.d((Composer) first, (Integer) second);
            case 28:
                return ComposableSingletons$SkyViewSceneCardKt.a((Composer) first, (Integer) second);
            // Also reached by negative or larger indices, which then show the scene card content
            // rather than failing.
            default:
                return ComposableSingletons$SkyViewSceneCardKt.c((Composer) first, (Integer) second);
        }
    }
}
