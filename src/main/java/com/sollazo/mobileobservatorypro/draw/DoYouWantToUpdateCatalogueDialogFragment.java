/*
 * Asks whether a catalogue should be updated, in a cancelable alert with Yes, Later and Never
 * buttons. onCreateDialog reads a FileDownloader from the arguments and puts its title in the
 * message. It gives each button a DialogClickListener with its own index, then applies the night
 * layout before returning the dialog.
 */
package com.sollazo.mobileobservatorypro.draw;

import android.app.AlertDialog;
import android.app.Dialog;
import android.os.Bundle;

import com.sollazo.mobileobservatory.R;
import com.sollazo.mobileobservatorypro.database.FileDownloader;
import com.sollazo.mobileobservatorypro.tools.MyDialogFragment;
import com.sollazo.mobileobservatorypro.tools.NightLayout;

import unnamed.DialogClickListener;

/**
 * dialog asking whether a catalogue should be updated now, later or never
 */
public class DoYouWantToUpdateCatalogueDialogFragment extends MyDialogFragment {

    /**
     * Null until onCreateDialog reads it from the arguments.
     */
    public FileDownloader fileDownloader;

    public final static int defaultValue = 0;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setRetainInstance(false);
    }

    @Override
    public final Dialog onCreateDialog(Bundle savedInstanceState) {
        super.onCreateDialog(savedInstanceState);

        // restore data
        final Bundle data = this.getArguments();
        // Callers must set arguments holding a FileDownloader under the key "fileDownloader", or
        // this lookup or the title access below fails.
        fileDownloader = data.getParcelable("fileDownloader");

        // message
        final StringBuilder strTiltle = new StringBuilder();
        // The downloader's title fills the format argument of the DoYouWantToUpdate string.
        strTiltle.append(getContext().getString(R.string.DoYouWantToUpdate, fileDownloader.title));
        final String title = strTiltle.toString();

        // dialog
        final AlertDialog.Builder builder = new AlertDialog.Builder(getContext(), R.style.MyDialogFragmentStyle);
        // The indices passed to DialogClickListener are 0 for Yes, 1 for Later and 2 for Never.
        builder.setMessage(title)
                .setCancelable(true)
                // button Yes
                .setPositiveButton(getContext().getString(R.string.Yes), new DialogClickListener(this, 0))
                // button Later
                .setNeutralButton(getContext().getString(R.string.Later), new DialogClickListener(this, 1))
                // button Never
                .setNegativeButton(getContext().getString(R.string.Never), new DialogClickListener(this, 2));
        final AlertDialog alert = builder.create();
        alert.setCanceledOnTouchOutside(true);

        // Back and touches outside both cancel the dialog, which closes the fragment.
        alert.setOnCancelListener(dialogInterface -> dismiss());

        // night layout
        final NightLayout nightLayout = new NightLayout(getContext(), null);
        nightLayout.attachToDialog(alert);

        return alert;
    }

    @Override
    final public void onDestroyView() {
        final Dialog dialog = getDialog();
        // Only a retained instance clears the dismiss message, so tearing down its view does not
        // dismiss the dialog; retain is set off in onCreate, so this is skipped here.
        if ((dialog != null) && getRetainInstance()) {
            dialog.setDismissMessage(null);
        }

        super.onDestroyView();
    }

}
