/*
 * Carries the arguments for one of three column-scoped composable bodies and forwards them when
 * Compose calls it with a scope, a composer and change flags. Each constructor fixes the variant
 * and stores differently typed values into the shared Object fields item, action and extra. invoke
 * switches on the variant and casts those fields back to the types that constructor accepted. The
 * captured values reach the target function in the constructor's parameter order, followed by the
 * scope, the composer and the changed int.
 */
package unnamed;

import androidx.compose.foundation.layout.ColumnScope;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.graphics.vector.ImageVector;

import com.sollazo.designsystem.component.MOSettingsItemKt;
import com.sollazo.mobileobservatorypro.astronomy.CelestialObject;
import com.sollazo.mobileobservatorypro.feature.search.domain.model.SkyAreaSearchForm;
import com.sollazo.mobileobservatorypro.feature.search.presentation.components.ObjectActionBottomSheetKt;
import com.sollazo.mobileobservatorypro.feature.search.presentation.components.SkyAreaSearchFormKt;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;

public final class ComposableLambda32 implements Function3 {

    /**
     * Set only by the constructors: 0 for the settings item, 1 for the celestial object sheet, 2
     * for the sky area search form.
     */
    public final int variant;
    public final Function1 onChange;
    public final boolean selected;
    public final boolean enabled;
    /**
     * item, action and extra hold different types per variant, so they may only be read through
     * the matching branch of invoke.
     */
    public final Object extra;
    public final Object action;
    public final Object item;

    /**
     * Variant 1: action is a Function0 and extra a Boolean, which invoke passes as the flag
     * argument of objectActionSheetContent.
     */
    public ComposableLambda32(CelestialObject celestialObject, Function1 onChange, Function0 action, boolean enabled, Boolean extra, boolean selected) {
        this.variant = 1;
        this.item = celestialObject;
        this.onChange = onChange;
        this.action = action;
        this.enabled = enabled;
        this.extra = extra;
        this.selected = selected;
    }

    /**
     * Variant 2: action is a Function0 and extra a Function1; both keep the same argument order
     * when forwarded.
     */
    public ComposableLambda32(SkyAreaSearchForm skyAreaSearchForm, Function1 onChange, boolean enabled, boolean selected, Function0 action, Function1 extra) {
        this.variant = 2;
        this.item = skyAreaSearchForm;
        this.onChange = onChange;
        this.enabled = enabled;
        this.selected = selected;
        this.action = action;
        this.extra = extra;
    }

    /**
     * Variant 0: action and extra are the two strings passed as text arguments to
     * settingsItemContent.
     */
    public ComposableLambda32(boolean enabled, Function1 onChange, boolean selected, ImageVector imageVector, String action, String extra) {
        this.variant = 0;
        this.enabled = enabled;
        this.onChange = onChange;
        this.selected = selected;
        this.item = imageVector;
        this.action = action;
        this.extra = extra;
    }

    @Override
    public final Object invoke(Object scopeArg, Object composerArg, Object changedArg) {
        Object extra = this.extra;
        Object action = this.action;
        Object item = this.item;
        switch (this.variant) {
            case 0:
                {
                    ImageVector imageVector = (ImageVector) item;
                    String firstText = (String) action;
                    String secondText = (String) extra;
                    ColumnScope columnScope = (ColumnScope) scopeArg;
                    Composer composer = (Composer) composerArg;
                    // Unboxing the changed flags throws NullPointerException if null is passed;
                    // the value goes through unchanged.
                    int changed = (Integer) changedArg;
                    return MOSettingsItemKt.settingsItemContent(this.enabled, this.onChange, this.selected, imageVector, firstText, secondText, columnScope, composer, changed);
                }
            case 1:
                {
                    CelestialObject celestialObject = (CelestialObject) item;
                    Function0 onAction = (Function0) action;
                    Boolean flag = (Boolean) extra;
                    ColumnScope columnScope = (ColumnScope) scopeArg;
                    Composer composer = (Composer) composerArg;
                    int changed = (Integer) changedArg;
                    return ObjectActionBottomSheetKt.objectActionSheetContent(celestialObject, this.onChange, onAction, this.enabled, flag, this.selected, columnScope, composer, changed);
                }
            // Reached for variant 2, the only other value a constructor sets.
            default:
                {
                    SkyAreaSearchForm skyAreaSearchForm = (SkyAreaSearchForm) item;
                    Function0 onAction = (Function0) action;
                    Function1 onExtra = (Function1) extra;
                    ColumnScope columnScope = (ColumnScope) scopeArg;
                    Composer composer = (Composer) composerArg;
                    int changed = (Integer) changedArg;
                    return SkyAreaSearchFormKt.skyAreaSearchFormContent(skyAreaSearchForm, this.onChange, this.enabled, this.selected, onAction, onExtra, columnScope, composer, changed);
                }
        }
    }
}
