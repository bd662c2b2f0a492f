/*
 * Stores the arguments of one composable call, together with its Compose changed mask and default
 * mask, so that calling invoke with a Composer runs that same composable again. A type tag fixed
 * at construction picks one of 29 numbered cases or a default branch, each calling a different app
 * screen, card or library composable. Six constructors set the tag themselves and five take it
 * from the caller; each spreads its parameters over the fields first to fourth in its own order.
 * Each case then casts those fields back to the parameter types of its target, so the tag and the
 * stored values must agree or invoke throws ClassCastException. The fields are final, so one
 * instance can be invoked any number of times with identical arguments.
 */
package unnamed;

import androidx.compose.foundation.ScrollState;
import androidx.compose.foundation.contextmenu.ContextMenuUiKt;
import androidx.compose.foundation.lazy.grid.LazyGridState;
import androidx.compose.foundation.lazy.layout.LazyLayoutKt;
import androidx.compose.foundation.lazy.layout.LazyLayoutMeasurePolicy;
import androidx.compose.foundation.lazy.layout.LazyLayoutPrefetchState;
import androidx.compose.foundation.relocation.BringIntoViewRequester;
import androidx.compose.material3.ColorScheme;
import androidx.compose.material3.IconKt;
import androidx.compose.material3.MaterialThemeKt;
import androidx.compose.material3.Shapes;
import androidx.compose.material3.Typography;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.ColorProducer;
import androidx.compose.ui.graphics.painter.Painter;
import androidx.compose.ui.graphics.vector.ImageVector;
import androidx.compose.ui.window.PopupPositionProvider;

import com.sollazo.designsystem.component.CometVisibilityGuideCardKt;
import com.sollazo.designsystem.component.DoubleStarCardKt;
import com.sollazo.designsystem.component.MOErrorStateKt;
import com.sollazo.designsystem.component.ObjectImageCardKt;
import com.sollazo.feature.apparentdiameters.presentation.components.ObjectGridKt;
import com.sollazo.feature.equipment.domain.model.ImagingFovCalculation;
import com.sollazo.feature.equipment.presentation.AddEditEquipmentScreenKt;
import com.sollazo.feature.equipment.presentation.AddEditEquipmentViewModel;
import com.sollazo.feature.equipment.presentation.AstroCalculatorsScreenKt;
import com.sollazo.feature.equipment.presentation.OpticalSetupCalculation;
import com.sollazo.feature.equipment.presentation.components.FovPreviewKt;
import com.sollazo.feature.telescope.presentation.alignment.AlignmentScreenKt;
import com.sollazo.mobileobservatorypro.astronomy.AsterismGeometry;
import com.sollazo.mobileobservatorypro.draw.DownloadsDialogKt;
import com.sollazo.mobileobservatorypro.feature.appfeedback.presentation.AppFeedbackScreenKt;
import com.sollazo.mobileobservatorypro.feature.appfeedback.presentation.AppFeedbackViewModel;
import com.sollazo.mobileobservatorypro.feature.favoriteevents.data.local.FavoriteEventEntity;
import com.sollazo.mobileobservatorypro.feature.favoriteevents.presentation.components.FavoriteEventListItemKt;
import com.sollazo.mobileobservatorypro.feature.galileansatellites.presentation.GalileanSatellitesScreenKt;
import com.sollazo.mobileobservatorypro.feature.galileansatellites.presentation.GalileanSatellitesViewModel;
import com.sollazo.mobileobservatorypro.feature.help.presentation.HelpCenterScreenKt;
import com.sollazo.mobileobservatorypro.feature.objectdetail.presentation.ListMembership;
import com.sollazo.mobileobservatorypro.feature.objectdetail.presentation.components.MOAsterismChartKt;
import com.sollazo.mobileobservatorypro.feature.objectdetail.presentation.components.ObjectListMembershipCardKt;
import com.sollazo.mobileobservatorypro.feature.observationlogs.domain.model.ObservationLog;
import com.sollazo.mobileobservatorypro.feature.observationlogs.presentation.components.CustomObservationIconPickerKt;
import com.sollazo.mobileobservatorypro.feature.observationlogs.presentation.components.ObjectObservationsCardKt;
import com.sollazo.mobileobservatorypro.feature.observinglists.presentation.ObservingPlanGeneratorMode;
import com.sollazo.mobileobservatorypro.feature.observinglists.presentation.ObservingPlanGeneratorScreenKt;
import com.sollazo.mobileobservatorypro.feature.observinglists.presentation.ObservingPlanGeneratorStep;
import com.sollazo.mobileobservatorypro.feature.observinglists.presentation.ObservingPlanGeneratorViewModel;
import com.sollazo.mobileobservatorypro.feature.search.SearchViewModelImpl;
import com.sollazo.mobileobservatorypro.feature.search.presentation.components.FilterSectionKt;
import com.sollazo.mobileobservatorypro.presentation.compose.LandscapeSettingsDialogKt;
import com.sollazo.mobileobservatorypro.presentation.compose.LandscapeSettingsViewModel;
import com.sollazo.mobileobservatorypro.presentation.compose.MilkyWaySettingsDialogKt;
import com.sollazo.mobileobservatorypro.presentation.compose.MilkyWaySettingsViewModel;
import com.sollazo.mobileobservatorypro.presentation.compose.skyview.AtmosphereSettingsDialogKt;
import com.sollazo.mobileobservatorypro.presentation.compose.skyview.AtmosphereSettingsViewModel;
import com.sollazo.mobileobservatorypro.presentation.downloads.DownloadsViewModel;
import com.sollazo.mobileobservatorypro.presentation.timecontrol.TimeControlViewModel;

import java.util.List;
import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * Recompose callback shared by several composables; {@code type} selects which composable is
 * invoked again with the captured arguments.
 */
public final class ComposeScreenLambda2 implements Function2 {
    /**
     * Selects the branch in invoke. Values 0 through 28 each have their own case, and any other
     * value, negative or larger, falls to the default branch, which calls
     * ObservingPlanGeneratorScreen.
     */
    public final int type;
    /**
     * Compose changed-flags mask captured from the original call. Most branches set its lowest bit
     * and pass it through RecomposeScopeImplKt.updateChangedFlags. Cases 1 and 9 hand it over
     * unmodified and in a different argument slot: first for showAlignmentContent and fourth for
     * showComponentComparisonGrid.
     */
    public final int changed;
    /**
     * Captured argument whose call position depends on the case. It is the second argument in
     * cases 0, 6, 22 and the default branch, but the first argument of ContextMenuPopup in case 7
     * and of MOErrorState in case 21.
     */
    public final Object second;
    /**
     * Every case whose target takes a Modifier reads it from this field. Cases 1, 6, 9, 14, 17, 22
     * and 23 take no Modifier and keep a List, String, ScrollState, view model or Typography here
     * instead.
     */
    public final Object third;
    /**
     * Captured argument that is usually the last value before the Composer. Its position still
     * varies: it is the first argument of FavoriteEventListItem in case 11 and the third of
     * celestialFilterGridUpdate in case 12.
     */
    public final Object fourth;
    /**
     * Holds a Function0 in 18 of the 30 branches. Field names do not follow argument order, so
     * case 1 passes this value fifth, just before the Composer.
     */
    public final Object first;
    /**
     * Default-parameter bit mask from the original call. Every branch, including cases 1 and 9,
     * forwards it unchanged as the last argument.
     */
    public final int defaults;

    /**
     * Builds a type-1 instance for showAlignmentContent. The parameter order (changed, second,
     * third, fourth, first, defaults) is that call's own argument order, which is why changed
     * comes first here.
     */
    public ComposeScreenLambda2(int changed, List second, List third, Function1 fourth, Function0 first, int defaults) {
        this.type = 1;
        this.changed = changed;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
        this.first = first;
        this.defaults = defaults;
    }

    /**
     * Builds a type-14 instance for GalileanSatellitesScreen. The parameters arrive in that
     * screen's argument order, view model first, and are spread over third, fourth, first and
     * second so that case 14 reads them back in the same order.
     */
    public ComposeScreenLambda2(GalileanSatellitesViewModel third, TimeControlViewModel fourth, Function0 first, Function0 second, int changed, int defaults) {
        this.type = 14;
        this.third = third;
        this.fourth = fourth;
        this.first = first;
        this.second = second;
        this.changed = changed;
        this.defaults = defaults;
    }

    /**
     * Builds a type-15 instance. The search view model goes into fourth and the Modifier into
     * third, the reverse of how they are passed in; case 15 reads them back in this order for
     * NavigatorObjectActionHost.
     */
    public ComposeScreenLambda2(SearchViewModelImpl fourth, Modifier third, Function0 first, Function0 second, int changed, int defaults) {
        this.type = 15;
        this.fourth = fourth;
        this.third = third;
        this.first = first;
        this.second = second;
        this.changed = changed;
        this.defaults = defaults;
    }

    /**
     * Generic constructor with parameter order (first, third, second, fourth), which matches the
     * argument order of cases 2, 3, 4, 10, 18 and 19. Its second parameter is typed Modifier, so
     * Java overload resolution prefers it to the all-Object constructor when a Modifier-typed
     * value is passed there. A Modifier held in an Object variable selects the all-Object
     * constructor instead and lands in second.
     */
    public ComposeScreenLambda2(Object first, Modifier third, Object second, Object fourth, int changed, int defaults, int type) {
        this.type = type;
        this.first = first;
        this.third = third;
        this.second = second;
        this.fourth = fourth;
        this.changed = changed;
        this.defaults = defaults;
    }

    /**
     * Parameter order (first, second, fourth, third), which matches cases 12, 16, 24 and 28. In
     * each of those cases the Modifier is the last argument before the Composer.
     */
    public ComposeScreenLambda2(Object first, Object second, Object fourth, Modifier third, int changed, int defaults, int type) {
        this.type = type;
        this.first = first;
        this.second = second;
        this.fourth = fourth;
        this.third = third;
        this.changed = changed;
        this.defaults = defaults;
    }

    /**
     * Stores the four objects in the order given, which matches cases 0, 6, 13, 22 and the default
     * branch, where fields first to fourth are passed in sequence.
     */
    public ComposeScreenLambda2(Object first, Object second, Object third, Object fourth, int changed, int defaults, int type) {
        this.type = type;
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
        this.changed = changed;
        this.defaults = defaults;
    }

    // The boolean only distinguishes this overload, which takes the third argument first.
    public ComposeScreenLambda2(Object third, Object first, Object second, Object fourth, int changed, int defaults, int type, boolean reordered) {
        // Parameter order (third, first, second, fourth), which matches cases 17, 20, 23 and 25.
        // There the leading argument is a view model or a Modifier, stored in third.
        this.type = type;
        this.third = third;
        this.first = first;
        this.second = second;
        this.fourth = fourth;
        this.changed = changed;
        this.defaults = defaults;
    }

    /**
     * Parameter order (second, first, third, fourth), which matches cases 7 and 21. The leading
     * value, a PopupPositionProvider or a String, goes to second, and the Function0 that follows
     * it goes to first.
     */
    public ComposeScreenLambda2(Object second, Function0 first, Modifier third, Object fourth, int changed, int defaults, int type) {
        this.type = type;
        this.second = second;
        this.first = first;
        this.third = third;
        this.fourth = fourth;
        this.changed = changed;
        this.defaults = defaults;
    }

    /**
     * Parameter order (fourth, first, second, third), which matches cases 11, 26 and 27. Those
     * cases take an item value, then two Function0 callbacks, then the Modifier.
     */
    public ComposeScreenLambda2(Object fourth, Function0 first, Function0 second, Modifier third, int changed, int defaults, int type) {
        this.type = type;
        this.fourth = fourth;
        this.first = first;
        this.second = second;
        this.third = third;
        this.changed = changed;
        this.defaults = defaults;
    }

    /**
     * Builds a type-8 instance: the String goes to second, the Function1 to fourth, the Function0
     * to first and the Modifier to third. Case 8 reads them back in exactly this order.
     */
    public ComposeScreenLambda2(String second, Function1 fourth, Function0 first, Modifier third, int changed, int defaults) {
        this.type = 8;
        this.second = second;
        this.fourth = fourth;
        this.first = first;
        this.third = third;
        this.changed = changed;
        this.defaults = defaults;
    }

    /**
     * Builds a type-9 instance. Changed is taken as the fourth parameter, the position
     * showComponentComparisonGrid expects it in, and the Function1 comes after it.
     */
    public ComposeScreenLambda2(List first, List second, ScrollState third, int changed, Function1 fourth, int defaults) {
        this.type = 9;
        this.first = first;
        this.second = second;
        this.third = third;
        this.changed = changed;
        this.fourth = fourth;
        this.defaults = defaults;
    }

    /**
     * Builds a type-5 instance with order (first, third, fourth, second), which is
     * AtmosphereSettingsDialog's argument order. No generic constructor produces this layout, so
     * case 5 relies on this one.
     */
    public ComposeScreenLambda2(Function0 first, Modifier third, AtmosphereSettingsViewModel fourth, Function0 second, int changed, int defaults) {
        this.type = 5;
        this.first = first;
        this.third = third;
        this.fourth = fourth;
        this.second = second;
        this.changed = changed;
        this.defaults = defaults;
    }

    /**
     * Receives a Composer and an Integer, reruns the selected composable with the captured
     * arguments and returns Unit.INSTANCE. The Integer's value is never used; the captured changed
     * mask stands in for it.
     */
    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        // Every branch only casts fields and forwards them, with no side effects of its own, so
        // repeated invocations call the target with identical arguments.
        switch (this.type) {
            // Case 0 expects Function0 values in first and second, a Modifier in third and an
            // AddEditEquipmentViewModel in fourth. A wrong type throws ClassCastException at the
            // cast, before the screen runs; a null field passes the cast unchanged.
            case 0: {
                Function0 action = (Function0) this.first;
                Function0 secondAction = (Function0) this.second;
                Modifier modifier = (Modifier) this.third;
                AddEditEquipmentViewModel addEditEquipmentViewModel = (AddEditEquipmentViewModel) this.fourth;
                Composer composer = (Composer) composerArg;
                ((Integer) changedArg).getClass();
                // With a captured changed of 6 (binary 110), updateChangedFlags receives 7 (binary
                // 111). An already odd mask such as 5 stays 5.
                AddEditEquipmentScreenKt.AddEditEquipmentScreen(action, secondAction, modifier, addEditEquipmentViewModel, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), this.defaults);
                return Unit.INSTANCE;
            }
            // Case 1 expects a List in second and another in third, a Function1 in fourth and a
            // Function0 in first.
            case 1: {
                List list = (List) this.second;
                List secondList = (List) this.third;
                Function1 callback = (Function1) this.fourth;
                Function0 action = (Function0) this.first;
                Composer composer = (Composer) composerArg;
                ((Integer) changedArg).getClass();
                // Unlike most branches, changed reaches showAlignmentContent without the low bit
                // set and without updateChangedFlags.
                AlignmentScreenKt.showAlignmentContent(this.changed, list, secondList, callback, action, composer, this.defaults);
                return Unit.INSTANCE;
            }
            // Case 2 reads the fields in the order first, third, second, fourth, so the Modifier
            // is the second argument of AppFeedbackScreen.
            case 2: {
                Function0 action = (Function0) this.first;
                Modifier modifier = (Modifier) this.third;
                Function0 secondAction = (Function0) this.second;
                AppFeedbackViewModel appFeedbackViewModel = (AppFeedbackViewModel) this.fourth;
                Composer composer = (Composer) composerArg;
                ((Integer) changedArg).getClass();
                AppFeedbackScreenKt.AppFeedbackScreen(action, modifier, secondAction, appFeedbackViewModel, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), this.defaults);
                return Unit.INSTANCE;
            }
            // Case 3 expects a String in first and Function2 values in second and fourth, which
            // showCalculatorCard receives as its third and fourth arguments.
            case 3: {
                String str = (String) this.first;
                Modifier modifier = (Modifier) this.third;
                Function2 content = (Function2) this.second;
                Function2 secondContent = (Function2) this.fourth;
                Composer composer = (Composer) composerArg;
                ((Integer) changedArg).getClass();
                // changed gets bit 0 and goes through updateChangedFlags; defaults is passed as
                // captured.
                AstroCalculatorsScreenKt.showCalculatorCard(str, modifier, content, secondContent, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), this.defaults);
                return Unit.INSTANCE;
            }
            // Case 4 passes two BringIntoViewRequester values after the Modifier, second before
            // fourth. Storing them the other way round would silently swap them, since both casts
            // succeed.
            case 4: {
                OpticalSetupCalculation opticalSetupCalculation = (OpticalSetupCalculation) this.first;
                Modifier modifier = (Modifier) this.third;
                BringIntoViewRequester bringIntoViewRequester = (BringIntoViewRequester) this.second;
                BringIntoViewRequester secondBringIntoViewRequester = (BringIntoViewRequester) this.fourth;
                Composer composer = (Composer) composerArg;
                ((Integer) changedArg).getClass();
                AstroCalculatorsScreenKt.showTelescopeVisualSetupContent(opticalSetupCalculation, modifier, bringIntoViewRequester, secondBringIntoViewRequester, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), this.defaults);
                return Unit.INSTANCE;
            }
            // Case 5 reads first, third, fourth, second, the layout that only the type-5
            // constructor builds.
            case 5: {
                Function0 action = (Function0) this.first;
                Modifier modifier = (Modifier) this.third;
                AtmosphereSettingsViewModel atmosphereSettingsViewModel = (AtmosphereSettingsViewModel) this.fourth;
                Function0 secondAction = (Function0) this.second;
                Composer composer = (Composer) composerArg;
                ((Integer) changedArg).getClass();
                AtmosphereSettingsDialogKt.AtmosphereSettingsDialog(action, modifier, atmosphereSettingsViewModel, secondAction, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), this.defaults);
                return Unit.INSTANCE;
            }
            // Case 6 takes no Modifier: third holds a String, and three Strings follow the
            // ImageVector in the order second, third, fourth.
            case 6: {
                ImageVector imageVector = (ImageVector) this.first;
                String str = (String) this.second;
                String secondStr = (String) this.third;
                String thirdStr = (String) this.fourth;
                Composer composer = (Composer) composerArg;
                ((Integer) changedArg).getClass();
                CometVisibilityGuideCardKt.showVisibilityRow(imageVector, str, secondStr, thirdStr, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), this.defaults);
                return Unit.INSTANCE;
            }
            // Case 7 calls ContextMenuPopup from androidx.compose.foundation, so this dispatcher
            // serves library composables as well as app screens.
            case 7: {
                PopupPositionProvider popupPositionProvider = (PopupPositionProvider) this.second;
                Function0 action = (Function0) this.first;
                Modifier modifier = (Modifier) this.third;
                Function1 callback = (Function1) this.fourth;
                Composer composer = (Composer) composerArg;
                ((Integer) changedArg).intValue();
                ContextMenuUiKt.ContextMenuPopup(popupPositionProvider, action, modifier, callback, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), this.defaults);
                return Unit.INSTANCE;
            }
            // Case 8 reads the fields in the order the type-8 constructor fills them: second,
            // fourth, first, third.
            case 8: {
                String str = (String) this.second;
                Function1 callback = (Function1) this.fourth;
                Function0 action = (Function0) this.first;
                Modifier modifier = (Modifier) this.third;
                Composer composer = (Composer) composerArg;
                ((Integer) changedArg).getClass();
                CustomObservationIconPickerKt.CustomObservationIconPicker(str, callback, action, modifier, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), this.defaults);
                return Unit.INSTANCE;
            }
            // Case 9 expects Lists in first and second, a ScrollState in third and a Function1 in
            // fourth.
            case 9: {
                List list = (List) this.first;
                List secondList = (List) this.second;
                ScrollState scrollState = (ScrollState) this.third;
                Function1 callback = (Function1) this.fourth;
                Composer composer = (Composer) composerArg;
                ((Integer) changedArg).getClass();
                // Changed is forwarded as is, as the fourth argument, with neither the low bit nor
                // updateChangedFlags applied.
                DoubleStarCardKt.showComponentComparisonGrid(list, secondList, scrollState, this.changed, callback, composer, this.defaults);
                return Unit.INSTANCE;
            }
            // Case 10 uses the same (first, third, second, fourth) layout as case 2, with a
            // DownloadsViewModel in fourth.
            case 10: {
                Function0 action = (Function0) this.first;
                Modifier modifier = (Modifier) this.third;
                Function0 secondAction = (Function0) this.second;
                DownloadsViewModel downloadsViewModel = (DownloadsViewModel) this.fourth;
                Composer composer = (Composer) composerArg;
                ((Integer) changedArg).getClass();
                DownloadsDialogKt.DownloadsDialog(action, modifier, secondAction, downloadsViewModel, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), this.defaults);
                return Unit.INSTANCE;
            }
            // Case 11 passes the FavoriteEventEntity stored in fourth as the first argument.
            case 11: {
                FavoriteEventEntity favoriteEventEntity = (FavoriteEventEntity) this.fourth;
                Function0 action = (Function0) this.first;
                Function0 secondAction = (Function0) this.second;
                Modifier modifier = (Modifier) this.third;
                Composer composer = (Composer) composerArg;
                ((Integer) changedArg).getClass();
                FavoriteEventListItemKt.FavoriteEventListItem(favoriteEventEntity, action, secondAction, modifier, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), this.defaults);
                return Unit.INSTANCE;
            }
            // Case 12 casts second to a raw Map, so only the object's class is checked, not its
            // key or value types.
            case 12: {
                List list = (List) this.first;
                Map map = (Map) this.second;
                Function1 callback = (Function1) this.fourth;
                Modifier modifier = (Modifier) this.third;
                Composer composer = (Composer) composerArg;
                ((Integer) changedArg).getClass();
                FilterSectionKt.celestialFilterGridUpdate(list, map, callback, modifier, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), this.defaults);
                return Unit.INSTANCE;
            }
            // Case 13 places the String in second before the Modifier and the String in fourth
            // after it.
            case 13: {
                ImagingFovCalculation imagingFovCalculation = (ImagingFovCalculation) this.first;
                String str = (String) this.second;
                Modifier modifier = (Modifier) this.third;
                String secondStr = (String) this.fourth;
                Composer composer = (Composer) composerArg;
                ((Integer) changedArg).getClass();
                FovPreviewKt.BuiltInLensFovPreviewCard(imagingFovCalculation, str, modifier, secondStr, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), this.defaults);
                return Unit.INSTANCE;
            }
            // Case 14 takes no Modifier and passes the two view models ahead of the two Function0
            // callbacks.
            case 14: {
                GalileanSatellitesViewModel galileanSatellitesViewModel = (GalileanSatellitesViewModel) this.third;
                TimeControlViewModel timeControlViewModel = (TimeControlViewModel) this.fourth;
                Function0 action = (Function0) this.first;
                Function0 secondAction = (Function0) this.second;
                Composer composer = (Composer) composerArg;
                ((Integer) changedArg).getClass();
                GalileanSatellitesScreenKt.GalileanSatellitesScreen(galileanSatellitesViewModel, timeControlViewModel, action, secondAction, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), this.defaults);
                return Unit.INSTANCE;
            }
            // Case 15 passes the view model from fourth first and the Modifier from third second.
            case 15: {
                SearchViewModelImpl searchViewModelImpl = (SearchViewModelImpl) this.fourth;
                Modifier modifier = (Modifier) this.third;
                Function0 action = (Function0) this.first;
                Function0 secondAction = (Function0) this.second;
                Composer composer = (Composer) composerArg;
                ((Integer) changedArg).getClass();
                HelpCenterScreenKt.NavigatorObjectActionHost(searchViewModelImpl, modifier, action, secondAction, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), this.defaults);
                return Unit.INSTANCE;
            }
            // Case 16 selects the Material3 Icon overload that takes a Painter and a
            // ColorProducer, followed by a String in fourth and the Modifier.
            case 16: {
                Painter painter = (Painter) this.first;
                ColorProducer colorProducer = (ColorProducer) this.second;
                String str = (String) this.fourth;
                Modifier modifier = (Modifier) this.third;
                Composer composer = (Composer) composerArg;
                ((Integer) changedArg).intValue();
                IconKt.Icon(painter, colorProducer, str, modifier, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), this.defaults);
                return Unit.INSTANCE;
            }
            // Case 17 casts fourth to Integer, so that field must be a boxed int or null; any
            // other type throws.
            case 17: {
                LandscapeSettingsViewModel landscapeSettingsViewModel = (LandscapeSettingsViewModel) this.third;
                Function0 action = (Function0) this.first;
                Function0 secondAction = (Function0) this.second;
                Integer num = (Integer) this.fourth;
                Composer composer = (Composer) composerArg;
                ((Integer) changedArg).getClass();
                LandscapeSettingsDialogKt.LandscapeSettingsContent(landscapeSettingsViewModel, action, secondAction, num, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), this.defaults);
                return Unit.INSTANCE;
            }
            // Cases 18 and 19 read the same field layout. Only the cast of fourth differs,
            // Function2 here and LazyLayoutMeasurePolicy in case 19, and that selects which
            // LazyLayout overload is called.
            case 18: {
                Function0 action = (Function0) this.first;
                Modifier modifier = (Modifier) this.third;
                LazyLayoutPrefetchState lazyLayoutPrefetchState = (LazyLayoutPrefetchState) this.second;
                Function2 content = (Function2) this.fourth;
                Composer composer = (Composer) composerArg;
                ((Integer) changedArg).intValue();
                LazyLayoutKt.LazyLayout(action, modifier, lazyLayoutPrefetchState, content, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), this.defaults);
                return Unit.INSTANCE;
            }
            // Same field layout as case 18, with a LazyLayoutMeasurePolicy in fourth instead of a
            // Function2.
            case 19: {
                Function0 action = (Function0) this.first;
                Modifier modifier = (Modifier) this.third;
                LazyLayoutPrefetchState lazyLayoutPrefetchState = (LazyLayoutPrefetchState) this.second;
                LazyLayoutMeasurePolicy lazyLayoutMeasurePolicy = (LazyLayoutMeasurePolicy) this.fourth;
                Composer composer = (Composer) composerArg;
                ((Integer) changedArg).intValue();
                LazyLayoutKt.LazyLayout(action, modifier, lazyLayoutPrefetchState, lazyLayoutMeasurePolicy, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), this.defaults);
                return Unit.INSTANCE;
            }
            // Case 20 passes the Modifier from third first, then a String, an AsterismGeometry and
            // another String.
            case 20: {
                Modifier modifier = (Modifier) this.third;
                String str = (String) this.first;
                AsterismGeometry asterismGeometry = (AsterismGeometry) this.second;
                String secondStr = (String) this.fourth;
                Composer composer = (Composer) composerArg;
                ((Integer) changedArg).getClass();
                MOAsterismChartKt.MOAsterismCompactVisual(modifier, str, asterismGeometry, secondStr, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), this.defaults);
                return Unit.INSTANCE;
            }
            // Case 21 expects a String in second, a Function0 in first, the Modifier in third and
            // a String in fourth.
            case 21: {
                String str = (String) this.second;
                Function0 action = (Function0) this.first;
                Modifier modifier = (Modifier) this.third;
                String secondStr = (String) this.fourth;
                Composer composer = (Composer) composerArg;
                ((Integer) changedArg).getClass();
                MOErrorStateKt.MOErrorState(str, action, modifier, secondStr, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), this.defaults);
                return Unit.INSTANCE;
            }
            // Case 22 passes the ColorScheme, Shapes, Typography and the Function2 content in
            // field order, with no Modifier.
            case 22: {
                ColorScheme colorScheme = (ColorScheme) this.first;
                Shapes shapes = (Shapes) this.second;
                Typography typography = (Typography) this.third;
                Function2 content = (Function2) this.fourth;
                Composer composer = (Composer) composerArg;
                ((Integer) changedArg).intValue();
                MaterialThemeKt.MaterialTheme(colorScheme, shapes, typography, content, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), this.defaults);
                return Unit.INSTANCE;
            }
            // Case 23 mirrors case 17, with a MilkyWaySettingsViewModel in third and an Integer or
            // null in fourth.
            case 23: {
                MilkyWaySettingsViewModel milkyWaySettingsViewModel = (MilkyWaySettingsViewModel) this.third;
                Function0 action = (Function0) this.first;
                Function0 secondAction = (Function0) this.second;
                Integer num = (Integer) this.fourth;
                Composer composer = (Composer) composerArg;
                ((Integer) changedArg).getClass();
                MilkyWaySettingsDialogKt.MilkyWaySettingsContent(milkyWaySettingsViewModel, action, secondAction, num, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), this.defaults);
                return Unit.INSTANCE;
            }
            // Case 24 expects a LazyGridState in first, a List in second, a Function1 in fourth
            // and the Modifier in third.
            case 24: {
                LazyGridState lazyGridState = (LazyGridState) this.first;
                List list = (List) this.second;
                Function1 callback = (Function1) this.fourth;
                Modifier modifier = (Modifier) this.third;
                Composer composer = (Composer) composerArg;
                ((Integer) changedArg).getClass();
                ObjectGridKt.ObjectGrid(lazyGridState, list, callback, modifier, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), this.defaults);
                return Unit.INSTANCE;
            }
            // Case 25 passes the Modifier first, then the Strings from first, second and fourth.
            case 25: {
                Modifier modifier = (Modifier) this.third;
                String str = (String) this.first;
                String secondStr = (String) this.second;
                String thirdStr = (String) this.fourth;
                Composer composer = (Composer) composerArg;
                ((Integer) changedArg).getClass();
                ObjectImageCardKt.showCompactTimeRow(modifier, str, secondStr, thirdStr, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), this.defaults);
                return Unit.INSTANCE;
            }
            // Case 26 leads with the ListMembership stored in fourth, followed by two Function0
            // callbacks and the Modifier.
            case 26: {
                ListMembership listMembership = (ListMembership) this.fourth;
                Function0 action = (Function0) this.first;
                Function0 secondAction = (Function0) this.second;
                Modifier modifier = (Modifier) this.third;
                Composer composer = (Composer) composerArg;
                ((Integer) changedArg).getClass();
                // changed gets bit 0 and goes through updateChangedFlags; defaults is passed as
                // captured. The same holds for cases 25, 27 and 28.
                ObjectListMembershipCardKt.RecomposeListMembershipRow(listMembership, action, secondAction, modifier, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), this.defaults);
                return Unit.INSTANCE;
            }
            // Case 27 leads with the ObservationLog stored in fourth, in the same layout as case
            // 26.
            case 27: {
                ObservationLog observationLog = (ObservationLog) this.fourth;
                Function0 action = (Function0) this.first;
                Function0 secondAction = (Function0) this.second;
                Modifier modifier = (Modifier) this.third;
                Composer composer = (Composer) composerArg;
                ((Integer) changedArg).getClass();
                ObjectObservationsCardKt.renderObservationListItem(observationLog, action, secondAction, modifier, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), this.defaults);
                return Unit.INSTANCE;
            }
            // Case 28 expects an ObservingPlanGeneratorMode in first and an
            // ObservingPlanGeneratorStep in second, followed by a Function1 from fourth and the
            // Modifier.
            case 28: {
                ObservingPlanGeneratorMode observingPlanGeneratorMode = (ObservingPlanGeneratorMode) this.first;
                ObservingPlanGeneratorStep observingPlanGeneratorStep = (ObservingPlanGeneratorStep) this.second;
                Function1 callback = (Function1) this.fourth;
                Modifier modifier = (Modifier) this.third;
                Composer composer = (Composer) composerArg;
                ((Integer) changedArg).getClass();
                ObservingPlanGeneratorScreenKt.showGeneratorStep(observingPlanGeneratorMode, observingPlanGeneratorStep, callback, modifier, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), this.defaults);
                return Unit.INSTANCE;
            }
            // Any tag outside 0 to 28 reaches this branch. An instance with such a tag fails on
            // the casts below unless its fields happen to fit ObservingPlanGeneratorScreen's
            // parameters.
            default: {
                Function0 action = (Function0) this.first;
                Function2 content = (Function2) this.second;
                Modifier modifier = (Modifier) this.third;
                ObservingPlanGeneratorViewModel observingPlanGeneratorViewModel = (ObservingPlanGeneratorViewModel) this.fourth;
                Composer composer = (Composer) composerArg;
                ((Integer) changedArg).getClass();
                // The Function2 in second is passed as the second argument, between the Function0
                // and the Modifier.
                ObservingPlanGeneratorScreenKt.ObservingPlanGeneratorScreen(action, content, modifier, observingPlanGeneratorViewModel, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), this.defaults);
                return Unit.INSTANCE;
            }
        }
    }
}
