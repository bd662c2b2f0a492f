/*
 * Builds the Designations section from the object's note, which is rendered as HTML in a
 * header-styled TextView. When the note is empty, no section is built and createView returns null,
 * so callers must handle a null view.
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

public class ShowNamesInformation extends InformationBehavior {
    public ShowNamesInformation(Context context, CelestialObject celestialObject,
                                   ObservationStateModel stateModel,
                                   boolean showHypothesesButton) {
        super(context, celestialObject, stateModel, showHypothesesButton);
    }

    @Override
    public final View createView(Context context) {
        EphemerisInformationSectionView viewGroup = null;

        // The text view is styled and padded before the note is checked, even though it is only
        // used when the note has text.
        TextView textView = new TextView(context);
        // The single-argument setTextAppearance exists only from Android API 23.
        textView.setTextAppearance(R.style.TextViewTableRowHeader);
        textView.setPadding(4, 4, 4, 4);

        // getNote must return a non-null value; a null note would throw NullPointerException at
        // length().
        String note = celestialObject.getNote();
        if (note.length() > 0) {
            // Html.fromHtml turns markup in the note into styled text.
            textView.setText(Html.fromHtml(note));
            viewGroup =
                    new EphemerisInformationSectionView(context, null, R.string.Designations,
                            textView, true, -1, enabled, true);
        }
        return viewGroup;
    }
}
