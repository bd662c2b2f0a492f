/*
 * Shows short HTML text in a single shared popup below a given view. Every call to show first
 * closes any popup still showing, then builds a new one that closes itself after three seconds or
 * when its background is tapped. The popup, the handler and the dismiss runnable are static, so
 * all callers share one popup and one timer.
 */
package com.sollazo.mobileobservatorypro.tools;

import android.content.Context;
import android.os.Handler;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.sollazo.mobileobservatory.R;

import java.util.Objects;

/**
 * Diese Klasse stellt ein PopupFenster für kurze Beschreibungen bereit.
 *
 */
public class DescriptionPopupWindow {

	/**
	 * Always the most recently created popup. Both the timer and the tap listener close whatever
	 * this field holds when they run.
	 */
	public static PopupWindow popupWindow;

	/**
	 * Dismiss errors are swallowed so that a popup whose window has already gone away does not
	 * throw from the handler.
	 */
	public static final Runnable dismissRunnable = new Runnable() {
		@Override
		public void run() {
			if (popupWindow != null && popupWindow.isShowing()) {
				try {
					popupWindow.dismiss();
				}
				catch (final Exception e) {
				}
			}
		}
	};

	/**
	 * Synchronized on the class, so concurrent calls cannot interleave their replacement of the
	 * shared popupWindow.
	 */
	public static synchronized void show(final Context context, final View owningView, final String descriptionTextValue) {
		// An empty string shows nothing and leaves any current popup open.
		if (Objects.equals(descriptionTextValue, "")) return;

		if (popupWindow != null && popupWindow.isShowing())
			try {
				popupWindow.dismiss();
			}
			catch (final Exception ignored) {
			}

		try {
			final LayoutInflater layoutInflater = LayoutInflater.from(context);
			final var popupView = layoutInflater.inflate(R.layout.simple_popup, null, false);
			final TextView descriptionText = popupView.findViewById(R.id.textViewHelp);
			final LinearLayout button = popupView.findViewById(R.id.linearLayoutBackground);
			// The starting size of twice the owner's width by 400 is replaced at once by
			// WRAP_CONTENT for both dimensions.
			popupWindow = new PopupWindow(popupView, 2 * owningView.getWidth(), 400);
			popupWindow.setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
			popupWindow.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
			descriptionText.setText(Html.fromHtml(descriptionTextValue));

			popupWindow.showAsDropDown(owningView);
			// Removing any pending dismiss first stops an earlier call's timer from closing this
			// new popup early. Each show restarts the full 3000 ms.
			handler.removeCallbacks(dismissRunnable);
			handler.postDelayed(dismissRunnable, 3000L);

			// The listener reads the static field, so a tap closes whichever popup is current at
			// that moment.
			button.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(final View view) {
					if (popupWindow != null && popupWindow.isShowing()) {
						try {
							popupWindow.dismiss();
						}
						catch (final Exception ignored) {
						}
					}
				}
			});
		}
		catch (final Exception ignored) {
		}
    }

	/**
	 * Handler() binds to the Looper of the thread that first loads this class, so that thread must
	 * have a Looper.
	 */
	public static final Handler handler = new Handler();
}
