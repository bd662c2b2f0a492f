/*
 * Fills a responsive card layout for an object-detail screen. invoke receives the layout scope,
 * always adds an overview card first, and then adds further cards one by one, each only when its
 * condition holds. The conditions come from flags and nullable values fixed at construction, and
 * from the current ObjectDetailUiState read out of uiState, such as whether a list is empty or a
 * field is null. Each card body is a small function object built from captured values, wrapped in
 * a ComposableLambdaImpl with its own constant key and passed to addItem or
 * addItemWithDefaults$default. The compact flag drops several cards, and some cards share the same
 * requester, State or referenceTime.
 */
package unnamed;

import androidx.compose.foundation.relocation.BringIntoViewRequester;
import androidx.compose.runtime.MutableIntState;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;
import androidx.compose.runtime.internal.ComposableLambdaImpl;

import com.sollazo.designsystem.component.AltitudeAzimuthData;
import com.sollazo.designsystem.component.DoubleStarData;
import com.sollazo.designsystem.component.GeneralData;
import com.sollazo.designsystem.component.MOResponsiveCardLayoutScope;
import com.sollazo.designsystem.component.variablestar.ObservedLightCurveData;
import com.sollazo.designsystem.component.variablestar.VariableStarData;
import com.sollazo.mobileobservatorypro.astronomy.ArtificialSatelliteObject;
import com.sollazo.mobileobservatorypro.astronomy.AsterismGeometryUiModel;
import com.sollazo.mobileobservatorypro.feature.objectdetail.domain.model.SatelliteDetailContent;
import com.sollazo.mobileobservatorypro.feature.objectdetail.presentation.ObjectDetailResponsiveLayoutPolicy;
import com.sollazo.mobileobservatorypro.feature.objectdetail.presentation.ObjectDetailScreenKt;
import com.sollazo.mobileobservatorypro.feature.objectdetail.presentation.ObjectDetailUiState;
import com.sollazo.mobileobservatorypro.feature.objectdetail.presentation.ObjectDetailViewModel;

import java.util.Locale;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function4;
import kotlin.text.StringsKt;

public final class ObjectDetailCardsContent implements Function1 {
    /**
     * Read only when compact is false, to get its starmapSpansFullWidth flag for the starmap card.
     */
    public final ObjectDetailResponsiveLayoutPolicy layoutPolicy;
    /**
     * When true, invoke leaves out the starmap, observing-tips, text-content, altitude-azimuth,
     * actions and selection cards; every other card follows its own condition regardless.
     */
    public final boolean compact;
    public final Locale locale;
    public final long referenceTime;
    public final long observationTime;
    /**
     * Nullable. A non-null value adds the card keyed "constellation_myth" and makes the flag
     * passed with the description card true; its int value goes to the myth card together with
     * selector 16.
     */
    public final Integer constellationIndex;
    public final boolean showDescription;
    public final BringIntoViewRequester descriptionRequester;
    public final String objectName;
    public final BringIntoViewRequester mythRequester;
    public final String constellationName;
    public final SatelliteDetailContent satelliteDetail;
    public final ArtificialSatelliteObject satellite;
    public final BringIntoViewRequester observationRequester;
    public final boolean showAltitude;
    public final String surfaceName;
    public final String catalogName;
    public final boolean showOrbit;
    public final String sourceName;
    public final boolean showVisibility;
    public final BringIntoViewRequester spectrumRequester;
    /**
     * Shared by four cards: the ObjectDetailScreenLambda cards built with selectors 1, 2 and 3,
     * and the DeferredComposable card. All of them receive this same requester.
     */
    public final BringIntoViewRequester detailRequester;
    public final boolean notesEnabled;
    public final BringIntoViewRequester notesRequester;
    public final boolean showRiseSet;
    public final boolean showTransit;
    public final boolean showEphemeris;
    public final ObjectDetailViewModel viewModel;
    public final boolean showDetails;
    public final BringIntoViewRequester moreRequester1;
    public final BringIntoViewRequester moreRequester2;
    public final Function0 onClickDetail;
    public final Function4 onAction;
    public final String actionLabel;
    public final String shareText;
    public final MutableIntState selectedTab;
    /**
     * Holds an ObjectDetailUiState. invoke casts its value at each check and passes the State
     * object itself, not a snapshot of its value, into most cards.
     */
    public final State uiState;
    /**
     * Shared by the variable-star card and the comet light-curve card, so both read the same
     * state.
     */
    public final State lightCurveState;
    public final AsterismGeometryUiModel asterismGeometry;

    /**
     * Only stores its arguments and checks none of them. A null uiState, for example, fails with a
     * NullPointerException at the first getValue in invoke. The five fields declared below the
     * constructor are assigned here like the rest.
     */
    public ObjectDetailCardsContent(boolean showDescription, Integer constellationIndex, boolean compact, ObjectDetailResponsiveLayoutPolicy layoutPolicy, SatelliteDetailContent satelliteDetail, ArtificialSatelliteObject satellite, boolean showOrbit, boolean showVisibility, boolean showRiseSet, boolean showTransit, boolean showAltitude, boolean showEphemeris, ObjectDetailViewModel viewModel, MutableIntState selectedTab, boolean showDetails, AsterismGeometryUiModel asterismGeometry, State uiState, Locale locale, long observationTime, String objectName, BringIntoViewRequester descriptionRequester, String constellationName, BringIntoViewRequester mythRequester, long referenceTime, BringIntoViewRequester observationRequester, String surfaceName, String catalogName, String sourceName, BringIntoViewRequester spectrumRequester, BringIntoViewRequester detailRequester, boolean notesEnabled, BringIntoViewRequester notesRequester, State lightCurveState, BringIntoViewRequester moreRequester1, BringIntoViewRequester moreRequester2, Function0 onClickDetail, Function4 onAction, String actionLabel, String shareText, MutableState expandedState, Function2 onToggle, Function2 onSelect, MutableState selectedItem, MutableState sheetState) {
        this.showDescription = showDescription;
        this.constellationIndex = constellationIndex;
        this.compact = compact;
        this.layoutPolicy = layoutPolicy;
        this.satelliteDetail = satelliteDetail;
        this.satellite = satellite;
        this.showOrbit = showOrbit;
        this.showVisibility = showVisibility;
        this.showRiseSet = showRiseSet;
        this.showTransit = showTransit;
        this.showAltitude = showAltitude;
        this.showEphemeris = showEphemeris;
        this.viewModel = viewModel;
        this.selectedTab = selectedTab;
        this.showDetails = showDetails;
        this.asterismGeometry = asterismGeometry;
        this.uiState = uiState;
        this.locale = locale;
        this.observationTime = observationTime;
        this.objectName = objectName;
        this.descriptionRequester = descriptionRequester;
        this.constellationName = constellationName;
        this.mythRequester = mythRequester;
        this.referenceTime = referenceTime;
        this.observationRequester = observationRequester;
        this.surfaceName = surfaceName;
        this.catalogName = catalogName;
        this.sourceName = sourceName;
        this.spectrumRequester = spectrumRequester;
        this.detailRequester = detailRequester;
        this.notesEnabled = notesEnabled;
        this.notesRequester = notesRequester;
        this.lightCurveState = lightCurveState;
        this.moreRequester1 = moreRequester1;
        this.moreRequester2 = moreRequester2;
        this.onClickDetail = onClickDetail;
        this.onAction = onAction;
        this.actionLabel = actionLabel;
        this.shareText = shareText;
        this.expandedState = expandedState;
        this.onToggle = onToggle;
        this.onSelect = onSelect;
        this.selectedItem = selectedItem;
        this.sheetState = sheetState;
    }

    /**
     * Passed with onClickDetail, onAction, actionLabel and shareText to the first
     * ScreenComposableLambda7 card.
     */
    public final MutableState expandedState;
    /**
     * onToggle, onSelect, selectedItem and sheetState feed only the second ScreenComposableLambda7
     * card, together with viewModel and uiState.
     */
    public final Function2 onToggle;
    public final Function2 onSelect;
    public final MutableState selectedItem;
    public final MutableState sheetState;

    @Override
    public Object invoke(Object p1) {
        // The argument must be a MOResponsiveCardLayoutScope; any other type fails this cast with
        // a ClassCastException.
        MOResponsiveCardLayoutScope MOResponsiveCardLayout = (MOResponsiveCardLayoutScope) p1;
        // Fields are copied into locals so that the lambdas below capture those values directly
        // rather than capturing this.
        ObjectDetailViewModel viewModel = this.viewModel;
        MutableIntState selectedTab = this.selectedTab;
        boolean showRiseSet = this.showRiseSet;
        boolean showDetails = this.showDetails;
        boolean compact = this.compact;
        AsterismGeometryUiModel asterismGeometry = this.asterismGeometry;
        State uiState = this.uiState;
        Locale locale = this.locale;
        long observationTime = this.observationTime;
        String objectName = this.objectName;
        // The overview card has no condition: it is added on every call and before any other card.
        Function2 overviewCard = (composer, changed) -> ObjectDetailScreenKt.ObjectOverviewCard(viewModel, selectedTab, showRiseSet, showDetails, compact, asterismGeometry, uiState, locale, observationTime, objectName, composer, changed);
        // The trailing integer is the Kotlin default-argument mask for this call. It is 3 for most
        // cards, 2 for the fun-facts card and 1 for the starmap card.
        MOResponsiveCardLayoutScope.addItemWithDefaults$default(MOResponsiveCardLayout, false, new ComposableLambdaImpl(1183766509, true, overviewCard), 3);
        if (this.showDescription) {
            // hasConstellation ends up true exactly when constellationIndex is non-null; an index
            // of 7 gives true and null gives false.
            boolean hasConstellation = true;
            if (this.constellationIndex == null) {
                hasConstellation = false;
            }
            TwoArgDispatcher descriptionCard = new TwoArgDispatcher(0, this.descriptionRequester, uiState);
            // Uses addItem with the explicit key "object_description" instead of the defaults
            // helper, and passes hasConstellation as its second argument.
            MOResponsiveCardLayout.addItem("object_description", hasConstellation, new ComposableLambdaImpl(1092098610, true, descriptionCard));
        }
        // uiState is read again here, as at every later check, so each condition sees the value
        // current at that read.
        if (!((ObjectDetailUiState) uiState.getValue()).funFacts.isEmpty()) {
            ComposableLambdaDispatcher2 funFactsCard = new ComposableLambdaDispatcher2(uiState, 5);
            MOResponsiveCardLayoutScope.addItemWithDefaults$default(MOResponsiveCardLayout, false, new ComposableLambdaImpl(-1409228837, true, funFactsCard), 2);
        }
        // intValue is called only after the null check, so unboxing cannot fail here.
        if (this.constellationIndex != null) {
            ComposableDispatchLambda6 mythCard = new ComposableDispatchLambda6(this.constellationIndex.intValue(), 16);
            MOResponsiveCardLayout.addItem("constellation_myth", true, new ComposableLambdaImpl(1248882531, true, mythCard));
        }
        if (!compact) {
            // Only this non-compact path dereferences layoutPolicy, so a null policy fails only
            // when compact is false.
            boolean spansFullWidth = this.layoutPolicy.starmapSpansFullWidth;
            TwoArgDispatcher starmapCard = new TwoArgDispatcher(1, viewModel, uiState);
            MOResponsiveCardLayoutScope.addItemWithDefaults$default(MOResponsiveCardLayout, spansFullWidth, new ComposableLambdaImpl(2019216634, true, starmapCard), 1);
        }
        if (!((ObjectDetailUiState) uiState.getValue()).alternateNames.isEmpty()) {
            StateKeyedScreen alternateNamesCard = new StateKeyedScreen(this.constellationName, uiState);
            MOResponsiveCardLayoutScope.addItemWithDefaults$default(MOResponsiveCardLayout, false, new ComposableLambdaImpl(1152694809, true, alternateNamesCard), 3);
        }
        // The tips card needs a non-null, non-blank text and a non-compact layout.
        String observingTips = ((ObjectDetailUiState) uiState.getValue()).observingTips;
        if (observingTips != null) {
            // Blank text such as "   ", or compact mode, clears the local, so the card below is
            // skipped.
            if (StringsKt.isBlank(observingTips) || compact) {
                observingTips = null;
            }
            if (observingTips != null) {
                // Receives the tips text and mythRequester; the myth card above gets only the
                // index and selector 16, not this requester.
                TwoArgDispatcher tipsCard = new TwoArgDispatcher(2, this.mythRequester, observingTips);
                MOResponsiveCardLayoutScope.addItemWithDefaults$default(MOResponsiveCardLayout, false, new ComposableLambdaImpl(2135105880, true, tipsCard), 3);
            }
        }

        // satelliteDetail and satellite are checked without regard to compact, so either one can
        // add a card in compact mode.
        SatelliteDetailContent satelliteDetail = this.satelliteDetail;
        // Read once here and passed, with the same value, to this card and to most of the later
        // cards.
        long referenceTime = this.referenceTime;
        if (satelliteDetail != null) {
            ComposableArgsDispatcher2 satelliteDetailCard = new ComposableArgsDispatcher2(satelliteDetail, referenceTime, 4);
            MOResponsiveCardLayoutScope.addItemWithDefaults$default(MOResponsiveCardLayout, false, new ComposableLambdaImpl(-985619813, true, satelliteDetailCard), 3);
        }
        ArtificialSatelliteObject satellite = this.satellite;
        if (satellite != null) {
            SwitchFunction2 satelliteCard = new SwitchFunction2(satellite, 2);
            MOResponsiveCardLayoutScope.addItemWithDefaults$default(MOResponsiveCardLayout, false, new ComposableLambdaImpl(-1749670759, true, satelliteCard), 3);
        }

        if (!compact) {
            BringIntoViewRequester observationRequester = this.observationRequester;
            boolean showAltitude = this.showAltitude;
            String surfaceName = this.surfaceName;
            String catalogName = this.catalogName;

            // The text-content card receives observationRequester, showAltitude, surfaceName,
            // catalogName, uiState and referenceTime; it is added only outside compact mode.
            Function2 textContentCard = (composer, changed) -> ObjectDetailScreenKt.ObjectDetailTextContent(observationRequester, showAltitude, surfaceName, catalogName, uiState, referenceTime, composer, changed);
            MOResponsiveCardLayoutScope.addItemWithDefaults$default(MOResponsiveCardLayout, false, new ComposableLambdaImpl(-580348841, true, textContentCard), 3);
        }
        // The orbit card is controlled by the showOrbit flag alone; it receives sourceName,
        // uiState and referenceTime with selector 2.
        if (this.showOrbit) {
            ValueStateTimeDispatcher orbitCard = new ValueStateTimeDispatcher(this.sourceName, uiState, referenceTime, 2);
            MOResponsiveCardLayoutScope.addItemWithDefaults$default(MOResponsiveCardLayout, false, new ComposableLambdaImpl(-1446870666, true, orbitCard), 3);
        }

        if (this.showVisibility) {
            // Selector 0 pairs the visibility card with spectrumRequester, whereas the ephemeris,
            // rise/set and altitude cards all use detailRequester.
            ObjectDetailScreenLambda visibilityCard = new ObjectDetailScreenLambda(this.spectrumRequester, uiState, referenceTime, 0);
            MOResponsiveCardLayoutScope.addItemWithDefaults$default(MOResponsiveCardLayout, false, new ComposableLambdaImpl(1981574805, true, visibilityCard), 3);
        }
        if (!((ObjectDetailUiState) uiState.getValue()).ephemerisFields.isEmpty()) {
            ObjectDetailScreenLambda ephemerisCard = new ObjectDetailScreenLambda(this.detailRequester, uiState, referenceTime, 1);
            MOResponsiveCardLayoutScope.addItemWithDefaults$default(MOResponsiveCardLayout, false, new ComposableLambdaImpl(1115052980, true, ephemerisCard), 3);
        }
        if (!((ObjectDetailUiState) uiState.getValue()).physicalEphemerisFields.isEmpty()) {
            DeferredComposable physicalEphemerisCard = new DeferredComposable(this.notesEnabled, this.detailRequester, uiState, referenceTime, 4);
            MOResponsiveCardLayoutScope.addItemWithDefaults$default(MOResponsiveCardLayout, false, new ComposableLambdaImpl(248531155, true, physicalEphemerisCard), 3);
        }
        // Either flag on its own is enough: showRiseSet false with showTransit true still adds the
        // card.
        if (showRiseSet || this.showTransit) {
            ObjectDetailScreenLambda riseSetCard = new ObjectDetailScreenLambda(this.detailRequester, uiState, referenceTime, 2);
            MOResponsiveCardLayoutScope.addItemWithDefaults$default(MOResponsiveCardLayout, false, new ComposableLambdaImpl(-2070587567, true, riseSetCard), 3);
        }
        // Likewise, showAltitude or showEphemeris alone adds the card built with selector 3.
        if (this.showAltitude || this.showEphemeris) {
            ObjectDetailScreenLambda altitudeCard = new ObjectDetailScreenLambda(this.detailRequester, uiState, referenceTime, 3);
            MOResponsiveCardLayoutScope.addItemWithDefaults$default(MOResponsiveCardLayout, false, new ComposableLambdaImpl(1357857904, true, altitudeCard), 3);
        }
        if (!((ObjectDetailUiState) uiState.getValue()).physicalProperties.isEmpty()) {
            ObjectDetailScreenLambda physicalPropertiesCard = new ObjectDetailScreenLambda(this.notesRequester, uiState, referenceTime, 4);
            MOResponsiveCardLayoutScope.addItemWithDefaults$default(MOResponsiveCardLayout, false, new ComposableLambdaImpl(491336079, true, physicalPropertiesCard), 3);
        }
        // Double-star and variable-star cards depend only on whether their data in the current
        // state is non-null.
        DoubleStarData doubleStarData = ((ObjectDetailUiState) uiState.getValue()).doubleStarData;
        if (doubleStarData != null) {
            ComposeScreenLambda3 doubleStarCard = new ComposeScreenLambda3(doubleStarData, viewModel, uiState, referenceTime, 1);
            MOResponsiveCardLayoutScope.addItemWithDefaults$default(MOResponsiveCardLayout, false, new ComposableLambdaImpl(-1613087431, true, doubleStarCard), 3);
        }
        VariableStarData variableStarData = ((ObjectDetailUiState) uiState.getValue()).variableStarData;
        State lightCurveState = this.lightCurveState;
        if (variableStarData != null) {
            ValueStateTimeDispatcher variableStarCard = new ValueStateTimeDispatcher(variableStarData, lightCurveState, referenceTime, 3);
            MOResponsiveCardLayoutScope.addItemWithDefaults$default(MOResponsiveCardLayout, false, new ComposableLambdaImpl(-1973108403, true, variableStarCard), 3);
        }
        // The comet card needs both showAltitude and a non-null cometObservedLightCurve; it shares
        // lightCurveState with the variable-star card above.
        if (this.showAltitude) {
            ObservedLightCurveData cometObservedLightCurve = ((ObjectDetailUiState) uiState.getValue()).cometObservedLightCurve;
            if (cometObservedLightCurve != null) {
                ComposeScreenLambda3 lightCurveCard = new ComposeScreenLambda3(cometObservedLightCurve, lightCurveState, uiState, referenceTime, 2);
                MOResponsiveCardLayoutScope.addItemWithDefaults$default(MOResponsiveCardLayout, false, new ComposableLambdaImpl(-602650234, true, lightCurveCard), 3);
            }
        }
        // The orbital-elements and moon-phases cards each get their own requester, moreRequester1
        // and moreRequester2.
        if (!((ObjectDetailUiState) uiState.getValue()).orbitalElements.isEmpty()) {
            ObjectDetailScreenLambda orbitalElementsCard = new ObjectDetailScreenLambda(this.moreRequester1, uiState, referenceTime, 5);
            MOResponsiveCardLayoutScope.addItemWithDefaults$default(MOResponsiveCardLayout, false, new ComposableLambdaImpl(-1241707571, true, orbitalElementsCard), 3);
        }
        if (!((ObjectDetailUiState) uiState.getValue()).moonPhases.isEmpty()) {
            ObjectDetailScreenLambda moonPhasesCard = new ObjectDetailScreenLambda(this.moreRequester2, uiState, referenceTime, 6);
            MOResponsiveCardLayoutScope.addItemWithDefaults$default(MOResponsiveCardLayout, false, new ComposableLambdaImpl(-2108229396, true, moonPhasesCard), 3);
        }
        if (!((ObjectDetailUiState) uiState.getValue()).terminatorFeatures.isEmpty()) {
            ComposableLambdaDispatcher2 terminatorCard = new ComposableLambdaDispatcher2(uiState, 4);
            MOResponsiveCardLayoutScope.addItemWithDefaults$default(MOResponsiveCardLayout, false, new ComposableLambdaImpl(1320216075, true, terminatorCard), 3);
        }


        // Non-null generalData adds a card with selector 2, whatever the compact setting.
        GeneralData generalData = ((ObjectDetailUiState) uiState.getValue()).generalData;
        if (generalData != null) {
            ComposableArgsDispatcher2 generalDataCard = new ComposableArgsDispatcher2(generalData, referenceTime, 2);
            MOResponsiveCardLayoutScope.addItemWithDefaults$default(MOResponsiveCardLayout, false, new ComposableLambdaImpl(1108250628, true, generalDataCard), 3);
        }
        AltitudeAzimuthData altitudeAzimuthData = ((ObjectDetailUiState) uiState.getValue()).altitudeAzimuthData;
        if (altitudeAzimuthData != null) {
            // In compact mode, altitude-azimuth data is dropped even when the state has it.
            if (compact) {
                altitudeAzimuthData = null;
            }
            if (altitudeAzimuthData != null) {
                ComposableArgsDispatcher2 altitudeAzimuthCard = new ComposableArgsDispatcher2(altitudeAzimuthData, referenceTime, 3);
                MOResponsiveCardLayoutScope.addItemWithDefaults$default(MOResponsiveCardLayout, false, new ComposableLambdaImpl(-1868290079, true, altitudeAzimuthCard), 3);
            }
        }
        // The actions card and then the selection card are added last, and only outside compact
        // mode.
        if (!compact) {
            ScreenComposableLambda7 actionsCard = new ScreenComposableLambda7(this.onClickDetail, this.onAction, this.actionLabel, uiState, this.shareText, this.expandedState);
            MOResponsiveCardLayoutScope.addItemWithDefaults$default(MOResponsiveCardLayout, false, new ComposableLambdaImpl(453694250, true, actionsCard), 3);
        }
        if (!compact) {
            ScreenComposableLambda7 selectionCard = new ScreenComposableLambda7(this.onToggle, this.onSelect, viewModel, uiState, this.selectedItem, this.sheetState);
            MOResponsiveCardLayoutScope.addItemWithDefaults$default(MOResponsiveCardLayout, false, new ComposableLambdaImpl(-412827575, true, selectionCard), 3);
        }
        // Returns Unit; the only effect of the call is the cards added to the scope.
        return Unit.INSTANCE;
    }
}
