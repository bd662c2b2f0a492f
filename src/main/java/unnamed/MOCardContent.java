/*
 * Captures all arguments of one MOCard_IF8lWLo call so it can be replayed with a composer supplied
 * later. The Object-typed invoke unboxes changed and returns Unit. The typed invoke re-encodes the
 * two captured flag words and forwards every field in constructor order, followed by the composer,
 * both flag words and $$default.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Color;

import com.sollazo.designsystem.component.MOCardKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class MOCardContent implements Function2 {
    public final Modifier $modifier;
    public final String $title;
    public final String $subtitle;
    public final Function3 $content;
    /**
     * Boxed Color, while borderColor is a raw long; both are forwarded exactly as captured.
     */
    public final Color $accentColor;
    public final long $borderColor;
    public final float $borderWidth;
    public final float $cornerRadius;
    public final float $elevationDp;
    public final float $iconSize;
    public final boolean $applyStatusBarPadding;
    /**
     * Boxed Float, so null can be passed through to MOCard_IF8lWLo.
     */
    public final Float $iconAlpha;
    public final Function3 $footer;
    public final int $$changed;
    /**
     * Second changed-flag word; invoke re-encodes it with updateChangedFlags but, unlike
     * $$changed, does not set bit 0 first.
     */
    public final int $$changed1;
    public final int $$default;

    public MOCardContent(Modifier modifier, String title, String subtitle, Function3 content, Color accentColor, long borderColor, float borderWidth, float cornerRadius, float elevationDp, float iconSize, boolean applyStatusBarPadding, Float iconAlpha, Function3 footer, int changed, int changed1, int defaults) {
        this.$modifier = modifier;
        this.$title = title;
        this.$subtitle = subtitle;
        this.$content = content;
        this.$accentColor = accentColor;
        this.$borderColor = borderColor;
        this.$borderWidth = borderWidth;
        this.$cornerRadius = cornerRadius;
        this.$elevationDp = elevationDp;
        this.$iconSize = iconSize;
        this.$applyStatusBarPadding = applyStatusBarPadding;
        this.$iconAlpha = iconAlpha;
        this.$footer = footer;
        this.$$changed = changed;
        this.$$changed1 = changed1;
        this.$$default = defaults;
    }

    @Override  // kotlin.jvm.functions.Function2
    public final Object invoke(Object composer, Object changed) {
        this.invoke(((Composer)composer), ((int)(((Integer)changed))));
        return Unit.INSTANCE;
    }

    /**
     * The changed parameter is ignored; the flags captured at construction decide what is
     * forwarded.
     */
    public final void invoke(Composer composer, int changed) {
        int updatedChanged = RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1);
        int updatedChanged1 = RecomposeScopeImplKt.updateChangedFlags(this.$$changed1);
        // Argument order must match MOCard_IF8lWLo's signature exactly. Swapping neighbouring
        // parameters of the same type, such as the four floats, would still compile and would
        // silently exchange their values.
        MOCardKt.MOCard_IF8lWLo(this.$modifier, this.$title, this.$subtitle, this.$content, this.$accentColor, this.$borderColor, this.$borderWidth, this.$cornerRadius, this.$elevationDp, this.$iconSize, this.$applyStatusBarPadding, this.$iconAlpha, this.$footer, composer, updatedChanged, updatedChanged1, this.$$default);
    }
}
