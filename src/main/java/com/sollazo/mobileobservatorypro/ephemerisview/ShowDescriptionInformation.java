/*
 * Builds a description section on every createView call. The object's description text is parsed
 * as HTML into a padded TextView, which is wrapped in an EphemerisInformationSectionView with the
 * Description title, its help resource and this behaviour's enabled flag.
 */
package com.sollazo.mobileobservatorypro.ephemerisview;

import android.content.Context;
import android.text.Html;
import android.view.View;
import android.widget.TextView;

import com.sollazo.mobileobservatory.R;
import com.sollazo.mobileobservatorypro.astronomy.CelestialObject;
import com.sollazo.mobileobservatorypro.draw.EphemerisInformationSectionView;
import com.sollazo.mobileobservatorypro.interfaces.ObservationStateModel;
import com.sollazo.mobileobservatorypro.tools.TextViewTools;

public class ShowDescriptionInformation extends InformationBehavior {

    public ShowDescriptionInformation(Context context, CelestialObject celestialObject, ObservationStateModel stateModel, boolean enabled) {
        super(context, celestialObject, stateModel, enabled);
    }

    @Override
    public final View createView(Context context) {
        TextView textView = new TextView(context);
        textView.setTextAppearance(R.style.TextViewNormal);
        // 4 dp converted to pixels, so the spacing scales with screen density.
        int padding = TextViewTools.dpToPixels(4.0f);
        textView.setPadding(padding, padding, padding, padding);

        String description = celestialObject.getDescriptionText(context);
        // A null or empty description leaves no TextView, and the section is then constructed with
        // null content.
        if (description != null && description.length() != 0)
            textView.setText(Html.fromHtml(description));
        else
            textView = null;

        return new EphemerisInformationSectionView(context,null,R.string.Description,textView,true,R.raw.help_description, this.enabled,true);
    }

}
