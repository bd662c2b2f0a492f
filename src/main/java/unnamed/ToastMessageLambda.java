/*
 * Shows a Toast with duration 0, the value of Toast.LENGTH_SHORT, whose text is format with the
 * received String as its only argument. The kind stored at construction picks a branch, but kind 0
 * and every other kind run the same steps.
 */
package unnamed;

import android.content.Context;
import android.widget.Toast;

import java.util.Arrays;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ToastMessageLambda implements Function1 {
    public final int kind;
    public final Context context;
    public final String format;

    public ToastMessageLambda(Context context, int i, String str) {
        this.kind = i;
        this.context = context;
        this.format = str;
    }

    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0:
                // getClass throws NullPointerException on a null argument before any Toast is
                // built. A format with more specifiers than the one argument throws
                // MissingFormatArgumentException.
                String str = (String) obj;
                str.getClass();
                Toast.makeText(this.context, String.format(this.format, Arrays.copyOf(new Object[]{str}, 1)), 0).show();
                break;
            default:
                String str2 = (String) obj;
                str2.getClass();
                Toast.makeText(this.context, String.format(this.format, Arrays.copyOf(new Object[]{str2}, 1)), 0).show();
                break;
        }
        return Unit.INSTANCE;
    }
}
