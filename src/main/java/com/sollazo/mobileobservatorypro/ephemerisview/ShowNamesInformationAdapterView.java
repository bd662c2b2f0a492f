package com.sollazo.mobileobservatorypro.ephemerisview;

import android.content.Context;
import android.text.Html;
import android.view.View;
import android.widget.TextView;

import com.sollazo.mobileobservatory.R;
import com.sollazo.mobileobservatorypro.astronomy.CelestialObject;
import com.sollazo.mobileobservatorypro.interfaces.ObservationStateModel;

/**
 * Adapter-style variant of the Designations text. createView builds a header-styled TextView from
 * the object's note and caches it for later calls. The title and selection fields are set in the
 * constructor in place of a section header. When the note is empty, the cache is cleared and null
 * is returned.
 */
public class ShowNamesInformationAdapterView extends InformationBehavior {
    /**
     * This holds the view returned by createView. It is set back to null whenever the note is
     * empty.
     */
    public TextView textView;

    public ShowNamesInformationAdapterView(Context context, CelestialObject celestialObject,
                                              ObservationStateModel stateModel,
                                              boolean showHypothesesButton) {
        super(context, celestialObject, stateModel, showHypothesesButton);
        title = context.getString(R.string.Designations);
        selection = -1;
    }

    @Override
    public final View createView(Context context) {
        // An empty note leaves textView null, so every later call repeats the lookup and returns
        // null again.
        if (textView == null) {
            textView = new TextView(context);
            // The two-argument setTextAppearance form also works below Android API 23.
            textView.setTextAppearance(context, R.style.TextViewTableRowHeader);
            textView.setPadding(4, 4, 4, 4);

            // getNote must not return null, or length() throws NullPointerException.
            String note = celestialObject.getNote();
            if (note.length() > 0)
                textView.setText(Html.fromHtml(note));
            else
                textView = null;
        }
        return textView;
    }
}
