/*
 * Shows or hides the time control of the augmented sky view, with the stored action code choosing
 * the branch: show and start the time control, or hide, stop it and reset its time.
 */
package unnamed;

import com.sollazo.feature.augmented.AugmentedSkyViewViewModel;
import com.sollazo.mobileobservatorypro.presentation.timecontrol.TimeControlViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class SkyViewToggleAction implements Function0 {
    /**
     * Only 0 selects the show branch; every other value hides.
     */
    public final int action;
    public final AugmentedSkyViewViewModel skyViewModel;
    public final TimeControlViewModel timeControlViewModel;

    public SkyViewToggleAction(AugmentedSkyViewViewModel augmentedSkyViewViewModel, TimeControlViewModel timeControlViewModel, int i) {
        this.action = i;
        this.skyViewModel = augmentedSkyViewViewModel;
        this.timeControlViewModel = timeControlViewModel;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        Unit unit = Unit.INSTANCE;
        TimeControlViewModel timeControlViewModel = this.timeControlViewModel;
        AugmentedSkyViewViewModel augmentedSkyViewViewModel = this.skyViewModel;
        switch (this.action) {
            case 0:
                // In both branches the visibility flag is set before the time control model is
                // called.
                augmentedSkyViewViewModel.timeControlVisible.setValue(Boolean.TRUE);
                timeControlViewModel.startTimeControl();
                break;
            default:
                augmentedSkyViewViewModel.timeControlVisible.setValue(Boolean.FALSE);
                // Hiding does one step more than showing: after stopping, the time is also reset.
                timeControlViewModel.stopTimeControl();
                timeControlViewModel.resetTime();
                break;
        }
        // Returns Unit from both branches, as a Function0 used for a Kotlin () -> Unit callback
        // must.
        return unit;
    }
}
