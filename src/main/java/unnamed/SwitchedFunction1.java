/*
 * Packs seven unrelated one-argument callbacks into one Function1 class. caseIndex chooses which
 * body invoke runs, and three Object slots plus one boolean hold the captured values, which each
 * body casts back to its own types. The bodies draw an image (optionally mirrored), complete a
 * focus-metering result from a 3A result, submit text on a keyboard action, react to a checked
 * change, apply a time adjustment, set graphics-layer transforms for a navigation rail, and record
 * a worker's stop reason and trace. Only the Function1/Function0 constructor fixes caseIndex
 * itself (to 3). The other constructors take it from the caller, who must pair it with values of
 * the types that case casts to, or invoke throws ClassCastException.
 */
package unnamed;

import android.hardware.camera2.CaptureResult;
import android.util.Log;

import androidx.camera.camera2.impl.FocusMeteringControl;
import androidx.camera.camera2.pipe.AfMode;
import androidx.camera.camera2.pipe.FrameMetadata;
import androidx.camera.camera2.pipe.Result3A;
import androidx.camera.core.FocusMeteringResult;
import androidx.camera.core.Logger;
import androidx.compose.animation.core.Animatable;
import androidx.compose.foundation.text.KeyboardActionScope;
import androidx.compose.material3.ModalWideNavigationRailState;
import androidx.compose.material3.RailPredictiveBackState;
import androidx.compose.material3.WideNavigationRailKt;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.SnapshotMutableFloatStateImpl;
import androidx.compose.runtime.SnapshotMutableStateImpl;
import androidx.compose.runtime.State;
import androidx.compose.ui.graphics.BlendModeColorFilter;
import androidx.compose.ui.graphics.GraphicsLayerScope;
import androidx.compose.ui.graphics.ImageBitmap;
import androidx.compose.ui.graphics.TransformOriginKt;
import androidx.compose.ui.graphics.drawscope.CanvasDrawScope$drawContext$1;
import androidx.compose.ui.graphics.drawscope.ContentDrawScope;
import androidx.compose.ui.graphics.drawscope.DrawScope;
import androidx.work.ListenableWorker;
import androidx.work.impl.WorkerStoppedException;
import androidx.work.impl.WorkerWrapper;

import com.sollazo.designsystem.component.TimeControlButtonsKt;
import com.sollazo.domain.model.TimeAdjustment;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.text.StringsKt;

import kotlinx.coroutines.CompletableDeferred;
import kotlinx.coroutines.Deferred;

public final class SwitchedFunction1 implements Function1 {
    /**
     * 0 draws the image, 1 completes the focus result, 2 submits text, 3 handles a checked change,
     * 4 applies a time adjustment, 5 sets the rail transform, and any other value runs the worker
     * failure handler.
     */
    public final int caseIndex;
    public final Object arg1;
    public final Object arg2;
    public final Object arg3;
    public final boolean flag;

    /**
     * The general constructors differ only in parameter order. Each stores into the same four
     * fields, so what a slot holds depends on the case, not on the constructor used.
     */
    public SwitchedFunction1(Object arg1, Object arg2, Object arg3, boolean flag,
            int caseIndex) {
        this.caseIndex = caseIndex;
        this.arg1 = arg1;
        this.arg2 = arg2;
        this.arg3 = arg3;
        this.flag = flag;
    }

    public SwitchedFunction1(Object arg1, boolean flag, Object arg2, Object arg3,
            int caseIndex) {
        this.caseIndex = caseIndex;
        this.arg1 = arg1;
        this.flag = flag;
        this.arg2 = arg2;
        this.arg3 = arg3;
    }

    /**
     * This constructor fixes caseIndex to 3 and stores the checked-change callback in arg2, the
     * enable callback in arg1 and the done callback in arg3, matching the casts in case 3.
     */
    public SwitchedFunction1(Function1 arg2, boolean flag, Function0 arg1, Function0 arg3) {
        this.caseIndex = 3;
        this.arg2 = arg2;
        this.flag = flag;
        this.arg1 = arg1;
        this.arg3 = arg3;
    }

    public SwitchedFunction1(boolean flag, Object arg1, Function1 function1, MutableState arg3,
            int caseIndex) {
        this.caseIndex = caseIndex;
        this.flag = flag;
        this.arg1 = arg1;
        this.arg2 = function1;
        this.arg3 = arg3;
    }

    @Override
    public final Object invoke(Object argument) {
        int caseIndex = this.caseIndex;
        // Only case 5 reads this value. It drops to 0.0 when flag is false, so the x fraction
        // passed to TransformOriginKt.a is either 1.0 or 0.0, with y fixed at 0.5.
        float pivotFractionX = 1.0f;
        Unit unit = Unit.a;
        Object arg3 = this.arg3;
        Object arg2 = this.arg2;
        boolean flag = this.flag;
        Object arg1 = this.arg1;
        switch (caseIndex) {
            case 0:
                Function0 function0 = (Function0) arg1;
                ImageBitmap imageBitmap = (ImageBitmap) arg2;
                BlendModeColorFilter blendModeColorFilter = (BlendModeColorFilter) arg3;
                ContentDrawScope contentDrawScope = (ContentDrawScope) argument;
                contentDrawScope.s2();
                // function0 is evaluated on every call; when it returns false, nothing after s2 is
                // drawn.
                if (((Boolean) function0.invoke()).booleanValue()) {
                    if (flag) {
                        // With flag set, the image is drawn mirrored and the method returns from
                        // inside the try; otherwise control falls through to the plain draw below.
                        long pivot = contentDrawScope.h2();
                        CanvasDrawScope$drawContext$1 drawContext = contentDrawScope.W1();
                        long previousSize = drawContext.d();
                        drawContext.a().r();
                        try {
                            // Mirror the image horizontally around the pivot
                            drawContext.a.e(-1.0f, 1.0f, pivot);
                            DrawScope.c0(contentDrawScope, imageBitmap, 0L, 0.0f,
                                    blendModeColorFilter, 0,
                                    46);
                            return unit;
                        } finally {
                            // Runs after the mirrored draw or on an exception, passing the size
                            // saved before the transform to CanvasStateHelper.applyDrawTransform.
                            CanvasStateHelper.applyDrawTransform(drawContext, previousSize);
                        }
                    }
                    DrawScope.c0(contentDrawScope, imageBitmap, 0L, 0.0f, blendModeColorFilter, 0,
                            46);
                }
                return unit;
            case 1:
                CompletableDeferred completableDeferred = (CompletableDeferred) arg1;
                Deferred deferred = (Deferred) arg2;
                FocusMeteringControl focusMeteringControl = (FocusMeteringControl) arg3;
                Throwable throwable = (Throwable) argument;
                FocusMeteringControl.Companion companion = FocusMeteringControl.r;
                // A non-null throwable means the upstream work failed. It is logged when warning
                // level is enabled, handed to completableDeferred.A, and the 3A result is never
                // read.
                if (throwable != null) {
                    if (Logger.f(5, "CXCP")) {
                        Log.w("CXCP", "propagateToFocusMeteringResultDeferred: completed exceptionally!", throwable);
                    }
                    completableDeferred.A(throwable);
                    return unit;
                }
                Result3A result3A = (Result3A) deferred.e();
                if (Logger.f(3, "CXCP")) {
                    Log.d("CXCP", "propagateToFocusMeteringResultDeferred: result3A = " + result3A);
                }
                int status = result3A.a;
                Result3A.Status.a.getClass();
                // One status cancels the result with the "Camera is not active." message, another
                // completes it as unsuccessful, and every remaining status builds a result from
                // the frame metadata.
                if (status == Result3A.Status.e) {
                    MiscUtils.cancelDeferred("Camera is not active.", completableDeferred);
                    return unit;
                } else if (status == Result3A.Status.c) {
                    completableDeferred.B(new FocusMeteringResult(false));
                } else {
                    FrameMetadata frameMetadata = result3A.b;
                    boolean focusSuccessful = false;
                    FocusMeteringResult focusMeteringResult;
                    // Of the remaining statuses, only 0 can report success; any other gives an
                    // unsuccessful result.
                    if (status == 0) {
                        Integer afState = frameMetadata != null ? (Integer) frameMetadata.y(CaptureResult.CONTROL_AF_STATE) : null;
                        // focusSuccessful stays false unless flag is set. With flag set, missing
                        // metadata counts as a failure when the mode is in the supported list,
                        // because the metadata check then fails.
                        if (flag) {
                            AfMode.b.getClass();
                            AfMode afMode = new AfMode(AfMode.c);
                            List supportedAfModes = focusMeteringControl.m;
                            // Without auto-focus support, or once focus is locked, the focus counts as successful
                            if (supportedAfModes == null || !supportedAfModes.contains(afMode)
                                    || frameMetadata != null && (afState == null || afState.intValue() == 4)) {
                                focusSuccessful = true;
                            }
                        }
                        focusMeteringResult = new FocusMeteringResult(focusSuccessful);
                    } else {
                        focusMeteringResult = new FocusMeteringResult(false);
                    }
                    completableDeferred.B(focusMeteringResult);
                }
                return unit;
            case 2:
                String errorText = (String) arg1;
                Function1 onSubmit = (Function1) arg2;
                State state = (MutableState) arg3;
                ((KeyboardActionScope) argument).getClass();
                // Submission needs flag set and no error text. The current state string goes
                // through StringsKt.i0 and toString before reaching onSubmit.
                if (flag && errorText == null) {
                    onSubmit.invoke(StringsKt.i0(((String) state.getValue())).toString());
                }
                return unit;
            case 3:
                Function1 onCheckedChange = (Function1) arg2;
                Function0 onEnable = (Function0) arg1;
                Function0 onDone = (Function0) arg3;
                boolean checked = ((Boolean) argument).booleanValue();
                // onCheckedChange receives the new value first. onEnable runs only when switching
                // to checked while flag is false. onDone runs last on every call.
                onCheckedChange.invoke(Boolean.valueOf(checked));
                if (checked && !flag) {
                    onEnable.invoke();
                }
                onDone.invoke();
                return unit;
            case 4:
                Function0 onPrepare = (Function0) arg1;
                Function1 onTimeAdjust = (Function1) arg2;
                MutableState mutableState = (MutableState) arg3;
                TimeAdjustment timeAdjustment = (TimeAdjustment) argument;
                timeAdjustment.getClass();
                // When flag is set, the adjustment is ignored entirely. Otherwise the order is
                // resetFlag on the state, then onPrepare, then onTimeAdjust with the adjustment.
                if (!flag) {
                    TimeControlButtonsKt.resetFlag(mutableState);
                    onPrepare.invoke();
                    onTimeAdjust.invoke(timeAdjustment);
                }
                return unit;
            case 5:
                Animatable animatable = (Animatable) arg1;
                ModalWideNavigationRailState modalWideNavigationRailState = (ModalWideNavigationRailState) arg2;
                RailPredictiveBackState railPredictiveBackState = (RailPredictiveBackState) arg3;
                GraphicsLayerScope graphicsLayerScope = (GraphicsLayerScope) argument;
                float railConstant = WideNavigationRailKt.a;
                float progress = ((Number) animatable.d()).floatValue();
                // While progress is 0 or below, no transform values are set, so the layer keeps
                // whatever it had.
                if (progress <= 0.0f) {
                    return unit;
                }
                float stateValue = ((SnapshotMutableFloatStateImpl) modalWideNavigationRailState.c.j).a();
                // The upper 32 bits of graphicsLayerScope.m() are reinterpreted as float bits. For
                // example, an upper half of 0x43480000 gives a width of 200.0f.
                float width = Float.intBitsToFloat((int) (graphicsLayerScope.m() >> 32));
                // A NaN state value, or a width that is NaN or zero, makes the case return before
                // touching the layer.
                if (Float.isNaN(stateValue) || Float.isNaN(width) || width == 0.0f) {
                    return unit;
                }
                if (!flag) {
                    pivotFractionX = 0.0f;
                }
                graphicsLayerScope.f(WideNavigationRailKt.g(graphicsLayerScope, progress, ((Boolean) ((SnapshotMutableStateImpl) railPredictiveBackState.a).getValue()).booleanValue()));
                graphicsLayerScope.l(WideNavigationRailKt.h(graphicsLayerScope, progress));
                graphicsLayerScope.O0(TransformOriginKt.a(pivotFractionX, 0.5f));
                return unit;
            default:
                ListenableWorker listenableWorker = (ListenableWorker) arg1;
                String traceTag = (String) arg2;
                WorkerWrapper workerWrapper = (WorkerWrapper) arg3;
                Throwable failure = (Throwable) argument;
                // Only a WorkerStoppedException supplies a reason. compareAndSet writes it only
                // while listenableWorker.c still holds -256, so a value already moved away from
                // -256 is kept.
                if (failure instanceof WorkerStoppedException) {
                    int reason = ((WorkerStoppedException) failure).getReason();
                    listenableWorker.c.compareAndSet(-256, reason);
                }
                // The trace call needs both flag set and a non-null tag, and it is keyed by the
                // hashCode of workerWrapper.a.
                if (flag && traceTag != null) {
                    workerWrapper.f.n.b(workerWrapper.a.hashCode(), traceTag);
                }
                return unit;
        }
    }
}
