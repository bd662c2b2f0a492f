/*
 * Captures a Modifier, a float and two flag ints so Compose can rerun a composable call with a new
 * Composer. Variant 0 calls MOHeroCardSkeleton and any other variant calls
 * twilightLegacyDiagramRestart, both with the same argument order.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import com.sollazo.designsystem.component.MOHeroCardSkeletonKt;
import com.sollazo.mobileobservatorypro.feature.twilight.presentation.components.TwilightLegacyDiagramViewKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class HeroCardSkeletonLambda implements Function2 {
    public final float size;
    public final Modifier modifier;
    public final int changed;
    /**
     * Passed on unchanged. By contrast, changed gets bit 0 set and goes through updateChangedFlags
     * in invoke, so a stored 4 is sent as 5 before that update.
     */
    public final int changedFlags;
    public final int variant;

    public HeroCardSkeletonLambda(float f, int i, int i2, int i3, Modifier modifier) {
        this.variant = i3;
        this.size = f;
        this.modifier = modifier;
        this.changed = i;
        this.changedFlags = i2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Number) obj2).intValue();
        switch (this.variant) {
            case 0:
                MOHeroCardSkeletonKt.MOHeroCardSkeleton(this.modifier, this.size, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), this.changedFlags);
                return Unit.INSTANCE;
            default:
                TwilightLegacyDiagramViewKt.twilightLegacyDiagramRestart(this.modifier, this.size, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), this.changedFlags);
                return Unit.INSTANCE;
        }
    }
}
