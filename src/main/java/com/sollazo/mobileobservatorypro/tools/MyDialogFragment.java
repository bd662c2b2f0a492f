/*
 * DialogFragment base exposing a public ObservationStateModel field for callers to set, plus an
 * empty OnDismissListener interface.
 */
package com.sollazo.mobileobservatorypro.tools;

import androidx.fragment.app.DialogFragment;

import com.sollazo.mobileobservatorypro.interfaces.ObservationStateModel;

public class MyDialogFragment extends DialogFragment {
    public ObservationStateModel observationState;

    public interface OnDismissListener {
    }
}
