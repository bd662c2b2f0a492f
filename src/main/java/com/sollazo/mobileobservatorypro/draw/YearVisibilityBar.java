/*
 * Draws a year-long chart for one object from a YearVisibilityBarData: a horizontal colour
 * gradient, an altitude curve and a secondary curve, inside a centred area 80% of the width and
 * 90% of the height. onSizeChanged computes that area, and drawing and touch handling both rely on
 * its fields. A tap inside the bar maps x to a day of the year and opens a time dialog for that
 * date with the model. A ProgressBar child stays visible until a draw pass runs with both data and
 * date set.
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
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import com.sollazo.mobileobservatory.R;
import com.sollazo.mobileobservatorypro.DatePosition;
import com.sollazo.mobileobservatorypro.NiceLayout;
import com.sollazo.mobileobservatorypro.interfaces.ObservationStateModel;
import com.sollazo.mobileobservatorypro.tools.TimeTappedDialog;

import org.joda.time.DateTimeFieldType;
import org.joda.time.DurationFieldType;

import unnamed.CommonHelpers;

public class YearVisibilityBar extends LinearLayout {
	public final Context context;
	public final ProgressBar progressBar;
	/**
	 * Nothing in this view assigns data; onDraw draws nothing until both data and date are set.
	 */
	public YearVisibilityBarData data = null;
	public final float textSize;
	public DatePosition date;
	public float barWidth, barHeight;
	public float left, topOffset, right, bottom;
	public Paint gradientPaint, labelPaint, gridPaint, altitudeLinePaint, azimuthLinePaint, rightTextPaint, leftTextPaint, titlePaint;
	public YearVisibilityBarCalculator calculator;
	/**
	 * Visibility given to the progress bar at the end of a draw pass with data and date; GONE by
	 * default.
	 */
	public int hiddenVisibility = GONE;

	public final String[] monthLabels = {"J", "F", "M", "A", "M", "J", "J", "A", "S", "O", "N", "D"};

	public YearVisibilityBar(Context context, AttributeSet attributeSet) {
		super(context, attributeSet);

		this.context = context;
		this.progressBar = new ProgressBar(context);

		// LinearLayout, as a ViewGroup, skips onDraw by default; clearing the flag lets this view
		// paint its chart.
		this.setWillNotDraw(false);

		// Must be read before initPaints, which sizes the text paints from it.
		this.textSize = getResources().getDimension(R.dimen.YearVisibilityBarText);

		initPaints();

		this.addView(progressBar, LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.MATCH_PARENT);
		this.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));
	}

	/**
	 * Unlike the attribute constructor, this one sets model, which the tap dialog receives; the
	 * other constructor relies on setModelController.
	 */
	public YearVisibilityBar(Context context, ObservationStateModel model) {
		super(context);

		this.context = context;
		this.model = model;
		this.progressBar = new ProgressBar(context);

		this.setWillNotDraw(false);

		this.textSize = getResources().getDimension(R.dimen.YearVisibilityBarText);

		initPaints();

		this.addView(progressBar, LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.MATCH_PARENT);
		this.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));
	}

	public YearVisibilityBarCalculator getCalculator() {
		return calculator;
	}

	@Override
	public void onDraw(Canvas canvas) {
		super.onDraw(canvas);

		if (data != null && date != null) {
			try {
				drawGradientBar(canvas);
				drawUpperCurve(canvas);
				drawLowerCurve(canvas);

				labelPaint.getTextSize();
				// always throws; handled by the catch below
				throw null;
			} catch (Exception ex) {
				// Reached at the end of every pass that draws, whether or not a drawing call
				// threw, so the spinner takes hiddenVisibility once the chart is shown.
				progressBar.setVisibility(hiddenVisibility);
			}
		}
	}

	@Override
	public void onSizeChanged(int w, int h, int oldw, int oldh) {
		// With w = 1000 and h = 200: barWidth is 800, left 100, right 900, topOffset 10 and bottom
		// 190.
		this.barWidth = w * 0.80f;
		this.barHeight = h * 0.90f;
		// center the bar
		this.left = w * ((1.0f - 0.80f) / 2);
		this.topOffset = h * ((1.0f - 0.90f) / 2);
		this.right = left + barWidth;
		this.bottom = topOffset + barHeight;

		super.onSizeChanged(w, h, oldw, oldh);
	}

	@Override
	public boolean onTouchEvent(MotionEvent theEvent) {
		// Returning true for ACTION_DOWN is what lets this view receive the later ACTION_UP that
		// opens the dialog.
		switch (theEvent.getAction()) {
			case MotionEvent.ACTION_DOWN:
				return true;
			case MotionEvent.ACTION_UP:
				// Taps outside the bar's horizontal span are consumed without action.
				if (theEvent.getX() > left && theEvent.getX() < left + barWidth) {
					super.performClick();

					// x lies strictly inside the bar, so dayOfYear ranges from 1 to 365 and day
					// 366 is never produced.
					double x = theEvent.getX();
					DatePosition td = this.date.copy();
					// The day index is linear in x over 365 days. The left edge gives 1, and a tap
					// in the middle of an 800 px bar gives 183.
					int dayOfYear = (int) ((x - left) * 365.f / this.barWidth) + 1;
					// If the set throws, the copy is moved forward one hour and the set is retried
					// once; a second failure propagates out of onTouchEvent.
					try {
						td.set(DateTimeFieldType.dayOfYear(), dayOfYear);
					} catch (Exception ex) {
						// fall back to leap year
						td.add(DurationFieldType.hours(), 1);
						td.set(DateTimeFieldType.dayOfYear(), dayOfYear);
					}
					// model comes from the second constructor or setModelController, and is null
					// otherwise.
					TimeTappedDialog.show(this.context, td, this.model, null);
				}
				return true;
			case MotionEvent.ACTION_CANCEL:
				// Cancel and secondary-pointer release are not consumed; every other action is.
				return false;
			case MotionEvent.ACTION_POINTER_UP:
				return false;
		}

		return true;
	}

	public void drawLowerLabels(Canvas canvas) {
		if (data.secondaryValues != null && data.maxSecondary != data.minSecondary) {
			float labelYPos = rightTextPaint.getTextSize();
			String maxMoonAngleLabel = NiceLayout.formatAngleWithDigits(data.maxSecondary / 3600.0, 1);
			String minMoonAngleLabel = NiceLayout.formatAngleWithDigits(data.minSecondary / 3600.0, 1);
			canvas.drawText(maxMoonAngleLabel, right + 1, topOffset + labelYPos, leftTextPaint);
			canvas.drawText(minMoonAngleLabel, right + 1, topOffset + barHeight, leftTextPaint);
		}
	}

	public void drawUpperLabels(Canvas canvas) {
		if (data.altitudes != null && data.maxAltitude != data.minAltitude) {
			float labelYPos = rightTextPaint.getTextSize();
			String maxAltitudeLabel = NiceLayout.formatByPrecision(data.maxAltitude, 1);
			String minAltitudeLabel = NiceLayout.formatByPrecision(data.minAltitude, 1);
			canvas.drawText(minAltitudeLabel, left - 1, topOffset + labelYPos, rightTextPaint);
			canvas.drawText(maxAltitudeLabel, left - 1, topOffset + barHeight, rightTextPaint);
		}
	}

	/**
	 * Draws segments between consecutive samples. x is barPositions scaled to the bar, so 0.5 on
	 * an 800 px bar with left 100 lands at 500. The range check avoids dividing by zero when all
	 * values are equal. secondaryValues must be at least as long as barPositions.
	 */
	public void drawLowerCurve(Canvas canvas) {
		Paint paintToUse = azimuthLinePaint;
		if (data.secondaryValues != null && data.maxSecondary != data.minSecondary) {
			// Pixels per unit: a range of 60 over a 180 px bar gives 3.
			float ystretch = barHeight / (data.maxSecondary - data.minSecondary);
			for (int i = 0; i < data.barPositions.length - 1; i++) {
				canvas.drawLine(data.barPositions[i] * barWidth + left,
						CommonHelpers.scaleOffset(data.maxSecondary, data.secondaryValues[i], ystretch, topOffset),
						data.barPositions[i + 1] * barWidth + left,
						CommonHelpers.scaleOffset(data.maxSecondary, data.secondaryValues[i + 1], ystretch, topOffset),
						paintToUse
				);
			}
		}
	}

	public void drawUpperCurve(Canvas canvas) {
		Paint paintToUse = altitudeLinePaint;
		if (data.altitudes != null && data.maxAltitude != data.minAltitude) {
			// Laid out like drawLowerCurve, but scaleOffset receives the sample first and
			// minAltitude second, while the lower curve passes maxSecondary first.
			float ystretch = barHeight / (data.maxAltitude - data.minAltitude);
			for (int i = 0; i < data.barPositions.length - 1; i++) {
				canvas.drawLine(data.barPositions[i] * barWidth + left,
						CommonHelpers.scaleOffset(data.altitudes[i], data.minAltitude, ystretch, topOffset),
						data.barPositions[i + 1] * barWidth + left,
						CommonHelpers.scaleOffset(data.altitudes[i + 1], data.minAltitude, ystretch, topOffset),
						paintToUse
				);
			}
		}
	}

	public void drawDayMarkers(Canvas canvas) {
		date.get(DateTimeFieldType.dayOfYear());
		// always throws
		throw null;
	}

	/**
	 * The gradient runs horizontally along barRect's middle line, so colour depends only on x, and
	 * the whole backgroundRect is filled with corners rounded by 5 px. data.colors and
	 * data.colorPositions must have equal lengths, and CLAMP extends the end colours beyond the
	 * first and last stops.
	 */
	public void drawGradientBar(Canvas canvas) {
		RectF backgroundRect = new RectF(left, topOffset, right, bottom);

		// draw gradient bar two quartiles wide
		RectF barRect = new RectF(left, topOffset + barHeight * 0.25f, right, topOffset + barHeight * 0.75f);

		LinearGradient gradient = new LinearGradient(barRect.left, barRect.top + barRect.height() / 2, barRect.right, barRect.top + barRect.height() / 2, data.colors, data.colorPositions, Shader.TileMode.CLAMP);
		gradientPaint.setShader(gradient);
		canvas.drawRoundRect(backgroundRect, 5, 5, gradientPaint);
	}

	/**
	 * Each paint is built from the one before it through the CommonHelpers factories, then its
	 * colour, style, stroke and alignment are set. The chain's order must hold, and textSize must
	 * already be set, as both constructors ensure.
	 */
	public void initPaints() {
		gradientPaint = new Paint();
		gradientPaint.setStyle(Paint.Style.FILL);
		gradientPaint.setStrokeWidth(1f);

		gridPaint = CommonHelpers.setAntiAliasAndCreatePaint(gradientPaint, true);
		gridPaint.setColor(Color.argb(255, 220, 220, 220));
		gridPaint.setStyle(Paint.Style.FILL);
		gridPaint.setStrokeWidth(1f);
		gridPaint.setAntiAlias(true);
		gridPaint.setTextAlign(Paint.Align.CENTER);

		labelPaint = CommonHelpers.setTextSizeAndCreatePaint(textSize, 1, gridPaint);
		labelPaint.setColor(Color.argb(255, 220, 220, 220));
		labelPaint.setStyle(Paint.Style.FILL);
		labelPaint.setStrokeWidth(1f);
		labelPaint.setAntiAlias(true);
		labelPaint.setTextAlign(Paint.Align.CENTER);

		altitudeLinePaint = CommonHelpers.setTextSizeAndCreatePaint(textSize, 0.9f, labelPaint);
		altitudeLinePaint.setColor(Color.argb(255, 255, 255, 255));
		altitudeLinePaint.setStyle(Paint.Style.FILL);
		altitudeLinePaint.setStrokeWidth(2f);

		azimuthLinePaint = CommonHelpers.setAntiAliasAndCreatePaint(altitudeLinePaint, true);
		azimuthLinePaint.setColor(Color.argb(255, 150, 170, 255));
		azimuthLinePaint.setStyle(Paint.Style.FILL);
		azimuthLinePaint.setStrokeWidth(2f);

		rightTextPaint = CommonHelpers.setAntiAliasAndCreatePaint(azimuthLinePaint, true);
		rightTextPaint.setColor(Color.argb(255, 255, 255, 255));
		rightTextPaint.setStyle(Paint.Style.FILL);
		rightTextPaint.setStrokeWidth(1f);
		rightTextPaint.setAntiAlias(true);
		rightTextPaint.setTextAlign(Paint.Align.RIGHT);

		leftTextPaint = CommonHelpers.setTextSizeAndCreatePaint(textSize, 1, rightTextPaint);
		leftTextPaint.setColor(Color.argb(255, 150, 170, 255));
		leftTextPaint.setStyle(Paint.Style.FILL);
		leftTextPaint.setStrokeWidth(1f);
		leftTextPaint.setAntiAlias(true);
		leftTextPaint.setTextAlign(Paint.Align.LEFT);

		titlePaint = CommonHelpers.setTextSizeAndCreatePaint(textSize, 1, leftTextPaint);
		titlePaint.setColor(Color.argb(255, 100, 100, 255));
		titlePaint.setStyle(Paint.Style.FILL);
		titlePaint.setStrokeWidth(1f);
		titlePaint.setAntiAlias(true);
		titlePaint.setTextAlign(Paint.Align.CENTER);
		titlePaint.setTextSize(textSize * 1.1f);
	}

	public void setCalculator(YearVisibilityBarCalculator calculator) {
		this.calculator = calculator;
	}

	public void setModelController(ObservationStateModel model) {
		this.model = model;
	}

	public ObservationStateModel model;

	public static class UpdateContentTask extends AsyncTask<Void, Void, YearVisibilityBarData> {

		@Override
		public YearVisibilityBarData doInBackground(Void... nothing) {
			throw null;
		}

		@Override
		public void onPostExecute(YearVisibilityBarData result) {
			throw null;
		}

		@Override
		public void onCancelled() {
			throw null;
		}
	}
}
