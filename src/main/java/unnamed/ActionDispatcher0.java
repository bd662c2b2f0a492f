/*
 * A no-argument callback whose invoke runs one of nine actions chosen by caseId, using up to two
 * object arguments and one int fixed at construction. Cases 0 to 2 hand a selected int to a Kotlin
 * callback. Case 3 builds an EncoderProfilesResolver by wrapping a camera's profile provider in a
 * chain of workaround providers. Case 4 builds an array of serial descriptors, and case 5 passes
 * intArg and an error code through an Http2Connection. The remaining cases compare intArg with a
 * generation counter held by a view model or renderer. Each invoke reads only the instance's own
 * final fields, and nothing is shared between instances.
 */
package unnamed;

import androidx.camera.core.CameraInfo;
import androidx.camera.core.DynamicRange;
import androidx.camera.core.Logger;
import androidx.camera.core.impl.CameraInfoInternal;
import androidx.camera.core.impl.EncoderProfilesProvider;
import androidx.camera.core.impl.Quirks;
import androidx.camera.video.CapabilitiesByQuality;
import androidx.camera.video.EncoderProfilesResolver;
import androidx.camera.video.Quality;
import androidx.camera.video.internal.BackupHdrProfileEncoderProfilesProvider;
import androidx.camera.video.internal.compat.quirk.DeviceQuirks;
import androidx.camera.video.internal.encoder.VideoEncoderInfo;
import androidx.camera.video.internal.workaround.DefaultEncoderProfilesProvider;
import androidx.camera.video.internal.workaround.QualityAddedEncoderProfilesProvider;
import androidx.camera.video.internal.workaround.QualityResolutionModifiedEncoderProfilesProvider;
import androidx.camera.video.internal.workaround.QualityValidatedEncoderProfilesProvider;
import androidx.compose.runtime.MutableState;
import androidx.compose.ui.hapticfeedback.HapticFeedback;

import com.sollazo.mobileobservatorypro.feature.moon.presentation.MoonViewModel;
import com.sollazo.mobileobservatorypro.feature.observationlogs.presentation.CreateObservationLogScreenKt;
import com.sollazo.mobileobservatorypro.feature.sun.presentation.SunViewModel;
import com.sollazo.mobileobservatorypro.presentation.compose.skyview.DeepSkyImagePlacementPanelKt;
import com.sollazo.mobileobservatorypro.skyviewopengl.OpenGLCometNew;
import com.sollazo.mobileobservatorypro.skyviewopengl.OpenGLMinorPlanets;
import com.sollazo.mobileobservatorypro.skyviewopengl.SkyViewOpenGLRenderer;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;
import java.util.Set;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import kotlinx.coroutines.CompletableDeferred;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.descriptors.SerialDescriptorsKt;
import kotlinx.serialization.descriptors.StructureKind;
import kotlinx.serialization.internal.EnumDescriptor;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;

import okhttp3.internal.http2.ErrorCode;
import okhttp3.internal.http2.Http2Connection;

public final class ActionDispatcher0 implements Function0 {
    /**
     * Selects the branch of invoke. The first three constructors fix it to 0, 1 or 2, and the last
     * two take it from the caller; any value other than 0 to 7 falls to the default branch.
     */
    public final int caseId;
    /**
     * invoke casts firstArg and secondArg to the types each case expects, so a caseId paired with
     * the wrong objects fails with ClassCastException.
     */
    public final Object firstArg;
    public final Object secondArg;
    public final int intArg;

    public ActionDispatcher0(HapticFeedback hapticFeedback, Function1 function1, int i) {
        this.caseId = 0;
        this.firstArg = hapticFeedback;
        this.secondArg = function1;
        this.intArg = i;
    }

    public ActionDispatcher0(Function1 function1, Integer num, int i) {
        this.caseId = 1;
        this.secondArg = function1;
        this.firstArg = num;
        this.intArg = i;
    }

    public ActionDispatcher0(MutableState mutableState, Function1 function1, int i) {
        this.caseId = 2;
        this.secondArg = function1;
        this.intArg = i;
        this.firstArg = mutableState;
    }

    /**
     * The two general constructors differ only in parameter order and store the same four values.
     */
    public ActionDispatcher0(int i, Object obj, Object obj2, int caseId) {
        this.caseId = caseId;
        this.intArg = i;
        this.firstArg = obj;
        this.secondArg = obj2;
    }

    public ActionDispatcher0(Object obj, int i, Object obj2, int caseId) {
        this.caseId = caseId;
        this.firstArg = obj;
        this.intArg = i;
        this.secondArg = obj2;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        boolean result = true;
        switch (this.caseId) {
            case 0:
                ((HapticFeedback) this.firstArg).a(0);
                ((Function1) this.secondArg).invoke(Integer.valueOf(this.intArg));
                return Unit.a;
            case 1:
                Function1 onChanged = (Function1) this.secondArg;
                // current may be null, and then intArg is always passed through. Example: current
                // 3 with intArg 3 passes null, while current 3 with intArg 5 passes 5.
                Integer current = (Integer) this.firstArg;
                int value = this.intArg;
                int defaultValue = CreateObservationLogScreenKt.DEFAULT_INT;
                // choosing the current value again clears the selection
                onChanged.invoke((current != null && current.intValue() == value) ? null : Integer.valueOf(value));
                return Unit.a;
            case 2:
                Function1 onSelected = (Function1) this.secondArg;
                int index = this.intArg;
                MutableState mutableState = (MutableState) this.firstArg;
                int zeroValue = DeepSkyImagePlacementPanelKt.zero;
                // The callback gets the index first, and only afterwards is the state set to
                // false, so while the callback runs it still sees the old state value.
                onSelected.invoke(Integer.valueOf(index));
                mutableState.setValue(Boolean.FALSE);
                return Unit.a;
            case 3: {
                CameraInfo cameraInfo = (CameraInfo) this.firstArg;
                VideoEncoderInfo.Finder finder = (VideoEncoderInfo.Finder) this.secondArg;
                CameraInfoInternal cameraInfoInternal = (CameraInfoInternal) cameraInfo;
                // Only intArg 2 selects source 2; every other value, such as 0 or 5, selects
                // source 1.
                int source = 1;
                if (this.intArg == 2) {
                    source = 2;
                }
                EncoderProfilesProvider provider = cameraInfoInternal.T();
                // For source 2 the camera's own provider is kept, or replaced by
                // EncoderProfilesProvider.a when O returns false; this path adds no workaround
                // wrappers.
                if (source == 2) {
                    if (!cameraInfoInternal.O()) {
                        provider = EncoderProfilesProvider.a;
                    }
                } else {
                    // For source 1 the provider's qualities are checked first; if there are none,
                    // a DefaultEncoderProfilesProvider built for three fixed qualities becomes the
                    // base.
                    CapabilitiesByQuality capabilities = new CapabilitiesByQuality(provider, source);
                    if (new ArrayList<>(capabilities.a.keySet()).isEmpty()) {
                        Logger.g("EncoderProfilesResolver",
                                "Camera EncoderProfilesProvider doesn't contain any supported Quality.");
                        List list = CollectionsKt.listOf(new Quality[]{Quality.c, Quality.b, Quality.a});
                        provider = new DefaultEncoderProfilesProvider(cameraInfoInternal, list, finder);
                    }
                    Quirks quirks = DeviceQuirks.a;
                    // Each wrapper takes the previous one as its source, so the chain runs added,
                    // then resolution-modified, then the optional backup HDR, then validated. The
                    // validated provider is outermost and is the one the resolver reads.
                    QualityAddedEncoderProfilesProvider addedProvider = new QualityAddedEncoderProfilesProvider(provider,
                            quirks, cameraInfoInternal, finder);
                    EncoderProfilesProvider modifiedProvider = new QualityResolutionModifiedEncoderProfilesProvider(
                            addedProvider, quirks);
                    Set dynamicRanges = cameraInfoInternal.b();
                    // add a backup HDR provider when a 10-bit range of encoding 3 is supported
                    for (Object item : dynamicRanges) {
                        DynamicRange range = (DynamicRange) item;
                        if (range.a == 3 && range.b == 10) {
                            modifiedProvider = new BackupHdrProfileEncoderProfilesProvider(modifiedProvider, finder);
                            // break stops at the first matching range, so at most one backup
                            // wrapper is added.
                            break;
                        }
                    }
                    provider = new QualityValidatedEncoderProfilesProvider(modifiedProvider, cameraInfoInternal, quirks);
                }
                // requireNonNull throws NullPointerException if the camera reports a null set from
                // b.
                return new EncoderProfilesResolver(provider, source, Objects.requireNonNull(cameraInfoInternal.b()));
            }
            case 4: {
                // count sets the array length. A negative count throws NegativeArraySizeException,
                // and a count larger than e throws ArrayIndexOutOfBoundsException inside the loop.
                int count = this.intArg;
                String serialName = (String) this.firstArg;
                PluginGeneratedSerialDescriptor enumDescriptor = (EnumDescriptor) this.secondArg;
                SerialDescriptor[] descriptors = new SerialDescriptor[count];
                for (int position = 0; position < count; position++) {
                    // Each name is serialName, a dot, and the entry of e at that position; for
                    // example, serialName "Dir" with entry "N" gives "Dir.N". Every call gets an
                    // empty SerialDescriptor array.
                    descriptors[position] = SerialDescriptorsKt.f(serialName + '.' + enumDescriptor.e[position],
                            StructureKind.OBJECT.a, new SerialDescriptor[0]);
                }
                return descriptors;
            }
            case 5: {
                Http2Connection connection = (Http2Connection) this.firstArg;
                ErrorCode errorCode = (ErrorCode) this.secondArg;
                try {
                    // lets the compiler accept the IOException thrown by the writer
                    if (false) {
                        throw (IOException) null;
                    }
                    // intArg and errorCode go to j on the connection's L object. If that throws
                    // IOException, the connection's a method is called with PROTOCOL_ERROR twice
                    // and the caught exception.
                    connection.L.j(this.intArg, errorCode);
                } catch (IOException e) {
                    ErrorCode protocolError = ErrorCode.PROTOCOL_ERROR;
                    connection.a(protocolError, protocolError, e);
                }
                return Unit.a;
            }
            case 6:
                // Returns true when intArg no longer equals requestGeneration, when f reports
                // false for the scope, or when the view model is paused. Example: intArg 4 with
                // requestGeneration 5 gives true whatever the other checks say.
                return Boolean.valueOf(this.intArg != ((MoonViewModel) this.firstArg).requestGeneration.get() || !CoroutineScopeKt.f((CoroutineScope) this.secondArg) || ((MoonViewModel) this.firstArg).isPaused);
            case 7:
                // The flag resets on minor planets and comets happen only when intArg equals the
                // renderer's generation; either object may be null and is then skipped.
                if (this.intArg == ((SkyViewOpenGLRenderer) this.firstArg).generation) {
                    OpenGLMinorPlanets openGLMinorPlanets = ((SkyViewOpenGLRenderer) this.firstArg).minorPlanets;
                    if (openGLMinorPlanets != null) {
                        openGLMinorPlanets.labelsReady = false;
                    }
                    OpenGLCometNew openGLCometNew = ((SkyViewOpenGLRenderer) this.firstArg).comets;
                    if (openGLCometNew != null) {
                        openGLCometNew.initialized = false;
                    }
                    ((CompletableDeferred) this.secondArg).B(Unit.a);
                } else {
                    ((CompletableDeferred) this.secondArg).B(Unit.a);
                }
                return Unit.a;
            default:
                // The default covers caseId 8 and any other unlisted value. It returns false only
                // when intArg equals the generation, f reports true for the scope, and the view
                // model is not paused, which is the same test as case 6 applied to a SunViewModel.
                if (this.intArg == ((SunViewModel) this.firstArg).generation.get() && CoroutineScopeKt.f((CoroutineScope) this.secondArg) && !((SunViewModel) this.firstArg).paused) {
                    result = false;
                }
                return Boolean.valueOf(result);
        }
    }
}
