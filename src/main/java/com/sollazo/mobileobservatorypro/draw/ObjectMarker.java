/*
 * Prepares, inside its constructor, local drawing resources for a sky marker: a position holder, a
 * path, two rectangles, two label text sizes read from the same dimension resource (the first one
 * halved), a semi-transparent fill paint and a marker bitmap decoded through BitmapLoader.
 */
package com.sollazo.mobileobservatorypro.draw;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.RectF;

import com.sollazo.mobileobservatory.R;
import com.sollazo.mobileobservatorypro.astronomy.Coordinates3D;
import com.sollazo.mobileobservatorypro.interfaces.ObservationStateModel;
import com.sollazo.mobileobservatorypro.tools.BitmapLoader;

public class ObjectMarker {

    public ObjectMarker(Context context, float horizontalArcMinuteToPixel, float horizontalRadianToCenterPixel, float verticalRadianToCenterPixel, Paint backgroundPaint, ObservationStateModel modelController) {
        Coordinates3D positionPixels = new Coordinates3D();
        Path outCrossPath = new Path();
        Rect labelBounds = new Rect();
        RectF markerRect = new RectF();

        float textSizeInModelWorld = context.getResources().getDimension(R.dimen.SkyViewLabelStar) / 2;
        float textSizeInModelWorld2 = context.getResources().getDimension(R.dimen.SkyViewLabelStar);

        // FILTER_BITMAP_FLAG smooths bitmaps when they are scaled, and alpha 150 of 255 makes the
        // fill about 59% opaque.
        Paint backgroundPaintLocal = new Paint(Paint.FILTER_BITMAP_FLAG);
        backgroundPaintLocal.setStyle(Paint.Style.FILL);
        backgroundPaintLocal.setStrokeWidth(1f);
        backgroundPaintLocal.setAntiAlias(true);
        backgroundPaintLocal.setTextAlign(Paint.Align.LEFT);
        backgroundPaintLocal.setAlpha(150);

        Bitmap markerNegativeImg = BitmapLoader.decodeResource(context.getResources(), com.sollazo.mobileobservatorypro.R.drawable.arrow_red_marker);


    }

}
