/*
 * Captures every argument of the Material 3 Text overload that takes an AnnotatedString and inline
 * content, and replays that call with a supplied Composer. Colour, font size, letter spacing and
 * line height are held as raw longs and overflow as an int, the packed forms of Compose's value
 * classes, so they are forwarded without unboxing. Fields never change, so each invocation makes
 * the same call.
 */
package unnamed;

import androidx.compose.material3.TextKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.text.AnnotatedString;
import androidx.compose.ui.text.TextStyle;
import androidx.compose.ui.text.font.FontFamily;
import androidx.compose.ui.text.font.FontStyle;
import androidx.compose.ui.text.font.FontWeight;
import androidx.compose.ui.text.style.TextAlign;
import androidx.compose.ui.text.style.TextDecoration;

import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class TextComposableLambda2 implements Function2 {
    public final AnnotatedString text;
    public final Modifier modifier;
    /**
     * color, fontSize, letterSpacing and lineHeight are all longs, so a swap among them compiles
     * and passes a different packed value.
     */
    public final long color;
    public final long fontSize;
    public final FontStyle fontStyle;
    public final FontWeight fontWeight;
    public final FontFamily fontFamily;
    public final long letterSpacing;
    public final TextDecoration textDecoration;
    public final TextAlign textAlign;
    public final long lineHeight;
    /**
     * overflow and maxLines are both ints with softWrap between them; their order must follow
     * Text's parameter list.
     */
    public final int overflow;
    public final boolean softWrap;
    public final int maxLines;
    /**
     * The Map and Function1 types are raw, so nothing checks the key, value or parameter types
     * here.
     */
    public final Map inlineContent;
    public final Function1 onTextLayout;
    public final TextStyle style;
    public final int changed;
    public final int changed1;
    public final int defaults;

    public TextComposableLambda2(AnnotatedString text, Modifier modifier, long color, long fontSize, FontStyle fontStyle, FontWeight fontWeight, FontFamily fontFamily, long letterSpacing, TextDecoration textDecoration, TextAlign textAlign, long lineHeight, int overflow, boolean softWrap, int maxLines, Map inlineContent, Function1 onTextLayout, TextStyle style, int changed, int changed1, int defaults) {
        this.text = text;
        this.modifier = modifier;
        this.color = color;
        this.fontSize = fontSize;
        this.fontStyle = fontStyle;
        this.fontWeight = fontWeight;
        this.fontFamily = fontFamily;
        this.letterSpacing = letterSpacing;
        this.textDecoration = textDecoration;
        this.textAlign = textAlign;
        this.lineHeight = lineHeight;
        this.overflow = overflow;
        this.softWrap = softWrap;
        this.maxLines = maxLines;
        this.inlineContent = inlineContent;
        this.onTextLayout = onTextLayout;
        this.style = style;
        this.changed = changed;
        this.changed1 = changed1;
        this.defaults = defaults;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object p1, Object p2) {
        // The second argument must be a non-null Number; its int value is read and discarded.
        Composer composer = (Composer) p1;
        ((Number) p2).intValue();
        // changed gets bit 0 before updateChangedFlags, changed1 passes through updateChangedFlags
        // unchanged, and defaults goes in as captured.
        TextKt.Text__4IGK_g(this.text, this.modifier, this.color, this.fontSize, this.fontStyle, this.fontWeight, this.fontFamily, this.letterSpacing, this.textDecoration, this.textAlign, this.lineHeight, this.overflow, this.softWrap, this.maxLines, this.inlineContent, this.onTextLayout, this.style, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), RecomposeScopeImplKt.updateChangedFlags(this.changed1), this.defaults);
        return Unit.INSTANCE;
    }
}
