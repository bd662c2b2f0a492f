/*
 * Binds an array of SunSource values to a spinner. getView fills the closed spinner's row and
 * getDropDownView each drop-down row; both let the base ArrayAdapter inflate or reuse the row
 * first, then showTitle writes the title into it.
 */
package com.sollazo.mobileobservatorypro.tools;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.sollazo.mobileobservatorypro.astronomy.SunSource;

/**
 * The Sun image view's source spinner: each row shows the source's title (its titleResId) in the
 * row layout's text view.
 */
public class SunSourceAdapter extends ArrayAdapter<SunSource> {
    /**
     * Id of the text view inside each row that showTitle writes into; the base adapter is handed
     * the same id.
     */
    public final int textViewResourceId;

    public SunSourceAdapter(Context context, int resource, int textViewResourceId, SunSource[] objects) {
        super(context, resource, textViewResourceId, objects);
        this.textViewResourceId = textViewResourceId;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        return showTitle(position, super.getView(position, convertView, parent));
    }

    @Override
    public View getDropDownView(int position, View convertView, ViewGroup parent) {
        return showTitle(position, super.getDropDownView(position, convertView, parent));
    }

    /**
     * Runs after super has filled the row, so the title string resource replaces the text the base
     * adapter set there.
     */
    private View showTitle(int position, View row) {
        ((TextView) row.findViewById(textViewResourceId)).setText(getItem(position).titleResId);
        return row;
    }
}
