/*
 * Float-based callback whose variant decides what the captured amount and target do with the
 * argument. It can forward a clamped sum to a Function1, configure a graphics layer with a Shape,
 * write a shader uniform, or advance a Transition from a frame time. The two constructors take the
 * float and target in either order and store them identically.
 */
package unnamed;

import androidx.compose.animation.core.Transition;
import androidx.compose.runtime.MutableLongState;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.SnapshotMutableLongStateImpl;
import androidx.compose.runtime.SnapshotMutableStateImpl;
import androidx.compose.ui.graphics.GraphicsLayerScope;
import androidx.compose.ui.graphics.Shape;

import com.sollazo.designsystem.component.CelestialObjectInfoPopupKt;
import com.sollazo.mobileobservatorypro.opengl2.ShaderHelper;
import com.sollazo.mobileobservatorypro.skyviewopengl.OpenGLSelection;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.math.MathKt;

public final class ValueCallback implements Function1 {

    public final int variant;
    public final float amount;
    public final Object target;

    public ValueCallback(float f, Object obj, int i) {
        this.variant = i;
        this.amount = f;
        this.target = obj;
    }

    public ValueCallback(Object obj, float f, int i) {
        this.variant = i;
        this.target = obj;
        this.amount = f;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        Unit unit = Unit.INSTANCE;
        float f = this.amount;
        switch (this.variant) {
            case 0: {
                Function1 callback = (Function1) this.c();
                float floatValue = (Float) obj;
                List list = CelestialObjectInfoPopupKt.popupItems;
                // The callback fires only if the incoming value or the amount is positive, and the
                // sum it sends is floored at zero. For example, amount 2.5 with value -4 sends 0,
                // amount 1 with value 3 sends 4, and -1 with -2 sends nothing.
                if (floatValue > 0.0f || f > 0.0f) {
                    float sum = f + floatValue;
                    callback.invoke(!(sum < 0.0f) ? sum : 0.0f);
                }
                return unit;
            }
            case 1: {
                Shape shape = (Shape) this.target;
                GraphicsLayerScope graphicsLayer = (GraphicsLayerScope) obj;
                graphicsLayer.d(f);
                graphicsLayer.P1(shape);
                graphicsLayer.y(true);
                return unit;
            }
            case 2: {
                OpenGLSelection openGLSelectedObjectRef = (OpenGLSelection) this.target;
                ShaderHelper shader = (ShaderHelper) obj;
                int i = OpenGLSelection.defaultFlags;
                shader.getClass();
                ShaderHelper equals = openGLSelectedObjectRef.fontRenderer;
                equals.getClass();
                equals.putFloat("u_maxFOV", f);
                return unit;
            }
            default: {
                Transition transition = (Transition) this.target;
                MutableLongState mutableLongState = transition.g;
                long jLongValue = (Long) obj;
                if (!transition.h()) {
                    SnapshotMutableLongStateImpl startTime = (SnapshotMutableLongStateImpl) mutableLongState;
                    // Long.MIN_VALUE in g means no start frame has been recorded yet. The first
                    // frame stores its own time there and sets a.a to true, so its elapsed value
                    // comes out as 0.
                    if (startTime.b() == Long.MIN_VALUE) {
                        ((SnapshotMutableLongStateImpl) mutableLongState).q(jLongValue);
                        MutableState running = transition.a.a;
                        ((SnapshotMutableStateImpl) running).setValue(Boolean.TRUE);
                    }
                    long jB = jLongValue - startTime.b();
                    // A nonzero amount divides the elapsed time before MathKt.c: start 1000000,
                    // frame 17000000 and amount 2 give 8000000.0. A zero amount skips the
                    // division, which would otherwise yield an infinite or NaN double, and passes
                    // true to i.
                    if (f != 0.0f) {
                        jB = MathKt.c((double) jB / f);
                    }
                    transition.o(jB);
                    transition.i(jB, f == 0.0f);
                }
                return unit;
            }
        }
    }

    private Object c() {
        return this.target;
    }
}
