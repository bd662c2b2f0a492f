/*
 * Captures every argument of DoubleStarCardKt.DoubleStarMapContent_bbjRpU8 so the composable can
 * be called again later as a Compose restart lambda. On invoke it replays the stored list, two
 * strings, modifier, three floats, color and boolean in constructor order with the caller's
 * Composer.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import com.sollazo.designsystem.component.DoubleStarCardKt;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class DoubleStarCardContent implements Function2 {
    public final Modifier modifier;
    public final int changedFlags;
    public final int changedFlags2;
    public final boolean isHighlighted;
    public final List items;
    public final String title;
    public final String subtitle;
    public final float horizontalPadding;
    public final float verticalPadding;
    public final float spacing;
    public final long color;

    public DoubleStarCardContent(List list, String str, String str2, Modifier modifier, float f, float f2, float f3, long j, boolean z, int i, int i2) {
        this.items = list;
        this.title = str;
        this.subtitle = str2;
        this.modifier = modifier;
        this.horizontalPadding = f;
        this.verticalPadding = f2;
        this.spacing = f3;
        this.color = j;
        this.isHighlighted = z;
        this.changedFlags = i;
        this.changedFlags2 = i2;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Number) obj2).intValue();
        // The integer passed by the caller is unboxed and discarded, and the flags captured at
        // construction are used instead. Bit 0 is set on the first word before updateChangedFlags
        // adjusts it, while changedFlags2 is passed untouched.
        int changed = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
        DoubleStarCardKt.DoubleStarMapContent_bbjRpU8(this.items, this.title, this.subtitle, this.modifier, this.horizontalPadding, this.verticalPadding, this.spacing, this.color, this.isHighlighted, composer, changed, this.changedFlags2);
        return Unit.INSTANCE;
    }
}
