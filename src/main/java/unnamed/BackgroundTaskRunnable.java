/*
 * Runs one of three background jobs, chosen by kind, with six untyped argument slots whose meaning
 * depends on that kind. Kind 0 builds text intrinsics inside a fresh snapshot under a trace
 * section. Kind 1 forwards two cameras, two surface edges and a map entry to a
 * DualSurfaceProcessorNode. Any other kind selects a celestial object on the sky view's model,
 * then restores its path and lock state from saved EventCenteringDetails. Every slot is cast at
 * run time, so a caller that passes objects not matching the kind gets a ClassCastException from
 * run().
 */
package unnamed;

import android.content.Context;
import android.os.Trace;

import androidx.camera.core.impl.CameraInternal;
import androidx.camera.core.processing.SurfaceEdge;
import androidx.camera.core.processing.concurrent.DualSurfaceProcessorNode;
import androidx.compose.foundation.text.BasicText_androidKt;
import androidx.compose.runtime.StaticProvidableCompositionLocal;
import androidx.compose.runtime.snapshots.MutableSnapshot;
import androidx.compose.runtime.snapshots.Snapshot;
import androidx.compose.ui.text.AnnotatedString;
import androidx.compose.ui.text.MultiParagraphIntrinsics;
import androidx.compose.ui.text.TextStyle;
import androidx.compose.ui.text.TextStyleKt;
import androidx.compose.ui.text.font.FontFamily;
import androidx.compose.ui.unit.Density;
import androidx.compose.ui.unit.LayoutDirection;

import com.sollazo.mobileobservatorypro.DatePosition;
import com.sollazo.mobileobservatorypro.astronomy.CelestialObject;
import com.sollazo.mobileobservatorypro.interfaces.ObservationStateModel;
import com.sollazo.mobileobservatorypro.managers.EventCenteringDetails;
import com.sollazo.mobileobservatorypro.skyviewopengl.SkyViewOpenGL;
import com.sollazo.skyview.SkyPathType;

import java.util.List;
import java.util.Map;

import kotlin.collections.CollectionsKt;

import timber.log.Timber;

public final class BackgroundTaskRunnable implements Runnable {
    /**
     * Selects the branch in run(): 0 is text measurement, 1 is the camera processor call, and
     * every other value is the sky view selection.
     */
    public final int kind;
    /**
     * Kinds 0 and 1 read all six slots; the default branch reads only the first five and ignores
     * senary.
     */
    public final Object primary;
    public final Object secondary;
    public final Object tertiary;
    public final Object quaternary;
    public final Object quinary;
    public final Object senary;

    public BackgroundTaskRunnable(Object primary, Object secondary, Object tertiary, Object quaternary, Object quinary, Object senary, int kind) {
        this.kind = kind;
        this.primary = primary;
        this.secondary = secondary;
        this.tertiary = tertiary;
        this.quaternary = quaternary;
        this.quinary = quinary;
        this.senary = senary;
    }

    @Override // java.lang.Runnable
    public final void run() {
        int kind = this.kind;
        Object senary = this.senary;
        Object quinary = this.quinary;
        Object quaternary = this.quaternary;
        Object tertiary = this.tertiary;
        Object secondary = this.secondary;
        Object primary = this.primary;
        switch (kind) {
            case 0: {
                // Pre-measures the text's intrinsics in an isolated snapshot off the main thread.
                TextStyle style = (TextStyle) primary;
                LayoutDirection direction = (LayoutDirection) secondary;
                List list = (List) tertiary;
                AnnotatedString string = (AnnotatedString) quaternary;
                Density density = (Density) quinary;
                FontFamily.Resolver resolver = (FontFamily.Resolver) senary;
                StaticProvidableCompositionLocal compositionLocal = BasicText_androidKt.a;
                // endSection sits in the outermost finally, so the trace section is closed even
                // when snapshot creation or measurement throws.
                Trace.beginSection("BackgroundTextMeasurement");
                try {
                    Snapshot.Companion.getClass();
                    MutableSnapshot snapshot = Snapshot.Companion.g(null, null);
                    try {
                        // The value returned by j() is handed back to Snapshot.q in the inner
                        // finally, so that call runs whether or not the measuring steps succeed.
                        Snapshot previous = snapshot.j();
                        try {
                            TextStyle resolvedStyle = TextStyleKt.a(style, direction);
                            // A null placeholder list is replaced with an empty list before it
                            // reaches the intrinsics constructor.
                            List placeholders = list == null ? CollectionsKt.emptyList() : list;
                            MultiParagraphIntrinsics intrinsics = new MultiParagraphIntrinsics(string, resolvedStyle, placeholders, density, resolver);
                            // The intrinsics object is never stored or returned, and the results
                            // of b() and c() are discarded, so these calls matter only for their
                            // side effects.
                            intrinsics.b();
                            intrinsics.c();
                        } finally {
                            Snapshot.q(previous);
                        }
                    } catch (Throwable e) {
                        snapshot.c();
                        throw e;
                    }
                    snapshot.w().a();
                    snapshot.c();
                } finally {
                    Trace.endSection();
                }
                return;
            }
            case 1:
                ((DualSurfaceProcessorNode) primary)
                        .a((CameraInternal) secondary, (CameraInternal) tertiary, (SurfaceEdge) quaternary, (SurfaceEdge) quinary, (Map.Entry) senary);
                return;
            default: {
                SkyViewOpenGL skyView = (SkyViewOpenGL) primary;
                CelestialObject object = (CelestialObject) secondary;
                DatePosition position = (DatePosition) tertiary;
                Context context = (Context) quaternary;
                EventCenteringDetails details = (EventCenteringDetails) quinary;
                ObservationStateModel model = skyView.getModel();
                // Without a model only a warning is logged, and no selection, path restore or lock
                // restore takes place.
                if (model != null) {
                    model.selectObject(object, position, context, true);
                    Timber.Forest log = Timber.Forest;
                    log.l("EventCentering");
                    log.b(StringConcat.concat("Object selected without centering: ", object.getName(context)));
                    // Path restore and lock restore are independent checks, so a saved scene can
                    // restore either one, both or neither.
                    boolean restorePath = details.restorePath;
                    String rawType = details.skyPathType;
                    if (restorePath) {
                        SkyPathType type;
                        // A null raw name defaults to DayPath. A raw name of "DayPath" parses
                        // directly, while a name that is not a SkyPathType constant makes valueOf
                        // throw IllegalArgumentException, which the catch logs as an error before
                        // also falling back to DayPath.
                        try {
                            if (rawType != null) {
                                log.l("EventCentering");
                                log.b("Parsing skyPathType: '" + rawType + "'");
                                type = SkyPathType.valueOf(rawType);
                                if (type == null) {
                                    log.l("EventCentering");
                                    log.k("skyPathType is null, defaulting to DayPath");
                                    type = SkyPathType.DayPath;
                                }
                            } else {
                                log.l("EventCentering");
                                log.k("skyPathType is null, defaulting to DayPath");
                                type = SkyPathType.DayPath;
                            }
                        } catch (IllegalArgumentException e) {
                            log = Timber.Forest;
                            log.c(TimberMessages.tagAndJoin(log, "EventCentering", "Failed to parse skyPathType '", rawType,
                                    "', defaulting to DayPath"), e);
                            type = SkyPathType.DayPath;
                        }
                        log.l("EventCentering");
                        log.b(BuilderStrings.appendAll(new StringBuilder("Restoring object path from saved scene: type=").append(type)
                                .append(" (raw='"), rawType, "')"));
                        // The visibility flag and path type are set before updatePath runs, so the
                        // update works from the restored values.
                        model.pathVisible = true;
                        model.pathType = type;
                        model.updatePath(true, false);
                    }
                    if (details.objectLocked) {
                        log.l("EventCentering");
                        log.b("Restoring object locked state from saved scene");
                        // The locked flag is set on both the model and the drawer, so the two
                        // copies stay in step.
                        model.setObjectLocked(true);
                        skyView.getSkyViewDrawer().objectLocked = true;
                    }
                } else {
                    Timber.Forest log = Timber.Forest;
                    log.l("EventCentering");
                    log.k("Model not available for object selection");
                }
                return;
            }
        }
    }
}
