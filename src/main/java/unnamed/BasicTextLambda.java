/*
 * Holds every argument of one BasicText_BpD7jsM call so it can be replayed: invoke takes a
 * Composer and a boxed Integer, discards the Integer's value, and re-issues the call with the
 * captured text, modifier, style, callback, overflow, softWrap and maxLines, a rewritten copy of
 * the captured changed bits and the defaults mask, then returns Unit.
 */
package unnamed;

import androidx.compose.foundation.text.BasicTextKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.text.TextStyle;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class BasicTextLambda implements Function2 {
    public final String text;
    public final Modifier modifier;
    public final TextStyle style;
    public final Function1 onTextLayout;
    public final int overflow;
    public final boolean softWrap;
    public final int maxLines;
    public final int changed;
    public final int defaults;

    public BasicTextLambda(String text, Modifier modifier, TextStyle style, Function1 onTextLayout, int overflow, boolean softWrap, int maxLines, int changed, int defaults) {
        this.text = text;
        this.modifier = modifier;
        this.style = style;
        this.onTextLayout = onTextLayout;
        this.overflow = overflow;
        this.softWrap = softWrap;
        this.maxLines = maxLines;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerObj, Object changedObj) {
        Composer composer = (Composer) composerObj;
        ((Integer) changedObj).intValue();
        // Bit 0 is forced on before the rewrite, so a captured 6 goes in as 7.
        int $changed = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
        BasicTextKt.BasicText_BpD7jsM(this.text, this.modifier, this.style, this.onTextLayout, this.overflow, this.softWrap, this.maxLines, composer, $changed, this.defaults);
        return Unit.INSTANCE;
    }
}
