/*
 * Popup variant for a 3D solar system view. It inflates its own layout and binds the text lines,
 * collapse, lock and center-map icons, but never binds pathImage. Each inherited callback that
 * would touch pathImage is overridden here with an empty body, so live-mode and projection changes
 * leave the icons alone and path changes do nothing.
 */
package com.sollazo.mobileobservatorypro.tools;

import android.annotation.SuppressLint;
import android.content.Context;
import android.opengl.GLSurfaceView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;

import com.sollazo.mobileobservatory.R;

public class CelestialObjectPopupWindowSolarSystem3D extends CelestialObjectPopupWindow {

    @SuppressLint("InflateParams")
    @Override
    public final CelestialObjectPopupWindow setupView(View view) {
        Context context = view.getContext();
        this.glSurfaceView = (GLSurfaceView) view;
        this.timeCounter.movementThreshold = PIXEL_SPEED_THRESHOLD_TELESCOPE;

        // Inflates the solar system layout; its line ids match the base layout, so textLines fill
        // the same way.
        popupView = LayoutInflater.from(context).inflate(R.layout.celestial_object_popup_solarsystem3d, null, false);

        textLines[0] = popupView.findViewById(R.id.textViewLine1);
        textLines[1] = popupView.findViewById(R.id.textViewLine2);
        textLines[2] = popupView.findViewById(R.id.textViewLine3);
        textLines[3] = popupView.findViewById(R.id.textViewLine4);
        textLines[4] = popupView.findViewById(R.id.textViewLine5);
        textLines[5] = popupView.findViewById(R.id.textViewLine6);
        textLines[6] = popupView.findViewById(R.id.textViewLine7);

        ImageView image = popupView.findViewById(R.id.imageViewObject);
        LinearLayout linearLayoutToolBar = popupView.findViewById(R.id.linearLayoutToolBar);
        expandedLayout = popupView.findViewById(R.id.relativeLayoutExpanded);
        // Lock and center-map icons are bound, but no callback in this class changes their
        // visibility.
        lockImage = popupView.findViewById(R.id.imageViewLock);
        centerMapImage = popupView.findViewById(R.id.imageViewCenterMap);
        lockImage.setImageResource(com.sollazo.mobileobservatorypro.R.drawable.icon_lock_locked);
        ImageView selectImage = popupView.findViewById(R.id.imageViewSelect);
        collapseImage = popupView.findViewById(R.id.imageViewCollapse);
        ImageView unselectImage = popupView.findViewById(R.id.imageViewUnselect);
        ImageView informationImage = popupView.findViewById(R.id.imageViewInformation);

        collapseImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setCollapsed(!collapsed);
            }
        });

        // The select icon gets the solar system click listener instead of PopupClickListenerA.
        popupView.findViewById(R.id.imageViewSelect).setOnClickListener(new SolarSystemPopupClickListenerA());

        popupWindow = new PopupWindow(popupView);
        throw null;
    }

    @Override
    public final void onLiveModeChanged(boolean onLiveTime, boolean pathChanged) {
    }

    @Override
    public final void deselectPath() {
    }

    @Override
    public final void setProjectionMode(int projectionMode) {
    }
}
