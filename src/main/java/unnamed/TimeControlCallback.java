/*
 * Routes a single argument from UI callbacks to the time control view model, with the variant
 * picked at construction deciding which call runs. Most variants cast the argument to a
 * TimeAdjustment and call adjustTime. Variants 2, 7, 13 and 17 start a timelapse from a Float, and
 * variants 3, 8, 14 and 18 pass an Integer to handleTimelapseButton. Variant 12 serves as a
 * DisposableEffect block: it sets useSmoothTimelapse, calls setOpenGlTimeRunning with true and
 * returns an effect result, while every other variant returns Unit.
 */
package unnamed;

import androidx.compose.runtime.DisposableEffectScope;

import com.sollazo.domain.model.TimeAdjustment;
import com.sollazo.mobileobservatorypro.navigation.MobileObservatoryAppKt$MobileObservatoryApp$lambda$162$0$0$1$0$1$0$26$30$0$$inlined$onDispose$1;
import com.sollazo.mobileobservatorypro.presentation.timecontrol.TimeControlViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class TimeControlCallback implements Function1 {
    /**
     * Chosen by the caller. Values 0 to 22 are matched explicitly, and anything else falls to the
     * default, which also calls adjustTime.
     */
    public final int variant;
    public final TimeControlViewModel viewModel;

    public TimeControlCallback(TimeControlViewModel timeControlViewModel, int i) {
        this.variant = i;
        this.viewModel = timeControlViewModel;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        int i = this.variant;
        Unit unit = Unit.INSTANCE;
        TimeControlViewModel timeControlViewModel = this.viewModel;
        switch (i) {
            case 0:
                TimeAdjustment it = (TimeAdjustment) obj;
                // getClass throws NullPointerException on a null adjustment before adjustTime is
                // reached; every TimeAdjustment branch repeats this check.
                it.getClass();
                timeControlViewModel.adjustTime(it);
                return unit;
            case 1:
                TimeAdjustment it2 = (TimeAdjustment) obj;
                it2.getClass();
                timeControlViewModel.adjustTime(it2);
                return unit;
            case 2:
                // Unboxing the Float throws NullPointerException on null, so startTimelapse always
                // receives a primitive.
                timeControlViewModel.startTimelapse(((Float) obj).floatValue());
                return unit;
            case 3:
                // The Integer is passed boxed. Unlike the Float branches, a null reaches
                // handleTimelapseButton without any check here.
                timeControlViewModel.handleTimelapseButton((Integer) obj);
                return unit;
            case 4:
                TimeAdjustment it3 = (TimeAdjustment) obj;
                it3.getClass();
                timeControlViewModel.adjustTime(it3);
                return unit;
            case 5:
                TimeAdjustment it4 = (TimeAdjustment) obj;
                it4.getClass();
                timeControlViewModel.adjustTime(it4);
                return unit;
            case 6:
                TimeAdjustment it5 = (TimeAdjustment) obj;
                it5.getClass();
                timeControlViewModel.adjustTime(it5);
                return unit;
            case 7:
                timeControlViewModel.startTimelapse(((Float) obj).floatValue());
                return unit;
            case 8:
                // Same call as variant 3; variants 14 and 18 route here too.
                timeControlViewModel.handleTimelapseButton((Integer) obj);
                return unit;
            case 9:
                TimeAdjustment it6 = (TimeAdjustment) obj;
                it6.getClass();
                timeControlViewModel.adjustTime(it6);
                return unit;
            case 10:
                TimeAdjustment it7 = (TimeAdjustment) obj;
                it7.getClass();
                timeControlViewModel.adjustTime(it7);
                return unit;
            case 11:
                TimeAdjustment it8 = (TimeAdjustment) obj;
                it8.getClass();
                timeControlViewModel.adjustTime(it8);
                return unit;
            case 12:
                ((DisposableEffectScope) obj).getClass();
                // Each time the effect enters, the flag is set and setOpenGlTimeRunning is
                // switched on; neither is undone in this branch.
                timeControlViewModel.useSmoothTimelapse = true;
                TimeControlViewModel.setOpenGlTimeRunning(timeControlViewModel, true);
                // DisposableEffect keeps this object as the effect result. It is built with the
                // same view model, and it is the only non-Unit value this class returns.
                return new MobileObservatoryAppKt$MobileObservatoryApp$lambda$162$0$0$1$0$1$0$26$30$0$$inlined$onDispose$1(timeControlViewModel);
            case 13:
                timeControlViewModel.startTimelapse(((Float) obj).floatValue());
                return unit;
            case 14:
                timeControlViewModel.handleTimelapseButton((Integer) obj);
                return unit;
            case 15:
                TimeAdjustment it9 = (TimeAdjustment) obj;
                it9.getClass();
                timeControlViewModel.adjustTime(it9);
                return unit;
            case 16:
                TimeAdjustment it10 = (TimeAdjustment) obj;
                it10.getClass();
                timeControlViewModel.adjustTime(it10);
                return unit;
            case 17:
                // Same as variants 2, 7 and 13; the Float is unboxed before the call.
                timeControlViewModel.startTimelapse(((Float) obj).floatValue());
                return unit;
            case 18:
                timeControlViewModel.handleTimelapseButton((Integer) obj);
                return unit;
            case 19:
                TimeAdjustment it11 = (TimeAdjustment) obj;
                it11.getClass();
                timeControlViewModel.adjustTime(it11);
                return unit;
            case 20:
                TimeAdjustment it12 = (TimeAdjustment) obj;
                it12.getClass();
                timeControlViewModel.adjustTime(it12);
                return unit;
            case 21:
                TimeAdjustment it13 = (TimeAdjustment) obj;
                it13.getClass();
                timeControlViewModel.adjustTime(it13);
                return unit;
            case 22:
                TimeAdjustment it14 = (TimeAdjustment) obj;
                it14.getClass();
                timeControlViewModel.adjustTime(it14);
                return unit;
            // Any variant outside 0 to 22 lands here, so an unmatched value does not fail but is
            // treated as a time adjustment.
            default:
                TimeAdjustment it15 = (TimeAdjustment) obj;
                it15.getClass();
                timeControlViewModel.adjustTime(it15);
                return unit;
        }
    }
}
