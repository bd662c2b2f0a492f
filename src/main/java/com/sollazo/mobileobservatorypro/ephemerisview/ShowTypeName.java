/*
 * Shows the object's type name in a padded TextView inside a section titled Type, building a new
 * view on each createView call.
 */
package com.sollazo.mobileobservatorypro.ephemerisview;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.sollazo.mobileobservatory.R;
import com.sollazo.mobileobservatorypro.astronomy.CelestialObject;
import com.sollazo.mobileobservatorypro.draw.EphemerisInformationSectionView;
import com.sollazo.mobileobservatorypro.interfaces.ObservationStateModel;
import com.sollazo.mobileobservatorypro.tools.TextViewTools;

public class ShowTypeName extends InformationBehavior
{
    public ShowTypeName(Context context, CelestialObject celestialObject, ObservationStateModel refresh, boolean enabled)
    {
        super(context, celestialObject, refresh, enabled);
    }

    @Override
    public final View createView(Context context)
    {
        TextView valueTextView = new TextView(context);
        // The one-argument setTextAppearance(int) requires API level 23 or later.
        valueTextView.setTextAppearance(R.style.TextViewNormal);

        // Padding
        int padding = TextViewTools.dpToPixels(4.0f);
        // 4 dp is converted to pixels and applied to all four sides, so the spacing scales with
        // screen density.
        valueTextView.setPadding(padding, padding, padding, padding);

        // The name is read once here, so a later change to the basis is not shown until createView
        // runs again.
        valueTextView.setText(celestialObject.getBasis().getTypeName(context));

        return new EphemerisInformationSectionView(context,
                null,
                R.string.Type,
                valueTextView,
                true,
                -1,
                enabled,
                true);
    }
}
