/*
 * Forwards one captured icon and content description to a content function chosen by kind. invoke
 * takes a Composer and an int and passes all four values to one of eight functions, returning
 * whatever that function returns.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.graphics.vector.ImageVector;

import com.sollazo.designsystem.component.CelestialObjectInfoPopupKt;
import com.sollazo.designsystem.component.MOFABKt;
import com.sollazo.designsystem.component.MOIconButtonKt;
import com.sollazo.feature.skyview.presentation.components.ObjectActionToolbarKt;
import com.sollazo.feature.telescope.presentation.control.components.FocuserControlsKt;

import kotlin.jvm.functions.Function2;

public final class ToolbarIconLambda implements Function2 {
    public final String contentDescription;
    public final ImageVector icon;
    /**
     * 0 to 6 each pick one function; any other value, including negatives, falls through to
     * ActionButtonContent.
     */
    public final int kind;

    public ToolbarIconLambda(ImageVector icon, String contentDescription, int kind) {
        this.kind = kind;
        this.icon = icon;
        this.contentDescription = contentDescription;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        // The incoming int goes to the content function unchanged; no flag update is applied here.
        int intValue = ((Integer) changedArg).intValue();
        int kind = this.kind;
        String contentDescription = this.contentDescription;
        ImageVector icon = this.icon;
        switch (kind) {
            case 0:
                // Each branch returns the callee's result directly rather than Unit, so the
                // returned object depends on kind.
                return CelestialObjectInfoPopupKt.hudChromeButton(icon, contentDescription, composer, intValue);
            case 1:
                return FocuserControlsKt.focusButtonContent(icon, contentDescription, composer, intValue);
            case 2:
                return MOFABKt.smallFabIconContent(icon, contentDescription, composer, intValue);
            case 3:
                // Kinds 3 to 6 all go to MOIconButtonKt, each to a different function.
                return MOIconButtonKt.renderIconContentThird(icon, contentDescription, composer, intValue);
            case 4:
                return MOIconButtonKt.renderIconContentFourth(icon, contentDescription, composer, intValue);
            case 5:
                return MOIconButtonKt.renderIconContentSecond(icon, contentDescription, composer, intValue);
            case 6:
                return MOIconButtonKt.renderIconContent(icon, contentDescription, composer, intValue);
            default:
                return ObjectActionToolbarKt.ActionButtonContent(icon, contentDescription, composer, intValue);
        }
    }
}
