/*
 * Bundles many unrelated one-argument callbacks into one class: kind picks the branch in invoke,
 * and first and second hold the two values that branch captured. The branches cover a screen's
 * event and time-dialog handling, and disposable effects that register with a lifecycle,
 * transition or insets holder and return a matching dispose handle. They also cover a typeface
 * cache update, WorkManager DAO writes run on a SQLite connection, a lazy grid layout for search
 * results and a few small forwarding calls. Each branch casts first, second and the argument to
 * the types it expects, so a mismatched kind and payload fails with a ClassCastException. Any
 * throwable from a branch leaves invoke unchanged.
 */
package unnamed;

import android.view.View;

import androidx.camera.camera2.impl.UseCaseManager;
import androidx.collection.LruCache;
import androidx.compose.animation.core.SeekableTransitionState;
import androidx.compose.animation.core.Transition;
import androidx.compose.animation.core.TransitionKt$createChildTransitionInternal$lambda$1$0$$inlined$onDispose$1;
import androidx.compose.animation.core.TransitionKt$createDeferredAnimation$lambda$1$0$$inlined$onDispose$1;
import androidx.compose.animation.core.TransitionKt$createTransitionAnimation$lambda$1$0$$inlined$onDispose$1;
import androidx.compose.animation.core.TransitionKt$rememberTransition$lambda$1$0$$inlined$onDispose$1;
import androidx.compose.foundation.gestures.UpdatableAnimationState;
import androidx.compose.foundation.layout.WindowInsetsHolder;
import androidx.compose.foundation.layout.WindowInsetsHolder$Companion$current$lambda$0$0$$inlined$onDispose$1;
import androidx.compose.foundation.lazy.grid.LazyGridScope;
import androidx.compose.material3.WideNavigationRailKt;
import androidx.compose.runtime.DisposableEffectScope;
import androidx.compose.runtime.MutableFloatState;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;
import androidx.compose.runtime.internal.ComposableLambdaImpl;
import androidx.compose.runtime.snapshots.SnapshotStateObserver;
import androidx.compose.ui.semantics.SemanticsPropertiesKt;
import androidx.compose.ui.semantics.SemanticsPropertyReceiver;
import androidx.compose.ui.text.font.TypefaceRequest;
import androidx.compose.ui.text.font.TypefaceRequestCache;
import androidx.compose.ui.text.font.TypefaceResult;
import androidx.lifecycle.LifecycleOwner;
import androidx.room.util.SQLiteConnectionUtil;
import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.SQLiteStatement;
import androidx.work.Data;
import androidx.work.WorkInfo;
import androidx.work.impl.model.WorkName;
import androidx.work.impl.model.WorkNameDao_Impl;
import androidx.work.impl.model.WorkProgress;
import androidx.work.impl.model.WorkProgressDao_Impl;
import androidx.work.impl.model.WorkSpecDao_Impl;
import androidx.work.impl.model.WorkTag;
import androidx.work.impl.model.WorkTagDao_Impl;
import androidx.work.impl.model.WorkTypeConverters;

import com.sollazo.feature.events.presentation.EventUiModel;
import com.sollazo.feature.location.domain.model.UserLocation;
import com.sollazo.mobileobservatorypro.GeoLocation;
import com.sollazo.mobileobservatorypro.feature.telescope.ComposableSingletons$VisibleObjectsBottomSheetKt;
import com.sollazo.mobileobservatorypro.feature.telescope.VisibleObjectsBottomSheetKt$SearchResultsContent$lambda$2$0$$inlined$items$default$1;
import com.sollazo.mobileobservatorypro.feature.telescope.VisibleObjectsBottomSheetKt$SearchResultsContent$lambda$2$0$$inlined$items$default$2;
import com.sollazo.mobileobservatorypro.feature.telescope.VisibleObjectsBottomSheetKt$SearchResultsContent$lambda$2$0$$inlined$items$default$4;
import com.sollazo.mobileobservatorypro.feature.telescope.VisibleObjectsBottomSheetKt$SearchResultsContent$lambda$2$0$$inlined$items$default$5;
import com.sollazo.mobileobservatorypro.feature.telescope.VisibleObjectsViewModel;
import com.sollazo.mobileobservatorypro.presentation.tonightsbest.TonightsBestLifecycleObserver;
import com.sollazo.mobileobservatorypro.presentation.tonightsbest.TonightsBestScreenKt$TonightsBestScreen$lambda$41$0$$inlined$onDispose$1;
import com.sollazo.mobileobservatorypro.presentation.tonightsbest.TonightsBestScreenKt$TonightsBestScreen$lambda$42$0$$inlined$onDispose$1;
import com.sollazo.mobileobservatorypro.presentation.tonightsbest.TonightsBestUiState;
import com.sollazo.mobileobservatorypro.presentation.tonightsbest.TonightsBestViewModel;

import java.util.List;
import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Job;

import timber.log.Timber;

public final class SwitchLambda implements Function1 {
    /**
     * Branch selector for invoke; values 0 to 19 have their own cases and any other value runs the
     * default branch.
     */
    public final int kind;
    public final Object first;
    public final Object second;

    public SwitchLambda(int i, Object obj, Object obj2) {
        this.kind = i;
        this.first = obj;
        this.second = obj2;
    }

    /**
     * This constructor stores its arguments in swapped order, obj into second and obj2 into first,
     * and ignores the boolean, so callers must match this order to what the chosen branch reads.
     */
    public SwitchLambda(Object obj, Object obj2, boolean z, int i) {
        this.kind = i;
        this.second = obj;
        this.first = obj2;
    }

    @Override
    public final Object invoke(Object obj) {
        int changedRows;
        Object input = obj;
        // Every branch runs inside this try so that any throwable, checked or not, is passed on
        // through sneakyRethrow even though invoke declares none.
        try {
            switch (this.kind) {
                case 0:
                    MutableState mutableState = (MutableState) this.first;
                    TonightsBestViewModel tonightsBestViewModel = (TonightsBestViewModel) this.second;
                    // Only a true answer with a pending event selects that event; the pending
                    // state is cleared in every case, so a false answer or a null event simply
                    // drops it.
                    if (((Boolean) input).booleanValue()) {
                        EventUiModel eventUiModel = (EventUiModel) mutableState.getValue();
                        if (eventUiModel != null) {
                            tonightsBestViewModel.selectEvent(eventUiModel);
                        }
                    }
                    mutableState.setValue((Object) null);
                    return Unit.INSTANCE;
                case 1:
                    TonightsBestViewModel tonightsBestViewModel2 = (TonightsBestViewModel) this.second;
                    Map map = (Map) this.first;
                    DisposableEffectScope disposableEffectScope = (DisposableEffectScope) input;
                    // Fails fast with a NullPointerException on a null scope, before any logging
                    // or time restore happens.
                    disposableEffectScope.getClass();
                    Timber.Forest forest = Timber.Forest;
                    forest.l("TonightsBestScreen");
                    forest.b("Screen appeared - restoring time if needed", new Object[0]);
                    tonightsBestViewModel2.restoreTimeIfNeeded();
                    // The returned handle captures the map and the view model, so disposal works
                    // on the same objects the effect started with.
                    return new TonightsBestScreenKt$TonightsBestScreen$lambda$41$0$$inlined$onDispose$1(map, tonightsBestViewModel2);
                case 2:
                    LifecycleOwner lifecycleOwner2 = (LifecycleOwner) this.first;
                    TonightsBestViewModel tonightsBestViewModel3 = (TonightsBestViewModel) this.second;
                    ((DisposableEffectScope) input).getClass();
                    TonightsBestLifecycleObserver tonightsBestLifecycleObserver = new TonightsBestLifecycleObserver(tonightsBestViewModel3);
                    // A new observer is created on each effect run and passed to the handle, so
                    // disposal has exactly the instance added here.
                    lifecycleOwner2.getLifecycle().a(tonightsBestLifecycleObserver);
                    return new TonightsBestScreenKt$TonightsBestScreen$lambda$42$0$$inlined$onDispose$1(lifecycleOwner2, tonightsBestLifecycleObserver);
                case 3:
                    TonightsBestViewModel tonightsBestViewModel4 = (TonightsBestViewModel) this.second;
                    State state = (State) this.first;
                    double doubleValue = ((Double) input).doubleValue();
                    // The mode is read from the current UI state at call time, not when the lambda
                    // was built; ordinals 0, 1 and 2 route the picked time to three different
                    // apply methods.
                    int ordinal = ((TonightsBestUiState) state.getValue()).timeDialogMode.ordinal();
                    if (ordinal == 0) {
                        tonightsBestViewModel4.applyDialogTime(doubleValue);
                    } else if (ordinal == 1) {
                        tonightsBestViewModel4.applyDialogTimeSecondMode(doubleValue);
                    } else if (ordinal == 2) {
                        tonightsBestViewModel4.applyDialogTimeThirdMode(doubleValue);
                    } else {
                        // Reached only if the enum has a constant with an ordinal above 2; the
                        // helper is called and null is returned instead of Unit.
                        WhenFallback.noBranchMatched();
                        return null;
                    }
                    return Unit.INSTANCE;
                case 4:
                    SeekableTransitionState seekableTransitionState = (SeekableTransitionState) this.first;
                    CoroutineScope coroutineScope = (CoroutineScope) this.second;
                    Thread currentThread = Thread.currentThread();
                    // The observer wraps the thread running the effect together with the captured
                    // coroutine scope; the dispose handle returned below gets the same transition
                    // state.
                    seekableTransitionState.o(new SnapshotStateObserver(new androidx.compose.animation.core.a(currentThread, coroutineScope)));
                    return new TransitionKt$rememberTransition$lambda$1$0$$inlined$onDispose$1(seekableTransitionState);
                case 5:
                    Transition transition = (Transition) this.first;
                    Transition transition2 = (Transition) this.second;
                    // The child is added to the parent's list j, and the handle keeps both
                    // transitions so disposal has the same pair.
                    transition.j.add(transition2);
                    return new TransitionKt$createChildTransitionInternal$lambda$1$0$$inlined$onDispose$1(transition, transition2);
                case 6:
                    Transition transition3 = (Transition) this.first;
                    Transition.DeferredAnimation deferredAnimation = (Transition.DeferredAnimation) this.second;
                    // Unlike the neighbouring branches, nothing is registered here; only the
                    // handle holding the transition and the deferred animation is built.
                    return new TransitionKt$createDeferredAnimation$lambda$1$0$$inlined$onDispose$1(transition3, deferredAnimation);
                case 7:
                    Transition transition4 = (Transition) this.first;
                    Transition.TransitionAnimationState transitionAnimationState = (Transition.TransitionAnimationState) this.second;
                    // The animation state joins list i of its transition before the handle holding
                    // both is returned.
                    transition4.i.add(transitionAnimationState);
                    return new TransitionKt$createTransitionAnimation$lambda$1$0$$inlined$onDispose$1(transition4, transitionAnimationState);
                case 8:
                    TypefaceRequestCache typefaceRequestCache = (TypefaceRequestCache) this.first;
                    TypefaceRequest typefaceRequest = (TypefaceRequest) this.second;
                    TypefaceResult typefaceResult = (TypefaceResult) input;
                    // Both the test and the cache write run under lock a, so two results for the
                    // same request cannot interleave between the check and the write here.
                    synchronized (typefaceRequestCache.a) {
                        boolean cacheable = typefaceResult.f();
                        LruCache cache = typefaceRequestCache.b;
                        // A result whose f() is true is put into the LRU cache for its request;
                        // otherwise the request's entry is removed, so the cache keeps no earlier
                        // result for it.
                        if (cacheable) {
                            cache.put(typefaceRequest, typefaceResult);
                        } else {
                            cache.remove(typefaceRequest);
                        }
                    }
                    return Unit.INSTANCE;
                case 9:
                    UpdatableAnimationState updatableAnimationState = (UpdatableAnimationState) this.first;
                    Function1 function1 = (Function1) this.second;
                    ((Long) input).getClass();
                    float f = updatableAnimationState.e;
                    // The pending amount is read and e is reset to zero before the callback runs,
                    // so each amount is delivered once: with e at 3.5 the callback gets 3.5, and a
                    // second call right after gets 0.0.
                    updatableAnimationState.e = 0.0f;
                    function1.invoke(Float.valueOf(f));
                    return Unit.INSTANCE;
                case 10:
                    UseCaseManager useCaseManager = (UseCaseManager) this.first;
                    Job job = (Job) this.second;
                    // The job is removed from collection C only while lock o is held.
                    synchronized (useCaseManager.o) {
                        useCaseManager.C.remove(job);
                    }
                    return Unit.INSTANCE;
                case 11:
                    VisibleObjectsViewModel.UiState uiState = (VisibleObjectsViewModel.UiState) this.first;
                    Function1 function12 = (Function1) this.second;
                    LazyGridScope lazyGridScope = (LazyGridScope) input;
                    lazyGridScope.getClass();
                    ConverterMapper headerSpan = new ConverterMapper(4);
                    ComposableSingletons$VisibleObjectsBottomSheetKt.INSTANCE.getClass();
                    // Adds the header item first, with its span from ConverterMapper(4) and its
                    // content from the shared composable singleton; 5 is passed through as the
                    // call's final int argument.
                    LazyGridScope.e(lazyGridScope, null, headerSpan, ComposableSingletons$VisibleObjectsBottomSheetKt.headerContent, 5);
                    List visibleObjects = uiState.searchResults;
                    ConverterMapper converterMapper = new ConverterMapper(5);
                    VisibleObjectsBottomSheetKt$SearchResultsContent$lambda$2$0$$inlined$items$default$1 visibleObjectsBottomSheetKt$SearchResultsContent$lambda$2$0$$inlined$items$default$1 = VisibleObjectsBottomSheetKt$SearchResultsContent$lambda$2$0$$inlined$items$default$1.INSTANCE;
                    // The item count is fixed from the list size at this moment, and the three
                    // lambdas below all capture the same list, so index i in each refers to the
                    // same search result.
                    int size = visibleObjects.size();
                    VisibleObjectsBottomSheetKt$SearchResultsContent$lambda$2$0$$inlined$items$default$2 visibleObjectsBottomSheetKt$SearchResultsContent$lambda$2$0$$inlined$items$default$2 = new VisibleObjectsBottomSheetKt$SearchResultsContent$lambda$2$0$$inlined$items$default$2(converterMapper, visibleObjects);
                    VisibleObjectsBottomSheetKt$SearchResultsContent$lambda$2$0$$inlined$items$default$4 visibleObjectsBottomSheetKt$SearchResultsContent$lambda$2$0$$inlined$items$default$4 = new VisibleObjectsBottomSheetKt$SearchResultsContent$lambda$2$0$$inlined$items$default$4(visibleObjectsBottomSheetKt$SearchResultsContent$lambda$2$0$$inlined$items$default$1, visibleObjects);
                    // The content lambda gets both the list and the callback held in second;
                    // -1117249557 is passed as the ComposableLambdaImpl key and true as its
                    // tracked flag.
                    lazyGridScope.b(size, visibleObjectsBottomSheetKt$SearchResultsContent$lambda$2$0$$inlined$items$default$2, visibleObjectsBottomSheetKt$SearchResultsContent$lambda$2$0$$inlined$items$default$4, new ComposableLambdaImpl(-1117249557, true, new VisibleObjectsBottomSheetKt$SearchResultsContent$lambda$2$0$$inlined$items$default$5(visibleObjects, function12)));
                    return Unit.INSTANCE;
                case 12:
                    String label = (String) this.second;
                    float railValue = WideNavigationRailKt.a;
                    // The label from second is applied through j; then d receives a
                    // BooleanStateSetter2 built over the MutableState in first, with argument 1.
                    SemanticsPropertiesKt.j((SemanticsPropertyReceiver) input, label);
                    SemanticsPropertiesKt.d((SemanticsPropertyReceiver) input, new BooleanStateSetter2((MutableState) this.first, 1));
                    return Unit.INSTANCE;
                case 13:
                    Function1 function13 = (Function1) this.first;
                    GeoLocation geoLocation = (GeoLocation) this.second;
                    ((UserLocation) input).getClass();
                    function13.invoke(geoLocation);
                    return Unit.INSTANCE;
                case 14:
                    WindowInsetsHolder windowInsetsHolder = (WindowInsetsHolder) this.first;
                    View view = (View) this.second;
                    // The holder is told about the view before the handle is returned, and the
                    // handle keeps the same holder and view for disposal.
                    windowInsetsHolder.a(view);
                    return new WindowInsetsHolder$Companion$current$lambda$0$0$$inlined$onDispose$1(windowInsetsHolder, view);
                case 15:
                    WorkNameDao_Impl workNameDao_Impl = (WorkNameDao_Impl) this.first;
                    WorkName workName = (WorkName) this.second;
                    SQLiteConnection sQLiteConnection = (SQLiteConnection) input;
                    WorkNameDao_Impl.Companion companion = WorkNameDao_Impl.c;
                    sQLiteConnection.getClass();
                    // Insert branches 15, 16 and 19 share one shape: null-check the connection,
                    // then hand it and the captured entity to the DAO's adapter b.
                    workNameDao_Impl.b.d(sQLiteConnection, workName);
                    return Unit.INSTANCE;
                case 16:
                    WorkProgressDao_Impl workProgressDao_Impl = (WorkProgressDao_Impl) this.first;
                    WorkProgress workProgress = (WorkProgress) this.second;
                    SQLiteConnection sQLiteConnection2 = (SQLiteConnection) input;
                    WorkProgressDao_Impl.Companion companion2 = WorkProgressDao_Impl.c;
                    sQLiteConnection2.getClass();
                    workProgressDao_Impl.b.d(sQLiteConnection2, workProgress);
                    return Unit.INSTANCE;
                case 17:
                    Data data = (Data) this.first;
                    String outputWorkSpecId = (String) this.second;
                    SQLiteConnection sQLiteConnection3 = (SQLiteConnection) input;
                    WorkSpecDao_Impl.Companion companion3 = WorkSpecDao_Impl.d;
                    sQLiteConnection3.getClass();
                    String updateOutputSql = "UPDATE workspec SET output=? WHERE id=?";
                    SQLiteStatement outputStatement = sQLiteConnection3.S2(updateOutputSql);
                    try {
                        // Index 1 takes the Data serialized to bytes and index 2 takes the work
                        // spec id, matching the two placeholders in order.
                        outputStatement.E(1, Data.b.toByteArrayInternalV1(data));
                        outputStatement.l0(2, outputWorkSpecId);
                        // The statement is closed on both the normal and the failing path; the
                        // catch closes it and then rethrows the original throwable.
                        outputStatement.K2();
                        outputStatement.close();
                        return Unit.INSTANCE;
                    } catch (Throwable e) {
                        outputStatement.close();
                        throw e;
                    }
                case 18:
                    WorkInfo.State state2 = (WorkInfo.State) this.first;
                    String stateWorkSpecId = (String) this.second;
                    SQLiteConnection sQLiteConnection4 = (SQLiteConnection) input;
                    WorkSpecDao_Impl.Companion companion4 = WorkSpecDao_Impl.d;
                    sQLiteConnection4.getClass();
                    String updateStateSql = "UPDATE workspec SET state=? WHERE id=?";
                    SQLiteStatement stateStatement = sQLiteConnection4.S2(updateStateSql);
                    try {
                        stateStatement.D(1, (long) WorkTypeConverters.stateToInt(state2));
                        stateStatement.l0(2, stateWorkSpecId);
                        stateStatement.K2();
                        // The value from SQLiteConnectionUtil.b on the same connection is taken
                        // after executing and before closing, and invoke returns it in place of
                        // Unit.
                        changedRows = SQLiteConnectionUtil.b(sQLiteConnection4);
                        stateStatement.close();
                        return changedRows;
                    } catch (Throwable e) {
                        stateStatement.close();
                        throw e;
                    }
                case 19:
                    WorkTagDao_Impl workTagDao_Impl = (WorkTagDao_Impl) this.first;
                    WorkTag workTag = (WorkTag) this.second;
                    SQLiteConnection sQLiteConnection5 = (SQLiteConnection) input;
                    WorkTagDao_Impl.Companion companion5 = WorkTagDao_Impl.c;
                    sQLiteConnection5.getClass();
                    workTagDao_Impl.b.d(sQLiteConnection5, workTag);
                    return Unit.INSTANCE;
                default:
                    Function0 function0 = (Function0) this.first;
                    MutableFloatState mutableFloatState = (MutableFloatState) this.second;
                    // The callback runs only while the float state is at most 1.1f: at 1.0 it
                    // fires, and at 1.2 it does not.
                    if (mutableFloatState.a() <= 1.1f) {
                        function0.invoke();
                    }
                    return Unit.INSTANCE;
            }
        } catch (Throwable throwable) {
            // sneakyRethrow throws the caught object itself, so this outer throw never runs; it
            // only marks the catch as ending the method.
            throw sneakyRethrow(throwable);
        }
    }

    // Rethrows any throwable unchanged, without declaring it.
    private static <T extends Throwable> RuntimeException sneakyRethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
