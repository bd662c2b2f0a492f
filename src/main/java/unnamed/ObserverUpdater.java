/*
 * Runnable whose variant picks one of two actions on the dispatcher slot c of a
 * LiveDataObservable. The default variant creates an ObserverDispatcher when c is null, stores it
 * in c and hands it to a.f. Variant 0 hands whatever c holds to a.j, and does nothing while c is
 * null. Once c is filled, later runs of either variant use that same dispatcher instance.
 */
package unnamed;

import androidx.camera.core.impl.LiveDataObservable;

public final class ObserverUpdater implements Runnable {
    public final LiveDataObservable observable;
    public final int variant;

    public ObserverUpdater(LiveDataObservable liveDataObservable, int i) {
        this.variant = i;
        this.observable = liveDataObservable;
    }

    @Override
    public final void run() {
        switch (this.variant) {
            case 0:
                LiveDataObservable liveDataObservable = this.observable;
                ObserverDispatcher observerDispatcher = liveDataObservable.c;
                if (observerDispatcher != null) {
                    liveDataObservable.a.j(observerDispatcher);
                    return;
                }
                return;
            default:
                LiveDataObservable liveDataObservable2 = this.observable;
                ObserverDispatcher observerDispatcher2 = liveDataObservable2.c;
                if (observerDispatcher2 == null) {
                    // The dispatcher is created on first use and cached in c, so repeated runs
                    // reuse one instance. The observable and 2 are passed to its constructor.
                    observerDispatcher2 = new ObserverDispatcher(liveDataObservable2, 2);
                    liveDataObservable2.c = observerDispatcher2;
                }
                liveDataObservable2.a.f(observerDispatcher2);
                return;
        }
    }
}
