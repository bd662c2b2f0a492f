/*
 * Shows a dialog that lets the user rename a saved sky view passed in the fragment arguments under
 * "skyViewSave", then writes the edited record back to the SkyViewSaves table. onCreateDialog
 * reads the parcelable, fills the text field with its current title and wires up the save and
 * cancel buttons. The save handler builds a full ContentValues row from the SkyViewSave and its
 * date position, and updates the row whose ID matches. The database helper is shared through the
 * static DataBaseSkyViewSaveHelper.instance field, which the handler creates on first use. The
 * fragment is retained across activity recreation, and onDestroyView relies on that retained
 * state.
 */
package com.sollazo.mobileobservatorypro.draw;

import android.app.AlertDialog;
import android.content.ContentValues;
import android.content.Context;
import android.app.Dialog;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.InputType;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.sollazo.mobileobservatory.R;
import com.sollazo.mobileobservatorypro.SkyViewSave;
import com.sollazo.mobileobservatorypro.database.DataBaseSkyViewSaveHelper;
import com.sollazo.mobileobservatorypro.tools.MyDialogFragment;
import com.sollazo.mobileobservatorypro.tools.NightLayout;

import java.io.ByteArrayOutputStream;

public class EditNameDialogFragment extends MyDialogFragment {

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        // Keeping the instance across activity recreation is what getRetainInstance() reports in
        // onDestroyView, where it decides whether the dismiss message is cleared.
        setRetainInstance(true);
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        super.onCreateDialog(savedInstanceState);
        final Bundle bundle = getArguments();
        // The bundle must hold a SkyViewSave under "skyViewSave"; its title seeds the text field,
        // and this same object is changed and written back on save.
        final SkyViewSave skyViewSave = bundle.getParcelable("skyViewSave");
        AlertDialog.Builder builder = new AlertDialog.Builder(getContext(), R.style.MyDialogFragmentStyle);
        LayoutInflater inflater = getActivity().getLayoutInflater();
        View view = (View)inflater.inflate(R.layout.save_skyview_situation_layout, null);
        setStyle(STYLE_NO_FRAME, getTheme());
        builder.setTitle(R.string.Edit);
        final EditText editText = view.findViewById(R.id.editText);
        // Plain single-line text, with keyboard suggestions turned off.
        editText.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_NO_SUGGESTIONS);
        editText.setHint(R.string.EmptyString);
        editText.setText(skyViewSave.getTitle());
        editText.requestFocus();
        final TextView textViewSubtitle =  view.findViewById(R.id.textViewSubtitle);
        // The shared layout has a subtitle line that this rename dialog does not use.
        textViewSubtitle.setVisibility(View.GONE);
        final View saveButton = view.findViewById(R.id.buttonSave);
        saveButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                    // The dialog is dismissed before anything is written, so it closes whether or
                    // not a title is saved.
                    dismiss();
                    String title = editText.getText().toString();
                    // An empty title leaves both the object and the stored row untouched; only
                    // non-empty text is applied and written.
                    if(title.length() > 0) {
                        skyViewSave.setTitle(title);
                        Context context = getContext();
                        // Lazily create the shared database helper
                        DataBaseSkyViewSaveHelper databaseHelper;
                        // Locking on the helper class means two first saves at once still build a
                        // single helper; the application context keeps the static instance from
                        // holding this fragment's activity.
                        synchronized (DataBaseSkyViewSaveHelper.class) {
                            databaseHelper = DataBaseSkyViewSaveHelper.instance;
                            if (databaseHelper == null) {
                                databaseHelper = new DataBaseSkyViewSaveHelper(context.getApplicationContext(), "skyview_save_new3.db", null, 2);
                                DataBaseSkyViewSaveHelper.instance = databaseHelper;
                            }
                        }
                        final SQLiteDatabase db = databaseHelper.getWritableDatabase();
                        // Stays null when the save has no bitmap, so the Bitmap column is written
                        // as null.
                        byte[] bitmapBytes = null;
                        if(skyViewSave.getBitmap() != null) {
                            ByteArrayOutputStream bitmapBytesStream = new ByteArrayOutputStream();
                            // The snapshot is stored as JPEG bytes at quality 90.
                            skyViewSave.getBitmap().compress(Bitmap.CompressFormat.JPEG, 90, bitmapBytesStream);
                            bitmapBytes = bitmapBytesStream.toByteArray();
                        }
                        // Every column is rewritten from the in-memory SkyViewSave, not only
                        // Title, so any field that differs from the stored row changes as well.
                        ContentValues values = new ContentValues();
                        values.put("ID", skyViewSave.getId());
                        values.put("Title", skyViewSave.getTitle());
                        values.put("Description", skyViewSave.getDescription());
                        values.put("NameLocation", skyViewSave.getDatePosition().getGeoLocation().getName());
                        values.put("TimezoneID", skyViewSave.getDatePosition().getGeoLocation().getTimezoneID());
                        values.put("Longitude", skyViewSave.getDatePosition().getGeoLocation().getLongitudeDeg());
                        values.put("Latitude", skyViewSave.getDatePosition().getGeoLocation().getLatitudeDeg());
                        values.put("TimezoneOffset", skyViewSave.getDatePosition().getGeoLocation().getTimeZoneOffsetHrs());
                        values.put("TimeMS", skyViewSave.getDatePosition().getTimeInMillis());
                        values.put("CenterAzimuth", skyViewSave.getCenterAz());
                        values.put("CenterAltitude", skyViewSave.getCenterAlt());
                        values.put("ZoomLevel", skyViewSave.getZoomLevel());
                        values.put("SelectedObjectID", skyViewSave.getSelectedObjectID());
                        values.put("ObjectPath", skyViewSave.getObjectPath());
                        values.put("Bitmap", bitmapBytes);
                        // This handler always writes Type 0.
                        values.put("Type", 0);
                        values.put("Altitude", skyViewSave.getDatePosition().getGeoLocation().getElevation());
                        // The row is chosen by the ID placed in the where clause; if no row has
                        // that ID, nothing is changed.
                        db.update("SkyViewSaves", values, "ID = " + skyViewSave.getId(), null);
                        db.close();
                    }
            }
        });
        final View cancelButton = view.findViewById(R.id.buttonCancel);
        cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        builder.setView((view));
        AlertDialog dialog = builder.create();
        // Tapping outside the dialog closes it, just as the cancel button does.
        dialog.setCanceledOnTouchOutside(true);
        new NightLayout(getContext(), null).attachToDialog(dialog);
        return dialog;
    }

    @Override
    public void onDestroyView() {
        // For a retained instance, clearing the dismiss message keeps the view teardown from
        // sending a dismiss callback through the dialog.
        Dialog dialog = getDialog();

        if ((dialog != null) && getRetainInstance())
            dialog.setDismissMessage(null);

        super.onDestroyView();
    }
}
