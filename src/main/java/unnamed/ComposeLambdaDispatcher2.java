/*
 * Forwards a composable call to one of thirty functions chosen by index, passing the Composer and
 * a $changed value fixed at construction. Compose calls invoke with a Composer and an Integer; the
 * Integer is unboxed, but its value is discarded and the stored $changed is passed instead. Every
 * branch returns Unit. Indices 0 to 28 each map to one function, and any other index, including a
 * negative one, falls through to MOChipKt.k.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import com.sollazo.designsystem.component.MOAlertDialogKt;
import com.sollazo.designsystem.component.MOBadgeKt;
import com.sollazo.designsystem.component.MOBortleInfoDialogKt;
import com.sollazo.designsystem.component.MOBottomSheetKt;
import com.sollazo.designsystem.component.MOButtonKt;
import com.sollazo.designsystem.component.MOCardKt;
import com.sollazo.designsystem.component.MOCelestialCalendarCardKt;
import com.sollazo.designsystem.component.MOCelestialHeroCardKt;
import com.sollazo.designsystem.component.MOChipKt;
import com.sollazo.mobileobservatorypro.feature.objectdetail.presentation.components.MOAsterismChartKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ComposeLambdaDispatcher2 implements Function2 {
    /**
     * Change flags handed to the target composable. They are fixed for the life of this object
     * rather than taken from invoke's second argument.
     */
    public final /* synthetic */ int $changed;
    /**
     * Chooses the target function in invoke; it is set once by the constructor and never
     * reassigned.
     */
    public final /* synthetic */ int index;

    /**
     * Parameters come in the order ($changed, index), the reverse of how the body assigns them.
     * Swapping the arguments at a call site still compiles but calls the wrong composable with the
     * wrong flags.
     */
    public ComposeLambdaDispatcher2(int i, int i2) {
        this.index = i2;
        this.$changed = i;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Unit unit = Unit.a;
        int i = this.$changed;
        Composer composer = (Composer) obj;
        // A second argument that is not an Integer throws ClassCastException here, and a null one
        // throws NullPointerException at the first num.intValue() below.
        Integer num = (Integer) obj2;
        switch (this.index) {
            case 0:
                // The unboxed value is computed and dropped, so the caller's change value never
                // reaches the composable; only the stored $changed does.
                num.intValue();
                MOAlertDialogKt.h(composer, i);
                return unit;
            case 1:
                num.intValue();
                MOAlertDialogKt.f(composer, i);
                return unit;
            case 2:
                num.intValue();
                MOAlertDialogKt.e(composer, i);
                return unit;
            case 3:
                num.intValue();
                MOAsterismChartKt.b(composer, i);
                return unit;
            case 4:
                num.intValue();
                MOAsterismChartKt.a(composer, i);
                return unit;
            case 5:
                num.intValue();
                MOBadgeKt.e(composer, i);
                return unit;
            case 6:
                num.intValue();
                MOBadgeKt.f(composer, i);
                return unit;
            case 7:
                num.intValue();
                MOBadgeKt.h(composer, i);
                return unit;
            case 8:
                num.intValue();
                MOBadgeKt.g(composer, i);
                return unit;
            case 9:
                num.intValue();
                MOBortleInfoDialogKt.b(composer, i);
                return unit;
            case 10:
                num.intValue();
                MOBottomSheetKt.d(composer, i);
                return unit;
            case 11:
                num.intValue();
                MOBottomSheetKt.e(composer, i);
                return unit;
            case 12:
                num.intValue();
                MOBottomSheetKt.f(composer, i);
                return unit;
            case 13:
                num.intValue();
                MOButtonKt.g(composer, i);
                return unit;
            case 14:
                num.intValue();
                MOButtonKt.f(composer, i);
                return unit;
            case 15:
                num.intValue();
                MOButtonKt.h(composer, i);
                return unit;
            case 16:
                num.intValue();
                // The five MOCardKt branches OR 1 into $changed before passing it through
                // RecomposeScopeImplKt.a, so bit 0 is always set for them. For example, a stored
                // $changed of 6 becomes 7 before that call, while every other branch passes 6
                // unchanged.
                MOCardKt.MOCardAstronomyPreview(composer, RecomposeScopeImplKt.a(i | 1));
                return unit;
            case 17:
                num.intValue();
                MOCardKt.MOCardWithProgressPreview(composer, RecomposeScopeImplKt.a(i | 1));
                return unit;
            case 18:
                num.intValue();
                MOCardKt.MOCardWithActionsPreview(composer, RecomposeScopeImplKt.a(i | 1));
                return unit;
            case 19:
                num.intValue();
                MOCardKt.MOCardFullWidthPreview(composer, RecomposeScopeImplKt.a(i | 1));
                return unit;
            case 20:
                num.intValue();
                MOCardKt.MOCardNoTitlePreview(composer, RecomposeScopeImplKt.a(i | 1));
                return unit;
            case 21:
                num.intValue();
                MOCelestialCalendarCardKt.i(composer, i);
                return unit;
            case 22:
                num.intValue();
                MOCelestialCalendarCardKt.j(composer, i);
                return unit;
            case 23:
                num.intValue();
                MOCelestialCalendarCardKt.g(composer, i);
                return unit;
            case 24:
                num.intValue();
                MOCelestialHeroCardKt.b(composer, i);
                return unit;
            case 25:
                num.intValue();
                MOCelestialHeroCardKt.c(composer, i);
                return unit;
            case 26:
                num.intValue();
                MOCelestialHeroCardKt.d(composer, i);
                return unit;
            case 27:
                num.intValue();
                MOChipKt.l(composer, i);
                return unit;
            case 28:
                num.intValue();
                MOChipKt.m(composer, i);
                return unit;
            // Catch-all: any index outside 0..28 lands here, so an out-of-range index renders this
            // composable without raising an error.
            default:
                num.intValue();
                MOChipKt.k(composer, i);
                return unit;
        }
    }
}
