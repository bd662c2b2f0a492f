/*
 * Zoom-in and zoom-out buttons that drive an ObservationStateModel. A tap zooms one step. A long
 * press sets a held flag and starts RptUpdater, which repeats the step every 50 ms until a
 * touch-up or cancel clears the flag. setModelController must be called before any press, because
 * every handler uses model.
 */
package com.sollazo.mobileobservatorypro.draw;

import android.content.Context;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.sollazo.mobileobservatory.R;
import com.sollazo.mobileobservatorypro.interfaces.ObservationStateModel;

public class MyZoomButtons extends LinearLayout {
    /**
     * Hides the buttons, then removes any pending copies of itself from hideHandler so that a
     * repeated schedule does not run again.
     */
    public final Runnable hideRunnable = () -> {
        MyZoomButtons.this.setVisibility(View.INVISIBLE);
        MyZoomButtons.this.hideHandler.removeCallbacks(MyZoomButtons.this.hideRunnable);
    };
    /**
     * It is created without a looper argument, so it posts to the looper of the thread that
     * constructs the view.
     */
    public final Handler handler = new Handler();
    public boolean zoomInHeld = false;
    public boolean zoomOutHeld = false;
    public final Handler hideHandler = new Handler();
    public ObservationStateModel model;

    public MyZoomButtons(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    private void init(Context context) {
        LayoutInflater inflater = LayoutInflater.from(context);
        inflater.inflate(R.layout.zoom_controls, this);
        ImageView zoomIn = findViewById(R.id.imageViewZoomIn);
        ImageView zoomOut = findViewById(R.id.imageViewZoomOut);
        zoomIn.setOnClickListener(view -> MyZoomButtons.this.model.zoomStep(true));
        zoomOut.setOnClickListener(view -> MyZoomButtons.this.model.zoomStep(false));
        zoomIn.setOnLongClickListener(view -> {
            zoomInHeld = true;
            handler.post((new RptUpdater()));
            return false;
        });
        // Returning false lets the image view's own touch handling continue, and that handling is
        // what detects the tap and the long press. Clearing the flag ends the repeat chain at its
        // next run.
        zoomIn.setOnTouchListener((view, event) -> {
            if (((event.getAction() == MotionEvent.ACTION_UP) ||
                    (event.getAction() == MotionEvent.ACTION_CANCEL)) &&
                    (zoomInHeld)) {
                zoomInHeld = false;
            }
            return false;
        });
        zoomOut.setOnLongClickListener(view -> {
            zoomOutHeld = true;
            handler.post((new RptUpdater()));
            return false;
        });
        zoomOut.setOnTouchListener((view, event) -> {
            if (((event.getAction() == MotionEvent.ACTION_UP) ||
                    (event.getAction() == MotionEvent.ACTION_CANCEL)) &&
                    (zoomOutHeld)) {
                zoomOutHeld = false;
            }
            return false;
        });
    }

    public void setModelController(ObservationStateModel model) {
        this.model = model;
    }

    public class RptUpdater implements Runnable {
        @Override
        public final void run() {
            // Each run posts a fresh updater 50 ms later, about 20 steps a second, but only while
            // a flag is set. If both flags were set, zoom in wins because it is checked first.
            Handler handlerRepeater = handler;
            if (zoomInHeld) {
                model.zoomStep(true);
                handlerRepeater.postDelayed(new RptUpdater(), 50);
            } else if (zoomOutHeld) {
                model.zoomStep(false);
                handlerRepeater.postDelayed(new RptUpdater(), 50);
            }
        }
    }
}
