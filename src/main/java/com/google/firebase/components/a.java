/*
 * A Runnable whose action is picked by n when it runs: kind 0 passes the second object to an
 * OptionalProvider's set, kind 1 adds it to a LazySet, and any other kind hands it as an Event to
 * the EventHandler key of a Map.Entry.
 */
package com.google.firebase.components;

import com.google.firebase.events.Event;
import com.google.firebase.events.EventHandler;
import com.google.firebase.inject.Provider;

import java.util.Map;

public final class a implements Runnable {
    public final int n;
    public final Object p;
    public final Object o;

    public a(int kind, Object first, Object second) {
        this.n = kind;
        this.p = first;
        this.o = second;
    }

    @Override
    public final void run() {
        int kind = this.n;
        Object second = this.o;
        Object first = this.p;
        switch (kind) {
            case 0:
                ((OptionalProvider) first).set((Provider) second);
                return;
            case 1:
                ((LazySet) first).add((Provider) second);
                return;
            default:
                ((EventHandler) ((Map.Entry) first).getKey()).handle((Event) second);
                return;
        }
    }
}
