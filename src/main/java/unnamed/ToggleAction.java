/*
 * Zero-argument callbacks that combine a boolean flag with two stored functions: onChange, which
 * takes a value, and onAction, which takes none. caseId picks how the flag decides which of them
 * runs and what value onChange gets. The three constructors store the same values and differ only
 * in parameter order.
 */
package unnamed;

import com.sollazo.core.domain.model.SkyQualityMode;
import com.sollazo.designsystem.component.CelestialObjectInfoPopupKt;
import com.sollazo.mobileobservatorypro.presentation.compose.skyview.SkyViewSettingsMenuKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class ToggleAction implements Function0 {
    // Selects which of the merged lambda bodies runs.
    public final int caseId;
    public final Function1 onChange;
    public final boolean flag;
    public final Function0 onAction;
    
    public ToggleAction(final Function1 onChange, final boolean flag, final Function0 onAction, final int caseId) {
        this.caseId = caseId;
        this.onChange = onChange;
        this.flag = flag;
        this.onAction = onAction;
    }
    
    public ToggleAction(final boolean flag, final Function0 onAction, final Function1 onChange, final int caseId) {
        this.caseId = caseId;
        this.flag = flag;
        this.onAction = onAction;
        this.onChange = onChange;
    }
    
    public ToggleAction(final boolean flag, final Function1 onChange, final Function0 onAction, final int caseId) {
        this.caseId = caseId;
        this.flag = flag;
        this.onChange = onChange;
        this.onAction = onAction;
    }
    
    @Override
    public final Object invoke() {
        final int caseId = this.caseId;
        final Unit unit = Unit.a;
        final Function0 onAction = this.onAction;
        final boolean flag = this.flag;
        final Function1 onChange = this.onChange;
        switch (caseId) {
            default: {
                final boolean b = flag;
                // Sends the opposite of flag, so true gives false, and then always runs onAction.
                // Cases 5 and 0 do the same.
                onChange.invoke(!b);
                onAction.invoke();
                return unit;
            }
            case 5: {
                final int defaultIndex = SkyViewSettingsMenuKt.defaultIndex;
                onChange.invoke(!flag);
                onAction.invoke();
                return unit;
            }
            case 4: {
                if (flag) {
                    // With flag true only onChange runs, and it receives AUTOMATIC_LOCATION;
                    // otherwise only onAction runs.
                    onChange.invoke(SkyQualityMode.AUTOMATIC_LOCATION);
                    return unit;
                }
                onAction.invoke();
                return unit;
            }
            case 3: {
                if (flag) {
                    onChange.invoke(SkyQualityMode.AUTOMATIC_LOCATION);
                    return unit;
                }
                // Same as case 4, except that a null onAction is skipped instead of throwing.
                if (onAction != null) {
                    onAction.invoke();
                    return unit;
                }
                return unit;
            }
            case 2: {
                if (flag) {
                    onAction.invoke();
                }
                // onChange always receives false, and when flag is true onAction runs before it.
                onChange.invoke(Boolean.FALSE);
                return unit;
            }
            case 1: {
                CelestialObjectInfoPopupKt.InfoLines.getClass();
                // Both functions are checked for null up front, so a null throws even on the
                // branch that would not use it.
                onAction.getClass();
                onChange.getClass();
                if (flag) {
                    onAction.invoke();
                    return unit;
                }
                // With flag false, the onAction function itself, not a result of calling it, is
                // handed to onChange.
                onChange.invoke(onAction);
                return unit;
            }
            case 0: {
                final boolean b = flag;
                onChange.invoke(!b);
                onAction.invoke();
                return unit;
            }
        }
    }
}
