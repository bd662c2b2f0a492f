/*
 * Supplies the description for adapter-style display. The constructor sets the title and help
 * resource. createView builds a TextView holding the object's description, parsed as HTML, and
 * caches it for later calls.
 */
package com.sollazo.mobileobservatorypro.ephemerisview;

import android.content.Context;
import android.text.Html;
import android.view.View;
import android.widget.TextView;

import com.sollazo.mobileobservatory.R;
import com.sollazo.mobileobservatorypro.astronomy.CelestialObject;
import com.sollazo.mobileobservatorypro.interfaces.ObservationStateModel;
import com.sollazo.mobileobservatorypro.tools.TextViewTools;

public class ShowDescriptionInformationAdapterView extends InformationBehavior {
    /**
     * Holds the cached view; it stays null while the object has no description text.
     */
    public TextView textView;

    public ShowDescriptionInformationAdapterView (Context context, CelestialObject celestialObject, ObservationStateModel stateModel, boolean enabled) {
        super(context, celestialObject, stateModel, enabled);

        title = context.getString(R.string.Description);
        selection = R.raw.help_description;
    }

    @Override
    public final View createView(Context context) {
        if (textView == null) {
            textView = new TextView(context);
            textView.setTextAppearance(R.style.TextViewNormal);
            int padding = TextViewTools.dpToPixels(4.0f);
            textView.setPadding(padding, padding, padding, padding);

            String description = celestialObject.getDescriptionText(context);
            // With a null or empty description, the field is reset to null and null is returned.
            // The next call then runs this block again and fetches the description anew.
            if (description != null && description.length() != 0)
                textView.setText(Html.fromHtml(description));
            else
                textView = null;
        }
        return textView;
    }
}
