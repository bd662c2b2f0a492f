/*
 * Wraps an Android PopupWindow shown over a GLSurfaceView. Its content is an inflated layout with
 * seven text lines, a collapsible expanded section and toolbar icons. setupView must run first: it
 * inflates the layout, binds the views into the public fields, wires the collapse toggle and
 * creates the PopupWindow, and the text and observer methods that touch those fields rely on it.
 * The QuickInformationTextInterface methods fill or hide single lines by index. The observer
 * callbacks switch toolbar icon visibility and images for live mode, lock state and projection
 * changes, and a preference listener keeps showQuickPopup in step with one shared preference.
 */
package com.sollazo.mobileobservatorypro.tools;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Point;
import android.graphics.Rect;
import android.opengl.GLSurfaceView;
import android.os.Handler;
import android.text.Spanned;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.sollazo.mobileobservatory.R;
import com.sollazo.mobileobservatorypro.DatePosition;
import com.sollazo.mobileobservatorypro.JDPosition;
import com.sollazo.mobileobservatorypro.astronomy.CelestialObject;
import com.sollazo.mobileobservatorypro.astronomy.Coordinates3D;
import com.sollazo.mobileobservatorypro.draw.TimeSliderDateChangedObserver;
import com.sollazo.mobileobservatorypro.interfaces.DatePositionLiveTimeObserver;
import com.sollazo.mobileobservatorypro.interfaces.DatePositionObserver;
import com.sollazo.mobileobservatorypro.interfaces.FullScreenObserver;
import com.sollazo.mobileobservatorypro.interfaces.LiveModeObserver;
import com.sollazo.mobileobservatorypro.interfaces.LockObjectObserver;
import com.sollazo.mobileobservatorypro.interfaces.ObjectMarkerObserver;
import com.sollazo.mobileobservatorypro.interfaces.ObjectPathObserver;
import com.sollazo.mobileobservatorypro.interfaces.ProjectionModeObserver;
import com.sollazo.mobileobservatorypro.interfaces.QuickInformationTextInterface;
import com.sollazo.skyview.SkyPathType;
import com.sollazo.skyview.Stopwatch;

import java.nio.IntBuffer;
import java.util.ArrayList;
import java.util.Objects;

import timber.log.Timber;

/**
 * Callbacks that touch view fields need setupView to have run first, since those fields stay null
 * until then.
 */
public class CelestialObjectPopupWindow implements QuickInformationTextInterface, SharedPreferences.OnSharedPreferenceChangeListener, ObjectMarkerObserver, DatePositionObserver, LockObjectObserver, ProjectionModeObserver, DatePositionLiveTimeObserver, TimeSliderDateChangedObserver, ObjectPathObserver, LiveModeObserver, FullScreenObserver {
    public interface OnMarkedObjectChangedListener {
    }

    /**
     * Starting value of collapsed, so the first press on the collapse icon calls
     * setCollapsed(true).
     */
    private static final boolean CO_DEFAULT_COLLAPSED = false;

    /**
     * Passed with ANIM_TIME and PIXEL_SPEED_THRESHOLD to the TimeCounter constructor below.
     */
    private static final long ANIM_TIME_START = 800L;

    private static final long ANIM_TIME = 100L;

    /**
     * Delay in milliseconds, as Handler.postDelayed reads it, before dismissTask runs after a
     * full-screen change.
     */
    private static final long POPUP_HIDE_TIME = 200L;

    /**
     * Starting movementThreshold of timeCounter; setupView replaces it with
     * PIXEL_SPEED_THRESHOLD_TELESCOPE, so 40 applies only before setup.
     */
    private static final float PIXEL_SPEED_THRESHOLD = 40f;

    /**
     * Protected so the solar system subclass can apply the same 50 in its own setupView.
     */
    protected static final float PIXEL_SPEED_THRESHOLD_TELESCOPE = 50f;

    public View popupView;
    public PopupWindow popupWindow;
    /**
     * Holds the view given to setupView after a cast, so setupView needs a GLSurfaceView or it
     * throws ClassCastException.
     */
    public GLSurfaceView glSurfaceView;

    private final Coordinates3D canvasSize = new Coordinates3D();

    /**
     * Follows the v4_preferenceShowQuickPopupSkyMap preference; its true default matches the
     * default used when that key is read.
     */
    public boolean showQuickPopup = true;

    /** The view the popup was last shown over, and the context it was shown with. */
    public View currentAnchorView;

    public Context context;

    /** Marks o, makes the popup focusable and shows it over anchor. */
    public final void setFocusableAndShow(CelestialObject o, CelestialObject ephemerisObject, Context ctx, View anchor) {
        this.context = ctx;
        this.currentAnchorView = anchor;
        onObjectMarked(o, ctx, false);
        // popupWindow is created by setupView; before that, this method only records ctx and
        // anchor, calls onObjectMarked and shows nothing.
        if (popupWindow != null) {
            popupWindow.setFocusable(true);
            // showAtLocation uses the anchor only for its window, so gravity TOP|START with
            // offsets 0,0 puts the popup at that window's top-left corner.
            popupWindow.showAtLocation(anchor, android.view.Gravity.TOP | android.view.Gravity.START, 0, 0);
        }
    }

    /**
     * Built with the 800, 100 and 40 constants; its movementThreshold is later overwritten by
     * setupView.
     */
    public final TimeCounter timeCounter = new TimeCounter(ANIM_TIME_START, ANIM_TIME, PIXEL_SPEED_THRESHOLD);

    /**
     * setCollapsed keeps this flag in step with the collapse icon image and the visibility of
     * expandedLayout.
     */
    public boolean collapsed = CO_DEFAULT_COLLAPSED;

    public final ArrayList<OnMarkedObjectChangedListener> listeners = new ArrayList<>();

    private final PixelBuffer pixelBuffer = new PixelBuffer(100, 100);
    private final IntBuffer intBuffer = IntBuffer.allocate(10000);

    public interface OnClickListeners {
    }

    public RelativeLayout expandedLayout;
    public ImageView collapseImage;
    public ImageView centerMapImage;
    public ImageView lockImage;
    public ImageView pathImage;
    /**
     * Filled by setupView from textViewLine1 to textViewLine7, so the line arguments of the text
     * methods run from 0 to 6.
     */
    public final TextView[] textLines = new TextView[7];

    /**
     * The no-argument constructor binds to the Looper of the constructing thread, so this object
     * must be built on a thread that has one.
     */
    public final Handler handler = new Handler();
    /**
     * Posted by onFullScreenModeChanged and cancelled by dismissPopup and before each new post.
     */
    public final Runnable dismissTask = new Runnable() {
        @Override
        public void run() {
        }
    };

    private final JDPosition jdPosCurrent = new JDPosition();
    private final Stopwatch swatch = new Stopwatch();

    private final Rect rectCanvas = new Rect();
    private final Rect rectSelected = new Rect();
    private final Point selectedCoord = new Point();

    public final void dismissPopup() {
        // Timber's tag applies to the next log call only, so it must come right before d.
        Timber.Forest forest = Timber.Forest;
        forest.tag("CelestialObjectPopupWindow");
        forest.d("dismissPopup");
        // Cancels a dismissTask still waiting from onFullScreenModeChanged.
        handler.removeCallbacks(dismissTask);
    }

    /**
     * Returns this so setup can be chained after construction; must run before any method that
     * touches the view fields.
     */
    public CelestialObjectPopupWindow setupView(View view) {
        Context context = view.getContext();
        this.glSurfaceView = (GLSurfaceView) view;
        // Raises the threshold set at construction from 40 to 50.
        this.timeCounter.movementThreshold = PIXEL_SPEED_THRESHOLD_TELESCOPE;

        // Inflated with no parent, so the PopupWindow created below becomes its only container.
        popupView = LayoutInflater.from(context).inflate(R.layout.celestial_object_popup, null, false);

        // Index n holds textViewLine(n+1); the text methods address lines by this index.
        textLines[0] = popupView.findViewById(R.id.textViewLine1);
        textLines[1] = popupView.findViewById(R.id.textViewLine2);
        textLines[2] = popupView.findViewById(R.id.textViewLine3);
        textLines[3] = popupView.findViewById(R.id.textViewLine4);
        textLines[4] = popupView.findViewById(R.id.textViewLine5);
        textLines[5] = popupView.findViewById(R.id.textViewLine6);
        textLines[6] = popupView.findViewById(R.id.textViewLine7);

        ImageView image = popupView.findViewById(R.id.imageViewObject);
        LinearLayout linearLayoutToolBar = popupView.findViewById(R.id.linearLayoutToolBar);
        expandedLayout = popupView.findViewById(R.id.relativeLayoutExpanded);
        ImageView selectImage = popupView.findViewById(R.id.imageViewSelect);
        collapseImage = popupView.findViewById(R.id.imageViewCollapse);
        ImageView unselectImage = popupView.findViewById(R.id.imageViewUnselect);
        lockImage = popupView.findViewById(R.id.imageViewLock);
        centerMapImage = popupView.findViewById(R.id.imageViewCenterMap);
        ImageView informationImage = popupView.findViewById(R.id.imageViewInformation);
        pathImage = popupView.findViewById(R.id.imageViewPathRADec);

        // The icon starts as locked until onObjectLocked reports otherwise.
        lockImage.setImageResource(com.sollazo.mobileobservatorypro.R.drawable.icon_lock_locked);

        collapseImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Flips the current state: from the default false, the first press collapses the
                // popup.
                setCollapsed(!collapsed);
            }
        });

        // Looks up the select icon again; it is the same view as selectImage.
        popupView.findViewById(R.id.imageViewSelect).setOnClickListener(new PopupClickListenerA());

        // The popup wraps popupView; setFocusableAndShow is what shows it.
        popupWindow = new PopupWindow(popupView);
        return this;
    }

    /**
     * True shows the expand icon and sets expandedLayout to GONE so it takes no space; false
     * restores the collapse icon and shows the layout.
     */
    public final void setCollapsed(boolean collapsed) {
        this.collapsed = collapsed;

        if (collapsed) {
            collapseImage.setImageResource(com.sollazo.mobileobservatorypro.R.drawable.ic_action_expand);
            this.expandedLayout.setVisibility(View.GONE);
        } else {
            collapseImage.setImageResource(com.sollazo.mobileobservatorypro.R.drawable.ic_action_collapse);
            this.expandedLayout.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Clears the selected state of the path icon; onObjectPathChanged calls it on every path
     * change.
     */
    public void deselectPath() {
        pathImage.setSelected(false);
    }

    @Override
    public final void setTextInfo(int line, String text) {
        // An empty string hides the line, otherwise the line is shown with the new text; text must
        // not be null, and a hidden line keeps its old text.
        if (text.equals("")) textLines[line].setVisibility(View.GONE);
        else {
            textLines[line].setVisibility(View.VISIBLE);
            textLines[line].setText(text);
        }
    }

    @Override
    public final void setSpannedInfo(int line, Spanned spanned) {
        // Adds spanned after the line's current text and leaves its visibility unchanged, so a
        // line hidden earlier stays hidden.
        textLines[line].append(spanned);
    }

    @Override
    public final void appendSpannedInfo(int line, Spanned spanned) {
        // Replaces the line's text, or hides the line when spanned's text is empty, e.g. an empty
        // SpannableString hides it and keeps the old text.
        if (Objects.equals(spanned.toString(), "")) {
            textLines[line].setVisibility(View.GONE);
        } else {
            textLines[line].setVisibility(View.VISIBLE);
            textLines[line].setText(spanned);
        }
    }

    @Override
    public final void clearInfo() {
        // Hides all seven lines without clearing their text; the next non-empty setTextInfo or
        // appendSpannedInfo shows a line again.
        for (TextView textLine : textLines) textLine.setVisibility(View.GONE);
    }

    @Override
    public final void onObjectMarked(CelestialObject o, Context context, boolean isTaskRunning) {
    }

    @Override
    public void onLiveModeChanged(boolean onLiveTime, boolean pathChanged) {
        // In live time only the path icon stays, while the lock and center-map icons are hidden;
        // otherwise all three are shown.
        if (onLiveTime) {
            pathImage.setVisibility(View.VISIBLE);
            lockImage.setVisibility(View.GONE);
            centerMapImage.setVisibility(View.GONE);
        } else {
            pathImage.setVisibility(View.VISIBLE);
            lockImage.setVisibility(View.VISIBLE);
            centerMapImage.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onObjectLocked(boolean locked) {
        // Only swaps the lock image; its visibility is left to the live-mode and projection
        // callbacks.
        if (locked) lockImage.setImageResource(com.sollazo.mobileobservatorypro.R.drawable.icon_lock_locked);
        else lockImage.setImageResource(com.sollazo.mobileobservatorypro.R.drawable.icon_lock_unlocked);
    }

    @Override
    public void setProjectionMode(int projectionMode) {
        // Shows all three icons for any mode, so a call after onLiveModeChanged(true) brings back
        // the lock and center-map icons.
        centerMapImage.setVisibility(View.VISIBLE);
        lockImage.setVisibility(View.VISIBLE);
        pathImage.setVisibility(View.VISIBLE);
    }

    @Override
    public final void onDatePositionChanged(DatePosition dp, final JDPosition jdp, boolean simulationTimeChanged) {
    }

    @Override
    public final void onDatePositionChangedLiveTime(DatePosition dp) {
    }

    @Override
    public final void onFullScreenModeChanged(boolean fullScreen) {
        // Removing first means repeated changes restart the 200 ms wait instead of queuing several
        // runs.
        handler.removeCallbacks(dismissTask);
        handler.postDelayed(dismissTask, POPUP_HIDE_TIME);
    }

    @Override
    public final void onObjectPathChanged(CelestialObject co, DatePosition dp, final JDPosition jdp, boolean timeChanged, SkyPathType pathType, boolean locked, boolean orientating) {
        // All arguments are ignored; any path change just deselects the path icon.
        deselectPath();
    }

    @Override
    public final void onSharedPreferenceChanged(SharedPreferences sharedPreferences, String key) {
        // Runs on every preference change, whatever key changed, and re-reads this one key with
        // default true.
        if (sharedPreferences.getBoolean("v4_preferenceShowQuickPopupSkyMap", true)) showQuickPopup = true;
        else showQuickPopup = false;
    }
}
