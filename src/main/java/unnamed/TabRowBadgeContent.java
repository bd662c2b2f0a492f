/*
 * One class replays four composable calls: PrimaryTabRow, TabRow and SecondaryTabRow from
 * material3 for kinds 0, 1 and 2, and MOBadge for any other kind. The first constructor fixes kind
 * 3 and stores a badge value and variant. The second takes kind from its caller and stores two
 * lambdas in the same payload and variant slots. In every branch, invoke casts those slots back,
 * sets bit 0 of changed, runs it through updateChangedFlags and passes defaults unchanged.
 */
package unnamed;

import androidx.compose.material3.TabRowKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import com.sollazo.designsystem.component.MOBadgeKt;
import com.sollazo.designsystem.component.MOBadgeVariant;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class TabRowBadgeContent implements Function2 {
    public final int kind;
    public final Modifier modifier;

    /**
     * Holds the Integer badge value or, for tab rows, a Function3. It is typed Object so both
     * constructors can share it, and variant does the same for MOBadgeVariant or a Function2.
     */
    public final Object payload;

    public final Object variant;
    public final int mask;
    public final long backgroundColor;
    public final long contentColor;
    public final Function2 tabs;
    public final int changed;
    public final int defaults;

    public TabRowBadgeContent(Modifier modifier, Integer value, MOBadgeVariant variant, int mask, long backgroundColor, long contentColor, Function2 tabs, int changed, int defaults) {
        this.kind = 3;
        this.modifier = modifier;
        this.payload = value;
        this.variant = variant;
        this.mask = mask;
        this.backgroundColor = backgroundColor;
        this.contentColor = contentColor;
        this.tabs = tabs;
        this.changed = changed;
        this.defaults = defaults;
    }

    /**
     * With this constructor, kind must be 0, 1 or 2. Any other value reaches the badge branch,
     * whose casts expect the first constructor's types.
     */
    public TabRowBadgeContent(int mask, Modifier modifier, long backgroundColor, long contentColor, Function3 payload, Function2 tabs, Function2 variant, int changed, int defaults, int kind) {
        this.kind = kind;
        this.mask = mask;
        this.modifier = modifier;
        this.backgroundColor = backgroundColor;
        this.contentColor = contentColor;
        this.payload = payload;
        this.tabs = tabs;
        this.variant = variant;
        this.changed = changed;
        this.defaults = defaults;
    }

    public final Object invoke(Object composerObject, Object changedObject) {
        switch (this.kind) {
            case 0:
                Composer composer = (Composer) composerObject;
                ((Integer) changedObject).intValue();
                // Example: a changed of 4 becomes 5 before updateChangedFlags.
                int i = RecomposeScopeImplKt.updateChangedFlags(changed | 1);
                TabRowKt.PrimaryTabRow_pAZo6Ak(this.mask, this.modifier, this.backgroundColor, this.contentColor, (Function3) this.payload, this.tabs, (Function2) this.variant, composer, i, this.defaults);
                return Unit.INSTANCE;
            case 1:
                composer = (Composer) composerObject;
                ((Integer) changedObject).intValue();
                i = RecomposeScopeImplKt.updateChangedFlags(changed | 1);
                TabRowKt.TabRow_pAZo6Ak(this.mask, this.modifier, this.backgroundColor, this.contentColor, (Function3) this.payload, this.tabs, (Function2) this.variant, composer, i, this.defaults);
                return Unit.INSTANCE;
            case 2:
                composer = (Composer) composerObject;
                ((Integer) changedObject).intValue();
                i = RecomposeScopeImplKt.updateChangedFlags(changed | 1);
                TabRowKt.SecondaryTabRow_pAZo6Ak(this.mask, this.modifier, this.backgroundColor, this.contentColor, (Function3) this.payload, this.tabs, (Function2) this.variant, composer, i, this.defaults);
                return Unit.INSTANCE;
            default:
                composer = (Composer) composerObject;
                ((Integer) changedObject).intValue();
                i = RecomposeScopeImplKt.updateChangedFlags(changed | 1);
                // Argument order differs from the tab rows: modifier comes first, mask fourth, and
                // tabs goes in seventh place after the two colors.
                MOBadgeKt.MOBadge_nBX6wN0(this.modifier, (Integer) this.payload, (MOBadgeVariant) this.variant, this.mask, this.backgroundColor, this.contentColor, this.tabs, composer, i, this.defaults);
                return Unit.INSTANCE;
        }
    }
}
