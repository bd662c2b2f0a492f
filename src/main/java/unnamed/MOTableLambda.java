/*
 * Holds one table cell's text, modifier, style, color, alpha, enabled flag and row count, and
 * forwards them to tableCell on each invocation with the (Composer, Int) shape.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.text.TextStyle;

import com.sollazo.designsystem.component.MOTableKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Replays MOTableKt.tableCell with its captured arguments. The changed mask gets the force
 * bit and goes through updateChangedFlags; the default mask goes through untouched.
 */
public final class MOTableLambda implements Function2 {
    public final String $text;
    public final Modifier $modifier;
    public final TextStyle $textStyle;
    /**
     * Kept as a raw long and passed through without conversion.
     */
    public final long $color;
    public final float $alpha;
    public final boolean $enabled;
    public final int $rowCount;
    /**
     * Original changed mask; each invoke forwards it with bit 0 set.
     */
    public final int $$changed;
    public final int $$changed1;

    public MOTableLambda(String text, Modifier modifier, TextStyle textStyle, long color, float alpha, boolean enabled, int rowCount, int changed, int changed1) {
        this.$text = text;
        this.$modifier = modifier;
        this.$textStyle = textStyle;
        this.$color = color;
        this.$alpha = alpha;
        this.$enabled = enabled;
        this.$rowCount = rowCount;
        this.$$changed = changed;
        this.$$changed1 = changed1;
    }

    @Override
    public final Object invoke(Object p0, Object p1) {
        // p1 is null-checked by getClass and otherwise ignored; only the Composer reaches
        // tableCell.
        Composer composer = (Composer) p0;
        ((Integer) p1).getClass();
        // For example, a captured mask of 4 goes out as updateChangedFlags(5).
        MOTableKt.tableCell(this.$text, this.$modifier, this.$textStyle, this.$color, this.$alpha, this.$enabled, this.$rowCount, composer, RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1), this.$$changed1);
        return Unit.INSTANCE;
    }
}
