/*
 * Stores every argument of one BasicText_CL7eQgs call and repeats that call with a supplied
 * Composer. Each invoke rebuilds both changed masks from the captured ones; text, style, layout
 * callback, overflow, wrapping and line limits, inline content, color, auto size and defaults are
 * passed through as captured.
 */
package unnamed;

import androidx.compose.foundation.text.BasicTextKt;
import androidx.compose.foundation.text.TextAutoSize;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.ColorProducer;
import androidx.compose.ui.text.AnnotatedString;
import androidx.compose.ui.text.TextStyle;

import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class BasicTextLambda4 implements Function2 {
    public final AnnotatedString text;
    public final Modifier modifier;
    public final TextStyle style;
    public final Function1 onTextLayout;
    public final int overflow;
    public final boolean softWrap;
    public final int maxLines;
    public final int minLines;
    public final Map inlineContent;
    public final ColorProducer color;
    public final TextAutoSize autoSize;
    public final int changed;
    public final int changed1;
    public final int defaults;

    public BasicTextLambda4(AnnotatedString text, Modifier modifier, TextStyle style, Function1 onTextLayout, int overflow, boolean softWrap, int maxLines, int minLines, Map inlineContent, ColorProducer color, TextAutoSize autoSize, int changed, int changed1, int defaults) {
        this.text = text;
        this.modifier = modifier;
        this.style = style;
        this.onTextLayout = onTextLayout;
        this.overflow = overflow;
        this.softWrap = softWrap;
        this.maxLines = maxLines;
        this.minLines = minLines;
        this.inlineContent = inlineContent;
        this.color = color;
        this.autoSize = autoSize;
        this.changed = changed;
        this.changed1 = changed1;
        this.defaults = defaults;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        // The Integer is unboxed only to check its type. A null or non-Integer value throws, but
        // its number is never used.
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).intValue();
        // Only the first mask gets the extra low bit: for changed = 4 the value handed to
        // updateChangedFlags is 4 | 1 = 5.
        int changedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
        // changed1 goes through updateChangedFlags with no bit added, so a captured 0 stays 0
        // going in.
        int changedFlags1 = RecomposeScopeImplKt.updateChangedFlags(this.changed1);
        // The order must match BasicText_CL7eQgs: the composer follows autoSize, comes before the
        // two masks, and defaults goes last.
        BasicTextKt.BasicText_CL7eQgs(this.text, this.modifier, this.style, this.onTextLayout, this.overflow, this.softWrap, this.maxLines, this.minLines, this.inlineContent, this.color, this.autoSize, composer, changedFlags, changedFlags1, this.defaults);
        return Unit.INSTANCE;
    }
}
