/*
 * Bundles several five-argument callbacks into one Function5 chosen by the kind fixed at
 * construction. Kinds 0 to 2 forward to the text context menu dropdown composables, and kinds 3 to
 * 8 forward to the app's navigation composables. Any other kind starts an explicit PROCESS_TEXT
 * activity for a slice of text. Each branch casts the untyped arguments to what its target
 * expects, so a caller that passes the wrong types for its kind fails with ClassCastException.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;

import androidx.compose.foundation.text.contextmenu.data.TextContextMenuSession;
import androidx.compose.foundation.text.contextmenu.internal.ComposableSingletons$DefaultTextContextMenuDropdownProvider_androidKt;
import androidx.compose.foundation.text.contextmenu.provider.TextContextMenuDataProvider;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.text.TextRange;

import com.sollazo.mobileobservatorypro.navigation.ComposableSingletons$MobileObservatoryAppKt;

import java.io.Serializable;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.functions.Function5;

public final class ComposeDispatchFunction5 implements Function5 {
    /**
     * Selects the branch in invoke; values 0 to 8 have their own branches and every other value,
     * including negatives, reaches the text-processing branch.
     */
    public final int kind;

    public ComposeDispatchFunction5(int kind) {
        this.kind = kind;
    }

    @Override // kotlin.jvm.functions.Function5
    public final Object invoke(Object first, Object second, Object third, Object fourth, Object serializable) {
        // The fifth argument is unboxed as an Integer in every composable branch but is cast to
        // TextRange in the default branch, so its type depends on kind.
        switch (this.kind) {
            case 0:
                return ComposableSingletons$DefaultTextContextMenuDropdownProvider_androidKt.b((TextContextMenuSession) first, (TextContextMenuDataProvider) second, (Function0) third, (Composer) fourth, ((Integer) serializable).intValue());
            case 1:
                return ComposableSingletons$DefaultTextContextMenuDropdownProvider_androidKt.c((TextContextMenuSession) first, (TextContextMenuDataProvider) second, (Function0) third, (Composer) fourth, ((Integer) serializable).intValue());
            case 2:
                return ComposableSingletons$DefaultTextContextMenuDropdownProvider_androidKt.a((TextContextMenuSession) first, (TextContextMenuDataProvider) second, (Function0) third, (Composer) fourth, ((Integer) serializable).intValue());
            case 3:
                // Kinds 3 to 8 read the first argument as a Boolean and the second as a Function0;
                // only the third argument's type changes between them.
                return ComposableSingletons$MobileObservatoryAppKt.k(((Boolean) first).booleanValue(), (Function0) second, (Function3) third, (Composer) fourth, ((Integer) serializable).intValue());
            case 4:
                return ComposableSingletons$MobileObservatoryAppKt.a(((Boolean) first).booleanValue(), (Function0) second, (Function2) third, (Composer) fourth, ((Integer) serializable).intValue());
            case 5:
                return ComposableSingletons$MobileObservatoryAppKt.i(((Boolean) first).booleanValue(), (Function0) second, (Function2) third, (Composer) fourth, ((Integer) serializable).intValue());
            case 6:
                // Kinds 6 and 8 pass the third argument first, so the order of the arguments
                // differs from the order of the parameters.
                return ComposableSingletons$MobileObservatoryAppKt.e((Function1) third, ((Boolean) first).booleanValue(), (Function0) second, (Composer) fourth, ((Integer) serializable).intValue());
            case 7:
                // The third argument is passed through uncast, so any type is accepted here.
                return ComposableSingletons$MobileObservatoryAppKt.b(((Boolean) first).booleanValue(), (Function0) second, third, (Composer) fourth, ((Integer) serializable).intValue());
            case 8:
                return ComposableSingletons$MobileObservatoryAppKt.l((Function1) third, ((Boolean) first).booleanValue(), (Function0) second, (Composer) fourth, ((Integer) serializable).intValue());
            default:
                // The first two arguments supply the context that starts the activity and the
                // resolved activity that will handle the text.
                Context context = (Context) first;
                ResolveInfo info = (ResolveInfo) second;
                boolean readOnly = ((Boolean) third).booleanValue();
                long range = ((TextRange) (Object) serializable).a;
                // The fourth argument must be a CharSequence; the two bounds from the range go to
                // subSequence, and the result is copied to a String for the intent extra.
                String selectedText = ((CharSequence) fourth).subSequence(TextRange.g(range), TextRange.f(range)).toString();
                ActivityInfo activityInfo = info.activityInfo;
                // Setting the class name from the resolved activity's package and name makes the
                // intent explicit, so only that activity receives the text and the read-only flag.
                context.startActivity(new Intent().setAction("android.intent.action.PROCESS_TEXT").setType("text/plain").putExtra("android.intent.extra.PROCESS_TEXT_READONLY", readOnly).setClassName(activityInfo.packageName, activityInfo.name).putExtra("android.intent.extra.PROCESS_TEXT", selectedText));
                return Unit.INSTANCE;
        }
    }
}
