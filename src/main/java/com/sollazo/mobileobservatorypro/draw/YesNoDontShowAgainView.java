/*
 * Dialog fragment showing a title and message from resource ids with No and Yes buttons. Yes calls
 * the listener and then dismisses, while No only dismisses. Settings travel in the arguments
 * Bundle and are read back in onCreateDialog. When the dismiss dialog closes and the checkbox is
 * not hidden, the inverse of the checkbox is saved under preferenceKey in default
 * SharedPreferences. The instance is retained, so the listener field outlives configuration
 * changes.
 */
package com.sollazo.mobileobservatorypro.draw;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.preference.PreferenceManager;

import com.sollazo.mobileobservatory.R;
import com.sollazo.mobileobservatorypro.tools.MyDialogFragment;
import com.sollazo.mobileobservatorypro.tools.NightLayout;

public class YesNoDontShowAgainView extends MyDialogFragment {


    /**
     * Held only in this field, not in the arguments; may be null, which the Yes handler checks.
     */
    public OnButtonClickedListener listener;
    public CheckBox dontShowAgainBox;
    /**
     * Read from the "preferencesKey" argument; used as the SharedPreferences key in onDismiss.
     */
    public String preferenceKey;
    /**
     * When true, the checkbox is hidden and onDismiss writes nothing.
     */
    public boolean hideDontShowAgain;




    /**
     * Packs the ids into arguments with an empty preference key and the checkbox hidden, so
     * dialogs made here never touch SharedPreferences.
     */
    public static YesNoDontShowAgainView newInstance(int titleResId, int textResId, OnButtonClickedListener listener) {


        YesNoDontShowAgainView frag = new YesNoDontShowAgainView();

        frag.listener = listener;


        Bundle args = new Bundle();
        args.putInt("titleResId", titleResId);
        args.putInt("textResId", textResId);


        args.putString("preferencesKey", "");



        args.putBoolean("hideDontShowAgainBox", true);


        frag.setArguments(args);
        return frag;
    }



    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        // Keeps this instance, and with it the listener field, across configuration changes.
        setRetainInstance(true);
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {

        super.onCreateDialog(savedInstanceState);

        int titleResId = getArguments().getInt("titleResId");
        int textResId = getArguments().getInt("textResId");

        preferenceKey = getArguments().getString("preferencesKey");
        hideDontShowAgain = getArguments().getBoolean("hideDontShowAgainBox");



        final AlertDialog.Builder alertDialogBuilder =
                new AlertDialog.Builder(getContext(),R.style.MyDialogFragmentStyle);
        View view = getActivity().getLayoutInflater()
                .inflate(R.layout.yes_no_dontshowagain_message, null);
        alertDialogBuilder.setTitle(titleResId);

        dontShowAgainBox = (CheckBox) view.findViewById(R.id.checkBox);
        PreferenceManager.getDefaultSharedPreferences(getContext());
        // GONE also removes the box from layout, not just from view.
        if(hideDontShowAgain) dontShowAgainBox.setVisibility(View.GONE);

        TextView textView = (TextView) view.findViewById(R.id.textView);
        textView.setText(textResId);


        Button btn_no = (Button) view.findViewById(R.id.buttonNo);
        btn_no.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {

                dismiss();
            }
        });

        Button btn_yes = (Button) view.findViewById(R.id.buttonOk);
        // The listener runs before dismiss, so it fires while the fragment is still attached.
        btn_yes.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {


                if (listener!=null) listener.onConfirmed();
                dismiss();
            }
        });



        alertDialogBuilder.setView(view);
        Dialog dialog = alertDialogBuilder.create();
        // A tap outside closes the dialog without calling the listener; onDismiss still runs.
        dialog.setCanceledOnTouchOutside(true);
        new NightLayout(getContext(), null).attachToDialog(dialog);
        return dialog;
    }


    @Override
    public void onDestroyView() {
        Dialog dialog = getDialog();
        // Keeps the retained dialog from being dismissed when the view is destroyed
        if ((dialog != null) && getRetainInstance())
            dialog.setDismissMessage(null);

        super.onDestroyView();
    }

    /**
     * Runs for Yes, No and outside taps alike. It relies on dontShowAgainBox from onCreateDialog.
     */
    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);




        if(!hideDontShowAgain) {
            SharedPreferences.Editor editor =
                    PreferenceManager.getDefaultSharedPreferences(getContext()).edit();
            // Stores the inverse: a ticked box saves false under preferenceKey, an unticked one
            // true.
            editor.putBoolean(preferenceKey, !dontShowAgainBox.isChecked());
            editor.apply();
        }
    }

    /**
     * Only the Yes button reaches this callback.
     */
    public interface OnButtonClickedListener {

        void onConfirmed();
    }



}
