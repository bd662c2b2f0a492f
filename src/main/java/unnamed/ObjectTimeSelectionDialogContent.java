/*
 * Acts as a Compose restart lambda for ObjectTimeSelectionDialog. It holds every dialog argument
 * plus the two flag words, and each invoke with a Composer calls the dialog with them in
 * constructor order.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import com.sollazo.mobileobservatorypro.feature.objectdetail.presentation.components.ObjectTimeSelectionDialogKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ObjectTimeSelectionDialogContent implements Function2 {
    public final Modifier modifier;
    public final String firstText;
    public final double value;
    public final String secondText;
    /**
     * Boxed and may be null, unlike value; it is forwarded as it is.
     */
    public final Double optionalValue;
    public final boolean flag;
    public final Function1 valueCallback;
    public final Function0 callback;
    public final int changedFlags;
    public final int defaultFlags;

    public ObjectTimeSelectionDialogContent(Modifier modifier, String str, double d, String str2, Double d2, boolean z, Function1 function1, Function0 function0, int i, int i2) {
        this.modifier = modifier;
        this.firstText = str;
        this.value = d;
        this.secondText = str2;
        this.optionalValue = d2;
        this.flag = z;
        this.valueCallback = function1;
        this.callback = function0;
        this.changedFlags = i;
        this.defaultFlags = i2;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        ((Integer) obj2).intValue();
        // The low bit of changedFlags is set before updateChangedFlags, and defaultFlags goes
        // through unchanged.
        ObjectTimeSelectionDialogKt.ObjectTimeSelectionDialog(this.modifier, this.firstText, this.value, this.secondText, this.optionalValue, this.flag, this.valueCallback, this.callback, (Composer) obj, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1), this.defaultFlags);
        return Unit.INSTANCE;
    }
}
