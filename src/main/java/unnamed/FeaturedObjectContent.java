/*
 * Defers one of two featured-object row composables until Compose calls it with a composer. Kind 0
 * selects showTransitSetRowAlt and any other kind selects showTransitSetRow; both receive the
 * stored object and change mask.
 */
package unnamed;

import androidx.compose.runtime.Composer;

import com.sollazo.domain.model.DashboardFeaturedObject;
import com.sollazo.feature.menu.presentation.components.FeaturedObjectsSectionKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class FeaturedObjectContent implements Function2 {
    public final DashboardFeaturedObject $featuredObject;
    /**
     * This mask is forwarded unchanged on every call; no bits are added before forwarding.
     */
    public final int $$changed1;
    public final int kind;

    public FeaturedObjectContent(DashboardFeaturedObject dashboardFeaturedObject, int i, int i2) {
        this.kind = i2;
        this.$featuredObject = dashboardFeaturedObject;
        this.$$changed1 = i;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Unit unit = Unit.INSTANCE;
        DashboardFeaturedObject dashboardFeaturedObject = this.$featuredObject;
        int i2 = this.$$changed1;
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        switch (this.kind) {
            case 0:
                FeaturedObjectsSectionKt.showTransitSetRowAlt(dashboardFeaturedObject, composer, i2);
                return unit;
            default:
                FeaturedObjectsSectionKt.showTransitSetRow(dashboardFeaturedObject, composer, i2);
                return unit;
        }
    }
}
