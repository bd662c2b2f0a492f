/*
 * Builds a triangle path once in the constructor and draws it on demand, rotated about its center.
 * The path runs from the origin through (radius, 0), (0, -radius) and (-radius, 0) and is then
 * moved to the center. With rotation 0 the base lies on the center line and the apex sits radius
 * above it; at 180 degrees it points down.
 */
package com.sollazo.mobileobservatorypro.draw;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;

/**
 * A triangle around a center point, drawn rotated about that point
 */
class UpTriangle {
	public final Path path;
	public final Paint paint;
	public final float centerX;
	public final float centerY;
	public final float rotation;

	public UpTriangle(float centerX, float centerY, float radius, float rotation, Paint paint) {
		this.centerX = centerX;
		this.centerY = centerY;
		this.paint = paint;
		this.rotation = rotation;
		this.path = new Path();
		path.lineTo(radius, 0);
		path.lineTo(0, -radius);
		path.lineTo(-radius, 0);
		path.offset(centerX, centerY);
	}

	public final void draw(Canvas canvas) {
		// Saving and restoring keeps the rotation from affecting later drawing on the same canvas.
		canvas.save();
		canvas.rotate(rotation, centerX, centerY);
		canvas.drawPath(path, paint);
		canvas.restore();
	}
}
