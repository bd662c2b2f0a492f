/*
 * Composite menu tile holding only an icon and a title, both bound from the menu_item_small layout
 * right after it is inflated into the view.
 */
package com.sollazo.mobileobservatorypro.draw;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.sollazo.mobileobservatory.R;
import com.sollazo.mobileobservatorypro.tools.LanguageSetting;

public class MenuItemSmall extends RelativeLayout {
    public final Context context;
    public final ImageView imageView;
    public final TextView titleView;

    public MenuItemSmall(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        LayoutInflater inflater = LayoutInflater.from(context);
        inflater.inflate(R.layout.menu_item_small, this);
        imageView = findViewById(R.id.imageView);
        titleView = findViewById(R.id.textViewTitle);
    }

    private void setImageResource(int resId) {
        imageView.setImageResource(resId);
    }

    private void setTitleResource(int resId) {
        // Upper-casing uses the locale held in LanguageSetting.currentLocale rather than the
        // default locale that the large tiles use.
        String title = context.getString(resId).toUpperCase(LanguageSetting.currentLocale);
        titleView.setText(title);
    }
}
