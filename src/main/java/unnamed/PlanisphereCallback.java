/*
 * Wraps a planisphere view model in a Function1 whose behaviour depends on an integer fixed at
 * construction. Two types pass a string name on to the view model's custom object selection; the
 * remaining type is used as a disposable effect body, returning an onDispose object that holds the
 * same view model.
 */
package unnamed;

import androidx.compose.runtime.DisposableEffectScope;

import com.sollazo.feature.planisphere.PlanisphereViewModel;
import com.sollazo.feature.planisphere.presentation.PlanisphereScreenKt$PlanisphereScreen$lambda$28$0$$inlined$onDispose$1;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class PlanisphereCallback implements Function1 {
    public final PlanisphereViewModel viewModel;
    public final int type;

    public PlanisphereCallback(PlanisphereViewModel planisphereViewModel, int i) {
        this.type = i;
        this.viewModel = planisphereViewModel;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        PlanisphereViewModel planisphereViewModel = this.viewModel;
        Unit unit = Unit.INSTANCE;
        // Types 0 and 1 run the same steps; each null-checks the name through getClass before
        // passing it on, and returns Unit.
        switch (this.type) {
            case 0:
                String name = (String) obj;
                name.getClass();
                planisphereViewModel.selectCustomObject(name);
                return unit;
            case 1:
                String name2 = (String) obj;
                name2.getClass();
                planisphereViewModel.selectCustomObject(name2);
                return unit;
            // Any type other than 0 or 1 lands here; the scope is only null-checked, and the
            // returned object carries the view model into its dispose handling.
            default:
                DisposableEffectScope scope = (DisposableEffectScope) obj;
                scope.getClass();
                return new PlanisphereScreenKt$PlanisphereScreen$lambda$28$0$$inlined$onDispose$1(planisphereViewModel);
        }
    }
}
