/*
 * Draws a two-part compass for several sky objects at once: a half disc on the left whose ticks
 * are placed by each position's y value, and a full circle on the right with rings and ticks
 * placed by x. setHeight or setWidth fix radius and re-run initPaints, and drawCompass lays every
 * figure out in multiples of that radius. Object positions are read from compassData, pairing
 * objectPositions with celestialObjects by index. The Sun and Moon are drawn last on both figures.
 */
package com.sollazo.mobileobservatorypro.draw;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import com.sollazo.mobileobservatorypro.R;
import com.sollazo.mobileobservatorypro.astronomy.CelestialObject;
import com.sollazo.mobileobservatorypro.astronomy.Coordinates3D;
import com.sollazo.mobileobservatorypro.astronomy.SolarSystemObject;
import com.sollazo.mobileobservatorypro.tools.BitmapLoader;

import unnamed.CommonHelpers;

public class CompassLargeMultiView extends CompassView {
    public CompassLargeMultiView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        // density here holds the pixel width of one drawable, not a display density; the display
        // density goes into density2 in initPaints.
        this.density = BitmapLoader.decodeResource(context.getResources(), R.drawable.elongation_000).getWidth();
    }

    @Override
    public final void drawCompass(Canvas canvas) {
        // Every layout value is a multiple of radius. With radius 50 (height 300, width 500), the
        // half disc is centred at (scale, centerX) = (150, 150) and the circle at (centerY,
        // arcSize) = (325, 150), both with radius symbolSize = 125. The circle therefore spans x
        // 200 to 450 and y 25 to 275.
        this.symbolSize = this.radius * 2.5f;
        this.scale = 3.0f * this.radius;
        this.centerX = 3.0f * this.radius;
        this.centerY = 6.5f * this.radius;
        this.arcSize = 3.0f * this.radius;

        float f = this.scale;
        float f2 = this.symbolSize;
        float f3 = this.centerX;
        // Canvas angles run clockwise from the positive x axis, so 90° to 180° fills the
        // lower-left quarter (dark) and 180° to 270° fills the upper-left quarter (light).
        canvas.drawArc(new RectF(f - f2, f3 - f2, f + f2, f3 + f2), 90.0f, 90.0f, true, this.paintHorizonDark);
        float f4 = this.scale;
        float f5 = this.symbolSize;
        float f6 = this.centerX;
        canvas.drawArc(new RectF(f4 - f5, f6 - f5, f4 + f5, f6 + f5), 180.0f, 90.0f, true, this.paintHorizonLight);
        canvas.drawCircle(this.centerY, this.arcSize, this.symbolSize, this.paintHorizonLight);
        // f7 is a negative offset of one seventh of symbolSize that pushes the direction labels
        // beyond the rim. f8 and f9 are the long and short tick lengths, for example 12.5 and 6.25
        // at symbolSize 125.
        float f7 = -this.symbolSize / 7.0f;
        float f8 = this.symbolSize / 10.0f;
        float f9 = f8 / 2.0f;
        canvas.drawLine(this.centerY - this.symbolSize, this.arcSize, this.centerY + this.symbolSize, this.arcSize, this.paintRingFaint);
        canvas.drawLine(this.centerY, this.arcSize - this.symbolSize, this.centerY, this.arcSize + this.symbolSize, this.paintRingFaint);
        drawRadialLine(canvas, f8, this.centerY, this.arcSize, this.symbolSize, 0.0f, this.paintGrid);
        drawRadialLine(canvas, f8, this.centerY, this.arcSize, this.symbolSize, 90.0f, this.paintGrid);
        drawRadialLine(canvas, f8, this.centerY, this.arcSize, this.symbolSize, 180.0f, this.paintGrid);
        drawRadialLine(canvas, f8, this.centerY, this.arcSize, this.symbolSize, 270.0f, this.paintGrid);
        // Short ticks go every 10° round the full circle, skipping 90, 180 and 270, which already
        // have long ticks; 0 is never reached because i starts at 10.
        for (int i = 10; i < 360; i += 10) {
            if (i != 90 && i != 180 && i != 270) {
                drawRadialLine(canvas, f9, this.centerY, this.arcSize, this.symbolSize, i, this.paintLabelGray);
            }
        }
        canvas.drawLine(this.scale - this.symbolSize, this.arcSize, this.scale, this.arcSize, this.paintRingFaint);
        drawRadialLine(canvas, f8, this.scale, this.centerX, this.symbolSize, 180.0f, this.paintGrid);
        drawRadialLine(canvas, f8, this.scale, this.centerX, this.symbolSize, 270.0f, this.paintGrid);
        drawRadialLine(canvas, f8, this.scale, this.centerX, this.symbolSize, 0.0f, this.paintGrid);
        for (int i2 = 190; i2 < 360; i2 += 10) {
            if (i2 != 270) {
                drawRadialLine(canvas, f9, this.scale, this.centerX, this.symbolSize, i2, this.paintLabelGray);
            }
        }
        // f10, half the text size, lowers each baseline so the labels sit roughly centred on their
        // anchor line.
        float f10 = this.paintLabel.getTextSize() / 2.0f;
        String string = this.context.getString(com.sollazo.mobileobservatory.R.string.DirectionN);
        float f11 = this.centerY;
        float f12 = this.arcSize;
        float f13 = this.symbolSize;
        float f14 = this.horizonFlag;
        // horizonFlag flips N and S. With horizonFlag 1 and radius 50, N sits at y = 150 − 125 −
        // 17.9 + f10, just above the rim, and S sits at 292.9, below it; −1 swaps them. E uses
        // sideFlag the same way on the x axis: with sideFlag 1 it lands at x = 325 − 142.9 =
        // 182.1, left of the circle.
        canvas.drawText(string, f11, (f14 * f7) + (f12 - (f13 * f14)) + f10, this.paintLabel);
        canvas.drawText(this.context.getString(com.sollazo.mobileobservatory.R.string.DirectionS), this.centerY, (this.symbolSize * this.horizonFlag) + this.arcSize - (this.horizonFlag * f7), this.paintLabel);
        String string2 = this.context.getString(com.sollazo.mobileobservatory.R.string.DirectionW);
        float linearMapFloat = CommonHelpers.scaleOffset(this.symbolSize, f7, this.sideFlag, this.centerY);
        canvas.drawText(string2, linearMapFloat, this.arcSize + f10, this.paintLabel);
        canvas.drawText(this.context.getString(com.sollazo.mobileobservatory.R.string.DirectionE), this.centerY - (this.sideFlag * (this.symbolSize - f7)), this.arcSize + f10, this.paintLabel);
        // Draws nine concentric rings with radius symbolSize × (1 − i/90), from the full 125 at i
        // = 0 down to about 13.9 at i = 80. Each ring is filled with paintRing and then outlined
        // with paintRingStroke.
        for (int i3 = 0; i3 < 90; i3 += 10) {
            float f18 = 1.0f - (i3 / 90.0f);
            canvas.drawCircle(this.centerY, this.arcSize, this.symbolSize * f18, this.paintRing);
            canvas.drawCircle(this.centerY, this.arcSize, this.symbolSize * f18, this.paintRingStroke);
        }
        // Draws eight stacked wedges that all end at 270° and start at 190° through 260°, so their
        // sweeps run from 80° down to 10°. The area nearest 270° is covered by the most wedges.
        for (int i4 = 190; i4 < 270; i4 += 10) {
            float f19 = this.scale;
            float f20 = this.symbolSize;
            float f21 = this.centerX;
            canvas.drawArc(new RectF(f19 - f20, f21 - f20, f19 + f20, f21 + f20), i4, 270 - i4, true, this.paintRing);
        }

        if (this.compassData != null) {
            // objectPositions drives the loop, and celestialObjects.get(i5) is paired with it by
            // index, so the two must stay in the same order and objectPositions must not outnumber
            // the collection.
            if (this.compassData.objectPositions != null && this.compassData.objectPositions.size() > 0) {
                for (int i5 = 0; i5 < this.compassData.objectPositions.size(); i5++) {
                    CelestialObject celestialObject = this.compassData.celestialObjects.get(i5);
                    Coordinates3D coordinates3D = this.compassData.objectPositions.get(i5);
                    // The tick on the half disc runs from 0.8 to 1.0 of symbolSize at angle y. For
                    // example, y = 0 gives cos3 = −125 and sin3 = 0, a tick on the left
                    // horizontal, while y = π/2 points it straight up. The circle's tick uses x
                    // the same way, mirrored by sideFlag and horizonFlag.
                    float cos3 = (float) ((-this.symbolSize) * Math.cos(coordinates3D.y));
                    float sin3 = (float) ((-this.symbolSize) * Math.sin(coordinates3D.y));
                    float sin4 = (float) ((-this.symbolSize) * Math.sin(coordinates3D.x));
                    float cos4 = (float) ((-this.symbolSize) * Math.cos(coordinates3D.x));
                    float f26 = this.scale + (cos3 * 0.8f);
                    float f27 = this.centerX + (sin3 * 0.8f);
                    float f28 = this.centerY + (this.sideFlag * sin4 * 0.8f);
                    float f29 = this.arcSize + (this.horizonFlag * cos4 * 0.8f);
                    float f30 = cos3 + this.scale;
                    float f31 = sin3 + this.centerX;
                    canvas.drawLine(f26, f27, f30, f31, this.paintTextLight);
                    canvas.drawLine(f28, f29, this.centerY + (sin4 * this.sideFlag), this.arcSize + (cos4 * this.horizonFlag), this.paintTextLight);
                    float degrees = (float) Math.toDegrees(coordinates3D.y);
                    Math.toDegrees(coordinates3D.x);
                    String subtitle = celestialObject.getSubtitle(this.context);
                    Paint paint = this.paintTextLight;
                    // Labels whose angle falls on the left half of the turn are right-aligned and
                    // rotated by 180° less, so the text stays upright; for example, 120° becomes a
                    // rotation of −60°. The alignment set here stays on paintTextLight for later
                    // draws.
                    if (degrees > 90.0f && degrees < 270.0f) {
                        paint.setTextAlign(Paint.Align.RIGHT);
                        degrees -= 180.0f;
                    } else {
                        paint.setTextAlign(Paint.Align.LEFT);
                    }
                    // Restoring in finally keeps the rotation from carrying over to the next
                    // object even if drawText throws.
                    int save = canvas.save();
                    canvas.rotate(degrees, f26, f27);
                    try {
                        canvas.drawText(subtitle, f26, f27, paint);
                    } finally {
                        canvas.restoreToCount(save);
                    }
                    Coordinates3D coordinates3D2 = new Coordinates3D();
                    Coordinates3D coordinates3D3 = new Coordinates3D();
                    Coordinates3D coordinates3D4 = new Coordinates3D();
                    // Only objects whose kind is neither 0 nor 1 get icons and the red marker, and
                    // those objects are cast to SolarSystemObject. The switch picks a drawable by
                    // kind and falls back to sign_sun for any kind it does not list.
                    if (celestialObject.getKind() != 0 && celestialObject.getKind() != 1) {
                        projectToScreen(coordinates3D, this.centerY, this.arcSize, this.symbolSize, true, coordinates3D2);
                        toScreenCoordinates(coordinates3D, this.scale, this.centerX, this.symbolSize, coordinates3D3);
                        SolarSystemObject solarSystemObject = (SolarSystemObject) celestialObject;
                        Bitmap bitmap;
                        switch (solarSystemObject.getKind()) {
                            case 0:
                                bitmap = BitmapLoader.decodeResource(this.context.getResources(), R.drawable.image_sun_sky);
                                break;
                            case 1:
                                bitmap = BitmapLoader.decodeResource(this.context.getResources(), solarSystemObject.getIconResId(this.context));
                                break;
                            case 2:
                                bitmap = BitmapLoader.decodeResource(this.context.getResources(), R.drawable.sign_mercury);
                                break;
                            case 3:
                                bitmap = BitmapLoader.decodeResource(this.context.getResources(), R.drawable.sign_venus);
                                break;
                            case 4:
                                bitmap = BitmapLoader.decodeResource(this.context.getResources(), R.drawable.sign_mars);
                                break;
                            case 5:
                                bitmap = BitmapLoader.decodeResource(this.context.getResources(), R.drawable.sign_jupiter);
                                break;
                            case 6:
                                bitmap = BitmapLoader.decodeResource(this.context.getResources(), R.drawable.sign_saturn);
                                break;
                            case 7:
                                bitmap = BitmapLoader.decodeResource(this.context.getResources(), R.drawable.sign_uranus);
                                break;
                            case 8:
                                bitmap = BitmapLoader.decodeResource(this.context.getResources(), R.drawable.sign_neptune);
                                break;
                            case 9:
                                bitmap = BitmapLoader.decodeResource(this.context.getResources(), R.drawable.sign_pluto);
                                break;
                            default:
                                bitmap = BitmapLoader.decodeResource(this.context.getResources(), R.drawable.sign_sun);
                                break;
                        }
                        // Each bitmap is centred on its point by subtracting half its width and
                        // half its height. It is drawn once on the circle (projectToScreen with
                        // true) and once on the half disc.
                        float f22 = (float) coordinates3D2.x;
                        float f23 = (float) coordinates3D2.y;
                        float f24 = bitmap.getWidth() / 2.0f;
                        float f25 = bitmap.getHeight() / 2.0f;
                        canvas.drawBitmap(bitmap, f22 - f24, f23 - f25, this.paintTextLight);
                        canvas.drawBitmap(bitmap, ((float) coordinates3D3.x) - f24, ((float) coordinates3D3.y) - f25, this.paintTextLight);
                        // The red dot is drawn only for non-negative y, with a radius of 2 ×
                        // density2; for example, a density of 2 gives a 4 px dot.
                        if (coordinates3D.y >= 0.0d) {
                            projectToScreen(coordinates3D, this.centerY, this.arcSize, this.symbolSize, false, coordinates3D4);
                            float markerRadius = this.density2 * 2.0f;
                            canvas.drawCircle((float) coordinates3D4.x, (float) coordinates3D4.y, markerRadius, this.paintMarkerRed);
                        }
                    }
                }
            }
            // One buffer serves all four projections, so each draw must happen before the next
            // call overwrites the buffer. The Sun gets a glow and the Moon its image, first on the
            // circle and then on the half disc, even when there are no object positions.
            Coordinates3D coordinates3D5 = new Coordinates3D();
            projectToScreen(this.compassData.sunPosition, this.centerY, this.arcSize, this.symbolSize, false, coordinates3D5);
            drawGlow(canvas, coordinates3D5, this.symbolSize, this.paintGlow);
            projectToScreen(this.compassData.moonPosition, this.centerY, this.arcSize, this.symbolSize, false, coordinates3D5);
            drawObjectImage(canvas, coordinates3D5, this.symbolSize);
            toScreenCoordinates(this.compassData.sunPosition, this.scale, this.centerX, this.symbolSize, coordinates3D5);
            drawGlow(canvas, coordinates3D5, this.symbolSize, this.paintGlow);
            toScreenCoordinates(this.compassData.moonPosition, this.scale, this.centerX, this.symbolSize, coordinates3D5);
            drawObjectImage(canvas, coordinates3D5, this.symbolSize);
        }
    }

    @Override
    public final void initPaints() {
        // density2 is set first because the label size below uses it. Colours and sizes set after
        // super.initPaints() are the ones left in place; for example, a density of 2 gives 26 px
        // labels.
        this.density2 = this.context.getResources().getDisplayMetrics().density;
        super.initPaints();
        this.paintHorizonLight.setColor(Color.argb(200, 0, 90, 140));
        this.paintHorizonDark.setColor(Color.argb(200, 0, 20, 70));
        this.paintLabel.setTextSize(this.density2 * 13.0f);
        this.paintPath.setStrokeWidth(2.0f);
    }

    /**
     * Both setters keep a 5:3 width-to-height ratio and derive radius the same way. setHeight(300)
     * gives width 500 and radius 50, as does setWidth(500) with height 300.
     */
    public void setHeight(float height) {
        this.height = height;
        this.width = height * 5.0f / 3.0f;
        this.radius = this.height / 6.0f;
        // The layout params take width and height truncated to int. Gravity 17 is Gravity.CENTER,
        // and initPaints runs again on every resize.
        setLayoutParams(new LinearLayout.LayoutParams((int) this.width, (int) this.height));
        setGravity(17);
        initPaints();
    }
    
    /**
     * Mirrors setHeight but starts from the width; for example, setWidth(400) gives height 240 and
     * radius 40.
     */
    public void setWidth(float width) {
        this.width = width;
        this.height = 3.0f * width / 5.0f;
        this.radius = this.height / 6.0f;
        setLayoutParams(new LinearLayout.LayoutParams((int) this.width, (int) this.height));
        setGravity(17);
        initPaints();
    }
}
