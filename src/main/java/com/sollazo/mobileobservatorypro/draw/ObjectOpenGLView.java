/*
 * Compound view that inflates a layout holding a PlanetOpenGLView surface and a field-of-view
 * label. It sizes the surface through ViewResize with the key PreferenceOpenGLImageSize and
 * registers itself as the surface's FOV listener, so the label follows every field-of-view change.
 * When a touch on the surface ends, it opens PlanetOpenGLViewActivity for the object held by the
 * base class.
 */
package com.sollazo.mobileobservatorypro.draw;

import android.content.Context;
import android.content.Intent;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;

import com.sollazo.mobileobservatory.R;
import com.sollazo.mobileobservatorypro.NiceTextView;
import com.sollazo.mobileobservatorypro.interfaces.ViewResize;
import com.sollazo.mobileobservatorypro.opengl.PlanetOpenGLView;
import com.sollazo.mobileobservatorypro.opengl.PlanetOpenGLViewActivity;

/**
 * A view dedicated to displaying an object with the PlanetOpenGLView
 */

public class ObjectOpenGLView extends AbstractObjectImageView implements PlanetOpenGLView.OnFOVChangedListener {

    public final NiceTextView fovText;
    public final PlanetOpenGLView planetView;

    @Override
    public PlanetOpenGLView getGlsvObject() {
        return planetView;
    }

    public ObjectOpenGLView(final Context context, AttributeSet attrs)
    {
        super(context, attrs);
        // Inflating into this must come first, because the findViewById calls below look up
        // children of the inflated layout and would return null before it.
        LayoutInflater.from(context).inflate(R.layout.object_opengl_view, this);
        planetView = findViewById(R.id.surfaceViewObject);
        ImageView imageView3D = findViewById(R.id.imageView3D);
        fovText = findViewById(R.id.textViewFOV);
        // apply OpenGL view size
        ViewResize ovm = new ViewResize(context, planetView, findViewById(R.id.imageViewMagnify), "PreferenceOpenGLImageSize");
        ovm.widthRatio = 1.5f;
        ovm.apply();
        planetView.registerOnFOVChangedListener(this);

        // The event is first passed to the view's own handler. An ACTION_UP event that reaches this
        // listener then starts PlanetOpenGLViewActivity for the current object, and returning true
        // consumes every event.
        planetView.setOnTouchListener(new OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                view.onTouchEvent(motionEvent);
                if (motionEvent.getAction() == MotionEvent.ACTION_UP) {
                    Intent intent = new Intent(context, PlanetOpenGLViewActivity.class);
                    // celestialObject is the base-class field, and only its name is passed, under
                    // the SolarSystemObjectName key.
                    intent.putExtra("SolarSystemObjectName", celestialObject.getName());
                    intent.putExtra("DisplayMode",1);
                    context.startActivity(intent);
                }
                return true;

            }
        });
    }

    @Override
    public void onFOVChanged(double fovRadX, double fovRadY) {

        // Both angles arrive in radians and go to the label with an empty prefix.
        fovText.setTextAnglePair("",fovRadX, fovRadY);
    }
}
