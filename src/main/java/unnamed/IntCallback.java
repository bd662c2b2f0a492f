/*
 * Defers a call of a Function1 with a fixed int, so a zero-argument action can report its number
 * later. Every variant ends the same way. The value is boxed with Integer.valueOf and passed to
 * the callback, the callback's result is dropped, and Unit is returned. The variant decides only
 * whether one of four other classes has a static field read beforehand.
 */
package unnamed;

import com.sollazo.designsystem.component.DoubleStarCardKt;
import com.sollazo.feature.equipment.presentation.EquipmentListScreenKt;
import com.sollazo.mobileobservatorypro.presentation.compose.planisphere.PlanisphereSettingsBottomSheetKt;
import com.sollazo.mobileobservatorypro.presentation.compose.skyview.LabelsSettingsDialogKt;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/** Invokes the callback with a fixed int; some variants first read a static field of the calling file. */
public final class IntCallback implements Function0 {
    public final int variant;
    public final Function1 callback;
    /**
     * Boxed on each invoke. Values from -128 to 127 come from Integer's shared cache; others
     * produce a new Integer.
     */
    public final int value;

    /**
     * The argument order is value, variant, callback, which differs from the field order.
     */
    public IntCallback(int value, int variant, Function1 callback) {
        this.variant = variant;
        this.callback = callback;
        this.value = value;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.variant) {
            case 0:
                this.callback.invoke(Integer.valueOf(this.value));
                return Unit.INSTANCE;
            case 1:
                this.callback.invoke(Integer.valueOf(this.value));
                return Unit.INSTANCE;
            case 2:
                this.callback.invoke(Integer.valueOf(this.value));
                return Unit.INSTANCE;
            case 3: {
                // Reading a static field makes the JVM initialize DoubleStarCardKt, if not done
                // yet, before the callback runs. The value read never reaches the callback.
                float dimension = DoubleStarCardKt.dimension;
                this.callback.invoke(Integer.valueOf(this.value));
                return Unit.INSTANCE;
            }
            case 4: {
                float dimension = DoubleStarCardKt.dimension;
                this.callback.invoke(Integer.valueOf(this.value));
                return Unit.INSTANCE;
            }
            case 5: {
                // Same pattern with EquipmentListScreenKt: its initialization is forced before the
                // callback runs.
                List items = EquipmentListScreenKt.items;
                this.callback.invoke(Integer.valueOf(this.value));
                return Unit.INSTANCE;
            }
            case 6: {
                // Same pattern with LabelsSettingsDialogKt, forcing that class to initialize
                // first.
                int count = LabelsSettingsDialogKt.count;
                this.callback.invoke(Integer.valueOf(this.value));
                return Unit.INSTANCE;
            }
            case 7:
                this.callback.invoke(Integer.valueOf(this.value));
                return Unit.INSTANCE;
            case 8:
                this.callback.invoke(Integer.valueOf(this.value));
                return Unit.INSTANCE;
            case 9: {
                // Same pattern with PlanisphereSettingsBottomSheetKt, forcing that class to
                // initialize first.
                int count = PlanisphereSettingsBottomSheetKt.count;
                this.callback.invoke(Integer.valueOf(this.value));
                return Unit.INSTANCE;
            }
            // Covers every variant without its own case, including negative ones, and behaves like
            // cases 0 to 2, 7 and 8.
            default:
                this.callback.invoke(Integer.valueOf(this.value));
                return Unit.INSTANCE;
        }
    }
}
