/*
 * Click handler for one supporter tier: branch 0 stands for PLATINUM, 1 for GOLD and any other
 * value for SILVER. If the status in supporterState already equals that tier, onActive runs;
 * otherwise onPurchase is called with the stored product.
 */
package unnamed;

import com.sollazo.billing.model.PurchaseProduct;
import com.sollazo.billing.model.SupporterStatus;
import com.sollazo.feature.premium.presentation.SupporterUiState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class SupporterPurchaseAction implements Function0 {
    public final int branch;
    public final SupporterUiState supporterState;
    public final Function0 onActive;
    public final Function1 onPurchase;
    public final PurchaseProduct product;

    public SupporterPurchaseAction(SupporterUiState supporterState, Function0 onActive, Function1 onPurchase, PurchaseProduct product, int branch) {
        this.branch = branch;
        this.supporterState = supporterState;
        this.onActive = onActive;
        this.onPurchase = onPurchase;
        this.product = product;
    }

    @Override
    public final Object invoke() {
        int branch = this.branch;
        Unit unit = Unit.INSTANCE;
        PurchaseProduct product = this.product;
        Function1 onPurchase = this.onPurchase;
        Function0 onActive = this.onActive;
        // This is the state object captured at construction, so a newer SupporterUiState made
        // after this handler was built is never seen here.
        SupporterUiState supporterState = this.supporterState;
        // Example: branch 1 with status GOLD calls onActive, while branch 1 with PLATINUM or with
        // a null status calls onPurchase(product). Enum constants are compared by identity, so
        // only the exact tier counts as active.
        switch (branch) {
            case 0:
                if (supporterState.supporterStatus == SupporterStatus.PLATINUM) {
                    onActive.invoke();
                } else {
                    onPurchase.invoke(product);
                }
                return unit;
            case 1:
                if (supporterState.supporterStatus == SupporterStatus.GOLD) {
                    onActive.invoke();
                } else {
                    onPurchase.invoke(product);
                }
                return unit;
            default:
                if (supporterState.supporterStatus == SupporterStatus.SILVER) {
                    onActive.invoke();
                } else {
                    onPurchase.invoke(product);
                }
                return unit;
        }
    }
}
