/*
 * Re-invokes Material 3 Text with the full set of text parameters captured at construction. invoke
 * takes a Composer and a boxed int and ignores the int. It passes every field in constructor
 * order, with the composer placed after style. The first change mask gets bit 0 and then
 * updateChangedFlags, the second goes only through updateChangedFlags, and defaultFlags goes
 * through as captured.
 */
package unnamed;

import androidx.compose.material3.TextKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.text.TextStyle;
import androidx.compose.ui.text.font.FontFamily;
import androidx.compose.ui.text.font.FontStyle;
import androidx.compose.ui.text.font.FontWeight;
import androidx.compose.ui.text.style.TextAlign;
import androidx.compose.ui.text.style.TextDecoration;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class TextContentLambda implements Function2 {
    public final String text;
    public final Modifier modifier;
    /**
     * color, fontSize, letterSpacing and lineHeight are Compose inline values held in their packed
     * long form; they are forwarded without being decoded here.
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
     * No range check here; whatever the caller captured reaches Text unchanged.
     */
    public final int maxLines;
    public final boolean softWrap;
    /**
     * Packed int passed in Text's overflow position.
     */
    public final int overflow;
    public final Function1 onTextLayout;
    public final TextStyle style;
    /**
     * Text takes two change masks; only this first one is ORed with 1 before updateChangedFlags,
     * so a captured 8 becomes 9.
     */
    public final int changed;
    public final int changed1;
    public final int defaultFlags;

    public TextContentLambda(String text, Modifier modifier, long color, long fontSize, FontStyle fontStyle, FontWeight fontWeight, FontFamily fontFamily, long letterSpacing, TextDecoration textDecoration, TextAlign textAlign, long lineHeight, int maxLines, boolean softWrap, int overflow, Function1 onTextLayout, TextStyle style, int changed, int changed1, int defaultFlags) {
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
        this.maxLines = maxLines;
        this.softWrap = softWrap;
        this.overflow = overflow;
        this.onTextLayout = onTextLayout;
        this.style = style;
        this.changed = changed;
        this.changed1 = changed1;
        this.defaultFlags = defaultFlags;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Number) obj2).intValue();
        int updatedChanged = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
        // changed1 skips the OR, so its bit 0 stays as captured before conversion.
        TextKt.Text_fLXpl1I(this.text, this.modifier, this.color, this.fontSize, this.fontStyle, this.fontWeight, this.fontFamily, this.letterSpacing, this.textDecoration, this.textAlign, this.lineHeight, this.maxLines, this.softWrap, this.overflow, this.onTextLayout, this.style, composer, updatedChanged, RecomposeScopeImplKt.updateChangedFlags(this.changed1), this.defaultFlags);
        return Unit.INSTANCE;
    }
}
