/*
 * Adapts a two-argument Kotlin function to the About screen's composable calls. The constructor
 * captures the UI state, the back and link callbacks, the modifier and two change-flag words, and
 * invoke forwards them together with the supplied Composer. The captured kind picks the target: 0
 * calls showAboutContentWithModifier, 1 calls showAboutContentPreview, and any other value calls
 * showAboutContentDefault.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import com.sollazo.mobileobservatorypro.feature.settings.about.AboutScreenKt;
import com.sollazo.mobileobservatorypro.feature.settings.about.AboutUiState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class AboutScreenLambda implements Function2 {
    /**
     * Selects the target in invoke; every value other than 0 and 1 falls to the default branch.
     */
    public final int kind;
    public final AboutUiState state;
    public final Function0 onBack;
    public final Function0 onLinkClick;
    public final Modifier modifier;
    public final int changed;
    public final int changed1;

    public AboutScreenLambda(AboutUiState state, Function0 onBack, Function0 onLinkClick, Modifier modifier, int changed, int changed1, int kind) {
        this.kind = kind;
        this.state = state;
        this.onBack = onBack;
        this.onLinkClick = onLinkClick;
        this.modifier = modifier;
        this.changed = changed;
        this.changed1 = changed1;
    }

    /**
     * The second argument is ignored, so the flag words each target receives are always the
     * captured changed and changed1, passed on unaltered. Each branch returns Unit rather than the
     * callee's result.
     */
    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        int n = this.kind;
        Unit u = Unit.INSTANCE;
        switch (n) {
            case 0:
                {
                    Composer composer = (Composer) composerArg;
                    AboutScreenKt.showAboutContentWithModifier(this.state, this.onBack, this.onLinkClick, this.modifier, composer, this.changed, this.changed1);
                    return u;
                }
            case 1:
                {
                    Composer composer = (Composer) composerArg;
                    AboutScreenKt.showAboutContentPreview(this.state, this.onBack, this.onLinkClick, this.modifier, composer, this.changed, this.changed1);
                    return u;
                }
            default:
                {
                    Composer composer = (Composer) composerArg;
                    AboutScreenKt.showAboutContentDefault(this.state, this.onBack, this.onLinkClick, this.modifier, composer, this.changed, this.changed1);
                    return u;
                }
        }
    }
}
