/*
 * Tests a string key against one Android Bundle and answers true when the bundle has no entry for
 * it, so callers can pick out the keys that are absent.
 */
package unnamed;

import android.os.Bundle;

import androidx.navigation.NavDeepLink;

import kotlin.jvm.functions.Function1;
import kotlin.text.Regex;

public final class BundleMissingKeyPredicate implements Function1 {
    public final int kind;
    public final Bundle bundle;

    public BundleMissingKeyPredicate(int i, Bundle bundle) {
        this.kind = i;
        this.bundle = bundle;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        String str = (String) obj;
        boolean containsKey;
        switch (this.kind) {
            case 0:
                // Calling getClass makes a null key throw NullPointerException before the bundle
                // is asked. Both branches do the same work, so kind does not change the answer.
                str.getClass();
                containsKey = this.bundle.containsKey(str);
                break;
            default:
                str.getClass();
                containsKey = this.bundle.containsKey(str);
                break;
        }
        return Boolean.valueOf(!containsKey);
    }
}
