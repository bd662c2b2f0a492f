/*
 * Builds a dialog with no title that lists each given string as a tappable TextView, stacked
 * vertically. Tapping any entry closes the dialog and then calls the setter's setValue(), the same
 * call for every entry. Touching outside the dialog also cancels it; callers show it through the
 * public dialog field.
 */
package com.sollazo.mobileobservatorypro.draw;

import android.app.AlertDialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.sollazo.mobileobservatory.R;
import com.sollazo.mobileobservatorypro.SelectedValueSetter;

import java.util.ArrayList;
import java.util.List;

public class SimpleSelectionDialog {

    public final AlertDialog dialog;

    public SimpleSelectionDialog(Context context, final SelectedValueSetter setter,
                                 ArrayList<String> text) {
        final LayoutInflater inflater = LayoutInflater.from(context);
        // Inflated with no parent; AlertDialog.Builder.setView places it inside the dialog.
        final View dialogView = inflater.inflate(R.layout.simple_dialog_notitle, null);

        final AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setView(dialogView);

        final LinearLayout linearLayout = dialogView.findViewById(
            R.id.linearLayoutContent);
        linearLayout.setOrientation(LinearLayout.VERTICAL);

        final List<View> views = new ArrayList<>();

        int i = 0;
        for (String item : text) {
            TextView entry = new TextView(context);
            entry.setLayoutParams(new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
            entry.setText(item);
            entry.setTextAppearance(context, R.style.TextViewDialogTitle);
            // Entries are tagged with their position: 0 for the first string, 1 for the second,
            // and so on.
            entry.setTag(i++);
            entry.setPadding(3, 3, 3, 3);
            entry.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The final field dialog is assigned below, before the constructor returns, so
                    // it is set by the time any click can arrive.
                    dialog.dismiss();
                    setter.setValue();
                }
            });
            views.add(entry);
        }

        // Views are added in list order, so entries appear top to bottom in the order of the
        // strings; an empty list gives a dialog with no entries.
        for (int j = 0; j < views.size(); j++) {
            linearLayout.addView(views.get(j));
        }
        dialog = builder.create();
        // Touching outside cancels without calling the setter.
        dialog.setCanceledOnTouchOutside(true);
    }

}
