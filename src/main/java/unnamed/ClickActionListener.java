/*
 * Routes a view click to one of three actions chosen by kind: 0 dismisses the dialog held by a
 * CelestialObjectClickManager target, 1 works on the popup of a MaterialButtonGroup target, and
 * any other value invokes the Function0 held in a Compose State target. The runtime type of target
 * must match kind, or the cast in onClick throws ClassCastException.
 */
package unnamed;

import android.app.Dialog;
import android.view.View;

import androidx.appcompat.view.menu.MenuPopupHelper;
import androidx.compose.runtime.State;

import com.google.android.material.button.MaterialButtonGroup;
import com.sollazo.mobileobservatorypro.astronomy.CelestialObjectClickManager;

import kotlin.jvm.functions.Function0;

public final class ClickActionListener implements View.OnClickListener {
    public final Object target;
    public final int kind;

    public ClickActionListener(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0: {
                Dialog dialog = ((CelestialObjectClickManager) this.target).dialog;
                dialog.dismiss();
                return;
            }
            case 1: {
                MaterialButtonGroup group = (MaterialButtonGroup) this.target;
                group.l();
                MenuPopupHelper helper = group.A.c;
                // Show the overflow popup unless it is already visible
                if (!helper.b()) {
                    if (helper.f != null) {
                        helper.e(0, 0, false, false);
                    } else {
                        ErrorUtils.fail("MenuPopupHelper cannot be used without an anchor");
                    }
                }
                return;
            }
            default:
                ((Function0) ((State) this.target).getValue()).invoke();
                return;
        }
    }
}
