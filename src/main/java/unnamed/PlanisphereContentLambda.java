/*
 * Re-runs PlanisphereOpenGLContent with the activity, UI state, view model, position manager,
 * modifier, horizon coordinator, callback and enabled flag saved at construction. It works as a
 * Function2 over a Composer and an int. Both arms of the branchIndex switch make the identical
 * call. The saved changed mask goes through updateChangedFlags with bit 0 set, and defaults is
 * passed unchanged.
 */
package unnamed;

import android.app.Activity;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import com.sollazo.feature.planisphere.PlanisphereViewModel;
import com.sollazo.feature.planisphere.presentation.PlanisphereUiState;
import com.sollazo.mobileobservatorypro.data.service.HorizonCoordinator;
import com.sollazo.mobileobservatorypro.managers.JDPositionManager;
import com.sollazo.mobileobservatorypro.presentation.compose.planisphere.PlanisphereOpenGLContentKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class PlanisphereContentLambda implements Function2 {
    public final int branchIndex;
    public final Activity activity;
    public final PlanisphereUiState planisphereUiState;
    public final PlanisphereViewModel planisphereViewModel;
    public final JDPositionManager jDPositionManager;
    public final Modifier modifier;
    public final HorizonCoordinator horizonCoordinator;
    /**
     * Not called here; it is passed on as the seventh argument of PlanisphereOpenGLContent.
     */
    public final Function1 callback;
    public final boolean enabled;
    public final int changed;
    /**
     * Passed to PlanisphereOpenGLContent as given, without going through updateChangedFlags.
     */
    public final int defaults;

    /**
     * branchIndex comes last, after the two Compose masks. The other arguments keep
     * PlanisphereOpenGLContent's order, so reordering them here means updating both calls in
     * invoke.
     */
    public PlanisphereContentLambda(Activity activity, PlanisphereUiState planisphereUiState, PlanisphereViewModel planisphereViewModel, JDPositionManager jDPositionManager, Modifier modifier, HorizonCoordinator horizonCoordinator, Function1 callback, boolean enabled, int changed, int defaults, int branchIndex) {
        this.branchIndex = branchIndex;
        this.activity = activity;
        this.planisphereUiState = planisphereUiState;
        this.planisphereViewModel = planisphereViewModel;
        this.jDPositionManager = jDPositionManager;
        this.modifier = modifier;
        this.horizonCoordinator = horizonCoordinator;
        this.callback = callback;
        this.enabled = enabled;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object flags) {
        // Every branchIndex leads to the same call, because case 0 and default are identical.
        switch (this.branchIndex) {
            case 0: {
                // The first argument must be a Composer, or the cast throws ClassCastException
                // before any content call.
                Composer composer = (Composer) obj;
                ((Number) flags).intValue();
                // All fields are final, so every invoke passes exactly the values captured at
                // construction.
                PlanisphereOpenGLContentKt.PlanisphereOpenGLContent(this.activity, this.planisphereUiState, this.planisphereViewModel, this.jDPositionManager, this.modifier, this.horizonCoordinator, this.callback, this.enabled, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), this.defaults);
                return Unit.INSTANCE;
            }
            default: {
                Composer composer = (Composer) obj;
                ((Number) flags).intValue();
                PlanisphereOpenGLContentKt.PlanisphereOpenGLContent(this.activity, this.planisphereUiState, this.planisphereViewModel, this.jDPositionManager, this.modifier, this.horizonCoordinator, this.callback, this.enabled, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), this.defaults);
                return Unit.INSTANCE;
            }
        }
    }
}
