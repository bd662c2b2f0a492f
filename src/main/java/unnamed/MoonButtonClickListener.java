/*
 * Handles clicks for three views, with the roles of the three stored objects set by kind. Kind 0
 * uses the Jupiter moons view, and any kind other than 0 or 1 uses the Saturn moons view. For
 * these, the objects are the view, an east-west button and a north-south button, and a click
 * resets the viewport and sets the buttons back to east and north. Kind 1 uses a notifications
 * dialog, a preferences editor and a checkbox. The clicked view passed to onClick is not used.
 */
package unnamed;

import android.content.SharedPreferences;
import android.view.View;
import android.widget.CheckBox;

import com.sollazo.mobileobservatorypro.draw.JupiterMoons;
import com.sollazo.mobileobservatorypro.draw.NotificationsDialogFragment;
import com.sollazo.mobileobservatorypro.draw.SaturnMoons;
import com.sollazo.mobileobservatorypro.draw.SwapEastWestButton;
import com.sollazo.mobileobservatorypro.draw.SwapNorthSouthButton;

public final class MoonButtonClickListener implements View.OnClickListener {
    public final int kind;
    public final Object owner;
    public final Object argument;
    public final View targetView;

    public MoonButtonClickListener(Object owner, Object argument, View view, int i) {
        this.kind = i;
        this.owner = owner;
        this.argument = argument;
        this.targetView = view;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                JupiterMoons jupiterMoons = (JupiterMoons) this.owner;
                SwapEastWestButton swapEW = (SwapEastWestButton) this.argument;
                SwapNorthSouthButton swapNS = (SwapNorthSouthButton) this.targetView;
                jupiterMoons.getMoonDraw().resetViewport();
                swapEW.setEastWestToEast();
                swapNS.setNorthSouthToNorth();
                return;
            case 1:
                NotificationsDialogFragment fragment = (NotificationsDialogFragment) this.owner;
                SharedPreferences.Editor editor = (SharedPreferences.Editor) this.argument;
                CheckBox checkBox = (CheckBox) this.targetView;
                // Unless the dialog hides its don't-show-again option, the stored flag is the
                // inverse of the checkbox: checked writes false under the fragment's key, and
                // unchecked writes true. commit writes synchronously, and its result is ignored.
                if (!fragment.getHideDontShowAgain()) {
                    editor.putBoolean(fragment.preferencesKey, !checkBox.isChecked());
                    editor.commit();
                }
                // Runs in both branches, so the dialog closes even when nothing is written.
                fragment.dismiss();
                return;
            default:
                SaturnMoons saturnMoons = (SaturnMoons) this.owner;
                SwapEastWestButton swapEW2 = (SwapEastWestButton) this.argument;
                SwapNorthSouthButton swapNS2 = (SwapNorthSouthButton) this.targetView;
                saturnMoons.getMoonDraw().resetViewport();
                swapEW2.setEastWestToEast();
                swapNS2.setNorthSouthToNorth();
                return;
        }
    }
}
