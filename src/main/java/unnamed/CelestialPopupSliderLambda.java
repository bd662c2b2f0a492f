/*
 * Holds the arguments of one of two composable calls and replays them when invoked with a Composer
 * and an Int. The constructor used sets classId to 0 or 1, and that value alone picks the branch
 * in invoke. The Object-typed fields are therefore cast back to exactly the types that constructor
 * stored. Both branches return Unit after the call.
 */
package unnamed;

import android.graphics.Bitmap;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import com.sollazo.designsystem.component.CelestialObjectInfoPopupKt;
import com.sollazo.designsystem.component.MOSliderKt;

import java.util.List;

import kotlin.Function;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.ranges.ClosedFloatingPointRange;

public final class CelestialPopupSliderLambda implements Function2 {
    /**
     * Set to 0 by the Bitmap constructor and 1 by the range constructor; invoke sends every value
     * other than 0 to the slider branch.
     */
    public final int classId;
    /**
     * Shared slots: in form 0 $data is the Bitmap, $extra the String and $options the Function0;
     * in form 1 $data is the value range, $extra a second range and $options the List.
     */
    public final Object $data;
    public final Function $callback;
    public final int $count;
    public final boolean $enabled;
    public final Object $extra;
    public final Modifier $modifier;
    public final Object $options;
    /**
     * Both masks are kept as passed; only a copy of $changed is altered, inside invoke.
     */
    public final int $changed;
    public final int $changedDefault;

    public CelestialPopupSliderLambda(Bitmap bitmap, Function2 function2, int i, boolean z, String str, Modifier modifier, Function0 function0, int i2, int i3) {
        this.classId = 0;
        this.$data = bitmap;
        this.$callback = function2;
        this.$count = i;
        this.$enabled = z;
        this.$extra = str;
        this.$modifier = modifier;
        this.$options = function0;
        this.$changed = i2;
        this.$changedDefault = i3;
    }

    /**
     * Assigns $extra and $options different types than the first constructor, so the type a field
     * holds depends on classId.
     */
    public CelestialPopupSliderLambda(ClosedFloatingPointRange closedFloatingPointRange, Function1 function1, Modifier modifier, ClosedFloatingPointRange closedFloatingPointRange2, int i, boolean z, List list, int i2, int i3) {
        this.classId = 1;
        this.$data = closedFloatingPointRange;
        this.$callback = function1;
        this.$modifier = modifier;
        this.$extra = closedFloatingPointRange2;
        this.$count = i;
        this.$enabled = z;
        this.$options = list;
        this.$changed = i2;
        this.$changedDefault = i3;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        int i = this.classId;
        Unit unit = Unit.INSTANCE;
        Object options = this.$options;
        Object extra = this.$extra;
        Function callback = this.$callback;
        Object data = this.$data;
        switch (i) {
            case 0: {
                Composer composer = (Composer) obj;
                ((Integer) obj2).getClass();
                // Bit 0 is ORed into $changed before updateChangedFlags, because Compose reads
                // that bit as a force flag; $changedDefault passes through untouched.
                CelestialObjectInfoPopupKt.showCollapsedObjectImage((Bitmap) data, (Function2) callback, this.$count, this.$enabled, (String) extra, this.$modifier, (Function0) options, composer, RecomposeScopeImplKt.updateChangedFlags(this.$changed | 1), this.$changedDefault);
                return unit;
            }
            default: {
                Composer composer = (Composer) obj;
                ((Integer) obj2).getClass();
                // Same force-bit step as the popup branch; the captured range, callback, modifier,
                // second range, count, flag and list follow the callee's parameter order.
                int updatedChanged = RecomposeScopeImplKt.updateChangedFlags(this.$changed | 1);
                MOSliderKt.MORangeSlider((ClosedFloatingPointRange) data, (Function1) callback, this.$modifier, (ClosedFloatingPointRange) extra, this.$count, this.$enabled, (List) options, composer, updatedChanged, this.$changedDefault);
                return unit;
            }
        }
    }
}
