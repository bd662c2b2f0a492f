/*
 * Packs many unrelated zero-argument actions into one Function0. The constructor stores a target
 * object and an integer id, and invoke switches on the id, casts the target to the type that case
 * expects, and then reads a value from it, runs it or changes it. Ids 0 through 28 each have their
 * own case, and any other id, negative ones included, falls to the default. The two final fields
 * are the only state the cases share. Every Throwable raised inside a case, checked or not, leaves
 * invoke unchanged through sneakyThrow.
 */
package unnamed;

import android.os.Bundle;

import androidx.compose.animation.core.SeekableTransitionState;
import androidx.compose.animation.core.Transition;
import androidx.compose.foundation.gestures.Scrollable2DNode;
import androidx.compose.foundation.style.StyleOuterNode;
import androidx.compose.foundation.text.contextmenu.data.TextContextMenuData;
import androidx.compose.foundation.text.contextmenu.modifier.TextContextMenuModifierKt;
import androidx.compose.foundation.text.contextmenu.modifier.TextContextMenuToolbarHandlerNode;
import androidx.compose.foundation.text.input.TextFieldState;
import androidx.compose.foundation.text.input.internal.selection.TextFieldMagnifierKt;
import androidx.compose.foundation.text.input.internal.selection.TextFieldMagnifierNodeImpl28;
import androidx.compose.foundation.text.input.internal.selection.TextFieldSelectionState;
import androidx.compose.foundation.text.modifiers.TextAnnotatedStringNode;
import androidx.compose.material3.SearchBarKt;
import androidx.compose.material3.SearchBarState;
import androidx.compose.material3.SearchBarValue;
import androidx.compose.material3.SliderState;
import androidx.compose.material3.TextFieldColors;
import androidx.compose.material3.internal.PredictiveBackState;
import androidx.compose.runtime.SnapshotMutableStateImpl;
import androidx.compose.runtime.saveable.SaveableStateRegistryWrapper;
import androidx.compose.ui.geometry.Offset;
import androidx.compose.ui.geometry.Size;
import androidx.compose.ui.graphics.layer.GraphicsLayer;
import androidx.compose.ui.node.DelegatableNodeKt;
import androidx.compose.ui.node.DrawModifierNodeKt;
import androidx.compose.ui.text.platform.style.ShaderBrushSpan;
import androidx.compose.ui.text.style.TextForegroundStyle;
import androidx.compose.ui.unit.IntSize;
import androidx.core.os.BundleKt;
import androidx.lifecycle.SavedStateHandleSupport;
import androidx.lifecycle.ViewModelStoreOwner;
import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;
import androidx.savedstate.Recreator;
import androidx.savedstate.SavedStateRegistryController;
import androidx.savedstate.SavedStateRegistryOwner;
import androidx.window.SafeWindowExtensionsProvider;

import com.sollazo.backup.domain.model.RestoreProgress;
import com.sollazo.mobileobservatorypro.DatePosition;
import com.sollazo.mobileobservatorypro.JDPosition;
import com.sollazo.mobileobservatorypro.ObjectCoordinatesManager;
import com.sollazo.mobileobservatorypro.astronomy.Comet;
import com.sollazo.mobileobservatorypro.astronomy.CometObject;
import com.sollazo.mobileobservatorypro.data.local.database.SatelliteDatabase_Impl;
import com.sollazo.mobileobservatorypro.data.sensor.wrapper.SensorFusionWrapper;
import com.sollazo.mobileobservatorypro.database.DataBaseCometHelper;
import com.sollazo.mobileobservatorypro.feature.search.data.repository.SearchRepositoryImpl;
import com.sollazo.mobileobservatorypro.managers.JDPositionManager;
import com.sollazo.mobileobservatorypro.presentation.compose.skyview.SatelliteSettingsViewModel;
import com.sollazo.mobileobservatorypro.skyviewopengl.SkyViewState;

import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.Callable;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;
import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function0;

import kotlinx.coroutines.JobKt;
import kotlinx.serialization.descriptors.SerialDescriptorImpl;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptorKt;

import timber.log.Timber;

public final class DispatchingAction implements Function0 {
    /**
     * Selects which case invoke runs; it is fixed at construction, so one instance always performs
     * the same action.
     */
    public final int classId;
    /**
     * The receiver for the selected case; each case casts it to its own type, so a target that
     * does not match the id fails with ClassCastException when invoke runs.
     */
    public final Object target;

    /**
     * Arguments come in the order target, then id, which is the reverse of the field order.
     */
    public DispatchingAction(Object obj, int i) {
        this.classId = i;
        this.target = obj;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        try {
            // Cases that return Unit.INSTANCE exist only for their side effects; the others hand
            // back a value that the caller must cast itself.
            switch (this.classId) {
                case 0:
                    return ((RestoreProgress.RestoringData) this.target).progress;
                case 1:
                    RestoreProgress.RestoringMedia restoringMedia = (RestoreProgress.RestoringMedia) this.target;
                    int totalFiles = restoringMedia.totalFiles;
                    // Guards the division: with 3 of 4 files restored the result is 0.75, and a
                    // total of zero or less gives 0.0 instead of a division by zero.
                    if (totalFiles > 0) {
                        return (float) restoringMedia.restoredFiles / totalFiles;
                    }
                    return Float.valueOf(0.0f);
                case 2:
                    Runnable runnable = (Runnable) this.target;
                    RoomDatabase.Companion companion = RoomDatabase.Companion;
                    // The Runnable's work is wrapped so it fits the Function0 contract, returning
                    // Unit because Runnable has no result.
                    runnable.run();
                    return Unit.INSTANCE;
                case 3:
                    Callable callable = (Callable) this.target;
                    RoomDatabase.Companion companion2 = RoomDatabase.Companion;
                    // A checked exception from call is not wrapped; the catch at the end rethrows
                    // it with its own type.
                    return callable.call();
                case 4:
                    SafeWindowExtensionsProvider safeWindowExtensionsProvider = (SafeWindowExtensionsProvider) this.target;
                    ClassLoader classLoader = safeWindowExtensionsProvider.a;
                    // Both class names are resolved through the loader held by the provider, so a
                    // loader that lacks either class throws ClassNotFoundException out of invoke.
                    Class<?> cls = classLoader.loadClass("androidx.window.extensions.WindowExtensionsProvider");
                    Method declaredMethod = cls.getDeclaredMethod("getWindowExtensions", new Class[0]);
                    Class<?> cls2 = classLoader.loadClass("androidx.window.extensions.WindowExtensions");
                    // True only when the declared method returns exactly the loaded
                    // WindowExtensions class and is public; a missing method throws
                    // NoSuchMethodException instead of returning false.
                    return Boolean.valueOf(declaredMethod.getReturnType().equals(cls2) && Modifier.isPublic(declaredMethod.getModifiers()));
                case 5:
                    return SatelliteDatabase_Impl.b((SatelliteDatabase_Impl) this.target);
                case 6:
                    ((SatelliteSettingsViewModel) this.target).resetUiState();
                    return Unit.INSTANCE;
                case 7:
                    SavedStateRegistryController savedStateRegistryController = ((SaveableStateRegistryWrapper) this.target).p;
                    // Without a controller there is nothing to save into, so the case returns null
                    // before any bundle is built.
                    if (savedStateRegistryController == null) {
                        return null;
                    }
                    Map mapOf = MapsKt.emptyMap();
                    Pair[] pairArr;
                    if (mapOf.isEmpty()) {
                        pairArr = new Pair[0];
                    } else {
                        ArrayList pairList = new ArrayList(mapOf.size());
                        // Each map entry becomes a Pair with its key cast to String, so a
                        // non-String key would fail here with ClassCastException.
                        for (Map.Entry entry : (Set<Map.Entry>) mapOf.entrySet()) {
                            pairList.add(new Pair((String) entry.getKey(), entry.getValue()));
                        }
                        pairArr = (Pair[]) pairList.toArray(new Pair[0]);
                    }
                    Bundle bundleOf = BundleKt.a((Pair[]) Arrays.copyOf(pairArr, pairArr.length));
                    savedStateRegistryController.b(bundleOf);
                    // An empty bundle is reported as null, so callers see null both when there is
                    // no controller and when nothing was written.
                    return !bundleOf.isEmpty() ? bundleOf : null;
                case 8:
                    return SavedStateHandleSupport.c((ViewModelStoreOwner) this.target);
                case 9:
                    SavedStateRegistryOwner savedStateRegistryOwner = (SavedStateRegistryOwner) this.target;
                    savedStateRegistryOwner.getLifecycle().a(new Recreator(savedStateRegistryOwner));
                    return Unit.INSTANCE;
                case 10:
                    return ((Scrollable2DNode) this.target).A;
                case 11:
                    return ((TextFieldState) this.target).c().p;
                case 12:
                    TextFieldColors colors = SearchBarKt.a;
                    return ((PredictiveBackState) this.target).getValue();
                case 13:
                    // Only an exact 0.0 maps to Collapsed; any other value, for example 0.4,
                    // reports Expanded.
                    return ((Number) ((SearchBarState) this.target).a.d()).floatValue() == 0.0f ? SearchBarValue.Collapsed : SearchBarValue.Expanded;
                case 14:
                    ArrayList<Comet> arrayListB = DataBaseCometHelper.getInstance(((SearchRepositoryImpl) this.target).appContext).cometDatabaseManager.getComets();
                    // The result list is presized from the comet count and keeps the database
                    // order, with one CometObject per Comet.
                    ArrayList arrayList = new ArrayList(CollectionsKt.collectionSizeOrDefault(arrayListB, 10));
                    for (Comet comet : arrayListB) {
                        arrayList.add(new CometObject(comet));
                    }
                    return arrayList;
                case 15:
                    JobKt.d((CoroutineContext) this.target);
                    return Unit.INSTANCE;
                case 16:
                    SeekableTransitionState seekableTransitionState = (SeekableTransitionState) this.target;
                    Transition transition = seekableTransitionState.e;
                    // Stores in f the long read from e's l state, or 0 when e is null.
                    seekableTransitionState.f = transition != null ? ((Number) transition.l.getValue()).longValue() : 0L;
                    return Unit.INSTANCE;
                case 17:
                    SensorFusionWrapper sensorFusionWrapper = (SensorFusionWrapper) this.target;
                    Timber.Forest forest = Timber.Forest;
                    forest.l("SensorFusionWrapper");
                    forest.b("Sensor data flow cancelled, stopping sensors");
                    // The message is logged under the SensorFusionWrapper tag before the wrapper
                    // is stopped.
                    sensorFusionWrapper.stop();
                    return Unit.INSTANCE;
                case 18:
                    // Returns the stored target itself, with no cast.
                    return this.target;
                case 19:
                    SerialDescriptorImpl serialDescriptorImpl = (SerialDescriptorImpl) this.target;
                    return PluginGeneratedSerialDescriptorKt.a(serialDescriptorImpl, serialDescriptorImpl.k);
                case 20:
                    ShaderBrushSpan shaderBrushSpan = (ShaderBrushSpan) this.target;
                    int stability = ShaderBrushSpan.r;
                    // 9205357640488583168L is the packed value of an unspecified Size
                    if (((Size) ((SnapshotMutableStateImpl) shaderBrushSpan.p).getValue()).a == 9205357640488583168L || Size.e(((Size) ((SnapshotMutableStateImpl) shaderBrushSpan.p).getValue()).a)) {
                        return null;
                    }
                    // Reaching here means the size is specified and Size.e did not hold for it;
                    // the packed long is passed to n.c and that result is returned.
                    return shaderBrushSpan.n.c(((Size) ((SnapshotMutableStateImpl) shaderBrushSpan.p).getValue()).a);
                case 21:
                    SharedSQLiteStatement sharedSQLiteStatement = (SharedSQLiteStatement) this.target;
                    // Compiles the SQL text from a() against a on every call; nothing in this case
                    // keeps the compiled statement.
                    return sharedSQLiteStatement.a.compileStatement(sharedSQLiteStatement.a());
                case 22:
                    // Reads the view model's current JDPosition at call time and passes it, with
                    // the view context, to the manager's getInstance.
                    return ObjectCoordinatesManager.Companion.getInstance(((SkyViewState) this.target).context, (JDPosition) ((SkyViewState) this.target).viewModel.getJdPositionState().d());
                case 23:
                    SliderState sliderState = (SliderState) this.target;
                    SliderState.Companion companion3 = SliderState.Companion;
                    // The callback b runs only while the o state is false, and a null b is
                    // skipped.
                    if (!((Boolean) ((SnapshotMutableStateImpl) sliderState.o).getValue()).booleanValue()) {
                        Function0 function0 = sliderState.b;
                        if (function0 != null) {
                            function0.invoke();
                        }
                    }
                    return Unit.INSTANCE;
                case 24:
                    JDPositionManager jDPositionManager = (JDPositionManager) this.target;
                    DatePosition datePosition = jDPositionManager.datePosition;
                    // Null when the manager holds no date position yet.
                    if (datePosition == null) {
                        return null;
                    }
                    DatePosition datePositionCopy = datePosition.copy();
                    // The work below is done on the value returned by copy(), not on the stored
                    // datePosition field.
                    if (datePositionCopy == null) {
                        return datePositionCopy;
                    }
                    // When the manager is not auto-advancing, the copy is returned without being
                    // touched.
                    if (!jDPositionManager.isAutoAdvancing()) {
                        return datePositionCopy;
                    }
                    // The date-time is moved to the adjusted current time first, and computeJD
                    // runs after it so the returned Julian date matches the new time.
                    datePositionCopy.getDateTime().y(jDPositionManager.computeAdjustedTime(System.currentTimeMillis()));
                    datePositionCopy.computeJD();
                    return datePositionCopy;
                case 25:
                    StyleOuterNode styleOuterNode = (StyleOuterNode) this.target;
                    GraphicsLayer graphicsLayerB = styleOuterNode.H;
                    // Creates the graphics layer on the first call and caches it in H; later calls
                    // return that same layer until H is cleared.
                    if (graphicsLayerB == null) {
                        graphicsLayerB = DelegatableNodeKt.h(styleOuterNode).getGraphicsContext().b();
                        styleOuterNode.H = graphicsLayerB;
                    }
                    return graphicsLayerB;
                case 26:
                    TextAnnotatedStringNode textAnnotatedStringNode = (TextAnnotatedStringNode) this.target;
                    // S is cleared before the node helpers run, and the case always returns TRUE.
                    textAnnotatedStringNode.S = null;
                    DelegatableNodeKt.g(textAnnotatedStringNode).X();
                    DelegatableNodeKt.g(textAnnotatedStringNode).W();
                    DrawModifierNodeKt.a(textAnnotatedStringNode);
                    return Boolean.TRUE;
                case 27:
                    TextContextMenuToolbarHandlerNode textContextMenuToolbarHandlerNode = (TextContextMenuToolbarHandlerNode) this.target;
                    // When A is false the node is not asked for data, and the shared
                    // TextContextMenuData.c value is returned.
                    return textContextMenuToolbarHandlerNode.A ? TextContextMenuModifierKt.a(textContextMenuToolbarHandlerNode) : TextContextMenuData.c;
                case 28:
                    TextFieldMagnifierNodeImpl28 textFieldMagnifierNodeImpl28 = (TextFieldMagnifierNodeImpl28) this.target;
                    // A position is computed only when G is set or the current input type is
                    // Touch; otherwise the offset is Offset.d. Either way the packed long is
                    // wrapped in a new Offset.
                    long jA = (textFieldMagnifierNodeImpl28.G || (TextFieldSelectionState.InputType) ((SnapshotMutableStateImpl) textFieldMagnifierNodeImpl28.E.t).getValue() == TextFieldSelectionState.InputType.Touch) ? TextFieldMagnifierKt.a(textFieldMagnifierNodeImpl28.D, textFieldMagnifierNodeImpl28.E, textFieldMagnifierNodeImpl28.F, ((IntSize) ((SnapshotMutableStateImpl) textFieldMagnifierNodeImpl28.H).getValue()).a) : Offset.d;
                    return new Offset(jA);
                default:
                    // Every id not matched above lands here, so an unknown id with a target of
                    // another type throws ClassCastException.
                    return (TextForegroundStyle) this.target;
            }
        } catch (Throwable thrown) {
            // Catches every Throwable so checked exceptions from the cases can leave a method that
            // declares none.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows checked exceptions without declaring them.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // Because generic types are erased, this cast is not checked at run time, so the original
        // throwable is thrown with its own type; the RuntimeException return type only lets the
        // caller write throw.
        throw (T) thrown;
    }
}
