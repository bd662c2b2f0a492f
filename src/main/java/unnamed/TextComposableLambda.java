/*
 * Captures the arguments of a Material 3 Text call in one of two forms so it can be replayed with
 * a Composer. The String constructor sets kind 0 and keeps a TextAutoSize, the AnnotatedString
 * constructor sets kind 1 and keeps an inline content map, and both put that extra value in the
 * single sizeOrInlineContent slot. invoke switches on kind, casts text and that slot back to the
 * types its constructor stored, and calls the matching TextKt overload with both change masks
 * refreshed.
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

public final class TextComposableLambda implements Function2 {
    public final long color;
    public final int changed;
    public final int maxLines;
    public final int overflow;
    public final boolean softWrap;
    /**
     * A String when kind is 0 and an AnnotatedString when kind is 1; the casts in invoke rely on
     * that pairing.
     */
    public final CharSequence text;
    /**
     * Second change mask; unlike changed, it is refreshed without bit 0 being set.
     */
    public final int changed2;
    public final long fontSize;
    public final long letterSpacing;
    public final Modifier modifier;
    /**
     * Passed to the Text call as its last int, untouched.
     */
    public final int defaultFlags;
    public final long lineHeight;
    public final FontWeight fontWeight;
    public final int minLines;
    /**
     * TextAutoSize for kind 0, Map of inline content for kind 1; typed Object so one field serves
     * both constructors.
     */
    public final Object sizeOrInlineContent;
    public final TextAlign textAlign;
    public final TextStyle style;
    public final TextDecoration textDecoration;
    public final FontStyle fontStyle;
    public final Function1 onTextLayout;
    public final FontFamily fontFamily;
    /**
     * Fixed by the constructor used; invoke treats 0 as the String form and any other value as the
     * AnnotatedString form.
     */
    public final int kind;

    public TextComposableLambda(String text, Modifier modifier, long color, TextAutoSize autoSize, long fontSize, FontStyle fontStyle, FontWeight fontWeight, FontFamily fontFamily, long letterSpacing, TextDecoration textDecoration, TextAlign textAlign, long lineHeight, int overflow, boolean softWrap, int maxLines, int minLines, Function1 onTextLayout, TextStyle style, int changed, int changed2, int defaultFlags) {
        this.kind = 0;
        this.text = text;
        this.modifier = modifier;
        this.color = color;
        this.sizeOrInlineContent = autoSize;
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
        this.onTextLayout = onTextLayout;
        this.style = style;
        this.changed = changed;
        this.changed2 = changed2;
        this.defaultFlags = defaultFlags;
    }

    /**
     * Kind 1 form: inlineContent goes into the slot that the kind 0 form uses for autoSize, and no
     * TextAutoSize is kept.
     */
    public TextComposableLambda(AnnotatedString text, Modifier modifier, long color, long fontSize, FontStyle fontStyle, FontWeight fontWeight, FontFamily fontFamily, long letterSpacing, TextDecoration textDecoration, TextAlign textAlign, long lineHeight, int overflow, boolean softWrap, int maxLines, int minLines, Map inlineContent, Function1 onTextLayout, TextStyle style, int changed, int changed2, int defaultFlags) {
        this.kind = 1;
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
        this.minLines = minLines;
        this.sizeOrInlineContent = inlineContent;
        this.onTextLayout = onTextLayout;
        this.style = style;
        this.changed = changed;
        this.changed2 = changed2;
        this.defaultFlags = defaultFlags;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Unit unit = Unit.INSTANCE;
        int kind = this.kind;
        int changed = this.changed;
        int changed2 = this.changed2;
        Object sizeOrInlineContent = this.sizeOrInlineContent;
        CharSequence text = this.text;
        switch (kind) {
            case 0: {
                Composer composer = (Composer) composerArg;
                ((Integer) changedArg).intValue();
                // Only the first mask gets bit 0 set: with changed 4 and changed2 4,
                // updateChangedFlags receives 5 and 4.
                int updatedChanged = RecomposeScopeImplKt.updateChangedFlags(changed | 1);
                int updatedChanged2 = RecomposeScopeImplKt.updateChangedFlags(changed2);
                // The String and TextAutoSize casts hold because only the kind 0 constructor sets
                // kind to 0.
                TextKt.Text_Nvy7gAk((String) text, this.modifier, this.color, (TextAutoSize) sizeOrInlineContent, this.fontSize, this.fontStyle, this.fontWeight, this.fontFamily, this.letterSpacing, this.textDecoration, this.textAlign, this.lineHeight, this.overflow, this.softWrap, this.maxLines, this.minLines, this.onTextLayout, this.style, composer, updatedChanged, updatedChanged2, this.defaultFlags);
                return unit;
            }
            // Reached for kind 1; this overload takes the inline content map in place of autoSize
            // and has no auto-size argument.
            default: {
                Composer composer = (Composer) composerArg;
                ((Integer) changedArg).intValue();
                int updatedChanged = RecomposeScopeImplKt.updateChangedFlags(changed | 1);
                int updatedChanged2 = RecomposeScopeImplKt.updateChangedFlags(changed2);
                // Both casts match what the kind 1 constructor stored; a null slot casts to Map
                // without error.
                TextKt.Text_IbK3jfQ((AnnotatedString) text, this.modifier, this.color, this.fontSize, this.fontStyle, this.fontWeight, this.fontFamily, this.letterSpacing, this.textDecoration, this.textAlign, this.lineHeight, this.overflow, this.softWrap, this.maxLines, this.minLines, (Map) sizeOrInlineContent, this.onTextLayout, this.style, composer, updatedChanged, updatedChanged2, this.defaultFlags);
                return unit;
            }
        }
    }
}
