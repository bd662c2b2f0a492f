/*
 * Zero-argument actions bound to a MoonViewModel, selected by kind. Kind 0 refreshes, 1 pauses, 2
 * resumes, 3 resets, and any other value forces event recalculation. Pause and resume work through
 * the shared isPaused and eventsRecalculationPending fields. Resume recalculates at once only on
 * page 1, and otherwise leaves eventsRecalculationPending set for later.
 */
package unnamed;

import com.sollazo.mobileobservatorypro.feature.moon.presentation.MoonViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import kotlinx.coroutines.Job;
import kotlinx.coroutines.JobSupport;

import timber.log.Timber;

public final class MoonViewModelAction implements Function0 {
    public final int kind;
    public final MoonViewModel viewModel;

    /**
     * Takes the view model first and the kind second.
     */
    public MoonViewModelAction(MoonViewModel viewModel, int kind) {
        this.kind = kind;
        this.viewModel = viewModel;
    }

    @Override
    public final Object invoke() {
        int kind = this.kind;
        Unit unit = Unit.INSTANCE;
        MoonViewModel moonViewModel = this.viewModel;
        switch (kind) {
            case 0:
                moonViewModel.refresh();
                return unit;
            case 1:
                // The paused flag is set before the jobs are touched. Each job that is null is
                // skipped, and each non-null one has a called with null.
                moonViewModel.isPaused = true;
                Job eventsJob = moonViewModel.eventsJob;
                if (eventsJob != null) {
                    ((JobSupport) eventsJob).a(null);
                }
                Job calendarJob = moonViewModel.calendarJob;
                if (calendarJob != null) {
                    ((JobSupport) calendarJob).a(null);
                }
                Timber.Forest pauseLogger = Timber.Forest;
                pauseLogger.l("MoonViewModel");
                pauseLogger.b("Screen paused - cancelled event and calendar calculations", new Object[0]);
                return unit;
            case 2:
                // Resume only clears the paused flag; it does not restart the calendar job.
                moonViewModel.isPaused = false;
                Timber.Forest resumeLogger = Timber.Forest;
                resumeLogger.l("MoonViewModel");
                resumeLogger.b("Screen resumed - will resume event calculations if needed", new Object[0]);
                // Recalculate now on the events page, otherwise remember to do it later
                if (moonViewModel.currentPage == 1) {
                    moonViewModel.calculateEvents(null);
                } else {
                    moonViewModel.eventsRecalculationPending = true;
                }
                return unit;
            case 3:
                moonViewModel.reset();
                return unit;
            default:
                Timber.Forest recalculationLogger = Timber.Forest;
                recalculationLogger.l("MoonViewModel");
                recalculationLogger.b("Triggering event recalculation", new Object[0]);
                // The pending flag is cleared before calculateEvents runs.
                moonViewModel.eventsRecalculationPending = false;
                moonViewModel.calculateEvents(null);
                return unit;
        }
    }
}
