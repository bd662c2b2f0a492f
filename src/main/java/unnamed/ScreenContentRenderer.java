/*
 * Holds the arguments for one of four screen-level composable calls and replays it with the
 * Composer passed to invoke, ignoring the second argument. All three constructors fill the same
 * seven fields; the extra two fix the kind at 3 and 2 and take their arguments in a different
 * order. Kinds 0 to 2 pass value, enabled, title, subtitle, onClick and flags straight through.
 * The web view kind reorders them and adjusts value first.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import com.sollazo.feature.settings.presentation.SettingsScreenKt;
import com.sollazo.feature.webpages.presentation.WebViewScreenKt;
import com.sollazo.mobileobservatorypro.feature.observationlogs.presentation.components.SeeingTransparencyPickerKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ScreenContentRenderer implements Function2 {
    public final int kind;
    public final int value;
    public final boolean enabled;
    public final String title;
    public final String subtitle;
    public final Function0 onClick;
    public final int flags;

    /**
     * General constructor: any kind is accepted, and kinds outside 0 to 2 fall through to the web
     * view branch.
     */
    public ScreenContentRenderer(int value, boolean enabled, String title, String subtitle, Function0 onClick, int flags, int kind) {
        this.kind = kind;
        this.value = value;
        this.enabled = enabled;
        this.title = title;
        this.subtitle = subtitle;
        this.onClick = onClick;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int i = this.kind;
        Unit unit = Unit.INSTANCE;
        switch (i) {
            case 0: {
                Composer composer = (Composer) obj;
                SeeingTransparencyPickerKt.PickerOptionRow(this.value, this.enabled, this.title, this.subtitle, this.onClick, composer, this.flags);
                return unit;
            }
            case 1: {
                Composer composer = (Composer) obj;
                SeeingTransparencyPickerKt.PickerOptionButton(this.value, this.enabled, this.title, this.subtitle, this.onClick, composer, this.flags);
                return unit;
            }
            case 2: {
                Composer composer = (Composer) obj;
                SettingsScreenKt.SettingsItemRow(this.value, this.enabled, this.title, this.subtitle, this.onClick, composer, this.flags);
                return unit;
            }
            // For the web view, title, subtitle, enabled and onClick come first. value is ORed
            // with 1 and passed through RecomposeScopeImplKt.a, and flags goes last; for example,
            // value 6 becomes 7 before that call.
            default: {
                Composer composer = (Composer) obj;
                int a = RecomposeScopeImplKt.a(this.value | 1);
                WebViewScreenKt.WebViewScreen(this.title, this.subtitle, this.enabled, this.onClick, composer, a, this.flags);
                return unit;
            }
        }
    }

    /**
     * Fixes kind 3, so invoke renders the web view screen from these values.
     */
    public ScreenContentRenderer(String title, String subtitle, boolean enabled, Function0 onClick, int value, int flags) {
        this.kind = 3;
        this.title = title;
        this.subtitle = subtitle;
        this.enabled = enabled;
        this.onClick = onClick;
        this.value = value;
        this.flags = flags;
    }

    /**
     * Fixes kind 2, so invoke draws a settings item row from these values.
     */
    public ScreenContentRenderer(String title, boolean enabled, Function0 onClick, String subtitle, int value, int flags) {
        this.kind = 2;
        this.title = title;
        this.enabled = enabled;
        this.onClick = onClick;
        this.subtitle = subtitle;
        this.value = value;
        this.flags = flags;
    }
}
