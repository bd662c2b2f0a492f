/*
 * Builds a day-visibility section on every createView call. A vertical LinearLayout holds a
 * TextView above a VisibilityBar, and the bar is linked to this behaviour's observation state
 * model. The layout is wrapped in an EphemerisInformationSectionView. Its title is formatted from
 * stateModel.datePosition at the moment of the call, so the date shown is the one current when the
 * view was built.
 */
package com.sollazo.mobileobservatorypro.ephemerisview;

import android.content.Context;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.sollazo.mobileobservatory.R;
import com.sollazo.mobileobservatorypro.MyDateFormats;
import com.sollazo.mobileobservatorypro.astronomy.CelestialObject;
import com.sollazo.mobileobservatorypro.draw.EphemerisInformationSectionView;
import com.sollazo.mobileobservatorypro.draw.VisibilityBar;
import com.sollazo.mobileobservatorypro.format.DateFormats;
import com.sollazo.mobileobservatorypro.interfaces.ObservationStateModel;
import com.sollazo.mobileobservatorypro.tools.TextViewTools;

public class ShowDayVisibilityBarEphemeris extends InformationBehavior {
    public VisibilityBar visibilityBar;
    public TextView textView;

    public ShowDayVisibilityBarEphemeris(Context context, CelestialObject celestialObject, ObservationStateModel stateModel, boolean enabled) {
		super(context, celestialObject, stateModel, enabled);
	}

    @Override
    public final View createView(Context context) {
        LinearLayout layout = new LinearLayout(context);
        layout.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        layout.setOrientation(LinearLayout.VERTICAL);

        // LAYER_TYPE_SOFTWARE renders this layout and its children in software instead of with
        // hardware acceleration.
        layout.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        int paddingBar = TextViewTools.dpToPixels(4.0f);
        layout.setPadding(paddingBar, paddingBar, paddingBar, paddingBar);

        textView = new TextView(context);
        textView.setTextAppearance(context, R.style.TextViewNormal);
        // The text padding is 4 raw pixels, unlike the layout padding above, which is 4 dp
        // converted to pixels.
        int padding = 4;
        textView.setPadding(padding, padding, padding, padding);

        // visibility bar
        visibilityBar = new VisibilityBar(context, null);
        // The bar shares the same observation state model that supplies the date for the title.
        visibilityBar.setModelController(stateModel);
        // Both paints get the same opaque light grey.
        visibilityBar.primaryPaint.setColor(0xFFCCCCCC);
        visibilityBar.secondaryPaint.setColor(0xFFCCCCCC);

        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        // The bar height is 80 dp scaled by display density. At density 2.0 that is 160 px; at
        // density 1.33 the product is 106.4, which the cast truncates to 106.
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                (int)(80.0f * metrics.density));
        layoutParams.gravity = Gravity.CENTER;

        // The order of the addView calls places the text above the bar in the vertical layout.
        layout.addView(textView);
        layout.addView(visibilityBar, layoutParams);

        MyDateFormats.getInstance(context);

        return new EphemerisInformationSectionView(context,null,context.getString(R.string.VisibilityDay, DateFormats.formatDate(this.stateModel.datePosition.getDateTime())),layout,true,R.raw.help_visibility_day, this.enabled,true);
    }

}
