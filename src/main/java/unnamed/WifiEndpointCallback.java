/*
 * A deferred connect action: when invoked, it calls $onConnect with the saved endpoint unless
 * $alreadyConnected was true at construction, and it returns Unit either way.
 */
package unnamed;

import com.sollazo.feature.telescope.domain.model.WifiTelescopeEndpoint;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class WifiEndpointCallback implements Function0 {
    public final int classId;
    /**
     * Captured once in the constructor, so later changes in connection state are not seen by this
     * instance.
     */
    public final boolean $alreadyConnected;
    public final Function1 $onConnect;
    public final WifiTelescopeEndpoint $savedEndpoint;

    public WifiEndpointCallback(boolean z, Function1 function1, WifiTelescopeEndpoint wifiTelescopeEndpoint, int i) {
        this.classId = i;
        this.$alreadyConnected = z;
        this.$onConnect = function1;
        this.$savedEndpoint = wifiTelescopeEndpoint;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        int i = this.classId;
        Unit unit = Unit.INSTANCE;
        WifiTelescopeEndpoint wifiTelescopeEndpoint = this.$savedEndpoint;
        Function1 function1 = this.$onConnect;
        boolean alreadyConnected = this.$alreadyConnected;
        // Every classId gives the same effect: with alreadyConnected false, onConnect receives the
        // endpoint; with true, nothing is called.
        switch (i) {
            case 0:
                if (!alreadyConnected) {
                    function1.invoke(wifiTelescopeEndpoint);
                }
                return unit;
            default:
                if (!alreadyConnected) {
                    function1.invoke(wifiTelescopeEndpoint);
                }
                return unit;
        }
    }
}
