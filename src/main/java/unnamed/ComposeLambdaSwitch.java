/*
 * Bundles thirty two-argument callbacks into one Function2, where caseIndex picks the branch and
 * captured supplies that branch's single closure value. Most branches render a composable: they
 * pass captured, the Composer from p1 and the boxed changed-flags int from p2 to a top-level
 * composable function. The other branches act on state instead, covering view-model state flows,
 * text selection, drag and drop, bottom sheet anchors, map marker icons and analytics events. Each
 * branch expects captured to have the type it casts to, so a mismatched pair throws
 * ClassCastException only when invoke runs. Branches that only cause side effects return Unit.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.RectF;
import android.view.View;

import androidx.compose.animation.core.FiniteAnimationSpec;
import androidx.compose.foundation.draganddrop.DragAndDropSourceNode;
import androidx.compose.foundation.text.TextDragObserver;
import androidx.compose.foundation.text.contextmenu.data.TextContextMenuItem;
import androidx.compose.foundation.text.contextmenu.internal.DefaultTextContextMenuDropdownProvider_androidKt;
import androidx.compose.foundation.text.selection.SelectionRegistrar;
import androidx.compose.foundation.text.selection.SelectionRegistrarKt;
import androidx.compose.material3.DateRangePickerState;
import androidx.compose.material3.DrawerPredictiveBackState;
import androidx.compose.material3.SheetState;
import androidx.compose.material3.SheetValue;
import androidx.compose.material3.internal.AnchoredDraggableKt;
import androidx.compose.material3.internal.DraggableAnchors;
import androidx.compose.runtime.ComposeNodeLifecycleCallback;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MovableContent;
import androidx.compose.runtime.MovableContentKt;
import androidx.compose.runtime.RecomposeScopeImpl;
import androidx.compose.runtime.RememberObserverHolder;
import androidx.compose.runtime.SnapshotMutableFloatStateImpl;
import androidx.compose.runtime.composer.RememberManager;
import androidx.compose.ui.draganddrop.DragAndDropStartTransferScope;
import androidx.compose.ui.draganddrop.DragAndDropTransferData;
import androidx.compose.ui.geometry.Offset;
import androidx.compose.ui.graphics.RectHelper_androidKt;
import androidx.compose.ui.text.TextInclusionStrategy;
import androidx.compose.ui.unit.Constraints;
import androidx.compose.ui.unit.IntSize;
import androidx.compose.ui.unit.IntSizeKt;

import com.google.android.gms.maps.model.BitmapDescriptor;
import com.google.maps.android.compose.MarkerNode;
import com.sollazo.billing.model.PurchaseProduct;
import com.sollazo.core.telescope.model.GotoTarget;
import com.sollazo.designsystem.component.variablestar.MOCometObservedLightCurveCardKt;
import com.sollazo.domain.model.DashboardFeaturedObject;
import com.sollazo.domain.model.TimeStep;
import com.sollazo.feature.equipment.domain.model.MaxExposureCalculation;
import com.sollazo.feature.equipment.presentation.AstroCalculatorsScreenKt;
import com.sollazo.feature.menu.presentation.components.FeaturedObjectsSectionKt;
import com.sollazo.feature.telescope.presentation.alignment.AlignmentScreenKt;
import com.sollazo.mobileobservatorypro.analytics.AnalyticsManager;
import com.sollazo.mobileobservatorypro.feature.favoriteevents.data.local.FavoriteEventEntity;
import com.sollazo.mobileobservatorypro.feature.favoriteevents.presentation.components.FavoriteEventListItemKt;
import com.sollazo.mobileobservatorypro.feature.favoritelists.presentation.FavoriteListsViewModel;
import com.sollazo.mobileobservatorypro.feature.help.model.HelpDirectAction;
import com.sollazo.mobileobservatorypro.feature.help.model.HelpDirectActionType;
import com.sollazo.mobileobservatorypro.feature.help.model.HelpEntry;
import com.sollazo.mobileobservatorypro.feature.help.model.HelpEntryKind;
import com.sollazo.mobileobservatorypro.feature.help.presentation.HelpCenterScreenKt;
import com.sollazo.mobileobservatorypro.feature.moon.presentation.MoonUiState;
import com.sollazo.mobileobservatorypro.feature.moon.presentation.MoonViewModel;
import com.sollazo.mobileobservatorypro.feature.observationlogs.presentation.CreateObservationLogUiState;
import com.sollazo.mobileobservatorypro.feature.observationlogs.presentation.CreateObservationLogViewModel;
import com.sollazo.mobileobservatorypro.feature.sun.data.AuroraHemisphere;
import com.sollazo.mobileobservatorypro.feature.sun.presentation.AuroraCardKt;
import com.sollazo.mobileobservatorypro.feature.telescope.WorkingListViewModel;
import com.sollazo.mobileobservatorypro.navigation.ComposeNavigationActivity;
import com.sollazo.mobileobservatorypro.presentation.compose.skyview.NavigateSubmenuKt;
import com.sollazo.mobileobservatorypro.presentation.compose.skyview.NavigationPreset;
import com.sollazo.mobileobservatorypro.presentation.main.MainActivityViewModel;

import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.LocalTime;
import java.time.ZoneId;
import java.util.ArrayList;
import java.util.List;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.flow.MutableStateFlow;

import timber.log.Timber;

public final class ComposeLambdaSwitch implements Function2 {
    /**
     * Picks the branch in invoke: cases 0 through 28 are explicit, and any other value falls to
     * the default branch, which treats captured as a DrawerPredictiveBackState.
     */
    public final int caseIndex;
    /**
     * The one value closed over by this callback. Its expected type is fixed by caseIndex. In case
     * 22 a null value has a meaning of its own: it causes the bitmap icon to be applied.
     */
    public final Object captured;

    /**
     * Note the argument order, with captured first and caseIndex second. Neither is checked here,
     * so a bad pairing only fails later, in invoke.
     */
    public ComposeLambdaSwitch(Object captured, int caseIndex) {
        this.caseIndex = caseIndex;
        this.captured = captured;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        int caseIndex = this.caseIndex;
        Object result = null;
        Unit unit = Unit.INSTANCE;
        Object captured = this.captured;
        switch (caseIndex) {
            case 0:
                // Typical composable branch. captured supplies the content's parameter, and p2 is
                // unboxed to an int for the changed-flags argument, so a null p2 would throw
                // NullPointerException.
                return AlignmentScreenKt.renderStarImage((GotoTarget) captured, (Composer) p1, (Integer) p2);
            case 1:
                {
                    TextInclusionStrategy strategy = (TextInclusionStrategy) captured;
                    RectF textBounds = (RectF) p1;
                    RectF area = (RectF) p2;
                    // Both Android RectF values are converted to Compose rects before the strategy
                    // is asked. The Boolean answer is returned boxed.
                    return strategy.isIncluded(RectHelper_androidKt.toComposeRect(textBounds),
                            RectHelper_androidKt.toComposeRect(area));
                }
            case 2:
                return AstroCalculatorsScreenKt.exposureCalculatorTabContent((MaxExposureCalculation) captured, (Composer) p1, (Integer) p2);
            case 3:
                return AuroraCardKt.HemisphereItemLabel((AuroraHemisphere) captured, (Composer) p1, (Integer) p2);
            case 4:
                {
                    SelectionRegistrar registrar = (SelectionRegistrar) captured;
                    Long selectableId = (Long) p2;
                    // p1 is ignored. The id is returned when the registrar reports a selection for
                    // it; otherwise result, which is still null at this point, is returned.
                    return SelectionRegistrarKt.hasSelection(registrar, selectableId.longValue()) ? selectableId : result;
                }
            case 5:
                return ComposeNavigationActivity.rootContent((ComposeNavigationActivity) captured, (Composer) p1, (Integer) p2);
            case 6:
                {
                    RememberManager manager = (RememberManager) captured;
                    // The three instanceof checks are independent. An object that implements more
                    // than one of these types is handled by every matching call, in this order. p1
                    // is unused.
                    if (p2 instanceof ComposeNodeLifecycleCallback) {
                        manager.b((ComposeNodeLifecycleCallback) p2);
                    }
                    if (p2 instanceof RememberObserverHolder) {
                        manager.g((RememberObserverHolder) p2);
                    }
                    if (p2 instanceof RecomposeScopeImpl) {
                        ((RecomposeScopeImpl) p2).e();
                    }
                    return unit;
                }
            case 7:
                {
                    CreateObservationLogViewModel viewModel = (CreateObservationLogViewModel) captured;
                    LocalDate date = (LocalDate) p1;
                    LocalTime time = (LocalTime) p2;
                    // Joins the picked date and time in the device's default zone before
                    // converting to epoch millis. The same picked values therefore give different
                    // millis on devices set to different zones.
                    long epochMillis = LocalDateTime.of(date, time).atZone(ZoneId.systemDefault()).toInstant()
                            .toEpochMilli();
                    MutableStateFlow uiStateFlow = viewModel.uiStateFlow;
                    Object value;
                    // Replaces only the observation time, retrying until the state update wins
                    while (!uiStateFlow.compareAndSet(value = uiStateFlow.getValue(),
                            CreateObservationLogUiState.copy$default((CreateObservationLogUiState) value, null, null, null, null,
                            null, null, false, null, false, epochMillis, null, false, null, null, null, null, false,
                            null, null, null, null, null, null, false, null, null, null, null, null, null, null, null,
                            null, null, null, null, null, null, false, null, null, null, null, null, null, null, null,
                            false, false, false, null, null, null, false, false, null, null, null, null, null, null,
                            null, null, null, null, null, null, -513, -1, 8191))) {}
                    // Runs only after the compare-and-set loop has stored the new time, so the
                    // refresh reads the updated state. The picker is hidden last.
                    viewModel.refreshDerivedData();
                    viewModel.showDateTimePicker(false);
                    return unit;
                }
            case 8:
                // Ignores both arguments and returns the captured animation spec as it is.
                return (FiniteAnimationSpec) captured;
            case 9:
                {
                    DateRangePickerState state = (DateRangePickerState) captured;
                    Long startMillis = (Long) p1;
                    Long endMillis = (Long) p2;
                    try {
                        // An IllegalArgumentException from setSelection is caught and dropped, so
                        // an invalid start/end pair never reaches the caller and the branch still
                        // returns Unit.
                        state.setSelection(startMillis, endMillis);
                    } catch (IllegalArgumentException e) {}
                    return unit;
                }
            case 10:
                return DefaultTextContextMenuDropdownProvider_androidKt.a((TextContextMenuItem) captured, (Composer) p1, (Integer) p2);
            case 11:
                {
                    DragAndDropSourceNode node = (DragAndDropSourceNode) captured;
                    DragAndDropStartTransferScope scope = (DragAndDropStartTransferScope) p1;
                    Offset offset = (Offset) p2;
                    // The source node's function turns the drag offset into transfer data. A null
                    // result means no transfer is started.
                    DragAndDropTransferData data = (DragAndDropTransferData) node.F.invoke(offset);
                    if (data != null) {
                        // The transfer receives the data, the node's size converted by
                        // IntSizeKt.d, and the node's D value.
                        scope.a(data, IntSizeKt.d(node.G), node.D);
                    }
                    return unit;
                }
            case 12:
                return FavoriteEventListItemKt.notificationToggleIcon((FavoriteEventEntity) captured, (Composer) p1, (Integer) p2);
            case 13:
                {
                    FavoriteListsViewModel viewModel = (FavoriteListsViewModel) captured;
                    TimeStep step = (TimeStep) p1;
                    // Only p1 is used. p2 is ignored.
                    viewModel.selectedTimeStep.setValue(step);
                    return unit;
                }
            case 14:
                return FeaturedObjectsSectionKt.objectTimesRow((DashboardFeaturedObject) captured, (Composer) p1, (Integer) p2);
            case 15:
                return HelpCenterScreenKt.directActionTypeLabel((HelpDirectActionType) captured, (Composer) p1, (Integer) p2);
            case 16:
                return HelpCenterScreenKt.helpEntryItem((HelpEntry) captured, (Composer) p1, (Integer) p2);
            case 17:
                return HelpCenterScreenKt.directActionButton((HelpDirectAction) captured, (Composer) p1, (Integer) p2);
            case 18:
                return HelpCenterScreenKt.entryKindLabel((HelpEntryKind) captured, (Composer) p1, (Integer) p2);
            case 19:
                {
                    TextDragObserver observer = (TextDragObserver) captured;
                    // Forwards only the packed value of the Offset in p2; p1 is unused.
                    observer.d(((Offset) p2).a);
                    return unit;
                }
            case 20:
                // captured must be an ArrayList here. Any other list type fails the cast.
                return MOCometObservedLightCurveCardKt.previewContent((ArrayList) captured, (Composer) p1, (Integer) p2);
            case 21:
                {
                    MainActivityViewModel viewModel = (MainActivityViewModel) captured;
                    // Both arguments are unboxed, so a null p1 or p2 throws NullPointerException
                    // before anything is logged.
                    int fragmentId = (Integer) p1;
                    int pageIndex = (Integer) p2;
                    Timber.Forest forest = Timber.Forest;
                    // Logging happens before navigateTo, so the line is written even if navigation
                    // fails. For fragment 3 and page 1 the text reads "Navigation callback:
                    // fragmentId=3, pageIndex=1".
                    forest.b(LogMessageHelper.startTaggedMessage(forest, "MainActivityViewModel",
                            "Navigation callback: fragmentId=", fragmentId, ", pageIndex=")
                            .append(pageIndex).toString());
                    viewModel.navigateTo(fragmentId, pageIndex);
                    return unit;
                }
            case 22:
                {
                    View view = (View) captured;
                    MarkerNode parent = (MarkerNode) p1;
                    BitmapDescriptor descriptor = (BitmapDescriptor) p2;
                    // A custom view takes precedence over the bitmap icon
                    if (view == null) {
                        // When a view is present, the descriptor in p2 is not used at all.
                        parent.b.setIcon(descriptor);
                    }
                    return unit;
                }
            case 23:
                {
                    AnalyticsManager manager = (AnalyticsManager) captured;
                    String action = (String) p1;
                    Iterable products = (List) p2;
                    // Builds the five pairs of the analytics event: action, campaign_id, offer_id,
                    // product_id and source.
                    Pair actionPair = new Pair<>("action", action);
                    Pair campaignPair = new Pair<>("campaign_id", "solar-eclipse-2026");
                    ArrayList offerIds = new ArrayList<>();
                    // Products whose offerId is null are skipped. With offer ids "a", null and
                    // "b", only "a" and "b" go into the offer_id value.
                    for (PurchaseProduct product : (Iterable<PurchaseProduct>) products) {
                        String offerId = product.offerId;
                        if (offerId != null) {
                            offerIds.add(offerId);
                        }
                    }
                    Pair[] pairs = new Pair[5];
                    pairs[0] = actionPair;
                    pairs[1] = campaignPair;
                    String joinedOfferIds = CollectionsKt.p(offerIds, ",", null, null, 0, null, 62);
                    pairs[2] = new Pair<>("offer_id", joinedOfferIds);
                    // The product list itself is passed here, each element mapped through
                    // MappingLambda, with no null filter like the one applied to offer ids. The
                    // two fields can therefore differ in entry count.
                    String joinedProductIds = CollectionsKt.p(products, ",", null, null, 0, new MappingLambda(20), 30);
                    pairs[3] = new Pair<>("product_id", joinedProductIds);
                    pairs[4] = new Pair<>("source", "dashboard_eclipse_banner");
                    // All five pairs are sent as one "premium_funnel" event.
                    manager.logEvent("premium_funnel", MapsKt.mapOf(pairs));
                    return unit;
                }
            case 24:
                {
                    WorkingListViewModel viewModel = (WorkingListViewModel) captured;
                    String name = (String) p1;
                    List items = (List) p2;
                    // Passes the plan name from p1 and the item list from p2 straight to the view
                    // model.
                    viewModel.saveAsPlan(name, items);
                    return unit;
                }
            case 25:
                {
                    SheetState state = (SheetState) captured;
                    IntSize size = (IntSize) p1;
                    Constraints constraints = (Constraints) p2;
                    // The maximum height is taken from the incoming constraints. It feeds the
                    // anchor builder together with the measured size and the sheet state.
                    float maxHeight = Constraints.h(constraints.a);
                    DraggableAnchors anchors = AnchoredDraggableKt.a(new AnchorsBuilderLambda(maxHeight, size, state, 2));
                    // The ordinal of the sheet's current value decides which target is wanted. The
                    // branches treat 0 as Hidden, 1 as Expanded and 2 as PartiallyExpanded.
                    int ordinal = ((SheetValue) state.e.h.getValue()).ordinal();
                    SheetValue target;
                    // Falls back to the nearest state that still has an anchor
                    if (ordinal != 0) {
                        if (ordinal != 1) {
                            if (ordinal != 2) {
                                // For any ordinal other than 0, 1 or 2, noWhenBranchMatched is
                                // called, and null is returned if that call returns.
                                KotlinRuntimeHelper.noWhenBranchMatched();
                                return result;
                            }
                            // Example: when the current value is partially expanded and the
                            // anchors lack that state but have Expanded, the target becomes
                            // Expanded. If neither is present, the target is Hidden.
                            target = SheetValue.PartiallyExpanded;
                            if (!anchors.d(target)) {
                                target = SheetValue.Expanded;
                                if (!anchors.d(target)) {
                                    target = SheetValue.Hidden;
                                }
                            }
                        } else {
                            target = SheetValue.Expanded;
                            if (!anchors.d(target)) {
                                target = SheetValue.Hidden;
                            }
                        }
                    } else {
                        target = SheetValue.Hidden;
                    }
                    // Returns the freshly built anchors paired with the chosen target value.
                    result = new Pair<>(anchors, target);
                    return result;
                }
            case 26:
                {
                    MoonViewModel viewModel = (MoonViewModel) captured;
                    Bitmap bitmap = (Bitmap) p1;
                    float scale = (Float) p2;
                    MutableStateFlow uiStateFlow = viewModel.uiStateFlow;
                    Object value;
                    // Retries the compare-and-set until a copy of the current state, with only the
                    // bitmap and scale replaced, is stored over the exact value it was copied
                    // from.
                    while (!uiStateFlow.compareAndSet(value = uiStateFlow.getValue(),
                            MoonUiState.copy$default((MoonUiState) value, false, false, null, 0.0F, 0.0F, null, null, null, null,
                            null, null, null, null, false, false, null, null, null, null, null, 0.0, false, 0.0F, 0.0F,
                            false, false, bitmap, scale, 67108863))) {}
                    return unit;
                }
            case 27:
                // Delegates the movable content together with the Composer and changed flags.
                return MovableContentKt.a((MovableContent) captured, (Composer) p1, (Integer) p2);
            case 28:
                return NavigateSubmenuKt.presetItemText((NavigationPreset) captured, (Composer) p1, (Integer) p2);
            default:
                {
                    DrawerPredictiveBackState state = (DrawerPredictiveBackState) captured;
                    // Only p1 is used; it is unboxed, so a null value throws. The float is written
                    // into the drawer state's snapshot float holder.
                    float value = (Float) p1;
                    ((SnapshotMutableFloatStateImpl) state.b).setFloatValue(value);
                    return unit;
                }
        }
    }
}
