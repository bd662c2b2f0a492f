/*
 * Handles a dialog button click by doing one of four things, chosen by variant. The target's type
 * depends on the variant: a DoYouWantToUpdateCatalogueDialogFragment for 0 to 2, and
 * SharedPreferences for any other value. Variant 0 starts the fragment's download, 1 dismisses the
 * fragment, 2 turns off auto-update and explains it, and the default stores a don't-show flag for
 * the sensor dialog and cancels the dialog.
 */
package unnamed;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.SharedPreferences;

import androidx.preference.PreferenceManager;

import com.sollazo.mobileobservatory.R;
import com.sollazo.mobileobservatorypro.draw.DoYouWantToUpdateCatalogueDialogFragment;

public final class DialogClickListener implements DialogInterface.OnClickListener {
    public final int variant;
    /**
     * Held as Object and cast only inside onClick. Pairing a variant with the wrong target type
     * throws ClassCastException on click, not at construction.
     */
    public final Object target;

    public DialogClickListener(Object target, int variant) {
        this.variant = variant;
        this.target = target;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int which) {
        int variant = this.variant;
        Object obj = this.target;
        switch (variant) {
            case 0:
                DoYouWantToUpdateCatalogueDialogFragment doYouWantToUpdateCatalogueDialogFragment = (DoYouWantToUpdateCatalogueDialogFragment) obj;
                // Passes the fragment's current Context to the download. The click must happen
                // while the fragment can still return one.
                doYouWantToUpdateCatalogueDialogFragment.fileDownloader.startDownload(doYouWantToUpdateCatalogueDialogFragment.getContext());
                break;
            case 1:
                ((DoYouWantToUpdateCatalogueDialogFragment) obj).dismiss();
                break;
            case 2:
                // Turn off automatic updates for this catalogue and explain how to update it manually
                DoYouWantToUpdateCatalogueDialogFragment catalogueFragment = (DoYouWantToUpdateCatalogueDialogFragment) obj;
                SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(catalogueFragment.getContext()).edit();
                // The key joins the fixed prefix with the downloader's catalogueId, so each
                // catalogue keeps its own flag. For example, an id of 3 gives
                // preferenceAutoUpdateDatabase3.
                editor.putBoolean("preferenceAutoUpdateDatabase" + catalogueFragment.fileDownloader.catalogueId, false);
                // apply saves in the background, so the flag may not be on disk yet when the
                // follow-up dialog appears.
                editor.apply();
                // The first dialog is cancelled before the new one is built. The message dialog
                // cannot be dismissed by back or outside taps, only through its single button.
                dialogInterface.cancel();
                AlertDialog.Builder builder = new AlertDialog.Builder(catalogueFragment.getContext());
                builder.setMessage(catalogueFragment.getContext().getString(R.string.UpdateDatabaseDescription))
                        .setCancelable(false)
                        .setPositiveButton(catalogueFragment.getContext().getString(R.string.Ok), new DialogButtonClickListener2(1));
                builder.create().show();
                break;
            default:
                ((SharedPreferences) obj).edit().putBoolean("preferenceDontShowSensorDialog", true).apply();
                dialogInterface.cancel();
                break;
        }
    }
}
