/*
 * Deprecated holder for a moon event search. From a MoonEventsView it takes the list adapter and
 * the progress bars of the top and bottom information sections, loads a bottom-down and a
 * bottom-up animation, and reserves two fixed-size arrays for dates and moon positions. It also
 * declares a background task type returning lists of MoonEvent lists and an enum of moon event
 * kinds.
 */
package com.sollazo.mobileobservatorypro.tools;

import android.content.Context;
import android.os.AsyncTask;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ProgressBar;

import com.sollazo.mobileobservatory.R;
import com.sollazo.mobileobservatorypro.DatePosition;
import com.sollazo.mobileobservatorypro.astronomy.MoonDrawProperties;
import com.sollazo.mobileobservatorypro.astronomy.MoonPositions;
import com.sollazo.mobileobservatorypro.astronomy.MoonsEphemeris;
import com.sollazo.mobileobservatorypro.draw.MoonEventsView;

import java.util.ArrayList;

@Deprecated
public class MoonsEventSearcherLegacy {
    public final MoonEventsAdapter adapter;
    public final ProgressBar bottomProgressBar;
    public final Animation bottomDownAnimation;
    public final Animation bottomUpAnimation;
    /**
     * Both arrays hold 1500 slots from construction, all null until filled, and their size cannot
     * change.
     */
    public final DatePosition[] positions = new DatePosition[1500];
    public final MoonPositions[] moonPositions = new MoonPositions[1500];
    public final ProgressBar topProgressBar;

    /**
     * A null view is accepted and leaves the adapter and both progress bars null, but the two
     * animations are loaded from the context either way.
     */
    public MoonsEventSearcherLegacy(Context context, MoonEventsView moonEventsView, MoonsEphemeris moonsEphemeris, MoonDrawProperties moonDrawProperties) {
        // The cast requires the list view's adapter to be a MoonEventsAdapter; any other adapter
        // type throws ClassCastException.
        this.adapter = moonEventsView != null ? (MoonEventsAdapter)moonEventsView.getListView().getAdapter() : null;
        this.bottomProgressBar = moonEventsView != null ? moonEventsView.getEphemerisInformationSectionViewBottom().getProgressBar() : null;
        this.topProgressBar = moonEventsView != null ? moonEventsView.getEphemerisInformationSectionViewTop().getProgressBar() : null;
        this.bottomDownAnimation = AnimationUtils.loadAnimation(context, R.anim.bottom_down);
        this.bottomUpAnimation = AnimationUtils.loadAnimation(context, R.anim.bottom_up);
    }

    /**
     * Typed to take no parameters, publish Integer progress and return a list of MoonEvent lists.
     */
    public static class UpdateContentTask
    extends AsyncTask<Void, Integer, ArrayList<ArrayList<MoonEvent>>> {

        @Override
        public final ArrayList<ArrayList<MoonEvent>> doInBackground(Void... voids) {
            throw null;
        }

        @Override
        public final void onCancelled() {
            throw null;
        }

        @Override
        public final void onPostExecute(ArrayList<ArrayList<MoonEvent>> result) {
            throw null;
        }

        @Override
        public final void onPreExecute() {
            throw null;
        }
    }

    public enum MoonEventType {
        EclipseEnd,
        EclipseStart,
        RedSpot,
        ShadowTransitStart,
        ShadowTransitEnd,
        TransitStart,
        TransitEnd,
        OccultationStart,
        OccultationEnd,
        MoonConjunction,
        AllWest,
        AllEast;
    }

}
