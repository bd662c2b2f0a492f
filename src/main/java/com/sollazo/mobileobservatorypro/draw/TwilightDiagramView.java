/*
 * Draws a year-long diagram in which x picks a day of the current year and y a time of day,
 * filling bands from the twilight calculator's lists and, once a rise/set calculator is attached,
 * overlaying one celestial object's rise, transit and set curves. A date change reaches
 * onDatePositionChanged, which recomputes only when the year, the location or a forced update
 * calls for it. The work runs inline or in one of two AsyncTasks. Each result lands in two fields:
 * a size-independent copy, and a field derived for the current width and height that onDraw
 * paints. onSizeChanged re-derives the drawn fields from the copies. A touch crosshair is turned
 * back into a date and time by positionAtPoint to label the sun's and the object's events.
 */
package com.sollazo.mobileobservatorypro.draw;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Paint.Align;
import android.graphics.Paint.Style;
import android.graphics.Path;
import android.graphics.PointF;
import android.os.AsyncTask;
import android.text.Html;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.preference.PreferenceManager;

import com.sollazo.mobileobservatory.R;
import com.sollazo.mobileobservatorypro.DatePosition;
import com.sollazo.mobileobservatorypro.JDPosition;
import com.sollazo.mobileobservatorypro.MyDateFormats;
import com.sollazo.mobileobservatorypro.NiceLayout;
import com.sollazo.mobileobservatorypro.astronomy.CelestialObject;
import com.sollazo.mobileobservatorypro.astronomy.Ephemeris;
import com.sollazo.mobileobservatorypro.astronomy.JulianDate;
import com.sollazo.mobileobservatorypro.astronomy.RiseSetEvent;
import com.sollazo.mobileobservatorypro.astronomy.SunObject;
import com.sollazo.mobileobservatorypro.format.DateFormats;
import com.sollazo.mobileobservatorypro.interfaces.DatePositionObserver;
import com.sollazo.mobileobservatorypro.tools.ListTools;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

import org.joda.time.DateTimeFieldType;

import unnamed.GraphicsHelpers;
import unnamed.CommonHelpers;

/**
 * All state lives in public fields that the nested tasks read and write directly. As a
 * DatePositionObserver, onDatePositionChanged is the only place that starts a calculator update;
 * setCenterOnMidnight only reshapes data the calculator already holds.
 */
public class TwilightDiagramView extends RelativeLayout implements DatePositionObserver {
    /**
     * Runs twilightCalculator.update off the UI thread and stores its data back on the UI thread.
     * The view is held only through a WeakReference, so once the view is collected every callback
     * does nothing and doInBackground returns null.
     */
    public static class UpdateContentTask extends AsyncTask<Void, Void, TwilightDiagramData> {
        public final WeakReference viewRef;

        public UpdateContentTask(TwilightDiagramView view) {
            super();
            viewRef = new WeakReference(view);
        }

        @Override
        public final TwilightDiagramData doInBackground(Void... params) {
            // The view is looked up again in each callback because it can be collected between
            // them.
            TwilightDiagramView view = (TwilightDiagramView) viewRef.get();
            if (view == null) {
                return null;
            } else {
                // The result is read from twilightCalculator.data after update returns, so this
                // relies on update filling that field; the view's own datePosition and progress
                // bar are passed in.
                view.twilightCalculator.update(view.context, view.datePosition, view.progressBar);
                return view.twilightCalculator.data;
            }
        }

        @Override
        public final void onCancelled() {
            TwilightDiagramView view = (TwilightDiagramView) viewRef.get();
            if (view != null) {
                // The field is cleared only if no newer task has replaced this one.
                // onDatePositionChanged cancels the old task and assigns the new one at once, so
                // by the time this callback runs the field may already point to the new task.
                if (view.updateContentTask == this) {
                    view.updateContentTask = null;
                }
                view.progressBar.setVisibility(View.GONE);
            }
        }

        @Override
        public final void onPostExecute(TwilightDiagramData diagramData) {
            TwilightDiagramView view = (TwilightDiagramView) viewRef.get();
            if (view != null) {
                view.progressBar.setVisibility(View.GONE);
                // A null result leaves the previously drawn data in place, but the view is still
                // redrawn below.
                if (diagramData != null) {
                    // twilightData is the version for the current size that onDraw paints, built
                    // with scaled(diagramWidth, diagramHeight). twilightDataCopy stays
                    // size-independent so onSizeChanged, getDiagramDataCopy and the listener can
                    // work from it without a recompute.
                    view.twilightData = diagramData.scaled(view.diagramWidth, view.diagramHeight);
                    view.twilightDataCopy = diagramData.copy();
                    // The listener is notified only after twilightDataCopy is assigned, because
                    // notifyDataReady reads that field.
                    view.notifyDataReady();
                }
                if (view.updateContentTask == this) {
                    view.updateContentTask = null;
                }
                view.invalidate();
            }
        }

        @Override
        public final void onPreExecute() {
            TextProgressBar progressBar;

            TwilightDiagramView view = (TwilightDiagramView) viewRef.get();
            if (view != null) {
                // The progress bar is shown and reset to 0 on the UI thread before doInBackground
                // starts; onCancelled and onPostExecute hide it again.
                progressBar = view.progressBar;
                progressBar.setVisibility(View.VISIBLE);
                progressBar.setProgress(0);
            }
        }
    }

    /**
     * Same lifecycle and guards as UpdateContentTask, but runs riseSetCalculator.updateDiagram and
     * fills the overlay fields riseSetData and riseSetDataCopy.
     */
    public static class UpdateContentTaskCelestialObject extends AsyncTask<Void, Void, RiseSetDiagramData> {
        public final WeakReference viewRef;

        public UpdateContentTaskCelestialObject(TwilightDiagramView view) {
            super();
            viewRef = new WeakReference(view);
        }

        @Override
        public final RiseSetDiagramData doInBackground(Void... params) {
            TwilightDiagramView view = (TwilightDiagramView) viewRef.get();
            if (view == null) {
                return null;
            } else {
                // The result is read from riseSetCalculator.diagramData after updateDiagram
                // returns, using the view's datePosition and progress bar.
                view.riseSetCalculator.updateDiagram(view.datePosition, view.progressBar);
                return view.riseSetCalculator.diagramData;
            }
        }

        @Override
        public final void onCancelled() {
            TwilightDiagramView view = (TwilightDiagramView) viewRef.get();
            if (view != null) {
                // Same guard as in UpdateContentTask: a newer task assigned after cancel must keep
                // its field.
                if (view.updateCelestialObjectTask == this) {
                    view.updateCelestialObjectTask = null;
                }
                view.progressBar.setVisibility(View.GONE);
            }
        }

        @Override
        public final void onPostExecute(RiseSetDiagramData diagramData) {
            TwilightDiagramView view = (TwilightDiagramView) viewRef.get();
            if (view != null) {
                view.progressBar.setVisibility(View.GONE);
                if (diagramData != null) {
                    // Sliced to the current size. The unscaled copy lets onSizeChanged slice
                    // riseSetData again without recomputing.
                    view.riseSetData = diagramData.sliceRange(view.diagramWidth, view.diagramHeight);
                    // The copy is built by passing every field of the result to the
                    // RiseSetDiagramData constructor, the same way the inline branch of
                    // onDatePositionChanged builds it.
                    view.riseSetDataCopy = new RiseSetDiagramData(diagramData.objectKey, diagramData.datePosition, diagramData.fractions, diagramData.riseTimes, diagramData.transitTimes, diagramData.setTimes, diagramData.dayCount, diagramData.complete);
                }
                if (view.updateCelestialObjectTask == this) {
                    view.updateCelestialObjectTask = null;
                }
                view.invalidate();
            }
        }

        @Override
        public final void onPreExecute() {
            TextProgressBar progressBar;

            TwilightDiagramView view = (TwilightDiagramView) viewRef.get();
            if (view != null) {
                progressBar = view.progressBar;
                progressBar.setVisibility(View.VISIBLE);
                progressBar.setProgress(0);
            }
        }
    }
    /**
     * Receives the year's data from notifyDataReady after each new result, after a centring change
     * and when a listener is registered.
     */
    public interface OnDiagramDataReadyListener {
        void onDataReady(TwilightDiagramData diagramData);
    }

    public Paint astroNightPaint = null;


    public Paint astroTwilightPaint = null;


    public Paint backgroundPaint = null;


    public Paint civilTwilightPaint = null;
    public CelestialObject celestialObject = null;


    public final Context context;


    public Paint cursorEventTextPaint = null;


    public Paint cursorLinePaint = null;


    public Paint cursorTextPaint = null;

    public Paint cursorTimePaint = null;


    public Paint dayTwilightPaint = null;


    public Paint monthLabelPaint = null;

    /**
     * Set only in the recompute branch of onDatePositionChanged; the touch cursor's time label
     * reads it.
     */
    public MyDateFormats dateFormats;

    /**
     * Time-zone offset, in days, in force at 00:00 on 1 January of the diagram's year.
     * positionAtPoint adds it and subtracts the offset at the touched instant.
     */
    public double julianDayOffset;

    public OnDiagramDataReadyListener diagramDataListener;

    public Paint hourGridPaint = null;

    public Paint hourLabelPaint = null;

    /**
     * Diagram size in pixels, set by onSizeChanged or setH. Every scaling call uses it, the wrap
     * checks use half the height, and touch mapping uses both.
     */
    public float diagramHeight;

    public float diagramWidth;
    /**
     * Own copy of the last observed position. It is null until the first onDatePositionChanged,
     * which therefore always takes the recompute branch.
     */
    public DatePosition datePosition;


    public Paint nauticalPaint = null;

    /**
     * Last touch position in view pixels, updated on ACTION_DOWN and ACTION_MOVE.
     */
    public float touchX;

    public float touchY;

    /**
     * Data for the current size, derived from twilightDataCopy or straight from the calculator.
     * onDraw draws nothing while this is null.
     */
    public TwilightDiagramData twilightData = null;

    /**
     * Size-independent result kept so a resize, a listener or getDiagramDataCopy can be served
     * without recomputing.
     */
    public TwilightDiagramData twilightDataCopy = null;

    public Paint riseSetPaint = null;

    public Paint riseSetHighlightPaint = null;

    public Paint riseSetTextPaint = null;

    public Paint riseSetMarkPaint = null;

    public Paint riseSetPointPaint = null;

    /**
     * Overlay data for the current size; its lists are drawn against its own fractions list as x
     * values.
     */
    public RiseSetDiagramData riseSetData = null;

    /**
     * Size-independent overlay result that onSizeChanged slices again for a new size.
     */
    public RiseSetDiagramData riseSetDataCopy = null;

    public Paint sunMarkerPaint = null;

    /**
     * Used only for the touch cursor's sun event labels, which are computed at the touched date
     * and time.
     */
    public final SunObject sunObject;

    public final TextProgressBar progressBar;

    public TwilightDiagramCalculator twilightCalculator;

    public RiseSetDiagramCalculator riseSetCalculator;

    /**
     * At most one task of each kind is tracked. Starting a new one cancels the previous one, and a
     * task clears its field when it ends, but only if it is still the current one.
     */
    public UpdateContentTask updateContentTask = null;

    public UpdateContentTaskCelestialObject updateCelestialObjectTask = null;

    /**
     * Display density, read in initPaints; it stays 1.0 until then and scales text sizes and the
     * sun marker radius.
     */
    public float density = 1.0F;

    /**
     * One-shot flag: onDatePositionChanged reads it, resets it to false and passes the read value
     * to the calculator as forceRefresh.
     */
    public boolean forceUpdate = false;

    /**
     * When false, onDatePositionChanged computes on the calling thread instead of starting the
     * tasks.
     */
    public boolean threaded = true;

    public boolean enableTouch = false;

    /**
     * Julian date of 00:00 on 1 January of the diagram's year from JulianDate.toJulianDate; it is
     * the x origin for positionAtPoint.
     */
    public double startJulianDate = 0.0D;

    /**
     * Moves the middle hour label from 12 to 0, adds half a day in positionAtPoint and is passed
     * to the calculator as halfDayShift.
     */
    public boolean centerOnMidnight = false;



    /**
     * scaledTopCurve and scaledBottomCurve are built in onSizeChanged by ListTools.scaleAll from
     * topCurveData and bottomCurveData with the diagram height. They are drawn against
     * twilightData.longitudes, or set to null when their source is null.
     */
    public ArrayList scaledTopCurve = null;

    public ArrayList scaledBottomCurve = null;

    public ArrayList topCurveData = null;

    public ArrayList bottomCurveData = null;

    public final JDPosition jdPosition = new JDPosition();


    /**
     * Set on ACTION_DOWN and never cleared in this class, so after a first touch the cursor keeps
     * showing at its last position.
     */
    public boolean touchActive = false;

    public TwilightDiagramView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        // A RelativeLayout skips onDraw by default; this turns drawing on so the diagram is
        // painted.
        setWillNotDraw(false);
        setLayerType(View.LAYER_TYPE_SOFTWARE, (Paint) null);
        // Inflating the layout into this view provides the progress bar that both tasks show and
        // hide.
        LayoutInflater.from(context).inflate(R.layout.twilight_diagram, this);
        progressBar = (TextProgressBar) findViewById(R.id.progressBarLong);
        sunObject = new SunObject();
    }

    // Returns the x at which the line from (x0, y0) to (x1, y1) reaches the given y.
    public static float interpolate(float y, float x0, float y0, float x1, float y1) {
        // Example: y = 5 on the line from (0, 0) to (10, 10) gives (5 - 0) * (10 - 0) / (10 - 0) +
        // 0 = 5. Equal y0 and y1 divide by zero.
        return ((y - y0) * (x1 - x0) / (y1 - y0)) + x0;
    }

    // Fills the area between two time curves; segments that wrap past the top or bottom edge are split in two.
    public final void drawBandPaths(Canvas canvas, List xValues, List longTimes, List latTimes, Paint bandPaint) {
        // Both paths are reset and reused on each step. A step covers the x range between two
        // neighbouring samples, so longTimes and latTimes need at least as many entries as
        // xValues.
        Path upperSegment = new Path();
        Path lowerSegment = new Path();
        int from = 0;

        for (int to = xValues.size() - 1; from < to; from++) {
            upperSegment.reset();
            lowerSegment.reset();
            float startShorter = ((Float) longTimes.get(from)).floatValue();
            float endShorter = ((Float) longTimes.get(from + 1)).floatValue();
            float startLonger = ((Float) latTimes.get(from)).floatValue();
            float endLonger = ((Float) latTimes.get(from + 1)).floatValue();
            // No wrap: both curves move by less than half the height in this step. If longTimes
            // has the larger y, the band is one quad between the curves. Otherwise the band runs
            // off the bottom edge and resumes at the top, so it is filled as two pieces, from 0 to
            // longTimes and from latTimes to diagramHeight.
            if (Math.abs(startShorter - endShorter) < diagramHeight / 2.0F && Math.abs(startLonger - endLonger) < diagramHeight / 2.0F) {
                // Only the order of the two curves at the start sample picks the shape for the
                // whole step.
                if (((Float) longTimes.get(from)).floatValue() > ((Float) latTimes.get(from)).floatValue()) {
                    lowerSegment.moveTo(((Float) xValues.get(from)).floatValue(), ((Float) latTimes.get(from)).floatValue());
                    lowerSegment.lineTo(((Float) xValues.get(from)).floatValue(), ((Float) longTimes.get(from)).floatValue());
                    lowerSegment.lineTo(((Float) xValues.get(from + 1)).floatValue(), ((Float) longTimes.get(from + 1)).floatValue());
                    lowerSegment.lineTo(((Float) xValues.get(from + 1)).floatValue(), ((Float) latTimes.get(from + 1)).floatValue());
                    lowerSegment.close();
                    canvas.drawPath(lowerSegment, bandPaint);
                } else {
                    upperSegment.moveTo(((Float) xValues.get(from)).floatValue(), 0.0F);
                    upperSegment.lineTo(((Float) xValues.get(from)).floatValue(), ((Float) longTimes.get(from)).floatValue());
                    upperSegment.lineTo(((Float) xValues.get(from + 1)).floatValue(), ((Float) longTimes.get(from + 1)).floatValue());
                    upperSegment.lineTo(((Float) xValues.get(from + 1)).floatValue(), 0.0F);
                    upperSegment.close();
                    lowerSegment.moveTo(((Float) xValues.get(from)).floatValue(), diagramHeight);
                    lowerSegment.lineTo(((Float) xValues.get(from + 1)).floatValue(), diagramHeight);
                    lowerSegment.lineTo(((Float) xValues.get(from + 1)).floatValue(), ((Float) latTimes.get(from + 1)).floatValue());
                    lowerSegment.lineTo(((Float) xValues.get(from)).floatValue(), ((Float) latTimes.get(from)).floatValue());
                    lowerSegment.close();
                    canvas.drawPath(upperSegment, bandPaint);
                    canvas.drawPath(lowerSegment, bandPaint);
                }
                continue;

            }
            // Otherwise a jump of more than half the height is taken as a curve leaving one edge
            // and re-entering at the other. Only the first matching check below is drawn. A step
            // whose only large jump is exactly half the height matches none and draws two empty
            // paths.
            if (((Float) latTimes.get(from)).floatValue() - ((Float) latTimes.get(from + 1)).floatValue() > diagramHeight / 2.0F) {
                // latTimes falls, so its end is unwrapped by adding diagramHeight. Example with
                // height 100: from 90 to 10 over x 0..10 becomes 90 to 110, and interpolate(100,
                // 0, 90, 10, 110) = 10 * 10 / 20 = 5, the x where it meets the bottom edge.
                float crossX = interpolate(diagramHeight, ((Float) xValues.get(from)).floatValue(), ((Float) latTimes.get(from)).floatValue(), ((Float) xValues.get(from + 1)).floatValue(), ((Float) latTimes.get(from + 1)).floatValue() + diagramHeight);
                upperSegment.moveTo(crossX, 0.0F);
                upperSegment.lineTo(((Float) xValues.get(from)).floatValue(), 0.0F);
                upperSegment.lineTo(((Float) xValues.get(from)).floatValue(), ((Float) longTimes.get(from)).floatValue());
                upperSegment.lineTo(((Float) xValues.get(from + 1)).floatValue(), ((Float) longTimes.get(from + 1)).floatValue());
                upperSegment.lineTo(((Float) xValues.get(from + 1)).floatValue(), ((Float) latTimes.get(from + 1)).floatValue());
                upperSegment.close();
                lowerSegment.moveTo(((Float) xValues.get(from)).floatValue(), diagramHeight);
                lowerSegment.lineTo(crossX, diagramHeight);
                lowerSegment.lineTo(((Float) xValues.get(from)).floatValue(), ((Float) latTimes.get(from)).floatValue());
                lowerSegment.close();
            } else if (((Float) latTimes.get(from + 1)).floatValue() - ((Float) latTimes.get(from)).floatValue() > diagramHeight / 2.0F) {
                // latTimes rises, so its end is unwrapped by subtracting diagramHeight and crossX
                // is where it meets the top edge. Example: from 10 to 90 with height 100 becomes
                // 10 to -10, which reaches 0 halfway across the step.
                float crossX = interpolate(0.0F, ((Float) xValues.get(from)).floatValue(), ((Float) latTimes.get(from)).floatValue(), ((Float) xValues.get(from + 1)).floatValue(), ((Float) latTimes.get(from + 1)).floatValue() - diagramHeight);
                upperSegment.moveTo(((Float) xValues.get(from)).floatValue(), ((Float) latTimes.get(from)).floatValue());
                upperSegment.lineTo(((Float) xValues.get(from)).floatValue(), ((Float) longTimes.get(from)).floatValue());
                upperSegment.lineTo(((Float) xValues.get(from + 1)).floatValue(), ((Float) longTimes.get(from + 1)).floatValue());
                upperSegment.lineTo(((Float) xValues.get(from + 1)).floatValue(), 0.0F);
                upperSegment.lineTo(crossX, 0.0F);
                upperSegment.close();
                lowerSegment.moveTo(crossX, diagramHeight);
                lowerSegment.lineTo(((Float) xValues.get(from + 1)).floatValue(), diagramHeight);
                lowerSegment.lineTo(((Float) xValues.get(from + 1)).floatValue(), ((Float) latTimes.get(from + 1)).floatValue());
                lowerSegment.close();
            } else if (((Float) longTimes.get(from)).floatValue() - ((Float) longTimes.get(from + 1)).floatValue() > diagramHeight / 2.0F) {
                float crossX = interpolate(diagramHeight, ((Float) xValues.get(from)).floatValue(), ((Float) longTimes.get(from)).floatValue(), ((Float) xValues.get(from + 1)).floatValue(), ((Float) longTimes.get(from + 1)).floatValue() + diagramHeight);
                upperSegment.moveTo(((Float) xValues.get(from)).floatValue(), ((Float) latTimes.get(from)).floatValue());
                upperSegment.lineTo(((Float) xValues.get(from)).floatValue(), ((Float) longTimes.get(from)).floatValue());
                upperSegment.lineTo(crossX, diagramHeight);
                upperSegment.lineTo(((Float) xValues.get(from + 1)).floatValue(), diagramHeight);
                upperSegment.lineTo(((Float) xValues.get(from + 1)).floatValue(), ((Float) latTimes.get(from + 1)).floatValue());
                upperSegment.close();
                lowerSegment.moveTo(crossX, 0.0F);
                lowerSegment.lineTo(((Float) xValues.get(from + 1)).floatValue(), ((Float) longTimes.get(from + 1)).floatValue());
                lowerSegment.lineTo(((Float) xValues.get(from + 1)).floatValue(), 0.0F);
                lowerSegment.close();
            } else if (((Float) longTimes.get(from + 1)).floatValue() - ((Float) longTimes.get(from)).floatValue() > diagramHeight / 2.0F) {
                float crossX = interpolate(0.0F, ((Float) xValues.get(from)).floatValue(), ((Float) longTimes.get(from)).floatValue(), ((Float) xValues.get(from + 1)).floatValue(), ((Float) longTimes.get(from + 1)).floatValue() - diagramHeight);
                upperSegment.moveTo(((Float) xValues.get(from)).floatValue(), diagramHeight);
                upperSegment.lineTo(crossX, diagramHeight);
                upperSegment.lineTo(((Float) xValues.get(from + 1)).floatValue(), ((Float) longTimes.get(from + 1)).floatValue());
                upperSegment.lineTo(((Float) xValues.get(from + 1)).floatValue(), ((Float) latTimes.get(from + 1)).floatValue());
                upperSegment.lineTo(((Float) xValues.get(from)).floatValue(), ((Float) latTimes.get(from)).floatValue());
                upperSegment.close();
                lowerSegment.moveTo(((Float) xValues.get(from)).floatValue(), 0.0F);
                lowerSegment.lineTo(((Float) xValues.get(from)).floatValue(), ((Float) longTimes.get(from)).floatValue());
                lowerSegment.lineTo(crossX, 0.0F);
                lowerSegment.close();
            }

            // Both paths are drawn for every wrapped step, even when one is empty after its reset.
            canvas.drawPath(upperSegment, bandPaint);
            canvas.drawPath(lowerSegment, bandPaint);
        }

    }

    /**
     * Draws a polyline over the shorter of the two lists. A step is skipped if either end is NaN
     * or infinite, or if it jumps by half the height or more, so undefined and wrapped stretches
     * leave gaps. A null list draws nothing.
     */
    public final void drawCurveLines(Canvas canvas, List xValues, ArrayList yData, Paint curvePaint) {
        if (xValues != null && yData != null) {
            int length = Math.min(xValues.size(), yData.size());

            for (int i = 0; i < length - 1; i++) {
                float y0 = ((Float) yData.get(i)).floatValue();
                float y1 = ((Float) yData.get(i + 1)).floatValue();
                if (!Float.isNaN(y0)
                        && !Float.isNaN(y1)
                        && !Float.isInfinite(y0)
                        && !Float.isInfinite(y1)) {
                    // Example with height 400: a step from 390 to 5 jumps by 385, which is over
                    // 200, so it is left out rather than drawn across the diagram.
                    if (Math.abs(y0 - y1) < diagramHeight / 2.0F) {
                        canvas.drawLine(((Float) xValues.get(i)).floatValue(), y0, ((Float) xValues.get(i + 1)).floatValue(), y1, curvePaint);
                    }
                }
            }
        }
    }

    /**
     * Uses the same wrap skip as drawCurveLines but has no null or NaN checks. curveData needs at
     * least as many entries as xValues.
     */
    public final void drawSegmentLines(Canvas canvas, List xValues, List curveData, Paint linePaint) {
        for (int from = 0; from < xValues.size() - 1; from++) {
            float start = ((Float) curveData.get(from)).floatValue();
            float end = ((Float) curveData.get(from + 1)).floatValue();
            if (Math.abs(start - end) < diagramHeight / 2.0F) {
                canvas.drawLine(((Float) xValues.get(from)).floatValue(), start, ((Float) xValues.get(from + 1)).floatValue(), end, linePaint);
            }
        }
    }

    /**
     * Paints in layers, so later items cover earlier ones where they overlap. The order is
     * background, four bands, two line lists, the two extra curves, hour grid and labels, month
     * lines and labels, the sun marker and, when touched, the cursor with its labels.
     * twilightData, twilightCalculator and datePosition must be set.
     */
    public final void drawDiagram(Canvas canvas) {
        DatePosition canvasPosition;
        Context context = this.context;
        canvas.drawRect(0.0F, 0.0F, this.diagramWidth, this.diagramHeight, this.backgroundPaint);
        drawBandPaths(canvas, this.twilightData.longitudes, this.twilightData.azimuths, this.twilightData.distances, this.dayTwilightPaint);
        drawBandPaths(canvas, this.twilightData.longitudes, this.twilightData.twilightAngles, this.twilightData.moonAngles, this.astroTwilightPaint);
        drawBandPaths(canvas, this.twilightData.longitudes, this.twilightData.setTimes, this.twilightData.moonPhases, this.nauticalPaint);
        drawBandPaths(canvas, this.twilightData.longitudes, this.twilightData.riseTimes, this.twilightData.moonTimes, this.astroNightPaint);
        drawSegmentLines(canvas, this.twilightData.longitudes, this.twilightData.altitudes, this.civilTwilightPaint);
        drawSegmentLines(canvas, this.twilightData.longitudes, this.twilightData.rightAscensions, this.civilTwilightPaint);
        drawCurveLines(canvas, this.twilightData.longitudes, this.scaledTopCurve, this.riseSetPaint);
        drawCurveLines(canvas, this.twilightData.longitudes, this.scaledBottomCurve, this.riseSetPaint);
        Paint gridPaint;
        // Hour lines come from the calculator's marker point for each hour of 1 January of the
        // current year; only the y of that point is used.
        DatePosition draftPosition = this.datePosition.copy();
        draftPosition.setDateTime(this.datePosition.get(DateTimeFieldType.year()), 1, 1, 0, 0, 0);

        for (int hour = 0; hour < 24; hour++) {
            draftPosition.set(DateTimeFieldType.hourOfDay(), hour);
            PointF pointF = this.twilightCalculator.getMarkerPoint(draftPosition, this.diagramWidth, this.diagramHeight);
            // Every sixth hour gets hourGridPaint (alpha 100); the others get hourLabelPaint
            // (alpha 50), which also has its own text size.
            if (hour % 6 == 0) {
                gridPaint = this.hourGridPaint;
            } else {
                gridPaint = this.hourLabelPaint;
            }

            canvas.drawLine(0.0F, pointF.y, this.diagramWidth, pointF.y, gridPaint);
            float textSize = gridPaint.getTextSize();
            // Labels sit at 6, 18 and the middle line, which is 12, or 0 when centerOnMidnight is
            // set. They are drawn rotated by -90 degrees through DrawingTools.
            if (hour == 6 || hour == (centerOnMidnight ? 0 : 12) || hour == 18) {
                String hourText = Html.fromHtml(NiceLayout.formatHour(Ephemeris.normalizeHours(hour), draftPosition.is24Hour())).toString();
                DrawingTools.drawRotatedText(canvas, hourText, textSize, pointF.y, -90.0F, gridPaint);
            }
        }

        Paint monthPaint;
        monthPaint = this.monthLabelPaint;

        try {
            // canvasPosition on the 1st of each month gives the x of the vertical month line.
            // draftPosition on the 15th gives the label's x, so each label sits mid-month.
            canvasPosition = this.datePosition.copy();
            draftPosition = this.datePosition.copy();
            canvasPosition.setDateTime(this.datePosition.get(DateTimeFieldType.year()), 1, 1, 0, 0, 0);
            draftPosition.setDateTime(this.datePosition.get(DateTimeFieldType.year()), 1, 15, 0, 0, 0);
            // The label baseline is one text height below the top edge, so the month names are
            // drawn inside the diagram.
            float yPos = monthPaint.getTextSize();

            for (int month = 1; month <= 12; month++) {
                canvasPosition.set(DateTimeFieldType.monthOfYear(), month);
                PointF pointF = this.twilightCalculator.getMarkerPoint(canvasPosition, this.diagramWidth, this.diagramHeight);
                canvas.drawLine(pointF.x, 0.0F, pointF.x, this.diagramHeight, monthPaint);
                draftPosition.set(DateTimeFieldType.monthOfYear(), month);
                pointF = this.twilightCalculator.getMarkerPoint(draftPosition, this.diagramWidth, this.diagramHeight);
                canvas.drawText(MyDateFormats.formatMonth(context, month), pointF.x, yPos, monthPaint);
            }
        } catch (Exception ignored) {
        }

        // Sun marker at the current date and time, with a radius of 2 dp.
        PointF sunPoint = this.twilightCalculator.getMarkerPoint(this.datePosition, this.diagramWidth, this.diagramHeight);
        canvas.drawCircle(sunPoint.x, sunPoint.y, 2.0F * this.density, this.sunMarkerPaint);
        if (this.enableTouch && this.touchActive) {
            float xPos = this.touchX;
            float yPosition = this.touchY;
            float maxY = this.diagramWidth;
            float maxHeight = this.diagramHeight;
            // The crosshair lines stop 5 px short of the touch point on every side, leaving a gap
            // around the 5 px circle.
            canvas.drawLine(0.0F, this.touchY, xPos - 5.0F, yPosition, this.cursorLinePaint);
            canvas.drawLine(this.touchX + 5.0F, this.touchY, maxY, yPosition, this.cursorLinePaint);
            canvas.drawLine(this.touchX, 0.0F, this.touchX, this.touchY - 5.0F, this.cursorLinePaint);
            canvas.drawLine(this.touchX, maxHeight, this.touchX, this.touchY + 5.0F, this.cursorLinePaint);
            canvas.drawCircle(this.touchX, this.touchY, 5.0F, this.cursorLinePaint);
            // The touched point is turned into a date and time, and every label below is computed
            // for that instant.
            DatePosition pos = this.positionAtPoint(this.datePosition, this.touchX, this.touchY, this.diagramWidth, this.diagramHeight, this.startJulianDate, this.twilightData.count);
            String timeLabel = this.dateFormats.dateFormats.formatTime(pos.getDateTime());
            String dateLabel = DateFormats.formatDate(pos.getDateTime());
            float halfWidth = this.diagramWidth / 2.0F;
            float x;
            // In the left half, labels go right of the cursor; in the right half, left of it. x is
            // the signed 10 px offset, and the paints' alignment is set to match that side.
            if (this.touchX < halfWidth) {
                this.cursorTimePaint.setTextAlign(Align.LEFT);
                this.cursorEventTextPaint.setTextAlign(Align.LEFT);
                x = 10.0F;
            } else {
                this.cursorTimePaint.setTextAlign(Align.RIGHT);
                this.cursorEventTextPaint.setTextAlign(Align.RIGHT);
                x = -10.0F;
            }

            // The time label is drawn at x = 10, 10 px above the touch point. The date label runs
            // along the bottom edge, 10 px up, beside the vertical cursor line.
            canvas.drawText(timeLabel, Math.abs(x), this.touchY + -10.0F, this.cursorTextPaint);
            canvas.drawText(dateLabel, this.touchX + x, this.diagramHeight - Math.abs(-10.0F), this.cursorTimePaint);
            SunObject sunObject = this.sunObject;
            RiseSetEvent rise = sunObject.calculateRise(pos);
            RiseSetEvent culm = sunObject.calculateCulmination(pos);
            RiseSetEvent transit = sunObject.calculateTransit(pos);
            RiseSetEvent set = sunObject.calculateSet(pos);
            // The set-side and rise-side events for a solar altitude of -18 degrees after pos feed
            // the TwilightEnds and TwilightBegins labels below.
            RiseSetEvent end = sunObject.computeSetAfterForAltitude(pos, Math.toRadians(-18.0D));
            RiseSetEvent start = sunObject.computeRiseAfterForAltitude(pos, Math.toRadians(-18.0D));
            String label = context.getString(R.string.Rise) + ": " + NiceLayout.formatRiseSetAzimuth(context, rise, pos.is24Hour());
            // Each label is drawn at the y of the list passed with it, taken at the cursor's
            // column; events and lists are paired here as written.
            this.drawEventLabel(canvas, label, rise, this.twilightData.azimuths, x, this.cursorEventTextPaint, this.cursorLinePaint);
            label = context.getString(R.string.Transit) + ": " + NiceLayout.formatTransitAltitude(culm, pos.is24Hour());
            this.drawEventLabel(canvas, label, culm, this.twilightData.altitudes, x, this.cursorEventTextPaint, this.cursorLinePaint);
            label = context.getString(R.string.AntiTransit) + ": " + NiceLayout.formatTransitAltitude(transit, pos.is24Hour());
            this.drawEventLabel(canvas, label, transit, this.twilightData.rightAscensions, x, this.cursorEventTextPaint, this.cursorLinePaint);
            label = context.getString(R.string.Set) + ": " + NiceLayout.formatRiseSetAzimuth(context, set, pos.is24Hour());
            this.drawEventLabel(canvas, label, set, this.twilightData.distances, x, this.cursorEventTextPaint, this.cursorLinePaint);
            StringBuilder timeText = new StringBuilder();
            GraphicsHelpers.appendResourceAndString(context, R.string.TwilightEnds, timeText, ": ");
            timeText.append((CharSequence) Html.fromHtml(NiceLayout.formatTime(end.time, pos.is24Hour())).toString());
            this.drawEventLabel(canvas, timeText.toString(), end, this.twilightData.moonTimes, x, this.cursorEventTextPaint, this.cursorLinePaint);
            timeText = new StringBuilder();
            GraphicsHelpers.appendResourceAndString(context, R.string.TwilightBegins, timeText, ": ");
            timeText.append((CharSequence) Html.fromHtml(NiceLayout.formatTime(start.time, pos.is24Hour())).toString());
            this.drawEventLabel(canvas, timeText.toString(), start, this.twilightData.riseTimes, x, this.cursorEventTextPaint, this.cursorLinePaint);
        }

    }

    /**
     * An invalid event draws nothing. The text uses linePaint and is moved down by half its text
     * size so it centres on the curve; the 3 px dot uses eventPaint.
     */
    public final void drawEventLabel(Canvas canvas, String text, RiseSetEvent event, List times, float textXposition, Paint linePaint, Paint eventPaint) {
        if (event.isValid()) {
            // Example: touchX 300 on a 600 px wide diagram with count 366 gives floor(0.5 * 366) =
            // 183.
            int index = (int) Math.floor(this.touchX / this.diagramWidth * (float) this.twilightData.count);
            // The cursor can be dragged beyond the diagram's edges.
            index = Math.max(0, Math.min(index, times.size() - 1));
            float textYPosition = ((Float) times.get(index)).floatValue();
            canvas.drawText(text, this.touchX + textXposition, linePaint.getTextSize() / 2.0F + textYPosition, linePaint);
            canvas.drawCircle(this.touchX, textYPosition, 3.0F, eventPaint);
        }
    }

    // Converts a point of the diagram into the date (x) and local time of day (y) it stands for.
    public final DatePosition positionAtPoint(DatePosition basePosition, float relativeX, float relativeY, float diagramWidth, float diagramHeight, double startJulianDate, int totalDays) {
        // x picks a whole day index and y adds the fraction of a day. Example: width 730,
        // totalDays 365 and x 100 give floor(50.0) = 50; y 200 of height 400 adds 0.5, so the day
        // is startJulianDate + 50.5.
        double julianDay = Math.floor(relativeX / diagramWidth * totalDays) + startJulianDate + relativeY / diagramHeight;
        DatePosition pointPosition = JulianDate.withJulianDate(basePosition, julianDay);
        // Zone offset at that instant, in days, at 8.64E7 ms per day; for example one hour is
        // 3600000 / 86400000 ≈ 0.0417.
        double dayOffset = ((double) pointPosition.getDateTime().getZone().getOffset(pointPosition.getTimeInMillis()) / 8.64E7D);
        // Adding julianDayOffset and removing dayOffset cancel out when the offset on 1 January
        // equals the one at the point; across a change of offset, such as daylight saving time,
        // the result shifts by the difference. centerOnMidnight then adds half a day.
        double newJulianDay = this.julianDayOffset - dayOffset + julianDay;
        return JulianDate.withJulianDate(basePosition, this.centerOnMidnight ? newJulianDay + 0.5D : newJulianDay);
    }

    public TwilightDiagramData getDiagramDataCopy() {
        // Each call returns a new copy() result, so callers never get the field itself; it returns
        // null before the first result.
        return this.twilightDataCopy != null ? this.twilightDataCopy.copy() : null;
    }

    public final void notifyDataReady() {
        // Does nothing until both a listener and a result exist. The listener receives copy() of
        // the stored data, not the field itself.
        if ((this.diagramDataListener != null) && this.twilightDataCopy != null) {
            this.diagramDataListener.onDataReady(this.twilightDataCopy.copy());
        }
    }

    /**
     * Rebuilds every paint with text sizes scaled by the display density, and runs from
     * onSizeChanged and setH, so every resize recreates the paints. Several paints are made by
     * CommonHelpers from an earlier paint and then get their colour, style and width overwritten,
     * so the order of these blocks matters.
     */
    public final void initPaints() {
        this.density = this.context.getResources().getDisplayMetrics().density;
        this.backgroundPaint = new Paint();
        this.backgroundPaint.setColor(Color.argb(255, 200, 200, 200));
        this.backgroundPaint.setStyle(Style.FILL);
        this.backgroundPaint.setStrokeWidth(2.0F);
        this.backgroundPaint.setAntiAlias(true);
        this.backgroundPaint.setTextAlign(Align.CENTER);
        // backgroundPaint is replaced by the helper's result here and then set up again as the
        // fill for the diagram background.
        this.backgroundPaint = CommonHelpers.setTextSizeAndCreatePaint(this.density, 16.0F, this.backgroundPaint);
        this.backgroundPaint.setColor(Color.argb(255, 150, 150, 255));
        this.backgroundPaint.setStyle(Style.FILL);
        this.backgroundPaint.setStrokeWidth(1.0F);
        this.backgroundPaint.setAntiAlias(true);
        this.backgroundPaint.setTextAlign(Align.CENTER);
        this.dayTwilightPaint = CommonHelpers.setTextSizeAndCreatePaint(this.density, 15.0F, this.backgroundPaint);
        this.dayTwilightPaint.setColor(Color.argb(255, 50, 100, 220));
        this.dayTwilightPaint.setStyle(Style.FILL);
        this.dayTwilightPaint.setStrokeWidth(1.0F);
        this.civilTwilightPaint = CommonHelpers.setAntiAliasAndCreatePaint(this.dayTwilightPaint, false);
        this.civilTwilightPaint.setColor(Color.argb(200, 255, 255, 0));
        this.civilTwilightPaint.setStyle(Style.FILL);
        this.civilTwilightPaint.setStrokeWidth(1.0F);
        Paint highlightPaint = CommonHelpers.setAntiAliasAndCreatePaint(this.civilTwilightPaint, true);
        highlightPaint.setColor(Color.argb(255, 50, 100, 220));
        highlightPaint.setStyle(Style.FILL);
        highlightPaint.setStrokeWidth(1.0F);
        highlightPaint.setAntiAlias(false);
        this.astroTwilightPaint = new Paint();
        this.astroTwilightPaint.setColor(Color.argb(255, 0, 50, 220));
        this.astroTwilightPaint.setStyle(Style.FILL);
        this.astroTwilightPaint.setStrokeWidth(1.0F);
        this.nauticalPaint = CommonHelpers.setAntiAliasAndCreatePaint(this.astroTwilightPaint, false);
        this.nauticalPaint.setColor(Color.argb(255, 0, 0, 140));
        this.nauticalPaint.setStyle(Style.FILL);
        this.nauticalPaint.setStrokeWidth(1.0F);
        this.astroNightPaint = CommonHelpers.setAntiAliasAndCreatePaint(this.nauticalPaint, false);
        this.astroNightPaint.setColor(Color.argb(255, 0, 0, 50));
        this.astroNightPaint.setStyle(Style.FILL);
        this.astroNightPaint.setStrokeWidth(1.0F);
        this.sunMarkerPaint = CommonHelpers.setAntiAliasAndCreatePaint(this.astroNightPaint, false);
        this.sunMarkerPaint.setColor(Color.argb(200, 255, 0, 0));
        this.sunMarkerPaint.setStyle(Style.FILL);
        this.sunMarkerPaint.setStrokeWidth(1.0F);
        this.sunMarkerPaint.setAntiAlias(true);
        this.sunMarkerPaint.setTextAlign(Align.CENTER);
        this.monthLabelPaint = new Paint();
        this.monthLabelPaint.setColor(Color.argb(100, 255, 255, 255));
        this.monthLabelPaint.setStyle(Style.FILL);
        this.monthLabelPaint.setStrokeWidth(2.0F);
        this.monthLabelPaint.setAntiAlias(true);
        this.monthLabelPaint.setTextAlign(Align.CENTER);
        this.monthLabelPaint.setTextSize(13.0F * this.density);
        this.monthLabelPaint.getTextSize();
        this.hourGridPaint = new Paint();
        this.hourGridPaint.setColor(Color.argb(100, 255, 255, 255));
        this.hourGridPaint.setStyle(Style.FILL);
        this.hourGridPaint.setStrokeWidth(1.0F);
        this.hourGridPaint.setAntiAlias(true);
        this.hourGridPaint.setTextAlign(Align.CENTER);
        Paint temp = this.hourGridPaint;
        this.hourLabelPaint = CommonHelpers.setTextSizeAndCreatePaint(this.density, 11.0F, temp);
        this.hourLabelPaint.setColor(Color.argb(50, 255, 255, 255));
        this.hourLabelPaint.setStyle(Style.FILL);
        this.hourLabelPaint.setStrokeWidth(1.0F);
        this.hourLabelPaint.setAntiAlias(true);
        // The cursor lines and all cursor text share this one colour.
        int cursorColor = Color.argb(200, 150, 255, 0);
        this.cursorLinePaint = new Paint();
        this.cursorLinePaint.setColor(cursorColor);
        this.cursorLinePaint.setStyle(Style.STROKE);
        this.cursorLinePaint.setStrokeWidth(2.0F);
        this.cursorTextPaint = CommonHelpers.setAntiAliasAndCreatePaint(this.cursorLinePaint, true);
        this.cursorTextPaint.setColor(cursorColor);
        this.cursorTextPaint.setStyle(Style.FILL);
        this.cursorTextPaint.setStrokeWidth(1.0F);
        this.cursorTextPaint.setAntiAlias(true);
        this.cursorTextPaint.setTextSize(13.0F * this.density);
        this.cursorTextPaint.setTextAlign(Align.LEFT);
        this.cursorTimePaint = new Paint();
        this.cursorTimePaint.setColor(cursorColor);
        this.cursorTimePaint.setStyle(Style.FILL);
        this.cursorTimePaint.setStrokeWidth(1.0F);
        this.cursorTimePaint.setAntiAlias(true);
        this.cursorTimePaint.setTextSize(13.0F * this.density);
        this.cursorTimePaint.setTextAlign(Align.LEFT);
        this.cursorEventTextPaint = new Paint();
        this.cursorEventTextPaint.setColor(cursorColor);
        this.cursorEventTextPaint.setStyle(Style.FILL);
        this.cursorEventTextPaint.setStrokeWidth(1.0F);
        this.cursorEventTextPaint.setAntiAlias(true);
        this.cursorEventTextPaint.setTextSize(9.0F * this.density);
        this.cursorEventTextPaint.setTextAlign(Align.LEFT);
        this.riseSetPaint = new Paint();
        this.riseSetPaint.setColor(Color.argb(208, 150, 75, 0));
        this.riseSetPaint.setStyle(Style.STROKE);
        this.riseSetPaint.setStrokeWidth(2.5F);
        this.riseSetHighlightPaint = CommonHelpers.setAntiAliasAndCreatePaint(this.riseSetPaint, true);
        this.riseSetHighlightPaint.setColor(Color.argb(255, 255, 255, 255));
        this.riseSetHighlightPaint.setStyle(Style.FILL);
        this.riseSetHighlightPaint.setStrokeWidth(2.0F);
        this.riseSetHighlightPaint = CommonHelpers.setAntiAliasAndCreatePaint(this.riseSetHighlightPaint, true);
        this.riseSetHighlightPaint.setColor(Color.argb(255, 255, 255, 255));
        this.riseSetHighlightPaint.setStyle(Style.FILL);
        this.riseSetHighlightPaint.setStrokeWidth(2.0F);
        this.riseSetTextPaint = CommonHelpers.setAntiAliasAndCreatePaint(this.riseSetHighlightPaint, true);
        this.riseSetTextPaint.setColor(Color.argb(255, 255, 255, 255));
        this.riseSetTextPaint.setStyle(Style.FILL);
        this.riseSetTextPaint.setStrokeWidth(2.0F);
        this.riseSetTextPaint.setAntiAlias(true);
        this.riseSetTextPaint.setTextSize(9.0F * this.density);
        this.riseSetTextPaint.setTextAlign(Align.LEFT);
        this.riseSetPointPaint = new Paint();
        this.riseSetPointPaint.setColor(Color.argb(255, 255, 255, 255));
        this.riseSetPointPaint.setStyle(Style.STROKE);
        this.riseSetPointPaint.setStrokeWidth(1.0F);
        this.riseSetMarkPaint = CommonHelpers.setAntiAliasAndCreatePaint(this.riseSetPointPaint, true);
        this.riseSetMarkPaint.setColor(Color.argb(100, 255, 255, 255));
        this.riseSetMarkPaint.setStyle(Style.FILL);
        this.riseSetMarkPaint.setStrokeWidth(1.0F);
        this.riseSetMarkPaint.setAntiAlias(true);
    }

    /**
     * Skips recomputing when the new position is in the same year at the same location and no
     * forced update is pending, since that year's data is already on hand; only the marker moves.
     * Otherwise it resets the year origin and starts both calculators.
     */
    @Override
    public final void onDatePositionChanged(DatePosition datePosition, JDPosition jdPosition, boolean force) {
        if (this.datePosition != null
                && datePosition.isSameYearLocation(this.datePosition)
                && datePosition.getGeoLocation().equals(this.datePosition.getGeoLocation())
                && !forceUpdate) {
            this.datePosition = datePosition.copy();
            this.invalidate();
        } else {
            if (this.twilightCalculator == null) {
                // Created on demand from "twilight.dat" when setTwilightDiagramCalculator has not
                // supplied a calculator.
                this.twilightCalculator = new TwilightDiagramCalculator(this.context, "twilight.dat");
            }

            this.datePosition = datePosition.copy();
            this.dateFormats = MyDateFormats.getInstance(this.context);
            // temp becomes 00:00 on 1 January of the new year, the x origin for positionAtPoint.
            DatePosition temp = datePosition.copy();
            temp.set(DateTimeFieldType.dayOfMonth(), 1);
            temp.set(DateTimeFieldType.monthOfYear(), 1);
            temp.setTime(0, 0, 0, 0);
            // Example: a zone two hours ahead at that moment gives 7200000 / 86400000 ≈ 0.0833
            // days.
            this.julianDayOffset = (double) temp.getDateTime().getZone().getOffset(temp.getTimeInMillis()) / 8.64E7D;
            this.startJulianDate = JulianDate.toJulianDate(temp);
            // forceUpdate is used up here, so each setForceUpdate(true) forces only one recompute.
            boolean force1 = this.forceUpdate;
            this.forceUpdate = false;
            if (this.twilightCalculator != null) {
                this.twilightCalculator.forceRefresh = force1;
                // The inline path blocks the calling thread and fills both twilight fields,
                // notifies the listener and redraws, in the same order as the task's
                // onPostExecute.
                if (!this.threaded) {
                    this.twilightCalculator.update(this.getContext(), datePosition, this.progressBar);
                    this.twilightData = this.twilightCalculator.data.scaled(this.diagramWidth, this.diagramHeight);
                    this.twilightDataCopy = this.twilightCalculator.data.copy();
                    this.notifyDataReady();
                    this.invalidate();
                } else {
                    // The running task is cancelled before the new one is stored. Its late
                    // callbacks compare against this field, so they leave the new task alone.
                    if (this.updateContentTask != null) {
                        this.updateContentTask.cancel(true);
                    }

                    this.updateContentTask = new UpdateContentTask(this);
                    this.updateContentTask.execute();
                }
            }

            // The object overlay is computed only after setRiseSetDiagramCalculator has been
            // called.
            if (this.riseSetCalculator != null) {
                if (!this.threaded) {
                    this.riseSetCalculator.updateDiagram(datePosition, this.progressBar);
                    this.riseSetData = this.riseSetCalculator.diagramData.sliceRange(this.diagramWidth, this.diagramHeight);
                    RiseSetDiagramData riseSetTemp = this.riseSetCalculator.diagramData;
                    riseSetTemp = new RiseSetDiagramData(riseSetTemp.objectKey, riseSetTemp.datePosition, riseSetTemp.fractions, riseSetTemp.riseTimes, riseSetTemp.transitTimes, riseSetTemp.setTimes, riseSetTemp.dayCount, riseSetTemp.complete);
                    this.riseSetDataCopy = riseSetTemp;
                    this.invalidate();
                    // The early return only skips the threaded branch below; no other work follows
                    // in this method.
                    return;
                }

                if (this.updateCelestialObjectTask != null) {
                    this.updateCelestialObjectTask.cancel(true);
                }

                this.updateCelestialObjectTask = new UpdateContentTaskCelestialObject(this);
                this.updateCelestialObjectTask.execute();
            }


        }
    }

    @Override
    public final void onDetachedFromWindow() {
        // Both tasks are cancelled and their fields cleared, so onCancelled runs instead of
        // onPostExecute and no result is stored after the view leaves the window. cancel(true)
        // also asks a running doInBackground to be interrupted.
        if (this.updateContentTask != null) {
            this.updateContentTask.cancel(true);
            this.updateContentTask = null;
        }

        if (this.updateCelestialObjectTask != null) {
            this.updateCelestialObjectTask.cancel(true);
            this.updateCelestialObjectTask = null;
        }

        this.progressBar.setVisibility(View.GONE);
        super.onDetachedFromWindow();
    }

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Nothing is drawn until twilightData exists.
        if (this.twilightData != null) {
            this.drawDiagram(canvas);
            PointF markerPoint = this.twilightCalculator.getMarkerPoint(this.datePosition, this.diagramWidth, this.diagramHeight);
            canvas.drawCircle(markerPoint.x, markerPoint.y, 2.0F * this.density, this.sunMarkerPaint);
            // riseSetData is filled only after setRiseSetDiagramCalculator, which also sets
            // celestialObject, so the touch labels below have an object to compute with.
            if (this.riseSetData != null) {
                this.drawSegmentLines(canvas, this.riseSetData.fractions, this.riseSetData.riseTimes, this.riseSetHighlightPaint);
                this.drawSegmentLines(canvas, this.riseSetData.fractions, this.riseSetData.transitTimes, this.riseSetHighlightPaint);
                this.drawSegmentLines(canvas, this.riseSetData.fractions, this.riseSetData.setTimes, this.riseSetHighlightPaint);
                // The band between setTimes and riseTimes is filled with the semi-transparent mark
                // paint, on top of the three lines.
                this.drawBandPaths(canvas, this.riseSetData.fractions, this.riseSetData.setTimes, this.riseSetData.riseTimes, this.riseSetMarkPaint);
                if (this.enableTouch && this.touchActive && this.riseSetData != null) {
                    DatePosition eventPosition = this.positionAtPoint(this.datePosition, this.touchX, this.touchY, this.diagramWidth, this.diagramHeight, this.startJulianDate, this.twilightData.count);
                    float x = this.touchX;
                    float xMid = this.diagramWidth / 2.0F;
                    // Same side rule as the sun labels: labels go 10 px right of the cursor in the
                    // left half and 10 px left in the right half.
                    x = x < xMid ? 10.0F : -10.0F;
                    if (this.touchX < xMid) {
                        this.riseSetTextPaint.setTextAlign(Align.LEFT);
                    } else {
                        this.riseSetTextPaint.setTextAlign(Align.RIGHT);
                    }

                    RiseSetEvent rise = this.celestialObject.calculateRise(eventPosition);
                    RiseSetEvent transit = this.celestialObject.calculateCulmination(eventPosition);
                    RiseSetEvent set = this.celestialObject.calculateSet(eventPosition);

                    String eventLabel = this.context.getString(R.string.Rise) + ": " + NiceLayout.formatRiseSetAzimuth(this.context, rise, eventPosition.is24Hour());
                    this.drawEventLabel(canvas, eventLabel, rise, this.riseSetData.riseTimes, x, this.riseSetTextPaint, this.riseSetPointPaint);
                    eventLabel = this.context.getString(R.string.Transit) + ": " + NiceLayout.formatTransitAltitude(transit, eventPosition.is24Hour());
                    this.drawEventLabel(canvas, eventLabel, transit, this.riseSetData.transitTimes, x, this.riseSetTextPaint, this.riseSetPointPaint);
                    eventLabel = this.context.getString(R.string.Set) + ": " + NiceLayout.formatRiseSetAzimuth(this.context, set, eventPosition.is24Hour());
                    this.drawEventLabel(canvas, eventLabel, set, this.riseSetData.setTimes, x, this.riseSetTextPaint, this.riseSetPointPaint);
                }
            }
        }

    }

    @Override
    public final void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Each drawn list is re-derived for the new size from its size-independent source, so a
        // resize needs no recompute.
        this.diagramWidth = (float) w;
        this.diagramHeight = (float) h;
        if (this.twilightDataCopy != null) {
            this.twilightData = this.twilightDataCopy.scaled((float) w, (float) h);
        }

        if (this.riseSetDataCopy != null) {
            this.riseSetData = this.riseSetDataCopy.sliceRange((float) w, (float) h);
        }

        if (this.topCurveData != null) {
            this.scaledTopCurve = ListTools.scaleAll(this.diagramHeight, this.topCurveData);
        } else {
            this.scaledTopCurve = null;
        }

        if (this.bottomCurveData != null) {
            this.scaledBottomCurve = ListTools.scaleAll(this.diagramHeight, this.bottomCurveData);
        } else {
            this.scaledBottomCurve = null;
        }

        this.initPaints();
        // requestLayout is posted so it runs after this size pass rather than from inside it.
        this.post(new Runnable() {
            public void run() {
                requestLayout();
            }
        });
    }

    @Override
    public final boolean onTouchEvent(MotionEvent ev) {
        // With touch disabled the default handling applies; otherwise every event is consumed.
        if (!this.enableTouch) {
            return super.onTouchEvent(ev);
        } else {
            ev.getPointerCount();
            int action = ev.getAction();
            // & 255 keeps the action code and drops the pointer-index bits, so a second finger
            // going down is not seen as ACTION_DOWN.
            switch (action & 255) {
                case MotionEvent.ACTION_DOWN:
                    // DOWN only records the point without a redraw; the cursor shows at the next
                    // invalidate, such as the one MOVE triggers.
                    this.touchActive = true;
                    this.touchX = ev.getX();
                    this.touchY = ev.getY();
                    return true;
                case MotionEvent.ACTION_MOVE:
                    this.touchX = ev.getX();
                    this.touchY = ev.getY();
                    this.invalidate();
                    return true;
                // Up, cancel and any other action leave touchActive and the last point unchanged.
                default:
                    return true;
            }
        }
    }

    /**
     * When the calculator holds cached data, the shift is applied without a new calculation:
     * withShifted derives the data and forceRefresh is cleared. The view's fields and the listener
     * are then refreshed from whatever data the calculator holds.
     */
    public void setCenterOnMidnight(boolean centerOnMidnight) {
        this.centerOnMidnight = centerOnMidnight;
        if (this.twilightCalculator != null) {
            this.twilightCalculator.halfDayShift = centerOnMidnight;
            if (this.twilightCalculator.cachedData != null) {
                this.twilightCalculator.data = this.twilightCalculator.cachedData.withShifted(centerOnMidnight);
                this.twilightCalculator.forceRefresh = false;
            }

            if (this.twilightCalculator.data != null) {
                this.twilightDataCopy = this.twilightCalculator.data.copy();
                this.twilightData = this.twilightCalculator.data.scaled(this.diagramWidth, this.diagramHeight);
                this.notifyDataReady();
            }
        }

        this.invalidate();
    }

    public void setEnableTouch(boolean enableTouch) {
        this.enableTouch = enableTouch;
    }

    public void setForceUpdate(boolean forceUpdate) {
        this.forceUpdate = forceUpdate;
    }

    public void setH(float h) {
        this.diagramHeight = h;
        // Fixes a 7:5 width-to-height ratio; for example, h 500 gives a width of 700. The layout
        // params are replaced with these sizes and the paints are rebuilt.
        this.diagramWidth = 7.0F * h / 5.0F;
        this.setLayoutParams(new LayoutParams((int) this.diagramWidth, (int) this.diagramHeight));
        this.initPaints();
    }

    public void setOnDiagramDataReadyListener(OnDiagramDataReadyListener listener) {
        this.diagramDataListener = listener;
        // A newly registered listener gets the current data at once if any exists.
        this.notifyDataReady();
    }

    public void setRiseSetDiagramCalculator(RiseSetDiagramCalculator riseSetDiagramCalculator) {
        this.riseSetCalculator = riseSetDiagramCalculator;
        // The overlay's touch labels use this calculator's celestialObject.
        this.celestialObject = riseSetDiagramCalculator.celestialObject;
    }

    public void setThreaded(boolean threaded) {
        // Takes effect at the next recompute in onDatePositionChanged.
        this.threaded = threaded;
    }

    public void setTwilightDiagramCalculator(TwilightDiagramCalculator diagramCalculator) {
        this.twilightCalculator = diagramCalculator;
        // Also applies the stored centring preference "v4_preferenceTwilightCenter" (default
        // false) to the new calculator and to any data it already holds.
        this.setCenterOnMidnight(PreferenceManager.getDefaultSharedPreferences(this.context).getBoolean("v4_preferenceTwilightCenter", false));
    }
}
