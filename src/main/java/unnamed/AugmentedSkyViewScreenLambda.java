/*
 * Holds every argument of one AugmentedSkyViewScreen call so that the Compose runtime can rerun
 * that call as a two-argument function taking a Composer. The constructor stores its forty inputs
 * in the order they are declared. invoke casts its first argument to Composer and does not read
 * its second. It then recomputes the four changed-flag words and forwards all stored values, those
 * words and the two default masks to AugmentedSkyViewScreen, and returns Unit.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import androidx.lifecycle.LiveData;

import com.sollazo.domain.model.TimeStep;
import com.sollazo.feature.augmented.AugmentedSkyViewViewModel;
import com.sollazo.feature.augmented.presentation.AugmentedSkyViewScreenKt;
import com.sollazo.mobileobservatorypro.core.navigation.MobileObservatoryNavigator;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.functions.Function5;
import kotlin.jvm.functions.Function6;

public final class AugmentedSkyViewScreenLambda implements Function2 {
    /**
     * The FunctionN fields are raw types. The interface fixes each callback's arity, but argument
     * and result types are not checked here, only where the screen calls them.
     */
    public final Function0 onNavigateUp;
    public final MobileObservatoryNavigator navigator;
    public final LiveData observationData;
    public final LiveData settingsData;
    public final Modifier modifier;
    public final AugmentedSkyViewViewModel viewModel;
    public final Function2 content;
    public final Function5 topBarContent;
    public final Function5 bottomBarContent;
    public final Function5 overlayContent;
    public final TimeStep timeStep;
    public final boolean timeRunning;
    public final String title;
    public final Function0 onTimeStepClick;
    public final Function1 onTimeStepChange;
    public final Function2 onDateChange;
    public final Function0 onPlayClick;
    public final Function0 onResetTime;
    public final boolean showControls;
    public final Function3 controlsContent;
    public final Function0 onSettingsClick;
    public final Function0 onSearchClick;
    public final boolean searchActive;
    public final Function1 onSearchQueryChange;
    public final Function1 onObjectSelected;
    public final int selectedIndex;
    public final int itemCount;
    public final String subtitle;
    public final Function0 onCalibrate;
    public final Function0 onToggleCamera;
    public final Function0 onToggleSensors;
    public final Function1 onFieldOfViewChange;
    public final boolean cameraEnabled;
    public final Function6 dialogContent;
    /**
     * The four changed words hold the caller's per-parameter change bits. invoke never forwards
     * them raw; each is first run through updateChangedFlags.
     */
    public final int changed;
    public final int changed1;
    public final int changed2;
    public final int changed3;
    /**
     * The two defaults masks are forwarded to the screen unchanged, unlike the changed words.
     */
    public final int defaults;
    public final int defaults1;

    /**
     * invoke forwards the fields by position, so the argument order must match the screen's
     * parameter list. Swapping two arguments of the same type, such as two Function0 callbacks,
     * still compiles but wires the wrong handler.
     */
    public AugmentedSkyViewScreenLambda(Function0 function0, MobileObservatoryNavigator mobileObservatoryNavigator, LiveData liveData, LiveData liveData2, Modifier modifier, AugmentedSkyViewViewModel augmentedSkyViewViewModel, Function2 function2, Function5 function5, Function5 function52, Function5 function53, TimeStep timeStep, boolean z, String str, Function0 function02, Function1 function1, Function2 function22, Function0 function03, Function0 function04, boolean z2, Function3 function3, Function0 function05, Function0 function06, boolean z3, Function1 function12, Function1 function13, int i, int i10, String str2, Function0 function07, Function0 function08, Function0 function09, Function1 function14, boolean z4, Function6 function6, int i11, int i12, int i13, int i14, int i15, int i16) {
        this.onNavigateUp = function0;
        this.navigator = mobileObservatoryNavigator;
        this.observationData = liveData;
        this.settingsData = liveData2;
        this.modifier = modifier;
        this.viewModel = augmentedSkyViewViewModel;
        this.content = function2;
        this.topBarContent = function5;
        this.bottomBarContent = function52;
        this.overlayContent = function53;
        this.timeStep = timeStep;
        this.timeRunning = z;
        this.title = str;
        this.onTimeStepClick = function02;
        this.onTimeStepChange = function1;
        this.onDateChange = function22;
        this.onPlayClick = function03;
        this.onResetTime = function04;
        this.showControls = z2;
        this.controlsContent = function3;
        this.onSettingsClick = function05;
        this.onSearchClick = function06;
        this.searchActive = z3;
        this.onSearchQueryChange = function12;
        this.onObjectSelected = function13;
        this.selectedIndex = i;
        this.itemCount = i10;
        this.subtitle = str2;
        this.onCalibrate = function07;
        this.onToggleCamera = function08;
        this.onToggleSensors = function09;
        this.onFieldOfViewChange = function14;
        this.cameraEnabled = z4;
        this.dialogContent = function6;
        this.changed = i11;
        this.changed1 = i12;
        this.changed2 = i13;
        this.changed3 = i14;
        this.defaults = i15;
        this.defaults1 = i16;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        // Only the first changed word gets bit 0 set before adjustment; the other three are
        // adjusted as stored. For example, with changed = 0b110, the value passed to
        // updateChangedFlags is 0b111.
        int a10 = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
        int a11 = RecomposeScopeImplKt.updateChangedFlags(this.changed1);
        int a12 = RecomposeScopeImplKt.updateChangedFlags(this.changed2);
        int a13 = RecomposeScopeImplKt.updateChangedFlags(this.changed3);
        // The Composer and the four adjusted words follow the 34 screen values and come before the
        // two defaults masks. Any shift in count or position here would hand the flags to the
        // wrong parameters.
        AugmentedSkyViewScreenKt.AugmentedSkyViewScreen(this.onNavigateUp, this.navigator, this.observationData, this.settingsData, this.modifier, this.viewModel, this.content, this.topBarContent, this.bottomBarContent, this.overlayContent, this.timeStep, this.timeRunning, this.title, this.onTimeStepClick, this.onTimeStepChange, this.onDateChange, this.onPlayClick, this.onResetTime, this.showControls, this.controlsContent, this.onSettingsClick, this.onSearchClick, this.searchActive, this.onSearchQueryChange, this.onObjectSelected, this.selectedIndex, this.itemCount, this.subtitle, this.onCalibrate, this.onToggleCamera, this.onToggleSensors, this.onFieldOfViewChange, this.cameraEnabled, this.dialogContent, composer, a10, a11, a12, a13, this.defaults, this.defaults1);
        return Unit.INSTANCE;
    }
}
