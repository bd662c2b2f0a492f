/*
 * Applies one set of text settings to a TextView passed in as a plain Object, then returns Unit.
 * The settings go on in a fixed order: color, HTML text, size, then typeface.
 */
package unnamed;

import android.graphics.Typeface;
import android.text.Html;
import android.widget.TextView;

import androidx.compose.ui.graphics.ColorKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class HtmlTextViewConfigurer implements Function1 {
    public final long color;
    public final String html;
    public final float textSize;
    public final boolean serif;

    public HtmlTextViewConfigurer(long color, String html, float textSize, boolean serif, boolean italic) {
        this.color = color;
        this.html = html;
        this.textSize = textSize;
        this.serif = serif;
        this.italic = italic;
    }

    public final boolean italic;

    public final Object invoke(Object view) {
        android.widget.TextView textView = (android.widget.TextView)view;
        textView.setTextColor(ComposeJvmBridge.toArgb(this.color)); // get color as argb value
        // Flag 0 is Html.FROM_HTML_MODE_LEGACY. The html string is parsed again on every call.
        textView.setText(Html.fromHtml(this.html, 0));
        // setTextSize(float) takes the value in scaled pixels (sp).
        textView.setTextSize(this.textSize);
        // Serif plus italic gives serif italic, and serif alone gives plain serif. Italic alone
        // keeps the current family and adds italic; with neither, the typeface is left as it was.
        if (this.serif) {
            Typeface typeface = this.italic ?
                    Typeface.create(Typeface.SERIF, Typeface.ITALIC) :
                    Typeface.SERIF;
            textView.setTypeface(typeface);
        } else if (this.italic) {
            textView.setTypeface(textView.getTypeface(), Typeface.ITALIC);
        }
        return Unit.INSTANCE;
    }
}
