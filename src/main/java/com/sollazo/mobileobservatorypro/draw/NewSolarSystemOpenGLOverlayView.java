/*
 * A LinearLayout overlay that registers as a date position observer and turns on its own drawing.
 * Its constructor reads night mode, red amount and brightness from the default shared preferences.
 * It then prepares a text paint whose colour is passed through the night filter. The draw, size
 * and date callbacks either defer to the superclass or do nothing.
 */
package com.sollazo.mobileobservatorypro.draw;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import androidx.preference.PreferenceManager;

import com.sollazo.designsystem.theme.RedNightColorMapper;
import com.sollazo.mobileobservatorypro.DatePosition;
import com.sollazo.mobileobservatorypro.JDPosition;
import com.sollazo.mobileobservatorypro.interfaces.DatePositionObserver;
import com.sollazo.mobileobservatorypro.tools.NightModeSettings;

public class NewSolarSystemOpenGLOverlayView extends LinearLayout implements DatePositionObserver {
    public final Paint paint;

    public NewSolarSystemOpenGLOverlayView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // LinearLayout skips onDraw by default; clearing this flag makes onDraw run.
        setWillNotDraw(false);
        SharedPreferences sharedPref = PreferenceManager.getDefaultSharedPreferences(context);
        boolean isNightMode = NightModeSettings.isNightMode(sharedPref);
        float redAmount = NightModeSettings.getRedAmount(sharedPref);
        float brightness = NightModeSettings.getBrightness(sharedPref);
        paint = new Paint();
        int argb = Color.argb(255, 200, 200, 200);
        // Opaque light grey is mapped through the night filter with the preference values, so the
        // paint colour follows the night settings read at construction. The colour is set only
        // here, so later preference changes do not reach an existing view.
        paint.setColor(RedNightColorMapper.INSTANCE.applyNightFilter(argb, isNightMode, false, redAmount, brightness));
        Paint.Style fill = Paint.Style.FILL;
        paint.setStyle(fill);
        paint.setStrokeWidth(1);
        paint.setAntiAlias(true);
        Paint.Align left = Paint.Align.LEFT;
        paint.setTextAlign(left);
        paint.setTextSize(35);
        Paint paint3 = new Paint();
        int argb2 = Color.argb(200, 255, 255, 255);
        paint3.setColor(RedNightColorMapper.INSTANCE.applyNightFilter(argb2, isNightMode, true, redAmount, brightness));
        paint3.setStyle(fill);
        paint3.setStrokeWidth(1.0f);
        paint3.setAntiAlias(true);
        paint3.setTextAlign(left);
        paint3.setTextSize(11);
    }

    @Override
    public final void onDatePositionChanged(DatePosition datePosition, JDPosition jdPosition, boolean updateOnly) {
    }

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);
    }

    @Override
    public final void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
    }
}
