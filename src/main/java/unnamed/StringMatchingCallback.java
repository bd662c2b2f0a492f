/*
 * Serves three interfaces from one stored string, with kind choosing the behavior inside two of
 * them. onFailure forwards the string and the exception to one of three AuroraMessagingService
 * failure handlers. accept writes the string to a Writer whatever the kind. d tests an input
 * against the string.
 */
package unnamed;

import com.google.android.gms.tasks.OnFailureListener;
import com.sollazo.mobileobservatorypro.firebase.AuroraMessagingService;

import java.io.IOException;
import java.io.Writer;

import org.apache.commons.codec.language.bm.Rule;
import org.apache.commons.io.function.IOConsumer;

// Kinds 0-2 report subscribe failures, 4 and 5 match exactly or by prefix, others by suffix.
public final class StringMatchingCallback implements OnFailureListener, IOConsumer, Rule.RPattern {
    public final int kind;
    public final String text;

    public StringMatchingCallback(String str, int i) {
        this.kind = i;
        this.text = str;
    }

    @Override // com.google.android.gms.tasks.OnFailureListener
    public void onFailure(Exception it) {
        switch (this.kind) {
            case 0:
                AuroraMessagingService.onKpSubscribeFailed(this.text, it);
                return;
            case 1:
                AuroraMessagingService.onAuroraVisibilitySubscribeFailed(this.text, it);
                return;
            // Any kind other than 0 or 1 reaches the X-ray flare handler.
            default:
                AuroraMessagingService.onXrayFlareSubscribeFailed(this.text, it);
                return;
        }
    }

    @Override // org.apache.commons.io.function.IOConsumer
    public void accept(Object obj) throws IOException {
        Writer writer = (Writer) obj;
        writer.write(this.text);
    }

    @Override // org.apache.commons.codec.language.bm.Rule.RPattern
    public boolean d(CharSequence input) {
        boolean z;
        switch (this.kind) {
            case 4:
                // Relies on the input's own equals, so a String input with the same characters
                // matches, e.g. "ch" against "ch".
                return input.equals(this.text);
            case 5:
                boolean z2 = true;
                // A text longer than the input can never be a prefix, and an empty text matches
                // any input because the loop ends at once; e.g. text "sch" with input "schwarz"
                // compares s, c and h and returns true.
                if (this.text.length() > input.length()) {
                    return false;
                }
                int i = 0;
                while (true) {
                    if (i >= this.text.length()) {
                        z = true;
                        break;
                    } else if (input.charAt(i) != this.text.charAt(i)) {
                        z = false;
                        break;
                    } else {
                        i++;
                    }
                }
                if (!z) {
                    z2 = false;
                }
                return z2;
            default:
                boolean z3 = true;
                String str = this.text;
                // Suffix test, with the same length guard, comparing backwards from both ends;
                // e.g. text "er" with input "water" compares r with r and e with e and gives true,
                // and a mismatch sets z3 false but the loop still runs to the start of the text.
                if (str.length() > input.length()) {
                    return false;
                }
                int i2 = input.length() - 1;
                for (int i3 = str.length() - 1; i3 >= 0; i3--) {
                    if (input.charAt(i2) != str.charAt(i3)) {
                        z3 = false;
                    }
                    i2--;
                }
                return z3;
        }
    }
}
