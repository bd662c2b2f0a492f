/*
 * Builds a zero-argument callback whose behaviour is picked once, by an integer given at
 * construction. Each call reads the shared static INSTANCE of one of several ComposableSingletons
 * holder classes and returns Kotlin's Unit. Consecutive integers are grouped so that several
 * values point at the same holder. Any value outside 0 to 28, negative or larger, runs the default
 * branch. Nothing is stored between calls and invoke takes no input, so repeated calls on one
 * object behave the same way, apart from first-access class initialisation.
 */
package unnamed;

import com.sollazo.feature.planisphere.presentation.ComposableSingletons$PlanisphereObjectPopupKt;
import com.sollazo.feature.planisphere.presentation.ComposableSingletons$PlanisphereScreenKt;
import com.sollazo.mobileobservatorypro.feature.observinglists.presentation.ComposableSingletons$ObservingListsScreenKt;
import com.sollazo.mobileobservatorypro.feature.observinglists.presentation.ComposableSingletons$ObservingPlanGeneratorScreenKt;
import com.sollazo.mobileobservatorypro.presentation.compose.planisphere.ComposableSingletons$PlanisphereConstellationSettingsDialogKt;
import com.sollazo.mobileobservatorypro.presentation.compose.planisphere.ComposableSingletons$PlanisphereSatelliteSettingsDialogKt;
import com.sollazo.mobileobservatorypro.presentation.compose.planisphere.ComposableSingletons$PlanisphereSettingsBottomSheetKt;
import com.sollazo.mobileobservatorypro.presentation.offscreentest.ComposableSingletons$OffscreenRenderTestScreenKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Implements the raw Function0 type, so callers see invoke as returning Object; every branch below
 * returns the same Unit.INSTANCE.
 */
public final class ComposableSingletonAccessor2 implements Function0 {
    /**
     * Branch selector, set only in the constructor and final, so one instance keeps a single
     * behaviour for its whole life. It is never range-checked: 29 and -1 both reach the default
     * branch.
     */
    public final int variant;

    /**
     * Accepts any int without validation; the switch in invoke is what decides how out-of-range
     * values are handled.
     */
    public ComposableSingletonAccessor2(int i) {
        this.variant = i;
    }

    @Override
    public final Object invoke() {
        // Fetched once before the switch so every branch can return the same object without
        // repeating the lookup.
        Unit unit = Unit.INSTANCE;
        // Values map to holders in runs: 0 to 5 ObservingListsScreenKt, 6 and 7
        // ObservingPlanGeneratorScreenKt, 8 to 10 OffscreenRenderTestScreenKt, 11
        // PlanisphereConstellationSettingsDialogKt, 12 to 25 PlanisphereObjectPopupKt, 26
        // PlanisphereSatelliteSettingsDialogKt, 27 PlanisphereScreenKt, and 28 plus default
        // PlanisphereSettingsBottomSheetKt.
        switch (this.variant) {
            case 0: {
                // Reading a static field makes the JVM initialise its class on first access. The
                // first call that touches a holder can therefore run that holder's static
                // initialiser, while later calls only read the already-set field.
                ComposableSingletons$ObservingListsScreenKt singletons = ComposableSingletons$ObservingListsScreenKt.INSTANCE;
                return unit;
            }
            case 1: {
                // Cases 1 to 5 repeat case 0 exactly, so any value from 0 to 5 gives the same
                // result.
                ComposableSingletons$ObservingListsScreenKt singletons = ComposableSingletons$ObservingListsScreenKt.INSTANCE;
                return unit;
            }
            case 2: {
                ComposableSingletons$ObservingListsScreenKt singletons = ComposableSingletons$ObservingListsScreenKt.INSTANCE;
                return unit;
            }
            case 3: {
                ComposableSingletons$ObservingListsScreenKt singletons = ComposableSingletons$ObservingListsScreenKt.INSTANCE;
                return unit;
            }
            case 4: {
                ComposableSingletons$ObservingListsScreenKt singletons = ComposableSingletons$ObservingListsScreenKt.INSTANCE;
                return unit;
            }
            case 5: {
                ComposableSingletons$ObservingListsScreenKt singletons = ComposableSingletons$ObservingListsScreenKt.INSTANCE;
                return unit;
            }
            case 6: {
                // Variants 6 and 7 are the only ones that touch this holder; both read it and
                // return Unit.
                ComposableSingletons$ObservingPlanGeneratorScreenKt singletons = ComposableSingletons$ObservingPlanGeneratorScreenKt.INSTANCE;
                return unit;
            }
            case 7: {
                ComposableSingletons$ObservingPlanGeneratorScreenKt singletons = ComposableSingletons$ObservingPlanGeneratorScreenKt.INSTANCE;
                return unit;
            }
            case 8: {
                // Worked trace: new ComposableSingletonAccessor2(9).invoke() skips cases 0 to 8,
                // enters case 9, reads OffscreenRenderTestScreenKt.INSTANCE, then returns Unit.
                // Values 8 and 10 do the same.
                ComposableSingletons$OffscreenRenderTestScreenKt singletons = ComposableSingletons$OffscreenRenderTestScreenKt.INSTANCE;
                return unit;
            }
            case 9: {
                ComposableSingletons$OffscreenRenderTestScreenKt singletons = ComposableSingletons$OffscreenRenderTestScreenKt.INSTANCE;
                return unit;
            }
            case 10: {
                ComposableSingletons$OffscreenRenderTestScreenKt singletons = ComposableSingletons$OffscreenRenderTestScreenKt.INSTANCE;
                return unit;
            }
            case 11: {
                // Variant 11 is the only value that reaches this holder class.
                ComposableSingletons$PlanisphereConstellationSettingsDialogKt singletons = ComposableSingletons$PlanisphereConstellationSettingsDialogKt.INSTANCE;
                return unit;
            }
            case 12: {
                // Fourteen consecutive values, 12 through 25, all read this same holder, so
                // changing a variant inside that range does not change behaviour.
                ComposableSingletons$PlanisphereObjectPopupKt singletons = ComposableSingletons$PlanisphereObjectPopupKt.INSTANCE;
                return unit;
            }
            case 13: {
                ComposableSingletons$PlanisphereObjectPopupKt singletons = ComposableSingletons$PlanisphereObjectPopupKt.INSTANCE;
                return unit;
            }
            case 14: {
                ComposableSingletons$PlanisphereObjectPopupKt singletons = ComposableSingletons$PlanisphereObjectPopupKt.INSTANCE;
                return unit;
            }
            case 15: {
                ComposableSingletons$PlanisphereObjectPopupKt singletons = ComposableSingletons$PlanisphereObjectPopupKt.INSTANCE;
                return unit;
            }
            case 16: {
                ComposableSingletons$PlanisphereObjectPopupKt singletons = ComposableSingletons$PlanisphereObjectPopupKt.INSTANCE;
                return unit;
            }
            case 17: {
                ComposableSingletons$PlanisphereObjectPopupKt singletons = ComposableSingletons$PlanisphereObjectPopupKt.INSTANCE;
                return unit;
            }
            case 18: {
                ComposableSingletons$PlanisphereObjectPopupKt singletons = ComposableSingletons$PlanisphereObjectPopupKt.INSTANCE;
                return unit;
            }
            case 19: {
                ComposableSingletons$PlanisphereObjectPopupKt singletons = ComposableSingletons$PlanisphereObjectPopupKt.INSTANCE;
                return unit;
            }
            case 20: {
                ComposableSingletons$PlanisphereObjectPopupKt singletons = ComposableSingletons$PlanisphereObjectPopupKt.INSTANCE;
                return unit;
            }
            case 21: {
                ComposableSingletons$PlanisphereObjectPopupKt singletons = ComposableSingletons$PlanisphereObjectPopupKt.INSTANCE;
                return unit;
            }
            case 22: {
                ComposableSingletons$PlanisphereObjectPopupKt singletons = ComposableSingletons$PlanisphereObjectPopupKt.INSTANCE;
                return unit;
            }
            case 23: {
                ComposableSingletons$PlanisphereObjectPopupKt singletons = ComposableSingletons$PlanisphereObjectPopupKt.INSTANCE;
                return unit;
            }
            case 24: {
                ComposableSingletons$PlanisphereObjectPopupKt singletons = ComposableSingletons$PlanisphereObjectPopupKt.INSTANCE;
                return unit;
            }
            case 25: {
                ComposableSingletons$PlanisphereObjectPopupKt singletons = ComposableSingletons$PlanisphereObjectPopupKt.INSTANCE;
                return unit;
            }
            case 26: {
                // Single-value entry: only variant 26 reads this holder.
                ComposableSingletons$PlanisphereSatelliteSettingsDialogKt singletons = ComposableSingletons$PlanisphereSatelliteSettingsDialogKt.INSTANCE;
                return unit;
            }
            case 27: {
                // Single-value entry: only variant 27 reads this holder.
                ComposableSingletons$PlanisphereScreenKt singletons = ComposableSingletons$PlanisphereScreenKt.INSTANCE;
                return unit;
            }
            case 28: {
                // Variant 28 reads the same holder as the default branch, so 28 and an unlisted
                // value such as 100 behave identically.
                ComposableSingletons$PlanisphereSettingsBottomSheetKt singletons = ComposableSingletons$PlanisphereSettingsBottomSheetKt.INSTANCE;
                return unit;
            }
            default: {
                // Catches every int not matched above, including negatives. Adding a new case
                // above this one changes what that value does, because it no longer falls through
                // to here.
                ComposableSingletons$PlanisphereSettingsBottomSheetKt singletons = ComposableSingletons$PlanisphereSettingsBottomSheetKt.INSTANCE;
                return unit;
            }
        }
    }
}
