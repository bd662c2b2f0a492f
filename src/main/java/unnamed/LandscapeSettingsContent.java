/*
 * Routes one Compose content slot of the landscape settings dialog to a function chosen by kind: 0
 * gives tab content, 1 the header, 2 the actions, and any other value the preview. All four
 * receive the same captured state and view model, plus the composer and changed flags passed at
 * call time.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.State;

import com.sollazo.mobileobservatorypro.presentation.compose.LandscapeSettingsDialogKt;
import com.sollazo.mobileobservatorypro.presentation.compose.LandscapeSettingsViewModel;

import kotlin.jvm.functions.Function2;

public final class LandscapeSettingsContent implements Function2 {
    public final int kind;
    public final State state;
    public final LandscapeSettingsViewModel viewModel;

    public LandscapeSettingsContent(final LandscapeSettingsViewModel viewModel, final State state, final int kind) {
        this.kind = kind;
        this.viewModel = viewModel;
        this.state = state;
    }

    /**
     * This constructor fixes kind at 2, so it always renders the actions slot. Its argument order
     * is state then viewModel, the reverse of the other constructor.
     */
    public LandscapeSettingsContent(final State state, final LandscapeSettingsViewModel viewModel) {
        this.kind = 2;
        this.state = state;
        this.viewModel = viewModel;
    }
    
    @Override
    public final Object invoke(final Object p0, final Object p1) {
        final int kind = this.kind;
        final State tab = this.state;
        final LandscapeSettingsViewModel viewModel = this.viewModel;
        final Composer composer = (Composer)p0;
        // Unboxing throws NullPointerException if the caller passes a null flags Integer.
        final int changed = (Integer)p1;
        switch (kind) {
            default: {
                return LandscapeSettingsDialogKt.previewContent(tab, viewModel, composer, changed);
            }
            case 1: {
                return LandscapeSettingsDialogKt.headerContent(tab, viewModel, composer, changed);
            }
            case 0: {
                return LandscapeSettingsDialogKt.tabContent(tab, viewModel, composer, changed);
            }
            case 2: {
                return LandscapeSettingsDialogKt.actionsContent(tab, viewModel, composer, changed);
            }
        }
    }
}
