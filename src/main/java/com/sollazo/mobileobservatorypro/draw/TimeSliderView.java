/*
 * Turns horizontal drags into time changes by passing a pixel offset, a step index and a drag
 * speed to registered listeners. While a drag is under way it draws the time, and for some steps
 * the date, just left of the finger. The step index comes from the app's shared preferences under
 * preferenceKey and follows later changes to that key. A drag runs start, then moves, then end:
 * listeners reply to each move with a position or null, and a position both becomes the drawn text
 * and resets the drag origin. It intercepts every touch, so its inflated children receive none.
 */
package com.sollazo.mobileobservatorypro.draw;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.preference.PreferenceManager;

import com.sollazo.mobileobservatory.R;
import com.sollazo.mobileobservatorypro.DatePosition;
import com.sollazo.mobileobservatorypro.MyDateFormats;
import com.sollazo.mobileobservatorypro.format.DateFormats;
import com.sollazo.mobileobservatorypro.interfaces.FullScreenObserver;
import com.sollazo.mobileobservatorypro.interfaces.LiveModeObserver;
import com.sollazo.mobileobservatorypro.interfaces.ObservationStateModel;
import com.sollazo.mobileobservatorypro.interfaces.TimeChangeButtonsObserver;
import com.sollazo.mobileobservatorypro.tools.LanguageSetting;

import java.util.ArrayList;
import java.util.Objects;

public class TimeSliderView extends RelativeLayout implements TimeChangeButtonsObserver, FullScreenObserver, SharedPreferences.OnSharedPreferenceChangeListener, LiveModeObserver {

    /**
     * Static, so setPreferenceKey changes it for every instance; the constructor reads the step
     * with whatever key is current at that time.
     */
    public static String preferenceKey = "preferenceTimeSliderViewTimeStep";
    /**
     * Notified in list order on each touch phase.
     */
    public final ArrayList<TimeSliderListener> listeners;
    public final float density;
    public final Paint paint;
    /**
     * True from the first move until up or cancel; onDraw draws text only then.
     */
    public boolean dragging = false;
    /**
     * Index 0..5 choosing the step. It is read from preferences at construction and again when the
     * preference changes.
     */
    public int timeStep;
    public float textSize;
    /**
     * The X from which the current offset is measured; it moves only on down, on a non-null move
     * result and on up or cancel.
     */
    public float dragStartX;
    public float touchX;
    /**
     * Null until a listener returns a position; onDraw draws nothing while it is null.
     */
    public DatePosition position;
    /**
     * These flags decide whether the date line is drawn for each step index: H for 0, D for 1, W
     * for 2, M for 3, SD for 4 and S for 5. Only H is on by default.
     */
    public boolean showTimeH = true;
    public boolean showTimeD = false;
    public boolean showTimeW = false;
    public boolean showTimeSD = false;
    public boolean showTimeS = false;
    public boolean showTimeM = false;
    /**
     * Time of the last down or move event, used as the base for the speed in pixels per second.
     */
    public long lastTouchTime;

    public TimeSliderView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);

        new Rect();
        listeners = new ArrayList<TimeSliderListener>();
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(
                Context.LAYOUT_INFLATER_SERVICE);
        inflater.inflate(R.layout.time_slider, this);

        LinearLayout mode = (LinearLayout) this.findViewById(R.id.linearLayoutSlider);

        int width = context.getResources().getDisplayMetrics().widthPixels;
        int height = context.getResources().getDisplayMetrics().heightPixels;

        density = context.getResources().getDisplayMetrics().density;

        paint = new Paint();
        paint.setStyle(Paint.Style.FILL);
        paint.setStrokeWidth(1);
        paint.setAntiAlias(true);
        paint.setTextAlign(Paint.Align.RIGHT);
        paint.setColor(Color.argb(150, 200, 200, 255));

        // A file named after the package plus "_preferences" is the one Android's default shared
        // preferences use, so the slider sees the app's settings.
        SharedPreferences prefs = context.getSharedPreferences(context.getPackageName() + "_preferences",
                Context.MODE_PRIVATE);
        prefs.registerOnSharedPreferenceChangeListener(this);
        timeStep = prefs.getInt(preferenceKey, 0);

        setWillNotDraw(false);
        lastTouchTime = System.currentTimeMillis();


    }

    @Override
    public void onDraw(Canvas canvas) {

        super.onDraw(canvas);

        // Text appears only while dragging and after some listener has returned a position.
        if (dragging && position != null) {
            MyDateFormats df = MyDateFormats.getInstance(getContext());

            // The baselines are one and two text heights down. With a 100 px tall view, textSize
            // is 40, so the time sits at y 40 and the date at y 80; both end 50 dp left of the
            // finger because the paint aligns right.
            float l1 = 2.0f * textSize;
            float l2 = textSize;

            float x = touchX - 50f * density;

            // The date is added only when the flag for the current step is on.
            if ((timeStep == 0 && showTimeH) || (timeStep == 1 && showTimeD) || (timeStep == 2 && showTimeW) || (timeStep == 4 && showTimeSD) || (timeStep == 5 && showTimeS) || (timeStep == 3 && showTimeM)) {

                String dateDisplay = df.dateFormats.formatDate(position.getDateTime()).toUpperCase(LanguageSetting.currentLocale);
                canvas.drawText(dateDisplay, x, l1, paint);
            }

            String title = df.dateFormats.formatTime(position.getDateTime());

            canvas.drawText(title, x, l2, paint);

        }

    }

    public void onFullScreenModeChanged(boolean fullScreenMode) {
        setVisibility(!fullScreenMode);
    }

    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {

        super.onSizeChanged(w, h, oldw, oldh);
        // Two lines must fit in the height, so a 100 px tall view gets 40 px text.
        textSize = h / 2.5f;

        paint.setTextSize(textSize);

    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        // Claims every touch so the gesture always reaches onTouchEvent and not the inflated
        // children.
        return true;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        int action = event.getAction();
        float x;
        float y;

        int size = listeners.size();
        switch (action) {
            case MotionEvent.ACTION_DOWN:
                x = event.getX();
                y = event.getY();
                touchX = x;
                dragStartX = x;

                for (int i = 0; i < size; i++) {
                    TimeSliderListener l = listeners.get(i);
                    if (l != null) {
                        l.onTimeSliderStart();
                    }
                }

                lastTouchTime = System.currentTimeMillis();
                break;
            case MotionEvent.ACTION_MOVE:
                x = event.getX();
                y = event.getY();
                touchX = x;

                dragging = true;

                // The offset is taken from the drag origin, not from the last event, so it keeps
                // growing while listeners return null. For example, with origin 100, moves to 130
                // and then 160 give 30 and then 60.
                float diff = x - dragStartX;

                // Pixels per second since the last event, e.g. 20 px in 10 ms gives 2000. The sign
                // is dropped and the value capped at 10000. With no elapsed time the division
                // gives infinity, which the cap turns into 10000; no movement gives 0.
                float speed = diff == 0 ? 0 : diff * 1000 / (System.currentTimeMillis() - lastTouchTime);
                speed = Math.min(10000, Math.abs(speed));

                lastTouchTime = System.currentTimeMillis();

                for (int i = 0; i < size; i++) {
                    TimeSliderListener l = listeners.get(i);
                    DatePosition dp = l.onTimeSliderMove(diff, timeStep, speed);
                    // A listener that used the offset returns a position; moving the origin to the
                    // finger makes the next diff start from zero.
                    if (dp != null) {
                        dragStartX = x;
                        position = dp;
                    }
                }

                // Redraws with the new touchX and position.
                invalidate();

                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                for (int i = 0; i < size; i++) {
                    TimeSliderListener l = listeners.get(i);
                    l.onTimeSliderEnd(getContext());
                }

                // reset
                dragStartX = touchX;
                // Clearing dragging stops onDraw from drawing text, and the invalidate below
                // removes what was shown.
                dragging = false;

                invalidate();

                break;
        }
        // Returning true keeps move and up events coming for this gesture.
        return true;
    }

    @Override
    public void setVisibility(boolean visible) {
        if (visible) {
            setVisibility(View.VISIBLE);
        } else {
            this.setVisibility(View.GONE);
        }
    }

    public void setModelController(ObservationStateModel observationState) {

    }

    public void setAlwaysShow(boolean alwaysShow) {
    }

    public void setPreferenceKey(String key) {
        // Changes the static key for all instances.
        TimeSliderView.preferenceKey = key;
    }

    public void setShowTimeForTimeStepH(boolean showTimeH) {
        this.showTimeH = showTimeH;
    }

    public void setShowTimeForTimeStepD(boolean showTimeD) {
        this.showTimeD = showTimeD;
    }

    public void setShowTimeForTimeStepW(boolean showTimeW) {
        this.showTimeW = showTimeW;
    }

    public void setShowTimeForTimeStepSD(boolean showTimeSD) {
        this.showTimeSD = showTimeSD;
    }

    public void setShowTimeForTimeStepS(boolean showTimeS) {
        this.showTimeS = showTimeS;
    }

    public void setShowTimeForTimeStepM(boolean showTimeM) {
        this.showTimeM = showTimeM;
    }

    public void onLiveModeChanged(boolean isOn, boolean isPlanets) {
    }

    public void onSharedPreferenceChanged(SharedPreferences sharedPreferences,
                                          String key) {
        // Only the configured key updates the step; a removed key reads as step 0.
        if (Objects.equals(key, preferenceKey)) {
            timeStep = sharedPreferences.getInt(key, 0);
        }
    }

    /**
     * Start on down, move on each move event, end on up or cancel. A non-null result from
     * onTimeSliderMove becomes the displayed position and resets the drag origin.
     */
    public interface TimeSliderListener {
        void onTimeSliderStart();

        /**
         * diff is the signed pixel offset from the origin, and speed is its absolute rate in
         * pixels per second, capped at 10000; returning null lets the offset keep growing.
         */
        DatePosition onTimeSliderMove(float diff, int timeStep, float speed);

        void onTimeSliderEnd(Context ctx);
    }

}//TimeSliderView
