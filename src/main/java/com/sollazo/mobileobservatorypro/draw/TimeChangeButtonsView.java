/*
 * A strip of time-step buttons whose long presses choose the step mode shared with the time
 * sliders, and whose "now" button reflects how close the shown date is to the current clock. The
 * constructor inflates the layout into this view. attachModel then registers the view with the
 * observation model and wires one long-press listener per button. Each step listener writes one
 * integer mode to two preference keys and calls updateButtons, which highlights the matching
 * button pair and then recolours the now button through onDatePositionChanged. attachModel must
 * run before updateButtons, onDatePositionChanged or the full-screen callback, because they read
 * observationModel, which is null until then.
 */
package com.sollazo.mobileobservatorypro.draw;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.preference.PreferenceManager;

import com.sollazo.mobileobservatory.R;
import com.sollazo.mobileobservatorypro.DatePosition;
import com.sollazo.mobileobservatorypro.JDPosition;
import com.sollazo.mobileobservatorypro.interfaces.DatePositionObserver;
import com.sollazo.mobileobservatorypro.interfaces.FullScreenObserver;
import com.sollazo.mobileobservatorypro.interfaces.LiveTimeObserver;
import com.sollazo.mobileobservatorypro.interfaces.ObservationStateModel;
import com.sollazo.mobileobservatorypro.interfaces.TimeChangeButtonsObserver;
import com.sollazo.mobileobservatorypro.tools.FontFitTextView;

public class TimeChangeButtonsView extends RelativeLayout implements FullScreenObserver, DatePositionObserver, LiveTimeObserver, TimeChangeButtonsObserver {
    // Standard-Modus: 0 markiert die Stunden-Buttons
    public final static int defaultMode;

    static {
        defaultMode = 0;
    }

    /**
     * Own position object, handed to onDatePositionChanged by updateButtons; that method reads
     * only the DatePosition argument.
     */
    public final JDPosition jdPosition = new JDPosition();
    /**
     * Text colour of the now button while the shown date is within 5 seconds of the system clock.
     */
    public final int colorRed = Color.parseColor("#CC3333");
    /**
     * Text colour of the now button for every other date.
     */
    public final int colorGray = Color.parseColor("#CCCCCC");
    /**
     * Null until attachModel is called; updateButtons and the listeners dereference it.
     */
    public ObservationStateModel observationModel;
    /**
     * Looked up once in the constructor; requires the inflated layout to contain ButtonNow.
     */
    public final FontFitTextView nowButton;

    public TimeChangeButtonsView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Inflating with this as root attaches the children directly, so later findViewById calls
        // on this view reach the buttons.
        LayoutInflater.from(context).inflate(R.layout.time_change_buttons, this);
        nowButton = findViewById(R.id.ButtonNow);
    }

    /**
     * Registers this view in three observer lists of the model, attaches all long-press handlers
     * and finally syncs highlight and visibility with the model's current state.
     */
    public final void attachModel(final ObservationStateModel observationModel) {
        this.observationModel=observationModel;

        this.observationModel.timeChangeObservers.add(this);
        this.observationModel.pendingObservers.add(this);
        this.observationModel.addDatePositionObserver(this);

        // Hour buttons select mode 0. Every step listener in this method follows the same pattern:
        // store the mode under both slider preference keys so TimeSliderViewJDPosition and
        // TimeSliderView agree, then redraw the highlight.
        findViewById(R.id.Buttonm1h).setOnLongClickListener(new View.OnLongClickListener() {

            @Override
            public boolean onLongClick(View v) {
                final SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(getContext()).edit();
                editor.putInt(TimeSliderViewJDPosition.Companion.getPreferenceKey(), 0);
                editor.putInt(TimeSliderView.preferenceKey, 0);
                // apply writes to disk asynchronously but updates the in-memory preferences at
                // once, so updateButtons on the next line already reads the new mode.
                editor.apply();

                updateButtons();
                // Returning true consumes the long press, so the button's normal click does not
                // also fire when it is released.
                return true;
            }
        });

        findViewById(R.id.Buttonp1h).setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                final SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(getContext()).edit();
                editor.putInt(TimeSliderViewJDPosition.Companion.getPreferenceKey(), 0);
                editor.putInt(TimeSliderView.preferenceKey, 0);
                editor.apply();

                updateButtons();
                return true;
            }
        });

        // Day buttons select mode 1.
        findViewById(R.id.Buttonm1d).setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                final SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(getContext()).edit();
                editor.putInt(TimeSliderViewJDPosition.Companion.getPreferenceKey(), 1);
                editor.putInt(TimeSliderView.preferenceKey, 1);
                editor.apply();

                updateButtons();
                return true;
            }
        });

        findViewById(R.id.Buttonp1d).setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                final SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(getContext()).edit();
                editor.putInt(TimeSliderViewJDPosition.Companion.getPreferenceKey(), 1);
                editor.putInt(TimeSliderView.preferenceKey, 1);
                editor.apply();

                updateButtons();
                return true;
            }
        });

        // The sd and min buttons are optional: layouts without them return null from findViewById,
        // so their listeners are attached only when the view exists.
        if(findViewById(R.id.Buttonp1sd) != null) {
            findViewById(R.id.Buttonp1sd).setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    final SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(getContext()).edit();
                    // The sd pair selects mode 4.
                    editor.putInt(TimeSliderViewJDPosition.Companion.getPreferenceKey(), 4);
                    editor.putInt(TimeSliderView.preferenceKey, 4);
                    editor.apply();

                    updateButtons();
                    return true;
                }
            });
        }

        if(findViewById(R.id.Buttonm1sd) != null) {
            findViewById(R.id.Buttonm1sd).setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    final SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(getContext()).edit();
                    editor.putInt(TimeSliderViewJDPosition.Companion.getPreferenceKey(), 4);
                    editor.putInt(TimeSliderView.preferenceKey, 4);
                    editor.apply();

                    updateButtons();
                    return true;
                }
            });
        }

        if(findViewById(R.id.Buttonp1min) != null) {
            findViewById(R.id.Buttonp1min).setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    final SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(getContext()).edit();
                    // The min pair selects mode 5.
                    editor.putInt(TimeSliderViewJDPosition.Companion.getPreferenceKey(), 5);
                    editor.putInt(TimeSliderView.preferenceKey, 5);
                    editor.apply();

                    updateButtons();
                    return true;
                }
            });
        }

        if(findViewById(R.id.Buttonm1min) != null) {
            findViewById(R.id.Buttonm1min).setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    final SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(getContext()).edit();
                    editor.putInt(TimeSliderViewJDPosition.Companion.getPreferenceKey(), 5);
                    editor.putInt(TimeSliderView.preferenceKey, 5);
                    editor.apply();

                    updateButtons();
                    return true;
                }
            });
        }

        // Week buttons select mode 2.
        findViewById(R.id.Buttonm1w).setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                final SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(getContext()).edit();
                editor.putInt(TimeSliderViewJDPosition.Companion.getPreferenceKey(), 2);
                editor.putInt(TimeSliderView.preferenceKey, 2);
                editor.apply();

                updateButtons();
                return true;
            }
        });

        findViewById(R.id.Buttonp1w).setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                final SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(getContext()).edit();
                editor.putInt(TimeSliderViewJDPosition.Companion.getPreferenceKey(), 2);
                editor.putInt(TimeSliderView.preferenceKey, 2);
                editor.apply();

                updateButtons();
                return true;
            }
        });

        // Month buttons select mode 3.
        findViewById(R.id.Buttonm1m).setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                final SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(getContext()).edit();
                editor.putInt(TimeSliderViewJDPosition.Companion.getPreferenceKey(), 3);
                editor.putInt(TimeSliderView.preferenceKey, 3);
                editor.apply();

                updateButtons();
                return true;
            }
        });

        findViewById(R.id.Buttonp1m).setOnLongClickListener(new View.OnLongClickListener() {

            @Override
            public boolean onLongClick(View v) {
                final SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(getContext()).edit();
                editor.putInt(TimeSliderViewJDPosition.Companion.getPreferenceKey(), 3);
                editor.putInt(TimeSliderView.preferenceKey, 3);
                editor.apply();

                updateButtons();
                return true;
            }
        });

        // A long press on the now button opens the date and time dialog instead of changing the
        // step mode.
        findViewById(R.id.ButtonNow).setOnLongClickListener(new View.OnLongClickListener() {

            @Override
            public boolean onLongClick(View v) {
                TimeDateSetterDialogNew timeDateSetterDialogNew=new TimeDateSetterDialogNew();
                // The dialog gets the model through this field rather than through its argument
                // bundle.
                timeDateSetterDialogNew.observationState=observationModel;
                Bundle arguments=new Bundle();
                arguments.putBoolean("setDateQuietly",false);
                timeDateSetterDialogNew.setArguments(arguments);
                // The cast requires the view's context to be a FragmentActivity; any other context
                // throws a ClassCastException here.
                timeDateSetterDialogNew.show(((FragmentActivity) getContext()).getSupportFragmentManager(), "TimeDateSetterDialogNew");
                return true;
            }
        });
        // Shows the stored mode immediately, before any button has been pressed.
        updateButtons();
        // Hides or shows the strip to match the model's full-screen flag at the moment of
        // attaching.
        onFullScreenModeChanged(observationModel.fullScreen);
    }

    /**
     * First turns every button off, then turns on only the pair for the stored mode, so at most
     * one pair is highlighted. A stored value outside 0 to 5, such as 6, matches no case and
     * leaves every button off.
     */
    public final void updateButtons() {
        findViewById(R.id.Buttonm1h).setBackgroundResource(com.sollazo.mobileobservatorypro.R.drawable.time_change_button_off);
        findViewById(R.id.Buttonp1h).setBackgroundResource(com.sollazo.mobileobservatorypro.R.drawable.time_change_button_off);
        findViewById(R.id.Buttonm1d).setBackgroundResource(com.sollazo.mobileobservatorypro.R.drawable.time_change_button_off);
        findViewById(R.id.Buttonp1d).setBackgroundResource(com.sollazo.mobileobservatorypro.R.drawable.time_change_button_off);

        findViewById(R.id.Buttonm1w).setBackgroundResource(com.sollazo.mobileobservatorypro.R.drawable.time_change_button_off);
        findViewById(R.id.Buttonp1w).setBackgroundResource(com.sollazo.mobileobservatorypro.R.drawable.time_change_button_off);
        findViewById(R.id.Buttonm1m).setBackgroundResource(com.sollazo.mobileobservatorypro.R.drawable.time_change_button_off);
        findViewById(R.id.Buttonp1m).setBackgroundResource(com.sollazo.mobileobservatorypro.R.drawable.time_change_button_off);

        // The optional buttons are reset only when the layout has them, matching the checks in
        // attachModel.
        if(findViewById(R.id.Buttonp1sd) != null) {
            findViewById(R.id.Buttonp1sd).setBackgroundResource(com.sollazo.mobileobservatorypro.R.drawable.time_change_button_off);
        }
        if(findViewById(R.id.Buttonm1sd) != null) {
            findViewById(R.id.Buttonm1sd).setBackgroundResource(com.sollazo.mobileobservatorypro.R.drawable.time_change_button_off);
        }
        if(findViewById(R.id.Buttonm1min) != null) {
            findViewById(R.id.Buttonm1min).setBackgroundResource(com.sollazo.mobileobservatorypro.R.drawable.time_change_button_off);
        }
        if(findViewById(R.id.Buttonp1min) != null) {
            findViewById(R.id.Buttonp1min).setBackgroundResource(com.sollazo.mobileobservatorypro.R.drawable.time_change_button_off);
        }

        // Reads only the TimeSliderViewJDPosition key; the listeners write the same value under
        // both keys. With nothing stored, defaultMode 0 highlights the hour pair.
        final int timeSliderMode = PreferenceManager.getDefaultSharedPreferences(getContext()).getInt(TimeSliderViewJDPosition.Companion.getPreferenceKey(), defaultMode);
        switch(timeSliderMode) {
            case 0:
                findViewById(R.id.Buttonm1h).setBackgroundResource(com.sollazo.mobileobservatorypro.R.drawable.time_change_button_on);
                findViewById(R.id.Buttonp1h).setBackgroundResource(com.sollazo.mobileobservatorypro.R.drawable.time_change_button_on);
                break;
            case 2:
                findViewById(R.id.Buttonm1w).setBackgroundResource(com.sollazo.mobileobservatorypro.R.drawable.time_change_button_on);
                findViewById(R.id.Buttonp1w).setBackgroundResource(com.sollazo.mobileobservatorypro.R.drawable.time_change_button_on);
                break;
            // Mode 5 highlights the min pair only when the layout contains those buttons.
            case 5:
                if(findViewById(R.id.Buttonp1min) != null) {
                    findViewById(R.id.Buttonm1min).setBackgroundResource(com.sollazo.mobileobservatorypro.R.drawable.time_change_button_on);
                }
                if(findViewById(R.id.Buttonm1min) != null) {
                    findViewById(R.id.Buttonp1min).setBackgroundResource(com.sollazo.mobileobservatorypro.R.drawable.time_change_button_on);
                }
                break;
            case 3:
                findViewById(R.id.Buttonm1m).setBackgroundResource(com.sollazo.mobileobservatorypro.R.drawable.time_change_button_on);
                findViewById(R.id.Buttonp1m).setBackgroundResource(com.sollazo.mobileobservatorypro.R.drawable.time_change_button_on);
                break;
            // Mode 4 highlights the sd pair only when the layout contains those buttons.
            case 4:
                if(findViewById(R.id.Buttonp1sd) != null) {
                    findViewById(R.id.Buttonm1sd).setBackgroundResource(com.sollazo.mobileobservatorypro.R.drawable.time_change_button_on);
                }
                if(findViewById(R.id.Buttonm1sd) != null) {
                    findViewById(R.id.Buttonp1sd).setBackgroundResource(com.sollazo.mobileobservatorypro.R.drawable.time_change_button_on);
                }
                break;
            case 1:
                findViewById(R.id.Buttonm1d).setBackgroundResource(com.sollazo.mobileobservatorypro.R.drawable.time_change_button_on);
                findViewById(R.id.Buttonp1d).setBackgroundResource(com.sollazo.mobileobservatorypro.R.drawable.time_change_button_on);
                break;
        }

        // Refreshes the now button after every highlight change, using the model's current date.
        onDatePositionChanged(observationModel.datePosition, jdPosition, true);
    }

    /**
     * Runs on each date change reported by the model and from updateButtons. It uses only
     * datePosition: the jdPosition and liveUpdate arguments are not read.
     */
    @Override
    public final void onDatePositionChanged(DatePosition datePosition, JDPosition jdPosition, boolean liveUpdate) {
        // The now button never receives the highlighted background; its state is shown only by its
        // text colour.
        nowButton.setBackgroundResource(com.sollazo.mobileobservatorypro.R.drawable.time_change_button_off);
        // wenn das eingestellte Datum weniger als 5 Sekunden von der aktuellen Zeit abweicht, dann rote Schrift
        final long offset = Math.abs(datePosition.getTimeInMillis() - System.currentTimeMillis());
        // The difference is an absolute value, so dates before and after the clock are treated the
        // same. For example, a date 3000 ms away from now gives red text, while one 7000 ms away
        // gives gray.
        if (offset < 5000L)
            nowButton.setTextColor(colorRed);
        else
            nowButton.setTextColor(colorGray);
    }


    /**
     * In full-screen mode the strip is GONE, so it also gives up its layout space; otherwise it is
     * VISIBLE.
     */
    @Override
    public final void onFullScreenModeChanged(boolean isFullscreen) {
        if(isFullscreen) {
            setVisibility(GONE);
        } else {
            setVisibility(VISIBLE);
        }
    }

    /**
     * Replaces the now button's text; the colour logic in onDatePositionChanged is not affected.
     */
    public void setNowText(String nowButtonText) {
        ((TextView)findViewById(R.id.ButtonNow)).setText(nowButtonText);
    }

    /**
     * Boolean overload required by an implemented interface; it maps true to VISIBLE and false to
     * GONE through View's int-based setVisibility.
     */
    @Override
    public void setVisibility(boolean visibility) {
        if (visibility) {
            setVisibility(VISIBLE);
        } else {
            setVisibility(GONE);
        }
    }
}
