/*
 * Wraps an ephemeris section view in a framed linear layout and shows it in a dialog that cancels
 * on an outside touch, with NightLayout attached after showing.
 */
package com.sollazo.mobileobservatorypro.draw;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import com.sollazo.mobileobservatory.R;
import com.sollazo.mobileobservatorypro.tools.NightLayout;

/**
 * Shows a section view in a popup.
 */
public class PopupImageView {

    public static void show(Context context, EphemerisInformationSectionView sectionView) {

        View dialogsLinearLayout = LayoutInflater.from(context).inflate(R.layout.simple_linear_layout_with_frame, null, false);
        LinearLayout linearLayout = dialogsLinearLayout.findViewById(R.id.linearLayout);

        // addView throws IllegalStateException if sectionView already has a parent, so callers
        // must pass a detached view.
        linearLayout.addView(sectionView);

        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setView(dialogsLinearLayout);
        Dialog dialog = builder.create();
        dialog.setCanceledOnTouchOutside(true);
        dialog.show();
        new NightLayout(context, null).attachToDialog(dialog);
    }
}
