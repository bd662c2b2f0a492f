/*
 * Replays one of two discovery sections of the telescope connection screen with arguments captured
 * at construction. The two constructors take the same types in different orders, and that order
 * alone decides kind. The constructor with connecting third sets kind 0, which calls
 * showWifiDiscoverySection; the one with connecting sixth sets kind 1, which calls
 * showDiscoverySection. Both calls receive the same values in the same order, with the changed
 * flags given bit 0 and passed through updateChangedFlags.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import com.sollazo.feature.telescope.presentation.connection.TelescopeConnectionScreenKt;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class TelescopeConnectionContent2 implements Function2 {

    public final int kind;
    public final boolean scanning;
    public final List devices;
    public final Function0 onConnect;
    public final Function0 onDisconnect;
    public final Function1 onSelect;
    public final boolean connecting;
    public final int changedFlags;

    /**
     * Kind 0 form. Because boolean and Function0 are different types, Java overload resolution
     * picks this constructor purely from where connecting appears in the argument list.
     */
    public TelescopeConnectionContent2(boolean scanning, List devices, boolean connecting, Function0 onConnect, Function0 onDisconnect, Function1 onSelect, int changedFlags) {
        this.kind = 0;
        this.scanning = scanning;
        this.devices = devices;
        this.connecting = connecting;
        this.onConnect = onConnect;
        this.onDisconnect = onDisconnect;
        this.onSelect = onSelect;
        this.changedFlags = changedFlags;
    }

    public TelescopeConnectionContent2(boolean scanning, List devices, Function0 onConnect, Function0 onDisconnect, Function1 onSelect, boolean connecting, int changedFlags) {
        this.kind = 1;
        this.scanning = scanning;
        this.devices = devices;
        this.onConnect = onConnect;
        this.onDisconnect = onDisconnect;
        this.onSelect = onSelect;
        this.connecting = connecting;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();

        // Any non-zero kind takes this branch, although the constructors only ever set 0 or 1.
        if (this.kind != 0) {
            TelescopeConnectionScreenKt.showDiscoverySection(this.scanning, this.devices, this.onConnect, this.onDisconnect, this.onSelect, this.connecting, composer, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1));
        } else {
            TelescopeConnectionScreenKt.showWifiDiscoverySection(this.scanning, this.devices, this.onConnect, this.onDisconnect, this.onSelect, this.connecting, composer, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1));
        }

        return Unit.INSTANCE;
    }
}
