/*
 * A progress bar that draws one line of text centred over itself. The text, colour and size come
 * from three styled XML attributes or from the setters. Each change posts an invalidate so that
 * onDraw repaints with the new values.
 */
package com.sollazo.mobileobservatorypro.draw;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.widget.ProgressBar;

import com.sollazo.mobileobservatorypro.R;

public class TextProgressBar extends ProgressBar {

	public String text = "";
	public int textColor = Color.BLACK;
	public float textSize = 15f;
	public final Context context;

	public final Paint textPaint = new Paint();
	public final Rect textBounds = new Rect();

	public TextProgressBar(Context context) {
		super(context);
		this.context = context;
	}

	public TextProgressBar(Context context, AttributeSet attrs) {
		super(context, attrs);
		setAttrs(attrs);
		this.context = context;
	}

	public TextProgressBar(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		setAttrs(attrs);
		this.context = context;
	}

	/**
	 * Reads index 0 as the text, index 1 as the colour (black by default) and index 2 as a
	 * dimension (15 by default); setText(String) turns a missing string into an empty one.
	 */
	private void setAttrs(AttributeSet attrs) {
		if (attrs != null) {
			final TypedArray a = getContext().obtainStyledAttributes(attrs,
					R.styleable.threeAttrs, 0, 0);

			setText(a.getString(0));
			setTextColor(a.getColor(1, Color.BLACK));
			setTextSize(a.getDimension(2,15f));
			a.recycle();
		}
	}

	private synchronized void setTextColor(int color) {
		this.textColor = color;
		postInvalidate();
	}

	private synchronized void setTextSize(float textSize) {
		this.textSize = textSize;
		postInvalidate();
	}

	public void incrementProgress() {
		int progress = this.getProgress();
		progress++;
		this.setProgress(progress);
	}

	public String getText() {
		return text;
	}

	public int getTextColor() {
		return textColor;
	}

	public float getTextSize() {
		return textSize;
	}

	@Override
	public synchronized void onDraw(Canvas canvas) {
		super.onDraw(canvas);

		textPaint.setAntiAlias(true);
		textPaint.setColor(textColor);
		textPaint.setTextSize(textSize);

		textPaint.getTextBounds(text,0,text.length(),textBounds);

		// Subtracting the bounds centre centres the glyphs themselves. For a 200 px wide bar with
		// bounds centreX 40, x = 100 - 40 = 60. The bounds' top is negative above the baseline, so
		// with top -12 and bottom 0 on a 40 px high bar, y = 20 + 6 = 26.
		int x = (getWidth() / 2) - textBounds.centerX();
		int y = (getHeight() / 2) - textBounds.centerY();

		canvas.drawText(text, x, y, textPaint);

	}

	/**
	 * A zero or negative id clears the text instead of looking up a string.
	 */
	public synchronized void setText(int textId) {
		if (textId>0){
			this.text = context.getString(textId);
		}
		else{
			this.text = "";
		}
		postInvalidate();
	}

	public synchronized void setText(String text) {
		if( text != null){
		    this.text = text;
		}
		else{
			this.text = "";
		}
		postInvalidate();
	}
}
