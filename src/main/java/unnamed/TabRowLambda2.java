/*
 * Replays TabRowKt.a with the values captured at construction each time it is invoked with a
 * Composer, and returns Unit.
 */
package unnamed;

import androidx.compose.foundation.ScrollState;
import androidx.compose.material3.TabRowKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class TabRowLambda2 implements Function2 {
    public final int selectedTabIndex;
    public final Modifier modifier;
    public final long containerColor;
    public final long contentColor;
    public final float indicatorHeight;
    public final float tabWidth;
    public final ScrollState scrollState;
    public final Function3 tabContent;
    public final Function2 indicatorSize;
    public final Function2 tabPadding;
    /**
     * This value is passed to TabRowKt.a exactly as captured. It does not go through
     * updateChangedFlags and gains no extra bit.
     */
    public final int changed;

    /**
     * The arguments are stored in the order that TabRowKt.a takes them, with changed last. The two
     * longs and the two floats are easy to swap because each pair shares a type, and nothing
     * checks their order.
     */
    public TabRowLambda2(int i, Modifier modifier, long j, long j2, float f, float f2, ScrollState scrollState, Function3 function3, Function2 function2, Function2 function22, int i2) {
        this.selectedTabIndex = i;
        this.modifier = modifier;
        this.containerColor = j;
        this.contentColor = j2;
        this.indicatorHeight = f;
        this.tabWidth = f2;
        this.scrollState = scrollState;
        this.tabContent = function3;
        this.indicatorSize = function2;
        this.tabPadding = function22;
        this.changed = i2;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        // Copying the fields into locals does not change what is passed, and the locals follow the
        // call's argument order.
        int i2 = this.selectedTabIndex;
        Modifier modifier = this.modifier;
        long j = this.containerColor;
        long j2 = this.contentColor;
        float f = this.indicatorHeight;
        float f2 = this.tabWidth;
        ScrollState scrollState = this.scrollState;
        Function3 function3 = this.tabContent;
        Function2 function2 = this.indicatorSize;
        Function2 function22 = this.tabPadding;
        TabRowKt.a(i2, modifier, j, j2, f, f2, scrollState, function3, function2, function22, composer, this.changed);
        return Unit.INSTANCE;
    }
}
