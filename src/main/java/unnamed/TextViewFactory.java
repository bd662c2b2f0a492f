/*
 * Builds a TextView for a given Context, applying the captured text colour and size and a fully
 * transparent background (colour 0).
 */
package unnamed;

import android.content.Context;
import android.widget.TextView;

import kotlin.jvm.functions.Function1;

public final class TextViewFactory implements Function1 {
    public final int textColor;
    public final float textSize;

    public TextViewFactory(int textColor, float textSize) {
        this.textColor = textColor;
        this.textSize = textSize;
    }

    @Override
    public final Object invoke(Object p) {
        Context context = (Context) p;
        // Null check: a null context throws before any view is created.
        context.getClass();
        TextView textView = new TextView(context);
        textView.setTextColor(this.textColor);
        // The float goes to setTextSize without a unit, so Android reads it in scaled pixels.
        textView.setTextSize(this.textSize);
        textView.setBackgroundColor(0);
        return textView;
    }
}
