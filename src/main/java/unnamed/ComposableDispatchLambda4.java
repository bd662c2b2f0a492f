/*
 * Holds three captured arguments and an int mask, and when invoked with a Composer and an Integer
 * it calls one of thirty composable targets chosen by caseIndex, passing the three arguments in a
 * fixed order for each case. Every branch casts the first invoke argument to Composer. Most
 * branches unbox the Integer and drop it, while cases 23 and 26 forward it and return the callee's
 * result instead of Unit. How the stored mask reaches the callee varies by branch: some OR in bit
 * 0 and run it through RecomposeScopeImplKt.updateChangedFlags, and others pass it untouched. All
 * fields are final, so one instance can be invoked repeatedly with fresh Composers.
 */
package unnamed;

import android.view.View;

import androidx.compose.foundation.CanvasKt;
import androidx.compose.foundation.text.CoreTextFieldKt;
import androidx.compose.foundation.text.contextmenu.data.TextContextMenuSession;
import androidx.compose.foundation.text.contextmenu.internal.DefaultTextContextMenuDropdownProvider_androidKt;
import androidx.compose.foundation.text.contextmenu.provider.BasicTextContextMenuProviderKt;
import androidx.compose.foundation.text.contextmenu.provider.TextContextMenuDataProvider;
import androidx.compose.foundation.text.selection.AndroidSelectionHandles_androidKt;
import androidx.compose.foundation.text.selection.OffsetProvider;
import androidx.compose.foundation.text.selection.TextFieldSelectionManager;
import androidx.compose.material3.ExposedDropdownMenu_androidKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ProvidableCompositionLocal;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.internal.ComposableLambdaImpl;
import androidx.compose.runtime.saveable.SaveableStateHolder;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.unit.Density;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.compose.LifecycleEffectKt;
import androidx.lifecycle.compose.LifecycleResumePauseEffectScope;
import androidx.lifecycle.compose.LifecycleStartStopEffectScope;
import androidx.navigation.NavBackStackEntry;
import androidx.navigation.compose.NavBackStackEntryProviderKt;

import com.google.maps.android.compose.MapEffectKt;
import com.ramcosta.composedestinations.result.EmptyResultRecipient;
import com.ramcosta.composedestinations.result.OpenResultRecipient;
import com.ramcosta.composedestinations.scope.DestinationScope;
import com.ramcosta.composedestinations.wrapper.DestinationWrapper;
import com.ramcosta.composedestinations.wrapper.DestinationWrapperKt;
import com.sollazo.backup.domain.model.BackupProgress;
import com.sollazo.core.domain.model.SkyQualitySurroundingsAnalysis;
import com.sollazo.core.telescope.model.TelescopeProtocol;
import com.sollazo.designsystem.component.CalendarDialogLabels;
import com.sollazo.designsystem.component.CelestialCalendarDay;
import com.sollazo.designsystem.component.MOBortleInfoDialogKt;
import com.sollazo.designsystem.component.MOCelestialCalendarCardKt;
import com.sollazo.feature.events.presentation.EventShareMode;
import com.sollazo.feature.events.presentation.EventsScreenConfig;
import com.sollazo.feature.events.presentation.EventsScreenKt;
import com.sollazo.feature.events.presentation.EventsUiState;
import com.sollazo.feature.events.presentation.SolarEclipsePathMapData;
import com.sollazo.feature.events.presentation.components.EventDetailScreenKt;
import com.sollazo.feature.location.presentation.HorizonEditorDialogKt;
import com.sollazo.feature.location.presentation.LocationScreenKt;
import com.sollazo.feature.location.presentation.LocationViewModel;
import com.sollazo.feature.location.presentation.model.LocationUiState;
import com.sollazo.feature.menu.domain.model.MenuItem;
import com.sollazo.feature.menu.presentation.ObservatoryDashboardScreenKt;
import com.sollazo.feature.settings.presentation.backup.BackupProgressDialogKt;
import com.sollazo.feature.skyview.presentation.ConstantSunDialogState;
import com.sollazo.feature.telescope.presentation.control.BetaFeedbackBottomSheetKt;
import com.sollazo.mobileobservatorypro.feature.favoritelists.domain.model.FavoriteList;
import com.sollazo.mobileobservatorypro.feature.favoritelists.presentation.FavoriteListsScreenKt;
import com.sollazo.mobileobservatorypro.feature.observinglists.domain.model.ObservingList;
import com.sollazo.mobileobservatorypro.feature.observinglists.domain.model.ObservingListItem;
import com.sollazo.mobileobservatorypro.feature.observinglists.presentation.ObservingListDetailScreenKt;
import com.sollazo.mobileobservatorypro.feature.observinglists.presentation.ObservingListsScreenKt;
import com.sollazo.mobileobservatorypro.presentation.compose.skyview.ConstantSunVisibilityDialogKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.functions.Function5;

// Restart lambdas for several composables; caseIndex selects which one is re-invoked.
public final class ComposableDispatchLambda4 implements Function2 {
    /**
     * Selects the branch in invoke. Values 0 to 28 pick their matching case, and any other value,
     * negatives included, falls to the default ObservingListCard branch.
     */
    public final int caseIndex;
    /**
     * Changed-flags mask handed to the target. Depending on the branch it is forwarded raw, ORed
     * with 1 and then passed through updateChangedFlags, or in case 5 updated first and ORed with
     * 1 afterwards.
     */
    public final int flags;
    /**
     * First captured argument, whose type depends on caseIndex (an OffsetProvider in case 0, a
     * title String in case 23). It is cast only inside the chosen branch, so a mismatched type
     * shows up as a ClassCastException at invoke time rather than at construction.
     */
    public final Object first;
    /**
     * Second captured argument, cast per branch like first. Case 25 passes it to MapEffect without
     * a cast.
     */
    public final Object second;
    /**
     * Third captured argument, usually the callback or content lambda the target receives (a
     * Function0, Function1, Function2 or Function3 depending on the branch). In case 12 it is a
     * third String.
     */
    public final Object third;

    /**
     * The first int is the flags mask and the second is caseIndex, which is the reverse of the
     * field order. For example, (0, 4, modifier, "desc", drawFn) builds a Canvas call with mask 0.
     */
    public ComposableDispatchLambda4(int i, int i2, Object obj, Object obj2, Object obj3) {
        this.caseIndex = i2;
        this.first = obj;
        this.second = obj2;
        this.third = obj3;
        this.flags = i;
    }

    /**
     * Fixes caseIndex at 23 and places the arguments where case 23 unpacks them: content into
     * third, title into first and analysis into second.
     */
    public ComposableDispatchLambda4(Function2 content, String title, int flags, SkyQualitySurroundingsAnalysis analysis) {
        this.caseIndex = 23;
        this.third = content;
        this.first = title;
        this.flags = flags;
        this.second = analysis;
    }

    /**
     * Copies all five fields into locals once, and each branch then casts only the slots it needs.
     * Unboxing obj2 with intValue throws NullPointerException for a null Integer, even in branches
     * that discard the value.
     */
    @Override
    public final Object invoke(Object obj, Object obj2) {
        int i = this.caseIndex;
        Unit unit = Unit.INSTANCE;
        int i10 = this.flags;
        Object obj3 = this.third;
        Object obj4 = this.second;
        Object obj5 = this.first;
        switch (i) {
            // Bit 0 is ORed into the mask before updateChangedFlags, so with flags 0 the callee
            // receives updateChangedFlags(1). Cases 1, 2, 4, 6, 9, 10, 18 and 25 use the same
            // path.
            case 0:
                {
                    OffsetProvider provider = (OffsetProvider) obj5;
                    Alignment alignment = (Alignment) obj4;
                    Function2 function = (Function2) obj3;
                    Composer composer = (Composer) obj;
                    ((Integer) obj2).intValue();
                    AndroidSelectionHandles_androidKt.HandlePopup(provider, alignment, function, composer,
                            RecomposeScopeImplKt.updateChangedFlags(i10 | 1));
                    return unit;
                }
            // BackupProgressDialog receives the progress from first, then the Function0 from
            // second before the Function0 from third.
            case 1:
                {
                    BackupProgress progress = (BackupProgress) obj5;
                    Function0 function = (Function0) obj4;
                    Function0 function1 = (Function0) obj3;
                    Composer composer = (Composer) obj;
                    ((Integer) obj2).intValue();
                    BackupProgressDialogKt.BackupProgressDialog(progress, function, function1, composer,
                            RecomposeScopeImplKt.updateChangedFlags(i10 | 1));
                    return unit;
                }
            // The composition local from first, the Function5 from second and the Function2
            // content from third go to ProvideBasicTextContextMenu in that order.
            case 2:
                {
                    ProvidableCompositionLocal local = (ProvidableCompositionLocal) obj5;
                    Function5 function = (Function5) obj4;
                    Function2 function1 = (Function2) obj3;
                    Composer composer = (Composer) obj;
                    ((Integer) obj2).intValue();
                    BasicTextContextMenuProviderKt.ProvideBasicTextContextMenu(local, function, function1, composer,
                            RecomposeScopeImplKt.updateChangedFlags(i10 | 1));
                    return unit;
                }
            // Unlike case 0, the mask reaches ProtocolPicker unchanged, without bit 0 and without
            // updateChangedFlags. The two protocol values go in first-then-second order.
            case 3:
                {
                    TelescopeProtocol protocol = (TelescopeProtocol) obj5;
                    TelescopeProtocol protocol1 = (TelescopeProtocol) obj4;
                    Function1 function = (Function1) obj3;
                    Composer composer = (Composer) obj;
                    ((Integer) obj2).intValue();
                    BetaFeedbackBottomSheetKt.ProtocolPicker(protocol, protocol1, function, composer, i10);
                    return unit;
                }
            case 4:
                {
                    Modifier modifier = (Modifier) obj5;
                    String description = (String) obj4;
                    Function1 function = (Function1) obj3;
                    Composer composer = (Composer) obj;
                    ((Integer) obj2).intValue();
                    CanvasKt.Canvas(modifier, description, function, composer,
                            RecomposeScopeImplKt.updateChangedFlags(i10 | 1));
                    return unit;
                }
            // ComposableLambdaImpl.invoke takes the second and third slots as its own two
            // parameters. Here updateChangedFlags runs on the raw mask and bit 0 is ORed in
            // afterwards, so with flags 4 the callee sees updateChangedFlags(4) | 1.
            case 5:
                {
                    ComposableLambdaImpl impl = (ComposableLambdaImpl) obj5;
                    Composer composer = (Composer) obj;
                    ((Integer) obj2).intValue();
                    impl.invoke(obj4, obj3, composer, RecomposeScopeImplKt.updateChangedFlags(i10) | 1);
                    return unit;
                }
            case 6:
                {
                    ConstantSunDialogState state = (ConstantSunDialogState) obj5;
                    Function1 function = (Function1) obj4;
                    Function0 function1 = (Function0) obj3;
                    Composer composer = (Composer) obj;
                    ((Integer) obj2).intValue();
                    ConstantSunVisibilityDialogKt.ConstantSunVisibilityDialog(state, function, function1, composer,
                            RecomposeScopeImplKt.updateChangedFlags(i10 | 1));
                    return unit;
                }
            // CoreTextFieldKt.d gets the mask exactly as stored. The same raw pass-through applies
            // in cases 3, 8, 11 to 17, 19 to 22, 24, 27, 28 and the default.
            case 7:
                {
                    Modifier modifier = (Modifier) obj5;
                    TextFieldSelectionManager manager = (TextFieldSelectionManager) obj4;
                    Function2 function = (Function2) obj3;
                    Composer composer = (Composer) obj;
                    ((Integer) obj2).intValue();
                    CoreTextFieldKt.d(modifier, manager, function, composer, i10);
                    return unit;
                }
            // The session, the data provider and the Function0 go to
            // DefaultTextContextMenuDropdownProvider_androidKt.f with the raw mask.
            case 8:
                {
                    TextContextMenuSession session = (TextContextMenuSession) obj5;
                    TextContextMenuDataProvider provider = (TextContextMenuDataProvider) obj4;
                    Function0 function = (Function0) obj3;
                    Composer composer = (Composer) obj;
                    ((Integer) obj2).intValue();
                    DefaultTextContextMenuDropdownProvider_androidKt.f(session, provider, function, composer, i10);
                    return unit;
                }
            // Wrap receives the scope, the wrapper and the content Function2 in that order, with
            // the adjusted mask.
            case 9:
                {
                    DestinationScope scope = (DestinationScope) obj5;
                    DestinationWrapper wrapper = (DestinationWrapper) obj4;
                    Function2 function = (Function2) obj3;
                    Composer composer = (Composer) obj;
                    ((Integer) obj2).intValue();
                    DestinationWrapperKt.Wrap(scope, wrapper, function, composer,
                            RecomposeScopeImplKt.updateChangedFlags(i10 | 1));
                    return unit;
                }
            // The target here is an instance method: onNavResult is called on the recipient held
            // in first, with the delivery option and the Function1 callback as arguments.
            case 10:
                {
                    EmptyResultRecipient recipient = (EmptyResultRecipient) obj5;
                    OpenResultRecipient.DeliverResultOn deliverOn = (OpenResultRecipient.DeliverResultOn) obj4;
                    Function1 function = (Function1) obj3;
                    Composer composer = (Composer) obj;
                    ((Integer) obj2).intValue();
                    recipient.onNavResult(deliverOn, function, composer,
                            RecomposeScopeImplKt.updateChangedFlags(i10 | 1));
                    return unit;
                }
            // The second slot holds an Integer here rather than a callback, and it is handed to
            // SolarEclipsePathMap without unboxing.
            case 11:
                {
                    SolarEclipsePathMapData data = (SolarEclipsePathMapData) obj5;
                    Integer index = (Integer) obj4;
                    Function0 function = (Function0) obj3;
                    Composer composer = (Composer) obj;
                    ((Integer) obj2).intValue();
                    EventDetailScreenKt.SolarEclipsePathMap(data, index, function, composer, i10);
                    return unit;
                }
            // All three slots hold Strings here, so no callback is captured, and InfoRow receives
            // them in first, second, third order.
            case 12:
                {
                    String text = (String) obj5;
                    String text1 = (String) obj4;
                    String text2 = (String) obj3;
                    Composer composer = (Composer) obj;
                    ((Integer) obj2).intValue();
                    EventDetailScreenKt.InfoRow(text, text1, text2, composer, i10);
                    return unit;
                }
            case 13:
                {
                    String text = (String) obj5;
                    String text1 = (String) obj4;
                    Function1 function = (Function1) obj3;
                    Composer composer = (Composer) obj;
                    ((Integer) obj2).intValue();
                    EventDetailScreenKt.TextInputRow(text, text1, function, composer, i10);
                    return unit;
                }
            case 14:
                {
                    EventShareMode mode = (EventShareMode) obj5;
                    Function0 function = (Function0) obj4;
                    Function0 function1 = (Function0) obj3;
                    Composer composer = (Composer) obj;
                    ((Integer) obj2).intValue();
                    EventDetailScreenKt.ShareModeOption(mode, function, function1, composer, i10);
                    return unit;
                }
            case 15:
                {
                    EventsUiState state = (EventsUiState) obj5;
                    EventsScreenConfig config = (EventsScreenConfig) obj4;
                    Function0 function = (Function0) obj3;
                    Composer composer = (Composer) obj;
                    ((Integer) obj2).intValue();
                    EventsScreenKt.EventsContent(state, config, function, composer, i10);
                    return unit;
                }
            // The View and Density from the first two slots go to ExposedDropdownMenu_androidKt.a
            // together with the Function0 and the raw mask.
            case 16:
                {
                    View view = (View) obj5;
                    Density density = (Density) obj4;
                    Function0 function = (Function0) obj3;
                    Composer composer = (Composer) obj;
                    ((Integer) obj2).intValue();
                    ExposedDropdownMenu_androidKt.a(view, density, function, composer, i10);
                    return unit;
                }
            case 17:
                {
                    FavoriteList list = (FavoriteList) obj5;
                    Function0 function = (Function0) obj4;
                    Function2 function1 = (Function2) obj3;
                    Composer composer = (Composer) obj;
                    ((Integer) obj2).intValue();
                    FavoriteListsScreenKt.FavoriteListCard(list, function, function1, composer, i10);
                    return unit;
                }
            // Takes the same adjusted-mask path as case 0. The float array goes first, followed by
            // the Function1 and then the Function0.
            case 18:
                {
                    float[] heights = (float[]) obj5;
                    Function1 function = (Function1) obj4;
                    Function0 function1 = (Function0) obj3;
                    Composer composer = (Composer) obj;
                    ((Integer) obj2).intValue();
                    HorizonEditorDialogKt.HorizonEditorDialog(heights, function, function1, composer,
                            RecomposeScopeImplKt.updateChangedFlags(i10 | 1));
                    return unit;
                }
            // Cases 19 and 20 both take a LifecycleOwner from first but call different helpers: b
            // with the start/stop scope here and a with the resume/pause scope in case 20, each
            // with the raw mask.
            case 19:
                {
                    LifecycleOwner owner = (LifecycleOwner) obj5;
                    LifecycleStartStopEffectScope scope = (LifecycleStartStopEffectScope) obj4;
                    Function1 function = (Function1) obj3;
                    Composer composer = (Composer) obj;
                    ((Integer) obj2).intValue();
                    LifecycleEffectKt.b(owner, scope, function, composer, i10);
                    return unit;
                }
            case 20:
                {
                    LifecycleOwner owner = (LifecycleOwner) obj5;
                    LifecycleResumePauseEffectScope scope = (LifecycleResumePauseEffectScope) obj4;
                    Function1 function = (Function1) obj3;
                    Composer composer = (Composer) obj;
                    ((Integer) obj2).intValue();
                    LifecycleEffectKt.a(owner, scope, function, composer, i10);
                    return unit;
                }
            case 21:
                {
                    LocationUiState state = (LocationUiState) obj5;
                    Function1 function = (Function1) obj4;
                    Function0 function1 = (Function0) obj3;
                    Composer composer = (Composer) obj;
                    ((Integer) obj2).intValue();
                    LocationScreenKt.LocationContent(state, function, function1, composer, i10);
                    return unit;
                }
            case 22:
                {
                    LocationUiState state = (LocationUiState) obj5;
                    LocationViewModel model = (LocationViewModel) obj4;
                    Function0 function = (Function0) obj3;
                    Composer composer = (Composer) obj;
                    ((Integer) obj2).intValue();
                    LocationScreenKt.LocationScreenContent(state, model, function, composer, i10);
                    return unit;
                }
            // This branch returns the callee's result instead of Unit. The stored flags go in
            // right after title and the incoming Integer is forwarded last, so flags 6 invoked
            // with 0 gives BortleInfoDialogContent(content, title, 6, analysis, composer, 0).
            case 23:
                {
                    Function2 function = (Function2) obj3;
                    String title = (String) obj5;
                    SkyQualitySurroundingsAnalysis analysis = (SkyQualitySurroundingsAnalysis) obj4;
                    Composer composer = (Composer) obj;
                    int intValue = (Integer) obj2;
                    return MOBortleInfoDialogKt.BortleInfoDialogContent(function, title, this.flags, analysis, composer, intValue);
                }
            case 24:
                {
                    CelestialCalendarDay day = (CelestialCalendarDay) obj5;
                    CalendarDialogLabels labels = (CalendarDialogLabels) obj4;
                    Function0 function = (Function0) obj3;
                    Composer composer = (Composer) obj;
                    ((Integer) obj2).intValue();
                    MOCelestialCalendarCardKt.CalendarDayDialog(day, labels, function, composer, i10);
                    return unit;
                }
            // No cast is applied to the first two slots in this branch, so any types stored there
            // reach MapEffect as they are. Only the third slot is cast, to the Function3 effect
            // body.
            case 25:
                {
                    Function3 function = (Function3) obj3;
                    Composer composer = (Composer) obj;
                    ((Integer) obj2).intValue();
                    MapEffectKt.MapEffect(obj5, obj4, function, composer,
                            RecomposeScopeImplKt.updateChangedFlags(i10 | 1));
                    return unit;
                }
            // Like case 23, this branch returns the callee's value. The stored flags are placed
            // before the Composer and the incoming Integer goes last, giving c(entry, holder,
            // content, flags, composer, incoming).
            case 26:
                {
                    NavBackStackEntry entry = (NavBackStackEntry) obj5;
                    SaveableStateHolder holder = (SaveableStateHolder) obj4;
                    Function2 function = (Function2) obj3;
                    Composer composer = (Composer) obj;
                    int intValue = (Integer) obj2;
                    return NavBackStackEntryProviderKt.c(entry, holder, function, this.flags, composer, intValue);
                }
            case 27:
                {
                    MenuItem item = (MenuItem) obj5;
                    Function0 function = (Function0) obj4;
                    Function0 function1 = (Function0) obj3;
                    Composer composer = (Composer) obj;
                    ((Integer) obj2).intValue();
                    ObservatoryDashboardScreenKt.DashboardMenuItem(item, function, function1, composer, i10);
                    return unit;
                }
            // PrioritySelector receives the priority, a Function0 and then a Function1, with the
            // raw mask.
            case 28:
                {
                    ObservingListItem.Priority priority = (ObservingListItem.Priority) obj5;
                    Function0 function = (Function0) obj4;
                    Function1 function1 = (Function1) obj3;
                    Composer composer = (Composer) obj;
                    ((Integer) obj2).intValue();
                    ObservingListDetailScreenKt.PrioritySelector(priority, function, function1, composer, i10);
                    return unit;
                }
            // Handles caseIndex 29 and every value outside 0 to 28. First is cast to
            // ObservingList, so an instance built with an unknown index and other argument types
            // fails here with ClassCastException.
            default:
                {
                    ObservingList list = (ObservingList) obj5;
                    Function0 function = (Function0) obj4;
                    Function2 function1 = (Function2) obj3;
                    Composer composer = (Composer) obj;
                    ((Integer) obj2).intValue();
                    ObservingListsScreenKt.ObservingListCard(list, function, function1, composer, i10);
                    return unit;
                }
        }
    }
}
