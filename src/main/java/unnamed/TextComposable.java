/*
 * Holds every argument of a Material3 Text call and replays it through TextKt.Text__4IGK_g_2 when
 * invoked with a Composer, so the text can be redrawn with identical inputs.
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

public final class TextComposable implements Function2 {
    /**
     * First changed mask, the only one that gets bit 0 set before updateChangedFlags.
     */
    public final int $changed;
    /**
     * Raw long forwarded untouched, as are $backgroundColor, $letterSpacing and $lineHeight.
     */
    public final long $color;
    public final long $backgroundColor;
    public final FontStyle $fontStyle;
    public final FontWeight $fontWeight;
    public final String $text;
    public final FontFamily $fontFamily;
    public final long $letterSpacing;
    public final TextDecoration $textDecoration;
    public final TextAlign $textAlign;
    public final long $lineHeight;
    /**
     * Passed as a plain int, unchanged.
     */
    public final int $overflow;
    public final boolean $softWrap;
    public final int $maxLines;
    public final int $minLines;
    public final TextStyle $style;
    public final Function1 $onTextLayout;
    public final Modifier $modifier;
    /**
     * Second changed mask; updateChangedFlags is applied, but no bit is set.
     */
    public final int $$changed1;
    /**
     * Default-argument mask, passed through without any change.
     */
    public final int $$default;

    /**
     * Parameter order matches the forwarded call, with onTextLayout before style near the end, so
     * a reordering here needs the same change in invoke.
     */
    public TextComposable(String text, Modifier modifier, long color, long backgroundColor, FontStyle fontStyle, FontWeight fontWeight, FontFamily fontFamily, long letterSpacing, TextDecoration textDecoration, TextAlign textAlign, long lineHeight, int overflow, boolean softWrap, int maxLines, int minLines, Function1 onTextLayout, TextStyle style, int changed, int changed1, int defaultFlags) {
        this.$text = text;
        this.$modifier = modifier;
        this.$color = color;
        this.$backgroundColor = backgroundColor;
        this.$fontStyle = fontStyle;
        this.$fontWeight = fontWeight;
        this.$fontFamily = fontFamily;
        this.$letterSpacing = letterSpacing;
        this.$textDecoration = textDecoration;
        this.$textAlign = textAlign;
        this.$lineHeight = lineHeight;
        this.$overflow = overflow;
        this.$softWrap = softWrap;
        this.$maxLines = maxLines;
        this.$minLines = minLines;
        this.$onTextLayout = onTextLayout;
        this.$style = style;
        this.$changed = changed;
        this.$$changed1 = changed1;
        this.$$default = defaultFlags;
    }

    @Override
    public final Object invoke(Object p0, Object p1) {
        // p1 is only null-checked; its int value is never read.
        Composer $composer = (Composer) p0;
        ((Integer) p1).getClass();
        // For example, a captured first mask of 2 becomes 3 before updateChangedFlags.
        int changed = RecomposeScopeImplKt.updateChangedFlags($changed | 1);
        int changed1 = RecomposeScopeImplKt.updateChangedFlags($$changed1);
        int changed$default = $$default;
        TextKt.Text__4IGK_g_2($text, this.$modifier, $color, $backgroundColor, $fontStyle, $fontWeight, $fontFamily, $letterSpacing, $textDecoration, $textAlign, $lineHeight, $overflow, $softWrap, $maxLines, $minLines, $onTextLayout, $style, $composer, changed, changed1, changed$default);
        return Unit.INSTANCE;
    }
}
