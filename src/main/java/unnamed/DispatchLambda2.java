/*
 * Runs one of five callbacks picked by caseId, each combining a captured target object and a
 * boolean flag with the single invoke argument. The cases set slider accessibility semantics,
 * color the navigation bar and return an object holding the window, forward search results to an
 * activity, build a camera capture result, and pass a float to a callback only when the flag is
 * set. The fields are set only in the constructors and only read in invoke.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.view.Window;

import androidx.camera.camera2.adapter.CaptureResultAdapter;
import androidx.camera.camera2.impl.CapturePipelineImpl;
import androidx.camera.camera2.impl.CapturePipelineImpl$toCameraCaptureResult$frameInfo$1;
import androidx.camera.camera2.pipe.FrameMetadata;
import androidx.camera.core.impl.ConvergenceUtils;
import androidx.compose.material3.SliderKt;
import androidx.compose.material3.SliderState;
import androidx.compose.runtime.DisposableEffectScope;
import androidx.compose.runtime.SnapshotMutableFloatStateImpl;
import androidx.compose.ui.semantics.SemanticsPropertiesKt;
import androidx.compose.ui.semantics.SemanticsPropertyReceiver;

import com.sollazo.feature.equipment.presentation.AstroCalculatorsScreenKt;
import com.sollazo.feature.skyview.presentation.SkyViewScreenKt$SkyViewScreen$lambda$56$0$$inlined$onDispose$1;
import com.sollazo.mobileobservatorypro.search.SearchActivity;
import com.sollazo.mobileobservatorypro.tools.GeoLocationAdapter;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.math.MathKt;

public final class DispatchLambda2 implements Function1 {
    // Selects which of the merged lambda bodies runs.
    public final int caseId;
    /**
     * Each case casts this to the type it needs: SliderState, Context, SearchActivity,
     * CapturePipelineImpl or Function1. A target of the wrong type throws ClassCastException.
     */
    public final Object target;
    public final boolean flag;
    
    public DispatchLambda2(final boolean flag, final Object target, final int caseId) {
        this.caseId = caseId;
        this.flag = flag;
        this.target = target;
    }
    
    /**
     * Both constructors store the same three values and differ only in parameter order.
     */
    public DispatchLambda2(final Object target, final boolean flag, final int caseId) {
        this.caseId = caseId;
        this.target = target;
        this.flag = flag;
    }
    
    @Override
    public final Object invoke(final Object arg) {
        final int caseId = this.caseId;
        final Unit unit = Unit.a;
        final Object target = this.target;
        final boolean flag = this.flag;
        switch (caseId) {
            default: {
                final SliderState sliderState = (SliderState)target;
                final SemanticsPropertyReceiver receiver = (SemanticsPropertyReceiver)arg;
                final float sliderDefault = SliderKt.a;
                // When flag is false, SemanticsPropertiesKt.a is applied to the receiver before
                // the value text and the action are set.
                if (!flag) {
                    SemanticsPropertiesKt.a(receiver);
                }
                // The value text is the slider's current float times 100, passed through MathKt.b,
                // divided by 100 and turned into a String.
                SemanticsPropertiesKt.u(receiver, String.valueOf(MathKt.b(((SnapshotMutableFloatStateImpl)sliderState.d).a() * 100.0f) / 100.0f));
                SemanticsPropertiesKt.p(receiver, new SliderCallback(sliderState, 1));
                return unit;
            }
            case 3: {
                final Window noWindow = null;
                ((DisposableEffectScope)arg).getClass();
                // A target Context that is not an Activity leaves window null, so no color is set
                // and the returned object receives null.
                final Activity activity = ((Context)target) instanceof Activity ? ((Activity)target) : null;
                Window window = noWindow;
                if (activity != null) {
                    window = activity.getWindow();
                }
                if (window != null && flag) {
                    window.setNavigationBarColor(Color.parseColor("#1a1a2e"));
                }
                return new SkyViewScreenKt$SkyViewScreen$lambda$56$0$$inlined$onDispose$1(window);
            }
            case 2: {
                final SearchActivity activity = (SearchActivity)target;
                final GeoLocationAdapter adapter = (GeoLocationAdapter)arg;
                SearchActivity.Companion.getClass();
                adapter.getClass();
                activity.showResults(adapter, flag);
                return unit;
            }
            case 1: {
                final CapturePipelineImpl capturePipelineImpl = (CapturePipelineImpl)target;
                final FrameMetadata frameMetadata = (FrameMetadata)arg;
                frameMetadata.getClass();
                final CapturePipelineImpl$toCameraCaptureResult$frameInfo$1 frameInfo = new CapturePipelineImpl$toCameraCaptureResult$frameInfo$1(frameMetadata, capturePipelineImpl);
                // CaptureResultAdapter receives the pipeline's n field, frameMetadata.H0() and the
                // frame info built above, and flag goes straight to ConvergenceUtils.a with it.
                return ConvergenceUtils.a(new CaptureResultAdapter(capturePipelineImpl.n, frameMetadata.H0(), frameInfo, null), flag);
            }
            case 0: {
                final Function1 callback = (Function1)target;
                final float floatValue = ((Float)arg).floatValue();
                AstroCalculatorsScreenKt.colorPalette.getClass();
                if (flag) {
                    // The Float is widened to double before the call, so 0.5f arrives as 0.5. With
                    // flag false the value is dropped and only Unit is returned.
                    callback.invoke((double)floatValue);
                }
                return unit;
            }
        }
    }
}
