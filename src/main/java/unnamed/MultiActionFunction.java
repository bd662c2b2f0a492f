/*
 * Packs many unrelated one-argument callbacks into one Function1: the constructor stores a target
 * object and a kind, and invoke switches on kind to cast both the target and the argument to the
 * types that branch expects. Kinds 0 through 28 have explicit branches, and every other value
 * falls to the pull-to-refresh semantics branch. Some branches return a derived value, such as a
 * copied list item, a list of labels or a descriptor string. Others perform a side effect, often a
 * compare-and-set update of a state flow, and return Unit. A mismatched target or argument type
 * fails with ClassCastException at the cast.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.opengl.GLSurfaceView;

import androidx.camera.camera2.pipe.compat.ActiveCamera;
import androidx.camera.camera2.pipe.compat.PruningCamera2DeviceManager;
import androidx.camera.camera2.pipe.compat.RequestClose;
import androidx.camera.camera2.pipe.compat.RequestCloseById;
import androidx.camera.camera2.pipe.core.ProcessingQueue;
import androidx.camera.camera2.pipe.core.PruningProcessingQueue;
import androidx.camera.view.PreviewView;
import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.material3.DrawerDefaults;
import androidx.compose.material3.DrawerState;
import androidx.compose.material3.NavigationDrawerKt;
import androidx.compose.material3.internal.FloatProducer;
import androidx.compose.material3.pulltorefresh.PullToRefreshKt;
import androidx.compose.runtime.SnapshotMutableFloatStateImpl;
import androidx.compose.runtime.SnapshotMutableStateImpl;
import androidx.compose.ui.platform.InspectorInfo;
import androidx.compose.ui.semantics.ProgressBarRangeInfo;
import androidx.compose.ui.semantics.SemanticsPropertiesKt;
import androidx.compose.ui.semantics.SemanticsPropertyReceiver;
import androidx.compose.ui.unit.Density;
import androidx.compose.ui.unit.IntOffset;
import androidx.datastore.core.MultiProcessCoordinator;
import androidx.navigation.NavOptionsBuilder;
import androidx.navigation.PopUpToBuilder;
import androidx.navigationevent.NavigationEventTransitionState;
import androidx.navigationevent.compose.NavigationEventState;
import androidx.window.embedding.OverlayControllerImpl;

import com.sollazo.domain.model.TimeAdjustment;
import com.sollazo.feature.planisphere.presentation.PlanisphereUiState;
import com.sollazo.feature.telescope.presentation.control.TelescopeControlViewModel;
import com.sollazo.mobileobservatorypro.feature.objectlist.domain.model.ObjectEphemerisData;
import com.sollazo.mobileobservatorypro.feature.objectlist.domain.model.ObjectListItem;
import com.sollazo.mobileobservatorypro.feature.objectlist.domain.model.VisibilityBarData;
import com.sollazo.mobileobservatorypro.feature.objectlist.domain.model.YearVisibilityBarData;
import com.sollazo.mobileobservatorypro.feature.objectlist.presentation.ObjectListScreenKt;
import com.sollazo.mobileobservatorypro.feature.observinglists.presentation.ObservingListsScreenKt;
import com.sollazo.mobileobservatorypro.feature.observinglists.presentation.ObservingListsViewModel;
import com.sollazo.mobileobservatorypro.feature.observinglists.presentation.ObservingPlanGeneratorMode;
import com.sollazo.mobileobservatorypro.feature.observinglists.presentation.ObservingPlanGeneratorScreenKt;
import com.sollazo.mobileobservatorypro.feature.observinglists.presentation.ObservingPlanGeneratorStep;
import com.sollazo.mobileobservatorypro.feature.observinglists.presentation.ObservingPlanGeneratorUiState;
import com.sollazo.mobileobservatorypro.feature.observinglists.presentation.ObservingPlanGeneratorViewModel;
import com.sollazo.mobileobservatorypro.feature.search.domain.model.ObservingQualityBadge;
import com.sollazo.mobileobservatorypro.opengl2.NewSolarSystemOpenGLView;
import com.sollazo.mobileobservatorypro.opengl2.ShaderHelper;
import com.sollazo.mobileobservatorypro.presentation.compose.planisphere.DeepSkySettingsUiState;
import com.sollazo.mobileobservatorypro.presentation.compose.planisphere.PlanisphereDeepSkySettingsDialogKt;
import com.sollazo.mobileobservatorypro.presentation.compose.planisphere.PlanisphereDeepSkySettingsViewModel;
import com.sollazo.mobileobservatorypro.presentation.compose.planisphere.PlanisphereSkyViewOpenGL;
import com.sollazo.mobileobservatorypro.presentation.compose.skyview.OverlaySettingsUiState;
import com.sollazo.mobileobservatorypro.presentation.compose.skyview.OverlaySettingsViewModel;
import com.sollazo.mobileobservatorypro.satellites.SatelliteDisplayGroup;
import com.sollazo.mobileobservatorypro.skyviewopengl.OpenGLArrow;
import com.sollazo.skyview.SkyViewPreferenceValueItem;

import java.io.File;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.math.MathKt;
import kotlin.ranges.RangesKt;
import kotlin.text.MatcherMatchResult$groups$1;

import kotlinx.coroutines.CompletableDeferred;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.serialization.PolymorphicSerializer;
import kotlinx.serialization.descriptors.ClassSerialDescriptorBuilder;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.descriptors.SerialDescriptorsKt;
import kotlinx.serialization.descriptors.SerialKind;
import kotlinx.serialization.internal.ObjectSerializer;
import kotlinx.serialization.internal.StringSerializer;

import timber.log.Timber;

public final class MultiActionFunction implements Function1 {
    /**
     * Chooses the branch in invoke and is fixed for the object's life.
     */
    public final int kind;
    /**
     * Captured receiver whose runtime type must match what the branch for kind casts it to; it may
     * be a view model, a collection, a serializer or a boxed Integer.
     */
    public final Object target;

    public MultiActionFunction(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object arg) {
        int kind = this.kind;
        // Starts at zero so that the drawer branch yields offset 0 when neither of its conditions
        // sets it.
        int offset = 0;
        Unit unit = Unit.INSTANCE;
        Object target = this.target;
        switch (kind) {
            case 0:
                return MatcherMatchResult$groups$1.b((MatcherMatchResult$groups$1) target, (Integer) arg);
            case 1:
                // A null target is allowed here and only skips the pop-up configuration below.
                Integer num = (Integer) target;
                NavOptionsBuilder navOptions = (NavOptionsBuilder) arg;
                navOptions.getClass();
                // Set before the null check, so it applies even when no destination is given.
                navOptions.b = true;
                if (num != null) {
                    navOptions.a(num);
                    // A fresh builder whose flag is set locally; its b value is copied into
                    // navOptions.g, so only that value survives the call.
                    PopUpToBuilder popUpToBuilder = new PopUpToBuilder();
                    popUpToBuilder.a = true;
                    navOptions.f = true;
                    navOptions.g = popUpToBuilder.b;
                }
                return unit;
            case 2:
                ((TelescopeControlViewModel) target).selectTarget(((Integer) arg).intValue());
                return unit;
            case 3:
                // The file argument is null-checked by getClass before the coordinator is built on
                // the scope's coroutine context.
                CoroutineScope coroutineScope = (CoroutineScope) target;
                File file = (File) arg;
                file.getClass();
                return new MultiProcessCoordinator(coroutineScope.getCoroutineContext(), file);
            case 4:
                DrawerState drawerState = (DrawerState) target;
                Density density = (Density) arg;
                float drawerConstant = NavigationDrawerKt.a;
                // Reads the drawer's current offset; NaN marks it as not yet measured, which the
                // next two branches handle.
                float currentOffset = ((SnapshotMutableFloatStateImpl) drawerState.c.j).a();
                if (!Float.isNaN(currentOffset)) {
                    offset = MathKt.roundToInt(currentOffset);
                } else if (!drawerState.d()) {
                    offset = -density.N0(DrawerDefaults.b);
                }
                // Shifts the offset into the upper 32 bits of the packed value and leaves the
                // lower 32 bits zero; for example, an offset of -300 becomes -300 << 32, which is
                // a horizontal shift with no vertical one.
                return new IntOffset((long) offset << 32);
            case 5:
                NavigationEventState eventState = (NavigationEventState) target;
                NavigationEventTransitionState navigationEventTransitionState = (NavigationEventTransitionState) arg;
                // Writing through the snapshot state lets readers of that state observe the new
                // transition.
                SnapshotMutableStateImpl snapshotMutableStateImpl = (SnapshotMutableStateImpl) eventState.a;
                snapshotMutableStateImpl.setValue(navigationEventTransitionState);
                return unit;
            case 6:
                Set<SatelliteDisplayGroup> visibleGroups = (Set) target;
                SatelliteDisplayGroup group = (SatelliteDisplayGroup) arg;
                NewSolarSystemOpenGLView.Companion companion = NewSolarSystemOpenGLView.Companion;
                group.getClass();
                // Groups found in the set yield their enum name as is; any other group yields the
                // result of MiscUtils.concat with "-" and the name.
                return visibleGroups.contains(group) ? group.name() : MiscUtils.concat("-", group.name());
            case 7:
                PreviewView previewView = (PreviewView) target;
                ((Context) arg).getClass();
                return previewView;
            case 8:
                Resources resources = (Resources) target;
                ObjectListItem it = (ObjectListItem) arg;
                List types = ObjectListScreenKt.itemList;
                it.getClass();
                Iterable<ObservingQualityBadge> badges = it.qualityBadges;
                // The capacity is the badge count when the badges form a Collection, else 10; the
                // list grows past this if needed.
                ArrayList labels = new ArrayList(CollectionsKt.collectionSizeOrDefault(badges, 10));
                Iterator<ObservingQualityBadge> iterator = badges.iterator();
                while (iterator.hasNext()) {
                    int resId;
                    // Maps each badge by ordinal position, so reordering the enum constants
                    // changes which string each badge shows.
                    switch (iterator.next().ordinal()) {
                        case 0:
                            resId = com.sollazo.mobileobservatory.R.string.sky_area_badge_high_now;
                            break;
                        case 1:
                            resId = com.sollazo.mobileobservatory.R.string.sky_area_badge_bright;
                            break;
                        case 2:
                            resId = com.sollazo.mobileobservatory.R.string.sky_area_badge_binocular;
                            break;
                        case 3:
                            resId = com.sollazo.mobileobservatory.R.string.sky_area_badge_needs_telescope;
                            break;
                        case 4:
                            resId = com.sollazo.mobileobservatory.R.string.sky_area_badge_dark_sky;
                            break;
                        case 5:
                            resId = com.sollazo.mobileobservatory.R.string.sky_area_badge_low_altitude;
                            break;
                        case 6:
                            resId = com.sollazo.mobileobservatory.R.string.sky_area_badge_best_later;
                            break;
                        case 7:
                            resId = com.sollazo.mobileobservatory.R.string.sky_area_badge_sets_soon;
                            break;
                        default:
                            // An ordinal beyond 7 goes to ThrowHelper.throwNoWhenBranch; the
                            // return null after it is reached only if that call returns normally.
                            ThrowHelper.throwNoWhenBranch();
                            return null;
                    }
                    labels.add(resources.getString(resId));
                }
                return labels;
            case 9:
                Bitmap bitmap = (Bitmap) target;
                // Returns a copy of the incoming item with the held bitmap as its one non-null
                // replacement; the mask given to copy$default picks which arguments are applied.
                return ObjectListItem.copy$default((ObjectListItem) arg, null, bitmap, null, null, null, null, null, null, false, 8388351);
            case 10:
                ObjectEphemerisData ephemeris = (ObjectEphemerisData) target;
                // Same pattern as the bitmap branch, with the held ephemeris data as the
                // replacement passed in the first slot.
                return ObjectListItem.copy$default((ObjectListItem) arg, ephemeris, null, null, null, null, null, null, null, false, 8388479);
            case 11:
                VisibilityBarData visBar = (VisibilityBarData) target;
                // Same copy pattern, with the held visibility bar data passed in the fifth slot.
                return ObjectListItem.copy$default((ObjectListItem) arg, null, null, null, null, visBar, null, null, null, false, 8384511);
            case 12:
                YearVisibilityBarData yearVisBar = (YearVisibilityBarData) target;
                // Same copy pattern, with the held yearly visibility data passed in the sixth
                // slot.
                return ObjectListItem.copy$default((ObjectListItem) arg, null, null, null, null, null, yearVisBar, null, null, false, 8380415);
            case 13:
                ObjectSerializer objectSerializer = (ObjectSerializer) target;
                ClassSerialDescriptorBuilder buildSerialDescriptor = (ClassSerialDescriptorBuilder) arg;
                buildSerialDescriptor.getClass();
                // Copies the serializer's list reference into the builder's b field after
                // null-checking both; the list is shared, not duplicated.
                List list = objectSerializer.b;
                list.getClass();
                buildSerialDescriptor.b = list;
                return unit;
            case 14:
                ObservingListsViewModel viewModel = (ObservingListsViewModel) target;
                TimeAdjustment it2 = (TimeAdjustment) arg;
                int listsScreenConstant = ObservingListsScreenKt.screenConstant;
                it2.getClass();
                viewModel.getClass();
                // Tags the next log call and logs the label of the chosen adjustment.
                Timber.Forest.l("ObservingListsVM");
                Timber.Forest.b(MiscUtils.concat("Time adjustment: ", it2.label));
                // The adjustment function runs on the view model's current date and time; the
                // value it returns is discarded here.
                it2.adjustment.invoke(viewModel.currentDateTime);
                // Writing false to the flag hides the time adjustment picker after a choice is
                // made.
                viewModel.showTimeAdjustment.setValue(Boolean.FALSE);
                return unit;
            case 15:
                ObservingPlanGeneratorViewModel vm = (ObservingPlanGeneratorViewModel) target;
                ObservingPlanGeneratorStep it3 = (ObservingPlanGeneratorStep) arg;
                int generatorScreenConstant = ObservingPlanGeneratorScreenKt.screenConstant;
                it3.getClass();
                vm.getClass();
                MutableStateFlow uiStateFlow = vm.uiState;
                // Custom plans skip the object type step
                ObservingPlanGeneratorStep observingPlanGeneratorStep = ((ObservingPlanGeneratorUiState) uiStateFlow.getValue()).mode == ObservingPlanGeneratorMode.CUSTOM && it3 == ObservingPlanGeneratorStep.OBJECT_TYPES ? ObservingPlanGeneratorStep.CONDITIONS : it3;
                // Retries until compareAndSet succeeds, so a state change made by another writer
                // between the read and the write is not lost. The step replaces the one in the
                // latest state, not in the copy read earlier.
                while (true) {
                    Object value = uiStateFlow.getValue();
                    ObservingPlanGeneratorUiState observingPlanGeneratorUiState = (ObservingPlanGeneratorUiState) value;
                    if (uiStateFlow.compareAndSet(value, ObservingPlanGeneratorUiState.copy$default(observingPlanGeneratorUiState, null, observingPlanGeneratorStep, null, null, false, null, null, null, false, null, false, false, null, null, null, null, null, null, false, null, null, null, null, null, 0, 0, null, 0, null, null, null, null, false, 0, false, null, false, null, null, null, null, -3, 1023))) {
                        break;
                    }
                }
                // Tracks the step that was actually stored, so the CONDITIONS step is recorded
                // when the object types step was skipped.
                ObservingPlanGeneratorViewModel.trackAction$default(vm, "step_changed", null, observingPlanGeneratorStep, null, 10);
                return unit;
            case 16:
                OpenGLArrow openGLArrow = (OpenGLArrow) target;
                ShaderHelper shaderHelper = (ShaderHelper) arg;
                int arrowConstant = OpenGLArrow.classConstant;
                shaderHelper.getClass();
                // Sends the arrow's position and offset to the shader as two-component uniforms
                // under these names.
                shaderHelper.putFloat2("u_anchorOffsetNdc", openGLArrow.arrowPosition);
                shaderHelper.putFloat2("u_labelOffsetNdc", openGLArrow.arrowOffset);
                return unit;
            case 17:
                OverlayControllerImpl.a((OverlayControllerImpl) target, (List) arg);
                return unit;
            case 18:
                OverlaySettingsViewModel viewModel2 = (OverlaySettingsViewModel) target;
                // Clamps the input to the range 0 to 100; for example, 130 becomes 100 and -5
                // becomes 0.
                float brightness = RangesKt.coerceIn(((Float) arg).floatValue(), 0.0f, 100.0f);
                while (true) {
                    Object value2 = viewModel2.uiState.getValue();
                    ((OverlaySettingsUiState) value2).getClass();
                    // The state is replaced whole by a new instance holding only the brightness,
                    // and the preference is written once, only after the swap succeeds.
                    if (viewModel2.uiState.compareAndSet(value2, new OverlaySettingsUiState(brightness))) {
                        SkyViewPreferenceValueItem.OverlayBrightness.setCurrentValue(viewModel2.preferences, brightness);
                        return unit;
                    }
                }
            case 19:
                PaddingValues paddingValues = (PaddingValues) target;
                InspectorInfo inspectorInfo = (InspectorInfo) arg;
                inspectorInfo.getClass();
                // Stores the held padding under the key "paddingValues" through the inspector
                // info's b member.
                inspectorInfo.b.c(paddingValues, "paddingValues");
                return unit;
            case 20:
                PlanisphereDeepSkySettingsViewModel viewModel3 = (PlanisphereDeepSkySettingsViewModel) target;
                float alphaPercent = ((Float) arg).floatValue();
                int dialogConstant = PlanisphereDeepSkySettingsDialogKt.dialogConstant;
                viewModel3.getClass();
                // Percentage to 0..255 alpha
                float alpha = RangesKt.coerceIn((alphaPercent * 255.0f) / 100.0f, 0.0f, 255.0f);
                while (true) {
                    Object value3 = viewModel3.uiState.getValue();
                    DeepSkySettingsUiState deepSkySettingsUiState = (DeepSkySettingsUiState) value3;
                    // Only the alpha argument is meant to replace the copied state's value, and
                    // compareAndSet retries until no concurrent write intervenes.
                    if (viewModel3.uiState.compareAndSet(value3, DeepSkySettingsUiState.copy$default(deepSkySettingsUiState, false, false, false, 0.0f, false, 0.0f, false, false, alpha, 0, 767))) {
                        SharedPreferences sharedPreferences = viewModel3.defaultPreferences;
                        SharedPreferences.Editor editor = sharedPreferences.edit();
                        editor.getClass();
                        editor.putFloat("AsterismLinesAlpha", alpha);
                        // apply stores the value under AsterismLinesAlpha without blocking the
                        // caller for the disk write.
                        editor.apply();
                        return unit;
                    }
                }
            case 21:
                PlanisphereUiState state = (PlanisphereUiState) target;
                GLSurfaceView glSurfaceView = (PlanisphereSkyViewOpenGL) arg;
                // The arg must be a PlanisphereSkyViewOpenGL, and it is used as a plain
                // GLSurfaceView after the null check.
                glSurfaceView.getClass();
                Timber.Forest.l("PlanisphereOpenGLContent");
                Timber.Forest.b("Update: offsetX = " + state.offsetX + ", offsetY = " + state.offsetY);
                // Logs the state's offsets and then asks the surface to redraw; the offsets are
                // not passed to the view here.
                glSurfaceView.requestRender();
                return unit;
            case 22:
                SerialDescriptor serialDescriptor = (SerialDescriptor) target;
                int index = ((Integer) arg).intValue();
                // Describes element index as its name and its descriptor's serial name joined by a
                // colon and space, for example "id: kotlin.Int".
                return serialDescriptor.getElementName(index) + ": " + serialDescriptor.getElementDescriptor(index).getSerialName();
            case 23:
                PolymorphicSerializer polymorphicSerializer = (PolymorphicSerializer) target;
                ClassSerialDescriptorBuilder buildSerialDescriptor2 = (ClassSerialDescriptorBuilder) arg;
                buildSerialDescriptor2.getClass();
                // Adds a "type" element described by the string serializer and a "value" element
                // whose contextual descriptor's name embeds the result of a.i() inside
                // Polymorphic<...>.
                ClassSerialDescriptorBuilder.b(buildSerialDescriptor2, "type", StringSerializer.b);
                ClassSerialDescriptorBuilder.b(buildSerialDescriptor2, "value", SerialDescriptorsKt.f("kotlinx.serialization.Polymorphic<" + polymorphicSerializer.a.i() + ">", SerialKind.CONTEXTUAL.a, new SerialDescriptor[0]));
                List list2 = polymorphicSerializer.b;
                list2.getClass();
                buildSerialDescriptor2.b = list2;
                return unit;
            case 24:
                ((ProcessingQueue) target).e.add(arg);
                return unit;
            case 25:
                ((CompletableDeferred) target).complete(unit);
                return unit;
            case 26:
                ((RequestCloseById) target).b.B(unit);
                return unit;
            case 27:
                PruningCamera2DeviceManager pruningCamera2DeviceManager = (PruningCamera2DeviceManager) target;
                ActiveCamera activeCamera = (ActiveCamera) arg;
                activeCamera.getClass();
                // Wraps the active camera in a close request and hands it to the manager's e
                // member through b.
                pruningCamera2DeviceManager.e.b(new RequestClose(activeCamera));
                return unit;
            case 28:
                ((PruningProcessingQueue) target).f.add(arg);
                return unit;
            default:
                // Reached by every kind outside 0 to 28, including negatives.
                FloatProducer floatProducer = (FloatProducer) target;
                SemanticsPropertyReceiver semantics = (SemanticsPropertyReceiver) arg;
                float pullToRefreshConstant = PullToRefreshKt.a;
                // Sets progress semantics only when the producer reports more than zero; at zero
                // or below, no progress information is added. The producer is invoked again for
                // the value stored in the range 0 to 1.
                if (floatProducer.invoke() > 0.0f) {
                    SemanticsPropertiesKt.q(semantics, new ProgressBarRangeInfo(floatProducer.invoke(), RangesKt.rangeTo(0.0f, 1.0f), 0));
                }
                return unit;
        }
    }
}
