/*
 * Captures every argument of one showLocationSettingsContent call: the state flags, the priority,
 * seven callbacks and two flag ints. It replays that call when invoked with a Composer and an
 * Integer, so each invoke draws the same content from the same captured values.
 */
package unnamed;

import androidx.compose.runtime.Composer;

import com.sollazo.core.domain.model.LocationPriority;
import com.sollazo.feature.location.presentation.LocationSettingsScreenKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class LocationSettingsFunction2 implements Function2 {
    public final boolean showRationale;
    public final boolean showBanner;
    public final LocationPriority priority;
    public final boolean isLocked;
    public final boolean isEnabled;
    public final Function1 onPriorityChange;
    public final Function1 onRationaleChange;
    public final Function0 onBackClick;
    public final Function1 onToggle;
    public final Function0 onConfirm;
    public final Function1 onSelect;
    public final Function0 onDismiss;
    /**
     * changedBits and changedBits2 go to showLocationSettingsContent exactly as captured, with no
     * bits altered.
     */
    public final int changedBits;
    public final int changedBits2;

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ((Integer) obj2).getClass();
        LocationSettingsScreenKt.showLocationSettingsContent(
                showRationale,
                showBanner,
                priority,
                isLocked,
                isEnabled,
                onPriorityChange,
                onRationaleChange,
                onBackClick,
                onToggle,
                onConfirm,
                onSelect,
                onDismiss,
                (Composer) obj,
                changedBits,
                changedBits2
        );
        return Unit.INSTANCE;
    }

    /**
     * Parameters are stored in the order they arrive. Several callback fields share the types
     * Function1 and Function0, so swapping two arguments of the same type still compiles and
     * silently rewires the screen's callbacks.
     */
    public LocationSettingsFunction2(boolean z, boolean z2, LocationPriority locationPriority, boolean z3, boolean z4, Function1 function1, Function1 function12, Function0 function0, Function1 function13, Function0 function02, Function1 function14, Function0 function03, int i, int i2) {
        this.showRationale = z;
        this.showBanner = z2;
        this.priority = locationPriority;
        this.isLocked = z3;
        this.isEnabled = z4;
        this.onPriorityChange = function1;
        this.onRationaleChange = function12;
        this.onBackClick = function0;
        this.onToggle = function13;
        this.onConfirm = function02;
        this.onSelect = function14;
        this.onDismiss = function03;
        this.changedBits = i;
        this.changedBits2 = i2;
    }
}
