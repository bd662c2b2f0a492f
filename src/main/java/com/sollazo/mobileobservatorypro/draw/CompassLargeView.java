/*
 * Draws a large two-part sky compass: a circular horizon chart with N/S/E/W labels, and a side
 * quarter-disc that shows altitude. When compassData holds an object position, it also draws the
 * object's current altitude and azimuth. Over both views it draws the object's path, with
 * sun-altitude colouring on the circle, plus hour ticks aimed away from the projected celestial
 * pole, the sun and moon, and a red marker. All geometry comes from the inherited radius, which
 * setHeight or setWidth derive while fixing a 4:3 size and rebuilding the paints. drawCompass
 * recomputes the shared layout fields (symbolSize, scale, centerX, centerY, arcSize) on every
 * call.
 */
package com.sollazo.mobileobservatorypro.draw;

import android.content.Context;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.RectF;
import android.text.Html;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;

import com.sollazo.mobileobservatorypro.NiceLayout;
import com.sollazo.mobileobservatorypro.ObjectCoordinatesManager;
import com.sollazo.mobileobservatorypro.R;
import com.sollazo.mobileobservatorypro.astronomy.Coordinates3D;
import com.sollazo.mobileobservatorypro.astronomy.Ephemeris;

import unnamed.CommonHelpers;
import unnamed.GraphicsHelpers;

public class CompassLargeView extends CompassView {
	
	public CompassLargeView(Context context, AttributeSet attrs) {
		super(context, attrs);
		
		int resourceId = R.drawable.elongation_000;
		
		// Only read the image bounds, without decoding the bitmap.
		BitmapFactory.Options options = new BitmapFactory.Options();
		options.inJustDecodeBounds = true;
		BitmapFactory.decodeResource(context.getResources(), resourceId, options);
		// Reads only the drawable's bounds, so no bitmap memory is allocated and decodeResource
		// returns null; density just receives the image's pixel width.
		density = options.outWidth;
	}
	
	@Override
	public final void drawCompass(Canvas compassCanvas) {
		// With height 600 the radius is 100, so symbolSize is 200, scale 240, centerX and arcSize
		// 300, and centerY 500. The side view is centred at (240, 300) and the circle at (500,
		// 300), both with radius 200. Note that centerY serves as an x coordinate here.
		float p1 = radius, p3 = p1 * 3;
		// Draw sky.
		symbolSize = radius * 2;
		scale = p1 * 2.4f;
		centerX = p3;
		centerY = p1 * 5;
		arcSize = centerX;
		// Android measures arc angles clockwise from +x, so 90–180 is the lower-left quarter
		// (below the horizon) and 180–270 the upper-left quarter (sky).
		compassCanvas.drawArc(new RectF(scale - symbolSize, centerX - symbolSize,
				scale + symbolSize, centerX + symbolSize), 90, 90, true,
				paintHorizonDark);
		compassCanvas.drawArc(new RectF(scale - symbolSize, centerX - symbolSize,
				scale + symbolSize, centerX + symbolSize), 180, 90, true,
				paintHorizonLight);
		compassCanvas.drawCircle(centerY, arcSize, symbolSize, paintHorizonLight);
		// Tick lengths and label offset.
		float so = -symbolSize / 7, si = symbolSize / 10, ls = si / 2;
		// Draw circle horizon & grid.
		compassCanvas.drawLine(centerY - symbolSize, arcSize, centerY + symbolSize,
				arcSize, paintRingFaint);
		compassCanvas.drawLine(centerY, arcSize - symbolSize, centerY, arcSize
				+ symbolSize, paintRingFaint);
		// Cardinal ticks use length si (symbolSize/10); the loop below adds 32 half-length ticks
		// every 10°, skipping the cardinals.
		drawRadialLine(compassCanvas, si, centerY, arcSize, symbolSize, 0, paintGrid);
		drawRadialLine(compassCanvas, si, centerY, arcSize, symbolSize, 90, paintGrid);
		drawRadialLine(compassCanvas, si, centerY, arcSize, symbolSize, 180, paintGrid);
		drawRadialLine(compassCanvas, si, centerY, arcSize, symbolSize, 270, paintGrid);
		for (float angle = 10; angle < 360; angle += 10)
			if (angle != 90 && angle != 180 && angle != 270)
				drawRadialLine(compassCanvas, ls, centerY, arcSize, symbolSize, angle,
						paintLabelGray);
		// Draw side horizon & grid.
		compassCanvas.drawLine(scale - symbolSize, arcSize, scale, arcSize,
				paintRingFaint);
		// The side view gets major ticks at 0, 180 and 270 and 16 minor ticks from 190 to 350,
		// skipping 270.
		drawRadialLine(compassCanvas, si, scale, centerX, symbolSize, 180, paintGrid);
		drawRadialLine(compassCanvas, si, scale, centerX, symbolSize, 270, paintGrid);
		drawRadialLine(compassCanvas, si, scale, centerX, symbolSize, 0, paintGrid);
		for (float angle = 190; angle < 360; angle += 10)
			if (angle != 270)
				drawRadialLine(compassCanvas, ls, scale, centerX, symbolSize, angle,
						paintLabelGray);
		// Draw N, S, E, W labels.
		float my = paintLabel.getTextSize() / 2;
		// N sits one seventh of symbolSize beyond the rim (so is negative), and S sits the same
		// distance beyond the opposite rim; horizonFlag mirrors both vertically, and my (half the
		// text size) shifts the baseline.
		compassCanvas.drawText(context.getString(com.sollazo.mobileobservatory.R.string.DirectionN), centerY,
				arcSize + horizonFlag * so + horizonFlag * (-symbolSize) + my, paintLabel);
		compassCanvas.drawText(context.getString(com.sollazo.mobileobservatory.R.string.DirectionS), centerY, arcSize
				+ horizonFlag * symbolSize - horizonFlag * so, paintLabel);
		compassCanvas.drawText(context.getString(com.sollazo.mobileobservatory.R.string.DirectionW),
				CommonHelpers.scaleOffset(symbolSize, so, sideFlag, centerY), arcSize + my, paintLabel);
		// E lands at centerY - sideFlag·(8/7)·symbolSize, the same side as the azimuth-90° tick
		// drawn later, so sideFlag mirrors E and W together.
		compassCanvas.drawText(context.getString(com.sollazo.mobileobservatory.R.string.DirectionE), centerY - sideFlag
				* (symbolSize - so), arcSize + my, paintLabel);
		// Draw altitude labels on side view.
		Coordinates3D rect = new Coordinates3D(), horiz = new Coordinates3D();
		// Nine labels from -80° to 80°. Each is converted to radians, placed at altitude decl on a
		// circle of radius symbolSize/1.1 (just inside the rim) and rotated by decl degrees.
		for (int decl = -80; decl < 90; decl += 20) {
			double d = decl * 0.017453292519943295;
			horiz.x = 0;
			horiz.y = d;
			toScreenCoordinates(horiz, scale, centerX, symbolSize / 1.1f, rect);
			String h = Html.fromHtml(NiceLayout.formatDegrees((double) decl)).toString();
			DrawingTools.drawRotatedText(compassCanvas, h, (float) rect.x,
					(float) rect.y, decl, paintLabelLarge);
		}
		// Draw circle ring.
		for (float angle = 0; angle < 90; angle += 10) {
			// Nine circles at 10° steps, each drawn with two paints; the radius shrinks linearly,
			// e.g. 200, 177.8 … 22.2 for symbolSize 200. The side loop after this stacks wedges
			// from each angle up to 270, sweeping 80° down to 10°.
			compassCanvas.drawCircle(centerY, arcSize, symbolSize * (1 - angle / 90),
					paintRing);
			compassCanvas.drawCircle(centerY, arcSize, symbolSize * (1 - angle / 90),
					paintRingStroke);
		}
		// Draw side ring.
		for (float angle = 190; angle < 270; angle += 10)
			compassCanvas.drawArc(new RectF(scale - symbolSize, centerX - symbolSize, scale
					+ symbolSize, centerX + symbolSize), angle, 270 - angle, true, paintRing);
		// Every overlay needs an object position. objectPath, sunAltitudes, hourlyPositions,
		// hourLabels, sunPosition and moonPosition are also read without null checks.
		if (compassData != null && compassData.objectPosition != null) {
			// Draw object's details.
			Coordinates3D tmp = new Coordinates3D();
			float titleSize = paintText.getTextSize();
			StringBuilder builder = new StringBuilder();
			builder.append(context.getString(com.sollazo.mobileobservatory.R.string.Altitude)).append(": ");
			String text = builder
					.append(NiceLayout.formatNumberWithUnit(Math.toDegrees(compassData.objectPosition.y), 0, "°")).toString();
			compassCanvas.drawText(text, scale - symbolSize / 2, 1.5f * titleSize,
					paintText);
			builder = new StringBuilder();
			builder.append(context.getString(com.sollazo.mobileobservatory.R.string.Azimuth)).append(": ");
			text = builder
					.append(NiceLayout.formatNumberWithUnit(Math.toDegrees(compassData.objectPosition.x), 0, "°")).toString();
			compassCanvas.drawText(text, centerY, 1.5f * titleSize, paintText);
			// At altitude 0 the side line points straight left from the side centre; at 90° it
			// points straight up.
			float xHoriz = (float) (-symbolSize * Math.cos(compassData.objectPosition.y)), yHoriz = (float) (-symbolSize * Math
					.sin(compassData.objectPosition.y));
			// Azimuth 0 gives (0, -symbolSize), pointing toward N when horizonFlag is 1; azimuth
			// 90° points toward the E label.
			float xTick = (float) (-symbolSize * Math.sin(compassData.objectPosition.x)), yTick = (float) (-symbolSize * Math
					.cos(compassData.objectPosition.x));
			compassCanvas.drawLine(scale, centerX, scale + xHoriz, centerX + yHoriz,
					paintTick);
			compassCanvas.drawLine(centerY, arcSize, centerY + sideFlag * xTick, arcSize
					+ horizonFlag * yTick, paintTick);
			// Draw path on sky.
			Coordinates3D last = new Coordinates3D();

			paintPath.setStrokeWidth(2);
			paintPath.setColor(Color.argb(0xff, 200, 200, 0));
			// Loops over consecutive pairs, so a path with fewer than two points draws nothing.
			// The side-view path is drawn even below the horizon.
			for (int i = 0; i < compassData.objectPath.size() - 1; i++) {
				toScreenCoordinates(compassData.objectPath.get(i), scale, centerX,
						symbolSize / 1.1f, rect);
				toScreenCoordinates(compassData.objectPath.get(i + 1), scale,
						centerX, symbolSize / 1.1f, last);
				compassCanvas.drawLine((float) rect.x, (float) rect.y, (float) last.x, (float) last.y, paintPath);

			}
			// Draw path on horizon.
			for (int i = 0; i < compassData.objectPath.size() - 1; i++) {
				// Only segments whose two endpoints both have altitude ≥ 0 appear on the circle;
				// sunAltitudes must have an entry for every segment start index.
				if (compassData.objectPath.get(i).y >= 0 && compassData.objectPath.get(i + 1).y >= 0) {
					projectToScreen(compassData.objectPath.get(i), centerY, arcSize, symbolSize,
						false, rect);
					projectToScreen(compassData.objectPath.get(i + 1), centerY, arcSize, symbolSize,
					false, last);
					// The thick track colour follows the sun's altitude at the segment start;
					// below -12° paintPath is widened and brightened instead of turned red.
					double color = Math.toDegrees(compassData.sunAltitudes.get(i));
					paintTrackThick.setColor(VisibilityBarCalculator.altitudeColor(color));
					if (color < -12) {
						// Night
						paintPath.setStrokeWidth(4);
						paintPath.setColor(Color.argb(0xff, 220, 220, 0));
					} else {
						paintPath.setStrokeWidth(2);
						paintPath.setColor(Color.argb(0xff, 200, 40, 0));
					}
					compassCanvas.drawLine((float) rect.x, (float) rect.y,
						(float) last.x, (float) last.y, paintTrackThick);
					compassCanvas.drawLine((float) rect.x, (float) rect.y,
							(float) last.x, (float) last.y, paintPath);
				}
			}
			// A latitude of exactly 0 takes the negative value. The point is converted to the
			// observer's horizontal frame and projected, so tick directions can be taken from it.
			Coordinates3D northern = (datePosition.getLatitudeDeg() > 0) ?
								new Coordinates3D(0, 1.5697963267948967) :
								new Coordinates3D(0, -1.5697963267948967);
			Coordinates3D poleTopocentric = new Coordinates3D();
			Ephemeris.setHorizontalFromCoords(datePosition, northern, poleTopocentric, ObjectCoordinatesManager.altitudeRefractionCalculator);

			// to screen
			Coordinates3D pole = new Coordinates3D();
			projectToScreen(poleTopocentric, centerY, arcSize, symbolSize, false, pole);

			// Tick length.
			float ticklin = 5 * density2;

			// Draw hour ticks and labels on horizon ring.
			rect = new Coordinates3D();
			Coordinates3D tmp2;
			// Only hours above the horizon get a tick 5 dp long, pointing away from the projected
			// pole.
			for (int i = 0; i < compassData.hourlyPositions.size(); i++) {
				if (compassData.hourlyPositions.get(i).y >= 0) {
					projectToScreen(compassData.hourlyPositions.get(i), centerY, arcSize, symbolSize, false, rect);
					// direction from pole to tick
					tmp2 = rect.copy();
					tmp2.x -= pole.x;
					tmp2.y -= pole.y;
					tmp2.z -= pole.z;
					//normalize
					double norm = Math.sqrt(tmp2.x * tmp2.x + tmp2.y * tmp2.y + tmp2.z * tmp2.z);
					// If the tick lands exactly on the pole the vector stays zero, so the tick has
					// no length.
					if (norm > 0) {
						tmp2.x /= norm;
						tmp2.y /= norm;
						tmp2.z /= norm;
					}
					// ticks
					compassCanvas.drawLine((float) rect.x, (float) rect.y,
							(float) (rect.x + ticklin * tmp2.x), (float)(rect.y + ticklin * tmp2.y), paintTrack);
					// hour text labels
					if (i % 2 == 0) {
						// atan gives an angle within ±90°, so labels stay upright. For example,
						// direction (-0.6, 0.8) gives -53.1° instead of 126.9°, the same line
						// turned half a turn; x = 0 gives ±90°.
						double angle = Math.toDegrees(Math.atan(tmp2.y / tmp2.x));
						DrawingTools.drawRotatedText(compassCanvas,
								Html.fromHtml(NiceLayout.formatHour(compassData.hourLabels.get(i), datePosition.is24Hour())).toString(),
								(float) (rect.x + ticklin * 4 * tmp2.x), (float) (rect.y + ticklin * 4 * tmp2.y), (float) angle, paintHighlight);
					}
				}
			}
			// Draw sun and moon on horizon ring.
			projectToScreen(compassData.sunPosition, centerY, arcSize, symbolSize, false, tmp);
			// The sun and moon are drawn on both views with no altitude check, unlike the marker
			// below.
			drawGlow(compassCanvas, tmp, symbolSize, paintGlow);

			projectToScreen(compassData.moonPosition, centerY, arcSize, symbolSize, false, tmp);
			drawObjectImage(compassCanvas, tmp, symbolSize);
			// Draw sun and moon on side view.
			toScreenCoordinates(compassData.sunPosition, scale, centerX, symbolSize, tmp);
			drawGlow(compassCanvas, tmp, symbolSize, paintGlow);
			
			toScreenCoordinates(compassData.moonPosition, scale, centerX, symbolSize, tmp);
			drawObjectImage(compassCanvas, tmp, symbolSize);
			// Draw intersection marker.
			if (compassData.objectPosition.y >= 0) {
				// A red dot with a radius of 2 dp marks the object's spot, only while it is above
				// the horizon.
				Coordinates3D crossPoint = new Coordinates3D();
				projectToScreen(compassData.objectPosition, centerY, arcSize, symbolSize, false,
						crossPoint);
				float m = 2 * density2;
				compassCanvas.drawCircle((float) crossPoint.x, (float) crossPoint.y, m,
						paintMarkerRed);
			}
		}
	}
	
	@Override
	public final void initPaints() {
		// Refreshed on every call. For example, 13·density2 with density 2.0 gives a 26 px label.
		density2 = context.getResources().getDisplayMetrics().density;
		super.initPaints();
		// These settings come after super.initPaints(), so they replace whatever the superclass
		// set on these paints; alpha 0xc8 is 200 of 255.
		this.paintHorizonLight.setColor(Color.argb(0xc8, 0, 90, 140));
		this.paintHorizonDark.setColor(Color.argb(0xc8, 0, 20, 70));
		this.paintLabel.setTextSize(13 * density2);
		this.paintPath.setStrokeWidth(2);
	}
	
	public void setHeight(float height) {
		this.height = height;
		// Keeps an 8:6 ratio. For example, height 600 gives width 800 and radius 100; the layout
		// size is truncated to int.
		width = height * 8 / 6;
		radius = height / 6;
		LinearLayout.LayoutParams params = new LinearLayout.LayoutParams((int) width, (int) height);
		params.gravity = Gravity.CENTER;
		setLayoutParams(params);
		setGravity(Gravity.CENTER);
		initPaints();
	}
	
	public void setWidth(float width) {
		this.width = width;
		// The inverse of setHeight: width 800 gives height 600 and radius 100. Paints are rebuilt
		// because text sizes depend on density.
		height = width * 6 / 8;
		radius = height / 6;
		LinearLayout.LayoutParams params = new LinearLayout.LayoutParams((int) width, (int) height);
		params.gravity = Gravity.CENTER;
		setLayoutParams(params);
		setGravity(Gravity.CENTER);
		initPaints();
	}
}
