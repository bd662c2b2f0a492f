/*
 * Stores the arguments of a selectable-item composable and replays the call when invoked with a
 * Composer. It chooses SelectableItemList for kind 0 and SelectableItemGroup for any other kind.
 */
package unnamed;

import androidx.compose.runtime.Composer;

import com.sollazo.mobileobservatorypro.feature.observinglists.presentation.ObservingPlanGeneratorScreenKt;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ObservingPlanGeneratorContent implements Function2 {
    public final List items;
    public final boolean flag;
    public final Function1 onChange;
    public final Function2 content;
    public final int changed;
    public final int changed1;
    /**
     * Any value other than 0 selects the group variant.
     */
    public final int kind;

    public ObservingPlanGeneratorContent(List list, boolean z, Function1 function1, Function2 content2, int changed, int changed1, int kind) {
        this.kind = kind;
        items = list;
        flag = z;
        onChange = function1;
        content = content2;
        this.changed = changed;
        this.changed1 = changed1;
    }

    @Override
    public final Object invoke(Object p0, Object p1) {
        int kind = this.kind;
        Unit unit = Unit.INSTANCE;
        switch (kind) {
            case 0:
                ((Integer) p1).intValue();
                // Both change masks are forwarded exactly as stored, with no low bit set and no
                // updateChangedFlags call. The int in p1 is cast only to check its type.
                ObservingPlanGeneratorScreenKt.SelectableItemList(items, flag, onChange, content, (Composer) p0, changed, changed1);
                return unit;
            default:
                ((Integer) p1).intValue();
                ObservingPlanGeneratorScreenKt.SelectableItemGroup(items, flag, onChange, content, (Composer) p0, changed, changed1);
                return unit;
        }
    }
}
