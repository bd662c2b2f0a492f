/*
 * Picks one of thirty two-argument callbacks using an integer fixed at construction, so one
 * Function2 class can serve many call sites. Most branches cast the two arguments to Composer and
 * Integer, forward them to a static member of a ComposableSingletons holder, and return that
 * member's result. Selector 18 instead takes two TimeStep values and returns Unit after a null
 * check. The selector is final, so an instance runs the same branch on every call.
 */
package unnamed;

import androidx.compose.runtime.Composer;

import com.sollazo.designsystem.component.ComposableSingletons$ArtificialSatellitePropertiesCardKt;
import com.sollazo.domain.model.TimeStep;
import com.sollazo.feature.apparentdiameters.presentation.ComposableSingletons$ApparentDiametersScreenKt;
import com.sollazo.feature.equipment.presentation.ComposableSingletons$AstroCalculatorsScreenKt;
import com.sollazo.feature.premium.presentation.components.ComposableSingletons$AnimatedCosmicBackgroundKt;
import com.sollazo.mobileobservatorypro.analytics.ComposableSingletons$AnalyticsConsentDialogKt;
import com.sollazo.mobileobservatorypro.feature.appfeedback.presentation.ComposableSingletons$AppFeedbackScreenKt;
import com.sollazo.mobileobservatorypro.feature.favoritelists.presentation.components.ComposableSingletons$AddToFavoriteListBottomSheetKt;
import com.sollazo.mobileobservatorypro.feature.observinglists.presentation.components.ComposableSingletons$AddToListBottomSheetKt;
import com.sollazo.mobileobservatorypro.presentation.compose.skyview.ComposableSingletons$ArtificialSatellitesSettingsDialogKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ComposableLambdaDispatcherA implements Function2 {
    /**
     * Branch selector. Values 0 to 28 each have their own case, and every other value, negatives
     * included, falls through to the default branch.
     */
    public final int i;

    /**
     * No range check is done here. A selector outside 0 to 29 is accepted and later runs the
     * default branch.
     */
    public ComposableLambdaDispatcherA(int i) {
        this.i = i;
    }

    /**
     * Function2 is used without type arguments, so both parameters arrive as Object and each
     * branch casts them. A wrong argument type throws ClassCastException at the cast, while a null
     * passes the cast unchanged.
     */
    @Override
    public final Object invoke(Object first, Object second) {
        // Holders occupy contiguous runs of selectors in the alphabetical order of their simple
        // names: 0–4, 5–9, 10, 11–12, 13–15, 16–18, 19, 20, then 21 onwards. A new holder member
        // belongs in its holder's run, and shifting numbers would change what existing instances
        // call.
        switch (i) {
            // Example: new ComposableLambdaDispatcherA(0).invoke(composer, 0) returns whatever
            // ComposableSingletons$AddToFavoriteListBottomSheetKt.d returns for that same composer
            // and 0.
            case 0: return ComposableSingletons$AddToFavoriteListBottomSheetKt.d((Composer) first, (Integer) second);
            case 1: return ComposableSingletons$AddToFavoriteListBottomSheetKt.c((Composer) first, (Integer) second);
            case 2: return ComposableSingletons$AddToFavoriteListBottomSheetKt.a((Composer) first, (Integer) second);
            case 3: return ComposableSingletons$AddToFavoriteListBottomSheetKt.e((Composer) first, (Integer) second);
            case 4: return ComposableSingletons$AddToFavoriteListBottomSheetKt.b((Composer) first, (Integer) second);
            case 5: return ComposableSingletons$AddToListBottomSheetKt.b((Composer) first, (Integer) second);
            case 6: return ComposableSingletons$AddToListBottomSheetKt.e((Composer) first, (Integer) second);
            case 7: return ComposableSingletons$AddToListBottomSheetKt.a((Composer) first, (Integer) second);
            case 8: return ComposableSingletons$AddToListBottomSheetKt.c((Composer) first, (Integer) second);
            case 9: return ComposableSingletons$AddToListBottomSheetKt.d((Composer) first, (Integer) second);
            case 10: return ComposableSingletons$AnalyticsConsentDialogKt.a((Composer) first, (Integer) second);
            case 11: return ComposableSingletons$AnimatedCosmicBackgroundKt.b((Composer) first, (Integer) second);
            case 12: return ComposableSingletons$AnimatedCosmicBackgroundKt.a((Composer) first, (Integer) second);
            case 13: return ComposableSingletons$AppFeedbackScreenKt.f((Composer) first, (Integer) second);
            case 14: return ComposableSingletons$AppFeedbackScreenKt.e((Composer) first, (Integer) second);
            case 15: return ComposableSingletons$AppFeedbackScreenKt.a((Composer) first, (Integer) second);
            case 16: return ComposableSingletons$ApparentDiametersScreenKt.b((Composer) first, (Integer) second);
            case 17: return ComposableSingletons$ApparentDiametersScreenKt.a((Composer) first, (Integer) second);
            // Selector 18 does not fit the Composer-plus-Integer shape of the other branches. Both
            // arguments must be TimeStep values or null, otherwise the casts throw.
            case 18: {TimeStep timeStep = (TimeStep) first;
                TimeStep it = (TimeStep) second;
                ComposableSingletons$ApparentDiametersScreenKt singleton = ComposableSingletons$ApparentDiametersScreenKt.a;
                // getClass throws NullPointerException when the first TimeStep is null. For a
                // non-null value the branch returns Unit without calling any holder member.
                timeStep.getClass();
                return Unit.INSTANCE;
            }
            case 19: return ComposableSingletons$ArtificialSatellitePropertiesCardKt.a((Composer) first, (Integer) second);
            case 20: return ComposableSingletons$ArtificialSatellitesSettingsDialogKt.a((Composer) first, (Integer) second);
            case 21: return ComposableSingletons$AstroCalculatorsScreenKt.h((Composer) first, (Integer) second);
            case 22: return ComposableSingletons$AstroCalculatorsScreenKt.y((Composer) first, (Integer) second);
            case 23: return ComposableSingletons$AstroCalculatorsScreenKt.z((Composer) first, (Integer) second);
            case 24: return ComposableSingletons$AstroCalculatorsScreenKt.m((Composer) first, (Integer) second);
            case 25: return ComposableSingletons$AstroCalculatorsScreenKt.u((Composer) first, (Integer) second);
            case 26: return ComposableSingletons$AstroCalculatorsScreenKt.a((Composer) first, (Integer) second);
            case 27: return ComposableSingletons$AstroCalculatorsScreenKt.x((Composer) first, (Integer) second);
            case 28: return ComposableSingletons$AstroCalculatorsScreenKt.b((Composer) first, (Integer) second);
            // Covers selector 29 and also every value outside 0 to 28, so an out-of-range selector
            // runs this AstroCalculatorsScreenKt member instead of throwing.
            default: return ComposableSingletons$AstroCalculatorsScreenKt.o((Composer) first, (Integer) second);
        }
    }
}
