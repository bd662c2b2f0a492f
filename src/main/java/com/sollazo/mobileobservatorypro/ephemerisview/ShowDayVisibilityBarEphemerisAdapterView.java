/*
 * Builds and caches a day-visibility layout for adapter-style display: a TextView above a
 * VisibilityBar tied to the shared observation state model. getTitle does not store the title; it
 * recomputes it from stateModel.datePosition on each call, so the title follows the current date.
 * createView, by contrast, builds the layout only once and then returns the same instance. The
 * constructor gets the MyDateFormats instance and sets the help resource.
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
import com.sollazo.mobileobservatorypro.draw.VisibilityBar;
import com.sollazo.mobileobservatorypro.format.DateFormats;
import com.sollazo.mobileobservatorypro.interfaces.ObservationStateModel;
import com.sollazo.mobileobservatorypro.tools.TextViewTools;

public class ShowDayVisibilityBarEphemerisAdapterView extends InformationBehavior {
    public VisibilityBar visibilityBar;
    /**
     * Serves as the built flag; textView and visibilityBar are assigned only in the same block
     * that creates it.
     */
    public LinearLayout layout;
    public TextView textView;
    /**
     * Obtained once in the constructor through MyDateFormats.getInstance.
     */
    public final MyDateFormats dateFormats;

    /**
     * Bar height in dp; createView multiplies it by the display density to get pixels.
     */
    public final int barHeight = 80;

    public ShowDayVisibilityBarEphemerisAdapterView(Context context, CelestialObject celestialObject, ObservationStateModel stateModel, boolean enabled) {
		super(context, celestialObject, stateModel, enabled);

		dateFormats = MyDateFormats.getInstance(context);

        selection = R.raw.help_visibility_day;
	}

    @Override
    public final String getTitle() {
        // The date is formatted on every call, so a change to datePosition appears in the next
        // title without rebuilding the view.
        return context.getString(R.string.VisibilityDay, DateFormats.formatDate(this.stateModel.datePosition.getDateTime()));
    }

    @Override
    public final View createView(Context context) {
        // On later calls, the existing layout is returned with its text view and bar unchanged.
        if (layout == null) {
            layout = new LinearLayout(context);
            layout.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
            layout.setOrientation(LinearLayout.VERTICAL);

            layout.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
            int paddingBar = TextViewTools.dpToPixels(4.0f);
            layout.setPadding(paddingBar, paddingBar, paddingBar, paddingBar);

            textView = new TextView(context);
            textView.setTextAppearance(context, R.style.TextViewNormal);
            // Raw pixels, not dp, unlike paddingBar above.
            int padding = 4;
            textView.setPadding(padding, padding, padding, padding);

            // visibility bar
            visibilityBar = new VisibilityBar(context, null);
            visibilityBar.setModelController(this.stateModel);
            visibilityBar.primaryPaint.setColor(0xFFCCCCCC);
            visibilityBar.secondaryPaint.setColor(0xFFCCCCCC);

            DisplayMetrics metrics = context.getResources().getDisplayMetrics();
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT,
                    (int) (barHeight * metrics.density));
            layoutParams.gravity = Gravity.CENTER;

            layout.addView(textView);
            layout.addView(visibilityBar, layoutParams);
        }

        return layout;
    }

}
