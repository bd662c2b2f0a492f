/*
 * A listener-set event that delivers part of a SimpleBasePlayer.State snapshot to a
 * Player.Listener, with eventType choosing the listener method and the state fields passed. The
 * state is fixed at construction, so every listener the set notifies receives the same values.
 */
package unnamed;

import androidx.media3.common.Player;
import androidx.media3.common.SimpleBasePlayer;
import androidx.media3.common.text.CueGroup;
import androidx.media3.common.util.ListenerSet;
import androidx.media3.common.util.Size;
import androidx.media3.common.util.Util;

public final class PlayerListenerEvent implements ListenerSet.Event {
    /**
     * Values 0 to 25 each have their own branch; anything else, including negatives, falls to the
     * default, which passes state.j.
     */
    public final int eventType;
    public final SimpleBasePlayer.State state;

    public PlayerListenerEvent(SimpleBasePlayer.State state, int i) {
        this.eventType = i;
        this.state = state;
    }

    @Override // androidx.media3.common.util.ListenerSet.Event
    public final void invoke(Object obj) {
        SimpleBasePlayer.State state = this.state;
        // obj must be a Player.Listener or the cast throws ClassCastException.
        Player.Listener listener = (Player.Listener) obj;
        switch (this.eventType) {
            case 0:
                listener.z(state.k);
                return;
            case 1:
                listener.H(state.l);
                return;
            case 2:
                listener.w(state.o);
                return;
            case 3:
                listener.d(state.r);
                return;
            case 4:
                listener.E(state.t);
                return;
            case 5:
                listener.y(state.C);
                return;
            case 6:
                // The size is split into its a and b parts for a two-argument call.
                Size size = state.w;
                listener.o(size.a, size.b);
                return;
            case 7:
                listener.v(state.p);
                return;
            case 8:
                listener.g(state.u, state.v);
                return;
            case 9:
                // Cases 9 and 18 each make two listener calls from one state value; here
                // cueGroup.a goes first, then the whole group.
                CueGroup cueGroup = state.s;
                listener.l(cueGroup.a);
                listener.B(cueGroup);
                return;
            case 10:
                listener.C(state.y);
                return;
            case 11:
                listener.p(state.a);
                return;
            case 12:
                // Cases 12 and 13 both read state.f but call different listener methods.
                listener.G(state.f);
                return;
            case 13:
                listener.n(state.f);
                return;
            case 14:
                listener.j(state.n);
                return;
            case 15:
                listener.D(state.A);
                return;
            case 16:
                listener.i(state.B);
                return;
            case 17:
                listener.c(state.d);
                return;
            case 18:
                boolean z = state.i;
                listener.b(z);
                listener.t(z);
                return;
            case 19:
                // Cases 19 and 20 pair state.b with d and with c respectively.
                listener.F(state.d, state.b);
                return;
            case 20:
                listener.u(state.c, state.b);
                return;
            case 21:
                listener.a(state.e);
                return;
            case 22:
                // This value is computed from the whole state by SimpleBasePlayer.S rather than
                // read from a single field.
                listener.I(SimpleBasePlayer.S(state));
                return;
            case 23:
                listener.f(state.m);
                return;
            case 24:
                listener.A(state.g);
                return;
            case 25:
                listener.e(state.h);
                return;
            default:
                listener.h(state.j);
                return;
        }
    }
}
