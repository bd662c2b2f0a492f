/*
 * Packs four unrelated jobs into one Runnable, chosen by kind, using five Object slots whose
 * meaning depends on that kind. Kind 0 measures text inside a trace section and a fresh mutable
 * snapshot. Kind 1 restores an object selection, path and lock on a sky view, and kind 2 positions
 * a moon view and marks it shown. Other kinds run a block under a Tracer and report its outcome to
 * LiveData and a future completer. Each branch casts its slots first, so a wrong type fails with
 * ClassCastException before any work.
 */
package unnamed;

import android.content.Context;
import android.os.Trace;

import androidx.compose.foundation.text.BasicText_androidKt;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.StaticProvidableCompositionLocal;
import androidx.compose.runtime.snapshots.MutableSnapshot;
import androidx.compose.runtime.snapshots.Snapshot;
import androidx.compose.ui.text.AnnotatedString;
import androidx.compose.ui.text.Placeholder;
import androidx.compose.ui.text.TextStyle;
import androidx.compose.ui.text.TextStyleKt;
import androidx.compose.ui.text.font.FontFamily;
import androidx.compose.ui.text.platform.AndroidParagraphIntrinsics;
import androidx.compose.ui.unit.Density;
import androidx.compose.ui.unit.LayoutDirection;
import androidx.concurrent.futures.CallbackToFutureAdapter;
import androidx.lifecycle.MutableLiveData;
import androidx.work.Operation;
import androidx.work.Tracer;

import com.sollazo.mobileobservatorypro.DatePosition;
import com.sollazo.mobileobservatorypro.astronomy.CelestialObject;
import com.sollazo.mobileobservatorypro.feature.moon.presentation.MoonCloseupGLSurfaceView;
import com.sollazo.mobileobservatorypro.feature.moon.presentation.MoonFullscreenEntryPoint;
import com.sollazo.mobileobservatorypro.interfaces.ObservationStateModel;
import com.sollazo.mobileobservatorypro.managers.EventCenteringDetails;
import com.sollazo.mobileobservatorypro.skyviewopengl.SkyViewOpenGL;
import com.sollazo.skyview.SkyPathType;

import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import timber.log.Timber;

public final class WorkCompleterTask implements Runnable {
    /**
     * 0, 1 and 2 pick their own branches; 3, set by the typed constructor, and any other value run
     * the tracing branch.
     */
    public final int kind;
    public final Object subject;
    public final Object payload;
    public final Object callback;
    public final Object context;
    public final Object completer;

    /**
     * Typed entry for the tracing job; sectionName is stored in payload and function in callback.
     */
    public WorkCompleterTask(Tracer tracer, String sectionName, Function0 function, MutableLiveData mutableLiveData, CallbackToFutureAdapter.Completer completer) {
        this.kind = 3;
        this.subject = tracer;
        this.payload = sectionName;
        this.callback = function;
        this.context = mutableLiveData;
        this.completer = completer;
    }

    /**
     * Parameter order is subject, callback, payload, which differs from the field order; callers
     * must place each value according to this list.
     */
    public WorkCompleterTask(Object subject, Object callback, Object payload, Object context, Object completer, int kind) {
        this.kind = kind;
        this.subject = subject;
        this.callback = callback;
        this.payload = payload;
        this.context = context;
        this.completer = completer;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.kind) {
            case 0: {
                TextStyle textStyle = (TextStyle) this.subject;
                LayoutDirection layoutDirection = (LayoutDirection) this.callback;
                String text = (String) this.payload;
                Density density = (Density) this.context;
                FontFamily.Resolver resolver = (FontFamily.Resolver) this.completer;
                StaticProvidableCompositionLocal compositionLocal = BasicText_androidKt.a;
                // The finally pairs every beginSection with endSection, even when measurement
                // throws.
                Trace.beginSection("BackgroundTextMeasurement");
                try {
                    MutableSnapshot snapshot = Snapshot.Companion.g(null, null);
                    try {
                        Snapshot previous = snapshot.j();
                        try {
                            TextStyle resolvedStyle = TextStyleKt.a(textStyle, layoutDirection);
                            // Empty span and placeholder lists measure the text with the resolved
                            // style alone.
                            List spanStyles = CollectionsKt.emptyList();
                            List<AnnotatedString.Range<Placeholder>> placeholders = CollectionsKt.emptyList();
                            AndroidParagraphIntrinsics intrinsics = new AndroidParagraphIntrinsics(text, resolvedStyle, spanStyles, placeholders, resolver, density);
                            // intrinsics.b() and intrinsics.c() are called only for their effect;
                            // their results are discarded.
                            intrinsics.b();
                            intrinsics.c();
                        } finally {
                            // Restoring previous runs even on failure, before the outer handler
                            // calls snapshot.c() and rethrows.
                            Snapshot.q(previous);
                        }
                    } catch (Throwable throwable) {
                        snapshot.c();
                        throw throwable;
                    }
                    // Reached only when measurement did not throw; on this path snapshot.c() runs
                    // after snapshot.w().a().
                    snapshot.w().a();
                    snapshot.c();
                } finally {
                    Trace.endSection();
                }
                return;
            }
            case 1: {
                SkyViewOpenGL skyView = (SkyViewOpenGL) this.subject;
                CelestialObject celestialObject = (CelestialObject) this.callback;
                DatePosition datePosition = (DatePosition) this.payload;
                Context appContext = (Context) this.context;
                EventCenteringDetails eventCenteringDetails = (EventCenteringDetails) this.completer;
                ObservationStateModel model = skyView.getModel();
                // With no model the whole branch is skipped, including path and lock restoration.
                if(model != null) {
                    model.selectObject(celestialObject, datePosition, appContext, true);
                    if(eventCenteringDetails.showObjectPath) {
                        String pathTypeName = eventCenteringDetails.skyPathType;
                        SkyPathType pathType;
                        try {
                            // Example: 'DayPath' parses directly. A null name, or an unknown or
                            // differently cased one such as 'daypath', ends as DayPath, the latter
                            // after logging the IllegalArgumentException from valueOf.
                            if(pathTypeName != null) {
                                Timber.Forest forest = Timber.a;
                                forest.l("EventCentering");
                                forest.b("Flow: Parsing skyPathType: '" + pathTypeName + "'");
                                pathType = SkyPathType.valueOf(pathTypeName);
                                if(pathType == null) {
                                    pathType = SkyPathType.DayPath;
                                }
                            } else {
                                pathType = SkyPathType.DayPath;
                            }
                        } catch(IllegalArgumentException exception) {
                            Timber.Forest forest = Timber.a;
                            forest.c(LogHelpers.tagAndJoin(forest, "EventCentering", "Flow: Failed to parse skyPathType '", pathTypeName, "'"), exception);
                            pathType = SkyPathType.DayPath;
                        }
                        Timber.Forest forest = Timber.a;
                        forest.l("EventCentering");
                        forest.b("Flow: Restoring path from saved scene: type=" + pathType);
                        model.objectPath = true;
                        model.objectPathType = pathType;
                        model.notifyObjectPath(true, false);
                    }
                    // Checked independently of showObjectPath, so the path, the lock, both or
                    // neither can be restored.
                    if(eventCenteringDetails.lockObject) {
                        Timber.Forest forest = Timber.a;
                        forest.l("EventCentering");
                        forest.b("Flow: Restoring object locked state from saved scene");
                        model.setObjectLocked(true);
                        skyView.getSkyViewDrawer().objectLocked = true;
                    }
                }
                return;
            }
            case 2: {
                Context appContext = (Context) this.subject;
                MoonCloseupGLSurfaceView view = (MoonCloseupGLSurfaceView) this.callback;
                Function2 onReady = (Function2) this.payload;
                MutableState shownState = (MutableState) this.context;
                MoonCloseupGLSurfaceView targetView = (MoonCloseupGLSurfaceView) this.completer;
                // The position comes from the MoonFullscreenEntryPoint obtained through
                // CommonHelpers.getEntryPoint and is read once, when the task runs.
                view.updatePosition(((MoonFullscreenEntryPoint) CommonHelpers.getEntryPoint(appContext, MoonFullscreenEntryPoint.class)).jdPositionManager().currentPosition());
                shownState.setValue(Boolean.TRUE);
                // With a null onReady the view is still positioned and marked shown, but nothing
                // is posted.
                if(onReady != null) {
                    // The follow-up ActionRunnable, kind 14, runs on the view 500 ms later,
                    // carrying the view, onReady and targetView.
                    view.postDelayed(new ActionRunnable(14, view, onReady, targetView), 500L);
                }
                return;
            }
            default: {
                Tracer tracer = (Tracer) this.subject;
                String sectionName = (String) this.payload;
                Function0 block = (Function0) this.callback;
                MutableLiveData liveData = (MutableLiveData) this.context;
                CallbackToFutureAdapter.Completer futureCompleter = (CallbackToFutureAdapter.Completer) this.completer;
                // isEnabled is read once, so tracer.c() closes the section exactly when tracer.a()
                // opened it, even if tracing is toggled meanwhile.
                boolean tracingEnabled = tracer.isEnabled();
                try {
                    if(tracingEnabled) {
                        tracer.a(sectionName);
                    }
                    try {
                        block.invoke();
                        // On success the same SUCCESS instance goes to both liveData.i and
                        // futureCompleter.b.
                        Operation.State.SUCCESS success = Operation.SUCCESS;
                        liveData.i(success);
                        futureCompleter.b(success);
                    } catch(Throwable throwable) {
                        liveData.i(new Operation.State.FAILURE(throwable));
                        futureCompleter.d(throwable);
                    }
                } finally {
                    if(tracingEnabled) {
                        tracer.c();
                    }
                }
                return;
            }
        }
    }
}
