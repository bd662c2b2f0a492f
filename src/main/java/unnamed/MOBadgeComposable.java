/*
 * Produces a badge count label inside a RowScope, as a Function3 chosen by kind: 0 calls
 * countLabel and every other kind calls standaloneCountLabel. Both receive the stored count and
 * number, then the RowScope, the Composer and the unboxed third argument, and their result is
 * returned unchanged.
 */
package unnamed;

import androidx.compose.foundation.layout.RowScope;
import androidx.compose.runtime.Composer;

import com.sollazo.designsystem.component.MOBadgeKt;

import kotlin.jvm.functions.Function3;

public final class MOBadgeComposable implements Function3 {

    public final int kind;
    public final Integer count;
    public final int number;

    /**
     * Parameters arrive as number, kind, count; count is a boxed Integer and is passed on as
     * given, null included.
     */
    public MOBadgeComposable(int number, int kind, Integer count) {
        this.kind = kind;
        this.count = count;
        this.number = number;
    }

    @Override
    public Object invoke(Object scopeObj, Object composer, Object value) {
        int $this$Badge = this.kind;
        int i = this.number;
        Integer badgeCount = this.count;
        switch ($this$Badge) {
            case 0 -> {
                RowScope $this$MOBadge = (RowScope) scopeObj;
                Composer $composer = (Composer) composer;
                int i2 = ((Integer) value).intValue();
                return MOBadgeKt.countLabel(badgeCount, i, $this$MOBadge, $composer, i2);
            }
        }
        RowScope $this$MOBadge2 = (RowScope) scopeObj;
        Composer $composer2 = (Composer) composer;
        int i3 = ((Integer) value).intValue();
        return MOBadgeKt.standaloneCountLabel(badgeCount, i, $this$MOBadge2, $composer2, i3);
    }
}
