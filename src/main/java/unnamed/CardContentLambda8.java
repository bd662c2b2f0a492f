/*
 * Wraps one of seven list-driven content functions as a three-argument function over ColumnScope,
 * Composer and an integer of change flags, so it can be passed where such a column body is
 * expected. The constructor fixes a list and a case index. Each invoke casts its three arguments,
 * then forwards them with the stored list to the target that index selects, and hands back that
 * target's result unchanged.
 */
package unnamed;

import androidx.compose.foundation.layout.ColumnScope;
import androidx.compose.runtime.Composer;

import com.sollazo.designsystem.component.MoonPhasesCardKt;
import com.sollazo.designsystem.component.PhysicalDataCardKt;
import com.sollazo.feature.events.presentation.components.EventDetailScreenKt;
import com.sollazo.mobileobservatorypro.feature.objectdetail.presentation.components.NextKeyDatesCardKt;

import java.util.List;

import kotlin.jvm.functions.Function3;

public final class CardContentLambda8 implements Function3 {
    /**
     * Indexes 0 through 5 pick their own targets; any other value, such as 6 or -1, falls through
     * to the physical-data content.
     */
    public final int caseIndex;
    public final List items;

    public CardContentLambda8(List list, int caseIndex) {
        this.caseIndex = caseIndex;
        this.items = list;
    }

    @Override // kotlin.jvm.functions.Function3
    public final Object invoke(Object scope, Object composerArg, Object changed) {
        ColumnScope columnScope = (ColumnScope) scope;
        Composer composer = (Composer) composerArg;
        // The boxed flags are unboxed here, so a null third argument fails before any target runs.
        int intValue = ((Integer) changed).intValue();
        switch (this.caseIndex) {
            case 0:
                return EventDetailScreenKt.eventDetailListItemsColumn(this.items, columnScope, composer, intValue);
            case 1:
                return EventDetailScreenKt.eventDetailListSection(this.items, columnScope, composer, intValue);
            case 2:
                return EventDetailScreenKt.solarEclipseExperienceColumn(this.items, columnScope, composer, intValue);
            case 3:
                return EventDetailScreenKt.eventDetailListColumn(this.items, columnScope, composer, intValue);
            case 4:
                return MoonPhasesCardKt.MoonPhasesCardContent(this.items, columnScope, composer, intValue);
            case 5:
                return NextKeyDatesCardKt.nextKeyDatesCardContent(this.items, columnScope, composer, intValue);
            default:
                return PhysicalDataCardKt.PhysicalDataCardContent(this.items, columnScope, composer, intValue);
        }
    }
}
