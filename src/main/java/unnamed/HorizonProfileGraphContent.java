/*
 * Stores the five arguments of a showEmptyState call and replays that call when invoked with a
 * Composer, returning Unit. Every field is final and read only by invoke, so one instance always
 * passes the same arguments, with only the Composer differing.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import com.sollazo.designsystem.component.MOHorizonProfileGraphKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class HorizonProfileGraphContent implements Function2 {
    public final boolean enabled;
    public final float alpha;
    /**
     * Holds a Function0 that invoke forwards without calling it.
     */
    public final Function0 context;
    /**
     * Both colors are long values forwarded exactly as stored, with no conversion here.
     */
    public final long colorFirst;
    public final long colorSecond;
    public final int changed;

    public HorizonProfileGraphContent(boolean enabled, float alpha, Function0 context, long colorFirst, long colorSecond, int changed) {
        this.enabled = enabled;
        this.alpha = alpha;
        this.context = context;
        this.colorFirst = colorFirst;
        this.colorSecond = colorSecond;
        this.changed = changed;
    }

    public final Object invoke(Object composerObject, Object changedObject) {
        Composer composer = (Composer)composerObject;
        ((Integer)changedObject).intValue();
        // The stored changed value gets bit 0 and goes through updateChangedFlags. The argument to
        // invoke is only unboxed, so a null one throws NullPointerException.
        MOHorizonProfileGraphKt.showEmptyState(this.enabled, this.alpha, this.context, this.colorFirst, this.colorSecond, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
        // Unit is returned regardless of the callee.
        return Unit.INSTANCE;
    }
}
