/*
 * Captures every argument of one text-drawing call and, when invoked with a Composer and an
 * Integer, replays that call. It passes the stored values in field order to BasicTextKt.a,
 * followed by the composer and the three stored int words, and then returns Unit. All fields are
 * final, so each invocation forwards the same argument references.
 */
package unnamed;

import androidx.compose.foundation.text.BasicTextKt;
import androidx.compose.foundation.text.TextAutoSize;
import androidx.compose.foundation.text.modifiers.SelectionController;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.ColorProducer;
import androidx.compose.ui.text.AnnotatedString;
import androidx.compose.ui.text.TextStyle;
import androidx.compose.ui.text.font.FontFamily;

import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class BasicTextContent implements Function2 {
    public final Modifier modifier;
    public final AnnotatedString text;
    public final Function1 onTextLayout;
    public final boolean softWrapEnabled;
    public final Map inlineContent;
    public final TextStyle textStyle;
    public final int maxLines;
    public final boolean singleLine;
    public final int minLines;
    public final int overflow;
    public final FontFamily.Resolver fontFamilyResolver;
    public final SelectionController selectionController;
    public final ColorProducer colorProducer;
    public final Function1 onAutoSize;
    public final TextAutoSize autoSize;
    /**
     * The three int words are stored untouched and passed on exactly as given. Unlike the dialog,
     * globe and menu wrappers in this code, nothing ORs in a bit or runs them through
     * updateChangedFlags first.
     */
    public final int changedBits1;
    public final int changedBits2;
    public final int changedBits3;

    /**
     * Assigns each parameter to the field in the same position. No argument is checked, so a null
     * is carried unchanged into the forwarded call.
     */
    public BasicTextContent(Modifier modifier, AnnotatedString annotatedString, Function1 onTextLayout, boolean softWrapEnabled, Map map, TextStyle textStyle, int maxLines, boolean singleLine, int minLines, int overflow, FontFamily.Resolver resolver, SelectionController selectionController, ColorProducer colorProducer, Function1 onAutoSize, TextAutoSize textAutoSize, int changedBits1, int changedBits2, int changedBits3) {
        this.modifier = modifier;
        this.text = annotatedString;
        this.onTextLayout = onTextLayout;
        this.softWrapEnabled = softWrapEnabled;
        this.inlineContent = map;
        this.textStyle = textStyle;
        this.maxLines = maxLines;
        this.singleLine = singleLine;
        this.minLines = minLines;
        this.overflow = overflow;
        this.fontFamilyResolver = resolver;
        this.selectionController = selectionController;
        this.colorProducer = colorProducer;
        this.onAutoSize = onAutoSize;
        this.autoSize = textAutoSize;
        this.changedBits1 = changedBits1;
        this.changedBits2 = changedBits2;
        this.changedBits3 = changedBits3;
    }

    @Override
    public final Object invoke(Object composer, Object i) {
        Composer composer2 = (Composer) composer;
        // The second argument must be an Integer. Any other type throws ClassCastException, and
        // null throws NullPointerException on unboxing; either happens before anything is
        // forwarded.
        i = ((Integer) i).intValue();
        // The composer is placed after autoSize and ahead of the three int words.
        BasicTextKt.a(
                this.modifier, this.text, this.onTextLayout,
                this.softWrapEnabled, this.inlineContent, this.textStyle,
                this.maxLines, this.singleLine, this.minLines,
                this.overflow, this.fontFamilyResolver, this.selectionController,
                this.colorProducer, this.onAutoSize, this.autoSize, composer2,
                this.changedBits1, this.changedBits2, this.changedBits3);
        return Unit.INSTANCE;
    }
}
