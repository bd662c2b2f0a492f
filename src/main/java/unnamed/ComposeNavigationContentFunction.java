/*
 * Wraps one of four activity content lambdas as a Function2 of Composer and changed flags. All
 * four share the same three captured values (activity, preferences and one MutableState). The
 * constructor therefore takes the variant as an argument, and invoke only chooses which static
 * ComposeNavigationActivity method receives those values.
 */
package unnamed;

import android.content.SharedPreferences;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;

import com.sollazo.mobileobservatorypro.navigation.ComposeNavigationActivity;

import kotlin.jvm.functions.Function2;

public final class ComposeNavigationContentFunction implements Function2 {
    // Selects which activity content lambda this instance forwards to.
    public final int variant;
    public final ComposeNavigationActivity activity;
    public final SharedPreferences preferences;
    public final MutableState state;

    /**
     * The variant is stored as given: 0, 1 and 2 pick a named branch, and every other value,
     * negatives included, falls through to navigationContent.
     */
    public ComposeNavigationContentFunction(ComposeNavigationActivity composeNavigationActivity, SharedPreferences sharedPreferences, MutableState mutableState, int variant) {
        this.variant = variant;
        this.activity = composeNavigationActivity;
        this.preferences = sharedPreferences;
        this.state = mutableState;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        switch (this.variant) {
            case 0:
                // changedArg is unboxed in every branch, so a null or non-Integer value throws
                // before any content method runs.
                return ComposeNavigationActivity.surfaceContent(this.activity, this.preferences, this.state, (Composer) composerArg, ((Integer) changedArg).intValue());
            case 1:
                return ComposeNavigationActivity.adaptiveLayoutContent(this.activity, this.preferences, this.state, (Composer) composerArg, ((Integer) changedArg).intValue());
            case 2:
                return ComposeNavigationActivity.themeContent(this.activity, this.preferences, this.state, (Composer) composerArg, ((Integer) changedArg).intValue());
            default:
                return ComposeNavigationActivity.navigationContent(this.activity, this.preferences, this.state, (Composer) composerArg, ((Integer) changedArg).intValue());
        }
    }
}
