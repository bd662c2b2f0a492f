/*
 * Zero-argument callback that runs one of thirteen unrelated actions on a single stored target,
 * chosen by branch. Most branches read or build a value from the target, such as an IntOffset, a
 * cache File, a packed version number or a rail value. Branch 8 enqueues a work continuation
 * inside one database transaction and schedules it. Branch 9 cancels system jobs and reschedules
 * work. The default fetches a camera stream configuration map that must be present.
 */
package unnamed;

import android.app.job.JobInfo;
import android.app.job.JobScheduler;
import android.content.Context;
import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.params.StreamConfigurationMap;
import android.os.Build;

import androidx.camera.camera2.adapter.ZslControlImpl;
import androidx.camera.camera2.compat.quirk.UltraWideFlashCaptureUnderexposureQuirk;
import androidx.camera.camera2.compat.workaround.UseTorchAsFlashImpl;
import androidx.camera.camera2.config.UseCaseGraphContext;
import androidx.camera.camera2.pipe.CameraGraph;
import androidx.camera.camera2.pipe.CameraMetadata;
import androidx.compose.foundation.lazy.grid.LazyGridState;
import androidx.compose.foundation.text.modifiers.TextStringSimpleNode;
import androidx.compose.material3.WideNavigationRailStateImpl;
import androidx.compose.material3.WideNavigationRailValue;
import androidx.compose.ui.node.DelegatableNodeKt;
import androidx.compose.ui.node.DrawModifierNodeKt;
import androidx.compose.ui.unit.IntOffset;
import androidx.compose.ui.unit.IntRect;
import androidx.window.core.Version;
import androidx.work.Configuration;
import androidx.work.Worker;
import androidx.work.impl.Schedulers;
import androidx.work.impl.WorkContinuationImpl;
import androidx.work.impl.WorkDatabase;
import androidx.work.impl.WorkManagerImpl;
import androidx.work.impl.background.systemjob.JobSchedulerExtKt;
import androidx.work.impl.background.systemjob.SystemJobScheduler;
import androidx.work.impl.utils.EnqueueRunnable;
import androidx.work.impl.utils.EnqueueUtilsKt;

import com.sollazo.mobileobservatorypro.data.service.VariableStarObservedLightCurveService;
import com.sollazo.mobileobservatorypro.feature.notifications.data.XrayFlareNotificationPreferencesRepository;
import com.sollazo.mobileobservatorypro.utils.ContextExtensionsKt;

import java.io.File;
import java.math.BigInteger;
import java.util.ArrayList;
import java.util.HashSet;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ZeroArgSwitchAction implements Function0 {
    public final int branch;
    /**
     * Untyped: each branch casts it to its own class, so a target of the wrong type fails with
     * ClassCastException only when invoke runs.
     */
    public final Object target;

    public ZeroArgSwitchAction(Object target, int branch) {
        this.branch = branch;
        this.target = target;
    }

    @Override
    public final Object invoke() {
        int branch = this.branch;
        Unit unit = Unit.INSTANCE;
        // Shared by two branches: it is the loop counter in branch 9 and a constant zero in branch
        // 2.
        int index = 0;
        StreamConfigurationMap map = null;
        Object target = this.target;
        switch (branch) {
            case 0: {
                long packedOffset = ((IntRect) target).c();
                return new IntOffset(packedOffset);
            }
            case 1: {
                TextStringSimpleNode node = (TextStringSimpleNode) target;
                // M is cleared before the g(node) calls and DrawModifierNodeKt.a, and the branch
                // then reports true whatever they do.
                node.M = null;
                DelegatableNodeKt.g(node).X();
                DelegatableNodeKt.g(node).W();
                DrawModifierNodeKt.a(node);
                return Boolean.TRUE;
            }
            case 2: {
                // index is still 0 here, so the expression reduces to h() > 0.
                return ((LazyGridState) target).h() > 0 ? true : index != 0;
            }
            case 3: {
                return (CameraGraph) ((UseCaseGraphContext) target).a.get();
            }
            case 4: {
                return ((UseTorchAsFlashImpl) target).a.a().a(UltraWideFlashCaptureUnderexposureQuirk.class);
            }
            case 5: {
                VariableStarObservedLightCurveService service = (VariableStarObservedLightCurveService) target;
                VariableStarObservedLightCurveService.Companion companion = VariableStarObservedLightCurveService.Companion;
                // Only a File object is built under the files directory of the service's context;
                // the file is neither read nor created here.
                return new File(service.context.getFilesDir(), "variable_star_lightcurves_cache.json");
            }
            case 6: {
                // Packs the three version parts into one number, 32 bits apart
                Version version = (Version) target;
                // Example: parts 1, 2, 3 give (1 << 64) + (2 << 32) + 3 = 18446744082299486211.
                // BigInteger keeps the top part, which a long would lose, and or matches addition
                // only while the lower two parts are non-negative and below 2^32.
                return BigInteger.valueOf(version.n).shiftLeft(32).or(BigInteger.valueOf(version.o)).shiftLeft(32)
                        .or(BigInteger.valueOf(version.p));
            }
            case 7: {
                // Only a value of exactly 1.0 yields Expanded; anything else, 0.999 included,
                // yields Collapsed.
                return ((Number) ((WideNavigationRailStateImpl) target).b.d()).floatValue() == 1.0F
                        ? WideNavigationRailValue.Expanded : WideNavigationRailValue.Collapsed;
            }
            case 8: {
                WorkContinuationImpl continuation = (WorkContinuationImpl) target;
                String continuationTag = WorkContinuationImpl.j;
                String enqueueTag = EnqueueRunnable.a;
                WorkManagerImpl workManager = continuation.a;
                // When b returns true, nothing is written and the error helper runs with a message
                // about cycles.
                if (!WorkContinuationImpl.b(continuation, new HashSet<>())) {
                    WorkDatabase database = workManager.d;
                    Configuration configuration = workManager.c;
                    // Both enqueue steps share one transaction, which is committed only if neither
                    // throws. endTransaction in finally ends it either way, so a failure rolls
                    // back both steps.
                    database.beginTransaction();
                    boolean needsScheduling;
                    try {
                        EnqueueUtilsKt.a(database, configuration, continuation);
                        needsScheduling = EnqueueRunnable.a(continuation);
                        database.setTransactionSuccessful();
                    } finally {
                        database.endTransaction();
                    }
                    // Scheduling runs after the transaction has ended, and only when
                    // EnqueueRunnable.a returned true.
                    if (needsScheduling) {
                        Schedulers.b(configuration, workManager.d, workManager.f);
                    }
                } else {
                    ErrorFormatting.throwIllegalStateFormatted(continuation, "WorkContinuation has cycles (", ")");
                    unit = null;
                }
                return unit;
            }
            case 9: {
                WorkManagerImpl workManager = (WorkManagerImpl) target;
                WorkManagerImpl instance = WorkManagerImpl.l;
                WorkDatabase database = workManager.d;
                Context context = workManager.b;
                String schedulerTag = SystemJobScheduler.s;
                // From API 34 on, cancelAll is also called on the JobScheduler from
                // JobSchedulerExtKt.a, before the per-job loop.
                if (Build.VERSION.SDK_INT >= 34) {
                    JobSchedulerExtKt.a(context).cancelAll();
                }
                JobScheduler jobScheduler = (JobScheduler) context.getSystemService("jobscheduler");
                ArrayList jobs = SystemJobScheduler.e(context, jobScheduler);
                // A null or empty job list skips the loop; otherwise each listed job's id is
                // passed to SystemJobScheduler.c.
                if (jobs != null && !jobs.isEmpty()) {
                    int size = jobs.size();
                    while (index < size) {
                        Object jobInfo = jobs.get(index);
                        index++;
                        SystemJobScheduler.c(jobScheduler, ((JobInfo) jobInfo).getId());
                    }
                }
                // The reset runs only after the listed jobs are handled, and Schedulers.b runs
                // last with the configuration, this database and f.
                database.workSpecDao().resetScheduledState();
                Schedulers.b(workManager.c, database, workManager.f);
                return unit;
            }
            case 10: {
                return ((Worker) target).c();
            }
            case 11: {
                // Preferences come from the repository's context on each call; nothing is cached
                // in this class.
                return ContextExtensionsKt.getSafePreferences(((XrayFlareNotificationPreferencesRepository) target).context);
            }
            default: {
                CameraMetadata metadata = ((ZslControlImpl) target).b;
                CameraCharacteristics.Key<StreamConfigurationMap> key = CameraCharacteristics.SCALER_STREAM_CONFIGURATION_MAP;
                // A null lookup is routed to RequireChecks.throwIllegalState rather than being
                // returned as null from here.
                Object value = metadata.A(key);
                if (value != null) {
                    map = (StreamConfigurationMap) value;
                } else {
                    RequireChecks.throwIllegalState("Required value was null.");
                }
                return map;
            }
        }
    }
}
