package com.sollazo.mobileobservatorypro.draw;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.widget.CheckBox;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;
import androidx.preference.PreferenceManager;

import com.sollazo.mobileobservatory.R;

/**
 * A tip (title and text as string resources) with a "Don't show this again" box. The preference
 * key says whether the tip still shows (true by default, as the sky view's path tips keep the
 * same keys); ticking the box and closing the tip stores false under it.
 */
public class TipOfTheDayDialogFragment extends DialogFragment {

    private CheckBox dontShowAgain;

    public static TipOfTheDayDialogFragment newInstance(int titleResId, int textResId, String preferenceKey) {
        TipOfTheDayDialogFragment fragment = new TipOfTheDayDialogFragment();
        Bundle arguments = new Bundle();
        arguments.putInt("titleResId", titleResId);
        arguments.putInt("textResId", textResId);
        arguments.putString("preferenceKey", preferenceKey);
        fragment.setArguments(arguments);
        return fragment;
    }

    /** Shows the tip under the tag, unless the preference says it no longer shows. */
    public void showTip(FragmentManager manager, String tag, Context context, String preferenceKey) {
        if (PreferenceManager.getDefaultSharedPreferences(context).getBoolean(preferenceKey, true)) {
            show(manager, tag);
        }
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Bundle arguments = requireArguments();
        dontShowAgain = new CheckBox(requireContext());
        dontShowAgain.setText(R.string.DontShowThisAgain);
        return new AlertDialog.Builder(requireContext())
                .setTitle(arguments.getInt("titleResId"))
                .setMessage(arguments.getInt("textResId"))
                .setView(dontShowAgain)
                .setPositiveButton(android.R.string.ok, (dialog, which) -> {
                    if (dontShowAgain.isChecked()) {
                        PreferenceManager.getDefaultSharedPreferences(requireContext()).edit()
                                .putBoolean(arguments.getString("preferenceKey"), false).apply();
                    }
                })
                .create();
    }

    @Override
    public void onCancel(@NonNull DialogInterface dialog) {
        super.onCancel(dialog);
        if (dontShowAgain != null && dontShowAgain.isChecked()) {
            PreferenceManager.getDefaultSharedPreferences(requireContext()).edit()
                    .putBoolean(requireArguments().getString("preferenceKey"), false).apply();
        }
    }
}
