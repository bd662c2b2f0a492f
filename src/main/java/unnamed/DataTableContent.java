/*
 * Captures the arguments of one MODataTableKt.MODataTableRow call and replays it when invoked with
 * a Composer. The boxed int passed beside the Composer is ignored apart from a null check.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import com.sollazo.designsystem.component.MODataTableKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class DataTableContent implements Function2 {

    public final String item;
    public final String subtitle;
    public final boolean checked;
    public final boolean selectable;
    public final boolean enabled;
    /**
     * An Integer, so a null passed to the constructor is forwarded to the row as null.
     */
    public final Integer badgeCount;
    public final long id;
    public final Function0 onItemClick;
    public final String tag;
    /**
     * The only captured value that is altered before forwarding; every other field reaches the row
     * exactly as captured.
     */
    public final int changedFlags;

    public DataTableContent(String item, String subtitle, boolean checked, boolean selectable, boolean enabled, Integer badgeCount, long id, Function0 onItemClick, String tag, int changedFlags) {
        this.item = item;
        this.subtitle = subtitle;
        this.checked = checked;
        this.selectable = selectable;
        this.enabled = enabled;
        this.badgeCount = badgeCount;
        this.id = id;
        this.onItemClick = onItemClick;
        this.tag = tag;
        this.changedFlags = changedFlags;
    }

    /**
     * Expects a Composer as the first argument; anything else throws ClassCastException at the
     * cast.
     */
    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();

        // The captured changedFlags are passed with the force bit set, through
        // updateChangedFlags.
        MODataTableKt.MODataTableRow(this.item, subtitle, this.checked, this.selectable, enabled, badgeCount, this.id, onItemClick, this.tag, composer, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1));

        return Unit.INSTANCE;
    }
}
