/*
 * Maps the progress of four successive stages onto one overall value in the HorizonCoordinator's
 * progressState. The default variant instead builds the dispose handler for a DisposableEffect.
 * Stage bands are 0–0.62, 0.62–0.85, 0.85–0.93 and 0.93–0.98, so overall progress rises as
 * variants 0 to 3 report in turn. Variants 2 and 3 clamp their input and write only while
 * computingState is true.
 */
package unnamed;

import androidx.compose.runtime.DisposableEffectScope;

import com.sollazo.mobileobservatorypro.data.service.HorizonCoordinator;
import com.sollazo.mobileobservatorypro.presentation.compose.planisphere.PlanisphereOpenGLContentKt$PlanisphereOpenGLContent$lambda$26$0$$inlined$onDispose$1;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.ranges.RangesKt;

public final class HorizonCoordinatorCallback implements Function1 {
    public final int variant;
    /**
     * Shared by every variant: variants 0–3 write its progressState, and the default variant wraps
     * it in the dispose handler.
     */
    public final HorizonCoordinator coordinator;

    public HorizonCoordinatorCallback(HorizonCoordinator coordinator, int variant) {
        this.variant = variant;
        this.coordinator = coordinator;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object value) {
        int i = this.variant;
        Unit unit = Unit.INSTANCE;
        HorizonCoordinator horizonCoordinator = this.coordinator;
        // Cases 0-3 map a stage's own progress into its share of the overall progress.
        switch (i) {
            // Scales without clamping. An input of 0.5 gives 0.31, and an input of 1 gives 0.62,
            // where variant 1's band starts.
            case 0: {
                float floatValue = ((Float) value).floatValue();
                horizonCoordinator.progressState.setValue(Float.valueOf(floatValue * 0.62f));
                return unit;
            }
            case 1: {
                float floatValue = ((Float) value).floatValue();
                // An input of 0.5 gives 0.5 × 0.23 + 0.62 = 0.735, and an input of 1 reaches 0.85,
                // where variant 2's band starts.
                horizonCoordinator.progressState.setValue(Float.valueOf((floatValue * 0.23f) + 0.62f));
                return unit;
            }
            case 2: {
                float floatValue = ((Float) value).floatValue();
                int zero = HorizonCoordinator.zero;
                // Reports that arrive while computingState is false leave progress unchanged. The
                // input is clamped to 0–1 first, so 0.5 gives 0.89, and the result is clamped
                // again to 0.85–0.93.
                if (((Boolean) horizonCoordinator.computingState.getValue()).booleanValue()) {
                    horizonCoordinator.progressState.setValue(Float.valueOf(RangesKt.coerceIn((RangesKt.coerceIn(floatValue, 0.0f, 1.0f) * 0.08f) + 0.85f, 0.85f, 0.93f)));
                }
                return unit;
            }
            case 3: {
                float floatValue = ((Float) value).floatValue();
                int zero = HorizonCoordinator.zero;
                if (((Boolean) horizonCoordinator.computingState.getValue()).booleanValue()) {
                    // An input of 0.5 gives 0.955. An input of 2.0 is clamped to 1 and gives 0.98,
                    // and -1 is clamped to 0 and gives 0.93.
                    horizonCoordinator.progressState.setValue(Float.valueOf(RangesKt.coerceIn((RangesKt.coerceIn(floatValue, 0.0f, 1.0f) * 0.05f) + 0.93f, 0.93f, 0.98f)));
                }
                return unit;
            }
            default:
                ((DisposableEffectScope) value).getClass();
                // The argument must be a DisposableEffectScope. The object returned, built around
                // the coordinator, is what the effect runs when it is disposed.
                return new PlanisphereOpenGLContentKt$PlanisphereOpenGLContent$lambda$26$0$$inlined$onDispose$1(horizonCoordinator);
        }
    }
}
