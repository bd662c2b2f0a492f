/*
 * Packs the arguments of five different screen-level calls into one Function2, so each can be run
 * again with a Composer. Each constructor fixes kind and spreads its ten values across the same
 * shared fields, whose names do not match what they hold. invoke switches on kind, casts every
 * field back to the type that constructor stored, and passes the values on in that constructor's
 * parameter order. Every kind except 3 returns Unit after the call; kind 3 returns the result of
 * NavHostKt.u.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;
import androidx.navigation.NavHostController;
import androidx.navigation.compose.NavHostKt;

import com.sollazo.feature.equipment.presentation.AstroCalculatorsScreenKt;
import com.sollazo.feature.equipment.presentation.AstroCalculatorsViewModel;
import com.sollazo.feature.equipment.presentation.CalculatorTab;
import com.sollazo.feature.events.presentation.EventsScreenConfig;
import com.sollazo.feature.events.presentation.EventsScreenKt;
import com.sollazo.feature.events.presentation.EventsScreenViewModel;
import com.sollazo.feature.events.presentation.EventsUiState;
import com.sollazo.mobileobservatorypro.feature.moon.presentation.MoonScreenKt;
import com.sollazo.mobileobservatorypro.feature.moon.presentation.MoonUiState;
import com.sollazo.mobileobservatorypro.presentation.offscreentest.OffscreenRenderTestScreenKt;
import com.sollazo.mobileobservatorypro.presentation.offscreentest.OffscreenRenderTestUiState;

import java.util.Set;

import kotlin.Function;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.functions.Function5;

public final class ScreenContentLambda5 implements Function2 {
    /**
     * Set only by the constructors, to a value from 0 through 4; it selects both how the shared
     * fields are cast and which call invoke makes.
     */
    public final int kind;
    /**
     * Typed Object because the kind-1 constructor stores a Set here; the other kinds store a
     * Modifier.
     */
    public final Object modifier;
    /**
     * Holds the UI state for kinds 1, 2 and 4, the CalculatorTab for kind 0 and an Alignment for
     * kind 3.
     */
    public final Object state;
    /**
     * Every constructor stores a Function1 in this field and in the next, so invoke passes both
     * without a cast.
     */
    public final Function1 onChangeA;
    public final Function1 onChangeB;
    /**
     * This field and the ones down to onOpen carry strings, callbacks, a view model, a config, a
     * controller or sets, depending on kind; each constructor shows its own mapping.
     */
    public final Object onChangeC;
    public final Object onChangeD;
    public final Object onChangeE;
    public final Object onClose;
    public final Object onOpen;
    /**
     * Typed Function because, depending on kind, it receives a Function0, a Function1 or a
     * Function5.
     */
    public final Function onRetry;
    /**
     * Changed word captured from the original call; kind 3 passes it raw, and every other kind
     * re-encodes it for the restart.
     */
    public final int changed;
    /**
     * Second flag word, which every kind passes unchanged.
     */
    public final int changedExtra;

    // Constructor for case 4: OffscreenRenderTestScreen
    public ScreenContentLambda5(Modifier modifier, OffscreenRenderTestUiState state,
                                Function1 onStartWorkflow,
                                Function1 onRequestFullscreenToggle,
                                Function1 onFullscreenVisibleRangeChange,
                                Function1 onThrottledFullscreenVisibleRangeChange,
                                Function1 onDismissFullscreen,
                                Function0 onRenderReadyChanged,
                                Function0 onReloadObjects,
                                Function0 onRequestDownloadGaiaDownload,
                                int changed, int changedExtra) {
        // Stores its ten values in the order the default branch of invoke reads them back. Moving
        // a value to another field here needs the matching cast changed there, or invoke fails
        // with a ClassCastException.
        this.kind = 4;
        this.modifier = modifier;
        this.state = state;
        this.onChangeA = onStartWorkflow;
        this.onChangeB = onRequestFullscreenToggle;
        this.onChangeC = onFullscreenVisibleRangeChange;
        this.onChangeD = onThrottledFullscreenVisibleRangeChange;
        this.onChangeE = onDismissFullscreen;
        this.onClose = onRenderReadyChanged;
        this.onOpen = onReloadObjects;
        this.onRetry = onRequestDownloadGaiaDownload;
        this.changed = changed;
        this.changedExtra = changedExtra;
    }

    // Constructor for case 3: NavHost
    public ScreenContentLambda5(NavHostController navController, String navigationAction,
                                Modifier modifier, Alignment startDestination, String rootGraph,
                                Function1 onChangeA, Function1 onChangeB, Function1 onChangeE,
                                Function1 onOpen, Function1 onRetry, int changed, int changedExtra) {
        // Keeps the controller in onClose and the Alignment in state; case 3 of invoke reads them
        // back from those same fields.
        this.kind = 3;
        this.onClose = navController;
        this.onChangeC = navigationAction;
        this.modifier = modifier;
        this.state = startDestination;
        this.onChangeD = rootGraph;
        this.onChangeA = onChangeA;
        this.onChangeB = onChangeB;
        this.onChangeE = onChangeE;
        this.onOpen = onOpen;
        this.onRetry = onRetry;
        this.changed = changed;
        this.changedExtra = changedExtra;
    }

    // Constructor for case 0: AstroCalculatorsScreen
    public ScreenContentLambda5(Function0 onGoBack, CalculatorTab lastCalcTab,
                                String targetDefinitionBannerText,
                                Function2 targetDefinitionSection, Function1 lastCalcTabLabel,
                                Function1 existingTargetsContent, Function3 strokeWidthInput,
                                Modifier modifier, AstroCalculatorsViewModel labelInput,
                                Function5 resultLabelText, int changed, int changedExtra) {
        // The view model goes into onOpen and the Function5 into onRetry, and case 0 casts them
        // back from there.
        this.kind = 0;
        this.onClose = onGoBack;
        this.state = lastCalcTab;
        this.onChangeC = targetDefinitionBannerText;
        this.onChangeD = targetDefinitionSection;
        this.onChangeA = lastCalcTabLabel;
        this.onChangeB = existingTargetsContent;
        this.onChangeE = strokeWidthInput;
        this.modifier = modifier;
        this.onOpen = labelInput;
        this.onRetry = resultLabelText;
        this.changed = changed;
        this.changedExtra = changedExtra;
    }

    // Constructor for case 1: EventsScreenContent (restart)
    public ScreenContentLambda5(EventsUiState state, EventsScreenConfig config,
                                EventsScreenViewModel screenViewModel, Function1 onOpenChange,
                                Function0 onLeaveSubScreen,
                                Set onSourceEnabledChange,
                                Set onReloadFromDateChange,
                                Function1 onClose,
                                Function1 onOpen,
                                Function1 onRetry,
                                int changed, int changedExtra) {
        // Both Set arguments land in fields named for a callback and a Modifier, onChangeE and
        // modifier, and case 1 casts both back to Set.
        this.kind = 1;
        this.state = state;
        this.onChangeC = config;
        this.onChangeD = screenViewModel;
        this.onChangeA = onOpenChange;
        this.onClose = onLeaveSubScreen;
        this.onChangeE = onSourceEnabledChange;
        this.modifier = onReloadFromDateChange;
        this.onChangeB = onClose;
        this.onOpen = onOpen;
        this.onRetry = onRetry;
        this.changed = changed;
        this.changedExtra = changedExtra;
    }

    // Constructor for case 2: MoonScreenContent
    public ScreenContentLambda5(MoonUiState state, Function0 onRefreshWeather,
                                Function0 onBack, Function1 onDateChange,
                                Function1 onClouds,
                                Function0 onReferenceSelected,
                                Function0 onLatitudeChange,
                                Modifier modifier,
                                Function2 cloudCover,
                                String latitudeText,
                                int changed, int changedExtra) {
        // As in kind 0, the String sits in onChangeC and the Function2 in onChangeD, but here
        // onClose, onOpen and onRetry all hold Function0 values.
        this.kind = 2;
        this.state = state;
        this.onClose = onRefreshWeather;
        this.onChangeE = onBack;
        this.onChangeA = onDateChange;
        this.onChangeB = onClouds;
        this.onOpen = onReferenceSelected;
        this.onRetry = onLatitudeChange;
        this.modifier = modifier;
        this.onChangeD = cloudCover;
        this.onChangeC = latitudeText;
        this.changed = changed;
        this.changedExtra = changedExtra;
    }

    @Override
    public final Object invoke(Object composer, Object changedBits) {
        // The shared fields are copied to locals once; each branch then casts only the ones its
        // kind uses.
        int kind = this.kind;
        Unit unit = Unit.INSTANCE;
        Function onRetry = this.onRetry;
        Object onOpen = this.onOpen;
        Object onClose = this.onClose;
        Object onChangeE = this.onChangeE;
        Object onChangeD = this.onChangeD;
        Object onChangeC = this.onChangeC;
        Object state = this.state;
        Object modifier = this.modifier;

        switch (kind) {
            case 0: {
                Function0 onClose0 = (Function0) onClose;
                CalculatorTab activeTab0 = (CalculatorTab) state;
                String targetDefinitionBannerText0 = (String) onChangeC;
                Function2 targetDefinitionSection0 = (Function2) onChangeD;
                Function3 strokeWidthInput0 = (Function3) onChangeE;
                Modifier modifier0 = (Modifier) modifier;
                AstroCalculatorsViewModel viewModel0 = (AstroCalculatorsViewModel) onOpen;
                Function5 resultLabelText0 = (Function5) onRetry;
                Composer composer0 = (Composer) composer;
                // The invoke argument is unboxed, so a null value throws here, but the call below
                // uses the captured word instead.
                int changedInt0 = (Integer) changedBits;

                // OR-ing with 1 sets the lowest bit of the captured word, for example 0b0110
                // becomes 0b0111, before updateChangedFlags re-encodes it as Compose does when it
                // restarts a call; changedExtra is passed as captured.
                int updatedChanged = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                AstroCalculatorsScreenKt.AstroCalculatorsScreen(onClose0, activeTab0, targetDefinitionBannerText0,
                        targetDefinitionSection0, this.onChangeA, this.onChangeB, strokeWidthInput0,
                        modifier0, viewModel0, resultLabelText0, composer0, updatedChanged, this.changedExtra);
                break;
            }
            case 1: {
                EventsUiState state1 = (EventsUiState) state;
                EventsScreenConfig config1 = (EventsScreenConfig) onChangeC;
                EventsScreenViewModel screenViewModel1 = (EventsScreenViewModel) onChangeD;
                Function0 onLeaveSubScreen1 = (Function0) onClose;
                Set onReloadFromDateChange1 = (Set) onChangeE;
                Set onReloadFromDateChange2 = (Set) modifier;
                Function1 onRetry1 = (Function1) onOpen;
                Function1 onRetry2 = (Function1) onRetry;
                Composer composer1 = (Composer) composer;
                int changedInt1 = (Integer) changedBits;

                // Arguments follow the kind-1 constructor's order: the two Set values come sixth
                // and seventh, between onLeaveSubScreen and the Function1 stored in onChangeB.
                EventsScreenKt.eventsContentRestart(state1, config1, screenViewModel1, this.onChangeA,
                        onLeaveSubScreen1, onReloadFromDateChange1, onReloadFromDateChange2, this.onChangeB,
                        onRetry1, onRetry2, composer1, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), this.changedExtra);
                break;
            }
            case 2: {
                MoonUiState state2 = (MoonUiState) state;
                Function0 onRefreshWeather2 = (Function0) onClose;
                Function0 onBack2 = (Function0) onChangeE;
                Function0 onReferenceSelected2 = (Function0) onOpen;
                Function0 onLatitudeChange2 = (Function0) onRetry;
                Modifier modifier2 = (Modifier) modifier;
                Function2 cloudCover2 = (Function2) onChangeD;
                String latitudeText2 = (String) onChangeC;
                Composer composer2 = (Composer) composer;
                int changedInt2 = (Integer) changedBits;

                // The two Function1 fields go fourth and fifth, in the places of the constructor's
                // onDateChange and onClouds.
                MoonScreenKt.moonScreenContent(state2, onRefreshWeather2, onBack2, this.onChangeA, this.onChangeB,
                        onReferenceSelected2, onLatitudeChange2, modifier2, cloudCover2, latitudeText2,
                        composer2, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), this.changedExtra);
                break;
            }
            case 3: {
                NavHostController navController3 = (NavHostController) onClose;
                String navigationAction3 = (String) onChangeC;
                Modifier modifier3 = (Modifier) modifier;
                Alignment startDestination3 = (Alignment) state;
                String rootGraph3 = (String) onChangeD;
                Function1 onChangeAFn3 = (Function1) onChangeE;
                Function1 onChangeBFn3 = (Function1) onOpen;
                Function1 onChangeEFn3 = (Function1) onRetry;
                Composer composer3 = (Composer) composer;
                int changedInt3 = (Integer) changedBits;

                // Unlike the other branches, this one passes changed and changedExtra without
                // re-encoding, then the Composer and the invoke argument, and returns the callee's
                // result instead of Unit.
                return NavHostKt.u(navController3, navigationAction3, modifier3, startDestination3, rootGraph3,
                        this.onChangeA, this.onChangeB, onChangeAFn3, onChangeBFn3, onChangeEFn3,
                        this.changed, this.changedExtra, composer3, changedInt3);
            }
            // Reached only through the kind-4 constructor, since no constructor sets a kind above
            // 4.
            default: {
                Modifier modifier4 = (Modifier) modifier;
                OffscreenRenderTestUiState state4 = (OffscreenRenderTestUiState) state;
                // The local name does not match the contents here: this is the value the
                // constructor received as onFullscreenVisibleRangeChange, and the call still
                // follows the constructor's order.
                Function1 onStartWorkflow4 = (Function1) onChangeC;
                Function1 onRequestFullscreenToggle4 = (Function1) onChangeD;
                Function1 onFullscreenVisibleRangeChange4 = (Function1) onChangeE;
                Function0 onRenderReadyChanged4 = (Function0) onClose;
                Function0 onReloadObjects4 = (Function0) onOpen;
                Function0 onRequestDownloadGaiaDownload4 = (Function0) onRetry;
                Composer composer4 = (Composer) composer;
                int changedInt4 = (Integer) changedBits;

                OffscreenRenderTestScreenKt.OffscreenRenderTestScreen(
                        modifier4, state4, this.onChangeA, this.onChangeB, onStartWorkflow4, onRequestFullscreenToggle4,
                        onFullscreenVisibleRangeChange4, onRenderReadyChanged4, onReloadObjects4, onRequestDownloadGaiaDownload4,
                        composer4, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), this.changedExtra);
                break;
            }
        }
        // Reached by every kind except 3, which returns from inside its own branch.
        return unit;
    }
}
