/*
 * Callback whose invoke reads the INSTANCE field of one of eight Compose singleton holders, chosen
 * by a fixed index, and returns Unit. Reading a static field makes the JVM initialize that holder
 * class on first access. The value read is discarded, so a call does nothing beyond triggering
 * that initialization. Indices map to holders in contiguous ranges, and any index above 28 or
 * below 0 falls to the default branch.
 */
package unnamed;

import com.sollazo.designsystem.component.ComposableSingletons$LocationFetchFailedDialogKt;
import com.sollazo.designsystem.component.ComposableSingletons$LocationPermissionDialogKt;
import com.sollazo.feature.location.presentation.ComposableSingletons$LocationMapPickerScreenKt;
import com.sollazo.feature.location.presentation.ComposableSingletons$LocationScreenKt;
import com.sollazo.mobileobservatorypro.feature.observationlogs.presentation.components.ComposableSingletons$LocationPickerBottomSheetKt;
import com.sollazo.mobileobservatorypro.feature.widgetsettings.presentation.components.ComposableSingletons$LocationSearchButtonsKt;
import com.sollazo.mobileobservatorypro.presentation.compose.skyview.ComposableSingletons$ImportSceneBottomSheetKt;
import com.sollazo.mobileobservatorypro.presentation.location.ComposableSingletons$LocationPickerScreenKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ComposableSingletonAccessor3 implements Function0 {
    /**
     * Final and set once, so a given instance always touches the same holder; for example, 9
     * reaches the LocationMapPickerScreen holder and 27 the LocationSearchButtons holder.
     */
    public final int caseIndex;

    public ComposableSingletonAccessor3(int i) {
        this.caseIndex = i;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // The Unit result is fetched once up front because every branch, default included, returns
        // it and nothing else.
        int i = this.caseIndex;
        Unit unit = Unit.INSTANCE;
        switch (i) {
            // Indices 0 to 5 all read the ImportSceneBottomSheet holder, so any of them gives the
            // same result for the caller.
            case 0: {
                ComposableSingletons$ImportSceneBottomSheetKt singletons = ComposableSingletons$ImportSceneBottomSheetKt.INSTANCE;
                return unit;
            }
            case 1: {
                ComposableSingletons$ImportSceneBottomSheetKt singletons = ComposableSingletons$ImportSceneBottomSheetKt.INSTANCE;
                return unit;
            }
            case 2: {
                ComposableSingletons$ImportSceneBottomSheetKt singletons = ComposableSingletons$ImportSceneBottomSheetKt.INSTANCE;
                return unit;
            }
            case 3: {
                ComposableSingletons$ImportSceneBottomSheetKt singletons = ComposableSingletons$ImportSceneBottomSheetKt.INSTANCE;
                return unit;
            }
            case 4: {
                ComposableSingletons$ImportSceneBottomSheetKt singletons = ComposableSingletons$ImportSceneBottomSheetKt.INSTANCE;
                return unit;
            }
            case 5: {
                ComposableSingletons$ImportSceneBottomSheetKt singletons = ComposableSingletons$ImportSceneBottomSheetKt.INSTANCE;
                return unit;
            }
            // 6 and 7 read the LocationFetchFailedDialog holder from the design-system component
            // package.
            case 6: {
                ComposableSingletons$LocationFetchFailedDialogKt singletons = ComposableSingletons$LocationFetchFailedDialogKt.INSTANCE;
                return unit;
            }
            case 7: {
                ComposableSingletons$LocationFetchFailedDialogKt singletons = ComposableSingletons$LocationFetchFailedDialogKt.INSTANCE;
                return unit;
            }
            // The widest range, twelve indices from 8 through 19, all reads the
            // LocationMapPickerScreen holder.
            case 8: {
                ComposableSingletons$LocationMapPickerScreenKt singletons = ComposableSingletons$LocationMapPickerScreenKt.INSTANCE;
                return unit;
            }
            case 9: {
                ComposableSingletons$LocationMapPickerScreenKt singletons = ComposableSingletons$LocationMapPickerScreenKt.INSTANCE;
                return unit;
            }
            case 10: {
                ComposableSingletons$LocationMapPickerScreenKt singletons = ComposableSingletons$LocationMapPickerScreenKt.INSTANCE;
                return unit;
            }
            case 11: {
                ComposableSingletons$LocationMapPickerScreenKt singletons = ComposableSingletons$LocationMapPickerScreenKt.INSTANCE;
                return unit;
            }
            case 12: {
                ComposableSingletons$LocationMapPickerScreenKt singletons = ComposableSingletons$LocationMapPickerScreenKt.INSTANCE;
                return unit;
            }
            case 13: {
                ComposableSingletons$LocationMapPickerScreenKt singletons = ComposableSingletons$LocationMapPickerScreenKt.INSTANCE;
                return unit;
            }
            case 14: {
                ComposableSingletons$LocationMapPickerScreenKt singletons = ComposableSingletons$LocationMapPickerScreenKt.INSTANCE;
                return unit;
            }
            case 15: {
                ComposableSingletons$LocationMapPickerScreenKt singletons = ComposableSingletons$LocationMapPickerScreenKt.INSTANCE;
                return unit;
            }
            case 16: {
                ComposableSingletons$LocationMapPickerScreenKt singletons = ComposableSingletons$LocationMapPickerScreenKt.INSTANCE;
                return unit;
            }
            case 17: {
                ComposableSingletons$LocationMapPickerScreenKt singletons = ComposableSingletons$LocationMapPickerScreenKt.INSTANCE;
                return unit;
            }
            case 18: {
                ComposableSingletons$LocationMapPickerScreenKt singletons = ComposableSingletons$LocationMapPickerScreenKt.INSTANCE;
                return unit;
            }
            case 19: {
                ComposableSingletons$LocationMapPickerScreenKt singletons = ComposableSingletons$LocationMapPickerScreenKt.INSTANCE;
                return unit;
            }
            // 20 and 21 read the LocationPermissionDialog holder from the design-system component
            // package.
            case 20: {
                ComposableSingletons$LocationPermissionDialogKt singletons = ComposableSingletons$LocationPermissionDialogKt.INSTANCE;
                return unit;
            }
            case 21: {
                ComposableSingletons$LocationPermissionDialogKt singletons = ComposableSingletons$LocationPermissionDialogKt.INSTANCE;
                return unit;
            }
            // 22 and 23 read the LocationPickerBottomSheet holder from the observation-logs
            // components package.
            case 22: {
                ComposableSingletons$LocationPickerBottomSheetKt singletons = ComposableSingletons$LocationPickerBottomSheetKt.INSTANCE;
                return unit;
            }
            case 23: {
                ComposableSingletons$LocationPickerBottomSheetKt singletons = ComposableSingletons$LocationPickerBottomSheetKt.INSTANCE;
                return unit;
            }
            // 24 is the only index for the LocationPickerScreen holder in the presentation
            // location package, which is a different class from the LocationMapPickerScreen holder
            // of cases 8 to 19.
            case 24: {
                ComposableSingletons$LocationPickerScreenKt singletons = ComposableSingletons$LocationPickerScreenKt.INSTANCE;
                return unit;
            }
            // 25 and 26 read the LocationScreen holder in the feature location presentation
            // package.
            case 25: {
                ComposableSingletons$LocationScreenKt singletons = ComposableSingletons$LocationScreenKt.INSTANCE;
                return unit;
            }
            case 26: {
                ComposableSingletons$LocationScreenKt singletons = ComposableSingletons$LocationScreenKt.INSTANCE;
                return unit;
            }
            // 27 and 28 read the LocationSearchButtons holder, the same one the default branch
            // reads.
            case 27: {
                ComposableSingletons$LocationSearchButtonsKt singletons = ComposableSingletons$LocationSearchButtonsKt.INSTANCE;
                return unit;
            }
            case 28: {
                ComposableSingletons$LocationSearchButtonsKt singletons = ComposableSingletons$LocationSearchButtonsKt.INSTANCE;
                return unit;
            }
            // Catches 29 and any other unmatched value, negative ones included, so invoke never
            // throws for an unexpected index; for example, -1 or 100 behaves exactly like 27.
            default: {
                ComposableSingletons$LocationSearchButtonsKt singletons = ComposableSingletons$LocationSearchButtonsKt.INSTANCE;
                return unit;
            }
        }
    }
}
