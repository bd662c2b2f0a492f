/*
 * Runs one of five SunViewModel actions when invoked with no arguments; the action is fixed by the
 * variant given at construction. Variants 0 and 2 reset flags and 1 requests event recalculation.
 * Variant 3 marks the model paused and acts on its calculation job, while any other value clears
 * paused and requests recalculation. Each branch returns Unit.
 */
package unnamed;

import com.sollazo.mobileobservatorypro.feature.sun.presentation.SunViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import kotlinx.coroutines.Job;
import kotlinx.coroutines.JobSupport;

import timber.log.Timber;

public final class SunViewModelActionLambda implements Function0 {
   // Selects which view model action this lambda runs.
   public final int variant;
   public final SunViewModel viewModel;

   public SunViewModelActionLambda(SunViewModel viewModel, int variant) {
      this.variant = variant;
      this.viewModel = viewModel;
   }

   public final Object invoke() {
      int variant = this.variant;
      SunViewModel model = this.viewModel;
      switch (variant) {
         case 0:
            model.resetLoadingFlag();
            return Unit.INSTANCE;
         case 1: {
            // getClass makes a null model fail before the strings below are passed on.
            model.getClass();
            Timber.Forest forest = Timber.Forest;
            forest.l("SunViewModel");
            forest.b("Triggering event recalculation");
            model.requestEventRecalculation(null);
            return Unit.INSTANCE;
         }
         case 2:
            model.resetErrorFlag();
            return Unit.INSTANCE;
         case 3: {
            // paused is set before the job is examined, so it is set even when there is no job.
            model.paused = true;
            Job job = model.calculationJob;
            // With no job, only paused changes before the strings below are handed on.
            if (job != null) {
               // The Job is cast to JobSupport to reach a, so a Job of another type would throw
               // here.
               JobSupport support = (JobSupport)job;
               support.a(null);
            }

            Timber.Forest forest = Timber.Forest;
            forest.l("SunViewModel");
            forest.b("Screen paused - cancelled event calculations");
            return Unit.INSTANCE;
         }
         // Every variant above 3 lands here: paused goes back to false, and then recalculation is
         // requested with null, as in case 1.
         default: {
            model.paused = false;
            Timber.Forest forest = Timber.Forest;
            forest.l("SunViewModel");
            forest.b("Screen resumed - will resume event calculations if needed");
            model.requestEventRecalculation(null);
            return Unit.INSTANCE;
         }
      }
   }
}
