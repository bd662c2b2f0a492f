/*
 * Wraps a MaterialButton icon change in a Runnable so it can be handed to a queue or executor and
 * applied later.
 */
package unnamed;

import android.graphics.drawable.Drawable;

import com.google.android.material.button.MaterialButton;

public final class SetIconRunnable implements Runnable {
    public final Drawable $icon;
    public final int variant;
    public final MaterialButton button;

    public SetIconRunnable(MaterialButton button, Drawable icon, int variant) {
        this.variant = variant;
        this.button = button;
        this.$icon = icon;
    }

    @Override // java.lang.Runnable
    public final void run() {
        MaterialButton materialButton;
        Drawable drawable;
        // Both branches call setIcon with the captured button and drawable, so the outcome is the
        // same for every variant. The drawable is passed as is, including null.
        switch (this.variant) {
            case 0:
                materialButton = this.button;
                drawable = this.$icon;
                materialButton.setIcon(drawable);
                break;
            default:
                materialButton = this.button;
                drawable = this.$icon;
                materialButton.setIcon(drawable);
                break;
        }
    }
}
