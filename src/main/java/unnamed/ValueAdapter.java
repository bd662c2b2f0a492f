/*
 * Holds a set of static helpers that throw common exceptions with messages built by concatenation,
 * plus one adapter class whose integer type selects the behaviour of its interface methods. The
 * same apply(Object) serves every interface with that signature, branching on type to read a map
 * entry's key or value, quote a MIME parameter value, copy a collection into an immutable
 * multiset, or serialize a messaging event extension. The corner size operator ignores type, and
 * accept either null-checks or closes an observer. Every throw helper always throws, so callers
 * can treat code after the call as unreachable.
 */
package unnamed;

import android.app.Person;

import com.google.android.datatransport.Transformer;
import com.google.android.material.shape.AbsoluteCornerSize;
import com.google.android.material.shape.ClampedCornerSize;
import com.google.android.material.shape.CornerSize;
import com.google.android.material.shape.ShapeAppearanceModel;
import com.google.common.base.Function;
import com.google.common.collect.ImmutableMultiset;
import com.google.common.base.CharMatcher;
import com.google.firebase.messaging.reporting.MessagingClientEventExtension;

import java.io.IOException;
import java.util.Collection;
import java.util.Map;

import org.apache.commons.io.function.IOConsumer;
import org.apache.commons.io.input.ObservableInputStream;

import timber.log.Timber;

public final class ValueAdapter implements Function, ShapeAppearanceModel.CornerSizeUnaryOperator, Transformer, IOConsumer {
    /**
     * Chooses the branch in accept and apply(Object); the same instance therefore gives one fixed
     * behaviour for each interface.
     */
    public final int type;

    /** Characters a MIME parameter value may hold unquoted (RFC 2045 token). */
    private static final CharMatcher TOKEN_MATCHER = CharMatcher.ascii()
            .and(CharMatcher.javaIsoControl().negate())
            .and(CharMatcher.isNot(' '))
            .and(CharMatcher.noneOf("()<>@,;:\\\"/[]?="));

    public ValueAdapter(int type) {
        this.type = type;
    }

    /**
     * Logs at error level through Timber, reaching every tree that has been planted.
     */
    public static void log(String message) {
        Timber.Forest.e(message);
    }

    /**
     * Throws ClassCastException if the object is not a Person; null passes through.
     */
    public static Person toPerson(Object obj) {
        return (Person) obj;
    }

    public static void throwUnsupportedOperation() {
        throw new UnsupportedOperationException();
    }

    /**
     * The message contains the index and the source's string form, so the source should be
     * printable.
     */
    public static void throwNullSubfield(int index, Object source) {
        throw new IllegalStateException("Source subfield " + index + " is present but null: " + source);
    }

    /**
     * The int is cast to char, so only its low 16 bits are shown, as a character rather than as a
     * number.
     */
    public static void throwIllegalArgumentWithChar(int ch, Object first, Object second, Object third, String prefix) {
        throw new IllegalArgumentException(new StringBuilder(prefix).append(first).append(second).append(third).append((char) ch).toString());
    }

    public static void throwIllegalStateWithInt(int value, String prefix) {
        throw new IllegalStateException(new StringBuilder(prefix).append(value).toString());
    }

    /**
     * A null message throws NullPointerException from toString instead of the intended
     * IllegalArgumentException.
     */
    public static void throwIllegalArgument(Object message) {
        throw new IllegalArgumentException(message.toString());
    }

    /**
     * The empty string first forces string concatenation, so null parts appear as the text null.
     */
    public static void throwIllegalStateOfPair(Object first, Object second) {
        throw new IllegalStateException("" + first + second);
    }

    public static void throwIllegalStateWithSuffix(Object value, String prefix) {
        throw new IllegalStateException(new StringBuilder(prefix).append(value).toString());
    }

    public static void throwIllegalStateWithTwo(Object first, String prefix, Object second) {
        throw new IllegalStateException(new StringBuilder(prefix).append(first).append(second).toString());
    }

    public static void throwError(String message) {
        throw new Error(message);
    }

    public static void throwIllegalArgumentWithFloat(String prefix, float value) {
        throw new IllegalArgumentException(new StringBuilder(prefix).append(value).toString());
    }

    public static void throwIllegalStateWithThree(String prefix, Object first, Object second, Object third) {
        throw new IllegalStateException(new StringBuilder(prefix).append(first).append(second).append(third).toString());
    }

    public static void throwIllegalStateWithFour(String prefix, Object first, Object second, Object third, Object fourth) {
        throw new IllegalStateException(new StringBuilder(prefix).append(first).append(second).append(third).append(fourth).toString());
    }

    public static void throwIllegalArgumentWithFive(String prefix, Object first, Object second, Object third, Object fourth, Object fifth) {
        throw new IllegalArgumentException(new StringBuilder(prefix).append(first).append(second).append(third).append(fourth).append(fifth).toString());
    }

    /**
     * Appends to the caller's builder before throwing, so that builder keeps the added text
     * afterwards.
     */
    public static void throwIllegalArgumentFromBuilder(StringBuilder sb, Object first, Object second) {
        sb.append(first);
        sb.append(second);
        throw new IllegalArgumentException(sb.toString());
    }

    public static void throwIndexOutOfBounds() {
        throw new IndexOutOfBoundsException();
    }

    public static void throwIllegalArgumentWithThree(String prefix, Object first, Object second, Object third) {
        throw new IllegalArgumentException(new StringBuilder(prefix).append(first).append(second).append(third).toString());
    }

    public static void throwIllegalArgumentOfThree(String prefix, Object first, Object second, Object third) {
        throw new IllegalArgumentException(new StringBuilder(prefix).append(first).append(second).append(third).toString());
    }

    /**
     * Replaces an absolute corner size with a clamped one of the same size and returns every other
     * corner size unchanged, whatever the type.
     */
    @Override // com.google.android.material.shape.ShapeAppearanceModel.CornerSizeUnaryOperator
    public CornerSize apply(CornerSize cornerSize) {
        if (cornerSize instanceof AbsoluteCornerSize) {
            return new ClampedCornerSize(((AbsoluteCornerSize) cornerSize).getCornerSize());
        }
        return cornerSize;
    }

    @Override // org.apache.commons.io.function.IOConsumer
    public void accept(Object obj) throws IOException {
        // Type 20 only null-checks the observer; every other type calls closed on it.
        switch (this.type) {
            case 20:
                ObservableInputStream.Observer observer = (ObservableInputStream.Observer) obj;
                observer.getClass();
                return;
            default:
                ((ObservableInputStream.Observer) obj).closed();
                return;
        }
    }

    @Override // com.google.common.base.Function
    public Object apply(Object obj) {
        // Types 1 and 2 read the value and the key of a map entry; types 6 and 7 are handled
        // below, and any other type is treated as a messaging event extension.
        switch (this.type) {
            case 1:
                return ((Map.Entry) obj).getValue();
            case 2:
                return ((Map.Entry) obj).getKey();
            case 6:
                String str = (String) obj;
                // A value passes unchanged only when it is non-empty and every character is a
                // token character; otherwise it is quoted. For example abc stays abc, a b becomes
                // "a b", and an empty string becomes "".
                if (!TOKEN_MATCHER.matchesAllOf(str) || str.isEmpty()) {
                    // quote the value, escaping carriage returns, backslashes and quotes
                    StringBuilder sb = new StringBuilder(str.length() + 16).append('\"');
                    // Each carriage return, backslash or double quote gets a backslash before it,
                    // so a"b is returned as "a\"b" with surrounding quotes.
                    for (int index = 0; index < str.length(); index++) {
                        char ch = str.charAt(index);
                        if (ch == '\r' || ch == '\\' || ch == '\"') {
                            sb.append('\\');
                        }
                        sb.append(ch);
                    }
                    str = sb.append('\"').toString();
                }
                return str;
            case 7:
                // Type 7 expects a Collection; the copy keeps the count of each duplicate element.
                return ImmutableMultiset.copyOf((Collection) obj);
            default:
                return ((MessagingClientEventExtension) obj).toByteArray();
        }
    }
}
