/*
 * RelativeLayout base for views that show a celestial object. It holds the object, an observation
 * state model and a showImage flag. Its image and view accessors return null here and its image
 * setters do nothing. setShowName shows or hides the names row when the inflated layout contains
 * one.
 */
package com.sollazo.mobileobservatorypro.draw;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.sollazo.mobileobservatory.R;
import com.sollazo.mobileobservatorypro.astronomy.CelestialObject;
import com.sollazo.mobileobservatorypro.interfaces.ObservationStateModel;
import com.sollazo.mobileobservatorypro.opengl.PlanetOpenGLView;

public class AbstractObjectImageView extends RelativeLayout {
    public CelestialObject celestialObject;
    public ObservationStateModel observationStateModel;
    public boolean showImage = true;

    public AbstractObjectImageView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        // ViewGroups skip onDraw by default; clearing this flag lets onDraw run for this view.
        setWillNotDraw(false);
    }

    public PlanetOpenGLView getGlsvObject() {
        return null;
    }

    public ImageView getIvObject() {
        return null;
    }

    public void setImageBitmap(Bitmap bitmap) {
    }

    public void setImageDrawable(Drawable drawable) {
    }

    public void setImageResource(int i) {
    }

    public void setShowImage(boolean z) {
        this.showImage = z;
    }

    public void setShowName(boolean z) {
        LinearLayout linearLayout = (LinearLayout) findViewById(R.id.linearLayoutNames);
        if (linearLayout != null) {
            if (!z) {
                // 8 is View.GONE, so the row takes no space; the 0 below is View.VISIBLE.
                linearLayout.setVisibility(8);
            } else {
                linearLayout.setVisibility(0);
            }
        }
    }
}
