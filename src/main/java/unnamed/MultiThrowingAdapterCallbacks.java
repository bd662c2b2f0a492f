/*
 * One class stands in for many single-method callbacks: Compose text and its visual
 * transformation, the Material text-field length counter, Guava and AndroidX functions, Apache
 * Commons IO and Lang, and the datatransport scheduler. The int kind passed at construction picks
 * the behaviour where a method has more than one. Kind is final, so an instance keeps one
 * behaviour for life. countLength, onSchedule, filter and o ignore kind and act the same for every
 * instance.
 */
package unnamed;

import android.text.Editable;
import android.view.WindowInsets;

import androidx.compose.ui.geometry.Rect;
import androidx.compose.ui.text.AnnotatedString;
import androidx.compose.ui.text.TextInclusionStrategy;
import androidx.compose.ui.text.input.OffsetMapping;
import androidx.compose.ui.text.input.TransformedText;
import androidx.compose.ui.text.input.VisualTransformation;
import androidx.work.impl.model.WorkSpec;

import com.google.android.datatransport.TransportScheduleCallback;
import com.google.android.material.textfield.TextInputLayout;
import com.google.common.base.Function;
import com.google.firebase.database.DatabaseException;

import java.io.Closeable;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.lang.reflect.Type;
import java.lang.reflect.TypeVariable;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.NoSuchElementException;

import org.apache.commons.io.function.IOFunction;
import org.apache.commons.io.output.NullOutputStream;
import org.apache.commons.io.output.ThresholdingOutputStream;
import org.apache.commons.lang3.AppendableJoiner;
import org.apache.commons.lang3.function.FailableBiConsumer;
import org.apache.commons.lang3.reflect.TypeUtils;

public final class MultiThrowingAdapterCallbacks implements Function, TextInclusionStrategy, TextInputLayout.LengthCounter, IOFunction, TransportScheduleCallback, FailableBiConsumer, VisualTransformation, androidx.arch.core.util.Function {

    /**
     * Read only by accept (11, 12, else), apply (5, else) and isIncluded (6, else). Any other
     * value takes the default branch.
     */
    public final int kind;

    public MultiThrowingAdapterCallbacks(int kind) {
        this.kind = kind;
    }

    @Override
    public final int countLength(Editable editable) {
        int[][] iArr = TextInputLayout.Q0;
        // A null Editable counts as length 0 instead of failing.
        return editable != null ? editable.length() : 0;
    }

    /**
     * obj is the Appendable that receives text and obj2 is the value to write. The kind decides
     * how obj2 becomes text, and an IOException from append reaches the caller.
     */
    @Override
    public final void accept(Object obj, Object obj2) throws IOException {
        String strP;
        switch (this.kind) {
            // Casts obj2 straight to Type, so a non-Type argument throws ClassCastException.
            case 11:
                ((Appendable) obj).append(TypeUtils.p((Type) obj2));
                return;
            // Narrows obj2 to TypeVariable before formatting it through the same TypeUtils call as
            // kind 11.
            case 12:
                TypeVariable<?> typeVariable = (TypeVariable) obj2;
                Appendable appendable = (Appendable) obj;
                if (typeVariable != null) {
                    strP = TypeUtils.p(typeVariable);
                } else {
                    AppendableJoiner appendableJoiner = TypeUtils.a;
                    strP = typeVariable.toString();
                }
                appendable.append(strP);
                return;
            // Accepts any object. A Type goes through the TypeUtils formatting, anything else is
            // written with toString(), so a null obj2 throws NullPointerException.
            default:
                Appendable appendable2 = (Appendable) obj;
                if (obj2 instanceof Type) {
                    strP = TypeUtils.p((Type) obj2);
                } else {
                    AppendableJoiner appendableJoiner2 = TypeUtils.a;
                    strP = obj2.toString();
                }
                appendable2.append(strP);
                return;
        }
    }

    /**
     * Kind 5 wraps the input Map in a read-only view backed by it, so later changes to the map
     * still show through. Every other kind casts the input to List and hands it to WorkSpec.
     */
    @Override
    public final Object apply(Object input) {
        switch (this.kind) {
            case 5:
                return Collections.unmodifiableMap((Map) input);
            default:
                return WorkSpec.a((List) input);
        }
    }

    /**
     * The scheduling outcome is ignored: a failure passed as exc is dropped without any record.
     */
    @Override
    public final void onSchedule(Exception exc) {
    }

    /**
     * The text comes back unchanged inside a TransformedText, paired with the OffsetMapping held
     * by the companion's field.
     */
    @Override
    public final TransformedText filter(AnnotatedString annotatedString) {
        return new TransformedText(annotatedString, OffsetMapping.Companion.a);
    }

    /**
     * Kind 6 tests rect2 through rect's own member. Every other kind reverses the roles and tests
     * a value derived from rect through rect2.
     */
    @Override
    public final boolean isIncluded(Rect rect, Rect rect2) {
        switch (this.kind) {
            case 6:
                return rect.k(rect2);
            default:
                return rect2.a(rect.f());
        }
    }

    /**
     * The argument must be a ThresholdingOutputStream or the cast throws ClassCastException.
     * Whatever stream is passed, the result is the n field of NullOutputStream.
     */
    @Override
    public final Object o(Closeable closeable) {
        ThresholdingOutputStream thresholdingOutputStream = (ThresholdingOutputStream) closeable;
        MultiThrowingAdapter multiThrowingAdapter = ThresholdingOutputStream.s;
        return NullOutputStream.n;
    }
}
