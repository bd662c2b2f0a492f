/*
 * Implements five zero-argument actions that link the sky view model and the time control model,
 * picked by kind. Kind 0 runs the reset-to-now action through executeWithRendererBlocked. Kind 1
 * starts the time-controls guided tour or shows a tooltip. Kinds 2 and 3 bracket a slider drag: 2
 * raises the renderer-blocked flag and 3 lowers it and requests a commit. Kind 4 resets to now and
 * requests a commit with 0, where kind 3 passes 60.
 */
package unnamed;

import com.sollazo.designsystem.component.GuidedTourState;
import com.sollazo.feature.skyview.SkyViewTourKind;
import com.sollazo.feature.skyview.SkyViewViewModel;
import com.sollazo.mobileobservatorypro.presentation.timecontrol.TimeControlViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import kotlinx.coroutines.Job;
import kotlinx.coroutines.JobSupport;
import kotlinx.coroutines.flow.MutableStateFlow;

import timber.log.Timber;

public final class SkyViewTimeSliderAction implements Function0 {
    public final int kind;
    public final TimeControlViewModel timeControlViewModel;
    public final SkyViewViewModel skyViewModel;

    public SkyViewTimeSliderAction(SkyViewViewModel skyViewViewModel, TimeControlViewModel timeControlViewModel, int kind) {
        this.kind = kind;
        this.skyViewModel = skyViewViewModel;
        this.timeControlViewModel = timeControlViewModel;
    }

    /**
     * Fixes kind 4, so this constructor always builds the reset-to-now action that kind 0 wraps.
     */
    public SkyViewTimeSliderAction(TimeControlViewModel timeControlViewModel, SkyViewViewModel skyViewViewModel) {
        this.kind = 4;
        this.timeControlViewModel = timeControlViewModel;
        this.skyViewModel = skyViewViewModel;
    }

    @Override
    public final Object invoke() {
        final SkyViewViewModel skyViewModel = this.skyViewModel;
        final TimeControlViewModel timeControlViewModel = this.timeControlViewModel;
        switch (this.kind) {
            case 0:
                // The reset runs as a new kind-4 action handed to executeWithRendererBlocked
                // rather than inline, so it runs through that method.
                skyViewModel.executeWithRendererBlocked(new SkyViewTimeSliderAction(timeControlViewModel, skyViewModel));
                return Unit.INSTANCE;
            case 1:
                MutableStateFlow mutableStateFlow = skyViewModel.mutableTourState;
                // The tour starts only when the completion flag is false (a missing key counts as
                // false) and no tour is currently visible. On first use the tour shows, and after
                // completion or while another tour is visible the tooltip is shown instead.
                if (!skyViewModel.sharedPreferences.getBoolean("v4_skyview_time_tour_completed", false)
                        && !((GuidedTourState) mutableStateFlow.getValue()).isVisible) {
                    // The tour kind is written before the visible state is published, so the
                    // TIME_CONTROLS kind is already in place when the loop below sets isVisible.
                    skyViewModel.mutableTourKind.setValue(SkyViewTourKind.TIME_CONTROLS);
                    // Retry until the visible tour state is published atomically.
                    Object current;
                    do {
                        current = mutableStateFlow.getValue();
                        GuidedTourState tourState = (GuidedTourState) current;
                    } while (!mutableStateFlow.compareAndSet(current, new GuidedTourState(true, 0, 2)));
                } else {
                    timeControlViewModel.showFirstTimeTooltip();
                }
                return Unit.INSTANCE;
            case 2:
                Job job = skyViewModel.rendererBlockJob;
                if (job != null) {
                    ((JobSupport) job).a(null);
                }
                // The field is nulled after the call so that a later drag end does not act on this
                // job again.
                skyViewModel.rendererBlockJob = null;
                Job job2 = skyViewModel.manualTimeChangeJob;
                if (job2 != null) {
                    ((JobSupport) job2).a(null);
                }
                // Clearing this job means a commit requested before the drag does not remain
                // referenced once dragging starts.
                skyViewModel.manualTimeChangeJob = null;
                // The renderer stays blocked from drag start until kind 3 writes false.
                skyViewModel.mutableRendererBlocked.setValue(Boolean.TRUE);
                Timber.Forest forest = Timber.Forest;
                forest.l("SkyViewViewModel");
                forest.b("onSliderDragStart: isSliderMoving = true");
                // beginSliderDrag is called only after both jobs are handled and the renderer flag
                // is set.
                timeControlViewModel.beginSliderDrag();
                return Unit.INSTANCE;
            case 3:
                Job job3 = skyViewModel.rendererBlockJob;
                if (job3 != null) {
                    ((JobSupport) job3).a(null);
                }
                skyViewModel.rendererBlockJob = null;
                // manualTimeChangeJob is left alone here because requestManualTimeChangeCommit
                // below takes over the commit.
                skyViewModel.mutableRendererBlocked.setValue(Boolean.FALSE);
                Timber.Forest forest2 = Timber.Forest;
                forest2.l("SkyViewViewModel");
                forest2.b("onSliderDragEnd: isSliderMoving = false");
                timeControlViewModel.endSliderDrag();
                // A drag end also stops any running timelapse, so time stays where the slider left
                // it.
                timeControlViewModel.stopTimelapse();
                // Passes 60, where the reset-to-now path passes 0.
                skyViewModel.requestManualTimeChangeCommit(60L);
                return Unit.INSTANCE;
            default:
                timeControlViewModel.resetToNow();
                int commitDelay = SkyViewViewModel.defaultCommitDelay;
                // A commit requested with 0 is the only difference from the drag-end path's value
                // of 60.
                skyViewModel.requestManualTimeChangeCommit(0L);
                return Unit.INSTANCE;
        }
    }
}
