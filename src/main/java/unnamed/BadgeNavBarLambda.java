/*
 * Captures the arguments for one of two composable calls and makes that call when invoked with a
 * Composer. The first constructor fixes selector 0 and leads to MOBadgeStandalone; the second
 * fixes selector 1 and leads to ShortNavigationBar. Two Object fields are shared by both shapes,
 * and each branch casts them back to the types its constructor stored.
 */
package unnamed;

import androidx.compose.foundation.layout.WindowInsets;
import androidx.compose.material3.ShortNavigationBarKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import com.sollazo.designsystem.component.MOBadgeKt;
import com.sollazo.designsystem.component.MOBadgeVariant;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class BadgeNavBarLambda implements Function2 {
    public final int selector;
    public final Modifier modifier;
    /**
     * Holds the Integer from the first constructor or the WindowInsets from the second.
     * variantOrContent likewise holds either an MOBadgeVariant or a Function2.
     */
    public final Object insetsOrCount;
    public final Object variantOrContent;
    /**
     * Both branches pass this int as a plain argument. Only changedFlags1 gets bit 0 and goes
     * through updateChangedFlags; changedFlags2 is passed on unchanged.
     */
    public final int changedFlags;
    public final long containerColor;
    public final long contentColor;
    public final int changedFlags1;
    public final int changedFlags2;

    public BadgeNavBarLambda(Modifier modifier, Integer num, MOBadgeVariant mOBadgeVariant, int i, long j, long j2, int i2, int i3) {
        this.selector = 0;
        this.modifier = modifier;
        this.insetsOrCount = num;
        this.variantOrContent = mOBadgeVariant;
        this.changedFlags = i;
        this.containerColor = j;
        this.contentColor = j2;
        this.changedFlags1 = i2;
        this.changedFlags2 = i3;
    }

    public BadgeNavBarLambda(Modifier modifier, long j, long j2, WindowInsets windowInsets, int i, Function2 function2, int i2, int i3) {
        this.selector = 1;
        this.modifier = modifier;
        this.containerColor = j;
        this.contentColor = j2;
        this.insetsOrCount = windowInsets;
        this.changedFlags = i;
        this.variantOrContent = function2;
        this.changedFlags1 = i2;
        this.changedFlags2 = i3;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.selector) {
            case 0:
                Composer composer = (Composer) obj;
                ((Integer) obj2).intValue();
                // These casts cannot fail on type, because selector 0 is set only by the first
                // constructor, whose parameter types match them.
                MOBadgeKt.MOBadgeStandalone_wBJOh4Y(this.modifier, (Integer) this.insetsOrCount, (MOBadgeVariant) this.variantOrContent, this.changedFlags, this.containerColor, this.contentColor, composer, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags1 | 1), this.changedFlags2);
                break;
            // Every selector other than 0 lands here, and the second constructor always sets 1.
            default:
                Composer composer2 = (Composer) obj;
                ((Integer) obj2).intValue();
                ShortNavigationBarKt.ShortNavigationBar_kQ6Tpik(this.modifier, this.containerColor, this.contentColor, (WindowInsets) this.insetsOrCount, this.changedFlags, (Function2) this.variantOrContent, composer2, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags1 | 1), this.changedFlags2);
                break;
        }
        return Unit.INSTANCE;
    }
}
