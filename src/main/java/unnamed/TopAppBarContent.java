/*
 * Replays one of four Material 3 top app bar composables with identical arguments, chosen by
 * $appBarKind. Kind 0 is centre-aligned, 1 large, 2 the standard bar, and any other value medium.
 * It captures the title, modifier, navigation icon, actions slot, window insets, colours, scroll
 * behaviour and two masks. This lets Compose call it again with a fresh composer.
 */
package unnamed;

import androidx.compose.foundation.layout.WindowInsets;
import androidx.compose.material3.AppBarKt;
import androidx.compose.material3.TopAppBarColors;
import androidx.compose.material3.TopAppBarScrollBehavior;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class TopAppBarContent implements Function2 {
    public final Function3 $actions;
    /**
     * Values outside 0 to 2, negatives included, select MediumTopAppBar.
     */
    public final int $appBarKind;
    public final TopAppBarColors $colors;
    /**
     * This mask goes through updateChangedFlags with bit 0 set on every call, while the next field
     * is passed as given.
     */
    public final int $содержимое$changed;
    public final int $содержимое$changed1;
    public final Function2 $title;
    public final Modifier $modifier;
    public final Function2 $navigationIcon;
    public final TopAppBarScrollBehavior $scrollBehavior;
    public final WindowInsets $windowInsets;

    /**
     * The trailing ints map to the first mask, the second mask and the bar kind, in that order.
     */
    public TopAppBarContent(Function2 function2, Modifier modifier, Function2 function22, Function3 function3, WindowInsets windowInsets, TopAppBarColors topAppBarColors, TopAppBarScrollBehavior topAppBarScrollBehavior, int i, int i2, int i3) {
        this.$title = function2;
        this.$modifier = modifier;
        this.$navigationIcon = function22;
        this.$actions = function3;
        this.$windowInsets = windowInsets;
        this.$colors = topAppBarColors;
        this.$scrollBehavior = topAppBarScrollBehavior;
        this.$содержимое$changed = i;
        this.$содержимое$changed1 = i2;
        this.$appBarKind = i3;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        switch (this.$appBarKind) {
            case 0:
                // A stored mask of 0b100 reaches updateChangedFlags as 0b101. All four calls share
                // this argument list, so a change to a parameter must be made in every branch.
                AppBarKt.CenterAlignedTopAppBar(this.$title, this.$modifier, this.$navigationIcon, this.$actions, this.$windowInsets, this.$colors, this.$scrollBehavior, composer, RecomposeScopeImplKt.updateChangedFlags(this.$содержимое$changed | 1), this.$содержимое$changed1);
                break;
            case 1:
                AppBarKt.LargeTopAppBar(this.$title, this.$modifier, this.$navigationIcon, this.$actions, this.$windowInsets, this.$colors, this.$scrollBehavior, composer, RecomposeScopeImplKt.updateChangedFlags(this.$содержимое$changed | 1), this.$содержимое$changed1);
                break;
            case 2:
                AppBarKt.TopAppBar(this.$title, this.$modifier, this.$navigationIcon, this.$actions, this.$windowInsets, this.$colors, this.$scrollBehavior, composer, RecomposeScopeImplKt.updateChangedFlags(this.$содержимое$changed | 1), this.$содержимое$changed1);
                break;
            default:
                AppBarKt.MediumTopAppBar(this.$title, this.$modifier, this.$navigationIcon, this.$actions, this.$windowInsets, this.$colors, this.$scrollBehavior, composer, RecomposeScopeImplKt.updateChangedFlags(this.$содержимое$changed | 1), this.$содержимое$changed1);
                break;
        }
        return Unit.INSTANCE;
    }
}
