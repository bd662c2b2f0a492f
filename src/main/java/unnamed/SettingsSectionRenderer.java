/*
 * Renders one section inside a ColumnScope. invoke receives the scope, a Composer and a boxed
 * changed mask, unboxes the mask, and passes it with the stored subject, index and payload to one
 * of three composables chosen by variant.
 */
package unnamed;

import androidx.compose.foundation.layout.ColumnScope;
import androidx.compose.foundation.pager.PagerState;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.unit.Dp;

import com.sollazo.feature.events.presentation.components.EventDetailScreenKt;
import com.sollazo.mobileobservatorypro.presentation.compose.planisphere.PlanisphereSettingsBottomSheetKt;
import com.sollazo.mobileobservatorypro.presentation.compose.planisphere.PlanisphereSettingsCategory;
import com.sollazo.mobileobservatorypro.presentation.compose.solarsystem3d.SolarSystem3DSettingsBottomSheetKt;
import com.sollazo.mobileobservatorypro.presentation.compose.solarsystem3d.SolarSystem3DSettingsCategory;

import java.util.List;

import kotlin.jvm.functions.Function3;

public final class SettingsSectionRenderer implements Function3 {
    public final int variant;
    /**
     * Typed as Comparable so it can hold either a Dp or a category enum. invoke casts it back to
     * the type the variant needs.
     */
    public final Comparable subject;
    public final int index;
    public final Object payload;

    /**
     * Variant 1 expects a PlanisphereSettingsCategory, and any value other than 0 or 1 expects a
     * SolarSystem3DSettingsCategory. Passing 0 here would make invoke cast the enum to Dp and
     * throw ClassCastException.
     */
    public SettingsSectionRenderer(Enum category, PagerState pagerState, int index, int variant) {
        this.variant = variant;
        this.subject = category;
        this.payload = pagerState;
        this.index = index;
    }

    /**
     * Fixes variant 0, pairing a Dp with a List for SkeletonCardColumn.
     */
    public SettingsSectionRenderer(Dp dp, int index, List list) {
        this.variant = 0;
        this.subject = dp;
        this.index = index;
        this.payload = list;
    }

    @Override // kotlin.jvm.functions.Function3
    public final Object invoke(Object scope, Object composer, Object changed) {
        int variant = this.variant;
        Object payload = this.payload;
        Comparable subject = this.subject;
        switch (variant) {
            case 0:
                return EventDetailScreenKt.SkeletonCardColumn((Dp) subject, this.index, (List) payload, (ColumnScope) scope, (Composer) composer, ((Integer) changed).intValue());
            case 1:
                return PlanisphereSettingsBottomSheetKt.planisphereSettingsContent((PlanisphereSettingsCategory) subject, (PagerState) payload, this.index, (ColumnScope) scope, (Composer) composer, ((Integer) changed).intValue());
            default:
                return SolarSystem3DSettingsBottomSheetKt.solarSystem3DSettingsContent((SolarSystem3DSettingsCategory) subject, (PagerState) payload, this.index, (ColumnScope) scope, (Composer) composer, ((Integer) changed).intValue());
        }
    }
}
