/*
 * Maps a fixed selector to one of two planisphere view-model actions, so one class can serve
 * several click callbacks.
 */
package unnamed;

import com.sollazo.feature.planisphere.PlanisphereViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class PlanisphereActionCallback implements Function0 {
    public final int selector;
    public final PlanisphereViewModel viewModel;

    public PlanisphereActionCallback(PlanisphereViewModel planisphereViewModel, int i) {
        this.selector = i;
        this.viewModel = planisphereViewModel;
    }

    @Override
    public final Object invoke() {
        int i = this.selector;
        Unit unit = Unit.INSTANCE;
        // Selectors 0 and 1 both reset the view, while 2 and every other value, negatives
        // included, toggle the menu. Each branch returns Unit.
        switch (i) {
            case 0:
                this.viewModel.resetView();
                return unit;
            case 1:
                this.viewModel.resetView();
                return unit;
            case 2:
                this.viewModel.toggleMenu();
                return unit;
            default:
                this.viewModel.toggleMenu();
                return unit;
        }
    }
}
