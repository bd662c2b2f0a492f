/*
 * Runnable that sets the drawer's renderFlag to a captured boolean. Kind 0 sets it on the
 * augmented components, and any other kind sets it on the plain sky view components.
 */
package com.sollazo.mobileobservatorypro.skyview;

public final class SkyViewFlagTask implements Runnable {
    public final int kind;
    public final Object components;
    public final boolean enabled;

    /**
     * Takes its arguments as components, flag, kind. The components' runtime type must match the
     * kind, or run throws ClassCastException.
     */
    public SkyViewFlagTask(Object obj, boolean z, int i) {
        this.kind = i;
        this.components = obj;
        this.enabled = z;
    }
    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                ((AugmentedSkyViewComponents) this.components).skyViewDrawer.renderFlag = this.enabled;
                return;
            default:
                ((SkyViewComponents) this.components).skyViewDrawer.renderFlag = this.enabled;
                return;
        }
    }
}
