/*
 * One class implements single-method callbacks from CameraX, Compose style and colour space,
 * Apache Commons codec and IO, Media3 listener sets and the splash screen. The variant changes the
 * result only in apply and d; the other methods behave the same for every instance. accept
 * rethrows a checked IOException without declaring it. h fills a ResolvedStyle with default text
 * attributes and marks each one in its bit set. The Media3 callbacks forward to a Player.Listener.
 */
package unnamed;

import androidx.arch.core.util.Function;
import androidx.camera.core.SurfaceRequest;
import androidx.camera.lifecycle.ProcessCameraProvider;
import androidx.camera.video.Recorder;
import androidx.camera.video.internal.OutputStorage;
import androidx.camera.video.internal.encoder.EncoderConfig;
import androidx.camera.video.internal.encoder.EncoderFactory;
import androidx.camera.video.internal.encoder.EncoderImpl;
import androidx.camera.video.internal.encoder.InvalidConfigException;
import androidx.camera.video.internal.muxer.MuxerFactory;
import androidx.compose.foundation.style.ResolvedStyle;
import androidx.compose.foundation.style.ResolvedStyleKt;
import androidx.compose.foundation.style.Style;
import androidx.compose.ui.graphics.Color;
import androidx.compose.ui.graphics.colorspace.DoubleFunction;
import androidx.compose.ui.graphics.colorspace.Rgb;
import androidx.compose.ui.text.font.DefaultFontFamily;
import androidx.compose.ui.text.font.FontFamily;
import androidx.compose.ui.text.font.FontStyle;
import androidx.compose.ui.text.font.FontSynthesis;
import androidx.compose.ui.text.font.FontWeight;
import androidx.compose.ui.text.style.BaselineShift;
import androidx.compose.ui.text.style.TextDecoration;
import androidx.compose.ui.unit.TextUnitKt;
import androidx.core.splashscreen.SplashScreen;
import androidx.media3.common.FlagSet;
import androidx.media3.common.Player;
import androidx.media3.common.util.ListenerSet;

import com.google.firebase.components.DependencyException;
import com.google.firebase.database.DatabaseException;

import java.io.IOException;
import java.util.Set;
import java.util.concurrent.Executor;

import org.apache.commons.codec.language.bm.Rule;
import org.apache.commons.io.function.IOConsumer;

public final class ThrowHelperAdapterCallbacks implements Function, IOConsumer, SurfaceRequest.TransformationInfoListener, EncoderFactory, MuxerFactory, OutputStorage.Factory, Style, DoubleFunction, Rule.RPattern, ListenerSet.IterationFinishedEvent, ListenerSet.Event, SplashScreen.KeepOnScreenCondition {
    /**
     * Only apply (1) and d (22) test this value; any other value takes their default branch.
     */
    public final int variant;

    public ThrowHelperAdapterCallbacks(int variant) {
        this.variant = variant;
    }

    /**
     * The first argument is discarded and only the int is stored.
     */
    public ThrowHelperAdapterCallbacks(Object obj, int i) {
        this.variant = i;
    }

    /**
     * Builds a new EncoderImpl from the three arguments on every call. An InvalidConfigException
     * from its constructor reaches the caller.
     */
    @Override
    public EncoderImpl a(Executor executor, EncoderConfig encoderConfig, int i) throws InvalidConfigException {
        return new EncoderImpl(executor, encoderConfig, i);
    }

    /**
     * The argument must be an IOException, and it leaves this undeclared method as the original
     * exception, not wrapped. A non-IOException argument fails the cast, and a null argument makes
     * throw raise NullPointerException. Either error is caught by the Throwable handler and
     * rethrown the same way.
     */
    @Override
    public void accept(Object obj) {
        switch (this.variant) {
            default:
                try {
                    throw ((IOException) obj);
                } catch (Throwable th) {
                    throw sneakyThrow(th);
                }
        }
    }

    /**
     * Variant 1 ignores the Void input and returns ProcessCameraProvider's c field. Every other
     * variant is the identity function and returns its input unchanged.
     */
    @Override
    public Object apply(Object obj) {
        switch (this.variant) {
            case 1:
                Void ignored = (Void) obj;
                return ProcessCameraProvider.c;
            default:
                return obj;
        }
    }

    /**
     * Wraps the collected FlagSet in a Player.Events and passes it to the listener's s member.
     */
    @Override
    public void b(Object obj, FlagSet flagSet) {
        ((Player.Listener) obj).s(new Player.Events(flagSet));
    }

    /**
     * Variant 22 matches only empty text; every other variant matches any text. For example, "abc"
     * gives false under 22 and true otherwise.
     */
    @Override
    public boolean d(CharSequence charSequence) {
        switch (this.variant) {
            case 22:
                return charSequence.length() == 0;
            default:
                return true;
        }
    }

    @Override
    public void e(SurfaceRequest.TransformationInfo transformationInfo) {
        Set set = Recorder.K;
    }

    /**
     * Writes each text attribute into the given style and sets its flag in n. Bit 0x20 is set for
     * size, spacing, weight, style, synthesis, family and baseline shift. Bit 0x40 is set for
     * colour and decoration. The font size comes from TextUnitKt.d(14) and the spacing from
     * TextUnitKt.d(0).
     */
    @Override
    public void h(ResolvedStyle resolvedStyle) {
        ResolvedStyle defaultStyle = ResolvedStyleKt.a;
        long fontSize = TextUnitKt.d(14);
        resolvedStyle.n |= 0x20;
        resolvedStyle.f0 = fontSize;
        long spacing = TextUnitKt.d(0);
        resolvedStyle.n |= 0x20;
        resolvedStyle.h0 = spacing;
        Color.b.getClass();
        long color = Color.c;
        resolvedStyle.n |= 0x40;
        resolvedStyle.b0 = color;
        resolvedStyle.c0 = null;
        FontWeight.o.getClass();
        FontWeight fontWeight = FontWeight.u;
        resolvedStyle.n |= 0x20;
        // k0 holds several text attributes packed into bit ranges
        int packed = resolvedStyle.k0;
        // The mask 0x7fe0000 keeps bits 17 to 26, ten bits, for the weight's n value. packed &
        // 0xf801ffff clears exactly those bits first, so an old weight cannot leak through. A
        // value of 400 would give 400 << 17 = 0x3200000, inside the mask.
        resolvedStyle.k0 = fontWeight.n << 17 & 0x7fe0000 | packed & 0xf801ffff;
        FontStyle.b.getClass();
        resolvedStyle.n |= 0x20;
        // Clears the two lowest bits and writes 2 into them, whatever they held before.
        resolvedStyle.k0 = resolvedStyle.k0 & ~3 | 2;
        FontSynthesis.b.getClass();
        int fontSynthesis = FontSynthesis.e;
        resolvedStyle.n |= 0x20;
        // The synthesis value's low three bits, plus bit 3, are shifted to bits 10 to 13. They are
        // merged by OR alone, so bits already set there stay set. A value of 1 gives (1 | 8) << 10
        // = 0x2400.
        resolvedStyle.k0 = (fontSynthesis & 7 | 8) << 10 | resolvedStyle.k0;
        FontFamily.n.getClass();
        DefaultFontFamily fontFamily = FontFamily.o;
        resolvedStyle.n |= 0x20;
        resolvedStyle.d0 = fontFamily;
        BaselineShift.b.getClass();
        resolvedStyle.n |= 0x20;
        resolvedStyle.i0 = 0.0F;
        TextDecoration.b.getClass();
        TextDecoration textDecoration = TextDecoration.c;
        resolvedStyle.n |= 0x40;
        // The decoration's a value, plus bit 2, is shifted to start at bit 14, again merged by OR
        // alone. A value of 0 gives 4 << 14 = 0x10000.
        resolvedStyle.k0 = (textDecoration.a | 4) << 14 | resolvedStyle.k0;
    }

    /**
     * Identity transfer function: the input is returned unchanged.
     */
    @Override
    public double i(double d) {
        Rgb.Companion companion = Rgb.Companion;
        return d;
    }

    /**
     * Forwards the event to the given Player.Listener through its k member, with no arguments.
     */
    @Override
    public void invoke(Object obj) {
        ((Player.Listener) obj).k();
    }

    /**
     * The unchecked cast to T lets a checked Throwable leave a method that declares none, because
     * T is inferred as RuntimeException at the call site. The RuntimeException return type only
     * lets callers write throw sneakyThrow(...); the method itself never returns.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable th) throws T {
        throw (T) th;
    }
}
