/*
 * Retained dialog fragment showing an alert with a single OK button. onCreate keeps the fragment
 * across configuration changes. onCreateDialog builds the styled AlertDialog and attaches a
 * NightLayout to it. onDestroyView relies on the retained state so the dialog outlives view
 * recreation.
 */
package com.sollazo.mobileobservatorypro.newlayout;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;

import com.sollazo.mobileobservatory.R;
import com.sollazo.mobileobservatorypro.tools.MyDialogFragment;
import com.sollazo.mobileobservatorypro.tools.NightLayout;

public class OkDialogFragment extends MyDialogFragment {
    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setRetainInstance(true);
    }

    @Override
    public final Dialog onCreateDialog(Bundle bundle) {
        super.onCreateDialog(bundle);
        AlertDialog.Builder builder = new AlertDialog.Builder(getContext(), R.style.MyDialogFragmentStyle);
        builder.setTitle(0).setMessage(0).setCancelable(false).setPositiveButton(getString(R.string.Ok), new DialogInterface.OnClickListener() {
            @Override // android.content.DialogInterface.OnClickListener
            public final void onClick(DialogInterface dialogInterface, int which) {
                // Dismissing through the fragment rather than the dialog also removes the fragment
                // from its manager.
                OkDialogFragment.this.dismiss();
            }
        });
        AlertDialog dialog = builder.create();
        dialog.setCanceledOnTouchOutside(true);
        new NightLayout(getActivity(), null).attachToDialog(dialog);
        return dialog;
    }

    @Override
    public final void onDestroyView() {
        Dialog dialog = getDialog();
        // For a retained fragment the dismiss message is cleared, so tearing down the view during
        // recreation does not dismiss the dialog it keeps.
        if (dialog != null && getRetainInstance()) {
            dialog.setDismissMessage(null);
        }
        super.onDestroyView();
    }
}
