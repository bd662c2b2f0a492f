/*
 * A toggle view: tapping its inner layout flips a visibility flag that is restored from, and saved
 * to, the default shared preferences under the key "ShowVisibilityButton". Each change sets the
 * view's pressed state, reports the flag to an optional listener and writes it back. Attaching a
 * listener replays the current flag at once, so the listener starts in step with the stored value.
 */
package com.sollazo.mobileobservatorypro.draw;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.preference.PreferenceManager;

import com.sollazo.mobileobservatory.R;

public class ShowVisibilityButton extends LinearLayout {

    public OnShowVisibilityClickedListener visibilityListener;

    public boolean showVisibility = false;
    public final Context context;

    public interface OnShowVisibilityClickedListener {

        void onShowVisibilityChanged(boolean show);
    }

    public ShowVisibilityButton(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        this.context = context;
        // LinearLayout skips onDraw by default; this turns drawing back on for the view.
        setWillNotDraw(false);

        final LayoutInflater inflater = LayoutInflater.from(context);
        inflater.inflate(R.layout.show_visibility_button, this);
        setLayerType(View.LAYER_TYPE_SOFTWARE, null);

        final TextView visibilityText = findViewById(R.id.textViewVisibility);
        // Only the field is restored here. The pressed state is not set and no listener is called
        // until setShowVisibility runs, for example when a listener is attached.
        showVisibility = PreferenceManager.getDefaultSharedPreferences(context).
            getBoolean("ShowVisibilityButton", false);

        final LinearLayout buttonLayout = findViewById(R.id.linearLayout);
        buttonLayout.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each tap inverts the current flag: false becomes true, and a second tap brings
                // it back to false.
                setShowVisibility(!showVisibility);
            }
        });
    }

    /**
     * The pressed state and the listener see the new value first, then apply() writes the
     * preference in the background without blocking the UI thread.
     */
    private void setShowVisibility(boolean show) {

        showVisibility = show;
        setPressed(showVisibility);
        if (visibilityListener != null) {
            visibilityListener.onShowVisibilityChanged(showVisibility);
        }
        final SharedPreferences.Editor editor = PreferenceManager.
            getDefaultSharedPreferences(context).edit();
        editor.putBoolean("ShowVisibilityButton", showVisibility);
        editor.apply();
    }

    public void setOnShowVisibilityClickedListener(
            OnShowVisibilityClickedListener listener) {
        visibilityListener = listener;
        // Replays the current flag so a newly attached listener learns the restored value
        // immediately; this also writes the same value back to the preferences.
        setShowVisibility(showVisibility);
    }
}
