/*
 * Shrinks the text size so the current text fits the padded box. The layout, measure, size-change
 * and text-change callbacks each pass a width, a height and the text to fitTextToBox. That method
 * tries sizes on measurePaint and applies only the final pick, never above the size in effect when
 * it starts.
 */
package com.sollazo.mobileobservatorypro.tools;

import android.content.Context;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.util.TypedValue;

import androidx.appcompat.widget.AppCompatTextView;

public class FontFitTextView extends AppCompatTextView {

    /**
     * Scratch copy of the view's paint, so trial sizes never touch the paint being drawn.
     */
    public Paint measurePaint;

    public FontFitTextView(Context context) {
        super(context);
        copyPaint();
    }

    public FontFitTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        copyPaint();
    }

    @Override
    public final void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        String text = getText().toString();
        fitTextToBox(getWidth(), getHeight(), text);
    }

    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        int newWidth = MeasureSpec.getSize(widthMeasureSpec);
        int newHeight = MeasureSpec.getSize(heightMeasureSpec);
        // The spec height is discarded in favour of the height super.onMeasure computed; the width
        // stays the spec size.
        newHeight = getMeasuredHeight();
        fitTextToBox(newWidth, newHeight, getText().toString());

        setMeasuredDimension(newWidth, newHeight);
    }

    @Override
    public final void onSizeChanged(int newWidth, int newHeight, int oldWidth, int oldHeight) {

        if (newWidth != oldWidth) {
            fitTextToBox(newWidth, newHeight, getText().toString());
        }
    }

    @Override
    public final void onTextChanged(CharSequence text, int start, int lengthBefore, int lengthAfter) {
        String newText = text.toString();
        // Before the first layout getWidth() is 0 and fitTextToBox returns early. This also covers
        // text set during the superclass constructor, before measurePaint exists.
        fitTextToBox(getWidth(), getHeight(), newText);
    }

    public final void copyPaint() {
        measurePaint = new Paint();
        measurePaint.set(getPaint());
    }

    // Binary search for the largest text size that fits the box, capped at the current text size.
    public final void fitTextToBox(int width, int height, String text) {

        if (width <= 0)
            return;

        float originalTextSize = getTextSize();

        int targetWidth = width - getPaddingLeft() - getPaddingRight();
        int targetHeight = height - getPaddingTop() - getPaddingBottom();
        // E.g. height 60 with 4 px top and bottom padding gives hi = min(52, 100) = 52.
        float hi = Math.min(targetHeight, 100);
        float lo = 2;
        float textSize = 30;

        // With a space in the text the result is never below 30 before the cap, even when hi is
        // smaller and the loop is skipped.
        if (text.contains(" "))
            lo = textSize;

        Rect bounds = new Rect();
        measurePaint.set(getPaint());

        final float threshold = 0.5f;

        while ((hi - lo) > threshold) {
            textSize = (hi + lo) / 2;
            measurePaint.setTextSize(textSize);
            measurePaint.getTextBounds(text, 0, text.length(), bounds);
            // Rejected sizes lower hi and accepted ones raise lo, so lo ends as the largest
            // accepted size once the gap is at most 0.5.
            if (measurePaint.measureText(text) >= targetWidth ||
                    (textSize + bounds.top) * 2.0f - bounds.bottom + 1.0f >= targetHeight)
                hi = textSize;
            else
                lo = textSize;
        }

        // getTextSize is in pixels, matching the COMPLEX_UNIT_PX used below.
        if (lo > originalTextSize)
            lo = originalTextSize;

        setTextSize(TypedValue.COMPLEX_UNIT_PX, lo);
    }
}
