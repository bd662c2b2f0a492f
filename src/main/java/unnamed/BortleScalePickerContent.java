/*
 * Holds the arguments for one Bortle chip and passes them to BortleScalePickerKt.bortleChip each
 * time it is invoked with a Composer, then returns Unit.
 */
package unnamed;

import androidx.compose.runtime.Composer;

import com.sollazo.mobileobservatorypro.feature.observationlogs.presentation.components.BortleScalePickerKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class BortleScalePickerContent implements Function2 {
    public final /* synthetic */ int value;
    public final /* synthetic */ boolean isEnabled;
    public final /* synthetic */ long colorValue;
    public final /* synthetic */ Function0 onClick;
    public final int changed;

    public /* synthetic */ BortleScalePickerContent(int i, boolean z, long j, Function0 function0, int i2) {
        this.value = i;
        this.isEnabled = z;
        this.colorValue = j;
        this.onClick = function0;
        this.changed = i2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // This only checks the second argument for null, because getClass throws a
        // NullPointerException on null. The value itself is ignored, and the stored changed flags
        // are passed instead.
        obj2.getClass();
        BortleScalePickerKt.bortleChip(this.value, this.isEnabled, this.colorValue, this.onClick, (Composer) obj, this.changed);
        return Unit.INSTANCE;
    }
}
