package com.sollazo.mobileobservatorypro.tools;

import android.app.AlertDialog;
import android.content.Context;

import com.sollazo.mobileobservatory.R;
import com.sollazo.mobileobservatorypro.DatePosition;
import com.sollazo.mobileobservatorypro.format.DateFormats;
import com.sollazo.mobileobservatorypro.interfaces.ObservationStateModel;

/**
 * Written from its callers (the moon-events list and the year visibility bar, which open it for a
 * tapped time): it shows the tapped date and time and offers it as the app's time; "Set time" moves
 * the observation state there.
 */
public final class TimeTappedDialog {

    /** The callers hand an anonymous listener that overrides nothing, or null. */
    public interface OnTimeSetListener {
    }

    public static void show(Context context, DatePosition position, ObservationStateModel model, OnTimeSetListener listener) {
        new AlertDialog.Builder(context)
                .setTitle(DateFormats.formatDateTime(position.getDateTime()))
                .setPositiveButton(R.string.SetTime, (dialog, which) -> model.applyDatePosition(context, position, true))
                .setNegativeButton(android.R.string.cancel, null)
                .show();
    }
}
