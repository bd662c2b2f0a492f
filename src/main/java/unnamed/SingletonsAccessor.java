/*
 * Serves as a no-argument callback that reads the INSTANCE field of one ComposableSingletons
 * class, picked by its index, and returns Unit. The index is fixed at construction and selects
 * among nine singleton classes in contiguous ranges. The value read is held in a local and never
 * used, so the only effect of a call is the class access itself. Every branch returns the same
 * Unit, so a caller cannot tell from the result which class was touched.
 */
package unnamed;

import com.sollazo.feature.apparentdiameters.presentation.ComposableSingletons$ApparentDiametersScreenKt;
import com.sollazo.feature.augmented.presentation.settings.ComposableSingletons$AugmentedSettingsBottomSheetKt;
import com.sollazo.feature.augmented.presentation.settings.ComposableSingletons$AugmentedSettingsMenuKt;
import com.sollazo.feature.equipment.presentation.ComposableSingletons$AstroCalculatorsScreenKt;
import com.sollazo.feature.settings.presentation.backup.ComposableSingletons$BackupOptionsBottomSheetKt;
import com.sollazo.feature.settings.presentation.backup.ComposableSingletons$BackupProgressDialogKt;
import com.sollazo.feature.telescope.presentation.control.ComposableSingletons$BetaFeedbackBottomSheetKt;
import com.sollazo.mobileobservatorypro.analytics.ComposableSingletons$AnalyticsConsentDialogKt;
import com.sollazo.mobileobservatorypro.feature.appfeedback.presentation.ComposableSingletons$AppFeedbackScreenKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class SingletonsAccessor implements Function0 {
    /**
     * Ranges: 0 is analytics consent dialog; 1 to 3 app feedback screen; 4 to 8 apparent diameters
     * screen; 9 to 18 astro calculators screen; 19 and 20 augmented settings bottom sheet; 21
     * augmented settings menu; 22 backup options bottom sheet; 23 to 28 backup progress dialog.
     * Anything else, including 29 and negatives, selects the beta feedback bottom sheet.
     */
    public final int index;

    public SingletonsAccessor(int i) {
        this.index = i;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // One Unit is returned from every branch, so the result carries no information about the
        // index.
        Unit unit = Unit.INSTANCE;
        // Reading INSTANCE makes sure the singleton class is initialized.
        switch (this.index) {
            case 0: {
                // Only index 0 reaches the analytics consent dialog singletons.
                ComposableSingletons$AnalyticsConsentDialogKt singletons = ComposableSingletons$AnalyticsConsentDialogKt.INSTANCE;
                return unit;
            }
            case 1: {
                // Indices 1, 2 and 3 all read the app feedback screen singletons. A class is
                // initialized at most once, so after the first access the repeats only read the
                // already set field.
                ComposableSingletons$AppFeedbackScreenKt singletons = ComposableSingletons$AppFeedbackScreenKt.INSTANCE;
                return unit;
            }
            case 2: {
                ComposableSingletons$AppFeedbackScreenKt singletons = ComposableSingletons$AppFeedbackScreenKt.INSTANCE;
                return unit;
            }
            case 3: {
                ComposableSingletons$AppFeedbackScreenKt singletons = ComposableSingletons$AppFeedbackScreenKt.INSTANCE;
                return unit;
            }
            case 4: {
                // Indices 4 to 8 share the apparent diameters screen singletons.
                ComposableSingletons$ApparentDiametersScreenKt singletons = ComposableSingletons$ApparentDiametersScreenKt.INSTANCE;
                return unit;
            }
            case 5: {
                ComposableSingletons$ApparentDiametersScreenKt singletons = ComposableSingletons$ApparentDiametersScreenKt.INSTANCE;
                return unit;
            }
            case 6: {
                ComposableSingletons$ApparentDiametersScreenKt singletons = ComposableSingletons$ApparentDiametersScreenKt.INSTANCE;
                return unit;
            }
            case 7: {
                ComposableSingletons$ApparentDiametersScreenKt singletons = ComposableSingletons$ApparentDiametersScreenKt.INSTANCE;
                return unit;
            }
            case 8: {
                ComposableSingletons$ApparentDiametersScreenKt singletons = ComposableSingletons$ApparentDiametersScreenKt.INSTANCE;
                return unit;
            }
            case 9: {
                // Indices 9 to 18, ten in all, read the astro calculators screen singletons.
                ComposableSingletons$AstroCalculatorsScreenKt singletons = ComposableSingletons$AstroCalculatorsScreenKt.INSTANCE;
                return unit;
            }
            case 10: {
                ComposableSingletons$AstroCalculatorsScreenKt singletons = ComposableSingletons$AstroCalculatorsScreenKt.INSTANCE;
                return unit;
            }
            case 11: {
                ComposableSingletons$AstroCalculatorsScreenKt singletons = ComposableSingletons$AstroCalculatorsScreenKt.INSTANCE;
                return unit;
            }
            case 12: {
                ComposableSingletons$AstroCalculatorsScreenKt singletons = ComposableSingletons$AstroCalculatorsScreenKt.INSTANCE;
                return unit;
            }
            case 13: {
                ComposableSingletons$AstroCalculatorsScreenKt singletons = ComposableSingletons$AstroCalculatorsScreenKt.INSTANCE;
                return unit;
            }
            case 14: {
                // The local has a different name here, but the read and the return match the
                // neighbouring cases.
                ComposableSingletons$AstroCalculatorsScreenKt astroCalculatorsScreenKt = ComposableSingletons$AstroCalculatorsScreenKt.INSTANCE;
                return unit;
            }
            case 15: {
                ComposableSingletons$AstroCalculatorsScreenKt singletons = ComposableSingletons$AstroCalculatorsScreenKt.INSTANCE;
                return unit;
            }
            case 16: {
                ComposableSingletons$AstroCalculatorsScreenKt singletons = ComposableSingletons$AstroCalculatorsScreenKt.INSTANCE;
                return unit;
            }
            case 17: {
                ComposableSingletons$AstroCalculatorsScreenKt singletons = ComposableSingletons$AstroCalculatorsScreenKt.INSTANCE;
                return unit;
            }
            case 18: {
                ComposableSingletons$AstroCalculatorsScreenKt singletons = ComposableSingletons$AstroCalculatorsScreenKt.INSTANCE;
                return unit;
            }
            case 19: {
                // 19 and 20 both map to the augmented settings bottom sheet singletons.
                ComposableSingletons$AugmentedSettingsBottomSheetKt singletons = ComposableSingletons$AugmentedSettingsBottomSheetKt.INSTANCE;
                return unit;
            }
            case 20: {
                ComposableSingletons$AugmentedSettingsBottomSheetKt singletons = ComposableSingletons$AugmentedSettingsBottomSheetKt.INSTANCE;
                return unit;
            }
            case 21: {
                // 21 is the sole index for the augmented settings menu singletons, as 22 is for
                // the backup options sheet.
                ComposableSingletons$AugmentedSettingsMenuKt singletons = ComposableSingletons$AugmentedSettingsMenuKt.INSTANCE;
                return unit;
            }
            case 22: {
                ComposableSingletons$BackupOptionsBottomSheetKt singletons = ComposableSingletons$BackupOptionsBottomSheetKt.INSTANCE;
                return unit;
            }
            case 23: {
                // Indices 23 to 28 share the backup progress dialog singletons.
                ComposableSingletons$BackupProgressDialogKt singletons = ComposableSingletons$BackupProgressDialogKt.INSTANCE;
                return unit;
            }
            case 24: {
                ComposableSingletons$BackupProgressDialogKt singletons = ComposableSingletons$BackupProgressDialogKt.INSTANCE;
                return unit;
            }
            case 25: {
                ComposableSingletons$BackupProgressDialogKt singletons = ComposableSingletons$BackupProgressDialogKt.INSTANCE;
                return unit;
            }
            case 26: {
                ComposableSingletons$BackupProgressDialogKt singletons = ComposableSingletons$BackupProgressDialogKt.INSTANCE;
                return unit;
            }
            case 27: {
                ComposableSingletons$BackupProgressDialogKt singletons = ComposableSingletons$BackupProgressDialogKt.INSTANCE;
                return unit;
            }
            case 28: {
                ComposableSingletons$BackupProgressDialogKt singletons = ComposableSingletons$BackupProgressDialogKt.INSTANCE;
                return unit;
            }
            default: {
                // The default catches 29 and every value outside 0 to 28. An out-of-range index
                // therefore touches the beta feedback sheet singletons rather than failing.
                ComposableSingletons$BetaFeedbackBottomSheetKt singletons = ComposableSingletons$BetaFeedbackBottomSheetKt.INSTANCE;
                return unit;
            }
        }
    }
}
