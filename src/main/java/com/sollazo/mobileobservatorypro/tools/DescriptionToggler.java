/*
 * Compound view whose button flips a global description status between 0 and 1. The status is kept
 * in default shared preferences under DescriptionTogglePreference, and a listener is told after
 * each flip. setCelestialObject stores the object's description text and hides the toggler when
 * that text is null or empty. getStatus reports 1 for a hidden toggler, and otherwise the stored
 * preference. Every instance reads and writes the same key, so they all share one status.
 */
package com.sollazo.mobileobservatorypro.tools;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.Html;
import android.text.Spanned;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.preference.PreferenceManager;

import com.sollazo.mobileobservatory.R;
import com.sollazo.mobileobservatorypro.astronomy.CelestialObject;

/**
 * Diese Klasse definiert einen Toggler, der den Beschreibungsstatus umschaltet.
 * 
 */
public class DescriptionToggler extends LinearLayout {

	public final Context context;
	public OnClickListener clickListener;
	public String description;
	/**
	 * Status used when no preference has been stored yet, set to 0 in the static block below.
	 */
	public static final int defaultStatus;

	public DescriptionToggler(final Context context, final AttributeSet attrs) {
		super(context, attrs);
		this.context = context;

		final LayoutInflater layoutInflater = LayoutInflater.from(context);
		layoutInflater.inflate(R.layout.description_toggler, this);

		final var toggleButton = (ImageView) findViewById(R.id.imageViewButton);

        toggleButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View view) {
                final SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(DescriptionToggler.this.context);
                // The stored value plus one, modulo 2, flips it: 0 becomes 1 and 1 becomes 0. With
                // nothing stored, defaultStatus 0 gives 1.
                final int status = (sharedPreferences.getInt("DescriptionTogglePreference", defaultStatus) + 1)
                        % 2;
                final SharedPreferences.Editor editor = sharedPreferences.edit();
                editor.putInt("DescriptionTogglePreference", status);
                // apply() writes asynchronously, but the in-memory preferences already hold the
                // new status when the listener runs.
                editor.apply();
                // The listener is called after the new status is stored, so it reads the flipped
                // value through getStatus.
                if (clickListener != null) {
                    clickListener.onToggle();
                }
            }
        });
	}

	/**
	 * Gibt die Beschreibung zurück.
	 * 
	 * @return der Beschreibungstext.
	 */
	public Spanned getDescription() {
		return Html.fromHtml(description);
    }

	/**
	 * A hidden toggler always reports 1, whatever the stored preference holds.
	 */
	public int getStatus() {
        if (this.getVisibility() == View.GONE)
            return 1;

        return PreferenceManager.getDefaultSharedPreferences(context).getInt("DescriptionTogglePreference", defaultStatus);
    }

    static {
        defaultStatus = 0;
    }

    /**
	 * Weisst den Toggler einem Beobachtungsoobjekt zu.
	 * 
	 * @param celestialObject
	 *            Das Beobachtungsobjekt.
	 */
	public void setCelestialObject(final CelestialObject celestialObject) {
		description = celestialObject.getDescriptionText(context);
		
		// With no text to show, the toggler hides itself, and from then on getStatus returns 1.
		if (description == null || description.length() == 0) {
			this.setVisibility(View.GONE);
		}
	}

	/**
	 * This takes the nested OnClickListener type, so it is an overload and does not replace View's
	 * own click listener.
	 */
	public void setOnClickListener(final OnClickListener listener) {
		clickListener = listener;
	}

	public interface OnClickListener {
		void onToggle();
	}
}
