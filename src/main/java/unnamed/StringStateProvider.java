/*
 * A zero-argument factory that builds an object from a captured string, chosen by the selector.
 * Case 0 wraps the string in a TextFieldValue and passes it to SnapshotStateKt.e. Cases 1 and 2
 * and the default create mutable states with structural equality, so writing an equal value does
 * not count as a change. Case 3 builds a NavDeepLink. Case 2 and the default run identical code.
 */
package unnamed;

import androidx.compose.runtime.SnapshotStateKt;
import androidx.compose.ui.text.TextRangeKt;
import androidx.compose.ui.text.input.TextFieldValue;
import androidx.navigation.NavDeepLink;

import java.util.Locale;

import kotlin.jvm.functions.Function0;
import kotlin.text.StringsKt;

public final class StringStateProvider implements Function0 {
    public final int $r8$classId;
    public final String text;

    public StringStateProvider(String str, int i) {
        this.$r8$classId = i;
        this.text = str;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        int i = this.$r8$classId;
        String str = this.text;
        String str2 = null;
        switch (i) {
            case 0:
                // The selection is collapsed at the end of the text, so "abc" gets the range 3 to
                // 3 and the cursor sits after the last character. A null string throws here.
                Object current = SnapshotStateKt.e(new TextFieldValue(str, TextRangeKt.TextRange(str.length(), str.length()), null, 4, null));
                return current;
            case 1:
                // Stores the string as given, including null.
                return SnapshotStateKt.mutableStateOf(str, SnapshotStateKt.structuralEqualityPolicy());
            case 2:
                if (str != null) {
                    // A null input skips this block and yields a state holding null.
                    String trimmed = StringsKt.i0(str).toString();
                    if (trimmed != null) {
                        // Lower-casing uses Locale.ROOT, so the result does not change with the
                        // device's language setting.
                        str2 = trimmed.toLowerCase(Locale.ROOT);
                        str2.getClass();
                    }
                }
                return SnapshotStateKt.mutableStateOf(str2, SnapshotStateKt.structuralEqualityPolicy());
            case 3:
                NavDeepLink.Builder builder = new NavDeepLink.Builder();
                builder.a = str;
                // Each call builds a new deep link from the captured string.
                return builder.build();
            default:
                if (str != null) {
                    String trimmed = StringsKt.i0(str).toString();
                    if (trimmed != null) {
                        str2 = trimmed.toLowerCase(Locale.ROOT);
                        str2.getClass();
                    }
                }
                // Same result as case 2 for the same input.
                return SnapshotStateKt.mutableStateOf(str2, SnapshotStateKt.structuralEqualityPolicy());
        }
    }
}
