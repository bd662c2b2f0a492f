/*
 * Compose restart lambda that redraws `AstronomicalTableSkeletonRow` with the stored count,
 * modifier, two sizes and `defaults`. It passes the composer given by Compose, with the stored
 * `changed` flags plus bit 0 run through `RecomposeScopeImplKt.a`.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import com.sollazo.designsystem.component.AstronomicalObjectTableKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class SkeletonRowComposable implements Function2 {
    public final int itemCount;
    public final Modifier modifier;
    public final float primarySize;
    public final float secondarySize;
    public final int changed;
    public final int defaults;

    public SkeletonRowComposable(int itemCount, Modifier modifier, float primarySize, float secondarySize, int changed, int defaults) {
        this.itemCount = itemCount;
        this.modifier = modifier;
        this.primarySize = primarySize;
        this.secondarySize = secondarySize;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The int argument is cast and read, but the stored `changed` value is what reaches the
        // skeleton row.
        Composer composer = (Composer) obj;
        ((Number) obj2).intValue();
        // `defaults` is passed unchanged, so the same parameters fall back to their defaults on
        // every redraw.
        AstronomicalObjectTableKt.AstronomicalTableSkeletonRow(this.itemCount, this.modifier, this.primarySize, this.secondarySize, composer, RecomposeScopeImplKt.a(this.changed | 1), this.defaults);
        return Unit.INSTANCE;
    }
}
