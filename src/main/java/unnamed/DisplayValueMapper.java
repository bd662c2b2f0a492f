/*
 * Maps a single argument to a result, with kind deciding both the expected argument type and what
 * comes back. Formatting kinds turn a Float into display text; several others only check the
 * argument type and return Unit; the rest configure a builder, a ruler or semantics receiver, or
 * produce an object. A wrong argument type throws ClassCastException in every kind that casts its
 * argument.
 */
package unnamed;

import android.content.Context;

import androidx.compose.foundation.text.BasicSecureTextField_androidKt$DefaultContentResolverForSecureTextField$1$1;
import androidx.compose.foundation.text.BasicTextFieldKt;
import androidx.compose.foundation.text.input.TextFieldDecorator;
import androidx.compose.material3.BadgeKt;
import androidx.compose.ui.autofill.ContentType;
import androidx.compose.ui.layout.RulerScope;
import androidx.compose.ui.semantics.SemanticsProperties;
import androidx.compose.ui.semantics.SemanticsPropertiesKt;
import androidx.compose.ui.semantics.SemanticsPropertyReceiver;

import com.sollazo.backup.data.repository.BackupRepositoryImpl;
import com.sollazo.backup.data.serializer.BackupSerializer;
import com.sollazo.domain.model.TimeAdjustment;
import com.sollazo.mobileobservatorypro.feature.sun.data.AuroraHemisphere;
import com.sollazo.mobileobservatorypro.interfaces.ObservationStateModel;
import com.sollazo.mobileobservatorypro.skyviewopengl.SkyViewOpenGL;

import java.io.File;
import java.util.Arrays;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.math.MathKt;

import kotlinx.serialization.json.JsonBuilder;

/**
 * The cases repeat the same few behaviours under different kind numbers, so a kind must not be
 * reused for a different behaviour without checking where it is built.
 */
public final class DisplayValueMapper implements Function1 {
    public final int kind;

    public DisplayValueMapper(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object value) {
        Unit unit = Unit.INSTANCE;
        switch (this.kind) {
            case 0:
                // String.format with no locale uses the default locale, so 12.345f becomes "12.3"
                // in English but "12,3" in locales that use a comma.
                return String.format("%.1f", Arrays.copyOf(new Object[]{Float.valueOf(((Float) value).floatValue())}, 1));
            case 1:
                return String.format("%.1f", Arrays.copyOf(new Object[]{Float.valueOf(((Float) value).floatValue())}, 1));
            case 2:
                // roundToInt rounds to nearest, so 2.6f gives 3; a NaN value makes roundToInt
                // throw.
                return Strings.withSuffix(MathKt.roundToInt((Float) value), "%");
            case 3:
                // The int cast truncates toward zero instead, so 2.6f gives 2 here, and NaN gives
                // 0 without throwing.
                return Strings.withSuffix((int) ((Float) value).floatValue(), "%");
            case 4:
                // Same one-decimal, locale-dependent formatting as kind 0, with a degree sign
                // appended.
                return String.format("%.1f°", Arrays.copyOf(new Object[]{Float.valueOf(((Float) value).floatValue())}, 1));
            case 5:
                return Strings.withSuffix(MathKt.roundToInt((Float) value), "%");
            case 6:
                return Strings.withSuffix(MathKt.roundToInt((Float) value), "%");
            case 7:
                return Strings.withSuffix(MathKt.roundToInt((Float) value), "%");
            case 8:
                return String.format("%.1f", Arrays.copyOf(new Object[]{Float.valueOf(((Float) value).floatValue())}, 1));
            case 9:
                return String.format("%.1f", Arrays.copyOf(new Object[]{Float.valueOf(((Float) value).floatValue())}, 1));
            case 10:
                return String.format("%.1f", Arrays.copyOf(new Object[]{Float.valueOf(((Float) value).floatValue())}, 1));
            case 11:
                return String.format("%.1f°", Arrays.copyOf(new Object[]{Float.valueOf(((Float) value).floatValue())}, 1));
            case 12:
                return Strings.withSuffix((int) ((Float) value).floatValue(), "%");
            case 13:
                return String.format("%.1f°", Arrays.copyOf(new Object[]{Float.valueOf(((Float) value).floatValue())}, 1));
            // Kinds 14 through 20 only check the argument: a wrong type fails the cast, null fails
            // getClass, otherwise Unit is returned.
            case 14:
                ((Boolean) value).getClass();
                return unit;
            case 15:
                ((ObservationStateModel) value).getClass();
                return unit;
            case 16:
                ((SkyViewOpenGL) value).getClass();
                return unit;
            case 17:
                ((TimeAdjustment) value).getClass();
                return unit;
            case 18:
                ((Float) value).getClass();
                return unit;
            case 19:
                ((Integer) value).getClass();
                return unit;
            case 20:
                ((AuroraHemisphere) value).getClass();
                return unit;
            case 21:
                File file = (File) value;
                // The static read of ZERO has no effect on the result, which is only whether the
                // path is an existing regular file.
                int zero = BackupRepositoryImpl.ZERO;
                file.getClass();
                return Boolean.valueOf(file.isFile());
            case 22:
                ((JsonBuilder) value).getClass();
                // Mutates the passed builder in place by setting four of its flags to true and
                // returns Unit, not the builder.
                int version = BackupSerializer.defaultVersion;
                JsonBuilder jsonBuilder = (JsonBuilder) value;
                jsonBuilder.e = true;
                jsonBuilder.c = true;
                jsonBuilder.a = true;
                jsonBuilder.d = true;
                return unit;
            case 23:
                RulerScope rulerScope = (RulerScope) value;
                // The upper 32 bits of the packed t1().a() value, cast to int, are given to ruler
                // f; ruler e is set to zero.
                rulerScope.V0(BadgeKt.f, (int) (rulerScope.t1().a() >> 32));
                rulerScope.V0(BadgeKt.e, 0.0f);
                return unit;
            case 24:
                ((SemanticsPropertyReceiver) value).b(SemanticsProperties.y, unit);
                return unit;
            case 25:
                ContentType.a.getClass();
                // ContentType.a.getClass() only touches the companion before the content type is
                // applied to the receiver.
                SemanticsPropertiesKt.k((SemanticsPropertyReceiver) value, ContentType.Companion.c);
                return unit;
            case 26:
                // Wraps the context's content resolver, so the argument must be a Context.
                return new BasicSecureTextField_androidKt$DefaultContentResolverForSecureTextField$1$1(((Context) value).getContentResolver());
            // Kinds 27, 28 and every other kind, including negatives, read BasicTextFieldKt.a and
            // return Unit without using the argument.
            case 27:
                TextFieldDecorator textFieldDecorator = BasicTextFieldKt.a;
                return unit;
            case 28:
                TextFieldDecorator secondTextFieldDecorator = BasicTextFieldKt.a;
                return unit;
            default:
                TextFieldDecorator thirdTextFieldDecorator = BasicTextFieldKt.a;
                return unit;
        }
    }
}
