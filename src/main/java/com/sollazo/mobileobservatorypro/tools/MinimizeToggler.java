/*
 * Compound view that inflates minimize_toggler into itself and swaps two icons. Clicking the
 * visible one hides it, shows the other and notifies the observer if one is set. The starting
 * visibility comes from the layout.
 */
package com.sollazo.mobileobservatorypro.tools;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.sollazo.mobileobservatory.R;

public class MinimizeToggler extends LinearLayout {

	public final ImageView minimizeIcon;
	public final ImageView maximizeIcon;

	public static final int defaultState = 0;

	/**
	 * Optional; while null, clicks still swap the icons but nobody is told.
	 */
	public MinimizeTogglerObserver observer;

	public MinimizeToggler(Context context, AttributeSet attrs) {
		super(context, attrs);

		LayoutInflater.from(context).inflate(R.layout.minimize_toggler, this);

		this.minimizeIcon = (ImageView) findViewById(R.id.imageViewMinimize);
		this.maximizeIcon = (ImageView) findViewById(R.id.imageViewMaximize);

		this.minimizeIcon.setOnClickListener((View view) -> {
			this.minimizeIcon.setVisibility(View.GONE);
			this.maximizeIcon.setVisibility(View.VISIBLE);
			if (observer != null)
				observer.onToggle();
		});

		this.maximizeIcon.setOnClickListener((View view) -> {
			this.minimizeIcon.setVisibility(View.VISIBLE);
			this.maximizeIcon.setVisibility(View.GONE);
			if (observer != null)
				observer.onToggle();
		});
	}

	// No-op; the icons are switched by their click listeners.
	public void setState(boolean state) {
	}

	/**
	 * Replaces any earlier observer; passing null stops notifications.
	 */
	public void setMinimizeTogglerObserver(MinimizeTogglerObserver observer) {
		this.observer = observer;
	}

	public interface MinimizeTogglerObserver {
		/**
		 * Passes no state, so a listener tells the new state from which icon is visible.
		 */
		void onToggle();
	}
}
