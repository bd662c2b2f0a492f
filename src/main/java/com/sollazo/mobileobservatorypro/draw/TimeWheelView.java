/*
 * Shows a strip that displays the date and time as the user drags across it. All touches are
 * captured and forwarded to registered TimeSliderListener objects. Listeners are told when a drag
 * starts and ends, and are asked for the current DatePosition on every move. While a drag is
 * active, the view draws that position's time on one line and, depending on the current time step,
 * its date on a second line. Visibility follows full-screen mode, live mode and the
 * "ShowTimeChangeButtons" preference. The time step is read from shared preferences and kept in
 * sync through a preference-change listener.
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

import org.joda.time.MutableDateTime;

public class TimeWheelView extends RelativeLayout implements TimeChangeButtonsObserver, FullScreenObserver, SharedPreferences.OnSharedPreferenceChangeListener, LiveModeObserver {

	/**
	 * Implementations supply the position to display through getPosition, and get start/end
	 * callbacks around each drag.
	 */
	public static interface TimeSliderListener {
		public DatePosition getPosition();
		public void onTimeSliderEnd();
		public void onTimeSliderStart();
	}
	
	public final Context _context;
	public final ArrayList<TimeSliderListener> _listeners = new ArrayList<TimeSliderListener>();
	/**
	 * The flag used is picked by _timeStep: 0 uses H, 1 uses D, 2 uses W and 3 uses M. The date
	 * line is drawn only when the flag for the current step is true, so by default only step 0
	 * shows it.
	 */
	public boolean _showTimeForTimeStepH = true;
	public boolean _showTimeForTimeStepD = false;
	public boolean _showTimeForTimeStepW = false;
	public boolean _showTimeForTimeStepM = false;
	public int _timeStep;
	/**
	 * Set only on a move, not on touch-down, so nothing is drawn until the finger actually moves.
	 */
	public boolean _touching = false;
	public float _textSize;
	public DatePosition _position;
	public float _touchX;
	public final float _density;
	public final Paint _textPaint;
	
	/**
	 * Static, so setPreferenceKey changes the key that every instance checks in
	 * onSharedPreferenceChanged, not just this one.
	 */
	public static String TimeStepPreferenceKey = "preferenceTimeSliderViewTimeStep";
	
	public TimeWheelView(Context context, AttributeSet attrs) {
		super(context, attrs);
		Rect rect = new Rect();
		_context = context;
		LayoutInflater inflater = LayoutInflater.from(_context);
		inflater.inflate(R.layout.time_slider, this);
		
		LinearLayout linearLayoutSlider = (LinearLayout) this.findViewById(R.id.linearLayoutSlider);

		int w = context.getResources().getDisplayMetrics().widthPixels;
		int h = context.getResources().getDisplayMetrics().heightPixels;
		_density = context.getResources().getDisplayMetrics().density;
		_textPaint = new Paint();
		_textPaint.setStyle(Paint.Style.FILL);
		_textPaint.setStrokeWidth(1);
		_textPaint.setAntiAlias(true);
		_textPaint.setTextAlign(Paint.Align.RIGHT);
		_textPaint.setColor(Color.argb(150, 200, 200, 255));
		Paint paint = new Paint();
		paint.setStyle(Paint.Style.FILL);
		paint.setStrokeWidth(1);
		paint.setAntiAlias(true);
		paint.setColor(Color.argb(150, 200, 200, 255));

		SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(_context);
		// Keeps _timeStep current without recreating the view.
		preferences.registerOnSharedPreferenceChangeListener(this);
		_timeStep = preferences.getInt(TimeStepPreferenceKey, 0);
		
		// Layout subclasses skip onDraw by default; without this call the text overlay would never
		// appear.
		setWillNotDraw(false);
	}

	public void setPreferenceKey(String preferenceKey)
	{
		TimeStepPreferenceKey = preferenceKey;
	}

	public void setModelController(ObservationStateModel controller)
	{
		return;
	}
	
	@Override
	public void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		
		if (_touching) {
			if (_position != null) {
				MyDateFormats formats = MyDateFormats.getInstance(_context);
				// Both lines scale with the view height. For example, if h = 100 px then _textSize
				// is 40, the time baseline is at y = 40 and the date baseline is at y = 80.
				float textHeightOffset = _textSize;
				// The paint is right-aligned, so the text ends 50 dp to the left of the finger and
				// is not covered by it.
				float x = _touchX - _density * 50;
				float y = textHeightOffset * 2;

				if (_timeStep == 0 && _showTimeForTimeStepH || _timeStep == 1 && _showTimeForTimeStepD || _timeStep == 2 && _showTimeForTimeStepW || _timeStep == 3 && _showTimeForTimeStepM) {
					MutableDateTime dt = _position.getDateTime();
					String s = formats.dateFormats.formatDate(dt).toUpperCase(LanguageSetting.currentLocale);
					canvas.drawText(s,
							x, y, _textPaint);
				}
				canvas.drawText(formats.dateFormats.formatTime(_position.getDateTime()), x, textHeightOffset, _textPaint);
			}
        }
	}

	@Override
	public void onFullScreenModeChanged(boolean fullScreenMode) {
		// Outside full screen, visibility follows the "ShowTimeChangeButtons" preference, which
		// defaults to shown. In full screen the view is always hidden.
		if (!fullScreenMode) {
			if (!PreferenceManager.getDefaultSharedPreferences(_context).getBoolean("ShowTimeChangeButtons", true)) {
				this.setVisibility(false);
				return;
			}
			this.setVisibility(true);
		} else {
			this.setVisibility(!fullScreenMode);
		}
	}

	@Override
	public boolean onInterceptTouchEvent(MotionEvent ev) {
		// Returning true routes every gesture to this view's onTouchEvent, so the inflated child
		// views never receive touches.
		return true;
	}
	
	@Override
	public void onLiveModeChanged(boolean liveMode, boolean startedFromLiveMode) {
		if (liveMode) {
			// Live mode always hides the strip. Leaving live mode restores the same
			// preference-driven visibility used outside full screen.
			this.setVisibility(View.GONE);
		} else {
			this.setVisibility(PreferenceManager.getDefaultSharedPreferences(_context).getBoolean("ShowTimeChangeButtons", true));
		}
	}
	
	@Override
	public void onSharedPreferenceChanged(SharedPreferences sharedPreferences, String key) {
		// Other preference keys are ignored. A missing value falls back to step 0.
		if (key.equals(TimeStepPreferenceKey))
			_timeStep = sharedPreferences.getInt(key, 0);
	}

	@Override
	public void onSizeChanged(int w, int h, int oldw, int oldh) {
		super.onSizeChanged(w, h, oldw, oldh);
		// Dividing by 2.5 lets both text lines fit: the date baseline at 2 × h/2.5 sits at 0.8 of
		// the height.
		_textSize = h / 2.5F;
		_textPaint.setTextSize(_textSize);
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		switch (event.getAction()) {
		// Touch-down notifies listeners but does not set _touching, so no text is drawn yet.
		case MotionEvent.ACTION_DOWN:
			_touchX = event.getX();
			for (TimeSliderListener listener : _listeners) {
				listener.onTimeSliderStart();
			}
			return true;
		case MotionEvent.ACTION_MOVE:
			_touchX = event.getX();
			_touching = true;
			// Every listener is polled, and the last non-null answer wins. If all return null, the
			// previously shown position is kept.
			for (TimeSliderListener listener : _listeners) {
				DatePosition position = listener.getPosition();
				if (position != null) {
					_position = position;
				}
			}
			invalidate();
			return true;
		case MotionEvent.ACTION_UP:
		// A cancelled gesture is handled like a release, so listeners always receive
		// onTimeSliderEnd after onTimeSliderStart.
		case MotionEvent.ACTION_CANCEL:
			for (TimeSliderListener listener : _listeners) {
				listener.onTimeSliderEnd();
			}
			_touching = false;
			invalidate();
			return true;
		}
		return true;
	}	
	
	public void setShowTimeForTimeStepH(boolean b) {
		_showTimeForTimeStepH = b;
	}
	public void setShowTimeForTimeStepD(boolean b) {
		_showTimeForTimeStepD = b;
	}
	public void setShowTimeForTimeStepW(boolean b) {
		_showTimeForTimeStepW = b;
	}

	public void setShowTimeForTimeStepM(boolean b) {
		_showTimeForTimeStepM = b;
	}

	@Override
	public void setVisibility(boolean visible) {
		if (visible)
			setVisibility(View.VISIBLE);
		else
			setVisibility(View.GONE);
	}
}
