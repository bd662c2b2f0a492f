/*
 * Draws a 3D solar system with OpenGL ES 1.x inside a GLSurfaceView that follows an observation
 * model's date, marked object and lock state. setModelController loads the objects and installs
 * the inner renderer; the renderer then builds planet meshes, Milky Way, constellation art and
 * stars on the GL thread. Touch handlers only record points and raise static dirty flags, which
 * onDrawFrame consumes to change yaw, pitch or distance. Marking a solar-system body starts an
 * UpdateContentTask that reads its orbit off the UI thread and sets pendingSelectedUpdate, so the
 * next frame builds the highlighted planet with the live GL handle.
 */
package com.sollazo.mobileobservatorypro.opengl;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.PointF;
import android.opengl.GLES10;
import android.opengl.GLSurfaceView;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.os.Parcelable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;

import androidx.preference.PreferenceManager;

import com.sollazo.mobileobservatorypro.DatePosition;
import com.sollazo.mobileobservatorypro.DisplayScales;
import com.sollazo.mobileobservatorypro.JDPosition;
import com.sollazo.mobileobservatorypro.ObjectCoordinatesManager;
import com.sollazo.mobileobservatorypro.PlanetOrbitReader;
import com.sollazo.mobileobservatorypro.astronomy.CelestialObject;
import com.sollazo.mobileobservatorypro.astronomy.CelestialObjectClickManager;
import com.sollazo.mobileobservatorypro.astronomy.CelestialObjectFactory;
import com.sollazo.mobileobservatorypro.astronomy.Coordinates3D;
import com.sollazo.mobileobservatorypro.astronomy.SolarSystemObject;
import com.sollazo.mobileobservatorypro.astronomy.SphericalMath;
import com.sollazo.mobileobservatorypro.astronomy.SunSource;
import com.sollazo.mobileobservatorypro.core.navigation.NavigationManager;
import com.sollazo.mobileobservatorypro.draw.DrawingTools;
import com.sollazo.mobileobservatorypro.draw.SunImageLoader;
import com.sollazo.mobileobservatorypro.draw.TimeSliderView;
import com.sollazo.mobileobservatorypro.interfaces.DatePositionObserver;
import com.sollazo.mobileobservatorypro.interfaces.LockObjectObserver;
import com.sollazo.mobileobservatorypro.interfaces.ObjectMarkerObserver;
import com.sollazo.mobileobservatorypro.interfaces.ObservationStateModel;
import com.sollazo.mobileobservatorypro.interfaces.RadiusPixelsInterface;
import com.sollazo.mobileobservatorypro.tools.CelestialObjectPopupWindow;
import com.sollazo.mobileobservatorypro.tools.LegacyNightModeStyler;
import com.sollazo.mobileobservatorypro.tools.NightLayout;
import com.sollazo.mobileobservatorypro.tools.SolarSystemObjectsCollection;
import com.sollazo.mobileobservatorypro.tools.TimeCounter;

import java.lang.ref.WeakReference;
import java.nio.ByteBuffer;
import java.nio.FloatBuffer;
import java.util.ArrayList;

import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.opengles.GL10;
import javax.microedition.khronos.opengles.GL11;

import unnamed.FloatBufferFiller;

public class NewSolarSystemOpenGLView extends GLSurfaceView implements SharedPreferences.OnSharedPreferenceChangeListener, LockObjectObserver, ObjectMarkerObserver,
                                                                           RadiusPixelsInterface, DatePositionObserver, TimeSliderView.TimeSliderListener {

    public static final float SCALE = 0.1F;
    /**
     * Initial field of view in degrees, which setupProjection halves through tan(fov * PI / 360);
     * setModelController replaces it with 40.
     */
    public static final float STANDARD_FOV = 30F;

    /**
     * These keys are read in onSharedPreferenceChanged, each defaulting to true except
     * constellation arts, which defaults to false.
     */
    public static final String PREFERENCE_SHOW_MILKYWAY = "ShowMilkyWayNewSolarSystemOpenGLView";
    public static final String PREFERENCE_SHOW_STARS = "ShowStarsNewSolarSystemOpenGLView";
    public static final String PREFERENCE_SHOW_CONSTELLATION_ARTS = "ShowConstellationArtsNewSolarSystemOpenGLView";
    public static final String PREFERENCE_SHOW_LABELS = "ShowLabelsNewSolarSystemOpenGLView";
    public static final String PREFERENCE_SHOW_ORBITS = "ShowOrbitsNewSolarSystemOpenGLView";

    /**
     * Built in the constructor but only attached to the surface by setModelController, so no GL
     * callback runs before a model is set.
     */
    public final SolarSystemOpenGLRenderer renderer;
    public CelestialObjectPopupWindow popupWindow;
    /**
     * Holds the viewport aspect ratio w / h written by setupProjection, for example 0.5 for a 1080
     * x 2160 surface.
     */
    public float zoom = 1F;
    /**
     * Distance between the two pinch pointers; onDrawFrame turns the change from
     * previousPinchSpacing into a camera distance change.
     */
    public float pinchSpacing = 0F;
    public float previousPinchSpacing = 0F;
    /**
     * 0 means no gesture, 1 a single-finger drag and 2 a two-finger pinch, as set by the touch
     * handler.
     */
    public int touchMode = 0;
    public double fieldOfView = STANDARD_FOV;
    /**
     * Allocated by setModelController with one slot per loaded object and filled in that order by
     * onSurfaceCreated; slot 0 also supplies the light position.
     */
    public OpenGLPlanet[] planets = null;
    /**
     * Highlighted planet built on the GL thread in onDrawFrame; it is drawn only while
     * showExtraPlanet is true.
     */
    public OpenGLPlanet selectedPlanet = null;
    /**
     * During a drag touchDown holds the newest point and lastTouch the one before it; the renderer
     * rotates by their difference.
     */
    public final PointF touchDown = new PointF();
    public final PointF pinchMidpoint = new PointF();
    /**
     * Not final because a pinch move points it at pinchMidpoint, after which writes through
     * lastTouch also change pinchMidpoint.
     */
    public PointF lastTouch = new PointF();
    /**
     * Selects which dirty flag onDrawFrame consumes: 1 for drag rotation, 2 for pinch zoom.
     */
    public int interactionMode = 0;
    public Bitmap sunBitmap = null;
    /**
     * Orbit mesh of the marked body, replaced by a marked copy when an UpdateContentTask finishes;
     * drawn only for kinds above 10.
     */
    public OpenGLOrbit orbit = new OpenGLOrbit();
    public DatePosition datePosition;
    /**
     * World point the camera orbits; applyCamera moves it to the origin before rotating.
     */
    public Coordinates3D target = new Coordinates3D(0, 0, 0);
    /**
     * Eye position rewritten each frame by onDrawFrame and passed to every planet for its position
     * and drawing.
     */
    public final double[] targetPosition = {0, 0, 0};
    public NavigationManager navigationManager;
    /**
     * Radians captured on lock as yaw plus the planet's heliocentric longitude, and pitch minus
     * its latitude, so later dates can rederive yaw and pitch.
     */
    public double helioLongitude = 0;
    public double helioLatitude = 0;
    /**
     * Screen-space shift applied first in applyCamera; on lock it becomes the marked planet's
     * screen location so the planet stays where it was.
     */
    public float offsetX = 0;
    public float offsetY = 0;
    /**
     * True while an orbit is being read; it stops the marked orbit from being drawn until
     * onPostExecute clears it.
     */
    public boolean contentLoading = false;
    public boolean isShowSunMoonTrueSize() {
        return true;
    }
    /**
     * Marked solar-system body, or null for other objects; onDrawFrame and onPostExecute drop
     * their selection work when it is null.
     */
    public SolarSystemObject markedObject = null;
    public boolean showExtraPlanet = false;
    public final JDPosition jdPosition = new JDPosition();
    public ObservationStateModel model;
    public boolean locked = false;
    public SolarSystemObjectsCollection objectsCollection;
    public final SharedPreferences preferences;
    /**
     * Set to 0.1 when an object is marked and lowered by 0.001 on each fly-to animation step.
     */
    public float transitionProgress = 1.0f;
    /**
     * End point of the fly-to animation; animatedTarget is the moving point and animationStep the
     * per-step increment.
     */
    public final Coordinates3D targetPlanetPos = new Coordinates3D();
    public final Coordinates3D animatedTarget = new Coordinates3D();
    public final Coordinates3D animationStep = new Coordinates3D();
    private int animationStepsLeft = 0;

    /**
     * Created with the no-argument constructor, so it posts to the looper of the thread that
     * constructs the view.
     */
    public final Handler handler = new Handler();
    /**
     * Static, so every instance shares these flags; the touch handler sets them to 1 and
     * onDrawFrame resets them to 0 after applying the movement.
     */
    public static int zoomDirty = 0;
    public static int dragDirty = 0;
    public final Runnable animationTask = new Runnable() {
        @Override
        public final void run() {
            // Drops any queued copy so only one animation step is pending at a time.
            handler.removeCallbacks(animationTask);

            System.currentTimeMillis();
            long startTime = System.currentTimeMillis();


            float timePassed = System.currentTimeMillis() - startTime;
            float stepFactor = timePassed / 10000.0f;
            double oldYaw = renderer.yaw;

            // Advances one step; with 100 steps from (0, 0, 0) toward (10, 0, 0) each run adds 0.1
            // to x, and at 30 ms per step the flight lasts about 3 seconds.
            animatedTarget.set(animatedTarget.x + animationStep.x, animatedTarget.y + animationStep.y, animatedTarget.z + animationStep.z);
            // Copies rather than shares animatedTarget, so later target.set calls such as in
            // centerSun do not move the animation point.
            target = animatedTarget.copy();
            requestRender();

            transitionProgress -= 0.001f;

            // Counts down the steps set by onObjectMarked; once it reaches zero the task stops
            // reposting itself.
            animationStepsLeft--;
            if (animationStepsLeft > 0)
                handler.postDelayed(animationTask, 30);
        }

    };
    public CelestialObjectClickManager clickManager;
    public TimeCounter timeCounter;
    public final float displayScale;
    public CelestialObject selectedObject;
    public boolean showStars;
    public boolean showConstellationArts;
    public boolean showOrbits;
    public boolean showLabels;
    public boolean showMilkyWay;
    /**
     * Converts slider pixels to a date change: 2.5 divided by the shorter screen side, about
     * 0.00231 on a 1080-pixel-wide screen.
     */
    public final float sliderScale;
    public int viewWidth;
    public int viewHeight;
    /**
     * Pixels per density unit, set in setModelController; drag deltas are divided by it so
     * rotation speed matches across screens.
     */
    public float density;
    /**
     * Built with a null GL handle and used for position, screen location and heliocentric
     * coordinates in the lock math.
     */
    public OpenGLPlanet markedPlanet;
    public float posX;
    public float posY;
    /**
     * Created in onSurfaceCreated, so they are null until the GL surface exists.
     */
    public OpenGLMilkyway milkyWay;
    public OpenGLConstellationArt constellationArt;
    public OpenGLStars stars;

    public NewSolarSystemOpenGLView(final Context context, AttributeSet attrs) {
        super(context, attrs);

        // Same preferences instance whose listener is registered in onResume and removed in
        // onPause.
        preferences = PreferenceManager.getDefaultSharedPreferences(context);

        displayScale = DisplayScales.getScale(context);
        float width = context.getResources().getDisplayMetrics().widthPixels;
        float height = context.getResources().getDisplayMetrics().heightPixels;
        float density = context.getResources().getDisplayMetrics().density;
        // Uses the shorter display side so the slider speed is the same in portrait and landscape.
        float dimensionScale = height < width ? height : width;
        sliderScale = 2.5f / dimensionScale;

        // Its constructor resets target, which has already been assigned because field
        // initializers run before this constructor body.
        renderer = new SolarSystemOpenGLRenderer();

        // sunBitmap is still null at this point, so every construction starts a sun image load.
        if (sunBitmap == null) {
            SunImageLoader sunImageLoader = new SunImageLoader(context);
            sunImageLoader.maxAgeHours = 6.0F;
            sunImageLoader.sunSource = SunSource.SDOVisible;
            sunImageLoader.targetSize = 256;
            // The callback decodes the file, crops it to a 120 circle and then brightens it by 30;
            // a null path leaves sunBitmap null.
            sunImageLoader.loadSunImage(true, new SunImageLoader.UpdateImageListener() {
                @Override
                public final void onImageLoaded(String imagePath) {
                    if (imagePath != null) {
                        Bitmap bmp = BitmapFactory.decodeFile(imagePath);
                        Bitmap circleBmp = DrawingTools.createCircleBitmap(bmp, 120);
                        sunBitmap = circleBmp;
                        // Replaces the plain circle bitmap with the brightened copy.
                        sunBitmap = DrawingTools.adjustBrightness(circleBmp, 30);
                    }
                }
            });
        }
    }

    /**
     * Euclidean distance between pointers 0 and 1, for example 50 for (0, 0) and (30, 40); the
     * event must carry at least two pointers.
     */
    public static float getPointerSpacing(final MotionEvent event) {
        float dx = event.getX(0) - event.getX(1);
        float dy = event.getY(0) - event.getY(1);
        return (float) Math.sqrt(dx * dx + dy * dy);
    }


    /**
     * Unlocks both here and in the model, then returns the camera to the origin with no screen
     * offset.
     */
    public void centerSun() {
        onObjectLocked(false);
        model.setObjectLocked(false);
        target.set(0, 0, 0);
        offsetY = 0;
        offsetX = 0;
        requestRender();
    }

    public float getDisplayDensity() {
        return 0;
    }

    public CelestialObjectPopupWindow getCelestialObjectPopupWindow() {
        return popupWindow;
    }

    public float getCurrentPixelScale() {
        return 0;
    }

    public float getDiameterPixelsMoonSunStandard() {
        return 0;
    }

    /******************************************************************************************************************************************
     *
     *     S T A N D A R D    M E T H O D S
     *
     ******************************************************************************************************************************************/

    @Override
    public void onDatePositionChanged(final DatePosition datePosition, final JDPosition jdPosition, final boolean sync) {
        // A null date is ignored and leaves the view unchanged.
        if (datePosition == null)
            return;
        this.datePosition = datePosition.copy();

        // Passes false so the eye position is not reset from yaw and pitch.
        renderer.updatePlanetPositions(false);
        // Keeps a locked planet in place: yaw is the stored helioLongitude minus the planet's new
        // longitude, so 2.0 rad stored and 1.5 rad now give 0.5 rad, about 28.65 degrees.
        if (locked && markedPlanet != null) {
            markedPlanet.computePosition(datePosition, targetPosition, 0.1F);
            target.set(markedPlanet.getPosition()[0], markedPlanet.getPosition()[1], markedPlanet.getPosition()[2]);
            //move and rotate so that the object is at the same location as it was in the system view in case of locking
            double deltaLongitude = helioLongitude - markedPlanet.getCoordHeliocentric().x;
            // Latitude is added here because onObjectLocked subtracted it when storing
            // helioLatitude.
            double deltaLatitude = helioLatitude + markedPlanet.getCoordHeliocentric().y;
            renderer.yaw = (float) (deltaLongitude * (180.0 / Math.PI));
            renderer.pitch = (float) (deltaLatitude * (180.0 / Math.PI));
        }
        requestRender();
    }

    @Override
    public void onObjectLocked(final boolean locked) {
        // Stores the flag first; on unlock it returns at once and leaves target and offsets as
        // they were.
        this.locked = locked;
        requestRender();
        if (!this.locked)
            return;
        // Requires the model to hold a selected object whenever locking is turned on.
        selectedObject = model.selectedObject.createEphemerisObject(getContext().getApplicationContext());

        // Rebuilds the position-only planet when there is none or its name differs, always with
        // scale 100 here.
        if (markedPlanet == null || !markedPlanet.getSolarSystemObject().getName().equals(selectedObject.getName())) {
            markedPlanet = OpenGLPlanetFactory.create(selectedObject, getContext().getApplicationContext(), null, false, (float) (fieldOfView), 100, false);
            markedPlanet.setDisplayMode(0);
            markedPlanet.setDisplayDimensions(viewWidth, viewHeight);
        }
        if (locked && markedPlanet != null) {
            markedPlanet.computePosition(datePosition, targetPosition, 0.1F);
            target.set(markedPlanet.getPosition()[0], markedPlanet.getPosition()[1], markedPlanet.getPosition()[2]);
            // Stores yaw and pitch in radians relative to the planet, the inverse of
            // onDatePositionChanged, so at an unchanged date yaw and pitch come back unchanged.
            helioLongitude = renderer.yaw * (Math.PI / 180.0) + markedPlanet.getCoordHeliocentric().x;
            helioLatitude = renderer.pitch * (Math.PI / 180.0) - markedPlanet.getCoordHeliocentric().y;
            // Offsets move the view so the planet stays at its current screen location rather than
            // jumping to the center.
            offsetX = (float) markedPlanet.getScreenLoc()[0];
            offsetY = (float) markedPlanet.getScreenLoc()[1];
        }
        requestRender();
    }

    @Override
    public void onObjectMarked(final CelestialObject selectedObject, final Context context, final boolean resetHelioLoc) {
        // Clears the previous mark and lock; planets must already be allocated by
        // setModelController.
        showExtraPlanet = false;
        markedObject = null;
        locked = false;
        for (OpenGLPlanet planet : planets) {
            if (planet != null)
                planet.setMarked(false);
        }

        // Without a selection the screen shift is removed.
        if (selectedObject == null) {
            offsetX = 0;
            offsetY = 0;
        }
        if (selectedObject != null) {
            contentLoading = true;
            // Only solar-system bodies get an orbit; any running orbit task is cancelled first so
            // an older result cannot replace the new one.
            if (CelestialObjectFactory.isSolarSystemBodyId(selectedObject.getName())) {
                markedObject = (SolarSystemObject) selectedObject;
                if (renderer.contentTask != null) {
                    renderer.contentTask.cancel(true);
                }
                renderer.contentTask = new NewSolarSystemOpenGLView.UpdateContentTask(renderer, this, selectedObject);
                renderer.contentTask.execute();
            } else {
                markedObject = null;
                for (OpenGLPlanet planet : planets) {
                    if (planet != null)
                        planet.setMarked(false);
                }
            }
        }

        if (selectedObject != null) {
            this.selectedObject = selectedObject.createEphemerisObject(getContext().getApplicationContext());
            // the object kind selects the drawing scale
            float scale = 100;
            // Kind 0 uses scale 1, kinds 5 and 6 use 50 and all others 100, the same mapping as
            // onDrawFrame and onSurfaceCreated.
            if (this.selectedObject.getKind() == 0) {
                scale = 1;
            } else if (this.selectedObject.getKind() == 5 || this.selectedObject.getKind() == 6) {
                scale = 50;
            }
            markedPlanet = OpenGLPlanetFactory.create(this.selectedObject, getContext().getApplicationContext(), null, false, (float) (fieldOfView), scale, false);
            markedPlanet.setDisplayMode(0);
            markedPlanet.setDisplayDimensions(viewWidth, viewHeight);
            // Position is computed from the current eye position so the fly-to end point is
            // current.
            markedPlanet.computePosition(datePosition, targetPosition, 0.1F);
            // Places the camera at 20 planet radii so the body fills a similar share of the view
            // whatever its size.
            renderer.distance = markedPlanet.getRadius() * 20;

            transitionProgress = .1f;
            System.currentTimeMillis();
            long startTime = System.currentTimeMillis();

            // Starts from a copy of the current target; each of the 100 steps adds one hundredth
            // of the gap, so (0, 0, 0) to (200, 0, 0) moves 2 per step.
            Coordinates3D startPos = target.copy();
            animatedTarget.set(startPos.x, startPos.y, startPos.z);
            double targetX, targetY, targetZ;
            targetX = markedPlanet.getPosition()[0];
            targetY = markedPlanet.getPosition()[1];
            targetZ = markedPlanet.getPosition()[2];
            targetPlanetPos.set(targetX, targetY, targetZ);
            double durationMs = 100;
            animationStep.set((targetPlanetPos.x - startPos.x) / durationMs, (targetPlanetPos.y - startPos.y) / durationMs, (targetPlanetPos.z - startPos.z) / durationMs);
            // animationTask reschedules itself until its steps run out; ACTION_DOWN and onPause remove it.
            animationStepsLeft = (int) durationMs;
            // post rather than postDelayed, so the first step runs on the next handler pass.
            handler.post(animationTask);
        }
        requestRender();
    }

    public void onObjectMarkerDatePositionChanged(final Context context, final DatePosition datePosition) {
        // Ignores the context and reuses the view's own jdPosition with sync false.
        onDatePositionChanged(datePosition, jdPosition, false);
    }

    /******************************************************************************************************************************************
     *
     *     S T A N D A R D    O V E R R I D E    M E T H O D S
     *
     ******************************************************************************************************************************************/

    @Override
    public void onPause() {
        // Undoes what onResume registered on the popup's night layout; the listening flag keeps it
        // from unregistering twice.
        if (popupWindow != null) {
            popupWindow.dismissPopup();
            NightLayout nightLayout = (NightLayout) popupWindow.contentView.findViewById(com.sollazo.mobileobservatory.R.id.nightLayout);
            if (nightLayout.listening) {
                nightLayout.listening = false;
                nightLayout.preferences.unregisterOnSharedPreferenceChangeListener(nightLayout);
                ViewParent parent = nightLayout.getParent();
                View parentView;
                if (parent instanceof ViewGroup) {
                    parentView = (ViewGroup) parent;
                } else {
                    parentView = null;
                }
                // The layout listener is removed only while the parent's tree observer is alive.
                if (parentView != null && parentView.getViewTreeObserver().isAlive()) {
                    parentView.getViewTreeObserver().removeOnGlobalLayoutListener(nightLayout.globalLayoutListener);
                }
                ViewParent groupParent = nightLayout.getParent();
                ViewGroup group;
                if (groupParent instanceof ViewGroup) {
                    group = (ViewGroup) groupParent;
                } else {
                    group = null;
                }
                if (group != null) {
                    LegacyNightModeStyler.removeStyling(group, nightLayout);
                }
            }
            // The underlying popup is dismissed as well as the wrapper's own dismissPopup call.
            popupWindow.popup.dismiss();
        }
        // Stops preference callbacks and the fly-to animation before the GL thread pauses.
        preferences.unregisterOnSharedPreferenceChangeListener(this);
        handler.removeCallbacks(animationTask);
        super.onPause();
    }

    @Override
    public final void onRestoreInstanceState(final Parcelable state) {
        // Expects the Bundle built by onSaveInstanceState; the key names must match on both sides.
        Bundle bundle = (Bundle) state;
        super.onRestoreInstanceState(bundle.getParcelable("default"));
        if (popupWindow != null) {
            // Popup flags are restored only when a popup was set before restoration.
            popupWindow.showQuickPopup = bundle.getBoolean("CelestialObjectPopupWindowEnabled");
            popupWindow.collapsed = bundle.getBoolean("CelestialObjectPopupWindowCollapsed");
        }

        // rotateX holds yaw, rotateY pitch and r the camera distance.
        renderer.yaw = bundle.getFloat("rotateX");
        renderer.pitch = bundle.getFloat("rotateY");
        renderer.distance = bundle.getFloat("r");
        offsetX = bundle.getFloat("offsetX");
        offsetY = bundle.getFloat("offsetY");
    }

    @Override
    public void onResume() {
        super.onResume();
        preferences.registerOnSharedPreferenceChangeListener(this);
        // Takes the model's date instance itself, so slider moves later change that same object.
        datePosition = model.datePosition;

        if (popupWindow != null) {
            NightLayout nightLayout = (NightLayout) popupWindow.contentView.findViewById(com.sollazo.mobileobservatory.R.id.nightLayout);
            SharedPreferences nightPreferences = nightLayout.preferences;
            // Registers and restyles only if onPause turned listening off, so the listener is
            // never added twice.
            if (!nightLayout.listening) {
                nightLayout.listening = true;
                nightPreferences.registerOnSharedPreferenceChangeListener(nightLayout);
                nightLayout.applyStyle();
                nightLayout.onSharedPreferenceChanged(nightPreferences, null);
            }
            popupWindow.updateCollapsed(popupWindow.collapsed);
        }
        // Marking runs before locking because onObjectMarked clears locked and markedPlanet, which
        // onObjectLocked then restores from the model.
        onObjectMarked(model.selectedObject, getContext().getApplicationContext(), true);
        onObjectLocked(model.objectLocked);
        // The key is ignored; onSharedPreferenceChanged rereads every flag.
        onSharedPreferenceChanged(preferences, "");
    }

    @Override
    public final Parcelable onSaveInstanceState() {
        // Wraps the parent state under "default" so onRestoreInstanceState can hand it back to the
        // parent.
        Parcelable parcelable = super.onSaveInstanceState();
        Bundle tempState = new Bundle();
        tempState.putParcelable("default", parcelable);
        if (popupWindow != null) {
            tempState.putBoolean("CelestialObjectPopupWindowEnabled", popupWindow.showQuickPopup);
            tempState.putBoolean("CelestialObjectPopupWindowCollapsed", popupWindow.collapsed);
        }

        tempState.putFloat("rotateX", renderer.yaw);
        tempState.putFloat("rotateY", renderer.pitch);
        tempState.putFloat("r", renderer.distance);
        tempState.putFloat("offsetX", offsetX);
        tempState.putFloat("offsetY", offsetY);
        return tempState;
    }

    @Override
    public boolean onTouchEvent(final MotionEvent event) {
        final int action = event.getAction();
        // Masking strips the pointer index so secondary pointer events match ACTION_POINTER_DOWN
        // and ACTION_POINTER_UP.
        final int actionCode = action & MotionEvent.ACTION_MASK;

        if (actionCode == MotionEvent.ACTION_DOWN) {
            // Any touch stops a running fly-to animation.
            handler.removeCallbacks(animationTask);
            timeCounter.onPress(event.getX(), event.getY());
            float y = event.getY();
            touchDown.x = event.getX();
            touchDown.y = y;
            touchMode = 1;
            lastTouch.x = touchDown.x;
            lastTouch.y = touchDown.y;
            requestRender();
            return true;
        } else if (actionCode == MotionEvent.ACTION_UP) {
            // A tap is a release with no long press fired and no movement; it rebuilds the click
            // targets from the current frame.
            if (!timeCounter.getLongPressFired() && timeCounter.isStill()) {
                performClick();
                clickManager.clear();
                for (OpenGLPlanet planet : planets) {
                    // Only planets with a positive depth value enter the click list, each with its
                    // screen x, y and size from getScreenLoc.
                    if (clickManager != null && planet.getScreenLoc()[2] > 0) {
                        clickManager.addObject(planet.getSolarSystemObject().getName(), (float) planet.getScreenLoc()[0], (float) planet.getScreenLoc()[1], (float) planet.getScreenLoc()[3]);
                    }
                }
                clickManager.showObjectsAt(touchDown.x, touchDown.y, getContext().getApplicationContext());
                touchMode = 0;
            }
            timeCounter.onRelease();
            lastTouch.x = touchDown.x;
            lastTouch.y = touchDown.y;
            touchMode = 0;
            // After a drag the lock offsets are recaptured so the new rotation survives later date
            // changes.
            if (locked && markedPlanet != null) {
                helioLongitude = renderer.yaw * (Math.PI / 180.0) + markedPlanet.getCoordHeliocentric().x;
                helioLatitude = renderer.pitch * (Math.PI / 180.0) - markedPlanet.getCoordHeliocentric().y;
                offsetX = (float) markedPlanet.getScreenLoc()[0];
                offsetY = (float) markedPlanet.getScreenLoc()[1];
            }
            requestRender();
            return true;
        } else if (actionCode == MotionEvent.ACTION_MOVE) {
            // Drag and pinch movement is applied only while timeCounter.isLongPress() reports
            // true.
            if (timeCounter.isLongPress()) {
                if (touchMode == 1) {
                    // Shifts the previous point into lastTouch and stores the new one; the
                    // renderer applies their difference once per dragDirty.
                    lastTouch.x = touchDown.x;
                    lastTouch.y = touchDown.y;
                    touchDown.x = event.getX();
                    touchDown.y = event.getY();

                    interactionMode = 1;
                    dragDirty = 1;
                    float delta = event.getX() - lastTouch.x;
                    float dy = event.getY() - lastTouch.y;
                    timeCounter.updateMovement(delta, dy);
                    requestRender();
                    return true;
                } else if (touchMode == 2) {
                    // Keeps the old spacing so onDrawFrame can zoom by the change between the two.
                    float ps = getPointerSpacing(event);
                    previousPinchSpacing = pinchSpacing;
                    pinchSpacing = ps;
                    // From here lastTouch and pinchMidpoint are the same object.
                    lastTouch = pinchMidpoint;
                    interactionMode = 2;
                    zoomDirty = 1;
                    float dxe = event.getX() - lastTouch.x;
                    float dye = event.getY() - lastTouch.y;
                    timeCounter.updateMovement(dxe, dye);
                    requestRender();
                }
            }
            return true;
        } else if (actionCode == MotionEvent.ACTION_POINTER_UP) {
            // Lifting one finger ends the gesture mode; lastTouch takes the position of the first
            // pointer in the event.
            touchMode = 0;
            lastTouch.x = event.getX();
            lastTouch.y = event.getY();
            requestRender();
            return true;
        } else if (actionCode == MotionEvent.ACTION_POINTER_DOWN) {
            // Starts a pinch: spacing and midpoint come from the first two pointers, for example
            // (100, 200) and (300, 400) give midpoint (200, 300).
            pinchSpacing = getPointerSpacing(event);
            float x = event.getX(0);
            float sum = x + event.getX(1);
            float y = event.getY(0);
            pinchMidpoint.set(sum / 2F, (y + event.getY(1)) / 2F);
            touchMode = 2;
            float r = renderer.eyeDistance;
            requestRender();
            lastTouch.x = touchDown.x;
            lastTouch.y = touchDown.y;
            return true;
        }
        return true;
    }

    @Override
    public boolean performClick() {
        return super.performClick();
    }

    /******************************************************************************************************************************************
     *
     *     S T A N D A R D    I N T E R F A C E    M E T H O D S
     *
     ******************************************************************************************************************************************/

    @Override
    public void onSharedPreferenceChanged(final SharedPreferences sharedPreferences, final String key) {
        // Reads from the view's own preferences, ignoring both arguments, so any call refreshes
        // all five flags.
        SharedPreferences p = preferences;

        showLabels = p.getBoolean(PREFERENCE_SHOW_LABELS, true);
        showMilkyWay = p.getBoolean(PREFERENCE_SHOW_MILKYWAY, true);
        showStars = p.getBoolean(PREFERENCE_SHOW_STARS, true);
        showConstellationArts = p.getBoolean(PREFERENCE_SHOW_CONSTELLATION_ARTS, false);
        showOrbits = p.getBoolean(PREFERENCE_SHOW_ORBITS, true);

        requestRender();
    }

    @Override
    public void onTimeSliderStart() {
    }

    @Override
    public void onTimeSliderEnd(final Context context) {
        // Commits the date only when the slider is released; moves change just the local date.
        model.applyDatePosition(context, datePosition, false);
    }

    @Override
    public DatePosition onTimeSliderMove(final float movement, final int relativeZoomLevel, final float slowDown) {
        // Date change is movement times sliderScale times a level factor of 10, 100, 500 or 5000;
        // other levels keep factor 1.
        float scale = movement * sliderScale;
        switch (relativeZoomLevel) {
            case 0:
                scale *= 10.f;
                break;
            case 1:
                scale *= 100.f;
                break;
            case 2:
                scale *= 500.f;
                break;
            case 3:
                scale *= 5000.f;
                break;
        }
        // With movement 100 and sliderScale 0.00231, level 1 passes about 23.1 to addJD.
        datePosition.addJD(scale);
        renderer.updatePlanetPositions(false);
        // Keeps a locked planet in place the same way as onDatePositionChanged.
        if (locked && markedPlanet != null) {
            markedPlanet.computePosition(datePosition, targetPosition, 0.1F);
            target.set(markedPlanet.getPosition()[0], markedPlanet.getPosition()[1], markedPlanet.getPosition()[2]);
            double deltaLongitude = helioLongitude - markedPlanet.getCoordHeliocentric().x;
            double deltaLatitude = helioLatitude + markedPlanet.getCoordHeliocentric().y;
            renderer.yaw = (float) (deltaLongitude * (180.0 / Math.PI));
            renderer.pitch = (float) (deltaLatitude * (180.0 / Math.PI));
        }
        requestRender();
        return datePosition;
    }

    /******************************************************************************************************************************************
     *
     *     S T A N D A R D    M E T H O D S
     *
     ******************************************************************************************************************************************/

    public void registerModelController() {
        // Joins all three observer lists, then syncs to the model's date at once.
        model.addDatePositionObserver(this);
        model.addObjectMarkerObserver(this);
        model.lockObjectObservers.add(this);
        // If the meshes are not built yet, updatePlanetPositions returns early and only a redraw
        // is requested.
        onDatePositionChanged(model.datePosition, jdPosition, false);
    }

    public void setCelestialObjectPopupWindow(final CelestialObjectPopupWindow popupWindow) {
        this.popupWindow = popupWindow;
    }

    public void setDatePosition(final DatePosition value) {
        this.datePosition = value;
    }

    public void setModelController(final ObservationStateModel value) {
        model = value;
        datePosition = model.datePosition;
        ObjectCoordinatesManager.getInstance(getContext().getApplicationContext(), datePosition);
        fieldOfView = 0.1F;
        density = getContext().getApplicationContext().getResources().getDisplayMetrics().density;

        SolarSystemOpenGLRenderer renderer = this.renderer;
        datePosition = model.datePosition;

        // Loads objects for the current date and sizes planets to match; the meshes themselves are
        // created later on the GL thread.
        objectsCollection = new SolarSystemObjectsCollection(getContext().getApplicationContext(), model);
        objectsCollection.loadObjects(datePosition);
        planets = new OpenGLPlanet[objectsCollection.objects.size()];
        fieldOfView = 40F;
        zoomDirty = 1;
        // Raises the ambient light from 0.1 to 0.6 before setRenderer, because onSurfaceCreated
        // reads these values.
        renderer.ambientLight[0] = 0.6F;
        renderer.ambientLight[1] = 0.6F;
        renderer.ambientLight[2] = 0.6F;
        // GLSurfaceView allows setRenderer only once, so setModelController may be called only
        // once per view.
        setRenderer(renderer);
        // Frames are drawn only on requestRender, which is why each state change requests a
        // render; the mode is set after the renderer, as GLSurfaceView requires.
        setRenderMode(RENDERMODE_WHEN_DIRTY);
        fieldOfView = 40F;
        zoomDirty = 1;
        // Tap targets use a radius of 50 scaled by the display scale.
        clickManager = new CelestialObjectClickManager(getContext().getApplicationContext(), 50F * displayScale, model);
        timeCounter = new TimeCounter(800, 100L, 40F);
        // The popup is wired only if setCelestialObjectPopupWindow was called before this method.
        if (popupWindow != null) {
            popupWindow.setupView(this);
        }
    }

    public void setNavigationManager(final NavigationManager navigationManager) {
        this.navigationManager = navigationManager;
    }

    public void unregisterModelController() {
        model.removeDatePositionObserver(this);
        model.removeObjectMarkerObserver(this);
        ArrayList lockObservers = model.lockObjectObservers;
        // Removes by index and only when the view was registered, so a second call does nothing.
        int index = lockObservers.indexOf(this);
        if (index >= 0) {
            lockObservers.remove(index);
        }
    }

    /**
     * Runs on the GL thread and reads and writes the view's fields directly, including those the
     * touch handler and model callbacks change.
     */
    public class SolarSystemOpenGLRenderer implements Renderer {


        /**
         * Set by UpdateContentTask.onPostExecute and consumed by the next onDrawFrame.
         */
        public boolean pendingSelectedUpdate = false;

        public float m_SunDepth = -10.0F;

        /**
         * GL handle stored by onSurfaceChanged.
         */
        public GL10 gl = null;


        /**
         * Clip planes reset every frame before setupProjection; the far plane is one million times
         * the near plane.
         */
        public float farPlane;
        public float nearPlane;

        /**
         * Spherical eye direction as yaw, pitch and distance, rebuilt each frame in onDrawFrame
         * and replaced by setHoverPosition.
         */
        public Coordinates3D viewDirection = new Coordinates3D();
        public float eyeDistance = 10.0F;
        public final float[] ambientLight = new float[]{0.1F, 0.1F, 0.1F, 1F};
        /**
         * Degrees; pitch is clamped to -90..90 during drags and distance kept at least 1 during
         * pinches.
         */
        public float yaw = 0.0F;
        public float pitch = 90.0F;
        public float distance = 2000.0F;
        public UpdateContentTask contentTask;

        public SolarSystemOpenGLRenderer() {
            super();

            target.overwrite(0, 0, 0);
        }

        /**
         * Direct buffer of 4 bytes per float, so 4 floats need 16 bytes, in the native form the GL
         * pointer and light calls take.
         */
        public static FloatBuffer toFloatBuffer(float[] array_float) {
            ByteBuffer mbb = ByteBuffer.allocateDirect(array_float.length * 4);

            return FloatBufferFiller.putFloats(mbb, array_float, 0);
        }

        /**
         * Vertices see these transforms in reverse order: the target moves to the origin, yaw and
         * then pitch rotate it, distance pushes it away, and the offsets shift it on screen.
         */
        public final void applyCamera(GL10 gl) {
            gl.glTranslatef(offsetX, 0, 0);
            gl.glTranslatef(0, offsetY, 0);

            gl.glTranslatef(0, 0, -distance);
            gl.glRotatef(pitch, 1.0F, 0.0F, 0.0F);
            gl.glRotatef(yaw, 0.0F, 1.0F, 0.0F);
            gl.glTranslatef((float) -target.x,
                    (float) -target.y,
                    (float) -target.z);
        }

        /**
         * Builds a frustum whose half-height at the near plane is tan(fov / 2) times near, for
         * example tan(20 degrees) * 1.496, about 0.544 for fov 40.
         */
        public final void setupProjection(GL10 gl, int w, int h) {
            gl.glViewport(0, 0, w, h); // Reset The Current Viewport And Perspective Transformation
            gl.glMatrixMode(GL10.GL_PROJECTION); // Select The Projection Matrix
            gl.glLoadIdentity(); // Reset The Projection Matrix

            // Renormalizes normals after the scaling transforms so lighting stays correct.
            gl.glEnable(GL10.GL_NORMALIZE);
            zoom = (float) w / h;

            float sys_height = (float) (Math.tan(fieldOfView / (360.0 / Math.PI)) * nearPlane);
            // Calculate The Aspect Ratio Of The Window
            float sys_width = sys_height;
            // In landscape the horizontal extent grows by the aspect ratio; in portrait the
            // vertical extent is the horizontal one divided by it, for example 0.544 and 1.089 at
            // aspect 0.5.
            if (w > h) sys_width = sys_height * zoom;
            gl.glFrustumf(-sys_width, sys_width, -sys_width / zoom, sys_width / zoom, nearPlane, farPlane);

            gl.glMatrixMode(GL10.GL_MODELVIEW);
        }

        /**
         * A null planets[1] means onSurfaceCreated has not built the meshes yet, so nothing is
         * computed.
         */
        public final void updatePlanetPositions(boolean initialLoad) {
            double[] targetPos = targetPosition;

            if (planets == null || planets[1] == null)
                return;
            // Every slot must hold a mesh, since each is called without a null check.
            for (OpenGLPlanet planet : planets) {
                planet.computePosition(datePosition, targetPos, 0.1F);
            }
            if (markedObject != null && showExtraPlanet)
                selectedPlanet.computePosition(datePosition, targetPos, 0.1F);
            // On initial load the eye position comes from yaw, pitch and distance, with axes
            // remapped to (y, z, x).
            if (initialLoad) {
                viewDirection.x = yaw;
                viewDirection.y = pitch;
                viewDirection.z = distance;
                Coordinates3D pol = SphericalMath.sphericalToCartesian(viewDirection);
                targetPos[0] = pol.y;
                targetPos[1] = pol.z;
                targetPos[2] = pol.x;
            }
        }
        public double getFieldOfView() {
            return fieldOfView;
        }

        public GL10 getGl() {
            return gl;
        }

        /**
         * Rotates from the current eye position toward the given point through Miniglu.
         */
        public void lookAtTarget(GL10 gl, double x, double y, double z, double zoom) {
            double px = targetPosition[0];
            double py = targetPosition[1];
            double pz = targetPosition[2];
            Miniglu.rotateTowardTarget(gl, px, py, pz, x, y, z);
        }

        public void lookAtTarget(GL10 gl, OpenGLPlanet planet, double zoom) {
            double px = targetPosition[0];
            double py = targetPosition[1];
            double pz = targetPosition[2];
            double[] planetPos = planet.pos;
            Miniglu.rotateTowardTarget(gl, px, py, pz, planetPos[0], planetPos[1], planetPos[2]);
        }

        /**
         * On draw frame.
         *
         * @param gl the gl
         * @see android.opengl.GLSurfaceView.Renderer#onDrawFrame(javax.microedition.khronos.opengles.GL10)
         */
        @Override
        public void onDrawFrame(GL10 gl) {

            double[] pos = targetPosition;

            // Pinch zoom scales distance by 1 plus 0.005 times the spacing shrink, so spreading
            // from 200 to 220 turns 2000 into 1800; the result is kept at least 1.
            if ((interactionMode == 2) && (zoomDirty == 1)) {
                float diff = (-pinchSpacing + previousPinchSpacing);
                distance = (float) (distance + (diff * distance * 0.005));
                if (distance < 1.0F) {
                    distance = 1.0F;
                }
                zoomDirty = 0;
            } else if ((interactionMode == 1) && (dragDirty == 1)) {
                float dx = (touchDown.x - lastTouch.x) * 1.0F;
                double dy = (touchDown.y - lastTouch.y) * 1.0F / density;
                yaw = (float) ((double) yaw + dx / density);
                pitch = Math.min(90F, Math.max(-90F, (float) (pitch + dy)));
                dragDirty = 0;
            }

            // Converts the view direction to Cartesian, offsets it by the target in the same axis
            // order, and stores the eye as (-y, z, x).
            viewDirection.assign(yaw * (Math.PI / 180.0), pitch * (Math.PI / 180.0), distance);
            Coordinates3D tempEyePos = SphericalMath.sphericalToCartesian(viewDirection);
            tempEyePos.add(target.z, -target.x, target.y);
            pos[0] = -tempEyePos.y;
            pos[1] = tempEyePos.z;
            pos[2] = tempEyePos.x;

            gl.glClear(GL10.GL_COLOR_BUFFER_BIT | GL10.GL_DEPTH_BUFFER_BIT);

            // NEW ORIGIN
            gl.glLoadIdentity();

            gl.glClearColor(0, 0, 0, 1);
            // Near and far planes are reassigned every frame before the projection is rebuilt.
            nearPlane = 1.4959787F;
            farPlane = 1.4959788E6F;
            setupProjection(gl, viewWidth, viewHeight);

            // This runs on the GL thread because the planet is created with the gl instance.
            // UpdateContentTask.onPostExecute sets the flag once the orbit is loaded; if markedObject
            // has been cleared since, the update is dropped.
            SolarSystemObject pendingSelected = markedObject;
            if (pendingSelectedUpdate && pendingSelected == null) {
                pendingSelectedUpdate = false;
            }
            if (pendingSelectedUpdate) {
                SolarSystemObject selected;
                selected = pendingSelected;

                showExtraPlanet = false;
                // Same kind-to-scale mapping as onObjectMarked and onSurfaceCreated.
                float scale = 100;
                if (selected.getKind() == 0) {
                    scale = 1;
                } else if (selected.getKind() == 5 || selected.getKind() == 6) {
                    scale = 50;
                }
                selectedPlanet = OpenGLPlanetFactory.create(selected, getContext().getApplicationContext(), gl, false, (float) (fieldOfView), scale, false);
                selectedPlanet.setDisplayMode(0);
                selectedPlanet.setDisplayDimensions(viewWidth, viewHeight);
                // Placed from this frame's eye position so it matches the other planets.
                selectedPlanet.computePosition(datePosition, pos, 0.1F);
                selectedPlanet.setMarked(true);
                // the extra planet is only drawn when the collection does not contain it
                boolean notListed = false;
                // Traced: with objects Sun and Earth and Mars selected the flag ends true; with
                // Earth it turns false and breaks; an empty collection leaves it false.
                for (Object element : objectsCollection.objects) {
                    CelestialObject celestialObject = (CelestialObject) element;
                    if (celestialObject.getName().equals(selected.getName())) {
                        notListed = false;
                        break;
                    }
                    notListed = true;
                }
                showExtraPlanet = notListed;
                // The matching entry in planets is also highlighted, so a listed body shows its
                // mark without the extra planet.
                if (planets != null) {
                    for (OpenGLPlanet openGLPlanet : planets) {
                        if (selected.getName().equals(openGLPlanet.getSolarSystemObject().getName())) {
                            openGLPlanet.setMarked(true);
                            break;
                        }
                    }
                }
                pendingSelectedUpdate = false;
            }

            gl.glMatrixMode(GL10.GL_MODELVIEW);

            /* LIGHTING */
            gl.glShadeModel(GL10.GL_SMOOTH);
            gl.glEnable(GL10.GL_LIGHTING);
            gl.glEnable(GL10.GL_BLEND);
            gl.glBlendFunc(GL10.GL_SRC_ALPHA, GL10.GL_ONE_MINUS_SRC_ALPHA);

            gl.glMatrixMode(GL10.GL_MODELVIEW);
            // Outer push is balanced by the final pop at the end of the frame.
            gl.glPushMatrix();

            // Orbits use the full camera; the marked orbit is drawn only after loading ends and
            // only for kinds above 10.
            if (showOrbits) {
                gl.glPushMatrix();
                applyCamera(gl);
                for (OpenGLPlanet planet : planets) {
                    planet.drawOrbit(gl);
                }
                if (markedObject != null && !contentLoading) {
                    if (markedObject.getKind() > 10)
                        orbit.draw(gl, false, 4);
                }
                gl.glPopMatrix();
            }

            /* MILKY WAY */
            if (showMilkyWay) {
                // Background layers get only the rotation, with no translation, so they do not
                // shift with target, distance or offsets.
                gl.glPushMatrix();
                gl.glRotatef(pitch, 1.0F, 0.0F, 0.0F);
                gl.glRotatef(yaw, 0.0F, 1.0F, 0.0F);
                milkyWay.drawPlanet(gl, true, targetPosition, fieldOfView, clickManager, showLabels);
                gl.glPopMatrix();
            }

            /* CONSTELLATIONS */
            if (showConstellationArts) {
                gl.glPushMatrix();
                gl.glRotatef(pitch, 1.0F, 0.0F, 0.0F);
                gl.glRotatef(yaw, 0.0F, 1.0F, 0.0F);
                constellationArt.drawPlanet(gl, true, targetPosition, fieldOfView, clickManager, showLabels);
                gl.glPopMatrix();
            }

            /* STARS */
            if (showStars) {
                gl.glPushMatrix();
                gl.glRotatef(pitch, 1.0F, 0.0F, 0.0F);
                gl.glRotatef(yaw, 0.0F, 1.0F, 0.0F);
                // Stars are drawn as textured point sprites with per-vertex sizes, which needs the
                // GL11 interface and the OES point extensions.
                GL11 gl11 = (GL11) gl;
                gl.glDisable(GL10.GL_LIGHTING);
                gl.glEnableClientState(GL10.GL_VERTEX_ARRAY);
                gl.glEnableClientState(GL10.GL_COLOR_ARRAY);
                gl11.glEnableClientState(GL11.GL_POINT_SIZE_ARRAY_OES);
                gl.glEnable(GL11.GL_POINT_SPRITE_OES);
                gl.glTexEnvf(GL11.GL_POINT_SPRITE_OES, GL11.GL_COORD_REPLACE_OES, 1.0F);
                gl.glEnable(GL10.GL_TEXTURE_2D);
                gl.glDisableClientState(GL10.GL_TEXTURE_COORD_ARRAY);
                gl.glBindTexture(GL10.GL_TEXTURE_2D, stars.textureId);
                gl.glMatrixMode(GL10.GL_MODELVIEW);
                gl.glEnable(GL10.GL_BLEND);
                gl.glBlendFunc(GL10.GL_DST_ALPHA, GL10.GL_ONE_MINUS_SRC_ALPHA);
                gl.glDisable(GL10.GL_CULL_FACE);
                gl.glEnable(GL10.GL_DEPTH_TEST);
                gl.glColorPointer(4, GL10.GL_FLOAT, 0, stars.colorBuffer);
                gl.glVertexPointer(3, GL10.GL_FLOAT, 0, stars.vertexBuffer);
                gl11.glPointSizePointerOES(GL10.GL_FLOAT, 0, stars.sizeBuffer);
                gl.glEnable(GL10.GL_POINT_SMOOTH);
                // Draws stars.starCount points from the color, vertex and size buffers bound just
                // above.
                GLES10.glDrawArrays(GL10.GL_POINTS, 0, stars.starCount);
                gl.glDisable(GL10.GL_TEXTURE_2D);
                gl.glDisableClientState(GL10.GL_VERTEX_ARRAY);
                gl.glDisableClientState(GL10.GL_COLOR_ARRAY);
                gl11.glDisableClientState(GL11.GL_POINT_SIZE_ARRAY_OES);
                // Lighting is turned back on for the solar-system pass, which follows.
                gl.glEnable(GL10.GL_LIGHTING);
                gl.glPopMatrix();
            }

            /* SOLAR SYSTEM */
            gl.glPushMatrix();
            // Planets and the extra planet share one camera transform, so their positions line up
            // with the orbits.
            applyCamera(gl);
            for (OpenGLPlanet planet : planets) {
                planet.drawPlanet(gl, true, targetPosition, fieldOfView, clickManager, showLabels);
            }
            if (markedObject != null && showExtraPlanet)
                selectedPlanet.drawPlanet(gl, true, targetPosition, fieldOfView, clickManager, showLabels);
            gl.glPopMatrix();
            gl.glPopMatrix();
        }

        @Override
        public void onSurfaceChanged(GL10 gl, int w, int h) {
            // GLSurfaceView calls onSurfaceCreated first, so the Milky Way and constellation art
            // objects exist here.
            this.gl = gl;
            gl.glViewport(0, 0, w, h);
            viewWidth = w;
            viewHeight = h;

            // Each mesh needs the new size for its screen location and label math.
            for (OpenGLPlanet openGLPlanet : planets) {
                openGLPlanet.setDisplayDimensions(w, h);
            }
            milkyWay.setDisplayDimensions(w, h);
            constellationArt.setDisplayDimensions(w, h);

            gl.glMatrixMode(GL10.GL_PROJECTION);
            gl.glLoadIdentity();

            setupProjection(gl, w, h);

            gl.glMatrixMode(GL10.GL_MODELVIEW);
            gl.glLoadIdentity();
        }

        @Override
        public void onSurfaceCreated(GL10 gl, EGLConfig config) {
            // Fixed state for the whole context: back-face culling and depth testing with LEQUAL.
            gl.glDisable(GL10.GL_DITHER);
            gl.glHint(GL10.GL_PERSPECTIVE_CORRECTION_HINT,
                    GL10.GL_NICEST);
            gl.glEnable(GL10.GL_CULL_FACE);
            gl.glCullFace(GL10.GL_BACK);
            gl.glShadeModel(GL10.GL_SMOOTH);
            gl.glEnable(GL10.GL_DEPTH_TEST);
            gl.glDepthFunc(GL10.GL_LEQUAL);

            touchDown.x = 0;
            touchDown.y = 0;
            lastTouch.x = 0;
            lastTouch.y = 0;
            // Meshes are rebuilt here with the new GL handle, one per collection object in order,
            // which exactly fills the array sized in setModelController.
            int count = 0;
            for (Object element : objectsCollection.objects) {
                CelestialObject celestialObject = (CelestialObject) element;
                float scale = 100;
                if (celestialObject.getKind() == 0) {
                    scale = 1;
                } else if (celestialObject.getKind() == 5 || celestialObject.getKind() == 6) {
                    scale = 50;
                }
                planets[count] = OpenGLPlanetFactory.create(celestialObject, getContext().getApplicationContext(), gl, false, (float) (fieldOfView), scale, false);
                planets[count].setDisplayMode(0);
                count++;
            }

            // Background layers are created with this context, all at the current field of view.
            milkyWay = new OpenGLMilkyway(getContext().getApplicationContext(), gl, false, (float) fieldOfView, 150);
            constellationArt = new OpenGLConstellationArt(getContext().getApplicationContext(), gl, false, (float) fieldOfView, 150);
            stars = new OpenGLStars(getContext().getApplicationContext(), gl, datePosition, 140);
            // True derives the eye position from yaw, pitch and distance before the first frame.
            updatePlanetPositions(true);
            // A marked body's orbit is reread so pendingSelectedUpdate rebuilds its highlighted
            // planet in this context.
            SolarSystemObject selected = markedObject;
            if (selected != null) {
                if (contentTask != null) {
                    contentTask.cancel(true);
                }
                contentTask = new NewSolarSystemOpenGLView.UpdateContentTask(this, NewSolarSystemOpenGLView.this, selected);
                contentTask.execute();
            }

            // Set Up Light 0
            gl.glLightfv(GL10.GL_LIGHT0, GL10.GL_POSITION, planets[0].getPositionFloatBuffer());
            gl.glLightfv(GL10.GL_LIGHT0, GL10.GL_DIFFUSE, toFloatBuffer(new float[]{1, 1, 1, 0.5F}));
            gl.glLightfv(GL10.GL_LIGHT0, GL10.GL_AMBIENT, toFloatBuffer(ambientLight));

            gl.glMaterialfv(GL10.GL_FRONT_AND_BACK, GL10.GL_DIFFUSE, toFloatBuffer(new float[]{0, 1, 1, 1}));

            gl.glShadeModel(GL10.GL_SMOOTH);
            gl.glLightModelf(GL10.GL_LIGHT_MODEL_TWO_SIDE, 0.0F);

            gl.glEnable(GL10.GL_LIGHTING);
            gl.glEnable(GL10.GL_LIGHT0);

            gl.glLoadIdentity();
        }

        /**
         * Sets eyeDistance and raises zoomDirty; the zoom branch in onDrawFrame only runs while
         * interactionMode is 2.
         */
        public void setEyeDistance(float debugEyeDistance) {
            this.eyeDistance = debugEyeDistance;
            zoomDirty = 1;
        }
        /**
         * Orbits the eye around a planet: the eye-to-planet distance is rotated by touch-driven
         * quaternions, added to the planet position and stored back as spherical coordinates.
         */
        public void setHoverPosition(GL10 gl, int camera, PointF prevTouch, PointF origRef, OpenGLPlanet planet) {
            Quaternion originalRotation = new Quaternion(0, 0, 0, 1);
            Vector3 LDirection = new Vector3(0, 0, 0);
            Vector3 objCoord = new Vector3(0, 0, 0);
            Vector3 view = new Vector3(0, 0, 0);
            Vector3 sun_pos = new Vector3(0, 0, 0);
            Vector3 apos = new Vector3(0, 0, 0);
            double[][] mView = new double[3][3];

            gl.glMatrixMode(GL10.GL_MODELVIEW);
            gl.glLoadIdentity();
            // The new rotations are composed onto the current Miniglu rotation, so successive
            // calls accumulate.
            originalRotation = Miniglu.rotation;
            Coordinates3D eyePos = SphericalMath.sphericalToCartesian(viewDirection);
            view.x = eyePos.x;
            view.y = eyePos.y;
            view.z = eyePos.z;

            objCoord.x = planet.pos[0];
            objCoord.y = planet.pos[1];
            objCoord.z = planet.pos[2];

            LDirection.x = objCoord.x - view.x;
            LDirection.y = objCoord.y - view.y;
            LDirection.z = objCoord.z - view.z;

            // Only the z component is set, so the offset starts as the eye distance along z before
            // rotation.
            sun_pos.z = apos.Vector3Distance(objCoord, view);
            float deltaX = prevTouch.x - origRef.x;
            double deltaY = (prevTouch.y - origRef.y) / density;

            // Rotation scale grows with screen width: at width 1080, deltaX2 is 3.6 and
            // rotationScale 7.2.
            float deltaX2 = viewWidth / 300F;

            gl.glMatrixMode(GL10.GL_MODELVIEW);
            double rotationScale = deltaX2 * 2F;

            // rotation around the x axis from the vertical movement
            double temp_angle = deltaY * rotationScale / 300.0 / 2.0 * 0.5;
            double sin = Math.sin(temp_angle);
            double cos = Math.cos(temp_angle);
            apos.x = sin;
            apos.y = 0.0;
            apos.z = 0.0;
            Quaternion rotationX = new Quaternion(sin, 0, 0, cos).mulThis(originalRotation);

            // rotation around the y axis from the horizontal movement
            double temp_angle2 = rotationScale * (deltaX / density) / 300.0 * 0.5;
            double sin2 = Math.sin(temp_angle2);
            double cos2 = Math.cos(temp_angle2);
            apos.x = 0.0;
            apos.y = sin2;
            apos.z = 0.0;
            Quaternion rotationXY = new Quaternion(0, sin2, 0, cos2).mulThis(rotationX);

            // Applies the inverse of the combined rotation, since the transpose of a rotation
            // matrix is its inverse.
            Vector3 opos = rotationXY.Matrix3MultiplyVector3(rotationXY.tranposeMatrix(rotationXY.toMatrix()), sun_pos);
            double px = objCoord.x + opos.x;
            double py = objCoord.y + opos.y;
            double pz = objCoord.z + opos.z;

            // back to spherical coordinates
            double radius = Math.sqrt(pz * pz + (py * py + px * px));
            Coordinates3D spherical;
            // Zero radius gives an all-zero result instead of dividing by zero in asin.
            if (radius == 0.0) {
                spherical = new Coordinates3D(0, 0, 0);
            } else {
                spherical = new Coordinates3D(Math.atan2(py, px), Math.asin(pz / radius), radius);
            }
            viewDirection = spherical;
        }


    }

    /**
     * Static with weak references, so a slow orbit read does not keep the view or renderer alive.
     */
    public static class UpdateContentTask extends AsyncTask<Void, Void, Integer> {

        /**
         * Each task owns its reader and mesh, so a cancelled task never writes into a newer task's
         * data.
         */
        public final PlanetOrbitReader orbitReader = new PlanetOrbitReader();
        public final OpenGLOrbit orbitMesh = new OpenGLOrbit();

        public final Context context;
        public final WeakReference<NewSolarSystemOpenGLView> viewRef;
        public final WeakReference<SolarSystemOpenGLRenderer> rendererRef;
        public final CelestialObject celestialObject;

        public UpdateContentTask(SolarSystemOpenGLRenderer renderer, NewSolarSystemOpenGLView appWidgetView, CelestialObject celestialObject) {
            rendererRef = new WeakReference<>(renderer);
            viewRef = new WeakReference<>(appWidgetView);
            this.celestialObject = celestialObject;
            // Keeps the application context, which lives beyond the view.
            context = appWidgetView.getContext().getApplicationContext();
        }

        @Override
        public final Integer doInBackground(Void... params) {
            final NewSolarSystemOpenGLView view = viewRef.get();
            // If the view is gone the read is skipped and 0 returned.
            if (view == null) {
                return 0;
            }
            int number = 0;
            int count = 0;
            orbitReader.read(context, view.datePosition, celestialObject);
            ArrayList compactListOfCoords = orbitReader.coordinates;
            // Three floats per orbit coordinate; the modulo test always passes, so every
            // coordinate is kept and count equals number.
            float[] points = new float[compactListOfCoords.size() * 3];
            for (Object element : compactListOfCoords) {
                Coordinates3D coordinate = (Coordinates3D) element;
                if (number % 1 == 0) {
                    // Scales the radius by about 149.6, so 1.0 becomes 149.6 and 5.2 about 777.9,
                    // before converting to Cartesian.
                    coordinate.z = (float) (coordinate.z * 1.495978707E8d * 0.00001D * 0.1F);
                    coordinate = SphericalMath.sphericalToCartesian(coordinate);
                    // Same (y, z, x) axis order as the eye position in the renderer.
                    points[3 * count] = (float) coordinate.y;
                    points[3 * count + 1] = (float) coordinate.z;
                    points[3 * count + 2] = (float) coordinate.x;
                    count++;
                }
                number++;
            }
            orbitMesh.init(points);
            return 0;
        }

        @Override
        public final void onCancelled() {
            NewSolarSystemOpenGLView view = viewRef.get();
            // Requests a frame so the scene is redrawn without the cancelled orbit result.
            if (view != null) {
                view.requestRender();
            }
        }

        @Override
        public final void onPostExecute(Integer integer) {
            NewSolarSystemOpenGLView view = viewRef.get();
            SolarSystemOpenGLRenderer renderer = rendererRef.get();
            // Drops the result if the view or renderer was collected or the mark was cleared
            // meanwhile.
            if (view == null || renderer == null || view.markedObject == null)
                return;
            view.requestRender();
            view.contentLoading = false;
            if (!isCancelled()) {
                // The view gets a marked copy of the finished mesh, and the flag below makes the
                // next frame build the selected planet on the GL thread.
                view.orbit = orbitMesh.copy();
                view.orbit.setMarked(true);
            }
            renderer.pendingSelectedUpdate = true;
            view.requestRender();
        }

        @Override
        public final void onPreExecute() {
            super.onPreExecute();
            // Runs on the UI thread before the read; it hides the extra planet and the marked
            // orbit until the new data arrive.
            NewSolarSystemOpenGLView view = viewRef.get();
            if (view != null) {
                view.contentLoading = true;
                view.showExtraPlanet = false;
            }
        }

    }

}
