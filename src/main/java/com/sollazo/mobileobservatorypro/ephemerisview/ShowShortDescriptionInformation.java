/*
 * Builds a Description section that holds the object's short description as a padded, styled
 * TextView. When the object returns no description or an empty one, the section is built with null
 * content instead.
 */
package com.sollazo.mobileobservatorypro.ephemerisview;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.sollazo.mobileobservatory.R;
import com.sollazo.mobileobservatorypro.astronomy.CelestialObject;
import com.sollazo.mobileobservatorypro.draw.EphemerisInformationSectionView;
import com.sollazo.mobileobservatorypro.interfaces.ObservationStateModel;

public class ShowShortDescriptionInformation extends InformationBehavior {

    public ShowShortDescriptionInformation(Context context,
                                           CelestialObject celestialObject,
                                           ObservationStateModel stateModel,
                                           boolean enabled) {
        super(context, celestialObject, stateModel, enabled);
    }

    @Override
    public final View createView(Context context) {
        CelestialObject mcelestialObject = celestialObject;

        TextView view = new TextView(context);
        view.setTextAppearance(context, R.style.TextViewNormal);
        view.setPadding(4,4,4,4);
        String description = mcelestialObject.getShortDescription(context);
        // Null and empty strings are handled the same way: both replace the TextView with null, so
        // the section receives no content view rather than an empty text.
        if(description==null||description.length()==0)
            view=null;
        else
            view.setText(description);
        // A section is returned even when the content is null, so callers always receive a section
        // object.
        return new
                EphemerisInformationSectionView(context, null,
                R.string.Description, view,
                false, -1, enabled, true);
    }
}
