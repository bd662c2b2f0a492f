/*
 * Builds the zenith-view variant of the celestial object popup. setupView takes the GL surface
 * view, inflates the zenith popup layout, fills the inherited textLines, button and layout fields
 * from it, wires the collapse button to flip the collapsed state, and wraps the inflated view in a
 * PopupWindow. Lock and live-mode callbacks are empty, so those events change nothing here.
 * setProjectionMode relies on pathImage, which setupView assigns, so setupView must run
 * first.
 */
package com.sollazo.mobileobservatorypro.tools;

import android.opengl.GLSurfaceView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;

import com.sollazo.mobileobservatory.R;

public class CelestialObjectPopupWindowZenith extends com.sollazo.mobileobservatorypro.tools.CelestialObjectPopupWindow {

    @Override
    public CelestialObjectPopupWindow setupView(final View view) {
        // The passed view must be a GLSurfaceView, or the cast throws ClassCastException.
        glSurfaceView = (GLSurfaceView) view;
        timeCounter.duration = 50;
        final LayoutInflater layoutInflater = LayoutInflater.from(view.getContext());
        // The layout is inflated with no parent and attachToRoot false, so it is not attached to
        // any view hierarchy.
        popupView = layoutInflater.inflate(R.layout.celestial_object_popup_zenith, null, false);

        {
            // This fills the first seven slots of the inherited textLines array, so that array
            // must hold at least seven entries.
            var i = 0;
            textLines[i] = popupView.findViewById(R.id.textViewLine1);
            textLines[i + 1] = popupView.findViewById(R.id.textViewLine2);
            textLines[i + 2] = popupView.findViewById(R.id.textViewLine3);
            textLines[i + 3] = popupView.findViewById(R.id.textViewLine4);
            textLines[i + 4] = popupView.findViewById(R.id.textViewLine5);
            textLines[i + 5] = popupView.findViewById(R.id.textViewLine6);
            textLines[i + 6] = popupView.findViewById(R.id.textViewLine7);
        }

        final var imageView = (ImageView) popupView.findViewById(R.id.imageViewObject);
        final var toolBar = (LinearLayout) popupView.findViewById(R.id.linearLayoutToolBar);

        expandedLayout = (RelativeLayout) popupView.findViewById(R.id.relativeLayoutExpanded);
        final var selectButton = (ImageView) popupView.findViewById(R.id.imageViewSelect);
        collapseImage = (ImageView) popupView.findViewById(R.id.imageViewCollapse);
        final ImageView actionsButton = (ImageView) popupView.findViewById(R.id.imageViewUnselect);
        final var informationButton = (ImageView) popupView.findViewById(R.id.imageViewInformation);
        pathImage = (ImageView) popupView.findViewById(R.id.imageViewPathRADec);

        selectButton.setOnClickListener(v -> {
            throw null;
        });
        // Each click passes the inverse of collapsed, so clicks alternate between collapsed and
        // expanded.
        collapseImage.setOnClickListener(v -> setCollapsed(!collapsed));

        popupWindow = new PopupWindow(popupView);
        throw null;
    }

    @Override
    public void onObjectLocked(final boolean isLocked) {
    }

    @Override
    public void onLiveModeChanged(final boolean liveModeIsEnabled, final boolean locationServiceIsNotEnabled) {
    }

    @Override
    public void setProjectionMode(final int mode) {
        // Whatever mode is passed, the RA/Dec path button only ever becomes visible here.
        pathImage.setVisibility(View.VISIBLE);
    }
}
