/*
 * Shared state for the sky view: the observation date and place in two forms (DatePosition and
 * JDPosition), the projection center, zoom and derived scales, and the selected object with its
 * path, lock and marker flags. restoreState fills this state from a saved Bundle when one is
 * given, otherwise from the default shared preferences and the START constants. It then normalizes
 * the projection angles and caches their sine and cosine. Mutators change the fields and push the
 * new values to typed observer lists. Date mutators keep datePosition, jdPosition and the
 * CurrentDate singleton in step before notifying. The context-only constructor leaves the date
 * state and preferences null, so restoreState must run before any date or notify method.
 */
package com.sollazo.mobileobservatorypro.interfaces;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;

import androidx.preference.PreferenceManager;

import com.sollazo.mobileobservatorypro.skyviewopengl.SkyViewOpenGLRenderer;
import com.sollazo.mobileobservatorypro.CurrentDate;
import com.sollazo.mobileobservatorypro.CurrentPosition;
import com.sollazo.mobileobservatorypro.DatePosition;
import com.sollazo.mobileobservatorypro.JDPosition;
import com.sollazo.mobileobservatorypro.astronomy.CelestialObject;
import com.sollazo.mobileobservatorypro.astronomy.CelestialObjectFactory;
import com.sollazo.mobileobservatorypro.astronomy.Coordinates3D;
import com.sollazo.mobileobservatorypro.astronomy.Ephemeris;
import com.sollazo.mobileobservatorypro.core.navigation.NavigationManager;
import com.sollazo.skyview.SkyPathType;
import com.sollazo.skyview.Stopwatch;

import java.util.ArrayList;

import org.joda.time.DurationFieldType;

import timber.log.Timber;

/**
 * Holds the observation mode sky view state and notifies the registered observers of changes.
 */
public class ObservationStateModel {

    /**
     * Callback used when the user taps "Show in Map" for a selected object.
     */
    public interface OnShowInMapButtonListener {
        /**
         * In ShowInMapListener, only recentlyUsedAndroidPage chooses the navigation step;
         * recentlyUsedPagePosition is not read there.
         */
        void onShowInMap(Context context, DatePosition datePosition, CelestialObject celestialObject,
                CelestialObject celestialObject2, int recentlyUsedPagePosition, NavigationManager layout, int recentlyUsedAndroidPage);
    }

    /**
     * Floor for starScale in updateZoomScales; the formula reaches it at zoomLevel 1 and goes
     * below it for any smaller zoom.
     */
    private static final float DEFAULT_EQUATOR_ZOOM_SCALE = 5.0f;
    /**
     * Floor for gridScale in updateZoomScales; as with starScale, the formula falls under it
     * whenever zoomLevel is below 1.
     */
    private static final float DEFAULT_STAR_ZOOM_SCALE = 8.0f;
    /**
     * Radians; used only as the fallback when no saved projection azimuth preference exists.
     */
    private static final float STARTPROJECTIONCENTER = (float) Math.PI;    // azimuth=180°
    /**
     * Radians; the fallback when no saved projection altitude preference exists.
     */
    private static final float STARTPROJECTIONCENTER2 = 0.55398166f;
    /**
     * Fallback for the saved zoom. A fresh start also resets the top-down zoom to this value,
     * replacing the constructor's 1.0.
     */
    private static final float STARTZOOM = 1.2f;

    /**
     * Null until restoreState runs. setDateFromJD, applyJDPosition and addDuration change this
     * object in place; the other setters replace it.
     */
    public DatePosition datePosition;
    public CurrentDate currentDate;
    public CurrentPosition currentPosition;
    /**
     * Julian-date counterpart of datePosition. Each date mutator refreshes it together with
     * datePosition, so observers receive a matching pair.
     */
    public final JDPosition jdPosition = new JDPosition();
    /**
     * Set only from the Bundle in restoreState. setDatePositionSilently, applyDatePosition,
     * applyJDPosition and addDuration clear it; setDateFromJD and setDatePosition leave it alone.
     */
    public boolean isNow = false;
    public boolean webViewSaved;
    public boolean liveMode;
    public boolean fullScreen;
    public boolean showTimeChangeButtons;
    /**
     * x holds the azimuth and y the altitude, both in radians. Only projectionAz and projectionAlt
     * receive the normalized values, so this can stay out of range.
     */
    public final Coordinates3D projectionCenter;
    public int initialTableIndex;

    // Top-down view state
    public float topDownZoomLevel;
    /**
     * Reset to 0 on a fresh start; otherwise read from the Bundle, where a missing key also yields
     * 0.
     */
    public float topDownCenterX;
    public float topDownCenterY;

    /**
     * selectObject turns this off when a different object is chosen. Path observers hear about
     * that only if the flag had been on.
     */
    public boolean objectPath;

    public CelestialObject selectedObject;
    /**
     * Must be positive for the log2 terms in updateZoomScales. When setZoomLevel clamps, the value
     * stays within 0.35 and 40960.
     */
    public float zoomLevel;

    // View zoom parameters
    public float previousZoomLevel;
    /**
     * Same formula as starScale, without the floor.
     */
    public float rawStarScale;
    public float starScale;
    public float gridScale;
    /**
     * Normalized copy of projectionCenter.x, kept in [0, 2π] by restoreState.
     */
    public double projectionAz;
    public double projectionAlt;
    /**
     * Reset to RADec on a fresh start and whenever no object is restored. Read straight from the
     * Bundle otherwise, where a missing key yields null.
     */
    public SkyPathType objectPathType;
    public boolean objectLocked;
    public boolean markerVisible;

    /**
     * Read from the separate "SkyviewPreferences" file, not from the default preferences; defaults
     * to 1.
     */
    public int projectionType;

    public final float[] centerOffset;

    public SharedPreferences preferences;

    /**
     * Clone of the last non-null Bundle given to restoreState. A null Bundle leaves the earlier
     * value in place.
     */
    public Bundle savedState;

    /**
     * Built in both constructors around this model, so showInMap always routes through
     * ShowInMapListener.
     */
    public final OnShowInMapButtonListener showInMapListener;

    /**
     * Sets field defaults, then calls restoreState, which overwrites most of them. For example,
     * topDownZoomLevel 1.0 becomes STARTZOOM on a fresh start.
     */
    public ObservationStateModel(Context context, Bundle instanceState, boolean forceAsk) {
        new ArrayList<>();
        projectionCenter = new Coordinates3D();
        centerOffset = new float[2];
        markerVisible = true;
        previousZoomLevel = -999.0f;
        initialTableIndex = 0;
        topDownZoomLevel = 1.0f;
        topDownCenterX = 0f;
        topDownCenterY = 0f;
        new Stopwatch();
        showInMapListener = new ShowInMapListener(this);

        restoreState(context, instanceState, forceAsk);
    }

    /**
     * Sets only the field defaults. preferences, currentDate, currentPosition and datePosition
     * stay null until restoreState is called.
     */
    public ObservationStateModel(Context context) {
        new ArrayList<>();
        projectionCenter = new Coordinates3D();
        centerOffset = new float[2];
        markerVisible = true;
        previousZoomLevel = -999.0f;
        initialTableIndex = 0;
        topDownZoomLevel = 1.0f;
        topDownCenterX = 0f;
        topDownCenterY = 0f;
        new Stopwatch();
        showInMapListener = new ShowInMapListener(this);
    }

    /**
     * Loads state from instanceState when it is non-null, otherwise from preferences and defaults.
     * On both paths it then reads the view preferences, derives the zoom scales and normalizes the
     * projection angles. forceAsk is passed only to CurrentPosition.getInstance.
     */
    public final void restoreState(Context context, Bundle instanceState, boolean forceAsk) {

        // Stored states
        preferences = PreferenceManager.getDefaultSharedPreferences(context);

        // Both branches need these singletons: one syncs them from a restored DatePosition, the
        // other builds a new DatePosition from them.
        currentDate = CurrentDate.getInstance(context);
        currentPosition = CurrentPosition.getInstance(context, forceAsk);

        // Missing keys read as Bundle defaults: false, 0, 0.0 or null.
        if (instanceState != null) {
            savedState = (Bundle) instanceState.clone();

            datePosition = instanceState.getParcelable("DATE_POSITION");
            // An absent or invalid DatePosition is rebuilt from the singletons. A valid one
            // instead pushes its date and location into the singletons so that they agree.
            if (datePosition == null || !datePosition.isValidForRestore()) {
                if (datePosition != null) {
                    Timber.Forest forest = Timber.Forest;
                    // Timber's tag applies only to the next log call, so it must directly precede
                    // w.
                    forest.tag("ObservationStateModel");
                    forest.w("Ignoring invalid restored DatePosition and rebuilding from current state");
                }
                datePosition = new DatePosition(currentDate, currentPosition);
            } else {
                currentDate.setDateTime(datePosition.getDateTime());
                currentPosition.setLocation(context, datePosition.getGeoLocation());
            }
            // Runs after either branch above, so jdPosition always matches whichever DatePosition
            // was kept.
            jdPosition.setFromDatePosition(datePosition);
            isNow = instanceState.getBoolean("isNow");

            webViewSaved = instanceState.getBoolean("WEB_VIEW_SAVED");
            liveMode = instanceState.getBoolean("LIVE_MODE");
            fullScreen = instanceState.getBoolean("FULL_SCREEN");

            // Raw radians. Out-of-range values are folded back by the normalization at the end of
            // restoreState.
            final double projectionCenterAz = instanceState.getDouble("PROJECTION_CENTER_AZ");
            final double projectionCenterAlt = instanceState.getDouble("PROJECTION_CENTER_ALT");
            projectionCenter.x = projectionCenterAz;
            projectionCenter.y = projectionCenterAlt;
            // A missing ZOOM_LEVEL reads as 0. log(0) is negative infinity, so updateZoomScales
            // falls back to the floor scales.
            zoomLevel = instanceState.getFloat("ZOOM_LEVEL");
            topDownZoomLevel = instanceState.getFloat("ZOOM_LEVEL_TOP_DOWN");
            topDownCenterX = instanceState.getFloat("CENTER_TOP_DOWN_X");
            topDownCenterY = instanceState.getFloat("CENTER_TOP_DOWN_Y");
            initialTableIndex = instanceState.getInt("INITIAL_TABLE_INDEX");

            String celestialObjectName = instanceState.getString("SELECTED_CELESTIAL_OBJECT");
            // A missing name and "NO_OBJECT" both mean no selection. In that case lock, path and
            // path type are reset rather than read.
            if (celestialObjectName != null && !celestialObjectName.equals("NO_OBJECT")) {
                // Built at the restored or rebuilt datePosition, so its position matches the
                // restored time.
                selectedObject =
                        CelestialObjectFactory.createCelestialObjectAtDate(context, celestialObjectName, datePosition);
                objectLocked = instanceState.getBoolean("OBJECT_LOCKED");
                objectPath = instanceState.getBoolean("OBJECT_PATH");
                objectPathType = (SkyPathType) instanceState.getSerializable("OBJECT_PATH_TYPE");
            } else {
                selectedObject = null;
                objectLocked = false;
                objectPath = false;
                objectPathType = SkyPathType.RADec;
            }
        } else {
            // No Bundle: the projection center and zoom come from the last values saved in the
            // default preferences, or from the START constants.
            webViewSaved = false;
            liveMode = false;
            fullScreen = false;

            projectionAz = preferences.getFloat("SAVED_PROJECTION_CENTER_AZ", STARTPROJECTIONCENTER);
            // projectionAlt is assigned here but overwritten again after the branch from
            // projectionCenter.y.
            double projectionCenterAlt = projectionAlt = preferences.getFloat("SAVED_PROJECTION_CENTER_ALT", STARTPROJECTIONCENTER2);
            projectionCenter.x = projectionAz;
            projectionCenter.y = projectionCenterAlt;

            zoomLevel = preferences.getFloat("SAVED_ZOOM_LEVEL", STARTZOOM);
            // Uses STARTZOOM (1.2), not the constructor's 1.0.
            topDownZoomLevel = STARTZOOM;
            topDownCenterX = 0f;
            topDownCenterY = 0f;

            initialTableIndex = 0;
            selectedObject = null;
            objectLocked = false;
            objectPath = false;
            objectPathType = SkyPathType.RADec;

            datePosition = new DatePosition(currentDate, currentPosition);
            jdPosition.setFromDatePosition(datePosition);
        }

        // Read on both paths, so it reflects the current preference even after a Bundle restore.
        showTimeChangeButtons = preferences.getBoolean("ShowTimeChangeButtons", true);
        projectionType = context.getSharedPreferences("SkyviewPreferences", Context.MODE_PRIVATE).getInt("ProjectionType", 1);

        // Runs after zoomLevel has been set on either branch.
        updateZoomScales();

        // The fold handles altitude within [-3π/2, 3π/2] and azimuth at most one turn outside [0,
        // 2π]. Example: az 3.5, alt 2.0 → az 6.6416, alt 1.1416 → az wraps to 0.3584.
        // projectionCenter itself keeps the unfolded values.
        projectionAz = projectionCenter.x;
        projectionAlt = projectionCenter.y;

        // Bring the altitude back into [-pi/2, pi/2] and the azimuth into [0, 2pi]
        if (projectionAlt > (float) Math.PI / 2) {
            projectionAz += (float) Math.PI;
            projectionAlt = (float) Math.PI - projectionAlt;
        } else if (projectionAlt < -(float) Math.PI / 2) {
            projectionAz += (float) Math.PI;
            projectionAlt = -(float) Math.PI - projectionAlt;
        }
        if (projectionAz < 0f) {
            projectionAz += 2 * (float) Math.PI;
        } else if (projectionAz > 2 * (float) Math.PI) {
            projectionAz -= 2 * (float) Math.PI;
        }

        // Nothing else here sets these two fields, so any later change to projectionAlt must
        // recompute them.
        sinProjectionAlt = Math.sin(projectionAlt);
        cosProjectionAlt = Math.cos(projectionAlt);
    }

    public double sinProjectionAlt;
    public double cosProjectionAlt;

    /**
     * Example: zoomLevel 4 gives log2 = 2, so rawStarScale and starScale are 7.8 and gridScale is
     * 11. zoomLevel 0.5 gives log2 = -1, so rawStarScale is 3.6, starScale rises to its floor of
     * 5, and gridScale 6.5 rises to 8.
     */
    public final void updateZoomScales() {

        rawStarScale = (float) (Math.log(zoomLevel) / Math.log(2.0) * 1.4d + 5d);
        starScale = (float) (Math.log(zoomLevel) / Math.log(2.0) * 1.4d + 5d);
        if (starScale < DEFAULT_EQUATOR_ZOOM_SCALE)
            starScale = DEFAULT_EQUATOR_ZOOM_SCALE;

        gridScale = (float) (Math.log(zoomLevel) / Math.log(2.0) * 1.5 + 8d);

        if (gridScale < DEFAULT_STAR_ZOOM_SCALE)
            gridScale = DEFAULT_STAR_ZOOM_SCALE;
    }

    /**
     * Declares no methods. ObservationStateModel$2 implements it.
     */
    public interface OnFindMeButtonListener {
    }

    // *******************************************************************
    // Observers
    // *******************************************************************

    public final ArrayList<DatePositionObserver> datePositionObservers = new ArrayList<>();
    public final ArrayList<DatePositionObserver> pendingObservers = new ArrayList<>();
    public final ArrayList<ObjectMarkerObserver> objectMarkerObservers = new ArrayList<>();
    public final ArrayList<Object> timeChangeObservers = new ArrayList<>();
    public final ArrayList<ProjectionModeObserver> projectionModeObservers = new ArrayList<>();
    public final ArrayList<TimeChangeButtonsObserver> timeChangeButtonsObservers = new ArrayList<>();
    /**
     * No add or remove methods exist here for this list or the other lists below; they are public
     * and final, so only their contents change.
     */
    public final ArrayList<CenterMapObserver> centerMapObservers = new ArrayList<>();
    public final ArrayList<LockObjectObserver> lockObjectObservers = new ArrayList<>();
    public final ArrayList<ObjectPathObserver> objectPathObservers = new ArrayList<>();
    public final ArrayList<LiveModeObserver> liveModeObservers = new ArrayList<>();
    public final ArrayList<CenterSelectedObjectObserver> centerSelectedObjectObservers = new ArrayList<>();
    public final ArrayList<Object> geoLocationObservers = new ArrayList<>();
    public final ArrayList<Object> currentDateObservers = new ArrayList<>();
    public SkyViewOpenGLRenderer skyViewRenderer = null;
    /**
     * setZoomLevel notifies this list.
     */
    public final ArrayList<ZoomObserver> zoomObservers = new ArrayList<>();

    /**
     * Uses indexOf, which compares with equals, so adding the same observer twice keeps one entry
     * and it is notified once.
     */
    public final void addDatePositionObserver(DatePositionObserver newObserver) {

        int keyIndex = datePositionObservers.indexOf(newObserver);
        if (keyIndex < 0) {
            datePositionObservers.add(newObserver);
        }
    }

    /**
     * No duplicate check: an observer added twice is notified twice, and
     * removeObjectMarkerObserver removes only the first entry.
     */
    public final void addObjectMarkerObserver(ObjectMarkerObserver newObserver) {
        objectMarkerObservers.add(newObserver);
    }

    // *******************************************************************
    // Notifiers
    // *******************************************************************

    public final void notifyDatePositionChanged(boolean sendNow) {

        // Observers must not add or remove date observers inside the callback, because the
        // for-each iterator would throw ConcurrentModificationException.
        for (DatePositionObserver observer : datePositionObservers) {
            observer.onDatePositionChanged(datePosition, jdPosition, sendNow);
        }
    }

    /**
     * Does nothing when no object is selected; otherwise each observer always receives true.
     */
    public final void notifyCenterMap() {

        if (selectedObject != null) {
            new Coordinates3D();
            for (CenterMapObserver observer : centerMapObservers) {
                observer.onCenterMapUpdated(true);
            }
        }
    }

    /**
     * Passes the current selection, which is null after a deselect, together with the marker flag.
     */
    public final void notifyObjectMarked(Context context) {

        for (ObjectMarkerObserver observer : objectMarkerObservers) {
            observer.onObjectMarked(selectedObject, context, markerVisible);
        }
    }

    /**
     * isExpert and storeForAction are forwarded unchanged. selectObject passes false for both, and
     * setObjectPath passes true for storeForAction.
     */
    public final void notifyObjectPath(boolean isExpert, boolean storeForAction) {

        for (ObjectPathObserver observer : objectPathObservers) {
            observer.onObjectPathChanged(selectedObject, datePosition, jdPosition, objectPath,
                    objectPathType, isExpert, storeForAction);
        }
    }

    /**
     * Does nothing when no object is selected.
     */
    public final void notifyCenterSelectedObject() {

        if (selectedObject != null) {
            for (CenterSelectedObjectObserver observer : centerSelectedObjectObservers) {
                observer.centerMapOnSelectedObject();
            }
        }
    }

    /**
     * Delegates to showInMapListener. With ShowInMapListener, pages 1 and 2 end up calling
     * selectObject on this model.
     */
    public final void showInMap(Context context, DatePosition datePosition, CelestialObject celestialObject,
            CelestialObject celestialObject2, int recentlyUsedPagePosition, NavigationManager navigationManager, int recentlyUsedAndroidPage) {
        showInMapListener.onShowInMap(context, datePosition, celestialObject, celestialObject2,
                recentlyUsedPagePosition, navigationManager, recentlyUsedAndroidPage);
    }

    /**
     * Matches with equals. An observer not in the list is ignored.
     */
    public final void removeDatePositionObserver(DatePositionObserver observer) {
        int keyIndex = datePositionObservers.indexOf(observer);
        if (keyIndex >= 0) {
            datePositionObservers.remove(keyIndex);
        }
    }

    /**
     * Removes only the first matching entry, which matters because addObjectMarkerObserver allows
     * duplicates.
     */
    public final void removeObjectMarkerObserver(ObjectMarkerObserver observer) {
        int keyIndex = objectMarkerObservers.indexOf(observer);
        if (keyIndex >= 0) {
            objectMarkerObservers.remove(keyIndex);
        }
    }

    // *******************************************************************
    // MUTATORS
    // *******************************************************************
    public final void selectObject(CelestialObject celestialObject, DatePosition newDatePosition, Context context, boolean markerVisible) {
        // Reselecting an equal object only updates marker visibility, notifying if the flag
        // changes. It keeps path and lock and does not update the object's date.
        if (this.selectedObject != null && this.selectedObject.equals(celestialObject)) {
            if (this.markerVisible != markerVisible) {
                this.markerVisible = markerVisible;
                notifyObjectMarked(context);
            }
            return;
        }
        // Captured before clearing, so path observers hear that the path turned off only if it had
        // been on.
        boolean prevObjectPath = this.objectPath;
        this.objectPath = false;
        // Unlike setObjectLocked, this does not notify lock observers.
        this.objectLocked = false;

        // A null celestialObject clears the selection and is still reported to marker observers.
        if (celestialObject != null) {
            // Updated at the given date when one is passed, otherwise at the model's current
            // datePosition.
            if (newDatePosition == null)
                celestialObject.update(datePosition);
            else
                celestialObject.update(newDatePosition);
        }

        this.selectedObject = celestialObject;
        this.markerVisible = markerVisible;

        notifyObjectMarked(context);
        if (prevObjectPath) {
            notifyObjectPath(false, false);
        }
    }

    /**
     * Changes datePosition in place from the Julian date converted by Ephemeris.toUniversalTime,
     * then syncs and notifies with sendNow true. isNow and currentPosition are left unchanged.
     */
    public final void setDateFromJD(JDPosition jdPosition) {
        datePosition.setJD(Ephemeris.toUniversalTime(jdPosition.getJd()));
        // The parameter shadows the field; copyTo writes into the model's own jdPosition.
        jdPosition.copyTo(this.jdPosition);
        currentDate.setDateTime(datePosition.getDateTime());
        notifyDatePositionChanged(true);
    }

    /**
     * Syncs the JD, location and date like applyDatePosition but notifies no observers. A null
     * argument is ignored.
     */
    public final void setDatePositionSilently(Context context, DatePosition datePosition) {
        if (datePosition != null) {
            isNow = false;
            this.datePosition = datePosition;

            this.jdPosition.setFromDatePosition(datePosition);

            currentPosition.setLocation(context, datePosition.getGeoLocation());
            currentDate.setDateTime(datePosition.getDateTime());
        }
    }

    /**
     * Syncs jdPosition and the date singleton, then notifies with sendNow true. It neither clears
     * isNow nor updates currentPosition.
     */
    public final void setDatePosition(DatePosition datePosition) {
        this.datePosition = datePosition;

        this.jdPosition.setFromDatePosition(datePosition);

        currentDate.setDateTime(datePosition.getDateTime());
        notifyDatePositionChanged(true);
    }

    /**
     * computeJD runs on the caller's object before copy(), so both the stored DatePosition and
     * jdPosition are built from the recomputed value. A null argument is ignored.
     */
    public final void applyDatePosition(Context context, DatePosition datePosition, boolean sendNow) {
        if (datePosition != null) {
            isNow = false;
            datePosition.computeJD();
            this.datePosition = datePosition.copy();

            this.jdPosition.setFromDatePosition(datePosition);

            currentPosition.setLocation(context, datePosition.getGeoLocation());
            currentDate.setDateTime(datePosition.getDateTime());

            notifyDatePositionChanged(sendNow);
        }
    }

    /**
     * Changes the existing datePosition in place, so datePosition must already be set by
     * restoreState. A null argument is ignored.
     */
    public final void applyJDPosition(Context context, JDPosition jdPosition, boolean sendNow) {
        if (jdPosition != null) {
            isNow = false;
            datePosition.setJDPosition(jdPosition);
            jdPosition.copyTo(this.jdPosition);

            currentPosition.setLocation(context, datePosition.getGeoLocation());
            currentDate.setDateTime(datePosition.getDateTime());

            notifyDatePositionChanged(sendNow);
        }
    }

    /**
     * Notifies even when the value does not change.
     */
    public final void setObjectLocked(boolean objectLocked) {
        this.objectLocked = objectLocked;
        for (LockObjectObserver observer : lockObjectObservers) {
            observer.onObjectLocked(this.objectLocked);
        }
    }

    /**
     * expertMode reaches observers as isExpert; storeForAction is always true from here.
     */
    public final void setObjectPath(boolean objectPath, SkyPathType objectPathType, boolean expertMode) {
        this.objectPath = objectPath;
        this.objectPathType = objectPathType;
        notifyObjectPath(expertMode, true);
    }

    /**
     * Adds in place, then calls setDatePosition on the same object to resync the JD and date and
     * notify. For example, DurationFieldType.hours() with -1 moves back one hour.
     */
    public final void addDuration(DurationFieldType durationFieldType, int value) {
        isNow = false;
        datePosition.add(durationFieldType, value);
        setDatePosition(datePosition);
    }

    // *******************************************************************
    // Zoom toggler
    // *******************************************************************

    /**
     * Sets the zoom level of the current view, optionally clamped to the allowed range.
     */
    public final void setZoomLevel(float zoomLevel, boolean updateListeners, boolean ignoreDistanceChange, boolean clamp) {
        // Negative values are ignored. Zero is accepted and drives the scales to their floors.
        if (zoomLevel < 0)
            return;

        // Recorded even when the level ends up unchanged.
        previousZoomLevel = this.zoomLevel;
        if (clamp) {
            // Example: 50000 becomes 40960 and 0.2 becomes 0.35.
            this.zoomLevel = Math.min(40960.0f, Math.max(0.35f, zoomLevel));
        } else {
            this.zoomLevel = zoomLevel;
        }

        updateZoomScales();

        // Notifies only when updateListeners is true and the level changed or ignoreDistanceChange
        // forces it.
        if ((previousZoomLevel != this.zoomLevel || ignoreDistanceChange) && updateListeners) {
            for (ZoomObserver observer : zoomObservers) {
                observer.onZoomLevelChanged(this.zoomLevel, ignoreDistanceChange);
            }
        }
    }

    /**
     * Turns the path on for a new type or when it is off. It turns off only when the same type is
     * already on. ignoreDistanceChange is forwarded as expertMode.
     */
    public final void toggleObjectPath(SkyPathType pathType, boolean ignoreDistanceChange) {
        setObjectPath(pathType != objectPathType || !objectPath,  pathType, ignoreDistanceChange);
    }

    /**
     * Example: 1.2 becomes 1.32 or about 1.091. The result is clamped, and observers are always
     * notified because ignoreDistanceChange is true, even when already at a limit.
     */
    public final void zoomStep(boolean zoomIn) {
        setZoomLevel(zoomIn ? zoomLevel * 1.1f : zoomLevel / 1.1f, true, true, true);
    }
}
