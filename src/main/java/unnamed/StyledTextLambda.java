/*
 * Captures every argument of the Material 3 Text overload for annotated strings so it can be run
 * again from a Function2 taking a Composer and an Integer. Invoke copies the fields into locals
 * and calls TextKt.Text_Z58ophY with them in the same order, with the Composer and three masks
 * added at the end.
 */
package unnamed;

import androidx.compose.foundation.text.TextAutoSize;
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

public final class StyledTextLambda implements Function2 {
    public final AnnotatedString text;
    public final Modifier modifier;
    /**
     * color, fontSize, letterSpacing and lineHeight are all longs, so a swap among them in the
     * constructor or in the call compiles but renders wrongly. Position alone ties each one to its
     * parameter.
     */
    public final long color;
    public final TextAutoSize autoSize;
    public final long fontSize;
    public final FontStyle fontStyle;
    public final FontWeight fontWeight;
    public final FontFamily fontFamily;
    public final long letterSpacing;
    public final TextDecoration textDecoration;
    public final TextAlign textAlign;
    public final long lineHeight;
    /**
     * overflow, maxLines and minLines share the int type and carry the same risk of a silent
     * positional swap.
     */
    public final int overflow;
    public final boolean softWrap;
    public final int maxLines;
    public final int minLines;
    public final Map inlineContent;
    public final Function1 onTextLayout;
    public final TextStyle style;
    /**
     * changed and changed1 are the two change masks handed to Text, and defaults is forwarded
     * untouched.
     */
    public final int changed;
    public final int changed1;
    public final int defaults;

    /**
     * Parameters arrive in exactly the order the call at the end of invoke uses, including the
     * three trailing masks.
     */
    public StyledTextLambda(AnnotatedString annotatedString, Modifier modifier, long color, TextAutoSize autoSize, long fontSize, FontStyle fontStyle, FontWeight fontWeight, FontFamily fontFamily, long letterSpacing, TextDecoration textDecoration, TextAlign textAlign, long lineHeight, int overflow, boolean softWrap, int maxLines, int minLines, Map inlineContent, Function1 onTextLayout, TextStyle style, int changed, int changed1, int defaults) {
        this.text = annotatedString;
        this.modifier = modifier;
        this.color = color;
        this.autoSize = autoSize;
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
        this.minLines = minLines;
        this.inlineContent = inlineContent;
        this.onTextLayout = onTextLayout;
        this.style = style;
        this.changed = changed;
        this.changed1 = changed1;
        this.defaults = defaults;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        Composer composer = (Composer) p1;
        int intValue = ((Integer) p2).intValue();
        AnnotatedString annotatedString = this.text;
        Modifier modifier = this.modifier;
        long color = this.color;
        TextAutoSize textAutoSize = this.autoSize;
        long fontSize = this.fontSize;
        FontStyle fontStyle = this.fontStyle;
        FontWeight fontWeight = this.fontWeight;
        FontFamily fontFamily = this.fontFamily;
        long letterSpacing = this.letterSpacing;
        TextDecoration textDecoration = this.textDecoration;
        TextAlign textAlign = this.textAlign;
        long lineHeight = this.lineHeight;
        int overflow = this.overflow;
        boolean softWrap = this.softWrap;
        int maxLines = this.maxLines;
        int minLines = this.minLines;
        Map inlineContent = this.inlineContent;
        Function1 onTextLayout = this.onTextLayout;
        TextStyle textStyle = this.style;
        // Only the first mask gets its lowest bit set; changed1 keeps its captured bits before
        // both go through updateChangedFlags.
        int updatedChanged = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
        int updatedChanged1 = RecomposeScopeImplKt.updateChangedFlags(this.changed1);
        int defaults = this.defaults;
        // The Composer goes between style and the two masks, and defaults comes last. Reordering
        // breaks the match with the Text parameter list.
        TextKt.Text_Z58ophY(annotatedString, modifier, color, textAutoSize, fontSize, fontStyle, fontWeight, fontFamily, letterSpacing, textDecoration, textAlign, lineHeight, overflow, softWrap, maxLines, minLines, inlineContent, onTextLayout, textStyle, composer, updatedChanged, updatedChanged1, defaults);
        return Unit.INSTANCE;
    }
}
