/*
 * Creates a new TextView for the given context on each call, applying the stored color, the text
 * size and an optional serif or italic typeface.
 */
package unnamed;

import android.content.Context;
import android.graphics.Typeface;
import android.widget.TextView;

import androidx.compose.ui.graphics.ColorKt;

import kotlin.jvm.functions.Function1;

public final class TextViewFactory2 implements Function1 {
    public final long textColor;
    public final float textSize;
    public final boolean serif;
    public final boolean italic;

    public TextViewFactory2(long textColor, float textSize, boolean serif, boolean italic) {
        this.textColor = textColor;
        this.textSize = textSize;
        this.serif = serif;
        this.italic = italic;
    }

    @Override
    public final Object invoke(Object contextArg) {
        Context context = (Context) contextArg;
        context.getClass();
        TextView textView = new TextView(context);
        // The packed color long is converted to an ARGB int, which is the form TextView expects.
        textView.setTextColor(ComposeJvmBridge.toArgb(this.textColor));
        // The single-argument setTextSize interprets the value as scaled sp.
        textView.setTextSize(this.textSize);
        boolean serif = this.serif;
        boolean italic = this.italic;
        // Style 2 is Typeface.ITALIC. Serif builds a serif typeface, italic when asked. Italic
        // alone keeps the current family and only adds the style. Neither flag leaves the default
        // typeface.
        if (serif) {
            textView.setTypeface(italic ? Typeface.create(Typeface.SERIF, 2) : Typeface.SERIF);
        } else if (italic) {
            textView.setTypeface(textView.getTypeface(), 2);
        }
        return textView;
    }
}
