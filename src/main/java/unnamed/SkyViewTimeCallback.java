/*
 * Bridges time controls to the two view models: index 0 takes a Float, index 1 an Integer, and any
 * other index a TimeAdjustment. The first two cancel and forget the sky view's manualTimeChangeJob
 * before delegating to the time control view model. The default instead queues the adjustment
 * through executeWithRendererBlocked on the sky view model.
 */
package unnamed;

import com.sollazo.domain.model.TimeAdjustment;
import com.sollazo.feature.skyview.SkyViewViewModel;
import com.sollazo.mobileobservatorypro.presentation.timecontrol.TimeControlViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import kotlinx.coroutines.Job;
import kotlinx.coroutines.JobSupport;

public final class SkyViewTimeCallback implements Function1 {
    public final int index;
    public final SkyViewViewModel skyViewModel;
    public final TimeControlViewModel timeControlViewModel;

    public SkyViewTimeCallback(SkyViewViewModel skyViewViewModel, TimeControlViewModel timeControlViewModel, int i) {
        this.index = i;
        this.skyViewModel           = skyViewViewModel;
        this.timeControlViewModel   = timeControlViewModel;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object value) {
        int i = this.index;
        Unit unit = Unit.INSTANCE;
        TimeControlViewModel timeControlViewModel = this.timeControlViewModel;
        SkyViewViewModel skyViewViewModel = this.skyViewModel;
        switch (i) {
            case 0: {
                float floatValue = ((Float) value).floatValue();
                // Cancel any pending manual time change first
                Job job = skyViewViewModel.manualTimeChangeJob;
                if (job != null) {
                    ((JobSupport) job).a(null);
                }
                // Clearing the field means a later call finds no job and skips the cancel;
                // startTimelapse runs only after this reset.
                skyViewViewModel.manualTimeChangeJob = null;
                timeControlViewModel.startTimelapse(floatValue);
                return unit;
            }
            case 1: {
                int intValue = ((Integer) value).intValue();
                // Same cancel-and-clear sequence as case 0, done before the timelapse button is
                // handled.
                Job job = skyViewViewModel.manualTimeChangeJob;
                if (job != null) {
                    ((JobSupport) job).a(null);
                }
                skyViewViewModel.manualTimeChangeJob = null;
                timeControlViewModel.handleTimelapseButton(intValue);
                return unit;
            }
            default: {
                TimeAdjustment timeAdjustment = (TimeAdjustment) value;
                // The adjustment is wrapped rather than applied directly: a DeferredAction
                // carrying selector 25, both view models and the adjustment is handed to
                // executeWithRendererBlocked.
                skyViewViewModel.executeWithRendererBlocked(new DeferredAction(25, timeControlViewModel, timeAdjustment, skyViewViewModel));
                return unit;
            }
        }
    }
}
