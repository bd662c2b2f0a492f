package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import com.sollazo.designsystem.component.MOCoordinateEntryBottomSheetKt;
import com.sollazo.feature.location.presentation.components.SkyQualitySummaryCardKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * Compose content shared by three composables, chosen by variant. All three get the same captured
 * flags, callbacks and changed mask; the mask gets bit 0 and goes through updateChangedFlags.
 */
public final class SheetContentFunction implements Function2 {

    public final int variant;
    public final boolean flag;
    public final boolean otherFlag;
    public final Function1 onValue;
    public final Function0 onDone;
    public final int changed;

    public SheetContentFunction(boolean z, boolean z2, Function1 function1, Function0 function0, int i, int i2) {
        this.variant = i2;
        this.flag = z;
        this.otherFlag = z2;
        this.onValue = function1;
        this.onDone = function0;
        this.changed = i;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Unit unit = Unit.INSTANCE;
        switch (this.variant) {
            // The Integer argument is only null-checked here. The captured changed value gets bit 0
            // and goes through updateChangedFlags.
            case 0:
                ((Integer) obj2).getClass();
                MOCoordinateEntryBottomSheetKt.coordinateEntryOptions(this.flag, this.otherFlag, this.onValue, this.onDone, (Composer) obj, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return unit;
            case 1:
                ((Integer) obj2).getClass();
                SkyQualitySummaryCardKt.skyQualityCardHeader(this.flag, this.otherFlag, this.onValue, this.onDone, (Composer) obj, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return unit;
            default:
                ((Integer) obj2).getClass();
                SkyQualitySummaryCardKt.skyQualityCardBody(this.flag, this.otherFlag, this.onValue, this.onDone, (Composer) obj, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return unit;
        }
    }
}
