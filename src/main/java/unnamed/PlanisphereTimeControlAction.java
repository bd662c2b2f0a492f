/*
 * Forwards a time-slider drag event to two view models that are held for the object's life.
 * Variant 0, and any value other than 1 or 2, reports a drag start to both view models. Variants 1
 * and 2 report a drag end and then commit the slider time.
 */
package unnamed;

import com.sollazo.feature.planisphere.PlanisphereViewModel;
import com.sollazo.mobileobservatorypro.presentation.timecontrol.TimeControlViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class PlanisphereTimeControlAction implements Function0 {
    public final int variant;
    public final PlanisphereViewModel planisphereViewModel;
    public final TimeControlViewModel timeControlViewModel;

    /**
     * Neither view model is null-checked here; a null one throws NullPointerException on the first
     * invoke that calls it.
     */
    public PlanisphereTimeControlAction(PlanisphereViewModel planisphereViewModel, TimeControlViewModel timeControlViewModel, int i) {
        this.variant = i;
        this.planisphereViewModel = planisphereViewModel;
        this.timeControlViewModel = timeControlViewModel;
    }

    @Override
    public final Object invoke() {
        Unit unit = Unit.INSTANCE;
        TimeControlViewModel timeControlViewModel = this.timeControlViewModel;
        PlanisphereViewModel planisphereViewModel = this.planisphereViewModel;
        switch (this.variant) {
            case 0:
                // The planisphere view model is told before the time-control view model, in both
                // the start and the end paths.
                planisphereViewModel.onSliderDragStart();
                timeControlViewModel.beginSliderDrag();
                return unit;
            case 1:
                planisphereViewModel.onSliderDragEnd();
                timeControlViewModel.endSliderDrag();
                // The commit runs only after endSliderDrag, on the same view model within the same
                // call.
                timeControlViewModel.commitSliderTime();
                return unit;
            case 2:
                planisphereViewModel.onSliderDragEnd();
                timeControlViewModel.endSliderDrag();
                timeControlViewModel.commitSliderTime();
                return unit;
            default:
                // The default branch repeats case 0, so a value such as 3 or -1 starts a drag.
                planisphereViewModel.onSliderDragStart();
                timeControlViewModel.beginSliderDrag();
                return unit;
        }
    }
}
