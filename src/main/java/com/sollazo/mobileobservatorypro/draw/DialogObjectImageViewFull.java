/*
 * Shows a celestial object's image in a full-screen dialog. The constructor inflates the layout,
 * sets the image to the resource id that getLevel returns for the context and date, lets a touch
 * outside dismiss it, shows it, and then attaches a NightLayout. Constructing the object is all
 * that is needed.
 */
package com.sollazo.mobileobservatorypro.draw;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;

import com.sollazo.mobileobservatory.R;
import com.sollazo.mobileobservatorypro.DatePosition;
import com.sollazo.mobileobservatorypro.astronomy.CelestialObject;
import com.sollazo.mobileobservatorypro.tools.NightLayout;

class DialogObjectImageViewFull {

    public DialogObjectImageViewFull(Context context, CelestialObject object, DatePosition datePosition) {
        int resource = object.getLevel(context, datePosition);
        LayoutInflater inflater = LayoutInflater.from(context);
        View view = inflater.inflate(R.layout.object_image_dialog_full, null, false);
        Dialog dialog = new Dialog(context, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        // Android requires requestWindowFeature to be called before setContentView, and throws
        // otherwise.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        ImageView imageView = (ImageView) view.findViewById(R.id.imageView);
        imageView.setImageResource(resource);
        imageView.setContentDescription(context.getString(R.string.object_image));
        dialog.setContentView(view);
        dialog.setCanceledOnTouchOutside(true);
        dialog.show();
        new NightLayout(context, null).attachToDialog(dialog);
    }
}
