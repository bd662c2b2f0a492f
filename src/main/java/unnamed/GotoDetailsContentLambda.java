/*
 * Binds a GotoTargetDetails value and a captured changed word to one of four composable detail
 * sections, two from the GoTo panel and two from the telescope bottom sheet, and renders the one
 * selected by kind when invoked with a Composer.
 */
package unnamed;

import androidx.compose.runtime.Composer;

import com.sollazo.feature.telescope.presentation.control.components.GotoPanelKt;
import com.sollazo.feature.telescope.presentation.control.model.GotoTargetDetails;
import com.sollazo.mobileobservatorypro.feature.telescope.TelescopeObjectDetailBottomSheetKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class GotoDetailsContentLambda implements Function2 {
    public final int kind;
    public final GotoTargetDetails details;
    /**
     * Passed to the section as captured; it is neither re-encoded nor combined with the
     * changedBits argument of invoke.
     */
    public final int changed;

    public GotoDetailsContentLambda(GotoTargetDetails details, int changed, int kind) {
        this.kind = kind;
        this.details = details;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composer, Object changedBits) {
        int kind = this.kind;
        Unit unit = Unit.INSTANCE;
        int changedInt = this.changed;
        GotoTargetDetails details = this.details;
        Composer composerObj = (Composer) composer;
        ((Integer) changedBits).intValue();

        // Kinds 0 and 1 render panel sections, while kind 2 and any other value render
        // bottom-sheet sections; every branch then returns Unit.
        switch (kind) {
            case 0:
                GotoPanelKt.showTargetDetails(details, composerObj, changedInt);
                break;
            case 1:
                GotoPanelKt.showExtendedDetails(details, composerObj, changedInt);
                break;
            case 2:
                TelescopeObjectDetailBottomSheetKt.showObjectInfoSection(details, composerObj, changedInt);
                break;
            default:
                TelescopeObjectDetailBottomSheetKt.showObjectInfoSectionVariant(details, composerObj, changedInt);
                break;
        }
        return unit;
    }
}
