/*
 * Draws a two-dial compass for a celestial object: on the left a quarter-circle altitude gauge
 * centred at (2r, 2.5r), on the right a sky disc centred at (5r, 2.5r) with direction labels,
 * altitude rings, the object's above-horizon path and a red dot at its current position. A
 * date/position callback stores a copy of the new date and starts an UpdateContentTask. That task
 * recalculates the chosen CompassCalculator off the UI thread only when its stored date differs,
 * then publishes a CompassData snapshot and invalidates so onDraw renders it. setH must run before
 * the first draw, since it sets radius and density2 and creates the paints drawCompass uses.
 */
package com.sollazo.mobileobservatorypro.draw;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RadialGradient;
import android.graphics.RectF;
import android.graphics.Shader;
import android.os.AsyncTask;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import com.sollazo.mobileobservatory.R;
import com.sollazo.mobileobservatorypro.DatePosition;
import com.sollazo.mobileobservatorypro.JDPosition;
import com.sollazo.mobileobservatorypro.astronomy.CelestialObject;
import com.sollazo.mobileobservatorypro.astronomy.CelestialObjectCollection;
import com.sollazo.mobileobservatorypro.astronomy.Coordinates3D;
import com.sollazo.mobileobservatorypro.interfaces.DatePositionObserver;
import com.sollazo.mobileobservatorypro.tools.BitmapLoader;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import unnamed.CommonHelpers;
import unnamed.GeneralHelpers;

public class CompassView extends LinearLayout implements DatePositionObserver {
	/**
	 * Holds the view only through a weak reference, so a pending task does not keep a discarded
	 * view alive; both steps return early once the view has been collected.
	 */
	public static class UpdateContentTask extends AsyncTask<Void, Void, Object> {
		public final WeakReference viewRef;

		public UpdateContentTask(CompassView view) {
			viewRef = new WeakReference(view);
		}

		@Override
		public final Object doInBackground(Void params[]) {
			CompassView view = (CompassView) viewRef.get();
			if (view != null && view.calculator != null) {
				// view.datePosition is set before this task runs, because onDatePositionChanged
				// assigns it before calling execute().
				DatePosition datePosition = view.datePosition;
				DatePosition calcDate = view.calculator.datePosition;
				// Recalculates only when the calculator has no date yet or a different one;
				// otherwise the earlier compassData is returned unchanged. The calculator keeps a
				// copy of the date it computed for, which is what the next comparison uses.
				if (calcDate == null || !calcDate.equals(datePosition)) {
					view.calculator.datePosition = datePosition.copy();
					view.calculator.calculate();
				}
				return view.calculator.compassData;
			}
			return null;
		}

		@Override
		public final void onCancelled() {
		}

		@Override
		public final void onPostExecute(Object result) {
			CompassData newData = (CompassData) result;
			CompassView view = (CompassView) viewRef.get();
			if (view == null) {
				return;
			}
			// A null result, from a missing calculator, skips the swap.
			if (newData != null) {
				// The fields below take the result's references, so the lists in the new snapshot
				// are the same objects as in the calculator's compassData, not element-by-element
				// copies.
				CompassData copy = new CompassData(0);
				copy.celestialObjects = new CelestialObjectCollection();
				copy.objectPositions = new ArrayList<>();
				copy.startAzAlt = new Coordinates3D();
				copy.endAzAlt = new Coordinates3D();
				copy.objectPosition = new Coordinates3D();
				copy.tracks = new ArrayList<>();
				copy.objectPath = new ArrayList<>();
				copy.points = new ArrayList<>();
				new ArrayList<>();
				copy.celestialObjects = newData.celestialObjects;
				copy.objectPositions = newData.objectPositions;
				copy.objectPath = newData.objectPath;
				copy.points = newData.points;
				copy.markers = newData.markers;
				copy.startAzAlt = newData.startAzAlt;
				copy.endAzAlt = newData.endAzAlt;
				copy.moonObject = newData.moonObject;
				copy.tracks = newData.tracks;
				copy.objectPosition = newData.objectPosition;
				view.compassData = copy;
			}
			// The redraw happens even when the result was null, repainting whatever compassData
			// already holds.
			view.invalidate();
		}
	}

	public float centerX;
	public float centerY;
	/**
	 * Set by setH: height is the value given and width is 8/5 of it.
	 */
	public float width;
	public float height;

	/**
	 * radius is height/5. Each dial's radius is 2·radius, and the dial centres sit 2 and 5 radii
	 * across and 2.5 radii down.
	 */
	public float radius;
	public float arcSize;

	public final Context context;
	/**
	 * Null until the first task result or setAzAlt; drawCompass draws nothing while it is null.
	 */
	public CompassData compassData = null;
	/**
	 * Calculator whose output the view shows; onDatePositionChanged starts no task while this is
	 * null.
	 */
	public CompassCalculator calculator;
	/**
	 * Gains one calculator per object on each setCelestialObjectCollection call; this class never
	 * clears it.
	 */
	public final ArrayList calculators = new ArrayList();

	public float density;
	public float scale;

	/**
	 * Sign multipliers for projectToScreen: horizonFlag multiplies the vertical offset and
	 * sideFlag is passed to the horizontal helper. Both are reset to 1 and -1 on each date change.
	 */
	public short horizonFlag = 1;
	public short sideFlag = -1;
	public DatePosition datePosition;
	/**
	 * Makes the next onDatePositionChanged proceed even for an unchanged date; that method clears
	 * it again.
	 */
	public boolean forceUpdate = false;

	public Paint paintHorizonLight;
	public Paint paintHorizonDark;
	public Paint paintRing;
	public Paint paintRingStroke;
	public Paint paintRingFaint;
	public Paint paintText;
	public Paint paintTextLight;
	public Paint paintLabel;
	public Paint paintLabelLarge;
	public Paint paintLabelGray;
	public Paint paintGrid;
	public Paint paintGlow;
	public Paint paintMarkerRed;
	public Paint paintSun;
	public Paint paintPath;
	public Paint paintTrackThick;
	public Paint paintTrack;
	public Paint paintHighlight;
	public Paint paintTick;

	public float symbolSize;
	/**
	 * Display density from setH, 1 until then; it scales text sizes, the position dot and the
	 * thick track width.
	 */
	public float density2 = 1.0F;

	public CompassView(Context context, AttributeSet attrs) {
		super(context, attrs);
		new JDPosition();
		this.context = context;
		// A LinearLayout, being a ViewGroup, skips onDraw by default; without this call the
		// compass would never be painted.
		setWillNotDraw(false);
		setLayerType(LAYER_TYPE_SOFTWARE, null);
	}

	/**
	 * Draws a tick of the given length along the ray at angle degrees, measured clockwise from
	 * straight up, running inward from radius. It uses sin for x and negated cos for y because
	 * screen y grows downward. For angle 90 the tick starts at (xc + radius, yc) and ends at (xc +
	 * radius − length, yc).
	 */
	public static void drawRadialLine(Canvas canvas, float length, float xc,
			float yc, float radius, float angle, Paint paint) {
		double rad = angle * 0.017453292F;
		float sin = (float) Math.sin(rad);
		float cos = (float) -Math.cos(rad);
		float startX = xc + radius * sin;
		float startY = yc + radius * cos;
		float stopX = xc + (radius - length) * sin;
		float stopY = yc + (radius - length) * cos;
		canvas.drawLine(startX, startY, stopX, stopY, paint);
	}

	/**
	 * Writes a screen point for source into target using the helpers and 1.1 × scale. Both
	 * coordinates are derived from source.y alone, and target is left untouched when source is
	 * null.
	 */
	public static void toScreenCoordinates(Coordinates3D source, float centerX,
			float centerY, float scale, Coordinates3D target) {
		if (source == null) {
			return;
		}
		double someScale = 1.1F * scale;
		double screenX = GeneralHelpers.subtractCosProduct(source.y, someScale,
				centerX);
		double screenY = GeneralHelpers.subtractSinProduct(source.y, someScale,
				centerY);
		target.x = screenX;
		target.y = screenY;
	}

	/**
	 * Draws the moon object's icon, decoded from resources on every call, at xy with its pivot at
	 * half symbolSize. The factor scale/14/symbolSize is used on both axes, so scale 280 with
	 * symbolSize 20 gives 1. Nothing is drawn when there is no moon object.
	 */
	public final void drawObjectImage(Canvas canvas, Coordinates3D xy, float scale) {
		if (compassData.moonObject == null) {
			return;
		}
		Bitmap bitmap = BitmapLoader.decodeResource(context.getResources(),
				compassData.moonObject.getIconResId(getContext()));
		float posX = (float) xy.x;
		float posY = (float) xy.y;
		float offsetX = symbolSize / 2.0F;
		float offsetY = symbolSize / 2.0F;
		float scaleX = scale / 14.0F / symbolSize;
		float scaleY = scale / 14.0F / symbolSize;

		DrawingTools.drawMirroredBitmap(canvas, bitmap, posX, posY, offsetX,
				offsetY, scaleX, scaleY, paintSun);
	}

	/**
	 * Fills a circle of radius scale/14 at xy. The yellow-white radial gradient, solid out to half
	 * the radius, then dimmer toward the edge and clamped beyond it, is installed on paintGlow, so
	 * it only shows when paintGlow is the paint passed in.
	 */
	public final void drawGlow(Canvas canvas, Coordinates3D xy, float scale,
			Paint paint) {
		float radius = scale / 14.0F;
		Shader shader = new RadialGradient((float) xy.x, (float) xy.y, radius,
				new int[] { Color.argb(255, 255, 255, 135),
						Color.argb(255, 255, 255, 135),
						Color.argb(255, 242, 242, 128),
						Color.argb(255, 216, 216, 114) }, new float[] { 0.0F,
						0.5F, 0.75F, 1.0F }, Shader.TileMode.CLAMP);
		paintGlow.setShader(shader);
		canvas.drawCircle((float) xy.x, (float) xy.y, radius, paint);
	}

	/**
	 * Needs compassData with non-null objectPosition and objectPath. Their x is azimuth and y is
	 * altitude, both in radians as fed to Math.sin and Math.cos.
	 */
	public void drawCompass(Canvas canvas) {
		if (compassData == null) {
			return;
		}
		// diameter equals 2r and serves as each dial's radius. With r = 100, the left dial's box
		// spans (0, 50) to (400, 450).
		float diameter = radius * 2.0F;
		// Bounds of the left dial, centred at (2r, 2.5r)
		float left = radius * 2.0F - diameter;
		float top = radius * 2.5F - diameter;
		float right = radius * 2.0F + diameter;
		float bottom = radius * 2.5F + diameter;
		RectF rect = new RectF(left, top, right, bottom);
		// Android arc angles run clockwise from 3 o'clock, so the 90–180 sweep is the lower-left
		// quadrant (dark, below the horizon) and 180–270 is the upper-left quadrant (light, above
		// it).
		canvas.drawArc(rect, 90F, 90F, true, paintHorizonDark);
		canvas.drawArc(rect, 180F, 90F, true, paintHorizonLight);
		// The right disc's backdrop turns dark once the object's altitude drops below zero.
		if (compassData.objectPosition.y >= 0.0D) {
			canvas.drawCircle(radius * 5F, radius * 2.5F, diameter,
					paintHorizonLight);
		} else {
			canvas.drawCircle(radius * 5F, radius * 2.5F, diameter,
					paintHorizonDark);
		}
		// Altitude needle: at altitude 0 it points left, to (−diameter, 0); at π/2 it points
		// straight up, to (0, −diameter); a negative altitude swings it down into the dark
		// quadrant.
		float x = (float) (Math.cos(compassData.objectPosition.y) * -diameter);
		float y = (float) (Math.sin(compassData.objectPosition.y) * -diameter);
		// Azimuth needle: azimuth 0 points up and π/2 points left, so east sits on the left, where
		// the E label is drawn.
		float xS = (float) (Math.sin(compassData.objectPosition.x) * -diameter);
		float yS = (float) (Math.cos(compassData.objectPosition.x) * -diameter);
		// Altitude and azimuth indicators
		canvas.drawLine(radius * 2.0F, radius * 2.5F, radius * 2.0F + x, radius
				* 2.5F + y, paintTick);
		canvas.drawLine(radius * 5F, radius * 2.5F, radius * 5F + xS, radius
				* 2.5F + yS, paintTick);
		// offset places each label a fifth of the dial radius outside the disc. textAscent, a
		// little over half the text size, roughly centres the glyphs vertically on their anchor.
		float offset = -diameter / 5.0F;
		float textAscent = paintLabel.getTextSize() / 1.8F;
		canvas.drawText(context.getString(R.string.DirectionN), radius * 5F,
				radius * 2.5F + -diameter + offset + textAscent * 1.3F,
				paintLabel);
		canvas.drawText(context.getString(R.string.DirectionS), radius * 5F,
				radius * 2.5F + diameter - offset + textAscent * 0.5F,
				paintLabel);
		canvas.drawText(context.getString(R.string.DirectionW),
				radius * 5F + diameter - offset, textAscent + radius * 2.5F,
				paintLabel);
		canvas.drawText(context.getString(R.string.DirectionE),
				radius * 5F + -diameter + offset, textAscent + radius * 2.5F,
				paintLabel);
		// Altitude rings every 10 degrees
		for (float windDirection = 0.0F; windDirection < 90.0F; windDirection += 10F) {
			// Nine translucent filled discs of radius d·(1 − a/90) for a = 0…80, giving d, 8d/9 …
			// d/9. They stack, so the shading brightens toward the centre, and each ring matches
			// projectToScreen's distance for altitude a.
			canvas.drawCircle(radius * 5F, radius * 2.5F, diameter
					* (1.0F - windDirection / 90.0F), paintRing);
		}

		// Eight wedges on the left dial, each running from a to 270 (straight up) for a = 190…260,
		// with sweeps from 80 down to 10. The stacked translucent fills brighten the gauge toward
		// the zenith.
		for (float windDirection = 190.0F; windDirection < 270.0F; windDirection += 10F) {
			canvas.drawArc(rect, windDirection, 270.0F - windDirection, true,
					paintRing);
		}

		Coordinates3D start = new Coordinates3D();
		Coordinates3D stop = new Coordinates3D();
		Coordinates3D sun = new Coordinates3D();
		// The bound size() − 1 keeps i + 1 in range and yields no iterations for an empty or
		// one-point path. A segment is drawn only when both ends are at or above the horizon, so
		// the path breaks where it dips below.
		for (int indexApath = 0; indexApath < compassData.objectPath.size() - 1; indexApath++) {
			if (compassData.objectPath.get(indexApath).y >= 0.0D
					&& compassData.objectPath.get(indexApath + 1).y >= 0.0D) {
				projectToScreen(compassData.objectPath.get(indexApath),
						5F * radius, 2.5F * radius, diameter, false, start);
				projectToScreen(compassData.objectPath.get(indexApath + 1),
						5F * radius, 2.5F * radius, diameter, false, stop);
				canvas.drawLine((float) start.x, (float) start.y,
						(float) stop.x, (float) stop.y, paintPath);
			}
		}
		// The red dot, of radius 2·density2, marks the object only while it is above the horizon,
		// matching the light backdrop chosen earlier.
		if (compassData.objectPosition.y >= 0.0D) {
			projectToScreen(compassData.objectPosition, 5F * radius, 2.5F * radius, diameter,
					false, sun);
			canvas.drawCircle((float) sun.x, (float) sun.y, 2.0F * density2,
					paintMarkerRed);
		}
	}

	/**
	 * Maps azimuth source.x and altitude source.y onto a disc of radius scale around (centerX,
	 * centerY). The distance factor r = 1 − 2·alt/π is 0 at the zenith, 1 on the horizon and about
	 * 1.11 at the −10° clamp; alt π/4 gives 0.5. With horizonFlag 1, azimuth 0 lands straight
	 * above the centre at r·scale. projected is untouched when source is null.
	 */
	public final void projectToScreen(Coordinates3D source, float centerX,
			float centerY, float scale, boolean useDeviationAngleForDistance,
			Coordinates3D projected) {
		if (source == null) {
			return;
		}
		double azi = source.x;
		// With the flag set, the fixed −30 is below the clamp, so the point always ends up at
		// −10°, just outside the horizon ring.
		double alt = useDeviationAngleForDistance ? -30.0D
				: source.y;
		float minAltitude = (float) Math
				.toRadians(-10D);
		// Lower altitudes are clamped so that points far below the horizon stay just beyond the
		// dial edge.
		if (alt < Math.toRadians(-10D)) {
			alt = minAltitude;
		}
		float r = (float) (1.0D - (2D * alt) / 3.1415926535897931D);
		double xS = CommonHelpers.subtractProduct(Math.sin(azi) * scale,
				r, (double) sideFlag, centerX);
		double yS = centerY
				- 1.0D
				* (scale * Math.cos(azi) * (double) r)
				* (double) horizonFlag;
		projected.x = (float) xS;
		projected.y = (float) yS;
	}

	/**
	 * Builds the paints as a chain: most come from a CommonHelpers call on the previous paint,
	 * with density2 and a text size where given, and then have their colour, style, stroke and
	 * alignment set explicitly. Text sizes depend on density2, so this must run after density2 is
	 * set, as setH does.
	 */
	public void initPaints() {
		paintText = new Paint();
		paintText.setColor(Color.argb(255, 200, 200, 200));
		paintText.setStyle(Paint.Style.FILL);
		paintText.setStrokeWidth(1.0F);
		paintText.setAntiAlias(true);
		paintText.setTextAlign(Paint.Align.CENTER);
		paintTextLight = CommonHelpers.setTextSizeAndCreatePaint(density2, 13F,
				paintText);
		paintTextLight.setColor(Color.argb(200, 255, 255, 255));
		paintTextLight.setStyle(Paint.Style.FILL);
		paintTextLight.setStrokeWidth(1.0F);
		paintTextLight.setAntiAlias(true);
		paintTextLight.setTextAlign(Paint.Align.LEFT);
		paintTick = CommonHelpers.setTextSizeAndCreatePaint(density2, 11F,
				paintTextLight);
		paintTick.setColor(Color.argb(200, 255, 255, 255));
		paintTick.setStyle(Paint.Style.FILL);
		paintTick.setStrokeWidth(2.0F);
		paintTick.setAntiAlias(true);
		paintTick.setTextAlign(Paint.Align.CENTER);
		paintHorizonLight = CommonHelpers.setTextSizeAndCreatePaint(density2, 15F,
				paintTick);
		paintHorizonLight.setColor(Color.argb(200, 120, 120, 120));
		paintHorizonLight.setStyle(Paint.Style.FILL);
		paintHorizonLight.setStrokeWidth(2.0F);
		paintHorizonLight.setAntiAlias(true);
		paintHorizonLight.setTextAlign(Paint.Align.CENTER);
		paintHorizonDark = CommonHelpers.setTextSizeAndCreatePaint(density2, 15F,
				paintHorizonLight);
		paintHorizonDark.setColor(Color.argb(200, 50, 50, 50));
		paintHorizonDark.setStyle(Paint.Style.FILL);
		paintHorizonDark.setStrokeWidth(2.0F);
		paintHorizonDark.setAntiAlias(true);
		paintHorizonDark.setTextAlign(Paint.Align.CENTER);
		paintLabel = CommonHelpers.setTextSizeAndCreatePaint(density2, 15F,
				paintHorizonDark);
		paintLabel.setColor(Color.argb(200, 255, 255, 255));
		paintLabel.setStyle(Paint.Style.FILL);
		paintLabel.setStrokeWidth(1.0F);
		paintLabel.setAntiAlias(true);
		paintLabel.setTextAlign(Paint.Align.CENTER);
		paintLabelLarge = CommonHelpers.setTextSizeAndCreatePaint(density2, 8F,
				paintLabel);
		paintLabelLarge.setColor(Color.argb(200, 255, 255, 255));
		paintLabelLarge.setStyle(Paint.Style.FILL);
		paintLabelLarge.setStrokeWidth(1.0F);
		paintLabelLarge.setAntiAlias(true);
		paintLabelLarge.setTextAlign(Paint.Align.RIGHT);
		paintMarkerRed = CommonHelpers.setTextSizeAndCreatePaint(density2, 10F,
				paintLabelLarge);
		paintMarkerRed.setColor(Color.argb(200, 200, 0, 0));
		paintMarkerRed.setStyle(Paint.Style.FILL);
		paintMarkerRed.setStrokeWidth(1.0F);
		paintMarkerRed.setAntiAlias(true);
		paintMarkerRed.setTextAlign(Paint.Align.CENTER);
		paintGrid = new Paint();
		paintGrid.setColor(Color.argb(255, 200, 200, 200));
		paintGrid.setStyle(Paint.Style.FILL);
		paintGrid.setStrokeWidth(2.0F);
		paintGrid.setAntiAlias(true);
		paintGrid.setTextAlign(Paint.Align.CENTER);
		paintLabelGray = CommonHelpers.setTextSizeAndCreatePaint(density2, 12F,
				paintGrid);
		paintLabelGray.setColor(Color.argb(200, 200, 200, 200));
		paintLabelGray.setStyle(Paint.Style.FILL);
		paintLabelGray.setStrokeWidth(1.0F);
		paintLabelGray.setAntiAlias(true);
		paintLabelGray.setTextAlign(Paint.Align.CENTER);
		paintRingFaint = CommonHelpers.setTextSizeAndCreatePaint(density2, 12F,
				paintLabelGray);
		paintRingFaint.setColor(Color.argb(100, 200, 200, 200));
		paintRingFaint.setStyle(Paint.Style.FILL);
		paintRingFaint.setStrokeWidth(1.0F);
		paintRing = CommonHelpers.setAntiAliasAndCreatePaint(paintRingFaint, true);
		paintRing.setColor(Color.argb(20, 255, 255, 255));
		paintRing.setStyle(Paint.Style.FILL);
		paintRing.setStrokeWidth(1.0F);
		paintRingStroke = CommonHelpers.setAntiAliasAndCreatePaint(paintRing, true);
		paintRingStroke.setColor(Color.argb(100, 200, 200, 200));
		paintRingStroke.setStyle(Paint.Style.STROKE);
		paintRingStroke.setStrokeWidth(1.0F);
		paintGlow = CommonHelpers.setAntiAliasAndCreatePaint(paintRingStroke, true);
		paintGlow.setStyle(Paint.Style.FILL);
		paintGlow.setStrokeWidth(1.0F);
		paintSun = CommonHelpers.setAntiAliasAndCreatePaint(paintGlow, true);
		paintSun.setColor(Color.argb(255, 255, 255, 255));
		paintSun.setStyle(Paint.Style.FILL);
		paintSun.setStrokeWidth(1.0F);
		paintPath = CommonHelpers.setAntiAliasAndCreatePaint(paintSun, true);
		paintPath.setColor(Color.argb(255, 200, 200, 0));
		paintPath.setStyle(Paint.Style.STROKE);
		paintPath.setStrokeWidth(2.0F);
		paintPath.setAntiAlias(true);
		paintPath.setTextAlign(Paint.Align.CENTER);
		paintTrackThick = CommonHelpers.setTextSizeAndCreatePaint(density2, 12F,
				paintPath);
		paintTrackThick.setColor(Color.argb(255, 200, 200, 0));
		paintTrackThick.setStyle(Paint.Style.STROKE);
		// The thick track stroke scales with density (10 per density unit), unlike the fixed
		// 2-pixel strokes.
		paintTrackThick.setStrokeWidth(10F * density2);
		paintTrackThick.setAntiAlias(true);
		paintTrackThick.setTextAlign(Paint.Align.CENTER);
		paintTrack = CommonHelpers.setTextSizeAndCreatePaint(density2, 12F,
				paintTrackThick);
		paintTrack.setColor(Color.argb(255, 200, 200, 0));
		paintTrack.setStyle(Paint.Style.STROKE);
		paintTrack.setStrokeWidth(2.0F);
		paintTrack.setAntiAlias(true);
		paintTrack.setTextAlign(Paint.Align.CENTER);
		paintHighlight = CommonHelpers.setTextSizeAndCreatePaint(density2, 12F,
				paintTrack);
		paintHighlight.setColor(Color.argb(255, 200, 200, 0));
		paintHighlight.setStyle(Paint.Style.FILL);
		paintHighlight.setStrokeWidth(1.0F);
		paintHighlight.setAntiAlias(true);
		paintHighlight.setTextAlign(Paint.Align.CENTER);
		paintHighlight.setTextSize(11F * density2);
	}

	/**
	 * Dimensions are truncated to whole pixels, so a height of 312.8 gives 312.
	 */
	public int getH() {
		return (int) height;
	}

	public int getW() {
		return (int) width;
	}

	@Override
	final public void onDatePositionChanged(DatePosition datePosition,
			JDPosition jdPosition, boolean shouldUpdate) {
		// Skips a repeated date unless forced; datePosition must be non-null here. On the first
		// call the stored date is null, which equals() reports as different.
		if (datePosition.equals(this.datePosition) && !forceUpdate) {
			return;
		}
		// The stored copy is what UpdateContentTask later reads and hands to the calculator.
		this.datePosition = datePosition.copy();
		forceUpdate = false;
		horizonFlag = 1;
		sideFlag = -1;
		// Setting a calculator does not start a task by itself; the next date callback does, and
		// forceUpdate makes that happen even when the date is unchanged.
		if (calculator != null) {
			new UpdateContentTask(this).execute();
		}
	}

	@Override
	final public void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		drawCompass(canvas);
	}

	@Override
	public void onSizeChanged(int w, int h, int oldw, int oldh) {
		super.onSizeChanged(w, h, oldw, oldh);
	}

	/**
	 * Shows a fixed position without any calculator; a later task result replaces it.
	 */
	public void setAzAlt(Coordinates3D altAz) {
		compassData = new CompassData(altAz);
		invalidate();
	}

	/**
	 * A null value is ignored and the old calculator kept. The new calculator is not run here;
	 * forceUpdate lets the next date callback start it.
	 */
	public void setCelestialObject(CelestialObject value) {
		if (value == null) {
			return;
		}
		this.calculator = new CompassCalculator(context, value);
		forceUpdate = true;
	}

	/**
	 * Null or empty collections are ignored and leave the current calculator in place.
	 */
	public void setCelestialObjectCollection(
			CelestialObjectCollection value) {
		if (value == null) {
			return;
		}
		List celestialObjects = value.objects;
		if (celestialObjects.size() == 0) {
			return;
		}
		// Calculators are only appended, so the index below (size minus this batch's count) lands
		// on the first one just added: with 3 already stored and 2 new objects, the size is 5 and
		// the index is 5 − 2 = 3.
		for (Iterator iterator = celestialObjects.iterator(); iterator
				.hasNext();) {
			CelestialObject celestialObject = (CelestialObject) iterator
					.next();
			CompassCalculator objectCalculator = new CompassCalculator(context, celestialObject);
			calculators.add(objectCalculator);
		}
		// The first calculator of this collection drives the view.
		this.calculator = (CompassCalculator) calculators.get(calculators.size()
				- celestialObjects.size());

		forceUpdate = true;
	}

	/**
	 * Unlike the other setters, this leaves forceUpdate alone, so an unchanged date will not
	 * trigger a recalculation.
	 */
	public void setCompassCalculator(CompassCalculator calculator) {
		this.calculator = calculator;
	}

	public void setForceUpdate(boolean forceUpdate) {
		this.forceUpdate = forceUpdate;
	}

	/**
	 * With h = 500, the width becomes 800 and radius 100; both dials then have radius 200, centred
	 * at (200, 250) and (500, 250), spanning y 50 to 450.
	 */
	public void setH(float h) {
		height = h;
		width = (8F * h) / 5F;
		radius = h / 5F;
		setLayoutParams(new android.widget.LinearLayout.LayoutParams((int) width,
				(int) height));
		// density2 must be set before initPaints, which scales text sizes and the thick stroke by
		// it.
		density2 = context.getResources().getDisplayMetrics().density;
		initPaints();
	}
}
