/*
 * Gives the adapter a padded TextView holding the object's type name. The view is built on the
 * first createView call and returned unchanged afterwards, while the constructor sets the title
 * and selection.
 */
package com.sollazo.mobileobservatorypro.ephemerisview;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.sollazo.mobileobservatory.R;
import com.sollazo.mobileobservatorypro.astronomy.CelestialObject;
import com.sollazo.mobileobservatorypro.interfaces.ObservationStateModel;
import com.sollazo.mobileobservatorypro.tools.TextViewTools;

public class ShowTypeNameAdapterView extends InformationBehavior
{
    public TextView textView;

    public ShowTypeNameAdapterView(Context context, CelestialObject celestialObject, ObservationStateModel refresh, boolean enabled)
    {
        super(context, celestialObject, refresh, enabled);

        title = context.getString(R.string.Type);
        // -1 stands where other adapter views store a raw help resource id.
        selection = -1;
    }
    
	@Override
	public final View createView(Context context)
	{
		// Because of this cache, the type name is read only once for the lifetime of this object,
		// and later contexts are ignored.
		if(textView == null)
		{
			textView = new TextView(context);
			textView.setTextAppearance(R.style.TextViewNormal);

			// Padding
            int padding = TextViewTools.dpToPixels(4.0f);
            textView.setPadding(padding, padding, padding, padding);

			textView.setText(celestialObject.getBasis().getTypeName(context));
		}
		
		return textView;
	}
}
