/*
 * Adapts a five-argument function call into one of two planisphere builders, passing along the
 * view model captured at construction. invoke unboxes the flag and changed-flags arguments and
 * casts the callback and content arguments. It then routes index 0 to the screen builder and every
 * other index to the route builder, returning the builder's result as is.
 */
package unnamed;

import androidx.compose.runtime.Composer;

import com.sollazo.feature.planisphere.PlanisphereViewModel;
import com.sollazo.mobileobservatorypro.navigation.MobileObservatoryAppKt;

import java.io.Serializable;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function5;

public final class PlanisphereContentLambda2 implements Function5 {
    public final int index;
    public final PlanisphereViewModel viewModel;

    @Override
    public final Object invoke(Object flag, Object callback, Object content, Object composerArg, Object changed) {
        // Unboxing throws NullPointerException if the flag or changed argument is null, before
        // either builder runs.
        boolean value = (Boolean) flag;
        Function0 onAction = (Function0) callback;
        Function2 contentLambda = (Function2) content;
        Composer composer = (Composer) composerArg;
        int changedFlags = (Integer) changed;
        switch (this.index) {
            case 0:
                return MobileObservatoryAppKt.buildPlanisphereScreen(viewModel, value, onAction, contentLambda, composer, changedFlags);
            default:
                return MobileObservatoryAppKt.buildPlanisphereRoute(viewModel, value, onAction, contentLambda, composer, changedFlags);
        }
    }

    public PlanisphereContentLambda2(PlanisphereViewModel planisphereViewModel, int index) {
        this.index = index;
        this.viewModel = planisphereViewModel;
    }
}
