/*
 * Function1 with four behaviours selected by kind; each constructor fixes the kind and what the
 * four generic fields hold. Kind 0 and any kind other than 1 and 2 handle a newly detected
 * celestial object. Unless a manual selection with a visible marker is active, they update the
 * popup view model and queue a SkyViewEventTask onto the GL thread to set or clear the renderer's
 * selection. Kind 1 applies UI state, namely field of view and live mode, to the augmented
 * renderer and drawer. Kind 2 runs on resume: it registers the preferences listener, loads every
 * augmented drawing setting, starts the view and returns a disposer.
 */
package com.sollazo.mobileobservatorypro.skyview;

import android.content.Context;
import android.content.SharedPreferences;
import android.opengl.GLSurfaceView;

import androidx.compose.runtime.DisposableEffectScope;
import androidx.preference.PreferenceManager;

import com.sollazo.feature.augmented.AugmentedSkyViewViewModel;
import com.sollazo.feature.augmented.presentation.AugmentedSkyViewUiState;
import com.sollazo.mobileobservatorypro.astronomy.CelestialObject;
import com.sollazo.mobileobservatorypro.data.local.MinorPlanetDatabaseManager;
import com.sollazo.mobileobservatorypro.data.service.HorizonCoordinator;
import com.sollazo.mobileobservatorypro.interfaces.ObservationStateModel;
import com.sollazo.mobileobservatorypro.skyviewopengl.AugmentedSkyViewPreferencesListener;
import com.sollazo.mobileobservatorypro.skyviewopengl.SkyViewOpenGL;
import com.sollazo.mobileobservatorypro.skyviewopengl.SkyViewOpenGLDrawer;
import com.sollazo.mobileobservatorypro.skyviewopengl.SkyViewOpenGLRenderer;
import com.sollazo.mobileobservatorypro.viewmodels.JDPositionViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import timber.log.Timber;

import unnamed.AugmentedSkyViewFloatCallback;
import unnamed.GraphicsHelpers;

public final class SkyViewStateAction implements Function1 {
    /**
     * Fixed to 1 or 2 by the dedicated constructors; the popup constructor takes it from the
     * caller.
     */
    public final int kind;
    /**
     * The meaning of these four fields depends on kind. For example, state is an
     * ObservationStateModel for the popup kinds, an AugmentedSkyViewUiState for kind 1 and
     * SharedPreferences for kind 2.
     */
    public final Object components;
    public final Object context;
    public final Object state;
    public final Object model;

    public SkyViewStateAction(AugmentedSkyViewUiState augmentedSkyViewUiState, AugmentedSkyViewComponents augmentedSkyViewComponents, JDPositionViewModel jdPositionViewModel, AugmentedSkyViewViewModel augmentedSkyViewViewModel) {
        this.kind = 1;
        this.state = augmentedSkyViewUiState;
        this.components = augmentedSkyViewComponents;
        this.model = jdPositionViewModel;
        // For kind 1 the context field holds the augmented view model, not a Context, and invoke
        // casts it back.
        this.context = augmentedSkyViewViewModel;
    }

    /**
     * Popup variant. obj must be AugmentedSkyViewComponents when i is 0, and SkyViewComponents for
     * kinds other than 0, 1 and 2; otherwise invoke throws ClassCastException.
     */
    public SkyViewStateAction(ObservationStateModel observationStateModel, CelestialObjectPopupViewModel celestialObjectPopupViewModel, Object obj, Context context, int i) {
        this.kind = i;
        this.state = observationStateModel;
        this.model = celestialObjectPopupViewModel;
        this.components = obj;
        this.context = context;
    }

    public SkyViewStateAction(Context context, AugmentedSkyViewComponents augmentedSkyViewComponents, SharedPreferences sharedPreferences, HorizonCoordinator horizonCoordinator) {
        this.kind = 2;
        this.context = context;
        this.components = augmentedSkyViewComponents;
        // These preferences feed the drawer settings in kind 2. The listener, by contrast, is
        // registered on the default preferences obtained at invoke time.
        this.state = sharedPreferences;
        this.model = horizonCoordinator;
    }


    @Override
    public final Object invoke(final Object obj) {
        Unit unit = Unit.INSTANCE;
        Object context = this.context;
        Object components = this.components;
        Object model = this.model;
        Object state = this.state;
        switch (this.kind) {
            case 0:
                ObservationStateModel observationStateModel = (ObservationStateModel) state;
                CelestialObjectPopupViewModel celestialObjectPopupViewModel = (CelestialObjectPopupViewModel) model;
                AugmentedSkyViewComponents augmentedSkyViewComponents = (AugmentedSkyViewComponents) components;
                GLSurfaceView gLSurfaceView = augmentedSkyViewComponents.skyView;
                Context context2 = (Context) context;
                CelestialObject celestialObject = (CelestialObject) obj;
                // The detected name is used only for logging; the selected object's name is used
                // only to test for null.
                String name = celestialObject != null ? celestialObject.getName() : null;
                CelestialObject selectedObject = observationStateModel.selectedObject;
                String name2 = selectedObject != null ? selectedObject.getName() : null;
                boolean z = observationStateModel.markerVisible;
                // A manual selection blocks updates only when the selected object has a non-null
                // name and the marker is visible. With the marker hidden, a detected object
                // replaces the popup even though a selection exists.
                if (name2 == null || !z) {
                    if (celestialObject == null) {
                        Timber.Forest forest = Timber.Forest;
                        forest.l("AugmentedSkyViewOpenGLContent");
                        forest.b("Auto-popup cleared (no candidate)", new Object[0]);
                        celestialObjectPopupViewModel.clearAutoPopupSelection();
                        // The renderer change is queued onto the GL thread instead of being made
                        // here. Kind 0 of SkyViewEventTask clears both the selection and the
                        // popup.
                        gLSurfaceView.queueEvent(new SkyViewEventTask(0, augmentedSkyViewComponents, context2));
                    } else {
                        Timber.Forest forest2 = Timber.Forest;
                        forest2.b(GraphicsHelpers.tagMessage(forest2, "AugmentedSkyViewOpenGLContent", "Auto-popup detected object: ", name), new Object[0]);
                        celestialObjectPopupViewModel.showAutoPopup(celestialObject);
                        // Kind 1 of SkyViewEventTask makes this object the renderer's selection.
                        gLSurfaceView.queueEvent(new SkyViewEventTask(1, augmentedSkyViewComponents, celestialObject));
                    }
                } else {
                    Timber.Forest forest3 = Timber.Forest;
                    forest3.l("AugmentedSkyViewOpenGLContent");
                    forest3.b("Ignoring auto-popup update while manual selection is active", new Object[0]);
                }
                return unit;
            case 1:
                AugmentedSkyViewUiState augmentedSkyViewUiState = (AugmentedSkyViewUiState) state;
                AugmentedSkyViewComponents augmentedSkyViewComponents2 = (AugmentedSkyViewComponents) components;
                SkyViewOpenGLRenderer skyViewOpenGLRenderer = augmentedSkyViewComponents2.skyViewRenderer;
                JDPositionViewModel jdPositionViewModel = (JDPositionViewModel) model;
                AugmentedSkyViewViewModel augmentedSkyViewViewModel = (AugmentedSkyViewViewModel) context;
                ((SkyViewOpenGL) obj).getClass();
                Float f = augmentedSkyViewUiState.cameraDisplayFov;
                // When the UI state has no camera FOV, 70.0 is used.
                float floatValue = f != null ? f.floatValue() : 70.0f;
                SkyViewOpenGLDrawer skyViewOpenGLDrawer = augmentedSkyViewComponents2.skyViewDrawer;
                float[] matrix = SkyViewOpenGLRenderer.sharedMatrix;
                // A null result from validateFieldOfView counts as acceptance: the value is stored
                // directly and any FOV animation stops. A non-null result invalidates the renderer
                // instead, and this branch leaves fieldOfView unassigned.
                if (skyViewOpenGLRenderer.validateFieldOfView(floatValue, 0, 0) == null) {
                    skyViewOpenGLRenderer.fieldOfView = floatValue;
                    skyViewOpenGLRenderer.fieldOfViewAnimating = false;
                } else {
                    SkyViewOpenGLRenderer.invalidate(skyViewOpenGLRenderer);
                }
                // Live mode goes to the drawer and is kept in a local for the loading LiveData
                // call below.
                boolean liveMode = skyViewOpenGLDrawer.liveMode = augmentedSkyViewUiState.isLiveMode;
                // A new float callback bound to the view model is installed on every invocation,
                // replacing any earlier one.
                skyViewOpenGLDrawer.floatCallback = new AugmentedSkyViewFloatCallback(augmentedSkyViewViewModel, 1);
                jdPositionViewModel.getLoadingLiveData().i(liveMode);
                // The refresh comes after all renderer and drawer changes so that it reflects
                // them.
                augmentedSkyViewComponents2.skyView.refresh();
                return unit;
            case 2:
                Context context3 = (Context) context;
                AugmentedSkyViewComponents augmentedSkyViewComponents3 = (AugmentedSkyViewComponents) components;
                SharedPreferences sharedPreferences = (SharedPreferences) state;
                HorizonCoordinator horizonCoordinator = (HorizonCoordinator) model;
                ((DisposableEffectScope) obj).getClass();
                Timber.Forest forest4 = Timber.Forest;
                forest4.l("AugmentedSkyViewOpenGLContent");
                forest4.b("onResume - Registering observers and starting rendering", new Object[0]);
                Context applicationContext = context3.getApplicationContext();
                AugmentedSkyViewPreferencesListener preferencesListener = augmentedSkyViewComponents3.preferencesListener;
                SkyViewOpenGL skyViewOpenGL = augmentedSkyViewComponents3.skyView;
                // Registers the listener on the default preferences, then calls it once with an
                // empty key so current values apply without waiting for a change.
                SharedPreferences defaultPreferences = PreferenceManager.getDefaultSharedPreferences(applicationContext);
                defaultPreferences.registerOnSharedPreferenceChangeListener(preferencesListener);
                preferencesListener.onSharedPreferenceChanged(defaultPreferences, "");
                forest4.l("AugmentedPreferences");
                forest4.b("Initializing all AR preferences from SharedPreferences", new Object[0]);
                // Reads the drawer and context out of the listener, then writes the
                // Augmented-suffixed keys from the captured preferences on top of whatever that
                // listener call set. A stored value of another type makes getFloat or getBoolean
                // throw ClassCastException.
                SkyViewOpenGLDrawer drawer = preferencesListener.drawer;
                Context listenerContext = preferencesListener.context;
                drawer.minorPlanetDatabaseManager = MinorPlanetDatabaseManager.Companion.getInstance(listenerContext);
                // Defaults apply when keys are absent, e.g. absolute size 0.56, relative size 1.0
                // and exposure compensation 0.0.
                float absoluteStarSize = sharedPreferences.getFloat("AbsoluteStarSizeAugmented", 0.56f);
                // Holds only the 1.0 used for an unflipped Y axis further down.
                float defaultFlip = 1.0f;
                float relativeStarSize = sharedPreferences.getFloat("RelativeStarSizeAugmented", 1.0f);
                float exposureCompensation = sharedPreferences.getFloat("ExposureCompensationAugmented", 0.0f);
                drawer.setAbsoluteStarSize(listenerContext, absoluteStarSize);
                drawer.relativeStarSize = relativeStarSize;
                drawer.setExposureCompensation(exposureCompensation);
                drawer.showDirections = sharedPreferences.getBoolean("v4_preferenceShowDirectionsAugmented", true);
                drawer.markerLinesAlpha = sharedPreferences.getFloat("MarkerLinesAlphaAugmented", 100.0f);
                drawer.setNaturalView(sharedPreferences.getBoolean("v4_preferenceNaturalViewAugmented", false));
                drawer.showEcliptic = sharedPreferences.getBoolean("v4_preferenceShowEclipticAugmented", true);
                drawer.showCelestialEquator = sharedPreferences.getBoolean("v4_preferenceShowCelestialEquatorAugmented", true);
                drawer.showHorizon = sharedPreferences.getBoolean("PREFERENCE_SHOW_HORIZONAugmented", true);
                boolean topographicHorizon;
                // The topographic horizon is on only if the listener reports it available and the
                // preference, default true, allows it. The same value drives both showing it and
                // using it. A null from the availability function would throw on unboxing.
                if (((Boolean) preferencesListener.isTopographicHorizonAvailable.invoke())
                        && sharedPreferences.getBoolean("PREFERENCE_SHOW_TOPOGRAPHIC_HORIZONAugmented", true)) {
                    topographicHorizon = true;
                } else {
                    topographicHorizon = false;
                }
                drawer.showTopographicHorizon = topographicHorizon;
                drawer.useTopographicHorizon = topographicHorizon;
                drawer.showLocalMeridian = sharedPreferences.getBoolean("PREFERENCE_SHOW_LOCAL_MERIDIANAugmented", false);
                drawer.showGalacticPlane = sharedPreferences.getBoolean("v4_preferenceShowGalacticPlaneAugmented", false);
                drawer.showLabels = sharedPreferences.getBoolean("v4_preferenceShowLabelsAugmented", true);
                drawer.showMilkyWay = sharedPreferences.getBoolean("v4_preferenceShowMilkywayAugmented", true);
                drawer.showZodiacalLight = sharedPreferences.getBoolean("v4_preferenceShowZodiacalLightAugmented", false);
                drawer.showLandscape = sharedPreferences.getBoolean("v4_preferenceShowLandscapeAugmented", false);
                drawer.showMinorPlanets = sharedPreferences.getBoolean("v4_preferenceShowMinorPlanetsAugmented", true);
                drawer.showComets = sharedPreferences.getBoolean("v4_preferenceShowCometsAugmented", true);
                drawer.showMeteorShowers = sharedPreferences.getBoolean("v4_preferenceShowMeteorShowersAugmented", true);
                drawer.showMeteorShowerLabels = sharedPreferences.getBoolean("v4_preferenceShowMeteorShowerLabelsAugmented", false);
                // result is not used
                sharedPreferences.getBoolean("v4_preferenceShowQuickPopupSkyMapAugmented", true);
                drawer.milkyWayBrightness = sharedPreferences.getFloat("MilkyWayBrightnessAugmented", 50.0f);
                drawer.labelsAlpha = sharedPreferences.getFloat("LabelsAlphaAugmented", 87.0f);
                drawer.labelSizeObjects = sharedPreferences.getFloat("LabelSizeObjectsAugmented", 1.3f);
                drawer.labelSizeConstellations = sharedPreferences.getFloat("LabelSizeConstellationsAugmented", 1.0f);
                drawer.labelSizeDirections = sharedPreferences.getFloat("LabelSizeDirectionsAugmented", 1.0f);
                // The factor is binary here: 1.0 when the always-show preference is set, otherwise
                // 0.0.
                if (sharedPreferences.getBoolean("v4_preferenceAlwaysShowFaintDeepSkyAugmented", false)) {
                    drawer.faintDeepSkyFactor = 1.0f;
                } else {
                    drawer.faintDeepSkyFactor = 0.0f;
                }
                drawer.showDeepSkyLabels = sharedPreferences.getBoolean("v4_preferenceShowDeepSkyLabelsAugmented", true);
                drawer.deepSkyMagnitudeLimit = sharedPreferences.getFloat("DeepSkyMagnitudeLimitPreferenceAugmented", 8.6f);
                drawer.showDeepSky = sharedPreferences.getBoolean("v4_preferenceShowDeepSkyAugmented", true);
                drawer.showConstellationLines = sharedPreferences.getBoolean("v4_preferenceShowConstellationLinesAugmented", true);
                drawer.showConstellationArt = sharedPreferences.getBoolean("v4_preferenceShowConstellationArtAugmented", true);
                drawer.showConstellationBoundaries = sharedPreferences.getBoolean("v4_preferenceShowConstellationBoundariesAugmented", true);
                drawer.showStars = sharedPreferences.getBoolean("v4_preferenceShowStarsAugmented", true);
                drawer.starsMagnitudeLimit = sharedPreferences.getFloat("StarsMagnitudeLimitPreferenceAugmented", 6.0f);
                drawer.showStarLabels = sharedPreferences.getBoolean("ShowLabelsStarsAugmented", true);
                // When the set-from-location preference is on, elevation comes from the model's
                // observer, cast to float. Otherwise it is the stored value, default 0.
                drawer.observerElevation = sharedPreferences.getBoolean("v4_preferenceSetElevationFromLocationAugmented", false)
                        ? (float) drawer.model.observer.elevation : sharedPreferences.getFloat("ObserverElevationAugmented", 0.0f);
                // Linear mapping of the haze value v to (v*0.5/50+0.5)*2.1E-5. The default 25
                // gives 0.75*2.1E-5 = 1.575E-5, 0 gives 1.05E-5 and 100 gives 3.15E-5.
                drawer.hazeBrightness = (sharedPreferences.getFloat("HazeBrightnessAugmented", 25.0f) * 0.5d / 50.0d + 0.5d) * 2.1E-5d;
                // The stored value is divided by 10 before use, e.g. 35 becomes 3.5.
                drawer.setLightPollution(sharedPreferences.getFloat("LightPollutionAugmented", 0.0f) / 10.0f);
                boolean atmosphere;
                // The atmosphere depends on the landscape. With the landscape off, the atmosphere
                // is false and its own preference is not even read.
                if (!drawer.showLandscape) {
                    atmosphere = false;
                } else {
                    atmosphere = sharedPreferences.getBoolean("v4_preferenceShowAtmosphereAugmented", false);
                }
                drawer.showAtmosphere = atmosphere;
                // Both lens flares and hiding stars by day require the atmosphere, so all three
                // are false whenever the landscape is off.
                drawer.showSunLensFlare = atmosphere && sharedPreferences.getBoolean("v4_preferenceShowSunLensFlareAugmented", true);
                drawer.showMoonLensFlare = drawer.showAtmosphere && sharedPreferences.getBoolean("v4_preferenceShowMoonLensFlareAugmented", true);
                // Each flip preference becomes a sign factor: -1 when flipped, 1 otherwise.
                drawer.flipXFactor = sharedPreferences.getBoolean("v4_preferenceFlipXAugmented", false) ? -1.0f : 1.0f;
                drawer.flipYFactor = sharedPreferences.getBoolean("v4_preferenceFlipYAugmented", false) ? -1.0f : defaultFlip;
                // Stars are hidden by day only when the atmosphere is on and the stars-during-day
                // preference is off.
                drawer.hideStarsDuringDay = drawer.showAtmosphere && !sharedPreferences.getBoolean("v4_preferenceShowStarsDuringDayAugmented", false);
                drawer.showTelrad = sharedPreferences.getBoolean("v4_preferenceShowTelradAugmented", false);
                drawer.realisticSunMoonBrightness = sharedPreferences.getBoolean("v4_preferenceRealisticSunMoonBrightnessAugmented", false);
                drawer.showArtificialSatellites = sharedPreferences.getBoolean("v4_preferenceShowArtificialSatellitesAugmented", true);
                // Natural view, set from its preference earlier, is forced off unless both
                // landscape and atmosphere are on. This step must follow the atmosphere
                // calculation.
                if (!drawer.showLandscape || !drawer.showAtmosphere) {
                    drawer.setNaturalView(false);
                }
                // needsRefresh is checked only after every field is assigned, so it sees the final
                // settings. applySettings runs in either case.
                if (drawer.needsRefresh()) {
                    preferencesListener.refresh();
                }
                drawer.applySettings();
                SkyViewOpenGL skyView2 = preferencesListener.skyViewHolder.skyView;
                // The listener's holder may not have a view yet; in that case the refresh is
                // skipped.
                if (skyView2 != null) {
                    skyView2.refresh();
                }
                // Observers, resume and rendering start only after the settings are applied, in
                // that order. The returned disposer receives the components, the context and the
                // horizon coordinator.
                skyViewOpenGL.registerObservers();
                skyViewOpenGL.onResume();
                skyViewOpenGL.startRendering();
                return new AugmentedSkyViewOpenGLContentKt$AugmentedSkyViewOpenGLContent$lambda$34$0$$inlined$onDispose$1(augmentedSkyViewComponents3,
                        context3, horizonCoordinator);
            default:
                // Same popup logic as kind 0, but for the plain sky view. It queues
                // SkyViewEventTask kind 2 to clear and kind 3 to select; kind 3 falls into that
                // task's default selecting branch.
                ObservationStateModel observationStateModel2 = (ObservationStateModel) state;
                CelestialObjectPopupViewModel celestialObjectPopupViewModel2 = (CelestialObjectPopupViewModel) model;
                SkyViewComponents skyViewComponents = (SkyViewComponents) components;
                GLSurfaceView gLSurfaceView2 = skyViewComponents.skyView;
                Context context5 = (Context) context;
                CelestialObject celestialObject2 = (CelestialObject) obj;
                String name3 = celestialObject2 != null ? celestialObject2.getName() : null;
                CelestialObject celestialObject3 = observationStateModel2.selectedObject;
                String name4 = celestialObject3 != null ? celestialObject3.getName() : null;
                boolean z2 = observationStateModel2.markerVisible;
                if (name4 == null || !z2) {
                    if (celestialObject2 == null) {
                        Timber.Forest forest5 = Timber.Forest;
                        forest5.l("SkyViewOpenGLContent");
                        forest5.b("Auto-popup cleared (no candidate)", new Object[0]);
                        celestialObjectPopupViewModel2.clearAutoPopupSelection();
                        gLSurfaceView2.queueEvent(new SkyViewEventTask(2, skyViewComponents, context5));
                    } else {
                        Timber.Forest forest6 = Timber.Forest;
                        forest6.b(GraphicsHelpers.tagMessage(forest6, "SkyViewOpenGLContent", "Auto-popup detected object: ", name3), new Object[0]);
                        celestialObjectPopupViewModel2.showAutoPopup(celestialObject2);
                        gLSurfaceView2.queueEvent(new SkyViewEventTask(3, skyViewComponents, celestialObject2));
                    }
                } else {
                    Timber.Forest forest7 = Timber.Forest;
                    forest7.l("SkyViewOpenGLContent");
                    forest7.b("Ignoring auto-popup update while manual selection is active", new Object[0]);
                }
                return unit;
        }
    }
}
