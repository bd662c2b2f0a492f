/*
 * Serves two unrelated callback roles from one stored value and two ints. As an IOConsumer,
 * accept() writes a slice of the stored char array, String, CharSequence or byte array to the
 * target, with kind picking the type. As a window-insets listener, it treats the stored value as
 * margin layout params. It then sets their left and right margins from the two ints plus the
 * insets returned for the requested type mask.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;

import androidx.core.graphics.Insets;
import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.WindowInsetsCompat;

import com.google.android.material.search.SearchView;

import java.io.IOException;
import java.io.Writer;

import org.apache.commons.io.function.IOConsumer;
import org.apache.commons.io.input.ObservableInputStream;
import org.apache.commons.io.output.FilterCollectionWriter;

public final class WriteOrInsetsAction implements IOConsumer, OnApplyWindowInsetsListener {
    // Selects which write accept() performs.
    public final int kind;
    public final Object value;
    public final int offset;
    public final int length;

    /**
     * The same offset and length fields serve both roles. accept() uses them to place a slice, and
     * onApplyWindowInsets() uses them as the base left and right margins.
     */
    public WriteOrInsetsAction(Object value, int offset, int length, int kind) {
        this.kind = kind;
        this.value = value;
        this.offset = offset;
        this.length = length;
    }

    @Override // org.apache.commons.io.function.IOConsumer
    public final void accept(Object target) throws IOException {
        int kind = this.kind;
        int length = this.length;
        int offset = this.offset;
        Object value = this.value;
        switch (kind) {
            case 0: {
                char[] chars = (char[]) value;
                Writer writer = (Writer) target;
                // offset and length follow Writer.write(char[], int, int), so a slice outside the
                // array makes the writer throw.
                writer.write(chars, offset, length);
                return;
            }
            case 1: {
                String text = (String) value;
                Writer writer = (Writer) target;
                writer.write(text, offset, length);
                return;
            }
            case 2: {
                CharSequence charSequence = (CharSequence) value;
                Writer writer = (Writer) target;
                // Writer.append takes a start and an exclusive end, not a length, so the length
                // field is used as the end index here. With offset 2 and length 5, characters 2 to
                // 4 are appended.
                writer.append(charSequence, offset, length);
                return;
            }
            // Every kind other than 0, 1 and 2 treats the target as an ObservableInputStream
            // observer and passes it the byte slice.
            default: {
                byte[] bytes = (byte[]) value;
                ObservableInputStream.Observer observer = (ObservableInputStream.Observer) target;
                observer.data(bytes, offset, length);
                return;
            }
        }
    }

    @Override // androidx.core.view.OnApplyWindowInsetsListener
    public WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat windowInsetsCompat) {
        ViewGroup.MarginLayoutParams marginLayoutParams = (ViewGroup.MarginLayoutParams) this.value;
        Insets insets = windowInsetsCompat.getInsets(647);
        // Margins are recomputed from the stored bases on each call, not added to the current
        // margins, so repeated inset dispatches do not accumulate. A base of 16 with a left inset
        // of 24 gives 40 every time.
        marginLayoutParams.leftMargin = this.offset + insets.left;
        marginLayoutParams.rightMargin = this.length + insets.right;
        // The insets are returned unchanged, so this listener does not consume them.
        return windowInsetsCompat;
    }
}
