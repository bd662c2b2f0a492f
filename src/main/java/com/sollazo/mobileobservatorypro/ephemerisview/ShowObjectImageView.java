/*
 * Builds an image section for a celestial object. For objects whose getKind returns 0, and only
 * while no image is cached, it starts a SunImageLoader; the loader's listener later stores and
 * displays the loaded bitmap. Each call then creates a new ObjectImageView, linked to the object
 * and the observation state, and centers it in a vertical LinearLayout. That layout is wrapped in
 * a black-backed section titled with the object's display name.
 */
package com.sollazo.mobileobservatorypro.ephemerisview;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;

import com.sollazo.mobileobservatorypro.astronomy.CelestialObject;
import com.sollazo.mobileobservatorypro.astronomy.SunSource;
import com.sollazo.mobileobservatorypro.draw.EphemerisInformationSectionView;
import com.sollazo.mobileobservatorypro.draw.ObjectImageView;
import com.sollazo.mobileobservatorypro.draw.SunImageLoader;
import com.sollazo.mobileobservatorypro.interfaces.ObservationStateModel;

/**
 * Shows an image of a celestial object.
 */
public class ShowObjectImageView extends InformationBehavior {

    /**
     * Each createView call replaces this with a new view. The load listener writes to whichever
     * view is current when the image arrives.
     */
    public ObjectImageView imageView;

    /**
     * The load listener fills this in. Once it is non-null, later createView calls do not start
     * another load.
     */
    public Bitmap image;

    public ShowObjectImageView(Context context, CelestialObject celestialObject,
                                  ObservationStateModel observationStateModel,
                                  boolean showHypothesesButton) {
        super(context, celestialObject, observationStateModel, showHypothesesButton);
    }

    @Override
    public final View createView(final Context context) {
        CelestialObject celestialObject = this.celestialObject;
        // Integer.valueOf(...).equals(0) compares the kind as boxed integers, so it is true only
        // when getKind returns exactly 0.
        if (Integer.valueOf(celestialObject.getKind()).equals(0) && image == null) {
            SunImageLoader loader = new SunImageLoader(context);
            // maxAgeHours and sunSource are set before loadFullScreenImage, so the loader uses
            // them for this request.
            loader.maxAgeHours = 1.0F;
            loader.sunSource = SunSource.SDOVisible;
            loader.loadFullScreenImage(new ShowObjectImageView$1(this));
        }

        LinearLayout linearLayout = new LinearLayout(context);
        linearLayout.setLayoutParams(new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT));
        linearLayout.setOrientation(LinearLayout.VERTICAL);
        // The field is assigned before the local copy is taken. This way the listener, which reads
        // the field, sees the same view that is configured below.
        imageView = new ObjectImageView(context, null);
        ObjectImageView imageView = this.imageView;
        imageView.celestialObject = celestialObject;
        imageView.observationStateModel = stateModel;
        // The display name becomes the content description of the inner image view, so
        // accessibility services can announce the object.
        String imageDescription = celestialObject.getDisplayName(imageView.getContext());
        imageView.objectImageView.setContentDescription(imageDescription);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.MATCH_PARENT);
        // The view fills the layout, and gravity centers it both here and through the layout's own
        // gravity below.
        params.gravity = Gravity.CENTER;
        linearLayout.addView(imageView, params);
        linearLayout.setGravity(Gravity.CENTER_HORIZONTAL | Gravity.CENTER_VERTICAL);
        // The header is the object's display name rather than a string resource, and the last
        // argument is false where most sections here pass true.
        EphemerisInformationSectionView viewGroup =
                new EphemerisInformationSectionView(context, null,
                        celestialObject.getDisplayName(context), linearLayout, true, -1,
                        enabled, false);
        viewGroup.setBlackBackground();
        return viewGroup;
    }
}
