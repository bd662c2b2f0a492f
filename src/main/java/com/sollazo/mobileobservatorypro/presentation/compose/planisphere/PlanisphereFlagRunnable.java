/*
 * Holds a drawer flag value and applies it on run() by passing it to setPlanisphereFlag on the
 * components' sky view drawer, so the call can be queued and run later.
 */
package com.sollazo.mobileobservatorypro.presentation.compose.planisphere;

public final class PlanisphereFlagRunnable implements Runnable {
    public final PlanisphereComponents components;
    public final boolean enabled;

    public PlanisphereFlagRunnable(PlanisphereComponents planisphereComponents, boolean z) {
        this.components = planisphereComponents;
        this.enabled = z;
    }

    @Override // java.lang.Runnable
    public final void run() {
        this.components.getSkyViewDrawer().setPlanisphereFlag(this.enabled);
    }
}
