/*
 * Draws a horizontal bar spanning hour 12 to hour 36, that is noon to the next noon, from a
 * VisibilityBarData set on the data field. onSizeChanged fixes the bar rectangle. Once data is
 * set, onDraw paints in order the gradient background, the hour ticks and labels, the altitude
 * curve, a marker at the current time of datePosition, and the rise, transit and set labels,
 * placing every time through hourToX. A progress bar child is added in the constructor, and its
 * visibility is taken from the visibility field after each drawn frame. The calculator and state
 * model are only stored and returned here.
 */
package com.sollazo.mobileobservatorypro.draw;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;
import android.os.AsyncTask;
import android.text.Html;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import com.sollazo.mobileobservatorypro.DatePosition;
import com.sollazo.mobileobservatorypro.NiceLayout;
import com.sollazo.mobileobservatorypro.astronomy.Ephemeris;
import com.sollazo.mobileobservatorypro.interfaces.ObservationStateModel;

import unnamed.CommonHelpers;

public class VisibilityBar extends LinearLayout {

	/**
	 * With the 0.95 bar width this leaves equal 2.5% margins on both sides; the 15% top padding
	 * leaves room for the tick labels drawn above the bar.
	 */
	private static final float LEFT_PADDING_TIMESPAN = 0.025000006f;
	private static final float TOP_PADDING_TIMESPAN = 0.15f;

	private static final float BAR_STROKE_WIDTH = 1;

	public final Paint labelPaint;
	public final Paint grayTextPaint;
	public final Paint headingPaint;
	public final Paint gradientPaint;
	public final Paint tickTextPaint;
	public final Paint tickPaint;
	public final Paint whiteTextPaint;
	public final Paint markerPaint;
	public final Paint curvePaint;

	public final Context context;
	public final ProgressBar progressBar;
	public final float density;
	/**
	 * Bar rectangle in pixels, set only by onSizeChanged and zero before the first layout.
	 */
	public float left;
	public float top;
	public float right;
	public float bottom;
	public float barWidth;
	public float barHeight;

	public ObservationStateModel stateModel;

	/**
	 * Nothing is drawn while this is null; onDraw reads it on every frame.
	 */
	public VisibilityBarData data = null;

	/**
	 * Applied to the progress bar at the end of each onDraw that has data.
	 */
	public int visibility = View.VISIBLE;

	public VisibilityBarCalculator calculator;

	/**
	 * Must be non-null whenever data is, since both the current-time marker and the hour labels
	 * read it.
	 */
	public DatePosition datePosition;

	public static class UpdateContentTask extends
			AsyncTask<Void, Void, VisibilityBarData> {
		@Override
		public final VisibilityBarData doInBackground(Void... params) {
			throw null;
		}

		@Override
		public final void onCancelled() {
			throw null;
		}

		@Override
		public final void onPostExecute(VisibilityBarData newLastContent) {
			throw null;
		}
	}

	public VisibilityBar(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.context = context;
		// LinearLayout, like other ViewGroups, skips onDraw unless this flag is cleared, so the
		// bar would not be painted without it.
		setWillNotDraw(false);
		progressBar = new ProgressBar(context);
		progressBar.setVisibility(View.GONE);
		final DisplayMetrics displayMetrics = context.getResources().getDisplayMetrics();
		// Text sizes below are scaled by this, e.g. 10 * density gives 20 px at density 2.
		density = displayMetrics.density;

		labelPaint = new Paint();
		labelPaint.setColor(Color.argb(255, 255, 255, 255));
		labelPaint.setStyle(Paint.Style.FILL);
		labelPaint.setStrokeWidth(BAR_STROKE_WIDTH);
		labelPaint.setAntiAlias(true);
		labelPaint.setTextAlign(Paint.Align.CENTER);
		labelPaint.setTextSize(9 * density);

		grayTextPaint = new Paint();
		grayTextPaint.setColor(Color.argb(255, 200, 200, 200));
		grayTextPaint.setStyle(Paint.Style.FILL);
		grayTextPaint.setStrokeWidth(BAR_STROKE_WIDTH);
		grayTextPaint.setAntiAlias(true);
		grayTextPaint.setTextAlign(Paint.Align.CENTER);
		grayTextPaint.setTextSize(10 * density);

		headingPaint = new Paint();
		headingPaint.setColor(Color.argb(255, 255, 255, 255));
		headingPaint.setStyle(Paint.Style.FILL);
		headingPaint.setStrokeWidth(BAR_STROKE_WIDTH);
		headingPaint.setAntiAlias(true);
		headingPaint.setTextAlign(Paint.Align.CENTER);
		headingPaint.setTextSize(10 * density);

		gradientPaint = new Paint();
		gradientPaint.setColor(Color.argb(255, 255, 255, 255));
		gradientPaint.setStyle(Paint.Style.FILL);
		gradientPaint.setStrokeWidth(BAR_STROKE_WIDTH);
		gradientPaint.setAntiAlias(true);
		gradientPaint.setTextAlign(Paint.Align.CENTER);
		gradientPaint.setTextSize(10 * density);

		tickTextPaint = new Paint();
		tickTextPaint.setColor(Color.argb(255, 200, 200, 200));
		tickTextPaint.setStyle(Paint.Style.FILL);
		tickTextPaint.setStrokeWidth(BAR_STROKE_WIDTH);
		tickTextPaint.setAntiAlias(true);
		tickTextPaint.setTextAlign(Paint.Align.CENTER);
		tickTextPaint.setTextSize(10 * density);

		tickPaint = new Paint();
		tickPaint.setColor(Color.argb(255, 200, 200, 200));
		tickPaint.setStyle(Paint.Style.FILL);
		tickPaint.setStrokeWidth(BAR_STROKE_WIDTH);
		tickPaint.setAntiAlias(true);
		tickPaint.setTextAlign(Paint.Align.CENTER);
		tickPaint.setTextSize(9 * density);

		whiteTextPaint = new Paint();
		whiteTextPaint.setColor(Color.argb(255, 255, 255, 255));
		whiteTextPaint.setStyle(Paint.Style.FILL);
		whiteTextPaint.setStrokeWidth(BAR_STROKE_WIDTH);
		whiteTextPaint.setAntiAlias(true);
		whiteTextPaint.setTextAlign(Paint.Align.CENTER);
		whiteTextPaint.setTextSize(10 * density);

		markerPaint = new Paint();
		markerPaint.setColor(Color.argb(255, 255, 40, 40));
		markerPaint.setStyle(Paint.Style.FILL);
		markerPaint.setStrokeWidth(BAR_STROKE_WIDTH);
		markerPaint.setAntiAlias(true);
		markerPaint.setTextAlign(Paint.Align.CENTER);
		markerPaint.setTextSize(10 * density);

		curvePaint = new Paint();
		curvePaint.setColor(Color.argb(200, 255, 255, 0));
		curvePaint.setStyle(Paint.Style.FILL);
		curvePaint.setStrokeWidth(4f);
		curvePaint.setAntiAlias(true);

		// Overrides the colors set above for these two paints, so headings and tick labels end up
		// light gray.
		headingPaint.setColor(Color.LTGRAY);
		tickTextPaint.setColor(Color.LTGRAY);

		// -2 and -1 are WRAP_CONTENT and MATCH_PARENT, so the spinner fills the view's height and
		// takes only the width it needs.
		this.addView(progressBar, -2, -1);
		this.setLayoutParams(new LinearLayout.LayoutParams(
		        ViewGroup.LayoutParams.MATCH_PARENT,
				ViewGroup.LayoutParams.MATCH_PARENT));
	}

	public final void drawCurve(Canvas canvas) {
		// A segment from sample i to i + 1 is drawn only when both altitude fractions are positive
		// and values[i] is below 99; NaN fails these comparisons and is skipped too. timePositions
		// and values must be at least as long as altitudeFractions. Example: with bottom 85,
		// barHeight 70 and a fraction of 0.5, the point lies at y 50.
		for (int i = 0; i < data.altitudeFractions.length - 1; i++) {
			if (!(data.altitudeFractions[i] > 0.0f)) {
				continue;
			}
			if (!(data.altitudeFractions[i + 1] > 0.0f)) {
				continue;
			}
			if (!(data.values[i] < 99.0f))
				continue;
			canvas.drawLine(
					left + barWidth * data.timePositions[i],
					bottom - barHeight * data.altitudeFractions[i],
					left + barWidth * data.timePositions[i + 1],
					bottom - barHeight * data.altitudeFractions[i + 1],
					curvePaint);
		}
	}

	public final void drawBackground(Canvas canvas) {
		final RectF rect = new RectF(left, top, right, bottom);
		// The gradient runs left to right along the middle of the bar. data.colors and
		// data.eventPositions must have the same length, and CLAMP extends the first and last
		// colors beyond the given positions.
		final Shader shader = new LinearGradient(
				rect.left,
				rect.top + rect.height() / 2,
				rect.right,
				rect.top + rect.height() / 2,
				data.colors,
				data.eventPositions,
				Shader.TileMode.CLAMP);
		gradientPaint.setShader(shader);
		canvas.drawRoundRect(rect, 5f, 5f, gradientPaint);
	}

	public final void drawCurrentMarker(Canvas canvas) {
		final double dt = Ephemeris.getDecimalHour(datePosition);
		final float h = hourToX(dt);
		// Two triangles of radius 3 * density meet the bar from outside: the top one, rotated 180
		// degrees, points down into it, and the bottom one points up. A vertical line over the
		// full bar height joins them.
		new UpTriangle(h, top, 3 * density, 180f, markerPaint).draw(canvas);
		new UpTriangle(h, top + barHeight, 3 * density, 0f, markerPaint).draw(canvas);
		canvas.drawLine(h, top, h, top + barHeight, markerPaint);
	}

	/** hours before noon are placed on the following day of the bar */
	public final float hourToX(double hour) {
		// Example: 3.0 becomes 27.0 and so falls after 23.0, while 12.0 stays the first hour of
		// the span.
		if (hour < 12)
			hour += 24;
		return
			(float) CommonHelpers.linearMap(
					hour,
					12,
					barWidth,
					24,
					left);
	}

	public final void drawLabels(Canvas canvas) {
		final float textHeight = labelPaint.getTextSize();
		if(data.riseEvent.isValid()) {
			// Rise and set times sit one text height below the bar, and their azimuth strings are
			// centered vertically within it.
			canvas.drawText(
					data.riseTime,
					hourToX(data.riseEvent.time),
					top + barHeight + textHeight,
					headingPaint);
			canvas.drawText(
					data.riseAzimuth,
					hourToX(data.riseEvent.time),
					top + barHeight / 2 + textHeight / 2,
					grayTextPaint);
		}
		if(data.transitEvent.isValid()) {
			// The default is the vertical center. A peak fraction in (0.25, 0.5) moves the
			// altitude text just below the top edge, and one in [0.5, 0.75) moves it just inside
			// the bottom edge, e.g. 0.6 gives bottom - textHeight / 4.
			float y = top + barHeight / 2 + textHeight / 2;
			if (data.maxAltitudeFraction > 0.25 && data.maxAltitudeFraction < 0.5)
				y = top + textHeight;
			else if (data.maxAltitudeFraction >= 0.5 && data.maxAltitudeFraction < 0.75)
				y = bottom - textHeight / 4f;
			canvas.drawText(
					data.altitudeText,
					hourToX(data.transitEvent.time),
					y,
					labelPaint);
		}
		if(data.setEvent.isValid()) {
			canvas.drawText(
					data.setTime,
					hourToX(data.setEvent.time),
					top + barHeight + textHeight,
					headingPaint);
			canvas.drawText(
					data.setAzimuth,
					hourToX(data.setEvent.time),
					top + barHeight / 2 + textHeight / 2,
					grayTextPaint);
		}
	}

	public final void drawHourTicks(final Canvas canvas) {
		float width = 2 * density;
		final float textHeight = tickPaint.getTextSize();
		// Small ticks for hours 13 to 35 grow inward from both bar edges; hours divisible by 6
		// (18, 24, 30) get ticks 1.6 times longer.
		for (int i = 13; i < 36; i++) {
			double h = i;
			float x = hourToX(h);
			final float ticksWidth = i % 6 == 0 ? width * 1.6f : width;
			canvas.drawLine(x, top, x, top + ticksWidth, tickPaint);
			canvas.drawLine(x, top + barHeight, x, top + barHeight - ticksWidth, tickPaint);
		}
		// Labels go at hours 12, 18, 24, 30 and 36. The end labels are left- and right-aligned so
		// their text extends inward from the ends. The alignment is set again for every label
		// because the paint keeps the last value between calls.
		for (int i = 12; i < 37; i++) {
			if (i % 6 != 0)
				continue;
			double h = i;
			if (i == 12)
				tickTextPaint.setTextAlign(Paint.Align.LEFT);
			else if (i == 36)
				tickTextPaint.setTextAlign(Paint.Align.RIGHT);
			else
				tickTextPaint.setTextAlign(Paint.Align.CENTER);
			// The formatted hour is parsed as HTML and flattened to plain text, then drawn just
			// above the top of the bar.
			canvas.drawText(Html.fromHtml(NiceLayout.formatHour(Ephemeris.normalizeHours(h), datePosition.is24Hour())).toString(),
					hourToX(h),
					top - textHeight / 4f,
					tickTextPaint);
		}
	}

	public VisibilityBarCalculator getCalculator() {
		return calculator;
	}

	@Override
	public final void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		// Without data nothing is drawn and the progress bar visibility is left unchanged.
		if (this.data == null) {
			return;
		}
		VisibilityBarData newLastContent = data;
		this.data = newLastContent;
		try {
			// The background is drawn first so later layers appear on top. An exception in any
			// step ends drawing for this frame, and the remaining steps are not reached.
			drawBackground(canvas);
			drawHourTicks(canvas);
			drawCurve(canvas);
			drawCurrentMarker(canvas);
			drawLabels(canvas);
		} catch (Exception e) {
		}
		progressBar.setVisibility(visibility);
	}

	@Override
	public final boolean onTouchEvent(MotionEvent event) {
		switch (event.getAction()) {

		// Returning true on ACTION_DOWN is what makes the view receive the matching ACTION_UP.
		case MotionEvent.ACTION_DOWN:
			return true;

		case MotionEvent.ACTION_UP:
			if (event.getX() > left
					&& event.getX() < left + barWidth) {
				super.performClick();
				event.getX();
				throw null;
			}
			return false;
		}
		return false;
	}

	@Override
	public final void onSizeChanged(int w, int h, int oldw, int oldh) {
		// Example: w 400 and h 100 give barWidth 380, barHeight 70, left about 10, top 15, right
		// about 390 and bottom 85.
		barWidth = 0.95f * w;
		barHeight = 0.7f * h;
		left = LEFT_PADDING_TIMESPAN * w;
		top = TOP_PADDING_TIMESPAN * h;
		right = left + barWidth;
		bottom = top + barHeight;
		super.onSizeChanged(w, h, oldw, oldh);
	}

	public void setCalculator(VisibilityBarCalculator calculator) {
		this.calculator = calculator;
	}

	public void setModelController(ObservationStateModel stateModel) {
		this.stateModel = stateModel;
	}
}
