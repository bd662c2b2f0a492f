package unnamed;

import com.sollazo.mobileobservatorypro.tools.NightLayout;

/**
 * The styling task NightLayout posts to its own queue: kind 0 when attached to a window, 1 after a
 * preference change, 2 after attaching to a dialog. Each applies the current night-mode styling.
 */
public final class NightLayoutTask implements Runnable {
    public final NightLayout layout;
    public final int kind;

    public NightLayoutTask(NightLayout layout, int kind) {
        this.layout = layout;
        this.kind = kind;
    }

    @Override
    public void run() {
        this.layout.applyNightMode();
    }
}
